/*
 * Holds five ComposableLambdaImpl singletons created once at class load. The first four run
 * PlayerProfile variants 0 to 3, and the fifth runs FormFieldRenderer case 0. Each singleton has
 * its own fixed key and is shared by every caller.
 */
package app.order;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class PageRenderers {
    public static final ComposableLambdaImpl pageRendererOne = new ComposableLambdaImpl(-1623241727, false, PlayerProfile.variant0);
    public static final ComposableLambdaImpl pageRendererTwo = new ComposableLambdaImpl(1339172024, false, PlayerProfile.variant1);
    public static final ComposableLambdaImpl pageRendererThree = new ComposableLambdaImpl(665812315, false, PlayerProfile.variant2);
    public static final ComposableLambdaImpl pageRendererFour = new ComposableLambdaImpl(757670546, false, PlayerProfile.variant3);
    public static final ComposableLambdaImpl pageRendererFive = new ComposableLambdaImpl(-1951820005, false, FormFieldRenderer.variant0);
}
