/*
 * Draws a header row with a semibold title on the left and a small button box on the right. The
 * Boolean inside `enabled` decides two things: the button's background colour (Palette.muted or
 * Palette.accent) and whether the button takes clicks. The click action wraps onClick in a
 * StateAction and is built only when the stored slot value is Composer.Empty. Layout runs in a
 * fixed order: the row's b0() is set up, then the title and spacer, then the nested box's b0() and
 * its label. Each of the two b0() calls is matched by one of the closing q(true) calls.
 */
package app.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import theme.Palette

// Header row of the recharge list with a recharge button on the right.
class RechargeItem(val enabled: M.g0_2<Any?>, val onClick: M.g0_2<Any?>) : (Any?, Any?, Any?) -> Any? {

    /**
     * composerArg must be both a Composer and an M.q_2, and changedArg must be a Number, or a cast
     * throws ClassCastException. The method returns Unit on both paths.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // The skip path runs only when changed masked with 0x11 equals 16 and E() returns true.
        // For example, changed = 16 gives 16 and 0x11 = 16, which qualifies, while 17 gives 17,
        // which does not.
        if ((changed and 0x11) == 16 && (composer as M.q_2).E()) {
            (composer as M.q_2).S()
        } else {
            val centerVertically = Y.b_2.k
            val modifier = Modifier
            val rowPolicy = t.X_2.a(Arrangement.Start, centerVertically, composer, 48)
            val composerImpl = composer as M.q_2
            val rowHash = composerImpl.P
            val rowLocals = composerImpl.n()
            val rowModifier = Y.a_2.d(composer, modifier)
            val factory = x0.i_2.b
            composerImpl.b0()
            if (composerImpl.O) {
                composerImpl.m(factory)
            } else {
                composerImpl.k0()
            }
            val setPolicy = x0.i_2.e
            M.d_2.U(composer, setPolicy, rowPolicy)
            val setLocals = x0.i_2.d
            M.d_2.U(composer, setLocals, rowLocals)
            val setHash = x0.i_2.f
            // The hash is applied when O is true or when N() no longer equals rowHash. Otherwise
            // the call is left out.
            if (composerImpl.O || composerImpl.N() != rowHash) {
                C.j_2.q(rowHash, composerImpl, rowHash, setHash)
            }
            val setModifier = x0.i_2.c
            M.d_2.U(composer, setModifier, rowModifier)
            val titleSize = a.a_2.L(14)
            val fontWeight = FontWeight.SemiBold
            I.Y0_2.b("充值记录", null, Palette.textPrimary, titleSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 199686, 0, 131026)
            t.e_2.b(composer, t.Z_2.a(1.0f))
            val clipped = X1.i_2.f(modifier, y.e_2.a(12f))
            val selected: State<Any?> = enabled
            // Both this colour and clickEnabled read the same value. A value of true gives a muted
            // background and disables clicks, while false gives an accent background and allows
            // clicks.
            val background = androidx.compose.foundation.a_2.b(clipped,
                    if (selected.value as Boolean) Palette.muted else Palette.accent, RectangleShape)
            // Clicks are disabled while the state is set.
            val clickEnabled = !(selected.value as Boolean)
            composerImpl.X(432055441)
            var action = composerImpl.N()
            // Only the Composer.Empty comparison gates this. No change check on onClick is made,
            // so the StateAction built the first time stays in place.
            if (action === Composer.Empty) {
                action = StateAction(21, onClick)
                composerImpl.h0(action)
            }
            val onAction = action as P1.a_2
            composerImpl.q(false)
            val buttonModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.f(background, clickEnabled, null, onAction, 6),
                    16f, 7f)
            val boxPolicy = t.p_2.e(Y.b_2.a, false)
            val boxHash = composerImpl.P
            val boxLocals = composerImpl.n()
            val boxModifier = Y.a_2.d(composer, buttonModifier)
            // The box repeats the row's setup steps and reuses factory, setPolicy, setLocals,
            // setHash and setModifier from the row.
            composerImpl.b0()
            if (composerImpl.O) {
                composerImpl.m(factory)
            } else {
                composerImpl.k0()
            }
            M.d_2.U(composer, setPolicy, boxPolicy)
            M.d_2.U(composer, setLocals, boxLocals)
            if (composerImpl.O || composerImpl.N() != boxHash) {
                C.j_2.q(boxHash, composerImpl, boxHash, setHash)
            }
            M.d_2.U(composer, setModifier, boxModifier)
            I.Y0_2.b("充值", null, Palette.onAccent, a.a_2.L(12), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 199686, 0, 131026)
            // These two q(true) calls pair with the box's b0() and then the row's b0(), in reverse
            // order of opening.
            composerImpl.q(true)
            composerImpl.q(true)
        }
        return Unit
    }
}
