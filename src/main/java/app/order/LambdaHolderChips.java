package app.order;

/**
 * Four shared lambdas, each built once at class load. Each pairs its own number with a different
 * FormFieldRenderer variant.
 */
public abstract class LambdaHolderChips {
    public static final U.a_2 chipLambda;
    public static final U.a_2 tabLambda;
    public static final U.a_2 badgeLambda;
    public static final U.a_2 tooltipLambda;

    static {
        FormFieldRenderer variant8 = FormFieldRenderer.variant8;
        chipLambda = new U.a_2(331431379, variant8, false);
        FormFieldRenderer variant9 = FormFieldRenderer.variant9;
        tabLambda = new U.a_2(370347658, variant9, false);
        FormFieldRenderer variant10 = FormFieldRenderer.variant10;
        badgeLambda = new U.a_2(1575190748, variant10, false);
        FormFieldRenderer variant11 = FormFieldRenderer.variant11;
        tooltipLambda = new U.a_2(168254848, variant11, false);
    }
}
