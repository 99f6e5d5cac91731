/*
 * Builds two shared ComposableLambdaImpl instances at class load, wrapping FormFieldRenderer
 * variants 6 and 7 with fixed keys and tracking off.
 */
package app.order;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class LambdaHolderSheet {
    public static final ComposableLambdaImpl messageHint;
    public static final ComposableLambdaImpl orderNoHint;

    static {
        FormFieldRenderer variant6 = FormFieldRenderer.variant6;
        messageHint = new ComposableLambdaImpl(-685698353, false, variant6);
        FormFieldRenderer variant7 = FormFieldRenderer.variant7;
        orderNoHint = new ComposableLambdaImpl(2141789029, false, variant7);
    }
}
