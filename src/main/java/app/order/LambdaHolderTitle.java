/*
 * Creates two shared ComposableLambdaImpl instances at class load, each wrapping a PlayerProfile
 * variant with its own fixed key and tracking off.
 */
package app.order;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class LambdaHolderTitle {
    public static final ComposableLambdaImpl titleLambda;
    public static final ComposableLambdaImpl footerLambda;

    static {
        titleLambda = new ComposableLambdaImpl(280053509, false, PlayerProfile.variant6);
        footerLambda = new ComposableLambdaImpl(-1167308626, false, PlayerProfile.variant7);
    }
}
