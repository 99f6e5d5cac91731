/*
 * Carries every network call of the app through request, which sets timeouts and headers, writes
 * an optional body and returns the status with the reply text. httpGet, the form and multipart
 * posts and the JSON readers build on it. The readers turn failures into null, an empty list or a
 * (false, message) pair, while request and the plain postForm throw. The one shared state is the
 * lazily built cookie jar, which request touches before connecting so the session cookies go with
 * every call. uploadEvidence fetches the csrf token through ensureSession before it builds its
 * body.
 */
package app.api

import java.io.ByteArrayOutputStream
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.CookieStore
import java.net.HttpCookie
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The app's one HTTP client, also called ApiClient (here and in package api) and reached through
 * the top-level helpers below. The eight host names in the code are one backend: the cookie jar
 * keeps the session under one origin and sends it to all of them.
 */
object HttpHelper {
    /**
     * Root for every BASE + path call and the origin under which all session cookies are filed;
     * full URLs on other hosts passed to request still get those same cookies.
     */
    const val BASE = "https://app.example"

    /** The process-wide cookie jar, installed as the default handler when first touched. */
    @JvmStatic
    val cookieManager: CookieManager by lazy {
        val origin = URI(BASE)
        val store = CookieManager().cookieStore
        val oneOrigin = object : CookieStore by store {
            // The domain is cleared before storing, and the URI the connection offers is replaced
            // by origin in both add and get; other store calls such as remove or getCookies go
            // straight to the in-memory store.
            override fun add(uri: URI?, cookie: HttpCookie) = store.add(origin, cookie.apply { domain = null })
            override fun get(uri: URI?): List<HttpCookie> = store.get(origin)
        }
        // ACCEPT_ALL stores cookies from any host, and setDefault makes every HttpURLConnection in
        // the process read and write this jar, not only those opened by request.
        CookieManager(oneOrigin, CookiePolicy.ACCEPT_ALL).also { CookieHandler.setDefault(it) }
    }

    /**
     * Form encoding in UTF-8, with null taken as empty: "a b&c" gives "a+b%26c".
     */
    @JvmStatic
    fun urlEncode(s: String?): String = URLEncoder.encode(s ?: "", "UTF-8")

    /** GET with the session; the body on 2xx, else null. Every caller asks for the session. */
    @JvmStatic
    fun httpGet(url: String, auth: Boolean = true): String? = try {
        // Non-2xx statuses and thrown failures such as a bad URL, a timeout or no connection all
        // come back as null, so callers cannot tell them apart; a 2xx with no body stream also
        // gives null.
        request(url, "GET", null, null).let { (code, body) -> if (code in 200..299) body else null }
    } catch (_: Exception) {
        null
    }

    /** POST of a form body as given: (HTTP status, body or null). */
    @JvmStatic
    fun postForm(url: String, body: String): Pair<Int, String?> =
        request(url, "POST", body.toByteArray(), "application/x-www-form-urlencoded")

    /** POST of csrf_token and params to BASE + path: (ok, message or error). */
    suspend fun postForm(path: String, params: List<Pair<String, String>>): Pair<Boolean, String> =
        PostFormRequest.send(path, params)

    /**
     * Null values are sent as empty strings, so no field is dropped from the post.
     */
    suspend fun submitMessages(path: String, params: List<Pair<String, String?>>): Pair<Boolean, String> =
        PostFormRequest.send(path, params.map { it.first to (it.second ?: "") })

    suspend fun submitMessages(path: String, params: Map<String, String?>): Pair<Boolean, String> =
        submitMessages(path, params.toList())

    /** The csrf token of this session (anonymous sessions have one too), or null when unreachable. */
    suspend fun ensureSession(): String? = withContext(Dispatchers.IO) {
        // The token is read from the order form's JSON; an empty or missing csrf_token counts as
        // no session and gives null.
        httpGet("$BASE/api/order/form")?.let { JSONObject(it).optString("csrf_token") }?.ifEmpty { null }
    }

    /** Multipart POST of csrf_token, fields and one file to BASE + path: (ok, message or error). */
    suspend fun uploadEvidence(path: String, fields: List<Pair<String, String>>, fileField: String, fileName: String, fileBytes: ByteArray): Pair<Boolean, String> =
        withContext(Dispatchers.IO) {
            // Every failure inside, a reply that is not JSON included, ends at the catch in the
            // fixed network message.
            try {
                // Without a token nothing is sent and the fixed session message is returned.
                val token = ensureSession() ?: return@withContext false to "登录状态过期"
                // The boundary ends in the current time in milliseconds, so it changes from upload
                // to upload.
                val boundary = "----formboundary" + System.currentTimeMillis()
                // Parts are written in order: csrf_token, then the fields as given, then the file;
                // with fields [kind to start] the body holds three parts.
                val out = ByteArrayOutputStream()
                (listOf("csrf_token" to token) + fields).forEach { (k, v) ->
                    out.write("--$boundary\r\nContent-Disposition: form-data; name=\"$k\"\r\n\r\n$v\r\n".toByteArray())
                }
                // The file is always sent as application/octet-stream, whatever its name says.
                out.write("--$boundary\r\nContent-Disposition: form-data; name=\"$fileField\"; filename=\"$fileName\"\r\nContent-Type: application/octet-stream\r\n\r\n".toByteArray())
                out.write(fileBytes)
                out.write("\r\n--$boundary--\r\n".toByteArray())
                val (code, text) = request("$BASE$path", "POST", out.toByteArray(), "multipart/form-data; boundary=$boundary")
                // A non-2xx status or an empty body gives the fixed failure text without reading
                // any JSON.
                if (code !in 200..299 || text == null) return@withContext false to "上传失败"
                val o = JSONObject(text)
                val ok = o.optBoolean("ok", false)
                // On ok the server's message is used, otherwise its error, each with a fixed
                // fallback: {"ok":false,"error":"x"} gives (false, "x").
                ok to o.optString(if (ok) "message" else "error", if (ok) "已上传" else "上传失败")
            } catch (_: Exception) {
                false to "网络不通"
            }
        }

    suspend fun uploadOrderProof(orderId: Int, kind: String, fileName: String, bytes: ByteArray): Pair<Boolean, String> =
        OrderProofUpload(orderId, kind, fileName, bytes)

    suspend fun fetchUserInfo(): Session? = withContext(Dispatchers.IO) { CustomerProfileFetcher().fetch() }

    suspend fun login(account: String, password: String): Session? = passwordLogin(account, password)

    /**
     * SendEmailCodeCoroutine(email, null) runs as withContext's block on the IO dispatcher; the
     * unchecked cast holds only while that object is a suspend CoroutineScope function returning
     * the pair.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun sendEmailCode(email: String): Pair<Boolean, String> =
        withContext(Dispatchers.IO, SendEmailCodeCoroutine(email, null) as suspend CoroutineScope.() -> Pair<Boolean, String>)

    suspend fun rateOrder(orderId: Int, rating: Int, comment: String): Pair<Boolean, String> = OrderRater.rate(orderId, rating, comment)

    suspend fun savePlayerPrice(price: Double, game: String, task: String, password: String): Pair<Boolean, String> =
        PlayerPriceSaver(game, task, price, password).save()

    suspend fun saveProfile(
        playerName: String, phone: String, wechat: String, preferredGames: String, introSentence: String, liveRoomUrl: String,
        equipmentDesc: String, acceptsPeiwan: Boolean, avatar: ByteArray?, environmentPhotos: ByteArray?, equipmentPhotos: ByteArray?,
    ): Pair<Boolean, String> = SaveProfileRequest(
        playerName, phone, wechat, preferredGames, introSentence, liveRoomUrl, equipmentDesc, acceptsPeiwan, avatar, environmentPhotos, equipmentPhotos,
    ).save()

    suspend fun createRechargeOrder(amount: Double): Pair<Boolean, String> = CreateRechargeOrder(amount)

    suspend fun sendChatMessage(orderId: Int, text: String): Boolean = SendChatMessage(orderId, text).send()

    suspend fun fetchChatMessages(orderId: Int): List<ChatMessage>? = withContext(Dispatchers.IO) { ChatMessagesLoader(orderId, 0).load() }

    /** The player's claimable pool (empty when it cannot be loaded). */
    suspend fun fetchClaimableOrders(): List<Order> = loadPendingOrders() ?: emptyList()

    /** The player's own orders (/api/app/player/orders); empty when they cannot be read. */
    suspend fun fetchPlayerOrders(): List<Order> = loadOrders() ?: emptyList()

    /** The customer's own orders with their status (empty when they cannot be loaded). */
    suspend fun fetchCustomerOrders(): List<Order> = withContext(Dispatchers.IO) {
        // A failed request, a reply without orders and any malformed entry all give an empty list,
        // the same as a customer with no orders.
        try {
            val o = JSONObject(httpGet("$BASE/api/app/orders") ?: return@withContext emptyList())
            val arr = o.optJSONArray("orders") ?: return@withContext emptyList()
            (0 until arr.length()).map { i ->
                val j = arr.getJSONObject(i)
                // Missing fields default to empty strings, 0 and 0.0; only player_name and rating
                // become null, and only when the key is absent or JSON null.
                Order(
                    id = j.optInt("id"), no = j.optString("no"), game = j.optString("game"), task = j.optString("task"),
                    price = j.optDouble("price", 0.0), status = j.optString("status"), paid = j.optBoolean("paid"),
                    playerName = if (j.isNull("player_name")) null else j.optString("player_name"),
                    customerName = j.optString("customer_name"), createdAt = j.optString("created_at"), remark = j.optString("remark"),
                    loginType = j.optString("login_type"), serverRegion = j.optString("server_region"), account = j.optString("account"),
                    rating = if (j.isNull("rating")) null else j.optInt("rating"), comment = j.optString("comment"),
                )
            }
        } catch (_: Exception) {
            emptyList()
        }
    }

    /** The notifications as (unread count, list). */
    suspend fun fetchNotifications(): Pair<Int, List<AppNotification>>? = NotificationsFetch.fetch()

    /**
     * Runs FetchGamesCoroutine(2, null) as the IO block, under the same unchecked cast as
     * sendEmailCode.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchGames(): List<Game>? =
        withContext(Dispatchers.IO, FetchGamesCoroutine(2, null) as suspend CoroutineScope.() -> List<Game>?)

    /** Every game's price categories: the price list without a category named. */
    suspend fun fetchPriceGroups(): List<PriceGroup> = FetchPrices("") ?: emptyList()

    fun request(url: String, method: String, body: ByteArray?, contentType: String?): Pair<Int, String?> {
        // Touching the lazy property installs the cookie jar as the default handler before the
        // first connection opens; without it the first request would neither send nor store
        // cookies.
        cookieManager
        val conn = URL(url).openConnection() as HttpURLConnection
        conn.requestMethod = method
        // 15 s to connect and 30 s to read before the call throws a timeout.
        conn.connectTimeout = 15000
        conn.readTimeout = 30000
        conn.setRequestProperty("Accept", "application/json")
        signBodylessRequest(conn, method, url)
        if (body != null) {
            // doOutput has to be set before outputStream is opened, and every header is already in
            // place by then.
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", contentType)
            conn.outputStream.use { it.write(body) }
        }
        // Reading responseCode sends the request if it has not gone yet; failures here reach the
        // caller as exceptions.
        val code = conn.responseCode
        // Statuses from 400 up are read from errorStream, since inputStream throws for them: a 404
        // with a body returns (404, body), and one without returns (404, null).
        val text = (if (code < 400) conn.inputStream else conn.errorStream)?.bufferedReader()?.use { it.readText() }
        conn.disconnect()
        return code to text
    }

    /** Adds an evidence link to an order (either party): (ok, message or error). */
    suspend fun addLink(orderId: Int, url: String): Pair<Boolean, String> =
        withContext(Dispatchers.IO) { postForm("/api/app/orders/$orderId/links", listOf("url" to url)) }

    /** The recharge card's payment: Alipay's answer to the order string (PayCoroutine), null when the SDK failed. */
    @Suppress("UNCHECKED_CAST")
    suspend fun requestPayInfo(activity: android.app.Activity, orderString: String): Map<String, String>? =
        withContext(Dispatchers.IO, app.order.PayCoroutine(activity, orderString, null) as suspend CoroutineScope.() -> Map<String, String>?)

    /** The player's own prices (我的价目); null when they cannot be loaded. */
    suspend fun fetchPrices(): List<PriceRow>? = withContext(Dispatchers.IO) { pricesFetch() }

    /** The wallet again after a payment; an empty one when it could not be loaded. */
    suspend fun fetchWallet(): WalletInfo = withContext(Dispatchers.IO) { CustomerWalletFetcher.fetch() } ?: WalletInfo(0.0, 0.0, emptyList<WalletRow>(), emptyList<WalletRow>())

    /** The recharge settings the wallet loads (LoadConfigCoroutine); null when they cannot be read. */
    suspend fun fetchRechargeConfig(): RechargeConfig? = withContext(Dispatchers.IO) {
        try {
            val o = JSONObject(httpGet("$BASE/api/app/recharge/config") ?: return@withContext null)
            val presets = o.optJSONArray("presets")
            // A false ok gives null; otherwise enabled defaults to false, min_amount to 1.0 and a
            // missing presets array to an empty list, and a preset that cannot be read as a number
            // throws and ends in null.
            if (!o.optBoolean("ok")) null
            else RechargeConfig(o.optBoolean("enabled"), o.optDouble("min_amount", 1.0), (0 until (presets?.length() ?: 0)).map { presets!!.getInt(it) })
        } catch (_: Exception) {
            null
        }
    }
}

// The names under which callers reach the same client.
typealias ApiClient = HttpHelper

/**
 * Top-level forms of the client's helpers, for callers that import functions rather than the
 * object.
 */
fun urlEncode(s: String?): String = HttpHelper.urlEncode(s)

@JvmName("urlEncodeReceiver")
fun String.urlEncode(): String = HttpHelper.urlEncode(this)

fun httpGet(url: String, withAuth: Boolean = true): String? = HttpHelper.httpGet(url, withAuth)

/**
 * Moves the blocking post to the IO dispatcher; exceptions from request still reach the caller.
 */
suspend fun postForm(url: String, body: String): Pair<Int, String?> = withContext(Dispatchers.IO) { HttpHelper.postForm(url, body) }

suspend fun ensureSession(): String? = HttpHelper.ensureSession()

suspend fun fetchUserInfo(): Session? = HttpHelper.fetchUserInfo()

/** Posts the password login form; the HTTP status (3xx counts as success for the caller). */
suspend fun postLogin(body: String): Int = withContext(Dispatchers.IO) {
    // Only the status is returned: the reply body is dropped, and a network failure throws out of
    // postForm.
    HttpHelper.postForm("${HttpHelper.BASE}/account/login", body).first
}

/** Copies the session cookies into the WebView's cookie jar. */
fun syncCookiesToWebView() {
    val web = android.webkit.CookieManager.getInstance()
    // Only name=value is copied, under BASE, so path, expiry and secure flags do not carry over;
    // if no request has run yet, the jar is built here empty and nothing is copied.
    HttpHelper.cookieManager.cookieStore.cookies.forEach { web.setCookie(HttpHelper.BASE, "${it.name}=${it.value}") }
}

/** Puts on a request the headers that every request of the client carries; the body is not part of it. */
fun signBodylessRequest(conn: HttpURLConnection, method: String, url: String) {
    conn.setRequestProperty("User-Agent", "ClientApp/1.0")
}

/** The ID verification (实名认证's 证件照): the real name, the ID number, a note and the ID photo. */
suspend fun SubmitVerification(realName: String, idNumber: String, note: String, front: ByteArray): Pair<Boolean, String> =
    HttpHelper.uploadEvidence("/api/app/player/verify", listOf("real_name" to realName, "id_number" to idNumber, "note" to note), "front", "front.jpg", front)

/** Uploads a player order's start or complete screenshot. */
suspend fun OrderProofUpload(orderId: Int, kind: String, fileName: String, bytes: ByteArray): Pair<Boolean, String> =
    HttpHelper.uploadEvidence("/api/app/player/order/$orderId/proof", listOf("kind" to kind), "file", fileName, bytes)

/** The price catalog; the cookie jar is installed first, so the catalog's session and csrf token are kept. */
suspend fun fetchCatalogTask(): PriceBook? {
    HttpHelper.cookieManager
    return OrderFormFetcher.fetch()
}
