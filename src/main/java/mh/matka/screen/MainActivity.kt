package mh.matka.screen

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.denzcoskun.imageslider.ImageSlider
import com.denzcoskun.imageslider.constants.ScaleTypes
import com.denzcoskun.imageslider.models.SlideModel
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.FirebaseMessaging

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.comparisons.compareBy

import mh.matka.Common
import mh.matka.R
import mh.matka.ViewDialog
import mh.matka.adepters.MarketAdepter
import mh.matka.galidisawar.GalidisawarActivity
import mh.matka.models.MarketModel
import mh.matka.starline.StarlineActivity
import mh.matka.utils.LocaleHelper

import org.json.JSONException
import org.json.JSONObject

class MainActivity : BaseActivity() {
    lateinit var ctx: Activity
    lateinit var userMobile: TextView
    lateinit var userName: TextView
    private var navView: NavigationView? = null
    private var drawer: DrawerLayout? = null
    lateinit var cmn: Common
    private var swiperefresh: SwipeRefreshLayout? = null
    lateinit var nav_drawerBt: ImageView
    lateinit var tvBalance: TextView
    lateinit var notiIcon: ImageView
    lateinit var cv_starline: CardView
    lateinit var my_bids: LinearLayout
    lateinit var ll_more_game: CardView
    lateinit var passbook: LinearLayout
    lateinit var receivedValue: String
    lateinit var top_game: LinearLayout
    lateinit var funds: LinearLayout
    lateinit var support: LinearLayout
    lateinit var balaceView: LinearLayout
    lateinit var cv_galidisawar: CardView
    lateinit var image_slider: ImageSlider
    lateinit var cvAddFund: CardView
    lateinit var cvWithdrawFund: CardView
    lateinit var layoutWhatsAppHelp: CardView
    lateinit var tvSupportNumber: TextView
    lateinit var navmyBids: LinearLayout
    lateinit var navPassbook: LinearLayout
    lateinit var navFunds: LinearLayout
    lateinit var navChooseLanguage: LinearLayout
    lateinit var navGameRates: LinearLayout
    lateinit var navHowToPlay: LinearLayout
    private lateinit var bottomBar: LinearLayout
    private lateinit var bannerList: ArrayList<SlideModel>
    var marketList: ArrayList<MarketModel> = ArrayList()
    var progressDialog: ViewDialog? = null

    private lateinit var adapter: MarketAdepter
    private lateinit var rvGame: RecyclerView

    private lateinit var marqueeTextView: TextView
    private lateinit var tvWithdrawTicker: TextView
    private val withdrawTickerHandler = Handler(Looper.getMainLooper())
    private lateinit var withdrawTickerRunnable: Runnable

    private val withdrawNames = listOf(
        "Rahul Sharma",
        "Priya Patel",
        "Amit Kumar",
        "Sneha Deshmukh",
        "Vikas Yadav",
        "Pooja Iyer",
        "Suresh Nair",
        "Kavita Joshi",
        "Rohit Verma",
        "Anjali Singh",
        "Manoj Pawar",
        "Deepa Kulkarni",
        "Sanjay Gupta",
        "Neha Chavan",
        "Ganesh Mane",
        "Ritu Shah",
        "Vinod Rathod",
        "Swati More",
        "Ajay Bhosale",
        "Meera Reddy"
    )

    private fun startWithdrawTicker() {
        withdrawTickerRunnable = object : Runnable {
            override fun run() {
                val name = withdrawNames.random()
                val amount = (500..50000).random() / 100 * 100  // round down to a multiple of 100
                val message = "⭐ $name successfully withdrawn ₹$amount"
                tvWithdrawTicker.animate().alpha(0f).setDuration(200).withEndAction {
                    tvWithdrawTicker.text = message
                    tvWithdrawTicker.animate().alpha(1f).setDuration(200).start()
                }.start()
                withdrawTickerHandler.postDelayed(this, 3000)
            }
        }
        withdrawTickerHandler.post(withdrawTickerRunnable)
    }

    private var currentIndex = 0
    private val imageList = listOf(
        R.drawable.aviatorgamelogo,
        R.drawable.chikenroado,
        R.drawable.jeackpot_im
    )
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var runnable: Runnable

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_main2)

        receivedValue = (intent.getStringExtra("m_pin") as String?).toString()

        adapter = MarketAdepter(marketList, this@MainActivity)
        rvGame = findViewById(R.id.rvGame)
        rvGame.layoutManager = LinearLayoutManager(this@MainActivity)
        rvGame.adapter = adapter

        ctx = this@MainActivity
        cmn = Common(ctx)
        initViews()
        setupEdgeToEdge()
        setUpNavigation()
        initMain()

        marqueeTextView = findViewById(R.id.marqueeTextView)
        marqueeTextView.isSelected = true  // IMPORTANT for scrolling effect
        startWithdrawTicker()


        FirebaseMessaging.getInstance().subscribeToTopic("mhmatkas")
    }

    lateinit var layWhatsappMain: LinearLayout
    lateinit var layTelegramMain: LinearLayout

    private fun getSupportSetting() {
        val requestQueue = Common.requestQueue(applicationContext)
        val postRequest = SupportSettingPostRequest(
            Common.baseUrl + "api/support",
            Response.Listener<String> { response ->
                Common.logApi("GET", Common.baseUrl + "api/support", response = response)
                try {
                    val resultArray = JSONObject(response).getJSONArray("result")
                    for (i in 0 until resultArray.length()) {
                        val jsonItem = resultArray.getJSONObject(i)
                        val app_link = jsonItem.optString("app_link")
                        val mant_status = jsonItem.optString("mant_status")
                        val mant_message = jsonItem.optString("mant_message")
                        val app_version = jsonItem.optString("app_version")
                        val call = jsonItem.optString("call_support")
                        callNumber = call
                        val whatsapp = jsonItem.optString("what_support")
                        whatsappNubmer = whatsapp
                        telegramLInk = jsonItem.optString("taligram_link")
                        Log.e("TAG", "getSupportSetting: " + app_link)
                        val versionName = getAppVersionInfo(this).versionName
                        Log.e("TAG", "versionName: " + versionName + " === " + app_version)
                        if (mant_status == "1") {
                            val intent = Intent(
                                this,
                                MaintenanceUpdateActivity::class.java
                            )
                            intent.putExtra("screenType", "mant_status")
                            intent.putExtra("message", mant_message)
                            intent.putExtra("call", call)
                            intent.putExtra("whatsapp", whatsapp)
                            startActivity(intent)
                            return@Listener
                        } else if (app_version != getAppVersionInfo(this).versionName) {
                            val intent = Intent(
                                this,
                                MaintenanceUpdateActivity::class.java
                            )
                            intent.putExtra("screenType", "appveriosn")
                            intent.putExtra("call", call)
                            intent.putExtra("whatsapp", whatsapp)
                            startActivity(intent)
                            return@Listener
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Toast.makeText(this, "Parsing error", Toast.LENGTH_SHORT).show()
                }
            },
            Response.ErrorListener { error ->
                Common.logApi(
                    "ERR",
                    Common.baseUrl + "api/support",
                    response = "ERROR: " + error.message
                )
                error.printStackTrace()
                Toast.makeText(this, "Check your internet connection", Toast.LENGTH_SHORT).show()
            })
        postRequest.setRetryPolicy(DefaultRetryPolicy(5000, 1, 1f))
        requestQueue.add(postRequest)
    }

    override fun attachBaseContext(newBase: Context) {
        val prefs = newBase
            .getSharedPreferences("settings", Context.MODE_PRIVATE)
        val language = prefs.getString("language", "en") ?: "en"
        super.attachBaseContext(LocaleHelper.setLocale(newBase, language))
    }

    override fun onResume() {
        swiperefresh!!.isRefreshing = true
        getwallet()
        getGames()
        getSupportSetting()
        getPlayStoreStatus()
        super.onResume()
    }

    var telegramLInk = ""

    @SuppressLint("MissingInflatedId")
    fun initViews() {
        bottomBar = findViewById(R.id.bottom_bar)
        cv_starline = findViewById(R.id.cv_starline)
        top_game = findViewById(R.id.top_game)
        cv_galidisawar = findViewById(R.id.cv_galidisawar)
        notiIcon = findViewById(R.id.notiIcon)
        image_slider = findViewById(R.id.image_slider)
        tvBalance = findViewById(R.id.tvBalance)
        navView = findViewById(R.id.navView)
        drawer = findViewById(R.id.drawer)
        swiperefresh = findViewById(R.id.swiperefresh)
        nav_drawerBt = findViewById(R.id.nav_drawer)
        my_bids = findViewById(R.id.my_bids)
        ll_more_game = findViewById(R.id.ll_more_game)
        passbook = findViewById(R.id.passbook)
        funds = findViewById(R.id.funds)
        support = findViewById(R.id.support)
        cvAddFund = findViewById(R.id.cardAddFund)
        cvWithdrawFund = findViewById(R.id.cardWithdrawFund)
        layoutFundButtons = findViewById(R.id.layoutFundButtons)
        layoutWhatsAppHelp = findViewById(R.id.layoutWhatsAppHelp)
        tvSupportNumber = findViewById(R.id.tvSupportNumber)
        layTelegramMain = findViewById(R.id.layTelegramMain)
        layWhatsappMain = findViewById(R.id.layWhatsappMain)
        tvWithdrawTicker = findViewById(R.id.tvWithdrawTicker)



        cv_starline.setOnClickListener {
            startActivity(Intent(applicationContext, StarlineActivity::class.java))
        }

        ll_more_game.setOnClickListener {
            startActivity(Intent(applicationContext, MainActivity::class.java))
        }

        cv_galidisawar.setOnClickListener {
            startActivity(Intent(applicationContext, GalidisawarActivity::class.java))
        }

        notiIcon.setOnClickListener {
            startActivity(Intent(applicationContext, NotificationActivity::class.java))
        }
        layTelegramMain.setOnClickListener {
            val telegramUrl = telegramLInk.trim()

            if (telegramUrl.isEmpty()) {
                Toast.makeText(this, "Telegram link not available", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val uri = Uri.parse(telegramUrl)
            val telegramIntent = Intent(Intent.ACTION_VIEW, uri).apply {
                setPackage("org.telegram.messenger")
            }

            try {
                startActivity(telegramIntent)
            } catch (e: ActivityNotFoundException) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e2: ActivityNotFoundException) {
                    Toast.makeText(this, "No app available to open this link", Toast.LENGTH_SHORT).show()
                }
            }
        }

        layWhatsappMain.setOnClickListener {
            var whatsappNumber = whatsappNubmer.trim()

            if (whatsappNumber.isEmpty()) {
                whatsappNumber = cmn.preference.getString("admin_mobile", "") ?: ""
            }

            whatsappNumber = whatsappNumber.replace("+", "").replace(" ", "")

            if (whatsappNumber.isEmpty()) {
                Toast.makeText(this, "WhatsApp number not available", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val waUrl = "https://wa.me/$whatsappNumber"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(waUrl)).apply {
                setPackage("com.whatsapp")
            }

            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "WhatsApp is not installed", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun dpToPx(dp: Int): Int =
        (dp * resources.displayMetrics.density).toInt()

    private fun setupEdgeToEdge() {
        val rootView = (window.decorView as ViewGroup)
            .getChildAt(0) ?: return

        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
            val sys = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(sys.left, sys.top, sys.right, 0)

            val navBarHeight = sys.bottom
            bottomBar.setPadding(0, 0, 0, navBarHeight)
            bottomBar.layoutParams.height = dpToPx(60) + navBarHeight
            bottomBar.requestLayout()

            swiperefresh?.let { sr ->
                val lp = sr.layoutParams as? CoordinatorLayout.LayoutParams
                if (lp != null) {
                    lp.bottomMargin = dpToPx(60) + navBarHeight
                    sr.requestLayout()
                }
            }

            WindowInsetsCompat.CONSUMED
        }

        ViewCompat.requestApplyInsets(rootView)
    }

    override fun onDestroy() {
        super.onDestroy()
        withdrawTickerHandler.removeCallbacks(withdrawTickerRunnable)
    }

    var callNumber = ""
    var whatsappNubmer = ""
    var whatsAppHelp = ""

    fun showCloseDialog(expectedMpin: String) {
        val builder = AlertDialog.Builder(this)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.m_pin_dialog, null)

        builder.setView(dialogView)

        val dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val submitMpinBtn = dialogView.findViewById<Button>(R.id.submitMpinBtn)
        val mpinEditText = dialogView.findViewById<EditText>(R.id.mpinEditText)
        val titleTextForgot = dialogView.findViewById<TextView>(R.id.titleTextForgot)
        dialogView.setBackgroundColor(Color.WHITE)
        submitMpinBtn.setOnClickListener {
            val mpin = mpinEditText.text.toString()
            if (mpin.length < 4) {
                cmn.showToast("Enter Valid PIN Number 4")
            } else if (expectedMpin == mpin) {
                dialog.dismiss()
            } else {
                cmn.showToast("Your PIN is not correct")
            }

        }
        titleTextForgot.setOnClickListener {
            val waUrl = "https://wa.me/$whatsAppHelp"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(waUrl)).apply {
                setPackage("com.whatsapp")
            }

            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "WhatsApp is not installed", Toast.LENGTH_SHORT).show()
            }
        }

        dialog.show()
    }


    override fun onBackPressed() {
        finishAffinity()
        super.onBackPressed()
    }


    override fun onPostResume() {
        super.onPostResume()


    }


    lateinit var layoutFundButtons:LinearLayout
    fun initMain() {
        balaceView = findViewById(R.id.balaceView)
        bannerList = arrayListOf()
        swiperefresh?.setOnRefreshListener {
            getwallet()
            getGames()
            getBanners()
            getPlayStoreStatus()
        }
        getBanners()
        getwallet()
        getGames()
        getNotice()

        if (receivedValue == "pin") {
            println("m_pin: ****")
        }

        navView?.bringToFront()

        nav_drawerBt.setOnClickListener {
            if (drawer != null && drawer!!.isDrawerOpen(GravityCompat.START)) {
                drawer!!.closeDrawers()
            } else {
                drawer!!.openDrawer(GravityCompat.START)
            }
        }

        balaceView.setOnClickListener {
            startActivity(Intent(applicationContext, DepositeFund::class.java))
        }

        my_bids.setOnClickListener {
            startActivity(Intent(applicationContext, MyBids::class.java))
        }

        passbook.setOnClickListener {
            startActivity(Intent(applicationContext, Passbook::class.java))
        }

        funds.setOnClickListener {
            startActivity(Intent(applicationContext, Funds::class.java))
        }

        cvAddFund.setOnClickListener {
            startActivity(Intent(applicationContext, DepositeFund::class.java))
        }

        layoutWhatsAppHelp.setOnClickListener {
            var whatsAppNumber = whatsAppHelp.trim()
            if (whatsAppNumber.isEmpty()) {
                whatsAppNumber = cmn.preference.getString("admin_mobile", "") ?: ""
            }
            whatsAppNumber = whatsAppNumber.replace("+", "").replace(" ", "")

            if (whatsAppNumber.isEmpty()) {
                Toast.makeText(this, "WhatsApp number not available", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val waUrl = "https://wa.me/$whatsAppNumber"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(waUrl)).apply {
                setPackage("com.whatsapp")
            }

            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "WhatsApp is not installed", Toast.LENGTH_SHORT).show()
            }
        }

        cvWithdrawFund.setOnClickListener {
            startActivity(Intent(applicationContext, WithdrawFund::class.java))
        }

        support.setOnClickListener {
            startActivity(Intent(applicationContext, Support::class.java))
        }

        if (cmn.preference.getString("status", "") == "0") {
            cvAddFund.visibility = View.GONE
            layoutWhatsAppHelp.visibility = View.GONE
            cvWithdrawFund.visibility = View.GONE
            funds.visibility = View.GONE
            passbook.visibility = View.GONE
            my_bids.visibility = View.GONE
            top_game.visibility = View.GONE
            navmyBids.visibility = View.GONE
            navPassbook.visibility = View.GONE
            navFunds.visibility = View.GONE
            navGameRates.visibility = View.GONE
            navHowToPlay.visibility = View.GONE
        }

        if (Common(ctx).preference.getString("status", "") == "0") {
            balaceView.visibility = View.GONE
        }
    }

    fun showHelpDialog() {
        val builder = AlertDialog.Builder(this)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.whatsappbutton, null)
        builder.setView(dialogView)
        builder.setCancelable(true)

        val dialog = builder.create()

        // Transparent background
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()

        // Make dialog height wrap-content and move it to bottom
        val window = dialog.window
        if (window != null) {
            val params = window.attributes
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawableResource(android.R.color.transparent)

            params.gravity = Gravity.BOTTOM
            params.y = dpToPx(80)   // margin from bottom

            params.windowAnimations = R.style.BottomDialogAnimation
            window.attributes = params

        }

        // Buttons
        val layCall = dialogView.findViewById<LinearLayout>(R.id.layCall)
        val layWhatsapp = dialogView.findViewById<LinearLayout>(R.id.laywhatsapphelp)
        val layStarline = dialogView.findViewById<LinearLayout>(R.id.layStarline)
        val layDisawar = dialogView.findViewById<LinearLayout>(R.id.layDisawar)


        layStarline.setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(applicationContext, StarlineActivity::class.java))
        }

        layDisawar.setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(applicationContext, GalidisawarActivity::class.java))
        }
        layCall.setOnClickListener {
            val telegramUrl = telegramLInk.trim()

            if (telegramUrl.isEmpty()) {
                Toast.makeText(this, "Telegram link not available", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val uri = Uri.parse(telegramUrl)

            val telegramIntent = Intent(Intent.ACTION_VIEW, uri).apply {
                setPackage("org.telegram.messenger") // open only in Telegram app
            }

            try {
                startActivity(telegramIntent)
            } catch (e: ActivityNotFoundException) {
                // If Telegram not installed, fall back to any app that can open the link
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e2: ActivityNotFoundException) {
                    Toast.makeText(this, "No app available to open this link", Toast.LENGTH_SHORT).show()
                }
            }
        }


        layWhatsapp.setOnClickListener {
            val whatsappNumber = cmn.preference.getString("admin_mobile", "") ?: ""
            val waUrl = "https://wa.me/${whatsappNumber.replace("+", "")}"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(waUrl))
            intent.setPackage("com.whatsapp")

            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // WhatsApp not installed
                Toast.makeText(this, "WhatsApp is not installed", Toast.LENGTH_SHORT).show()
            }
        }

    }

    fun setUpNavigation() {
        userName = navView!!.findViewById(R.id.userName)
        navmyBids = navView!!.findViewById(R.id.navmyBids)
        userMobile = navView!!.findViewById(R.id.userMobile)
        navmyBids.setOnClickListener {
            startActivity(Intent(applicationContext, MyBids::class.java))
            drawer!!.closeDrawers()
        }

        userName.text = cmn.preference.getString("name", "").toString()
        navPassbook = navView!!.findViewById(R.id.navPassbook)
        navPassbook.setOnClickListener {
            startActivity(Intent(applicationContext, Passbook::class.java))
            drawer!!.closeDrawers()
        }
        val layHome = navView!!.findViewById<LinearLayout>(R.id.layHome)
        layHome.setOnClickListener {
            drawer!!.closeDrawers()
        }
        navFunds = navView!!.findViewById(R.id.navFunds)
        navFunds.setOnClickListener {
            startActivity(Intent(applicationContext, Funds::class.java))
            drawer!!.closeDrawers()
        }

        navChooseLanguage = navView!!.findViewById(R.id.navChooseLanguage)
        navChooseLanguage.setOnClickListener {
            startActivity(Intent(applicationContext, LanguageSelectionActivity::class.java))
            drawer!!.closeDrawers()
        }

        userMobile.text = cmn.preference.getString("mobile", "").toString()
        navGameRates = navView!!.findViewById(R.id.navGameRates)
        navGameRates.setOnClickListener {
            startActivity(Intent(applicationContext, GameRates::class.java))
            drawer!!.closeDrawers()
        }
        val navCharts = navView!!.findViewById<LinearLayout>(R.id.navCharts)
        navCharts.setOnClickListener {
            startActivity(Intent(applicationContext, ChartMenu::class.java))
            drawer!!.closeDrawers()
        }
        val navSettings = navView!!.findViewById<LinearLayout>(R.id.navSettings)
        navSettings.setOnClickListener {
            startActivity(Intent(applicationContext, Settiing2Activity::class.java))
            drawer!!.closeDrawers()
        }
        val navEnquiry = navView!!.findViewById<LinearLayout>(R.id.navEnquiry)
        navEnquiry.setOnClickListener {
            startActivity(Intent(applicationContext, MyEnquiries::class.java))
            drawer!!.closeDrawers()
        }
        navHowToPlay = navView!!.findViewById(R.id.navHowToPlay)
        navHowToPlay.setOnClickListener {
            startActivity(Intent(applicationContext, WebView::class.java))
            drawer!!.closeDrawers()
        }

        val navBankDetails = navView!!.findViewById<LinearLayout>(R.id.navBankDetails)
        navBankDetails.setOnClickListener {
            startActivity(Intent(applicationContext, BankDetailsActivity::class.java))
            drawer!!.closeDrawers()
        }

        val navChangePassword = navView!!.findViewById<LinearLayout>(R.id.navChangePassword)
        navChangePassword.setOnClickListener {
            startActivity(Intent(applicationContext, ChangePasswordActivity::class.java))
            drawer!!.closeDrawers()
        }

        val navTimeTable = navView!!.findViewById<LinearLayout>(R.id.navTimeTable)
        navTimeTable.setOnClickListener {
            startActivity(Intent(applicationContext, TimeTableActivity::class.java))
            drawer!!.closeDrawers()
        }

        val navshareApp = navView!!.findViewById<LinearLayout>(R.id.navshareApp)
        navshareApp.setOnClickListener {

            val sendIntent = Intent()
            val share_url = cmn.preference.getString("share_url", "").toString()

            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, share_url)
            sendIntent.type = "text/plain"
            startActivity(sendIntent)
            drawer!!.closeDrawers()
        }

        val navLogOut = navView!!.findViewById<LinearLayout>(R.id.navLogOut)
        navLogOut.setOnClickListener {
            val sharedPrefernces = getSharedPreferences("mhgameseok", MODE_PRIVATE)
            sharedPrefernces.edit().clear().apply()
            val intent = Intent(applicationContext, Splash::class.java)
            startActivity(intent)
            finish()
        }
    }

    fun getBanners() {
        bannerList.clear()
        val requestQueue = Common.requestQueue(applicationContext)
        val postRequest = BannersPostRequest(
            Common.baseUrl + "api/games/slider",
            Response.Listener<String> { response ->
                Common.logApi("GET", Common.baseUrl + "api/games/slider", response = response)
                cmn.printLog(response)
                try {
                    val jsonObject = JSONObject(response)
                    val resultArray = jsonObject.optJSONArray("data") 
                        ?: jsonObject.optJSONArray("result") // Fallback to result
                    
                    if (resultArray == null || resultArray.length() == 0) {
                        Common.logApi("GET", Common.baseUrl + "api/games/slider", response = "No sliders found")
                        return@Listener
                    }

                    for (i in 0 until resultArray.length()) {
                        val jsonItem = resultArray.getJSONObject(i)
                        var imageUrl = jsonItem.optString("slider_image", "")
                        
                        // If the URL has the pattern /new_admin/uploads/, add public
                        if (imageUrl.contains("/new_admin/uploads/")) {
                            imageUrl = imageUrl.replace("/new_admin/uploads/", "/new_admin/public/uploads/")
                        }
                        
                        if (imageUrl.isNotEmpty()) {
                            Common.logApi("GET", Common.baseUrl + "api/games/slider", response = "Banner URL: $imageUrl")
                            bannerList.add(SlideModel(imageUrl, ScaleTypes.FIT))
                        }
                    }
                    if (bannerList.isNotEmpty()) {
                        image_slider.setImageList(bannerList)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->
                Common.logApi("ERR", Common.baseUrl + "api/games/slider", response = "ERROR ${error.networkResponse?.statusCode}: ${error.message}")
                handleUnauthorized(error)
                error.printStackTrace()
            })
        postRequest.setRetryPolicy(DefaultRetryPolicy(10000, 1, 1f))
        requestQueue.add(postRequest)
    }

    fun getwallet() {
        Common.logApi("GET", Common.baseUrl + "api/user/find-contact")
        val requestQueue = Common.requestQueue(applicationContext)
        val postRequest = WalletPostRequest(
            Common.baseUrl + "api/user/find-contact",
            Response.Listener<String> { response ->
                swiperefresh!!.isRefreshing = false
                Common.logApi("GET", Common.baseUrl + "api/user/find-contact", response = response)
                cmn.printLog(response)
                try {
                    val json = JSONObject(response)
                    if (json.getString("success")
                            .equals("1", ignoreCase = true)
                    ) {
                        val jsonObject = json.optJSONObject("data")
                        tvBalance.text = "₹ " + jsonObject.optString("wallet")

                        whatsAppHelp = jsonObject.optString("what_support")
                        tvSupportNumber.text = whatsAppHelp


                        cmn.preference.edit()
                            .putString("admin_mobile", jsonObject.optString("what_support"))
                            .apply()

                        cmn.preference.edit()
                            .putString("share_url", jsonObject.optString("share_url"))
                            .apply()

                        cmn.preference.edit()
                            .putString("upi_name", jsonObject.optString("upi_name"))
                            .apply()
                        cmn.preference.edit()
                            .putString("upi_payment_id", jsonObject.optString("upi_payment_id"))
                            .apply()
                        cmn.preference.edit()
                            .putString("upi_phone", jsonObject.optString("phonepepay_upi"))
                            .apply()

                        cmn.preference.edit()
                            .putString("upi_google", jsonObject.optString("gpay_upi"))
                            .apply()
                        cmn.preference.edit()
                            .putString("how_to_play", jsonObject.optString("how_to_play")).apply()
                        cmn.preference.edit()
                            .putString("min_limit", jsonObject.optString("min_limit")).apply()
                        cmn.preference.edit()
                            .putString("max_limit", jsonObject.optString("max_limit")).apply()

                        cmn.preference.edit()
                            .putString("min_withdraw", jsonObject.optString("min_withdraw")).apply()
                        cmn.preference.edit()
                            .putString("max_withdraw", jsonObject.optString("max_withdraw")).apply()
                        cmn.preference.edit()
                            .putString("min_deposite", jsonObject.optString("min_deposite")).apply()
                        cmn.preference.edit()
                            .putString("max_deposite", jsonObject.optString("max_deposite")).apply()

                        cmn.preference.edit()
                            .putString("wallet", jsonObject.optString("wallet")).apply()

                        cmn.preference.edit()
                            .putString("status", jsonObject.optString("status")).apply()


                        cmn.preference.edit()
                            .putString("start_time", jsonObject.optString("start_time")).apply()

                        cmn.preference.edit()
                            .putString("alert_message", jsonObject.optString("alert_message"))
                            .apply()
                        cmn.preference.edit()
                            .putString("m_pin", jsonObject.optString("m_pin"))
                            .apply()

                        if (cmn.preference.getString("status", "") == "0") {
                            layoutWhatsAppHelp.visibility = View.GONE
                            layoutFundButtons.visibility = View.GONE
                            cvAddFund.visibility = View.GONE
                            cvWithdrawFund.visibility = View.GONE
                            funds.visibility = View.GONE
                            passbook.visibility = View.GONE
                            my_bids.visibility = View.GONE
                            top_game.visibility = View.GONE
                            navmyBids.visibility = View.GONE
                            navPassbook.visibility = View.GONE
                            navFunds.visibility = View.GONE
                            navGameRates.visibility = View.GONE
                            navHowToPlay.visibility = View.GONE
                        } else {
                            layoutWhatsAppHelp.visibility = View.GONE
                            layoutFundButtons.visibility = View.VISIBLE
                            cvAddFund.visibility = View.VISIBLE
                            cvWithdrawFund.visibility = View.VISIBLE
                            funds.visibility = View.VISIBLE
                            passbook.visibility = View.VISIBLE
                            my_bids.visibility = View.VISIBLE
                            top_game.visibility = View.VISIBLE
                            navmyBids.visibility = View.VISIBLE
                            navPassbook.visibility = View.VISIBLE
                            navFunds.visibility = View.VISIBLE
                            navGameRates.visibility = View.VISIBLE
                            navHowToPlay.visibility = View.VISIBLE
                        }




                        if (Common(ctx).preference.getString("status", "") == "0") {
                            balaceView.visibility = View.GONE
                        } else {
                            balaceView.visibility = View.VISIBLE
                        }
                    } else {
                        Common.logApi("GET", Common.baseUrl + "api/user/find-contact", response = "FAILED: ${json.optString("msg")}")
                        val dataObj = json.optJSONObject("data")
                        val msg = dataObj?.optString("msg") ?: json.optString("msg")
                        cmn.showToast(msg)
                    }
                } catch (e2: JSONException) {
                    e2.printStackTrace()
                }
            },
            Response.ErrorListener { error ->
                Common.logApi("GET", Common.baseUrl + "api/user/find-contact", response = "ERROR ${error.networkResponse?.statusCode}: ${error.message}")
                handleUnauthorized(error)
                error.printStackTrace()
            })
        postRequest.setRetryPolicy(DefaultRetryPolicy(10000, 1, 1f))
        requestQueue.add(postRequest)
    }

    fun getGames() {
        swiperefresh?.isRefreshing = true
        val requestQueue = Common.requestQueue(applicationContext)
        val postRequest = GamesPostRequest(
            Common.baseUrl + "api/games",
            Response.Listener<String> { response ->
                Common.logApi("GET", Common.baseUrl + "api/games", response = response)
                try {
                    val jsonObject = JSONObject(response)
                    val resultArray = jsonObject.optJSONArray("data")
                        ?: jsonObject.optJSONArray("result") // Fallback to result
                    
                    if (resultArray == null || resultArray.length() == 0) {
                        Common.logApi("GET", Common.baseUrl + "api/games", response = "WARNING: empty games list")
                        swiperefresh?.isRefreshing = false
                        return@Listener
                    }

                    Common.logApi("GET", Common.baseUrl + "api/games", response = "Loaded ${resultArray.length()} games")
                    marketList.clear()

                    for (i in 0 until resultArray.length()) {
                        val jsonItem = resultArray.getJSONObject(i)
                        val marketModel = MarketModel()
                        marketModel.games_name = jsonItem.optString("games_name")
                        marketModel.open_time = jsonItem.optString("open_time")
                        marketModel.close_time = jsonItem.optString("close_time")
                        marketModel.market_status = jsonItem.optString("market_status")
                        marketModel.game_status = jsonItem.optString("game_status")
                        marketModel.digit = jsonItem.optString("digit")
                        marketModel.open_pana = jsonItem.optString("open_pana")
                        marketModel.open_digit = jsonItem.optString("open_digit")
                        marketModel.close_pana = jsonItem.optString("close_pana")
                        marketModel.close_digit = jsonItem.optString("close_digit")
                        marketList.add(marketModel)
                    }

                    val sdf = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
                    marketList.sortWith(compareBy({
                        try {
                            val timeString = it.open_time ?: return@compareBy Long.MAX_VALUE
                            val time = sdf.parse(timeString)
                            time?.time ?: Long.MAX_VALUE
                        } catch (e: Exception) {
                            Long.MAX_VALUE
                        }
                    }, {
                        it.game_status == "0"
                    }))

                    adapter.notifyDataSetChanged()
                    swiperefresh?.isRefreshing = false

                } catch (e: JSONException) {
                    Common.logApi("GET", Common.baseUrl + "api/games", response = "PARSE ERROR: ${e.message}")
                    e.printStackTrace()
                    swiperefresh?.isRefreshing = false
                }
            },
            Response.ErrorListener { error ->
                Common.logApi("ERR", Common.baseUrl + "api/games", response = "ERROR ${error.networkResponse?.statusCode}: ${error.message}")
                handleUnauthorized(error)
                swiperefresh?.isRefreshing = false
            })

        postRequest.setRetryPolicy(DefaultRetryPolicy(5000, 1, 1f))
        requestQueue.add(postRequest)
    }



    /**
     * Fetches the notice / alert message from /api/games/notice
     * Displays it in the marquee TextView ticker.
     * Falls back to a default welcome message if the API returns empty.
     */
    private fun getNotice() {
        val requestQueue = Common.requestQueue(applicationContext)
        val postRequest = NoticeRequest(
            Common.baseUrl + "api/games/notice",
            Response.Listener<String> { response ->
                Common.logApi("GET", Common.baseUrl + "api/games/notice", response = response)
                try {
                    val jsonObject = JSONObject(response)
                    if (jsonObject.optString("success") == "1") {
                        val data = jsonObject.optJSONObject("data")

                        // Try 'alert_message' first, fall back to 'content'
                        val noticeText = data?.optString("alert_message", "")?.takeIf { it.isNotEmpty() }
                            ?: data?.optString("content", "")
                            ?: ""

                        // If API returns nothing, show a default marquee message
                        marqueeTextView.text = if (noticeText.isNotEmpty()) noticeText
                        else "${getString(R.string.app_name)} - PLAY BIG, WIN BIG!"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->
                Common.logApi("ERR", Common.baseUrl + "api/games/notice", response = "ERROR ${error.networkResponse?.statusCode}: ${error.message}")
                handleUnauthorized(error)
            })
        requestQueue.add(postRequest)
    }

    private fun getPlayStoreStatus() {
        val requestQueue = Common.requestQueue(applicationContext)
        val postRequest = PlayStoreStatusRequest(
            Common.baseUrl + "api/playstore",
            Response.Listener<String> { response ->
                Common.logApi("GET", Common.baseUrl + "api/playstore", response = response)
                try {
                    val jsonObject = JSONObject(response)
                    if (jsonObject.optString("success") == "1") {
                        val status = jsonObject.optInt("playstore_status", 0)
                        Common.playstoreStatus = status
                        adapter.notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->
                Common.logApi("ERR", Common.baseUrl + "api/playstore", response = "ERROR: ${error.message}")
            })
        requestQueue.add(postRequest)
    }

    private fun applyPlayStoreVisibility(status: Int) {
        val hide = status == 1
        val visibility = if (hide) View.GONE else View.VISIBLE

        layoutFundButtons.visibility = visibility
        cvAddFund.visibility = visibility
        cvWithdrawFund.visibility = visibility
        my_bids.visibility = visibility
        passbook.visibility = visibility
        funds.visibility = visibility
        balaceView.visibility = visibility

        navmyBids.visibility = visibility
        navPassbook.visibility = visibility
        navFunds.visibility = visibility

        ll_more_game.visibility = View.VISIBLE
        val moreParams = ll_more_game.layoutParams as LinearLayout.LayoutParams
        val supportParams = support.layoutParams as LinearLayout.LayoutParams
        if (hide) {
            moreParams.width = 0
            moreParams.weight = 1f
            moreParams.setMargins(0, 0, 0, 0)
            ll_more_game.radius = 0f
            supportParams.width = 0
            supportParams.weight = 1f
            ll_more_game.layoutParams = moreParams
            support.layoutParams = supportParams
        } else {
            moreParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
            moreParams.weight = 0f
            moreParams.setMargins(0, dpToPx(4), 0, dpToPx(4))
            ll_more_game.radius = dpToPx(30).toFloat()
            supportParams.width = 0
            supportParams.weight = 1f
        }
    }
}
