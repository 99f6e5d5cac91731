/*
 * Routes stored values to AmountUtils.showProfileItem for branch 0, or to
 * AccountSettingsKt.LabeledCounter for any other branch. The two Object fields are cast to the
 * types each call takes.
 */
package app.order;

import app.api.UserProfile;
import app.boosterprofile.AmountUtils;
import app.ui.AccountSettingsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ServiceActionWrapper implements Function2 {
    public final int branch;
    /**
     * orderId must be a UserProfile for branch 0 and a String otherwise. onCompleteAction must be
     * a Function0 for branch 0 and a Modifier otherwise, or invoke throws ClassCastException.
     */
    public final Object orderId;
    public final int flags;
    public final Object onCompleteAction;
    public final int index;

    public ServiceActionWrapper(Object orderId, int flags, Object onCompleteAction, int index, int branch) {
        this.branch = branch;
        this.orderId = orderId;
        this.flags = flags;
        this.onCompleteAction = onCompleteAction;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        ((Integer) intValue).intValue();
        // flags goes through untouched in both branches, while index has its low bit forced on,
        // e.g. 6 becomes 7.
        switch(this.branch) {
            case 0:
                AmountUtils.showProfileItem(
                        (UserProfile) this.orderId, this.flags, (Function0) this.onCompleteAction, (Composer) composer, M.d_2.X(this.index | 1)
                );
                return Unit.INSTANCE;
            default:
                AccountSettingsKt.LabeledCounter((String) this.orderId, this.flags, (Modifier) this.onCompleteAction, (Composer) composer, M.d_2.X(this.index | 1));
                return Unit.INSTANCE;
        }
    }
}
