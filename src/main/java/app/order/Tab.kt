package app.order

/**
 * Represents a tab that includes a label and icon.
 *
 * @property label The display name of the tab.
 * @property icon The vector icon associated with the tab.
 */
data class Tab(
    val label: String,
    val icon: androidx.compose.ui.graphics.vector.ImageVector
)
