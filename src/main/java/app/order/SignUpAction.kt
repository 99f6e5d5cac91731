package app.order

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.RegisterRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SignUpAction(
    context: Context,
    onBack: () -> Unit,
    phone: MutableState<Boolean>,
    wechat: MutableState<String>,
    password: MutableState<String>,
    confirm: MutableState<String>,
    wechat2: MutableState<String>,
    ok: MutableState<String>
) {
    // phone is the busy flag here; it is true only while the request runs.
    phone.value = true
    val (success, msg) = withContext(Dispatchers.IO) { RegisterRequest(wechat.value, password.value, confirm.value, wechat2.value) }
    phone.value = false
    // On success the screen closes through onBack. On failure it stays open and shows the message,
    // or a default text when the message is blank.
    if (success) { Toast.makeText(context, "注册成功，请登录", Toast.LENGTH_SHORT).show(); onBack() }
    else ok.value = msg.ifBlank { "注册失败" }
}
