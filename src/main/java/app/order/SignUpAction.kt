/*
 * Sends the registration fields on the IO dispatcher while busy is true. On success it shows a
 * toast and calls onBack. On failure it puts the message, or a default text if blank, into
 * message.
 */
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
    busy: MutableState<Boolean>,
    email: MutableState<String>,
    phone: MutableState<String>,
    password: MutableState<String>,
    code: MutableState<String>,
    message: MutableState<String>
) {
    busy.value = true
    val (success, msg) = withContext(Dispatchers.IO) { RegisterRequest(email.value, phone.value, password.value, code.value) }
    busy.value = false
    if (success) { Toast.makeText(context, "注册成功，请登录", Toast.LENGTH_SHORT).show(); onBack() }
    else message.value = msg.ifBlank { "注册失败" }
}
