/*
 * Reads the order form's CSRF token with an authenticated GET; a missing, blank or unparsable
 * token gives null.
 */
package app.api

import org.json.JSONObject

/**
 * 拉取下单表单的 CSRF token
 */
internal suspend fun fetchOrderToken(): String? = try {
    val raw = httpGet("https://app.example/api/order/form", withAuth = true)
    if (raw == null) null
    else JSONObject(raw).optString("csrf_token", "").takeIf { it.isNotBlank() }
} catch (e: Exception) { null }
