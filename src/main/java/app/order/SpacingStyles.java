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
        spacingA = new ComposableLambdaImpl(-432808868, ListItemRenderer.emptyRechargeItem, false);
        spacingB = new ComposableLambdaImpl(-1514781767, ListItemRenderer.recordsItem, false);
        spacingC = new ComposableLambdaImpl(1677971795, ListItemRenderer.emptyConsumeItem, false);
        spacingD = new ComposableLambdaImpl(-229719238, ListItemRenderer.spacerBottom, false);
        spacingE = new ComposableLambdaImpl(-986971369, PromptInputAction.PROMPT_24, false);
    }
}
