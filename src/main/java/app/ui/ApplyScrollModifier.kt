package app.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier

/** The modifier scrolling its content vertically with the given state. */
fun applyScrollModifier(m: Modifier, s: ScrollState): Modifier = m.verticalScroll(s)
