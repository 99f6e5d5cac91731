/*
 * Both overloads sign a contract with the trimmed text on the IO dispatcher. The first toggles
 * loading, toasts the reply and reloads account info only on success.
 */
package app.order

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.ContractSigner
import app.api.ApiClient
import app.api.HttpHelper
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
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
    // The text is read and trimmed before the IO call, so later edits to the field do not change
    // what is signed.
    val text = textInput.value.trim()
    val (ok, msg) = withContext(Dispatchers.IO) { ContractSigner(text).sign() }
    loading.value = false
    Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    if (ok) loadAccountInfo(refreshState,  refreshFlag)
}

/**
 * The contract's signature as typed (UploadLambda kind 2): the answer shows in host's snackbar, and a
 * signed contract adds the signature to target.
 */
suspend fun submitText(client: ApiClient, text: String, target: SnapshotStateList<Any?>, scope: CoroutineScope, host: SnackbarHostState) {
    val (ok, msg) = withContext(Dispatchers.IO) { ContractSigner(text.trim()).sign() }
    if (ok) target.add(text.trim())
    // The snackbar runs in its own coroutine in scope, so this returns without waiting for it to
    // close.
    scope.launch { host.showSnackbar(msg) }
}
