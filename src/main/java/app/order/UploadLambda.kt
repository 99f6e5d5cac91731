/*
 * Backs three single-argument callbacks with one class. The public constructor used fixes kind and
 * what the untyped first, context and second slots hold, and invoke casts them back. Kind 0
 * toggles a setting through applySwitch. Kind 1 reads a picked file and passes its bytes to
 * uploadFile. Kind 2 submits text through submitText. In each case the suspend call runs in a
 * coroutine launched on the given scope.
 */
package app.order

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.api.ApiClient
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// One class backs three callbacks; kind picks which one runs.
internal class UploadLambda private constructor(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val first: Any?,
    private val context: Any?,
    private val second: Any?
) : (Any?) -> Unit {

    /**
     * Kind 0: first is a busy flag that suppresses repeat taps, and second is the result state
     * handed to applySwitch.
     */
    constructor(
        scope: CoroutineScope,
        first: MutableState<Boolean>,
        context: Context,
        second: MutableState<Boolean>
    ) : this(0, scope, first, context, second)

    /**
     * Kind 1: first is the uploading flag, and second receives the uploaded result.
     */
    constructor(
        context: Context,
        scope: CoroutineScope,
        first: MutableState<Boolean>,
        second: MutableState<String?>
    ) : this(1, scope, first, context, second)

    /**
     * Kind 2 stores the client in first, the snackbar host in context and the target list in
     * second, so slot names do not describe their contents here.
     */
    constructor(
        host: SnackbarHostState,
        target: SnapshotStateList<Any?>,
        scope: CoroutineScope,
        client: ApiClient
    ) : this(2, scope, client, host, target)

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val selected = arg as Boolean
                val busy = first as MutableState<Boolean>
                // The busy flag is set before launching, so a second call before the coroutine
                // finishes is ignored; nothing in this method clears it.
                if (!busy.value) {
                    busy.value = true
                    val ctx = context as Context
                    val result = second as MutableState<Boolean>
                    scope.launch { applySwitch(selected, ctx, busy, result) }
                }
            }
            1 -> {
                val uri = arg as Uri?
                if (uri != null) {
                    val ctx = context as Context
                    val contentResolver = ctx.contentResolver
                    val lastPathSegment = uri.lastPathSegment
                    // Keeps the text after the last '/' of the last path segment, so a segment
                    // "docs/a.png" gives "a.png"; with no segment, the name falls back to
                    // upload.png.
                    val fileName = if (lastPathSegment != null) lastPathSegment.substringAfterLast('/') else "upload.png"
                    // Reads the whole file on the calling thread; an exception or a null stream
                    // yields null and leads to the failure toast.
                    val bytes = runCatching {
                        contentResolver.openInputStream(uri)?.use { it.readBytes() }
                    }.getOrNull()
                    // An empty file counts as a read failure and is never uploaded.
                    if (bytes != null && bytes.isNotEmpty()) {
                        val uploading = first as MutableState<Boolean>
                        val uploaded = second as MutableState<String?>
                        scope.launch { uploadFile(bytes, fileName, ctx, uploading, uploaded) }
                    } else {
                        Toast.makeText(ctx, "读取文件失败", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            else -> {
                val text = arg as String
                val client = first as ApiClient
                val host = context as SnackbarHostState
                val target = second as SnapshotStateList<Any?>
                // The same scope is also passed on to submitText.
                scope.launch { submitText(client, text, target, scope, host) }
            }
        }
    }
}
