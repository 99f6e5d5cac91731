/*
 * Wraps another zero-argument function and, when invoked, calls it once and returns Unit. The
 * variant is stored, but every case and the default make the same call, so any int, including
 * values above 28 or below 0, gives the same result.
 */
package app.order;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

// Runs the wrapped action; every variant behaves the same.
public final class DelegatingAction implements Function0 {
   /**
    * Any int is accepted; values with no matching case fall to the default branch, which acts the
    * same as the others.
    */
   public final int variant;
   /**
    * Called on each invoke; nothing checks it for null, so a null delegate throws
    * NullPointerException at invoke time rather than in the constructor.
    */
   public final Function0 delegate;

   /**
    * Takes the delegate first and the variant second, the reverse of the field declaration order.
    */
   public DelegatingAction(Function0 delegate, int variant) {
      this.variant = variant;
      this.delegate = delegate;
   }

   @Override
   public final Object invoke() {
      // The delegate's own return value is discarded and Unit is returned in its place; an
      // exception thrown by the delegate propagates out before any return.
      switch(this.variant) {
         case 0:
            this.delegate.invoke();
            return Unit.INSTANCE;
         case 1:
            this.delegate.invoke();
            return Unit.INSTANCE;
         case 2:
            this.delegate.invoke();
            return Unit.INSTANCE;
         case 3:
            this.delegate.invoke();
            return Unit.INSTANCE;
         case 4:
            this.delegate.invoke();
            return Unit.INSTANCE;
         case 5:
            this.delegate.invoke();
            return Unit.INSTANCE;
         case 6:
            this.delegate.invoke();
            return Unit.INSTANCE;
         case 7:
            this.delegate.invoke();
            return Unit.INSTANCE;
         case 8:
            this.delegate.invoke();
            return Unit.INSTANCE;
         case 9:
            this.delegate.invoke();
            return Unit.INSTANCE;
         case 10:
            this.delegate.invoke();
            return Unit.INSTANCE;
         case 11:
            this.delegate.invoke();
            return Unit.INSTANCE;
         case 12:
            this.delegate.invoke();
            return Unit.INSTANCE;
         case 13:
            this.delegate.invoke();
            return Unit.INSTANCE;
         case 14:
            this.delegate.invoke();
            return Unit.INSTANCE;
         case 15:
            this.delegate.invoke();
            return Unit.INSTANCE;
         case 16:
            this.delegate.invoke();
            return Unit.INSTANCE;
         case 17:
            this.delegate.invoke();
            return Unit.INSTANCE;
         case 18:
            this.delegate.invoke();
            return Unit.INSTANCE;
         case 19:
            this.delegate.invoke();
            return Unit.INSTANCE;
         case 20:
            this.delegate.invoke();
            return Unit.INSTANCE;
         case 21:
            this.delegate.invoke();
            return Unit.INSTANCE;
         case 22:
            this.delegate.invoke();
            return Unit.INSTANCE;
         case 23:
            this.delegate.invoke();
            return Unit.INSTANCE;
         case 24:
            this.delegate.invoke();
            return Unit.INSTANCE;
         case 25:
            this.delegate.invoke();
            return Unit.INSTANCE;
         case 26:
            this.delegate.invoke();
            return Unit.INSTANCE;
         case 27:
            this.delegate.invoke();
            return Unit.INSTANCE;
         case 28:
            this.delegate.invoke();
            return Unit.INSTANCE;
         // Reached for any variant other than 0 through 28, with the same single delegate call.
         default:
            this.delegate.invoke();
            return Unit.INSTANCE;
      }
   }
}
