/*
 * Validates an identity form held in Compose states. When every check passes, it hands Y1.w_2.r
 * the captured scope and a lambda that runs PaymentSubmitTask. The checks run in a fixed order (a
 * test on the name through X1.h_2.h0, then ID length, image and agreement), and only the first
 * failure shows a toast; the checks after it are not made.
 */
package app.order;

import android.content.Context;
import android.widget.Toast;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class IdentityVerifyAction implements Function0 {
    public final MutableState imageState;
    public final Context context;
    public final CoroutineScope scope;
    public final MutableState nameState;
    public final MutableState idState;
    public final MutableState agreedState;
    public final MutableState stateG;
    public final MutableState stateH;
    public final MutableState stateI;
    public final MutableState genderState;
    public final MutableState seatState;

    public IdentityVerifyAction(Context context, CoroutineScope scope, MutableState imageState, MutableState nameState, MutableState idState, MutableState agreedState, MutableState stateG, MutableState stateH, MutableState stateI, MutableState genderState, MutableState seatState) {
        this.context = context;
        this.scope = scope;
        this.imageState = imageState;
        this.nameState = nameState;
        this.idState = idState;
        this.agreedState = agreedState;
        this.stateG = stateG;
        this.stateH = stateH;
        this.stateI = stateI;
        this.genderState = genderState;
        this.seatState = seatState;
    }

    @Override
    public final Object invoke() {
        // The image is read once here, before the checks, and this same array is both null-checked
        // and captured for PaymentSubmitTask.
        byte[] image = (byte[]) this.imageState.getValue();
        MutableState nameState = this.nameState;
        if (X1.h_2.h0((String) nameState.getValue())) {
            Toast.makeText(this.context, "请填姓名", Toast.LENGTH_SHORT).show();
        } else {
            MutableState idState = this.idState;
            // The ID must be exactly 18 characters: 17 or 19 both fail, and its content is not
            // otherwise checked.
            if (((String) idState.getValue()).length() != 18) {
                Toast.makeText(this.context, "身份证号应为 18 位", Toast.LENGTH_SHORT).show();
            } else if (image == null) {
                Toast.makeText(this.context, "请选择证件照", Toast.LENGTH_SHORT).show();
            } else if (!(Boolean) this.agreedState.getValue()) {
                Toast.makeText(this.context, "请先勾选同意", Toast.LENGTH_SHORT).show();
            } else {
                // The task receives nameState and idState themselves, not their current strings,
                // along with five other states, the context and the image.
                Y1.w_2.r(this.scope, null, 0, (Function2) (s, c) -> PaymentSubmitTaskKt.PaymentSubmitTask(image, this.context, this.stateG, nameState, idState, this.stateH, this.stateI, this.genderState, this.seatState, (Continuation) c), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
