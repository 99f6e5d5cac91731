/*
 * Holds four shared ComposableLambdaImpl instances, built once in the static initializer when the
 * class loads. Each wraps a different FormFieldRenderer variant (8 to 11) as its body, with its
 * own fixed key and tracking turned off by the false argument.
 */
package app.order;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class LambdaHolderChips {
    public static final ComposableLambdaImpl accountHint;
    public static final ComposableLambdaImpl passwordHint;
    public static final ComposableLambdaImpl emailHint;
    public static final ComposableLambdaImpl codeHint;

    static {
        FormFieldRenderer variant8 = FormFieldRenderer.variant8;
        accountHint = new ComposableLambdaImpl(331431379, false, variant8);
        FormFieldRenderer variant9 = FormFieldRenderer.variant9;
        passwordHint = new ComposableLambdaImpl(370347658, false, variant9);
        FormFieldRenderer variant10 = FormFieldRenderer.variant10;
        emailHint = new ComposableLambdaImpl(1575190748, false, variant10);
        FormFieldRenderer variant11 = FormFieldRenderer.variant11;
        codeHint = new ComposableLambdaImpl(168254848, false, variant11);
    }
}
