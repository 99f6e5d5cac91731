package app.order;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Four shared lambdas created at class load, with bodies from PlayerProfile, ListItemRenderer and
 * PromptInputAction. Their keys must stay distinct.
 */
public abstract class ColorStyles {
    public static final ComposableLambdaImpl colorA;
    public static final ComposableLambdaImpl colorB;
    public static final ComposableLambdaImpl colorC;
    public static final ComposableLambdaImpl colorD;
    static {
        colorA = new ComposableLambdaImpl(-635603341, false, PlayerProfile.COLOR_A);
        colorB = new ComposableLambdaImpl(201579000, false, PlayerProfile.COLOR_B);
        colorC = new ComposableLambdaImpl(-162075236, false, ListItemRenderer.spacerTop);
        colorD = new ComposableLambdaImpl(896660659, false, PromptInputAction.PROMPT_23);
    }
}
