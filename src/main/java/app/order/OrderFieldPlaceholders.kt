/*
 * Exposes three of PromptInputAction's prompts as composable lambdas, so each can be passed
 * directly as a text field's placeholder.
 */
package app.order

import androidx.compose.runtime.Composable

/** The order form's field hints, PromptInputAction's texts for the description, the game account and its password. */
object OrderFieldPlaceholders {
    val description = PromptInputAction.PROMPT_3 as @Composable () -> Unit
    val account = PromptInputAction.PROMPT_4 as @Composable () -> Unit
    val password = PromptInputAction.PROMPT_5 as @Composable () -> Unit
}
