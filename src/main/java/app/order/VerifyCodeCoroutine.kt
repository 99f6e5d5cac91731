/*
 * Runs the e-mail code login. The e-mail and code are read from their states, emailLogin runs on
 * the IO dispatcher, and the result goes either to onResult or to errorState.
 */
package app.order

import app.api.UserProfile
import app.api.emailLogin
import app.ui.buildUserProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** E-mail code login: logs in on the IO thread, then hands the profile on or shows the error. */
class VerifyCodeCoroutine(
    private val onResult: Function1<*, *>,
    private val emailState: M.g0_2<Any?>,
    private val codeState: M.g0_2<Any?>,
    private val loadingState: M.g0_2<Any?>,
    private val errorState: M.g0_2<Any?>,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        val email = emailState.value as String
        val (session, error) = withContext(Dispatchers.IO) { emailLogin(email, codeState.value as String) }
        // Cleared before either branch, so loading ends on success and on failure alike.
        loadingState.value = false
        if (session != null) (onResult as (UserProfile) -> Unit)(buildUserProfile(session, email))
        else errorState.value = error
    }
}
