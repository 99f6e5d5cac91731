package app.order

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.RegisterCodeSender
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SendCodeAction(
    sendingCode: MutableState<Boolean>,
    email: MutableState<String>,
    countdown: MutableState<Int>,
    context: Context
) {
    sendingCode.value = true
    val (ok, msg) = withContext(Dispatchers.IO) { RegisterCodeSender(email.value).send() }
    sendingCode.value = false
    // A blank message falls back to a fixed success or failure text.
    Toast.makeText(context, msg.ifBlank { if (ok) "已发送" else "发送失败" }, Toast.LENGTH_SHORT).show()
    // The 60 is set only on success; after a failure, countdown keeps its old value.
    if (ok) countdown.value = 60
}
