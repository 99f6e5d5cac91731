package app.order

/** The app's palette for the app.order files that name AppColors without an import. */
typealias AppColors = app.theme.AppColors
