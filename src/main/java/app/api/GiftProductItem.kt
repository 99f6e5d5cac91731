package app.api

// ---------- 赠送商品 ----------
data class GiftProductItem(val id: Int, val name: String, val price: Double, val desc: String)
