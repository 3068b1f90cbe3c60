/*
 * Robolectric tests drive the funds hub, the deposit, withdraw, withdraw-request, deposit-history
 * and passbook screens, and the bank-detail screen against the test backend. After each action
 * they read the backend's user record, shared preferences, toasts and views to confirm the effect.
 * Most tests first seed preferences from the backend settings through homePrefs, because these
 * screens read their limits and wallet from preferences. A test then launches a screen, types,
 * clicks, and waits for the asynchronous reply with waitFor or waitToast.
 */
package mh.matka.screen

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import mh.matka.AppTest
import mh.matka.Common
import mh.matka.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** J23 funds hub, J24 deposit, J25 withdraw, J26 withdraw requests, J27 deposit history, J28 passbook, J29 bank and UPI details. */
@Config(qualifiers = "h2000dp")
class FundsTest : AppTest() {

    /**
     * Looked up again on every read, so assertions see the backend record as it stands after the
     * screen's requests; the !! throws if no user is stored under PHONE.
     */
    private val user get() = backend.user(PHONE)!!

    /** The find-contact values MainActivity stores for the fund screens. */
    private fun homePrefs() {
        // Copies the deposit and withdraw limits and the UPI payee name from the backend settings,
        // stores the settings' gpay_upi under upi_google and the user's current wallet as a
        // string, then logs in; commit writes synchronously, so a screen launched right after
        // already sees these values.
        val s = backend.settings
        val edit = prefs.edit()
        listOf("min_withdraw", "max_withdraw", "min_deposite", "max_deposite", "upi_name").forEach { edit.putString(it, s.getString(it)) }
        edit.putString("upi_google", s.getString("gpay_upi")).putString("wallet", user.wallet.toString()).commit()
        logIn()
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Reads one TextView from each child the RecyclerView currently has attached, so a page is
     * only fully read when all its rows fit on the screen.
     */
    private fun column(list: RecyclerView, id: Int) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }

    @Test
    fun fundsCardsOpenTheirScreensAndShowTheWallet() {
        homePrefs()
        val funds = launch(Funds::class.java)
        // The stored wallet shows with a rupee sign and a space; 5910 is the balance that the
        // later debits and credits start from.
        assertEquals("₹ 5910", funds.text(R.id.walletBalance))
        for ((card, screen) in listOf(R.id.cardAddFund to DepositeFund::class.java, R.id.cardWithdrawFund to WithdrawFund::class.java,
                R.id.carddepositeHistory to Transactions::class.java, R.id.cardWithdrawHistory to WithdrawRequests::class.java)) {
            funds.click(card)
            // nextStartedActivity removes the intent it returns, so each card is matched against
            // the one intent it started.
            assertEquals(screen.name, shadowOf(funds).nextStartedActivity.component!!.className)
        }
        // The deposit-history card leaves the static Transactions.screenType set; the
        // withdraw-history card, clicked after it, does not overwrite it.
        assertEquals("depositehistory", Transactions.screenType)
    }

    /**
     * Submits an amount, then answers the activity started for a result with the given code and
     * intent, as a UPI app would; .intent throws if the submit started nothing, so only amounts
     * that pass validation may be used here.
     */
    private fun pay(screen: DepositeFund, amount: String, answer: Intent, code: Int = Activity.RESULT_OK): Intent {
        screen.type(R.id.etAmount, amount)
        screen.click(R.id.submitBtn)
        val chooser = shadowOf(screen).nextStartedActivityForResult.intent
        shadowOf(screen).receiveResult(chooser, code, answer)
        return chooser
    }

    @Test
    fun depositChecksTheAmountThenCreditsTheWalletOnUpiSuccess() {
        homePrefs()
        val screen = launch(DepositeFund::class.java)
        // With the limits of 100 and 50000, an empty amount, 50 and 60000 must each toast their
        // message and start no payment.
        for ((amount, message) in listOf("" to "Enter valid amount", "50" to "Minimum deposit is 100", "60000" to "Maximum deposit is 50000")) {
            screen.type(R.id.etAmount, amount)
            screen.click(R.id.submitBtn)
            assertEquals(message, lastToast())
            assertNull(shadowOf(screen).nextStartedActivityForResult)
        }
        // The quick-amount button fills the field with 100, and pay then overwrites it with 500.
        screen.click(R.id.rs100)
        assertEquals("100", screen.text(R.id.etAmount))
        val chooser = pay(screen, "500", Intent().putExtra("response", "txnId=UPI777&responseCode=00&Status=SUCCESS&txnRef=T1"))
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the UPI intent; its pa is the id homePrefs stored under upi_google,
        // and am carries two decimals, so 500 becomes 500.00.
        val upi = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data!!
        assertEquals("mhmatka@okaxis" to "500.00", upi.getQueryParameter("pa") to upi.getQueryParameter("am"))
        waitToast("Points added successfully")
        // A SUCCESS status credits the amount, 5910 + 500 = 6410, both in the backend and in the
        // wallet preference.
        assertEquals(6410L, user.wallet)
        assertEquals("UPI777", user.deposits.last().txnId)
        assertEquals("6410", prefs.getString("wallet", ""))
    }

    @Test
    fun onlyAUpiSuccessCreditsSubmittedIsPendingFailureAndMissingPostNothing() {
        homePrefs()
        val screen = launch(DepositeFund::class.java)
        // SUBMITTED stores a deposit with status 0 and the UPI txnId but does not credit the
        // wallet.
        pay(screen, "500", Intent().putExtra("response", "txnId=UPI778&Status=SUBMITTED"))
        waitToast("Deposit request received, pending approval")
        assertEquals("0" to "UPI778", user.deposits.last().status to user.deposits.last().txnId)
        // A FAILURE status and an answer with no response extra both end in the same toast; reset
        // drops earlier toasts so lastToast reflects only this round.
        for (answer in listOf(Intent().putExtra("response", "txnId=UPI779&Status=FAILURE"), Intent())) {
            ShadowToast.reset()
            pay(screen, "500", answer)
            assertEquals("Transaction failed", lastToast())
        }
        // Three deposits are the two already listed in the history plus the pending one, so
        // neither failure nor a missing response posts anything, and the wallet stays at 5910.
        assertEquals(3, user.deposits.size)
        assertEquals(5910L, user.wallet)
    }

    @Test
    fun withdrawByUpiAndByBankDebitsTheWalletAndStoresPendingRequests() {
        homePrefs()
        val screen = launch(WithdrawFund::class.java)
        // The UPI row picked here becomes paymentMode gpay; the terms box must be ticked before
        // the request is sent.
        screen.click(R.id.rowGooglePay)
        screen.findViewById<CheckBox>(R.id.cbTerms).isChecked = true
        screen.type(R.id.etAmount, "1000")
        screen.type(R.id.etUpiNumber, "9876543210")
        screen.click(R.id.tvrequestWithdraw)
        waitToast("Withdraw request submitted successfully")
        // 1000 is debited at once, 5910 - 1000 = 4910, and the request is stored with status 0 and
        // the typed number as its upiId.
        assertEquals(4910L, user.wallet)
        assertEquals(listOf("1000", "gpay", "9876543210", "0"), user.withdrawals.last().let { listOf(it.points.toString(), it.paymentMode, it.upiId, it.status) })
        ShadowToast.reset()
        // The bank row shares the amount field, so it is retyped with 600; the terms box stays
        // ticked from the first request.
        screen.click(R.id.rowBank)
        listOf(R.id.etBankName to "SBI", R.id.etBankAccount to "1234567890", R.id.etBankIfsc to "SBIN0000001",
            R.id.etBankHolderName to "Test Player", R.id.etAmount to "600").forEach { (id, text) -> screen.type(id, text) }
        screen.click(R.id.tvrequestWithdraw)
        waitToast("Withdraw request submitted successfully")
        // 4910 - 600 = 4310; the bank fields are folded into the request's remark, and the wallet
        // preference follows the backend.
        assertEquals(4310L, user.wallet)
        assertEquals("bank" to "0", user.withdrawals.last().paymentMode to user.withdrawals.last().status)
        assertTrue(user.withdrawals.last().remark.contains("Account: 1234567890"))
        assertEquals("4310", prefs.getString("wallet", ""))
    }

    @Test
    fun withdrawChecksComeInTheCodesOrder() {
        homePrefs()
        // A maximum of 5000, below the 5910 balance, lets one amount break only the balance check
        // and another only the maximum.
        prefs.edit().putString("max_withdraw", "5000").commit()
        val screen = launch(WithdrawFund::class.java)
        screen.click(R.id.rowPhonePe)
        screen.click(R.id.tvrequestWithdraw)
        // With no amount typed, the unticked terms box is still reported first.
        assertEquals("Please accept terms and conditions", screen.text(R.id.tvError))
        screen.findViewById<CheckBox>(R.id.cbTerms).isChecked = true
        // Checks run as empty amount, balance, minimum, maximum, UPI number: 6000 exceeds both
        // 5910 and 5000 yet reports the balance; 99999999999, beyond Int range, also reports the
        // balance rather than an invalid amount; 5500 fits the balance but not the maximum.
        for ((amount, upi, message) in listOf(Triple("", "", "Enter Amount"), Triple("6000", "", "Insufficient wallet balance"),
                Triple("99999999999", "", "Insufficient wallet balance"),
                Triple("100", "", "Minimum withdraw is ₹500"), Triple("5500", "", "Maximum withdraw is ₹5000"),
                Triple("1000", "", "Enter UPI number"), Triple("1000", "98765", "Enter valid 10-digit number"))) {
            screen.type(R.id.etAmount, amount)
            screen.type(R.id.etUpiNumber, upi)
            screen.click(R.id.tvrequestWithdraw)
            assertEquals(message, screen.text(R.id.tvError))
        }
        // No rejected request debits or stores anything; the two withdrawals are the ones the
        // backend already holds.
        assertEquals(5910L to 2, user.wallet to user.withdrawals.size)
    }

    @Test
    fun withdrawOutsideTheWindowFromFindContactIsRefusedAndInsideItGoesThrough() {
        // Times are written in 12-hour form with an English AM/PM marker, so the device locale
        // cannot change the marker.
        val hhmm = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)
        // A window that opens two hours from now is closed at the moment of the request.
        val open = LocalTime.now().plusHours(2).format(hhmm)
        val close = LocalTime.now().plusHours(3).format(hhmm)
        backend.settings.put("withdraw_open_time", open).put("withdraw_close_time", close)
        homePrefs()
        val screen = launch(WithdrawFund::class.java)
        // homePrefs does not copy the window; the screen stores it from its own find-contact
        // reply, so the click must wait until both values are in preferences.
        waitFor("window stored") { prefs.getString("withdraw_close_time", "") == close && prefs.getString("withdraw_open_time", "") == open }
        screen.click(R.id.rowPhonePe)
        screen.findViewById<CheckBox>(R.id.cbTerms).isChecked = true
        screen.type(R.id.etAmount, "1000")
        screen.type(R.id.etUpiNumber, "9876543210")
        screen.click(R.id.tvrequestWithdraw)
        // The refusal shows the window through Common.formatTime12Hour and leaves wallet and
        // withdrawals untouched.
        assertEquals("Withdrawals are allowed  ${Common.formatTime12Hour(open)} - ${Common.formatTime12Hour(close)}", screen.text(R.id.tvError))
        assertEquals(5910L to 2, user.wallet to user.withdrawals.size)
        // A window around now, in the 12-hour form with its AM/PM marker, lets the request through.
        prefs.edit().putString("withdraw_open_time", LocalTime.now().minusHours(1).format(hhmm))
            .putString("withdraw_close_time", LocalTime.now().plusHours(1).format(hhmm)).commit()
        // Fields and terms are as before; only the window in preferences has changed.
        screen.click(R.id.tvrequestWithdraw)
        waitToast("Withdraw request submitted successfully")
    }

    @Test
    fun withdrawRequestsListTheUsersRequests() {
        logIn()
        val screen = launch(WithdrawRequests::class.java)
        // The list loads asynchronously, so one known row is awaited before all texts are read.
        waitFor("requests") { shows(screen, "Withdrawal by GPay: 9876543210") }
        assertTrue(texts(screen).containsAll(listOf("₹1000", "Withdrawal by PhonePe: 9876543210", "Deposited", "₹500", "Pending")))
    }

    @Test
    fun depositHistoryAsFundsStartsItListsTheDeposits() {
        logIn()
        // Set before launch, as the deposit-history card on the hub does; the screen then shows
        // the Deposit History title.
        Transactions.screenType = "depositehistory"
        val screen = launch(Transactions::class.java)
        waitFor("deposits") { shows(screen, "Add by user(UPI)") }
        assertTrue(texts(screen).containsAll(listOf("Deposit History", "₹5000", "₹500", "OTHER")))
        // With the backend stopped the filter request fails, and the list must then be empty
        // rather than still showing the deposits loaded earlier.
        backend.stop()
        pickDate(screen, R.id.ivCalander, LocalDate.now())
        pickDate(screen, R.id.ivCalander1, LocalDate.now())
        screen.click(R.id.btFilter)
        waitFor("no stale deposits after a failed filter") { screen.findViewById<RecyclerView>(R.id.recyclerview).childCount == 0 }
    }

    @Test
    fun passbookShowsTenLinesAPageAndKeepsWithinItsPages() {
        logIn()
        val screen = launch(Passbook::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview)
        // The expected balances are sorted newest first; with ten rows a page, page 2 holds
        // everything after the first ten.
        val balances = user.walletHistory.sortedByDescending { it.at }.map { it.balance.toString() }
        waitFor("first page") { column(list, R.id.balance) == balances.take(10) }
        assertEquals("1", screen.text(R.id.pageNumber))
        // Prev on page 1 and Next on the last page must leave the page number and the rows
        // unchanged.
        screen.click(R.id.btPrev)
        waitFor("still page 1") { screen.text(R.id.pageNumber) == "1" && column(list, R.id.balance) == balances.take(10) }
        screen.click(R.id.btNext)
        waitFor("page 2") { column(list, R.id.balance) == balances.drop(10) }
        screen.click(R.id.btNext)
        waitFor("still page 2") { screen.text(R.id.pageNumber) == "2" && column(list, R.id.balance) == balances.drop(10) }
        screen.click(R.id.btPrev)
        waitFor("back on page 1") { screen.text(R.id.pageNumber) == "1" && column(list, R.id.balance) == balances.take(10) }
        // The row with balance 5910 is the withdraw-request entry, with - as credit and 500 as
        // debit.
        val row = column(list, R.id.balance).indexOf("5910")
        assertEquals(listOf("Withdraw request", "-", "500"), listOf(R.id.particulars, R.id.credit, R.id.debit).map { column(list, it)[row] })
    }

    @Test
    fun bankDetailsShowAndSaveTheUpiNumbers() {
        logIn()
        val screen = launch(BankDetailsActivity::class.java)
        // The profile load fills the numbers; only two are changed, so the third must be saved as
        // it was.
        waitFor("profile") { screen.text(R.id.etGPayNumber) == "9876543210" }
        screen.type(R.id.etPaytmNumber, "9000011111")
        screen.type(R.id.etPhonePeNumber, "9000022222")
        screen.click(R.id.btSubmit)
        waitToast("Profile updated successfully")
        assertEquals(listOf("9000011111", "9876543210", "9000022222"), listOf(user.paytm, user.googlepay, user.phonepay))
        // The new number is also stored in preferences under upi_paytm_number.
        assertEquals("9000011111", prefs.getString("upi_paytm_number", ""))
    }
}
