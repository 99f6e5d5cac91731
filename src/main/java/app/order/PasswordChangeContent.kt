/*
 * Renders one of two Compose forms through a single object that is invoked as a composable
 * function. Which constructor is called fixes mode, and the meaning of the shared states and of
 * extra depends on that mode. Mode 0 draws a password-change form with an email-code button. Mode
 * 1 draws a recharge card with preset amounts, a free amount field, and cancel and pay buttons.
 * Clicks are delegated to remembered handler objects that receive the same states, so the form and
 * the handlers read and write one shared set of values.
 */
package app.order

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.FieldButton
import app.ui.LabeledText
import app.ui.SubmitButton
import kotlinx.coroutines.CoroutineScope

/** 修改密码表单（mode 0）与充值卡片（mode 1） */
class PasswordChangeContent : Function2<Composer, Int, Unit> {
    /**
     * Set to 1 by the Activity constructor and to 0 by the busy constructor; content treats every
     * value other than 0 as the recharge card.
     */
    @JvmField val mode: Int
    /**
     * In mode 0 this holds the current password; in mode 1 it holds the chosen amount, shared by
     * the preset chips and the text field.
     */
    @JvmField val textState: MutableState<*>
    @JvmField val context: Context
    @JvmField val holder: CoroutineScope
    /**
     * Holds the busy state in mode 0 and the Activity in mode 1. content casts it according to
     * mode, so pairing the wrong value with a mode would throw ClassCastException.
     */
    @JvmField val extra: Any
    /**
     * In mode 0 the second, third and fourth states are the new password, its confirmation and the
     * email code, all read as String. In mode 1 thirdState is read as a Boolean processing flag,
     * and the other two are only passed to the handlers.
     */
    @JvmField val secondState: MutableState<*>
    @JvmField val thirdState: MutableState<*>
    @JvmField val fourthState: MutableState<*>

    constructor(
        textState: MutableState<*>, secondState: MutableState<*>, thirdState: MutableState<*>,
        fourthState: MutableState<*>, activity: Activity, context: Context, holder: CoroutineScope,
    ) {
        mode = 1
        this.textState = textState
        this.context = context
        this.holder = holder
        extra = activity
        this.secondState = secondState
        this.thirdState = thirdState
        this.fourthState = fourthState
    }

    constructor(
        context: Context, holder: CoroutineScope, textState: MutableState<*>, secondState: MutableState<*>,
        thirdState: MutableState<*>, fourthState: MutableState<*>, busy: MutableState<*>,
    ) {
        mode = 0
        this.holder = holder
        this.context = context
        this.textState = textState
        this.secondState = secondState
        this.thirdState = thirdState
        this.fourthState = fourthState
        extra = busy
    }

    /**
     * Each branch casts state values to String or Boolean, so the states must hold those types for
     * the chosen mode.
     */
    private val content: @Composable () -> Unit = {
        when (mode) {
            0 -> {
                val busy = extra as MutableState<*>
                // remember with no keys keeps the first setter for this call site, so it stays
                // bound to the state object it was given at that point.
                LabeledText(textState.value as String, remember { FieldSetter(0, textState) }, "当前密码", true)
                LabeledText(secondState.value as String, remember { FieldSetter(1, secondState) }, "新密码（至少 6 位）", true)
                LabeledText(thirdState.value as String, remember { FieldSetter(2, thirdState) }, "确认新密码", true)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) lets the code field take the width left over beside the send
                    // button.
                    Box(Modifier.weight(1f)) {
                        LabeledText(fourthState.value as String, remember { FieldSetter(3, fourthState) }, "邮箱验证码")
                    }
                    Spacer(Modifier.width(8.dp))
                    // busy works as a string tag. "pwdcode" marks a code send in progress, and
                    // "pwd" below marks a password submit.
                    val sendLabel = if (busy.value == "pwdcode") "发送中…" else "发验证码"
                    // Keyed only on context and holder, so a new handler is built when either
                    // changes, but not when the states change.
                    FieldButton(sendLabel, remember(context, holder) { SendCodeClick(holder, textState, context, busy, 0) })
                }
                val submitLabel = if (busy.value == "pwd") "提交中…" else "确认修改"
                val submit = remember(holder, context) {
                    SubmitPasswordClick(holder, busy, textState, secondState, thirdState, fourthState, context)
                }
                // The remembered handler is called from a fresh lambda, so SubmitButton receives a
                // plain function.
                SubmitButton(submitLabel) { submit() }
            }
            else -> {
                val activity = extra as Activity
                Column(
                    Modifier.fillMaxWidth().clip(RoundedCornerShape(20.dp))
                        .background(AppColors.cardBackground).padding(18.dp)
                ) {
                    Text("充值到余额", color = AppColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    Spacer(Modifier.height(10.dp))
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // A chip is highlighted when textState equals its string exactly. For
                        // example, typing "30" in the field also highlights the ￥30 chip.
                        for (option in listOf("10", "30", "50", "100")) {
                            Box(
                                Modifier.clip(RoundedCornerShape(14.dp))
                                    .background(if (textState.value == option) AppColors.accent else AppColors.surface)
                                    .clickable(onClick = remember(option) { AmountSelect(option, textState, 6) })
                                    .padding(horizontal = 14.dp, vertical = 7.dp)
                            ) {
                                Text(
                                    "￥$option",
                                    color = if (textState.value == option) AppColors.onAccent else AppColors.textSecondary,
                                    fontSize = 12.sp,
                                )
                            }
                        }
                    }
                    Spacer(Modifier.height(10.dp))
                    // Uses the same textState as the chips, so typing replaces a preset selection
                    // and picking a chip overwrites the typed text.
                    OutlinedTextField(
                        value = textState.value as String,
                        onValueChange = remember { TextChange(27, textState) },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = RechargeSingletons.amountPlaceholder,
                        singleLine = true,
                        shape = RoundedCornerShape(14.dp),
                    )
                    Spacer(Modifier.height(12.dp))
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        Box(
                            Modifier.weight(1f).height(44.dp).clip(RoundedCornerShape(12.dp))
                                .background(AppColors.surface)
                                .clickable(onClick = remember { CancelClick(22, secondState) }),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text("取消", color = AppColors.textSecondary, fontSize = 13.sp)
                        }
                        Box(
                            Modifier.weight(1f).height(44.dp).clip(RoundedCornerShape(12.dp))
                                .background(if (thirdState.value as Boolean) AppColors.accentDisabled else AppColors.accent)
                                .clickable(
                                    enabled = !(thirdState.value as Boolean),
                                    onClick = remember(context, holder, activity) {
                                        PayClick(textState, thirdState, secondState, fourthState, activity, context, holder)
                                    },
                                ),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                if (thirdState.value as Boolean) "处理中…" else "去支付",
                                color = AppColors.onAccent,
                                fontSize = 13.sp,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The composable lambda is stored as a value and cast to the (Composer, Int) shape, so that
     * invoke can pass the composer and change flags straight through.
     */
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override fun invoke(composer: Composer, changed: Int) {
        // 可组合 lambda 编译后即为 (Composer, Int) -> Unit
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
