package app.order

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.ContractSigner
import app.api.HttpHelper
import app.ui.loadAccountInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 提交输入的文本，成功后重新加载账户信息
suspend fun submitText(context: Context,
    loading: MutableState<Boolean>,
    textInput: MutableState<String>,
    refreshState: MutableState<AccountInfo?>,
    refreshFlag: MutableState<Boolean>) {
    loading.value = true
    val sid = HttpHelper.cookieManager
    // Leading and trailing whitespace is removed before the text is sent.
    val text = textInput.value.trim()
    val (ok, msg) = withContext(Dispatchers.IO) { ContractSigner(text).sign() }
    // Cleared before the toast and reload, so the account refresh runs without this flag.
    loading.value = false
    Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    // Account info reloads only on success; on failure only the message is shown.
    if (ok) loadAccountInfo(refreshState,  refreshFlag)
}
