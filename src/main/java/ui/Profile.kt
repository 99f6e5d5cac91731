package ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.OnboardingFetch
import app.util.ListUtils

fun showToast(context: Context, text: String) = ListUtils.showToast(context, text)

/** After the employment type is saved: its picker closes and the onboarding state (employment among it) loads again. */
suspend fun loadProfile(expanded: MutableState<Any?>, onboarding: MutableState<Any?>) {
    expanded.value = false
    onboarding.value = OnboardingFetch.fetch()
}
