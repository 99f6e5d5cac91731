package A2

/** The app's palette under the name ListItemRenderer imports. */
typealias AppColors = app.theme.AppColors
