/*
 * Holds one membership plan as immutable values: price, days, discount and a recommended flag.
 */
package app.api

data class MemberPlanItem(val id: Int, val name: String, val price: Double, val days: Int, val discount: Double, val desc: String, val recommended: Boolean)
