package app.order

import android.content.Context
import android.widget.Toast
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.api.DisputeSubmitter
import app.api.Order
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

/** 绑定邮箱 (kind 0): verifyEmailCoroutine with the form's states, busy first. */
class EmailBindRequest(
    private val scope: CoroutineScope,
    private val busy: MutableState<Any?>,
    private val email: MutableState<Any?>,
    private val code: MutableState<Any?>,
    private val context: Context,
    @JvmField val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        scope.launch {
            verifyEmailCoroutine(busy as MutableState<String>, email as MutableState<String>, code as MutableState<String>, context)
        }
    }
}

/** The dispute form's 提交申诉 (kind 0): hands the chosen reason and the detail to onSubmit. */
class ComplaintSubmit(
    private val onSubmit: (Any?, Any?) -> Any?,
    private val reason: MutableState<Any?>,
    private val detail: MutableState<Any?>,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onSubmit(reason.value, detail.value)
    }
}

/** 提交等级 (入驻资质): UploadScreenshotTask with the picked screenshot, the game, server and level typed; busy first. */
class SubmitLevelAction(
    private val context: Context,
    private val scope: CoroutineScope,
    private val shot: MutableState<ByteArray?>,
    private val game: MutableState<String>,
    private val server: MutableState<String>,
    private val busy: MutableState<String>,
    private val level: MutableState<String>,
    private val closed: MutableState<Boolean>,
    private val onboarding: MutableState<Boolean>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val bytes = shot.value ?: return Toast.makeText(context, "选择游戏截图", Toast.LENGTH_SHORT).show()
        scope.launch {
            UploadScreenshotTask(bytes, context, busy, game, server, level, shot as MutableState<Any?>, closed as MutableState<Int>, onboarding).run()
        }
    }
}

/**
 * 提交申诉: a dispute about order with the chosen reason and the detail, both needed, sent once
 * at a time (busy); the answer shows in host's snackbar. A filed dispute closes the form (shown) and
 * goes to onDone.
 */
suspend fun SubmitAppealLambda(
    repository: Order,
    reason: String,
    desc: String,
    scope: CoroutineScope,
    toastSink: SnackbarHostState,
    stateA: MutableState<Any?>,
    onDone: (Any?) -> Unit,
    stateB: MutableState<Any?>,
) {
    val missing = if (reason.isBlank()) "请选择申诉原因" else if (desc.isBlank()) "请写明申诉经过" else null
    if (missing != null) return OrderScreens.showSnackbar(scope, toastSink, missing)
    if (stateA.value == true) return
    stateA.value = true
    val (ok, message) = DisputeSubmitter(reason, desc.trim(), repository.id).submit()
    stateA.value = false
    OrderScreens.showSnackbar(scope, toastSink, message.ifBlank { if (ok) "申诉已提交" else "提交失败" })
    if (ok) {
        stateB.value = false
        onDone(repository)
    }
}
