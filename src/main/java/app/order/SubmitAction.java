/*
 * Handles a submit click in one of two modes. Id 0 reads the text in schoolState and the picked
 * image bytes. If either is missing it shows a short Toast and stops; otherwise it passes the
 * bytes, the context and its holders to EducationUploadTaskKt.EducationUploadTask through
 * Y1.w_2.r. Id 1 does no checks and passes a new PlaceOrderCoroutine, built from its strings,
 * year, callback and holders, to Y1.w_2.r.
 */
package app.order;

import android.content.Context;
import android.widget.Toast;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class SubmitAction implements Function0 {
    public final int $r8$classId;
    public final Context context;
    public final MutableState imageBytes;
    /**
     * A MutableState for id 0 and a Function1 for id 1. schoolName, studentCode and year likewise
     * hold MutableState values for id 0, but a String, a String and an Integer for id 1.
     */
    public final Object onComplete;
    public final Object schoolName;
    public final MutableState schoolState;
    public final MutableState screenshot;
    public final Object studentCode;
    public final CoroutineScope scope;
    public final MutableState uploading;
    public final Object year;

    /**
     * For id 0 the last four holders go into Object fields and are cast back to MutableState
     * inside the upload lambda.
     */
    public SubmitAction(Context context, CoroutineScope scope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8) {
        this.$r8$classId = 0;
        this.context = context;
        this.scope = scope;
        this.imageBytes = mutableState;
        this.schoolState = mutableState2;
        this.screenshot = mutableState3;
        this.uploading = mutableState4;
        this.schoolName = mutableState5;
        this.studentCode = mutableState6;
        this.year = mutableState7;
        this.onComplete = mutableState8;
    }

    public SubmitAction(CoroutineScope scope, String str, String str2, Integer num, Context context, Function1 function1, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.$r8$classId = 1;
        this.scope = scope;
        this.schoolName = str;
        this.studentCode = str2;
        this.year = num;
        this.context = context;
        this.onComplete = function1;
        this.imageBytes = mutableState;
        this.schoolState = mutableState2;
        this.screenshot = mutableState3;
        this.uploading = mutableState4;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Read before the switch. Id 0 checks its text, and id 1 forwards the holder to
        // PlaceOrderCoroutine.
        MutableState mutableState = this.schoolState;
        switch (this.$r8$classId) {
            case 0:
                // The array is read once here, so the upload lambda gets the bytes that were
                // present at click time.
                byte[] bArr = (byte[]) this.imageBytes.getValue();
                // A value that is empty or only whitespace, such as "  ", counts as blank. This
                // check runs first, so when both inputs are missing only the first Toast appears.
                boolean isBlank = StringsKt.isBlank((CharSequence) mutableState.getValue());
                Context context = this.context;
                if (isBlank) {
                    Toast.makeText(context, "填学校名称", Toast.LENGTH_SHORT).show();
                    return Unit.INSTANCE;
                }
                // A null array means no image is available. An empty array is not null and passes
                // this check.
                if (bArr == null) {
                    Toast.makeText(context, "选学信网截图", Toast.LENGTH_SHORT).show();
                    return Unit.INSTANCE;
                }
                Y1.w_2.r(this.scope, null, 0, (Function2) (s, c) -> EducationUploadTaskKt.EducationUploadTask(bArr, context, this.screenshot, this.uploading, mutableState, (MutableState) this.schoolName, (MutableState) this.studentCode, (MutableState) this.year, (MutableState) this.onComplete, (Continuation) c), 3);
                return Unit.INSTANCE;
            default:
                // Id 1 and any id other than 0 skip all input checks. The last argument to
                // PlaceOrderCoroutine is null.
                Y1.w_2.r(this.scope, null, 0, new PlaceOrderCoroutine((String) this.schoolName, (String) this.studentCode, (Integer) this.year, this.context, (Function1) this.onComplete, this.imageBytes, mutableState, this.screenshot, this.uploading, null), 3);
                return Unit.INSTANCE;
        }
    }
}
