package app.custom

/** The app's palette under the name app.custom's callers import. */
typealias AppColors = app.theme.AppColors
