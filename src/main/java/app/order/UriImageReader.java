/*
 * Handles a picked image Uri by reading the whole stream into bytes. A non-empty array leads to an
 * upload job being handed to Y1.w_2.r, and anything else leads to a failure toast. Branch 0
 * uploads through StartScreenshotUploaderKt and any other branch through
 * CompleteScreenshotUploaderKt, each with the same order, bytes, states and context. A null Uri
 * does nothing.
 */
package app.order;

import android.content.Context;
import android.net.Uri;
import app.api.Order;
import app.ui.SubmitHelper;

import java.io.InputStream;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class UriImageReader implements Function1 {
    public final int branch;
    public final CoroutineScope scope;
    public final Context context;
    public final Order order;
    public final MutableState uploadStatus;
    public final MutableState uploaded;

    public UriImageReader(int branch, MutableState uploadStatus, MutableState uploaded, CoroutineScope scope, Context context, Order order) {
        this.branch = branch;
        this.scope = scope;
        this.context = context;
        this.order = order;
        this.uploadStatus = uploadStatus;
        this.uploaded = uploaded;
    }

    // Reads all bytes of the picked image; a read failure yields a failure result instead of throwing.
    private static Object readImage(Context context, Uri uri) {
        Object result;
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            // openInputStream can return null. That case yields null, which invoke treats like a
            // failed read.
            if (inputStream == null) {
                result = null;
            } else {
                Throwable cause = null;
                try {
                    // The bytes come from a.a_2.T. Any throwable is recorded as cause and rethrown
                    // so that X1.i_2.h in the finally block receives it, and the outer catch then
                    // turns it into a Result failure.
                    result = a.a_2.T(inputStream);
                } catch (Throwable e) {
                    cause = e;
                    throw e;
                } finally {
                    X1.i_2.h(inputStream, cause);
                }
            }
        } catch (Throwable e) {
            // ResultKt.createFailure wraps the throwable in a kotlin.Result.Failure, which invoke
            // detects with instanceof.
            result = ResultKt.createFailure(e);
        }
        return result;
    }

    @Override
    public final Object invoke(Object obj) {
        switch(this.branch) {
            case 0: {
                Context context = this.context;
                Uri uri = (Uri) obj;
                // A null Uri returns Unit without a toast or upload.
                if (uri != null) {
                    Object result = readImage(context, uri);
                    // A failure becomes null, so a null or a zero-length array both reach the
                    // toast below.
                    byte[] bytes = (byte[]) (result instanceof kotlin.Result.Failure ? null : result);
                    if (bytes != null && bytes.length != 0) {
                        // The lambda captures the local bytes and context. uploadStatus comes
                        // before context and uploaded after it in the uploader's arguments.
                        Y1.w_2.r(this.scope, null, 0, (Function2) (s, c) -> StartScreenshotUploaderKt.uploadStartScreenshot(this.order, bytes, this.uploadStatus, context, this.uploaded, (Continuation) c), 3);
                    } else {
                        // The toast says reading the image failed.
                        SubmitHelper.showToast(context, "读取图片失败");
                    }
                }

                return Unit.INSTANCE;
            }
            default: {
                Context context = this.context;
                Uri uri = (Uri) obj;
                if (uri != null) {
                    Object result = readImage(context, uri);
                    byte[] bytes = (byte[]) (result instanceof kotlin.Result.Failure ? null : result);
                    if (bytes != null && bytes.length != 0) {
                        // Same as branch 0 except that the completion-screenshot uploader is used.
                        Y1.w_2.r(this.scope, null, 0, (Function2) (s, c) -> CompleteScreenshotUploaderKt.uploadCompleteScreenshot(this.order, bytes, this.uploadStatus, context, this.uploaded, (Continuation) c), 3);
                    } else {
                        SubmitHelper.showToast(context, "读取图片失败");
                    }
                }

                return Unit.INSTANCE;
            }
        }
    }
}
