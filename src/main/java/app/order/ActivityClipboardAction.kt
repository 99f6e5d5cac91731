/*
 * Runs one of two actions picked by kind. Kind 0 toggles a flag on the hosting Activity through
 * AmountUtils, then reads the flag back into the Boolean state. Any other kind copies the link of
 * the ReferralState held in the state to the clipboard and shows a short toast.
 */
package app.order

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.ReferralState
import app.boosterprofile.AmountUtils

internal class ActivityClipboardAction(
    private val kind: Int,
    private val context: Context,
    private val stateHolder: MutableState<*>
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
              // Kind 0 does nothing when the context is not an Activity.
              val activity = context as? Activity
              if (activity != null) {
                  AmountUtils.toggleSecureFlag(activity)
                  @Suppress("UNCHECKED_CAST")
                  val toggled = AmountUtils.isSecureFlagSet(activity)
                  (stateHolder as androidx.compose.runtime.MutableState<Boolean>).value = toggled
              }
            }
            else -> {
              val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
              val state = stateHolder.value as ReferralState?
              clipboard.setPrimaryClip(ClipData.newPlainText("invite", state!!.link))
              Toast.makeText(context, "邀请链接已复制", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
