/*
 * Draws the captured title through I.Y0_2.b with AppColors.textGray and the value of a.a_2.L(12),
 * unless the Composer is allowed to skip. Both ids run identical code, so the id only tells
 * instances apart.
 */
package app.order;

import androidx.compose.runtime.Composer;
import app.theme.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    /**
     * The two branches of invoke are copies of each other. Editing one leaves the other unchanged.
     */
    public final int $r8$classId;
    public final String title;

    public ComposeContentLambda(String str, int i) {
        this.$r8$classId = i;
        this.title = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips only when the low two bits of the second argument equal 2 and getSkipping
                // is true. For example, 6 & 3 = 2 allows a skip, while 3 & 3 = 3 always draws.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    long fontSize = a.a_2.L(12);
                    long color = AppColors.textGray;
                    I.Y0_2.b(this.title, null, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    break;
                } else {
                    // The skip path calls only skipToGroupEnd and emits no text call.
                    composer.skipToGroupEnd();
                    break;
                }
            // Covers id 1 and every other id that is not 0.
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    long fontSize2 = a.a_2.L(12);
                    long color2 = AppColors.textGray;
                    I.Y0_2.b(this.title, null, color2, fontSize2, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131058);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
