/*
 * Re-exports the app.theme palette under the theme package in three forms. The first is an object
 * whose getters read the palette on every access. The second is a typealias to the palette itself,
 * and the third is a set of top-level getters for further colours.
 */
package theme

import app.theme.AppColors as Colors

/**
 * The app's palette (app.theme.AppColors) under the names that `theme` callers import. AppColors is an
 * object of its own, not an alias, because PromptInputAction.java reads textHint from it as a field: the
 * packed long a Color is on the JVM. Its other members hand on to the palette for the Kotlin callers.
 */
object AppColors {
    val Accent get() = Colors.Accent
    /**
     * Without JvmName this getter and Accent's would both compile to getAccent and clash on the
     * JVM; border below needs the same renaming.
     */
    @get:JvmName("accent") val accent get() = Colors.accent
    val Border get() = Colors.Border
    @get:JvmName("border") val border get() = Colors.border
    val ButtonText get() = Colors.ButtonText
    val ErrorText get() = Colors.ErrorText
    val HintText get() = Colors.HintText
    val WarningText get() = Colors.WarningText
    val warning get() = Colors.warning
    val cardBackground get() = Colors.cardBackground
    val cardBorder get() = Colors.cardBorder
    val surface get() = Colors.surface
    val metaText get() = Colors.metaText
    val notesText get() = Colors.notesText
    val onAccent get() = Colors.onAccent
    val pendingText get() = Colors.pendingText
    val priceText get() = Colors.priceText
    val textPrimary get() = Colors.textPrimary
    val textSecondary get() = Colors.textSecondary
    val titleText get() = Colors.titleText
    /**
     * Read once, when the object is first initialized, unlike the getters; toLong keeps the bits
     * of the unsigned packed value.
     */
    @JvmField val textHint = Colors.textHint.value.toLong()
}

/**
 * Palette names the palette object itself, so its members are the very same values.
 */
typealias Palette = Colors

/**
 * Top-level getters that read the palette on each access, for callers importing the names without
 * a qualifier.
 */
val Accent get() = Colors.Accent
val AccentDisabled get() = Colors.AccentDisabled
val CardBackground get() = Colors.CardBackground
val MutedBackground get() = Colors.MutedBackground
val OnAccent get() = Colors.OnAccent
val SecondaryText get() = Colors.SecondaryText
val TitleText get() = Colors.TitleText
