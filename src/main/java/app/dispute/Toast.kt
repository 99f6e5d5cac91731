package app.dispute

import android.content.Context
import app.util.ListUtils

fun showToast(context: Context, text: String) = ListUtils.showToast(context, text)

@JvmName("showToastOn")
fun Context.showToast(text: String) = showToast(this, text)
