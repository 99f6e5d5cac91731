/*
 * Acts as a no-argument click callback whose behavior is chosen by the integer kind, casting
 * target and source to whatever that branch expects. Kinds 0, 1, 3 and the fallback branch pass an
 * entity id to an (Int?) -> Unit callback. Kinds 4 and 5 store a selection in a MutableState,
 * kinds 2 and 6 copy text to the clipboard and confirm with a toast, kind 7 submits text, kind 8
 * shows a snackbar and kind 9 runs a pair's action or a fallback. A kind paired with arguments of
 * the wrong types fails with a ClassCastException only when invoked.
 */
package app.order

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.api.GiftPlayer
import app.api.GiftProductItem
import app.api.HotPlayer
import app.api.OrderQueryResult
import app.api.PeiwanPlayer
import app.api.PlayerReferral
import app.api.PublicDispute
import app.api.UserProfile
import kotlinx.coroutines.CoroutineScope

/**
 * Any kind outside 0 to 9 falls through to the PeiwanPlayer branch.
 */
class ActionDispatcher3(val target: Any?, val kind: Int, val source: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Runs the action carried by the pair, or the fallback action when there is none
            9 -> { val p = target as Pair<*, *>?; ((if (p != null && p.second != null) p.second else source) as () -> Unit)() }
            8 -> OrderScreens.showSnackbar(target as CoroutineScope, source as SnackbarHostState, "已经提交了，等顾客点确认")
            // The text is trimmed before the callback runs and the field is cleared only after it
            // returns, so "  abc " submits "abc".
            7 -> { val s = source as MutableState<String>; val q = s.value.trim(); (target as (String) -> Unit)(q); s.value = "" }
            6 -> { val c = target as Context; val clip = c.getSystemService("clipboard") as ClipboardManager; clip.setPrimaryClip(ClipData.newPlainText("phone", (source as UserProfile).phone)); Toast.makeText(c, "手机号已复制", Toast.LENGTH_SHORT).show() }
            5 -> (source as MutableState<GiftProductItem>).value = target as GiftProductItem
            4 -> (source as MutableState<GiftPlayer>).value = target as GiftPlayer
            3 -> { val g = target as (Int?) -> Unit; (source as OrderQueryResult).let { g(it.id) } }
            2 -> { val c = target as Context; val clip = c.getSystemService("clipboard") as ClipboardManager; clip.setPrimaryClip(ClipData.newPlainText("invite", (source as PlayerReferral).link)); Toast.makeText(c, "邀请链接已复制", Toast.LENGTH_SHORT).show() }
            1 -> { val h = target as (Int?) -> Unit; (source as PublicDispute).let { h(it.id) } }
            0 -> { val l = target as (Int?) -> Unit; (source as HotPlayer).let { l(it.id) } }
            else -> { val k = target as (Int?) -> Unit; (source as PeiwanPlayer).let { k(it.id) } }
        }
    }
}
