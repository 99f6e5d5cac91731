/*
 * Holds two shared ComposableLambdaImpl singletons that run FormFieldRenderer cases 4 and 5, each
 * under its own fixed integer key.
 */
package app.order;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class FormRenderers {
    public static final ComposableLambdaImpl playerSearchHint = new ComposableLambdaImpl(-627350890, false, FormFieldRenderer.variant4);
    public static final ComposableLambdaImpl emailExampleHint = new ComposableLambdaImpl(-1612708468, false, FormFieldRenderer.variant5);
}
