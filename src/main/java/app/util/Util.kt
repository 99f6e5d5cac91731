/*
 * Top-level amount formatting and debug logging under the tag app.
 */
package app.util

import android.util.Log
import app.boosterprofile.AmountUtils

fun formatAmount(v: Double): String = AmountUtils.formatAmount(v)

fun logDebug(msg: String) {
    Log.d("app", msg)
}
