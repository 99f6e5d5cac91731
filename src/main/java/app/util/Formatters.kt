package app.util

import app.boosterprofile.AmountUtils

/** Amounts as the cashier's pay row shows them. */
object Formatters {
    /** Two decimals, as AmountUtils.formatAmount. */
    @JvmStatic
    fun formatPrice(v: Double): String = AmountUtils.formatAmount(v)
}
