// Stand-in for the game's server, used by the tests and the start command: a small HTTP server on
// 127.0.0.1 that serves the app's api/... endpoints from an in-memory state seeded from seed.json.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.Locale
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO

/**
 * The backend stand-in. [start] gives a running server with a fresh state from the seed file;
 * tests read and change that state through [user], [users], [market] and [replies], and log in with [tokenFor].
 */
class Backend private constructor(seedFile: File) {

    companion object {
        const val SEED_FILE = "stubs/backend/seed.json"

        /** Starts a server on 127.0.0.1; port 0 (the default of the `backend.port` setting) takes a free one. */
        fun start(port: Int = Integer.getInteger("backend.port", 0), seedFile: String = SEED_FILE): Backend =
            Backend(File(seedFile)).also { it.listen(port) }

        private val DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        private val TIME24 = DateTimeFormatter.ofPattern("HH:mm:ss")
        private val TIME12 = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)
        private val CLOCK = DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH)
    }

    private val seed = JSONObject(seedFile.readText())
    /** The support and contact settings of the data file (find-contact, support, wallet/settings). */
    val settings: JSONObject = seed.getJSONObject("settings")
    /** The notice served by games/notice (alert_message, content); empty texts mean no notice. */
    val notice: JSONObject = seed.getJSONObject("notice")
    /** Answers that a test puts in place of an endpoint's own, by method and path ("GET support"). */
    val replies = HashMap<String, JSONObject>()
    /** Registered users by phone number. */
    val users = LinkedHashMap<String, User>()
    private val markets = HashMap<String, MutableList<JSONObject>>()
    private val secret = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val revoked = HashSet<String>()
    private var nextId = 1
    private var tokenCount = 0
    private lateinit var server: HttpServer
    /** The address the app uses as Common.baseUrl, ending with "/". */
    lateinit var baseUrl: String
        private set

    init {
        val m = seed.getJSONObject("markets")
        for (kind in listOf("main", "starline", "galidisawar")) markets[kind] = objects(m.getJSONArray(kind)).toMutableList()
        objects(seed.getJSONArray("users")).forEach(::loadUser)
    }

    fun user(phone: String): User? = synchronized(this) { users[phone] }

    /** The market object of a kind ("main", "starline", "galidisawar") as served; changes show at once. */
    fun market(kind: String, name: String): JSONObject? = markets[kind]?.firstOrNull { it.optString("games_name") == name }

    /** A signed three-part JWT for [phone], valid for [ttlSeconds] (negative gives an expired one). */
    fun tokenFor(phone: String, ttlSeconds: Long = 30L * 24 * 3600): String = synchronized(this) {
        val now = System.currentTimeMillis() / 1000
        val head = b64("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val claims = JSONObject().put("sub", phone).put("phone", phone).put("iat", now)
            .put("exp", now + ttlSeconds).put("jti", ++tokenCount)
        val body = b64(claims.toString().toByteArray())
        "$head.$body.${sign("$head.$body")}"
    }

    fun stop() = server.stop(0)

    // ─── Seed ────────────────────────────────────────────────────────────────

    private fun objects(a: JSONArray) = (0 until a.length()).map { a.getJSONObject(it) }

    /** Today minus days_ago at the seed's HH:mm, kept within the current month so month filters find it. */
    private fun seedTime(o: JSONObject): LocalDateTime {
        val today = LocalDate.now()
        val day = maxOf(today.minusDays(o.optLong("days_ago")), today.withDayOfMonth(1))
        return day.atTime(LocalTime.parse(o.optString("time", "12:00")))
    }

    private fun loadUser(o: JSONObject) {
        val u = User(nextId++, o.getString("phone"), o.optString("name"), o.optString("email"),
            o.getString("password"), o.optString("m_pin"), o.optLong("wallet"))
        u.paytm = o.optString("paytm"); u.googlepay = o.optString("googlepay"); u.phonepay = o.optString("phonepay")
        for (b in objects(o.optJSONArray("bids") ?: JSONArray())) {
            u.bids += Bid(nextId++, b.getString("kind"), b.getString("game_name"), b.getString("game_type"),
                b.optString("session"), b.optString("digit"), b.optString("left_digit"), b.optString("right_digit"),
                b.getLong("points"), seedTime(b), b.optLong("winning"))
        }
        for (w in objects(o.optJSONArray("wallet_history") ?: JSONArray())) {
            u.walletHistory += WalletEntry(w.getLong("amount"), w.getBoolean("credit"), w.getString("remark"),
                w.getLong("updated_amount"), seedTime(w))
        }
        for (d in objects(o.optJSONArray("deposits") ?: JSONArray())) {
            u.deposits += Deposit(d.getLong("amount"), d.getString("trans_details"), d.optString("txn_id"),
                d.getString("status"), d.optString("remark"), seedTime(d))
        }
        for (w in objects(o.optJSONArray("withdrawals") ?: JSONArray())) {
            u.withdrawals += Withdrawal(w.getLong("points"), w.optString("payment_mode"), w.optString("upi_id"),
                w.optString("remark"), w.getString("status"), w.optString("receipt_image"), seedTime(w))
        }
        for (e in objects(o.optJSONArray("enquiries") ?: JSONArray())) {
            u.enquiries += Enquiry(nextId++, e.optString("name"), e.getString("query"),
                if (e.isNull("reply")) null else e.getString("reply"), e.getString("status"), seedTime(e))
        }
        users[u.phone] = u
    }

    // ─── HTTP ────────────────────────────────────────────────────────────────

    private class Req(val params: Map<String, String>, val body: String, val token: String?) {
        fun p(name: String) = params[name]?.trim() ?: ""
    }

    private class Reply(val code: Int, val json: JSONObject)

    private fun listen(port: Int) {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext("/") { handle(it) }
        server.start()
        baseUrl = "http://127.0.0.1:${server.address.port}/"
    }

    private fun handle(ex: HttpExchange) {
        try {
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val path = ex.requestURI.path
            if (path.startsWith("/banners/")) return sendBanner(ex, path.removePrefix("/banners/"))
            val reply = try {
                val params = HashMap<String, String>()
                parseForm(ex.requestURI.rawQuery, params)
                if (!body.trimStart().startsWith("[") && !body.trimStart().startsWith("{")) parseForm(body, params)
                val auth = ex.requestHeaders.getFirst("Authorization")
                val token = if (auth != null && auth.startsWith("Bearer ", true)) auth.substring(7).trim() else null
                synchronized(this) { route(ex.requestMethod + " " + path.removePrefix("/api/"), Req(params, body, token)) }
            } catch (e: Exception) {
                fail("Server error: ${e.message}", 500)
            }
            send(ex, reply.code, "application/json; charset=utf-8", reply.json.toString().toByteArray())
        } finally {
            ex.close()
        }
    }

    private fun parseForm(text: String?, into: MutableMap<String, String>) {
        if (text.isNullOrEmpty()) return
        for (pair in text.split("&")) {
            if (pair.isEmpty()) continue
            val kv = pair.split("=", limit = 2)
            into[URLDecoder.decode(kv[0], "UTF-8")] = URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
        }
    }

    private fun send(ex: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** A plain banner image in the seed's colour, so the slider's URLs point at the stand-in. */
    private fun sendBanner(ex: HttpExchange, file: String) {
        val banner = objects(seed.getJSONArray("banners")).firstOrNull { it.getString("file") == file }
            ?: return send(ex, 404, "text/plain", "Not found".toByteArray())
        val image = BufferedImage(600, 250, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color.decode(banner.getString("color")); fillRect(0, 0, 600, 250); dispose() }
        val out = ByteArrayOutputStream()
        ImageIO.write(image, "png", out)
        send(ex, 200, "image/png", out.toByteArray())
    }

    private fun route(key: String, r: Req): Reply {
        replies[key]?.let { return Reply(200, it) }
        open[key]?.let { return it(r) }
        val handler = authed[key] ?: return fail("Not found", 404)
        val u = userOf(r.token) ?: return fail("Unauthorized", 401)
        return handler(r, u)
    }

    private val open: Map<String, (Req) -> Reply> = mapOf(
        "GET support" to { _ ->
            Reply(200, JSONObject().put("success", "1").put("result", JSONArray().put(pick(settings,
                "app_link", "mant_status", "mant_message", "app_version", "call_support", "what_support", "taligram_link"))))
        },
        "POST auth/forgot-password" to { r ->
            if (users.containsKey(r.p("phone_number"))) ok("Mobile number is registered")
            else fail("Mobile number is not registered", 404)
        },
        "POST auth/signup" to ::signup,
        "POST auth/login" to ::login
    )

    private val authed: Map<String, (Req, User) -> Reply> = mapOf(
        "POST auth/logout" to { r, _ -> revoked += r.token!!; ok("Logged out successfully") },
        "POST auth/delete-account" to { r, u -> users.remove(u.phone); revoked += r.token!!; ok("Account deleted successfully") },
        "POST auth/change-password" to ::changePassword,
        "GET profile" to { _, u -> ok(null, profile(u)) },
        "POST profile/update" to { r, u ->
            r.params["paytm"]?.let { u.paytm = it.trim() }
            r.params["googlepay"]?.let { u.googlepay = it.trim() }
            r.params["phonepay"]?.let { u.phonepay = it.trim() }
            ok("Profile updated successfully", profile(u))
        },
        "GET user/find-contact" to { _, u ->
            ok(null, JSONObject(settings.toString()).put("wallet", u.wallet).put("m_pin", u.mpin)
                .put("name", u.name).put("phone_number", u.phone))
        },
        "GET games" to { _, _ -> ok(null, JSONArray(markets["main"]!!)) },
        "GET games/starline" to { _, _ -> ok(null, JSONArray(markets["starline"]!!)) },
        "GET games/galidisawar" to { _, _ -> ok(null, JSONArray(markets["galidisawar"]!!)) },
        "GET games/rates" to { _, _ -> ok(null, seed.getJSONObject("rates").getJSONArray("main")) },
        "GET games/starline/rates" to { _, _ -> ok(null, seed.getJSONObject("rates").getJSONArray("starline")) },
        "GET games/galidisawar/rates" to { _, _ -> ok(null, seed.getJSONObject("rates").getJSONArray("galidisawar")) },
        "GET games/slider" to { _, _ ->
            val list = JSONArray()
            objects(seed.getJSONArray("banners")).forEach { list.put(JSONObject().put("slider_image", baseUrl + "banners/" + it.getString("file"))) }
            ok(null, list)
        },
        "GET games/notice" to { _, _ -> ok(null, seed.getJSONObject("notice")) },
        "GET playstore" to { _, _ -> ok(null, null).also { it.json.put("playstore_status", seed.optString("playstore_status", "0")) } },
        "GET games/chart" to { r, _ -> mainChart(r) },
        "GET games/starline/chart" to { r, _ -> Reply(200, JSONObject().put("success", "1").put("result", numberChart("starline", r.p("game")))) },
        "GET games/galidisawar/chart" to { r, _ -> ok(null, numberChart("galidisawar", r.p("game"))) },
        "POST bid/place" to { r, u -> placeBids("main", r, u) },
        "POST bid/starline" to { r, u -> placeBids("starline", r, u) },
        "POST bid/galidisawar" to { r, u -> placeBids("galidisawar", r, u) },
        "GET bid/history" to { r, u -> bidRows("main", false, r, u) },
        "GET bid/win-report" to { r, u -> bidRows("main", true, r, u) },
        "GET bid/starline/history" to { r, u -> bidRows("starline", false, r, u) },
        "GET bid/starline/win-report" to { r, u -> bidRows("starline", true, r, u) },
        "GET bid/galidisawar/history" to { r, u -> bidRows("galidisawar", false, r, u) },
        "GET bid/galidisawar/win-report" to { r, u -> bidRows("galidisawar", true, r, u) },
        "POST wallet/deposit" to ::deposit,
        "POST wallet/withdraw" to ::withdraw,
        "GET wallet/history" to { r, u ->
            val rows = JSONArray()
            u.walletHistory.filter { inRange(it.at, r) }.sortedByDescending { it.at }.forEach {
                rows.put(stamp(JSONObject(), it.at).put("amount", it.amount).put("remark", it.remark)
                    .put("updated_amount", it.balance).put("status", if (it.credit) "1" else "0"))
            }
            ok(null, rows)
        },
        "GET wallet/requests" to { r, u ->
            val deposits = JSONArray()
            u.deposits.filter { inRange(it.at, r) }.sortedByDescending { it.at }.forEach {
                deposits.put(stamp(JSONObject(), it.at).put("amount", it.amount).put("status", it.status)
                    .put("remark", it.remark).put("trans_details", it.transDetails).put("txn_id", it.txnId))
            }
            val withdrawals = JSONArray()
            u.withdrawals.filter { inRange(it.at, r) }.sortedByDescending { it.at }.forEach {
                withdrawals.put(stamp(JSONObject(), it.at).put("points", it.points).put("remark", it.remark)
                    .put("status", it.status).put("receipt_image", it.receiptImage)
                    .put("payment_mode", it.paymentMode).put("upi_id", it.upiId))
            }
            ok(null, JSONObject().put("deposits", deposits).put("withdrawals", withdrawals))
        },
        "GET wallet/settings" to { _, _ ->
            ok(null, pick(settings, "deposit_message", "withdrawal_message", "min_deposite", "max_deposite",
                "min_withdraw", "max_withdraw", "withdraw_open_time", "withdraw_close_time"))
        },
        "GET enquiries" to { _, u ->
            val rows = JSONArray()
            u.enquiries.sortedByDescending { it.at }.forEach {
                rows.put(JSONObject().put("id", it.id).put("name", it.name).put("query", it.query)
                    .put("reply", it.reply ?: JSONObject.NULL)
                    .put("replied_at", if (it.reply == null) JSONObject.NULL else it.at.format(DATE))
                    .put("status", it.status).put("date", it.at.format(DATE)))
            }
            ok(null, rows)
        },
        "POST enquiry" to { r, u ->
            if (r.p("enquiry").isEmpty()) fail("Enquiry is required")
            else {
                u.enquiries += Enquiry(nextId++, r.p("name"), r.p("enquiry"), null, "pending", LocalDateTime.now())
                ok("Enquiry submitted successfully")
            }
        }
    )

    // ─── Replies ─────────────────────────────────────────────────────────────

    private fun ok(msg: String?, data: Any? = null): Reply {
        val json = JSONObject().put("success", "1")
        if (msg != null) json.put("msg", msg)
        if (data != null) json.put("data", data)
        return Reply(200, json)
    }

    /** Failure bodies carry msg at the top level and inside data. */
    private fun fail(msg: String, code: Int = 200) =
        Reply(code, JSONObject().put("success", "0").put("msg", msg).put("data", JSONObject().put("msg", msg)))

    private fun pick(from: JSONObject, vararg keys: String): JSONObject {
        val o = JSONObject()
        for (k in keys) o.put(k, from.optString(k))
        return o
    }

    private fun stamp(o: JSONObject, at: LocalDateTime) = o.put("date", at.format(DATE)).put("time", at.format(TIME12))

    private fun profile(u: User) = JSONObject().put("phone_number", u.phone).put("name", u.name).put("email", u.email)
        .put("paytm", u.paytm).put("googlepay", u.googlepay).put("phonepay", u.phonepay)

    // ─── Accounts ────────────────────────────────────────────────────────────

    private fun b64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    private fun sign(text: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(secret, "HmacSHA256"))
        return b64(mac.doFinal(text.toByteArray()))
    }

    /** The user of a token signed here, not expired, not logged out, whose user still exists. */
    private fun userOf(token: String?): User? {
        if (token == null || token in revoked) return null
        val parts = token.split(".")
        if (parts.size != 3) return null
        if (!MessageDigest.isEqual(sign(parts[0] + "." + parts[1]).toByteArray(), parts[2].toByteArray())) return null
        val claims = try {
            JSONObject(String(Base64.getUrlDecoder().decode(parts[1]), Charsets.UTF_8))
        } catch (e: Exception) {
            return null
        }
        if (claims.optLong("exp") < System.currentTimeMillis() / 1000) return null
        return users[claims.optString("sub")]
    }

    private fun signup(r: Req): Reply {
        val phone = r.p("user_phone")
        if (phone.isEmpty() || r.p("user_password").isEmpty()) return fail("Mobile number and password are required", 400)
        if (users.containsKey(phone)) return fail("Mobile number is already registered", 409)
        val u = User(nextId++, phone, r.p("user_name"), r.p("user_email"), r.p("user_password"), r.p("user_mpin"), 0)
        users[phone] = u
        return ok("Registered successfully", JSONObject().put("token", tokenFor(phone)).put("name", u.name)
            .put("email", u.email).put("wallet", u.wallet).put("user_id", u.id).put("status", "1").put("m_pin", u.mpin))
    }

    private fun login(r: Req): Reply {
        val u = users[r.p("phone_number")]
        if (u == null || u.password != r.params["password"]) return fail("Invalid mobile number or password")
        val user = JSONObject().put("id", u.id).put("name", u.name).put("email", u.email).put("wallet", u.wallet)
            .put("phone_number", u.phone)
        return ok("Login successful", JSONObject().put("token", tokenFor(u.phone)).put("user", user))
    }

    private fun changePassword(r: Req, u: User): Reply {
        if (u.password != r.params["old_password"]) return fail("Old password is incorrect")
        if (r.p("new_password").isEmpty()) return fail("New password is required")
        u.password = r.params["new_password"]!!
        return ok("Password changed successfully")
    }

    // ─── Wallet ──────────────────────────────────────────────────────────────

    private fun deposit(r: Req, u: User): Reply {
        val amount = r.p("amount").toLongOrNull()
        if (amount == null || amount <= 0) return fail("Enter a valid amount")
        val now = LocalDateTime.now()
        return when (r.p("trans_detail").uppercase(Locale.ENGLISH)) {
            "SUCCESS" -> {
                u.wallet += amount
                u.deposits += Deposit(amount, "SUCCESS", r.p("txn_id"), "1", "UPI", now)
                u.walletHistory += WalletEntry(amount, true, "Points added by UPI", u.wallet, now)
                ok("Points added successfully", JSONObject().put("wallet", u.wallet))
            }
            "OTHER" -> {
                u.deposits += Deposit(amount, "OTHER", r.p("txn_id"), "0", "", now)
                ok("Deposit request received, pending approval", JSONObject().put("wallet", u.wallet))
            }
            else -> fail("Payment not completed")
        }
    }

    private fun withdraw(r: Req, u: User): Reply {
        val amount = r.p("amount").toLongOrNull()
        if (amount == null || amount <= 0) return fail("Enter a valid amount")
        if (amount > u.wallet) return fail("Insufficient wallet balance")
        val now = LocalDateTime.now()
        u.wallet -= amount
        u.withdrawals += Withdrawal(amount, r.p("payment_mode"), r.p("upi_id"), r.p("remark"), "0", "", now)
        u.walletHistory += WalletEntry(amount, false, "Withdraw request", u.wallet, now)
        return ok("Withdraw request submitted successfully", JSONObject().put("wallet", u.wallet))
    }

    // ─── Markets and bids ────────────────────────────────────────────────────

    private fun clock(text: String): LocalTime? = try {
        LocalTime.parse(text.trim().uppercase(Locale.ENGLISH), CLOCK)
    } catch (e: Exception) {
        null
    }

    /** Closed when its status is not "1" or its last bid time (Starline: the slot time) has passed. */
    private fun isClosed(kind: String, m: JSONObject): Boolean {
        if (m.optString("game_status") != "1") return true
        val end = clock(m.optString(if (kind == "starline") "open_time" else "close_time")) ?: return false
        return LocalTime.now().isAfter(end)
    }

    private fun placeBids(kind: String, r: Req, u: User): Reply {
        val array = try {
            JSONArray(r.body)
        } catch (e: Exception) {
            return fail("No bids to place")
        }
        val items = (0 until array.length()).mapNotNull { array.optJSONObject(it) }
        if (items.isEmpty()) return fail("No bids to place")
        var total = 0L
        for (b in items) {
            val m = market(kind, b.optString("game_name")) ?: return fail("Market not found")
            if (isClosed(kind, m)) return fail("Market closed")
            val points = b.optString("points").toLongOrNull()
            if (points == null || points <= 0) return fail("Enter valid points")
            total += points
        }
        if (total > u.wallet) return fail("Insufficient wallet balance")
        val now = LocalDateTime.now()
        for (b in items) {
            u.bids += Bid(nextId++, kind, b.optString("game_name"), b.optString("game_type"), b.optString("session"),
                b.optString("digit"), b.optString("left_digit"), b.optString("right_digit"), b.optString("points").toLong(), now)
        }
        u.wallet -= total
        u.walletHistory += WalletEntry(total, false, "Bid placed: " + items.map { it.optString("game_name") }.distinct().joinToString(), u.wallet, now)
        return ok("Bid placed successfully", JSONObject().put("wallet", u.wallet))
    }

    private fun inRange(at: LocalDateTime, r: Req): Boolean {
        fun day(name: String) = try { LocalDate.parse(r.p(name), DATE) } catch (e: Exception) { null }
        val from = day("from_date")
        val to = day("to_date")
        val d = at.toLocalDate()
        return (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to))
    }

    /** History (all bids) or win report (bids with a winning) of one kind, newest first. */
    private fun bidRows(kind: String, wins: Boolean, r: Req, u: User): Reply {
        val rows = JSONArray()
        u.bids.filter { it.kind == kind && (!wins || it.winning > 0) && inRange(it.at, r) }.sortedByDescending { it.at }.forEach { b ->
            val o = JSONObject().put("bid_id", b.id).put("game_name", b.gameName).put("game_type", b.gameType)
                .put("date", b.at.format(DATE)).put("time", b.at.format(TIME24))
            when (kind) {
                "main" -> mainSides(o, b, if (wins) "N/A" else "NA").put("session", b.session).put("points_action", b.points)
                "starline" -> o.put("digit", b.digit).put("points", b.points)
                else -> o.put("left_digit", b.leftDigit.ifEmpty { "NA" }).put("right_digit", b.rightDigit.ifEmpty { "NA" }).put("points", b.points)
            }
            if (wins && kind == "main") o.put("winning_points", b.winning).put("created_at", b.at.format(DATE) + " " + b.at.format(TIME24))
            else if (wins) o.put("winning_amount", b.winning)
            rows.put(o)
        }
        return ok(null, rows)
    }

    /** Puts a main bid's number on its side: jodi on both digits, pana or digit on its session's side. */
    private fun mainSides(o: JSONObject, b: Bid, na: String): JSONObject {
        val type = b.gameType.lowercase(Locale.ENGLISH)
        val close = b.session.equals("close", true)
        var openDigit = na; var closeDigit = na; var openPana = na; var closePana = na
        when {
            "jodi" in type -> { openDigit = b.digit.take(1).ifEmpty { na }; closeDigit = b.digit.drop(1).ifEmpty { na } }
            "pana" in type || "panna" in type -> if (close) closePana = b.digit else openPana = b.digit
            else -> if (close) closeDigit = b.digit else openDigit = b.digit
        }
        return o.put("open_digit", openDigit).put("close_digit", closeDigit).put("open_pana", openPana).put("close_pana", closePana)
    }

    // ─── Charts (the seed's results, newest first: entry 0 is yesterday's) ───

    private fun chartEntries(kind: String, game: String): List<Pair<LocalDate, String>> {
        val list = seed.getJSONObject("charts").getJSONObject(kind).optJSONArray(game) ?: JSONArray()
        return (0 until list.length()).map { LocalDate.now().minusDays(it + 1L) to list.getString(it) }.reversed()
    }

    private fun mainChart(r: Req): Reply {
        val limit = r.p("limit").toIntOrNull() ?: Int.MAX_VALUE
        val rows = JSONArray()
        chartEntries("main", r.p("game")).takeLast(limit).forEach { (date, result) ->
            val (openPanna, jodi, closePanna) = result.split("-")
            rows.put(JSONObject().put("date", date.format(DATE)).put("open_panna", openPanna).put("open_digit", jodi.take(1))
                .put("close_panna", closePanna).put("close_digit", jodi.drop(1)))
        }
        return ok(null, rows)
    }

    private fun numberChart(kind: String, game: String): JSONArray {
        val rows = JSONArray()
        chartEntries(kind, game).forEach { (date, result) ->
            rows.put(JSONObject().put("game_name", game).put("result_date", date.format(DATE)).put("open_number", result))
        }
        return rows
    }
}

/** Runs the stand-in on its own (port from -Dbackend.port, else a free one) and prints its base URL. */
fun main() {
    val backend = Backend.start()
    println("Backend stand-in running at ${backend.baseUrl}")
}
