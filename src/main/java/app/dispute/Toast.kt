package app.dispute

import android.content.Context
import app.util.ListUtils

fun showToast(context: Context, text: String) = ListUtils.showToast(context, text)
