/*
 * A coupon's code, type, value, minimum order amount and valid date.
 */
package app.api

data class CouponItem(
    val code: String,
    val type: String,
    val value: Double,
    val minAmount: Double,
    val validDate: String
)
