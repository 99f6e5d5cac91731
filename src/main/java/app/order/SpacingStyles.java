package app.order;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Five shared lambdas created at class load: four bodies from ListItemRenderer and one from
 * PromptInputAction. Their keys must stay distinct.
 */
public abstract class SpacingStyles {
    public static final ComposableLambdaImpl spacingA;
    public static final ComposableLambdaImpl spacingB;
    public static final ComposableLambdaImpl spacingC;
    public static final ComposableLambdaImpl spacingD;
    public static final ComposableLambdaImpl spacingE;
    static {
        spacingA = new ComposableLambdaImpl(-432808868, false, ListItemRenderer.emptyRechargeItem);
        spacingB = new ComposableLambdaImpl(-1514781767, false, ListItemRenderer.recordsItem);
        spacingC = new ComposableLambdaImpl(1677971795, false, ListItemRenderer.emptyConsumeItem);
        spacingD = new ComposableLambdaImpl(-229719238, false, ListItemRenderer.spacerBottom);
        spacingE = new ComposableLambdaImpl(-986971369, false, PromptInputAction.PROMPT_24);
    }
}
