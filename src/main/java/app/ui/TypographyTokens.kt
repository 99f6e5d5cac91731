package app.ui

/** The type scale under the name app.ui's callers import. */
typealias TypographyTokens = app.text.TypographyTokens
