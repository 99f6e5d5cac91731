/*
 * The aliases are getters with no backing field. Each one therefore returns the canonical constant
 * it names, and changing that one constant recolours every alias. Every hex literal is ARGB, and
 * each one here starts with FF, fully opaque. Only hint and textGray are stored values rather than
 * getters.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's one light palette: dark text on light surfaces, white on the deep primary, the indigo
 * accent and the gradients. Callers name one colour in several ways (`accent` and `Accent`;
 * `textPrimary`, `primaryText` and `TitleText`), so each colour is written once and its other names
 * hand on to it; a camelCase name whose PascalCase twin would share its JVM getter gets a JvmName of
 * its own. The `AppColors` of app.order and theme, theme.Palette and the single colours of theme all
 * hand on to this object.
 */
object AppColors {
    // Deep indigo: primary buttons, selected chips, headers and own chat bubbles; also title text.
    val Primary = Color(0xFF1F2A5C)
    /**
     * Worked case: Java calls AppColors.INSTANCE.primary() for this name, while Primary keeps
     * getPrimary().
     */
    @get:JvmName("primary") val primary get() = Primary
    /**
     * BannerEnd has no camelCase twin, so its getter keeps the default getBannerEnd.
     */
    val BannerEnd get() = Primary

    val GradientStart = Color(0xFF5566DD)
    @get:JvmName("gradientStart") val gradientStart get() = GradientStart
    val PrimaryVariant get() = GradientStart
    val GradientEnd = Color(0xFF6A4BD1)
    @get:JvmName("gradientEnd") val gradientEnd get() = GradientEnd

    // Light indigo: badges and the selected row behind dark or accent text.
    val primaryLight = Color(0xFFD0D6F7)
    val SelectedItemBackground get() = primaryLight

    // The accent: actions, links, prices, progress.
    val Accent = Color(0xFF3D4FD0)
    @get:JvmName("accent") val accent get() = Accent
    /**
     * link, glow and priceText have no PascalCase twin, so they keep their default getters without
     * a JvmName.
     */
    val link get() = Accent
    val glow get() = Accent
    val Price get() = Accent
    val priceText get() = Accent
    val ButtonEnabled get() = Accent
    val AccentLight = Color(0xFFE6E9FC)
    @get:JvmName("accentLight") val accentLight get() = AccentLight
    val AccentDisabled = Color(0xFFA9B1E8)
    @get:JvmName("accentDisabled") val accentDisabled get() = AccentDisabled

    // Text and icons on the primary, the accent and the gradients.
    val OnPrimary = Color.White
    @get:JvmName("onPrimary") val onPrimary get() = OnPrimary
    val OnAccent get() = OnPrimary
    /**
     * OnAccent above would also compile to getOnAccent, so this twin gets its own JvmName; both
     * return OnPrimary directly.
     */
    @get:JvmName("onAccent") val onAccent get() = OnPrimary
    val onLink get() = OnPrimary
    val OnButton get() = OnPrimary
    val OnBanner get() = OnPrimary
    val OnGradient get() = OnPrimary
    val cardText get() = OnPrimary

    val background = Color(0xFFF5F6FA)

    // Inner surfaces: unselected chips, secondary buttons, rows inside a card.
    val Surface = Color(0xFFEFF1F5)
    @get:JvmName("surface") val surface get() = Surface
    val SurfaceVariant get() = Surface
    val ItemBackground get() = Surface
    val chipBackground get() = Surface
    val MutedBackground get() = Surface
    val buttonSecondary get() = Surface

    /**
     * Same value as OnPrimary but a separate constant, so cards and on-primary text can be
     * recoloured independently.
     */
    val Card = Color.White
    @get:JvmName("card") val card get() = Card
    val CardBackground get() = Card
    /**
     * cardBackground and CardBackground form one more twin pair, and both return Card.
     */
    @get:JvmName("cardBackground") val cardBackground get() = Card
    val BottomBar get() = Card

    val Border = Color(0xFFD3D8E0)
    @get:JvmName("border") val border get() = Border
    val BorderColor get() = Border
    val CardBorder get() = Border
    @get:JvmName("cardBorder") val cardBorder get() = Border
    val Divider get() = Border
    @get:JvmName("divider") val divider get() = Border

    val TextPrimary = Color(0xFF1C2230)
    @get:JvmName("textPrimary") val textPrimary get() = TextPrimary
    val primaryText get() = TextPrimary
    val TitleText get() = TextPrimary
    /**
     * titleText needs a JvmName because TitleText above would share getTitleText.
     */
    @get:JvmName("titleText") val titleText get() = TextPrimary
    val ButtonText get() = TextPrimary
    val BannerText get() = TextPrimary

    val TextBody = Color(0xFF394150)
    @get:JvmName("textBody") val textBody get() = TextBody

    val TextSecondary = Color(0xFF5A6272)
    @get:JvmName("textSecondary") val textSecondary get() = TextSecondary
    val SecondaryText get() = TextSecondary
    @get:JvmName("secondaryText") val secondaryText get() = TextSecondary
    val secondary get() = TextSecondary
    val notesText get() = TextSecondary

    // Muted text: times, meta lines, hints and placeholders, inactive stars.
    val TextMuted = Color(0xFF7F8797)
    @get:JvmName("textMuted") val textMuted get() = TextMuted
    val Muted get() = TextMuted
    @get:JvmName("muted") val muted get() = TextMuted
    val tertiary get() = TextMuted
    val metaText get() = TextMuted
    val TextHint get() = TextMuted
    /**
     * textHint is the twin of TextHint; both end at TextMuted.
     */
    @get:JvmName("textHint") val textHint get() = TextMuted
    val HintText get() = TextMuted

    // Java reads these as the packed long a Color is on the JVM.
    @JvmField val hint = TextMuted.value.toLong()
    /**
     * Holds the same bits as hint, under a second name.
     */
    @JvmField val textGray = TextMuted.value.toLong()

    /**
     * success, danger, pending and starActive have no PascalCase twin, so none of them needs a
     * JvmName.
     */
    val success = Color(0xFF1E8E4A)
    val Warning = Color(0xFFC2560C)
    @get:JvmName("warning") val warning get() = Warning
    val WarningText get() = Warning
    val danger = Color(0xFFC62828)
    val ErrorText get() = danger
    /**
     * pendingText is the only other name for this colour.
     */
    val pending = Color(0xFFA16207)
    val pendingText get() = pending
    val starActive = Color(0xFFF59E0B)
}
