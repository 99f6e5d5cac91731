package ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.util.ListUtils

fun showToast(context: Context, text: String) = ListUtils.showToast(context, text)

suspend fun loadProfile(expanded: MutableState<Any?>, onboarding: MutableState<Any?>) = app.ui.loadProfile(expanded, onboarding)
