/*
 * Gives Java callers static entry points to the account form's field and buttons, each taking the
 * caller's Composer and drawing the matching composable through drawWith. The changed and default
 * arguments are accepted and passed along, but no drawing path reads them. Values are adapted on
 * the way: a null field value becomes an empty string, and the callbacks are wrapped so that
 * whatever they return is dropped.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The account forms' field and buttons in the form their compiled callers (AccountBindingContent,
 * OrderDialogContent) draw them: with the caller's Composer. Those name them also as AccountSettingsKt.
 */
object SettingsWidgets {
    /** A field under its label (LabeledText); a null value shows empty. */
    @JvmStatic
    fun LabeledInput(value: String?, onChange: (String) -> Any?, label: String, isPassword: Boolean, composer: Composer, changed: Int, default: Int) =
        drawWith(composer) { LabeledText(value.orEmpty(), { onChange(it) }, label, isPassword) }

    /** The form's submit button; a danger one (确认注销) in the danger colour. */
    @JvmStatic
    fun PrimaryButton(label: String, danger: Boolean, onClick: () -> Any?, composer: Composer, changed: Int, default: Int) =
        drawWith(composer) { SubmitButton(label, danger) { onClick() } }

    /** The small button beside a field (FieldButton). */
    @JvmStatic
    fun smallButton(label: String, onClick: () -> Any?, composer: Composer, changed: Int) = drawWith(composer) { FieldButton(label) { onClick() } }

    /**
     * Lowercase twin of LabeledInput, forwarding every argument unchanged, so both names draw the
     * same field.
     */
    @JvmStatic
    fun textField(value: String?, onChange: (String) -> Any?, label: String, isPassword: Boolean, composer: Composer, changed: Int, default: Int) =
        LabeledInput(value, onChange, label, isPassword, composer, changed, default)

    /**
     * Lowercase twin of PrimaryButton, forwarding every argument unchanged.
     */
    @JvmStatic
    fun submitButton(label: String, danger: Boolean, onClick: () -> Any?, composer: Composer, changed: Int, default: Int) =
        PrimaryButton(label, danger, onClick, composer, changed, default)
}

/** What Kotlin callers reach as AccountSettingsKt (Java's AccountSettingsKt is AccountSettings.kt's functions). */
typealias AccountSettingsKt = SettingsWidgets

/** Draws content with a caller's Composer, for the callers that pass theirs explicitly. */
@Suppress("UNCHECKED_CAST")
internal fun drawWith(composer: Composer, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(composer, 0)
