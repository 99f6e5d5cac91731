/*
 * Checks a login or sign-up form held in shared state holders and, when every check passes, starts
 * the matching submission on the given CoroutineScope. Each constructor fixes switchIndex, and
 * invoke dispatches on it. Branch 0 handles password login or e-mail code login, chosen by the
 * value in emailState. Branch 1 handles sign-up. Checks run in a fixed order, and the first one
 * that fails writes a single message into a state holder and launches nothing. The same fields
 * hold different things under each constructor, so what a field means depends on switchIndex.
 */
package app.order

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.UserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoginSubmitAction : Function0<Unit> {
    /**
     * Set only by the constructors: 0 by the one taking a Function1 callback, 1 by the one taking
     * a Context. invoke never changes it.
     */
    val switchIndex: Int
    val scope: CoroutineScope
    val emailState: M.g0_2<Any?>
    val accountState: M.g0_2<Any?>
    val errorState: M.g0_2<Any?>
    val passwordState: M.g0_2<Any?>
    val loadingState: M.g0_2<Any?>
    val codeState: M.g0_2<Any?>
    /**
     * This holds an M.g0_2 (the verification code field) under switchIndex 0 and a Context under
     * switchIndex 1. Each branch of invoke casts it to the type its own constructor stored.
     */
    val contextOrCodeState: Any?
    val onSuccess: Function<*>

    /**
     * Builds the login action (switchIndex 0). onSuccess must be a Function1, because branch 0
     * casts it back and hands it to the login coroutines.
     */
    constructor(
        scope: CoroutineScope,
        emailState: M.g0_2<Any?>,
        accountState: M.g0_2<Any?>,
        errorState: M.g0_2<Any?>,
        passwordState: M.g0_2<Any?>,
        loadingState: M.g0_2<Any?>,
        onSuccess: Function1<*, *>,
        codeState: M.g0_2<Any?>,
        contextOrCodeState: M.g0_2<Any?>
    ) {
        this.switchIndex = 0
        this.scope = scope
        this.emailState = emailState
        this.accountState = accountState
        this.errorState = errorState
        this.passwordState = passwordState
        this.loadingState = loadingState
        this.onSuccess = onSuccess
        this.codeState = codeState
        this.contextOrCodeState = contextOrCodeState
    }

    /**
     * Builds the sign-up action (switchIndex 1). Here onSuccess is a Function0 and the Context
     * goes into contextOrCodeState, so branch 0 must never run on an instance made this way.
     */
    constructor(
        scope: CoroutineScope,
        emailState: M.g0_2<Any?>,
        accountState: M.g0_2<Any?>,
        errorState: M.g0_2<Any?>,
        passwordState: M.g0_2<Any?>,
        loadingState: M.g0_2<Any?>,
        context: Context,
        onSuccess: Function0<*>,
        codeState: M.g0_2<Any?>
    ) {
        this.switchIndex = 1
        this.scope = scope
        this.emailState = emailState
        this.accountState = accountState
        this.errorState = errorState
        this.passwordState = passwordState
        this.loadingState = loadingState
        this.contextOrCodeState = context
        this.onSuccess = onSuccess
        this.codeState = codeState
    }

    override fun invoke(): Unit {
        when (this.switchIndex) {
            0 -> {
                // "password" selects account/password login, anything else e-mail code login
                val passwordLogin = (this.emailState.value as String?) == "password"
                val onResult = this.onSuccess as Function1<*, *>
                if (passwordLogin) {
                    // The account value is cast with `as String`, so a null or non-String value
                    // throws here instead of producing an error message.
                    if (X1.h_2.h0(this.accountState.value as String)) {
                        this.errorState.value = "请输入邮箱或手机号"
                    } else {
                        // without "@" the account must contain at least 11 digits
                        if (!X1.h_2.X(this.accountState.value as String, "@", false)) {
                            val account = this.accountState.value as String
                            val sb = StringBuilder()
                            val length = account.length
                            // Only digits count, and every other character is skipped. For
                            // example, "+86 138 0013 8000" yields 13 digits and passes, while
                            // "12345" yields 5 and fails.
                            for (i in 0 until length) {
                                val ch = account[i]
                                if (Character.isDigit(ch)) {
                                    sb.append(ch)
                                }
                            }
                            val digits = sb.toString()
                            if (digits.length < 11) {
                                this.errorState.value = "请输入邮箱或 11 位手机号"
                                // This returns from invoke itself, so the password check below is
                                // skipped after this message.
                                return
                            }
                        }
                        // A 5-character password such as "12345" is rejected, and "123456" is
                        // accepted.
                        if ((this.passwordState.value as String).length < 6) {
                            this.errorState.value = "密码至少 6 位"
                        } else {
                            // The flag is set before the coroutine is launched. invoke itself
                            // never clears it, not even when the launch is the last step.
                            this.loadingState.value = true
                            this.scope.launch {
                                LoginSubmitCoroutine(onResult as (UserProfile) -> Unit, accountState as MutableState<String>, passwordState as MutableState<String>, loadingState as MutableState<Boolean>, errorState as MutableState<String>).run()
                            }
                        }
                    }
                } else {
                    // On the code path, codeState holds the e-mail text and emailState only
                    // carries the mode.
                    if (!X1.h_2.X(this.codeState.value as String, "@", false)) {
                        this.errorState.value = "请输入正确的邮箱"
                    } else {
                        // This cast holds only for instances from the first constructor, which
                        // stores an M.g0_2 here. An instance from the second constructor stores a
                        // Context and would throw.
                        val verificationCode = this.contextOrCodeState as M.g0_2<Any?>
                        if ((verificationCode.value as String).length < 4) {
                            this.errorState.value = "请输入邮件里的验证码"
                        } else {
                            this.loadingState.value = true
                            this.scope.launch {
                                VerifyCodeCoroutine(onResult, codeState, verificationCode, loadingState, errorState).run()
                            }
                        }
                    }
                }
            }
            else -> {
                // In this branch, accountState receives every error message, and the other fields
                // are read as form inputs. Only the first failing check writes its message.
                if (!X1.h_2.X(this.emailState.value as String, "@", false)) {
                    this.accountState.value = "请输入正确的邮箱"
                } else if ((this.errorState.value as String).length < 11) {
                    this.accountState.value = "请输入 11 位手机号"
                } else if ((this.passwordState.value as String).length < 6) {
                    this.accountState.value = "密码至少 6 位"
                } else if (X1.h_2.h0(this.loadingState.value as String)) {
                    this.accountState.value = "请输入邮箱验证码"
                } else {
                    // The argument order must match SignUpAction's parameters, since all states
                    // share the type M.g0_2.
                    this.scope.launch {
                        SignUpAction(contextOrCodeState as Context, onSuccess as () -> Unit, codeState as MutableState<Boolean>,
                            emailState as MutableState<String>, errorState as MutableState<String>, passwordState as MutableState<String>, loadingState as MutableState<String>, accountState as MutableState<String>)
                    }
                }
            }
        }
    }
}
