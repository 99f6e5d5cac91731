package app.order

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The password form's field setters (kinds 0 to 3: 当前密码, 新密码, 确认新密码, 邮箱验证码): each keeps what is typed. */
class FieldSetter(@JvmField val kind: Int, private val state: MutableState<*>) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: String) {
        (state as MutableState<String>).value = text
    }
}

/** 确认修改: PasswordChangeAction with the form's states, busy first. */
class SubmitPasswordClick(
    private val scope: CoroutineScope,
    private val busy: MutableState<*>,
    private val current: MutableState<*>,
    private val new: MutableState<*>,
    private val confirm: MutableState<*>,
    private val code: MutableState<*>,
    private val context: Context,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        scope.launch {
            PasswordChangeAction(
                busy as MutableState<String>, current as MutableState<String>, new as MutableState<String>,
                confirm as MutableState<String>, code as MutableState<String>, context,
            )
        }
    }
}
