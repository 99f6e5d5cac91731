package app.api

// 订单概要：仅 id 与状态。
data class OrderLite(val id: Int, val status: String)
