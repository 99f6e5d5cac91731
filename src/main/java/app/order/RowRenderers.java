/*
 * Holds five shared ComposableLambdaImpl singletons. Two wrap PlayerProfile variants 4 and 5, and
 * three wrap FormFieldRenderer cases 1 to 3. Each is built once at class load under its own fixed
 * key, with false as the second constructor argument.
 */
package app.order;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class RowRenderers {
    public static final ComposableLambdaImpl topGap = new ComposableLambdaImpl(-216746020, false, PlayerProfile.variant4);
    public static final ComposableLambdaImpl bottomGap = new ComposableLambdaImpl(711815379, false, PlayerProfile.variant5);
    public static final ComposableLambdaImpl taskTypeHint = new ComposableLambdaImpl(279430898, false, FormFieldRenderer.variant1);
    public static final ComposableLambdaImpl requirementHint = new ComposableLambdaImpl(-20493911, false, FormFieldRenderer.variant2);
    public static final ComposableLambdaImpl offeredPriceHint = new ComposableLambdaImpl(-588466134, false, FormFieldRenderer.variant3);
}
