/*
 * Holds four shared ComposableLambdaImpl values, built once in the static initializer. Two wrap
 * PlayerProfile colour bodies, one wraps ListItemRenderer's top spacer and one wraps a
 * PromptInputAction prompt. Each has its own fixed key and passes false as the tracked flag.
 */
package app.order;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ColorStyles {
    public static final ComposableLambdaImpl topGap;
    public static final ComposableLambdaImpl divider;
    public static final ComposableLambdaImpl listTopGap;
    public static final ComposableLambdaImpl questionHint;
    static {
        topGap = new ComposableLambdaImpl(-635603341, false, PlayerProfile.COLOR_A);
        divider = new ComposableLambdaImpl(201579000, false, PlayerProfile.COLOR_B);
        listTopGap = new ComposableLambdaImpl(-162075236, false, ListItemRenderer.spacerTop);
        questionHint = new ComposableLambdaImpl(896660659, false, PromptInputAction.PROMPT_23);
    }
}
