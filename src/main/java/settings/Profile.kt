package settings

import androidx.compose.runtime.MutableState

/** app.ui.loadProfile under the name the game level upload imports. */
suspend fun loadProfile(closed: MutableState<*>, onboarding: MutableState<*>) = app.ui.loadProfile(closed, onboarding)
