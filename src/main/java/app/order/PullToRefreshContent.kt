/*
 * Returns a slot lambda for a box that draws the Material 3 pull-to-refresh indicator at top
 * center in the app's colors.
 */
package app.order

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppColors

/**
 * The indicator's state is created by rememberPullToRefreshState inside the slot, not passed in by
 * the caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun PullToRefreshContent(isRefreshing: Boolean): @Composable BoxScope.() -> Unit = {
    PullToRefreshDefaults.Indicator(
        state = rememberPullToRefreshState(),
        isRefreshing = isRefreshing,
        modifier = Modifier.align(Alignment.TopCenter),
        containerColor = AppColors.OnPrimary,
        color = AppColors.Primary,
    )
}
