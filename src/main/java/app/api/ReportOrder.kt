package app.api

/** Posts the player's daily report on an order: (ok, message or error). */
suspend fun reportOrder(orderId: Int, content: String): Pair<Boolean, String> =
    HttpHelper.postForm("/api/app/player/order/$orderId/report", listOf("content" to content))
