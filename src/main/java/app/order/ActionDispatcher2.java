/*
 * Re-invokes one of four label-and-detail composables with the label, detail and flags stored in
 * this object whenever Compose calls it back with a composer. The constructor sets every field and
 * invoke only reads them, so an instance always renders the same target with the same arguments.
 */
package app.order;

import app.boosterprofile.AmountUtils;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.AccountSettingsKt;

// Recomposes one of several label/detail composables, selected by the variant.
public final class ActionDispatcher2 implements Function2 {
   public final int variant;
   public final String label;
   public final String detail;
   public final int flags;

   /**
    * Parameters arrive as label, flags, variant, detail, which is not the field order, so call
    * sites must pass them positionally in exactly this sequence.
    */
   public ActionDispatcher2(String label, int flags, int variant, String detail) {
      this.variant = variant;
      this.label = label;
      this.detail = detail;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      int variant = this.variant;
      Composer composer = (Composer)composerObj;
      ((Integer)changedObj).intValue();
      // Variants 0, 1 and 2 each pick one target; any other value, negative ones included, reaches
      // LabeledText.
      switch(variant) {
         case 0: {
            // OR-ing 1 sets the lowest changed bit, which under the Compose changed-flags
            // convention forces the callee to run instead of skipping; for example, stored flags 6
            // become 7 before updateChangedFlags adjusts them.
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            AccountSettingsKt.showHeadline(this.label, this.detail, composer, changed);
            return Unit.INSTANCE;
         }
         case 1: {
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            AmountUtils.showAmount(this.label, this.detail, composer, changed);
            return Unit.INSTANCE;
         }
         case 2: {
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            Messages.RouteHelper(this.label, this.detail, composer, changed);
            return Unit.INSTANCE;
         }
         default: {
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            AccountSettingsKt.LabeledText(this.label, this.detail, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}
