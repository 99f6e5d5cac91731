/*
 * Composable body that draws OrderScreens.priceBreakdown for a captured Order and enabled flag.
 * The text shown comes from a MutableState that is read on every invocation. When the incoming
 * mask and the composer both allow it, the body is skipped and nothing is drawn.
 */
package app.order;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.api.Order;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentPanelLambda implements Function2 {
    public final MutableState textState;
    public final Order order;
    public final boolean enabled;

    public ContentPanelLambda(Order order, boolean bl, MutableState mutableState) {
        this.order = order;
        this.enabled = bl;
        this.textState = mutableState;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        // Example: mask 6 gives 6 & 3 = 2, so if the composer reports skipping, the group is
        // skipped to its end. Mask 7 gives 3, and the body always runs.
        if ((((Number)object2).intValue() & 3) == 2) {
            Composer composerImpl = (Composer)composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                Unit n = Unit.INSTANCE;
                return n;
            }
        }
        List<String> list = OrderScreens.orderStatuses;
        // Reading textState here, not in the constructor, means each pass draws the current
        // string.
        String string2 = (String)this.textState.getValue();
        OrderScreens.priceBreakdown(this.order, this.enabled, string2, composer, 8);
        return Unit.INSTANCE;
    }
}
