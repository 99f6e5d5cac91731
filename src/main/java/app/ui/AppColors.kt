package app.ui

/** The app's palette under the name app.ui's callers import. */
typealias AppColors = app.theme.AppColors
