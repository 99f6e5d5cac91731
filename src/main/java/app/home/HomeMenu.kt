package app.home

import androidx.compose.runtime.Composer
import app.boosterprofile.CheckoutScreens
import app.ui.drawWith

/** The "more services" menu: one row a service, its name over what it offers, opening it on a tap. */
object HomeMenu {
    /** A row (CheckoutScreens.LabeledActionRow), in the form its callers draw it: with their Composer. */
    @JvmStatic
    fun menuItem(title: String, subtitle: String, onClick: () -> Any?, composer: Composer, changed: Int) =
        drawWith(composer) { CheckoutScreens.LabeledActionRow(title, subtitle) { onClick() } }
}
