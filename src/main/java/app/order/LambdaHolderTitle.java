package app.order;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Both fields are built once at class load and shared by every reader.
 */
public abstract class LambdaHolderTitle {
    public static final ComposableLambdaImpl titleLambda;
    public static final ComposableLambdaImpl footerLambda;

    static {
        Object variant6 = PlayerProfile.variant6;
        titleLambda = new ComposableLambdaImpl(280053509, false, variant6);
        Object variant7 = PlayerProfile.variant7;
        footerLambda = new ComposableLambdaImpl(-1167308626, false, variant7);
    }
}
