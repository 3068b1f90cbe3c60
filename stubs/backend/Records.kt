// Stand-in for the game's server, used by the tests and the start command: the records it keeps in memory.
package backend

import java.time.LocalDateTime

/** A registered user with everything the server holds for them. Points and wallet are whole numbers. */
class User(
    val id: Int,
    val phone: String,
    var name: String,
    var email: String,
    var password: String,
    var mpin: String,
    var wallet: Long
) {
    var paytm = ""
    var googlepay = ""
    var phonepay = ""
    val bids = mutableListOf<Bid>()
    val walletHistory = mutableListOf<WalletEntry>()
    val deposits = mutableListOf<Deposit>()
    val withdrawals = mutableListOf<Withdrawal>()
    val enquiries = mutableListOf<Enquiry>()
}

/**
 * One bid. kind is "main", "starline" or "galidisawar"; main bids carry session and digit, Starline
 * bids digit, Galidisawar bids leftDigit and rightDigit ("NA" for the side not played).
 * A winning above 0 makes it a win.
 */
class Bid(
    val id: Int,
    val kind: String,
    val gameName: String,
    val gameType: String,
    val session: String,
    val digit: String,
    val leftDigit: String,
    val rightDigit: String,
    val points: Long,
    val at: LocalDateTime,
    var winning: Long = 0
)

/** A passbook line: credit (true) or debit of amount, with the wallet after it. */
class WalletEntry(val amount: Long, val credit: Boolean, val remark: String, val balance: Long, val at: LocalDateTime)

/** A deposit: transDetails "SUCCESS" (status "1", credited) or "OTHER" (status "0", pending). */
class Deposit(val amount: Long, val transDetails: String, val txnId: String, var status: String, val remark: String, val at: LocalDateTime)

/** A withdraw request: status "0" pending, "1" paid, "-1" rejected. */
class Withdrawal(
    val points: Long,
    val paymentMode: String,
    val upiId: String,
    val remark: String,
    var status: String,
    var receiptImage: String,
    val at: LocalDateTime
)

/** An enquiry: status "pending" or "resolved"; reply stays null until answered. */
class Enquiry(val id: Int, val name: String, val query: String, var reply: String?, var status: String, val at: LocalDateTime)
