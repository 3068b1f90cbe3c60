/*
 * Hub screen for wallet actions: each card starts a deposit, withdrawal or history activity, and
 * the back arrow finishes this one. The wallet balance comes from the stored "wallet" preference
 * and is redrawn on every resume.
 */
package mh.matka.screen

import android.content.Intent
import android.os.Bundle
import mh.matka.Common
import mh.matka.databinding.ActivityFundsBinding

class Funds : BaseActivity() {

    private lateinit var binding: ActivityFundsBinding
    private lateinit var cmn: Common

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFundsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        cmn = Common(this)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.backBt.setOnClickListener { finish() }

        binding.cardAddFund.setOnClickListener {
            startActivity(Intent(this, DepositeFund::class.java))
        }

        binding.cardWithdrawFund.setOnClickListener {
            startActivity(Intent(this, WithdrawFund::class.java))
        }

        binding.carddepositeHistory.setOnClickListener {
            // Sets the shared Transactions.screenType before starting the activity, so the value
            // is already in place when Transactions is created.
            Transactions.screenType = "depositehistory"
            startActivity(Intent(this, Transactions::class.java))
        }

        binding.cardWithdrawHistory.setOnClickListener {
            startActivity(Intent(this, WithdrawRequests::class.java))
        }

        binding.layWallet.setOnClickListener {
            startActivity(Intent(this, WithdrawFund::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Reading this in onResume rather than onCreate refreshes the figure when the user returns
        // from the other screens; a missing key shows "₹ 0", and a stored "250" shows "₹ 250".
        val balance = cmn.preference.getString("wallet", "0") ?: "0"
        binding.walletBalance.text = "₹ $balance"
    }
}
