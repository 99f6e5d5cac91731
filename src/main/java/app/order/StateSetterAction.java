/*
 * Writes one fixed value into a shared MutableState each time it is invoked, with the value or
 * helper chosen by the variant. Most cases call setValue directly; variants 5 to 7 go through
 * AmountUtils helpers instead. Since the state is held by reference, every instance built on the
 * same state writes to it, and the last write made wins.
 */
package app.order;

import app.boosterprofile.AmountUtils;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

// Writes a fixed value into the state, selected by the variant.
public final class StateSetterAction implements Function0 {
   public final int variant;
   /**
    * Raw type, so each value below compiles; the caller must pair each variant with a state whose
    * readers expect that value's type, whether Boolean, Integer, String or null.
    */
   public final MutableState state;

   public StateSetterAction(int variant, MutableState state) {
      this.variant = variant;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      // Booleans for 0 to 4 and 8 to 11, Integer 0 or 1 for 12 and 13, empty strings or null for
      // 14 to 25, fixed words from 26 on.
      switch(this.variant) {
         case 0:
            this.state.setValue(true);
            return Unit.INSTANCE;
         case 1:
            this.state.setValue(true);
            return Unit.INSTANCE;
         case 2:
            this.state.setValue(true);
            return Unit.INSTANCE;
         case 3:
            this.state.setValue(true);
            return Unit.INSTANCE;
         case 4:
            this.state.setValue(true);
            return Unit.INSTANCE;
         case 5:
            // Cases 5 to 7 hand the state to AmountUtils instead of writing it here; case 6 passes
            // the number 3 as the first argument.
            AmountUtils.setFlag(this.state, true);
            return Unit.INSTANCE;
         case 6:
            AmountUtils.setMode(3, this.state);
            return Unit.INSTANCE;
         case 7:
            AmountUtils.setVisible(this.state, true);
            return Unit.INSTANCE;
         case 8:
            this.state.setValue(true);
            return Unit.INSTANCE;
         case 9:
            this.state.setValue(false);
            return Unit.INSTANCE;
         case 10:
            this.state.setValue(true);
            return Unit.INSTANCE;
         case 11:
            this.state.setValue(false);
            return Unit.INSTANCE;
         case 12:
            // Boxed to Integer explicitly, since setValue on the raw state takes an Object.
            Integer zero = 0;
            this.state.setValue(zero);
            return Unit.INSTANCE;
         case 13:
            Integer one = 1;
            this.state.setValue(one);
            return Unit.INSTANCE;
         case 14:
            this.state.setValue("");
            return Unit.INSTANCE;
         case 15:
            this.state.setValue("");
            return Unit.INSTANCE;
         case 16:
            this.state.setValue("");
            return Unit.INSTANCE;
         case 17:
            this.state.setValue("");
            return Unit.INSTANCE;
         case 18:
            this.state.setValue((Object)null);
            return Unit.INSTANCE;
         case 19:
            this.state.setValue((Object)null);
            return Unit.INSTANCE;
         case 20:
            this.state.setValue("");
            return Unit.INSTANCE;
         case 21:
            this.state.setValue("");
            return Unit.INSTANCE;
         case 22:
            this.state.setValue("");
            return Unit.INSTANCE;
         case 23:
            this.state.setValue("");
            return Unit.INSTANCE;
         case 24:
            this.state.setValue("");
            return Unit.INSTANCE;
         case 25:
            this.state.setValue("");
            return Unit.INSTANCE;
         case 26:
            this.state.setValue("subscribe");
            return Unit.INSTANCE;
         case 27:
            this.state.setValue("member");
            return Unit.INSTANCE;
         case 28:
            this.state.setValue("referral");
            return Unit.INSTANCE;
         // Any variant outside 0 to 28, negative values included, writes the fourth of these fixed
         // words.
         default:
            this.state.setValue("faq");
            return Unit.INSTANCE;
      }
   }
}
