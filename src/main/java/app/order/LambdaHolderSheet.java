package app.order;

/**
 * Two shared lambdas, each created once when this class is first loaded.
 */
public abstract class LambdaHolderSheet {
    public static final U.a_2 sheetLambda;
    public static final U.a_2 bannerLambda;

    static {
        FormFieldRenderer variant6 = FormFieldRenderer.variant6;
        sheetLambda = new U.a_2(-685698353, variant6, false);
        FormFieldRenderer variant7 = FormFieldRenderer.variant7;
        bannerLambda = new U.a_2(2141789029, variant7, false);
    }
}
