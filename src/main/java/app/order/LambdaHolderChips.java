package app.order;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Four shared lambdas, each built once at class load. Each pairs its own number with a different
 * FormFieldRenderer variant.
 */
public abstract class LambdaHolderChips {
    public static final ComposableLambdaImpl chipLambda;
    public static final ComposableLambdaImpl tabLambda;
    public static final ComposableLambdaImpl badgeLambda;
    public static final ComposableLambdaImpl tooltipLambda;

    static {
        FormFieldRenderer variant8 = FormFieldRenderer.variant8;
        chipLambda = new ComposableLambdaImpl(331431379, false, variant8);
        FormFieldRenderer variant9 = FormFieldRenderer.variant9;
        tabLambda = new ComposableLambdaImpl(370347658, false, variant9);
        FormFieldRenderer variant10 = FormFieldRenderer.variant10;
        badgeLambda = new ComposableLambdaImpl(1575190748, false, variant10);
        FormFieldRenderer variant11 = FormFieldRenderer.variant11;
        tooltipLambda = new ComposableLambdaImpl(168254848, false, variant11);
    }
}
