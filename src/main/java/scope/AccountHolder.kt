package scope

import kotlinx.coroutines.CoroutineScope

/**
 * The screen's coroutine scope under the name the click handlers take it by (the Java ones launch in
 * it); app.data.AccountHolder and app.boosterprofile.AccountHolder are this too.
 */
class AccountHolder(scope: CoroutineScope) : CoroutineScope by scope
