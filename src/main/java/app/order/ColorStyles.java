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
        colorA = new ComposableLambdaImpl(-635603341, PlayerProfile.COLOR_A, false);
        colorB = new ComposableLambdaImpl(201579000, PlayerProfile.COLOR_B, false);
        colorC = new ComposableLambdaImpl(-162075236, ListItemRenderer.spacerTop, false);
        colorD = new ComposableLambdaImpl(896660659, PromptInputAction.PROMPT_23, false);
    }
}
