/*
 * Draws one fixed row of a lazy list, chosen by kind. Each call first tests the changed flags and
 * the composer; if that test passes, it calls S and draws nothing. Otherwise kinds 1 and 3 show an
 * empty-state hint through AmountUtils.emptyHint, kind 2 adds a SemiBold section title after a
 * call given Modifier and 6, and the other kinds pass Modifier with 10 or 24.
 */
package app.order

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.boosterprofile.AmountUtils
import app.theme.AppColors

class ListItemRenderer(@JvmField val kind: Int) : kotlin.jvm.functions.Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The mask passes only when bit 0x10 is set and bit 0x01 is clear: changed 16
                // passes, 17 and 0 fail. Because && stops early, the cast to M.q_2 happens only
                // after the mask passes.
                if ((changed and 0x11) == 16 && (composer as M.q_2).E()) {
                    composer.S()
                } else {
                    t.e_2.b(composer, androidx.compose.foundation.layout.c_2.f(Modifier, 10))
                }
            }
            1 -> {
                if ((changed and 0x11) == 16 && (composer as M.q_2).E()) {
                    composer.S()
                } else {
                    AmountUtils.emptyHint("还没有充值记录", composer, 6)
                }
            }
            2 -> {
                if ((changed and 0x11) == 16 && (composer as M.q_2).E()) {
                    composer.S()
                } else {
                    t.e_2.b(composer, androidx.compose.foundation.layout.c_2.f(Modifier, 6))
                    // Section title
                    I.Y0_2.b(
                        "消费记录", null, AppColors.titleText, a.a_2.L(14), null, FontWeight.SemiBold, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026
                    )
                }
            }
            3 -> {
                if ((changed and 0x11) == 16 && (composer as M.q_2).E()) {
                    composer.S()
                } else {
                    AmountUtils.emptyHint("还没有消费记录", composer, 6)
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && (composer as M.q_2).E()) {
                    composer.S()
                } else {
                    t.e_2.b(composer, androidx.compose.foundation.layout.c_2.f(Modifier, 24))
                }
            }
        }
    }

    /**
     * Shared instances, one per kind; spacerBottom's kind 4 matches no case and takes the else
     * branch, as would any other unlisted kind.
     */
    companion object {
        @JvmField val spacerTop = ListItemRenderer(0)
        @JvmField val emptyRechargeItem = ListItemRenderer(1)
        @JvmField val recordsItem = ListItemRenderer(2)
        @JvmField val emptyConsumeItem = ListItemRenderer(3)
        @JvmField val spacerBottom = ListItemRenderer(4)
    }
}
