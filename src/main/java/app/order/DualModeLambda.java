/*
 * Calls one of two row composables again with its captured arguments. Id 0 calls
 * FlowHelpers.uploadStatusRow with a Modifier, and id 1 calls SubmitHelper.UploadSlot with a
 * second string. The shared state field holds that Modifier or String, and each constructor fixes
 * the id, so the cast in invoke matches what was stored.
 */
package app.order;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.custom.FlowHelpers;
import app.ui.SubmitHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualModeLambda implements Function2 {
    public final int $r8$classId;
    public final int changed;
    public final boolean enabled;
    public final Function0 onClick;
    /**
     * A Modifier for id 0 and a String for id 1. invoke casts it according to the id.
     */
    public final Object state;
    public final String title;
    public final boolean visible;

    /**
     * Argument order here is title, enabled, visible, Modifier, callback, flags. The id-1
     * constructor takes the second string before the two booleans.
     */
    public DualModeLambda(String str, boolean z, boolean z2, Modifier modifier, Function0 function0, int i) {
        this.$r8$classId = 0;
        this.title = str;
        this.enabled = z;
        this.visible = z2;
        this.state = modifier;
        this.onClick = function0;
        this.changed = i;
    }

    public DualModeLambda(String str, String str2, boolean z, boolean z2, Function0 function0, int i) {
        this.$r8$classId = 1;
        this.title = str;
        this.state = str2;
        this.enabled = z;
        this.visible = z2;
        this.onClick = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Sets bit 0 of the captured flags before M.d_2.X. The second invoke argument is
                // unboxed but otherwise unused.
                int updateChangedFlags = M.d_2.X(this.changed | 1);
                String str = this.title;
                Object obj3 = this.state;
                FlowHelpers.uploadStatusRow(str, this.enabled, this.visible, (Modifier) obj3, this.onClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Every id other than 0 takes this branch, so state must be a String here or the cast
            // fails.
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = M.d_2.X(this.changed | 1);
                SubmitHelper.UploadSlot(this.title, (String) this.state, this.enabled, this.visible, this.onClick, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
