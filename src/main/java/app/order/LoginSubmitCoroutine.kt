/*
 * Logs in with the phone and password held in Compose state by running ApiClient.login on the IO
 * dispatcher. It then clears the loading flag and either hands a built UserProfile to onResult or
 * writes a failure message into errorMessage.
 */
package app.order

import app.api.ApiClient
import app.api.UserProfile
import app.ui.buildUserProfile
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 登录提交协程：在 IO 线程登录，结束后关闭加载状态；成功时回调用户资料，失败时写入错误提示。
 */
class LoginSubmitCoroutine(
    private val onResult: (UserProfile) -> Unit,
    private val phoneInput: MutableState<String>,
    private val passwordInput: MutableState<String>,
    private val isLoading: MutableState<Boolean>,
    private val errorMessage: MutableState<String>
) {
    suspend fun run() {
        val loginResult = withContext(Dispatchers.IO) {
            ApiClient.login(phoneInput.value, passwordInput.value)
        }
        // The flag is cleared before branching, so it drops whether login returned a result or
        // null.
        isLoading.value = false
        if (loginResult != null) {
            // phoneInput is read again after the suspension, so its value at this moment goes into
            // the profile.
            onResult(buildUserProfile(loginResult, phoneInput.value))
        } else {
            errorMessage.value = "邮箱、手机号或密码不对，或者网络不通"
        }
    }
}
