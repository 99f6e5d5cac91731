/*
 * Replays one of four composables with three loosely typed values and a completion callback. Kind
 * 0 draws HomePartsKt.GameGrid, 1 draws AmountUtils.TextActionCard, 2 draws
 * DisputeScreensKt.InfoRow, and any other kind draws DisputeScreensKt.ReportScreen. Each path
 * casts first, second and third to the types its target expects, so a mismatch between kind and
 * stored values fails with ClassCastException only when invoke runs. Every path ORs 1 into
 * changedBits and passes the result through M.d_2.X.
 */
package app.order;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.api.Order;
import app.boosterprofile.AmountUtils;
import app.dispute.DisputeScreensKt;
import app.ui.AccountSettingsKt;
import app.ui.HomePartsKt;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;

// 多字段回调：GameGrid / InfoRow / ReportScreen 等，kind 区分变体
public final class MultiActionLambda implements Function2 {
    public final int kind;
    /**
     * Its meaning depends on kind: a List for 0, a String for 1, an ImageVector for 2 and an Order
     * otherwise.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function0 onDone;
    public final int changedBits;

    public MultiActionLambda(Object first, Object second, Object third, Function0 onDone, int changedBits, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.onDone = onDone;
        this.changedBits = changedBits;
    }

    /**
     * Fixes kind at 3, so invoke takes the default ReportScreen path. second and third are stored,
     * but that path reads only first and onDone. The argument order puts onDone second.
     */
    public MultiActionLambda(Order first, Function0 onDone, Function0 second, Function0 third, int changedBits) {
        this.first = first;
        this.onDone = onDone;
        this.second = second;
        this.third = third;
        this.changedBits = changedBits;
        this.kind = 3;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: { Composer composer = (Composer) composerArg;
            ((Integer) changedArg).intValue();
            int updated = M.d_2.X(this.changedBits | 1);
            HomePartsKt.GameGrid((List) this.first, (Map) this.second, (Function1) this.third, (Function0) this.onDone, composer, updated);
            return Unit.INSTANCE; }
            case 1: { Composer composer2 = (Composer) composerArg;
            ((Integer) changedArg).intValue();
            int updated = M.d_2.X(this.changedBits | 1);
            AmountUtils.TextActionCard((String) this.first, (String) this.second, (String) this.third, (Function0) this.onDone, composer2, updated);
            return Unit.INSTANCE; }
            case 2: { Composer composer3 = (Composer) composerArg;
            ((Integer) changedArg).intValue();
            int updated = M.d_2.X(this.changedBits | 1);
            DisputeScreensKt.InfoRow((ImageVector) this.first, (String) this.second, (Modifier) this.third, (Function0) this.onDone, composer3, updated);
            return Unit.INSTANCE; }
        default: Composer composer4 = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updatedBits = M.d_2.X(this.changedBits | 1);
        DisputeScreensKt.ReportScreen((Order) this.first, (Function0) this.onDone, composer4, updatedBits);
        return Unit.INSTANCE; }
    }
}
