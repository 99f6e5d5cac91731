/*
 * Builds the sign-in screen as one scrolling column whose tab row switches between password login,
 * code login and registration. Every input lives in remembered state objects that the text fields
 * write. Two LoginSubmitAction instances, one per page, hold those states from the first
 * composition and serve as the submit buttons' click handlers. The code buttons instead launch a
 * one-off task per tap in the screen's coroutine scope, and each page's countdown drives both its
 * button label and a relaunching effect. Login and registration keep separate states, so switching
 * pages keeps what was typed on each.
 */
package app.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab as TabItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.api.UserProfile
import app.theme.AppColors
import kotlinx.coroutines.launch

/**
 * The login gate: password login, e-mail code login and registration. The checks and the calls are
 * LoginSubmitAction's; this screen holds the states it reads and shows its messages.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun LoginScreen(onLoggedIn: (UserProfile) -> Unit) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // 0 is the login page and 1 is registration; the login mode then picks between the two login
    // forms.
    val page = remember { mutableIntStateOf(0) }
    // Login: the mode ("password" or "code"), the account, the error, the password, the loading
    // flag, the e-mail and the code of code login.
    val mode = remember { mutableStateOf<Any?>("password") }
    // Typed as Any? because LoginSubmitAction takes them that way; Field and Message cast the
    // values back to String, so only strings may be stored here.
    val account = remember { mutableStateOf<Any?>("") }
    val error = remember { mutableStateOf<Any?>("") }
    val password = remember { mutableStateOf<Any?>("") }
    // Compared with != true rather than read as a Boolean, so both false and null count as idle.
    val loading = remember { mutableStateOf<Any?>(false) }
    val email = remember { mutableStateOf<Any?>("") }
    val code = remember { mutableStateOf<Any?>("") }
    // Plain Int and String, unlike the states above, because they are passed only to countdownTick
    // and LoadInputTask.
    val countdown = remember { mutableStateOf(0) }
    val sent = remember { mutableStateOf("") }
    // Registration, in the order LoginSubmitAction's second constructor takes them.
    val regEmail = remember { mutableStateOf<Any?>("") }
    val regMessage = remember { mutableStateOf<Any?>("") }
    val regPhone = remember { mutableStateOf<Any?>("") }
    val regPassword = remember { mutableStateOf<Any?>("") }
    val regCode = remember { mutableStateOf<Any?>("") }
    val regBusy = remember { mutableStateOf<Any?>(false) }
    val regSending = remember { mutableStateOf(false) }
    val regCountdown = remember { mutableStateOf(0) }
    // Keyed on the value, so each change cancels the running effect and starts countdownTick again
    // with the new number.
    LaunchedEffect(countdown.value) { countdownTick(countdown) }
    LaunchedEffect(regCountdown.value) { countdownTick(regCountdown) }
    // Remembered so that one instance, holding these exact state objects, serves every
    // recomposition; it is the login button's onClick, so each tap invokes it.
    val login = remember {
        LoginSubmitAction(scope, mode, account, error, password, loading, onLoggedIn as Function1<*, *>, email, code)
    }
    val register = remember {
        // The lambda handed in sends the user back to the login page with the login error cleared.
        LoginSubmitAction(scope, regEmail, regMessage, regPhone, regPassword, regCode, context, { page.intValue = 0; error.value = "" }, regBusy)
    }

    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(if (page.intValue == 0) "登录" else "注册", style = MaterialTheme.typography.headlineSmall, color = AppColors.textPrimary)
        // Maps page and mode to a tab: registration is tab 2, otherwise password mode is 0 and
        // code mode is 1. For example, page 0 with mode "code" selects tab 1.
        val selected = if (page.intValue == 1) 2 else if (mode.value == "password") 0 else 1
        PrimaryTabRow(selectedTabIndex = selected) {
            // Tabs 0 and 1 set both the login page and its mode, while tab 2 sets only the page,
            // so leaving registration through a login tab also picks that tab's mode; every tap
            // clears the login error.
            listOf("密码登录", "验证码登录", "注册").forEachIndexed { i, label ->
                TabItem(selected = selected == i, onClick = {
                    if (i < 2) { page.intValue = 0; mode.value = if (i == 0) "password" else "code" } else page.intValue = 1
                    error.value = ""
                }, text = { Text(label) })
            }
        }
        if (page.intValue == 0) {
            if (mode.value == "password") {
                Field(account, LambdaHolderChips.accountHint)
                Field(password, LambdaHolderChips.passwordHint, secret = true)
            } else {
                Field(email, LambdaHolderChips.emailHint, KeyboardType.Email)
                Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                    // weight(1f) gives the code field the width the send button leaves in the row.
                    Field(code, LambdaHolderChips.codeHint, KeyboardType.Number, Modifier.weight(1f))
                    // Enabled only when no countdown is running and no request is loading.
                    TextButton(
                        onClick = {
                            loading.value = true
                            scope.launch {
                                // loading was set true before this coroutine started, so this
                                // button and the login button are both disabled by the next frame.
                                // The casts require these states to hold a String, a Boolean and a
                                // String.
                                LoadInputTask(email as MutableState<String>, loading as MutableState<Boolean>, countdown, sent, error as MutableState<String>).run()
                            }
                        },
                        enabled = countdown.value == 0 && loading.value != true,
                    ) { Text(if (countdown.value > 0) "${countdown.value} 秒" else "发送验证码") }
                }
                // sent is shown only when non-empty, in the secondary colour rather than the error
                // colour.
                if (sent.value.isNotEmpty()) Text(sent.value, color = AppColors.textSecondary)
            }
            Message(error)
            Button(login, Modifier.fillMaxWidth(), enabled = loading.value != true) { Text(if (loading.value == true) "登录中…" else "登录") }
        } else {
            Field(regEmail, FormFieldRenderer.variant12, KeyboardType.Email)
            Field(regPhone, FormFieldRenderer.variant22, KeyboardType.Phone)
            Field(regPassword, FormFieldRenderer.variant23, secret = true)
            Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                Field(regCode, FormFieldRenderer.variant19, KeyboardType.Number, Modifier.weight(1f))
                // Registration has its own sending flag and countdown, so its send button runs
                // independently of the login page's.
                TextButton(
                    onClick = { scope.launch { SendCodeAction(regSending, regEmail as MutableState<String>, regCountdown, context) } },
                    enabled = regCountdown.value == 0 && !regSending.value,
                ) { Text(if (regCountdown.value > 0) "${regCountdown.value} 秒" else "发送验证码") }
            }
            Message(regMessage)
            // regBusy is read the same way as loading: only the value true disables the button.
            Button(register, Modifier.fillMaxWidth(), enabled = regBusy.value != true) { Text(if (regBusy.value == true) "注册中…" else "注册") }
        }
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun Field(
    state: MutableState<Any?>,
    hint: Any,
    keyboard: KeyboardType = KeyboardType.Text,
    modifier: Modifier = Modifier.fillMaxWidth(),
    secret: Boolean = false,
) = OutlinedTextField(
    value = state.value as String,
    onValueChange = { state.value = it },
    modifier = modifier,
    placeholder = hint as @Composable () -> Unit,
    singleLine = true,
    visualTransformation = if (secret) PasswordVisualTransformation() else VisualTransformation.None,
    keyboardOptions = KeyboardOptions(keyboardType = if (secret) KeyboardType.Password else keyboard),
)

/**
 * Draws the state's text in the danger colour; an empty string draws nothing, so clearing the
 * state hides the message.
 */
@Composable
private fun Message(state: MutableState<Any?>) {
    val text = state.value as String
    if (text.isNotEmpty()) Text(text, color = AppColors.danger)
}
