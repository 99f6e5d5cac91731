package app.ui.theme

/** The app's palette under the names app.ui.theme's callers import: the object and single colours. */
typealias AppColors = app.theme.AppColors

val BorderColor get() = AppColors.BorderColor
val CardBackground get() = AppColors.CardBackground
val GradientStart get() = AppColors.GradientStart
val GradientEnd get() = AppColors.GradientEnd
val OnGradient get() = AppColors.OnGradient
val TextPrimary get() = AppColors.TextPrimary
val TextSecondary get() = AppColors.TextSecondary
