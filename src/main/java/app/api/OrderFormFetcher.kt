/*
 * Downloads the price catalog with an unauthenticated GET on the IO dispatcher. It passes the
 * response text to PriceCatalogLoader.parseCatalog and returns that result unchanged.
 */
package app.api

import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 价目表 / 提包页目录（GET /api/order/form，免登录）。 */
object OrderFormFetcher {
    suspend fun fetch(): PriceBook? = withContext(Dispatchers.IO) {
        try {
            val conn = (URL("https://app-backend.example/api/order/form").openConnection() as HttpURLConnection).apply {
                requestMethod = "GET"
                connectTimeout = 15000
                readTimeout = 15000
                setRequestProperty("Accept", "application/json")
                setRequestProperty("User-Agent", "ClientApp/1.0")
            }
            // Reading inputStream throws on an error status or a timeout. Any exception, including
            // one from parsing, lands in the catch, so every failure reaches the caller as null.
            val text = conn.inputStream.bufferedReader().use { it.readText() }
            conn.disconnect()
            PriceCatalogLoader.parseCatalog(text)
        } catch (e: Exception) {
            null
        }
    }
}
