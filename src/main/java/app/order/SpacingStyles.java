/*
 * Holds five shared ComposableLambdaImpl values, built once when the class loads. Four wrap
 * ListItemRenderer bodies, for the empty recharge item, records items, the empty consume item and
 * the bottom spacer. One wraps a PromptInputAction prompt. Each has its own fixed key and passes
 * false as the tracked flag.
 */
package app.order;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SpacingStyles {
    public static final ComposableLambdaImpl emptyRechargeItem;
    public static final ComposableLambdaImpl recordsItem;
    public static final ComposableLambdaImpl emptyConsumeItem;
    public static final ComposableLambdaImpl spacerBottom;
    public static final ComposableLambdaImpl customAmountHint;
    static {
        emptyRechargeItem = new ComposableLambdaImpl(-432808868, false, ListItemRenderer.emptyRechargeItem);
        recordsItem = new ComposableLambdaImpl(-1514781767, false, ListItemRenderer.recordsItem);
        emptyConsumeItem = new ComposableLambdaImpl(1677971795, false, ListItemRenderer.emptyConsumeItem);
        spacerBottom = new ComposableLambdaImpl(-229719238, false, ListItemRenderer.spacerBottom);
        customAmountHint = new ComposableLambdaImpl(-986971369, false, PromptInputAction.PROMPT_24);
    }
}
