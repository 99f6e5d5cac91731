/*
 * Hands the step and target states straight to AmountUtils.reload.
 */
package app.order

import app.boosterprofile.AmountUtils
import M.g0_2

suspend fun FlowWaitCoroutine(step: g0_2<Any?>, target: g0_2<Any?>) {
    AmountUtils.reload(step, target)
}
