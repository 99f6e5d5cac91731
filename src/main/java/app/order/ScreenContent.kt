/*
 * Picks the one screen shown in the app's main content area, from many shared Compose states, for
 * a player or a customer. ScreenContent's invoke runs a single `when` whose order is the priority.
 * First come screens that callbacks opened, then the loading panel, then the tab body chosen by
 * selectedTab and isPlayer, with the profile as the fallback. Child screens get lambdas that write
 * to these states, and each write recomposes and lets the `when` choose again. Opened gives every
 * callback screen a back that clears its state, so the next branch down shows, and isOpen defines
 * what counts as set.
 */
package app.order

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import app.api.DemoCatalog
import app.api.ItemKey
import app.api.Order
import app.api.PriceBook
import app.api.Session
import app.api.UserProfile
import app.boosterprofile.BoosterList
import app.boosterprofile.CheckoutScreens
import app.boosterprofile.LoadingPanel
import app.boosterprofile.MessageCenter
import app.boosterprofile.OrdersTab
import app.boosterprofile.PlayerMessagesTab
import app.boosterprofile.ProfileScreen
import app.dispute.CustomerOrderTab
import app.dispute.DisputeContent
import app.dispute.OrderHallTab
import app.dispute.ReportScreen
import app.ui.ApplyPlayerScreen
import app.ui.BindEmailScreen
import app.ui.CancelAccountScreen
import app.ui.CustomerHome
import app.ui.InviteScreen
import app.ui.MemberScreen
import app.ui.ContractScreen
import app.ui.DepositScreen
import app.ui.EditProfileScreen
import app.ui.FeedScreen
import app.ui.MyPricesScreen
import app.ui.NewsScreen
import app.ui.OnboardingScreen
import app.ui.PasswordScreen
import app.ui.SubscriptionScreen
import app.ui.WalletScreen
import app.ui.VerifyScreen
import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state of its own: every MutableState and the list and map are owned by the caller and
 * only read and written here. Each state is typed Any?, so its meaning rests on the cast in the
 * branch that reads it. A state read with `as Int` or `as Boolean` must hold a non-null value of
 * that type when reached, or the cast throws.
 */
internal class ScreenContent(
    private val isPlayer: Boolean,
    private val screenModel: UserProfile,
    private val controller: CoroutineScope,
    private val navigator: SnapshotStateMap<Any?, Any?>,
    private val context: Context,
    private val actions: SnapshotStateList<Any?>,
    private val onClose: () -> Unit,
    private val isLoading: MutableState<Any?>,
    private val uiState: MutableState<Any?>,
    private val selection: MutableState<Any?>,
    private val selectedTab: MutableState<Any?>,
    private val pageCount: MutableState<Any?>,
    private val items: MutableState<Any?>,
    private val secondaryItems: MutableState<Any?>,
    private val openedOrder: MutableState<Any?>,
    private val gateItem: MutableState<Any?>,
    private val workbenchOpen: MutableState<Any?>,
    private val servicePageOpen: MutableState<Any?>,
    private val isRefreshing: MutableState<Any?>,
    private val filters: MutableState<Any?>,
    private val progress: MutableState<Any?>,
    private val bannerItems: MutableState<Any?>,
    private val customerNoticesOpen: MutableState<Any?>,
    private val bannerSelection: MutableState<Any?>,
    private val playerNoticesOpen: MutableState<Any?>,
    private val titleState: MutableState<Any?>,
    private val stateA: MutableState<Any?>,
    private val stateB: MutableState<Any?>,
    private val stateC: MutableState<Any?>,
    private val stateD: MutableState<Any?>,
    private val stateE: MutableState<Any?>,
    private val stateF: MutableState<Any?>,
    private val stateG: MutableState<Any?>,
    private val stateH: MutableState<Any?>,
    private val stateL: MutableState<Any?>,
    private val stateM: MutableState<Any?>,
    private val stateN: MutableState<Any?>,
    private val stateO: MutableState<Any?>,
    private val stateP: MutableState<Any?>,
    private val stateQ: MutableState<Any?>,
    private val stateR: MutableState<Any?>,
    private val stateS: MutableState<Any?>,
    private val stateT: MutableState<Any?>,
    private val stateU: MutableState<Any?>,
    private val stateV: MutableState<Any?>,
    private val stateW: MutableState<Any?>,
    private val stateX: MutableState<Any?>,
    private val stateY: MutableState<Any?>,
    private val stateZ: MutableState<Any?>,
    private val stateA0: MutableState<Any?>,
    private val stateB0: MutableState<Any?>,
    private val stateC0: MutableState<Any?>,
) {
    // Runs on every recomposition. Since the `when` reads every state it checks, a write to any of
    // them re-runs it and may switch the branch.
    @Composable
    operator fun invoke(pad: PaddingValues) {
        // The caller's padding is applied once here, so each branch below is laid out inside it
        // and none pads itself.
        Box(Modifier.fillMaxSize().padding(pad)) {
            // Branch order is the priority, so when several states are set at once the earliest
            // wins. For example, if stateH (the order query) is open and its result sets
            // openedOrder, the detail shows because openedOrder is checked first. Its back clears
            // only openedOrder, so the query screen shows again. Any selectedTab value not matched
            // below, such as 4, reaches the else branch and the ProfileScreen.
            when {
                // The screens that the callbacks open come first (see Opened), each under the
                // state its callback sets.
                // An order's detail: the cards set openedOrder to the order's ItemKey (or an Order).
                openedOrder.isOpen -> Opened(openedOrder) { back -> OrderScreens.OrderDetail(openedOrder.value!!, isPlayer, back) }
                // 查询订单; the order found opens its detail above.
                stateH.isOpen -> Opened(stateH) { back -> CheckoutScreens.orderQueryScreen(back) { id -> openedOrder.value = ItemKey(id!!, "") } }
                // stateA must hold an Int when set. Callers such as CustomRequestsScreen and
                // HotPlayersScreen write their argument here, while a plain true would fail the
                // cast.
                stateA.isOpen -> Opened(stateA) { back -> CheckoutScreens.Cashier(stateA.value as Int, back) }
                // Opened from the ProfileScreen's ScreenActionLambda on stateD.
                stateD.isOpen -> Opened(stateD) { back -> CouponsScreen(back) }
                // Both extra callbacks call back() first, clearing servicePageOpen, then open the
                // next screen. The first passes its argument on to the stateA writer, which shows
                // the cashier. The second sets stateG, which shows CustomRequestsScreen. Going
                // back from either does not return to the service page, because its state is
                // already cleared.
                servicePageOpen.isOpen -> Opened(servicePageOpen) { back ->
                    ServicePage(stateB, back, { back(); StateSetterLambda(21, stateA)(it) }) { back(); stateG.value = true }
                }
                // Opened from the profile through stateS, as stateT is below.
                stateS.isOpen -> Opened(stateS) { back -> BindEmailScreen(onBack = back) }
                stateT.isOpen -> Opened(stateT) { back -> PasswordScreen(onBack = back) }
                // A cancelled account is logged out.
                stateV.isOpen -> Opened(stateV) { back -> CancelAccountScreen(onBack = back, onCancelled = onClose) }
                // A customer who becomes a player: progress gets the account's new summary.
                stateU.isOpen -> Opened(stateU) { back -> ApplyPlayerScreen(progress, onBack = back) }
                // stateB is also the customer's picked service (ServicePage); 入驻资质 sets it for a player.
                stateB.isOpen && isPlayer -> Opened(stateB) { back -> OnboardingScreen(onBack = back) }
                // 去补齐 on the hall's gate banner (OrderHallTab puts the first item it lists in gateItem):
                // the screen where that is done opens under its own state; the profile's items are 编辑资料's.
                gateItem.isOpen && isPlayer -> SideEffect {
                    // The cast needs gateItem to hold a String. Any item not in the map below
                    // falls back to stateA0. For example, "缴纳保证金" sets stateX, so DepositScreen
                    // shows on the next recomposition, while any other text opens
                    // EditProfileScreen. SideEffect draws nothing, so the box is empty for this
                    // one composition. A customer's gateItem skips this branch.
                    val item = gateItem.value as String
                    // StateResetAction kind 6: the item cleared, then its screen's state set.
                    StateResetAction(gateItem, mapOf("实名认证" to stateW, "缴纳保证金" to stateX, "签署接单协议" to stateY, "账户解冻" to stateQ).getOrElse(item) { stateA0 }, 6)()
                }
                // The fallback target of the gate mapping above, and also set by the profile's
                // StateSetterAction on stateA0.
                stateA0.isOpen -> Opened(stateA0) { back -> EditProfileScreen(screenModel, onBack = back) }
                stateX.isOpen -> Opened(stateX) { back -> DepositScreen(onBack = back) }
                stateY.isOpen -> Opened(stateY) { back -> ContractScreen(onBack = back) }
                // The screen receives the profile's phone taken from screenModel.
                stateW.isOpen -> Opened(stateW) { back -> VerifyScreen(screenModel.phone, onBack = back) }
                stateZ.isOpen -> Opened(stateZ) { back -> MyPricesScreen(onBack = back) }
                // stateC is the wallet for both roles. A player's is checked here, above
                // workbenchOpen, so a wallet opened from the Workbench callback shows above it,
                // and going back returns to the workbench.
                stateC.isOpen && isPlayer -> Opened(stateC) { back -> PlayerWalletScreen(back) }
                // Opened from the profile and from the hall and orders tabs. Its callback sets
                // stateC, which is matched earlier.
                workbenchOpen.isOpen -> Opened(workbenchOpen) { back -> Workbench(back) { stateC.value = true } }
                stateF.isOpen -> Opened(stateF) { back -> MemberScreen(onBack = back) }
                // The invite screen is told the role through isPlayer.
                stateE.isOpen -> Opened(stateE) { back -> InviteScreen(isPlayer, onBack = back) }
                stateN.isOpen -> Opened(stateN) { back -> SubscriptionScreen(onBack = back) }
                // A customer's wallet ranks below the member, invite and subscription screens,
                // unlike a player's.
                stateC.isOpen && !isPlayer -> Opened(stateC) { back -> WalletScreen(onBack = back) }
                stateO.isOpen -> Opened(stateO) { back -> NewsScreen(back) }
                stateP.isOpen -> Opened(stateP) { back -> FeedScreen(back) }
                // stateR holds either an Order or just true, as SupportCentre sets it. The safe
                // cast turns true into null, so ReportScreen then gets no order.
                stateR.isOpen -> Opened(stateR) { back -> ReportScreen(stateR.value as? Order, back) }
                // The third callback sets the dispute tab (3) and then clears stateQ, so
                // DisputeContent shows next unless another state is still set.
                stateQ.isOpen -> Opened(stateQ) { back -> CheckoutScreens.SupportCentre(back, { stateR.value = true }, { selectedTab.value = 3; back() }) }
                // 消息通知 (the customer's, also the home's notices; the player's, also 消息's 通知): system back closes it.
                customerNoticesOpen.isOpen -> Opened(customerNoticesOpen) { MessageCenter("customer") { openedOrder.value = it } }
                // Same as above for the player's notices, cleared only by system back.
                playerNoticesOpen.isOpen -> Opened(playerNoticesOpen) { MessageCenter("player") { openedOrder.value = it } }
                // stateB0 and stateC0 are set from the profile's StateSetterAction callbacks.
                stateB0.isOpen -> Opened(stateB0) { back -> TaskRequestsScreen(back) }
                stateC0.isOpen -> Opened(stateC0) { back -> ReceivedGiftsScreen(back) }
                // The callback's value goes into stateA and so opens the cashier above, which
                // needs an Int.
                stateG.isOpen -> Opened(stateG) { back -> CustomRequestsScreen(back) { stateA.value = it } }
                // The third callback closes this screen and switches to tab 2, the orders tab. The
                // fourth opens the cashier through stateA.
                stateL.isOpen -> Opened(stateL) { back -> HotPlayersScreen(screenModel, navigator, back, { back(); selectedTab.value = 2 }) { stateA.value = it } }
                stateM.isOpen -> Opened(stateM) { back -> GiftScreen(back) }
                // isLoading must be a non-null Boolean here. A null would make the cast throw
                // instead of falling through.
                isLoading.value as Boolean ->
                    LoadingPanel(
                        uiState.value as PriceBook?,
                        remember { ResetStateAction2(22, isLoading) },
                        remember { OrderListBuilder(2, selection, isLoading, selectedTab) },
                    )
                // Only a player's tab 0 reaches this branch, and a customer's goes on to the next
                // one. A plain remember keeps a lambda only while this branch stays composed, so
                // leaving the tab and coming back builds them anew. The remember(controller) ones
                // are also rebuilt when controller changes. Null lists become empty.
                selectedTab.value as Int == 0 && isPlayer ->
                    OrderHallTab(
                        screenModel,
                        pageCount.value as Int,
                        remember { ResetStateAction2(29, selectedTab) },
                        (items.value as List<Any?>?).orEmpty(),
                        (secondaryItems.value as List<Any?>?).orEmpty(),
                        remember { StateSetterLambda(24, openedOrder) },
                        remember { ScreenActionLambda(18, selectedTab) },
                        remember { StateSetterAction(0, gateItem) },
                        remember { StateSetterAction(4, workbenchOpen) },
                        remember { StateSetterAction(5, servicePageOpen) },
                        isRefreshing.value as Boolean,
                        remember(controller) { LaunchAction(controller, isRefreshing, items, secondaryItems, pageCount, 1) },
                    )
                // Each missing piece of data has a fallback. Without a price book, the demo
                // games are shown and the discount factor is 1.0. Without a session, each count
                // reads -1, which keeps "no data" apart from a real zero. At most four products
                // are passed.
                selectedTab.value as Int == 0 ->
                    CustomerHome(
                        screenModel,
                        pageCount.value as Int,
                        remember { StateSetterAction(6, selectedTab) },
                        (uiState.value as PriceBook?)?.games ?: DemoCatalog.games,
                        filters.value as Map<String, String>?,
                        // Without loaded prices, the demo products of the first listed game are shown.
                        ((uiState.value as PriceBook?)?.prices?.values?.firstOrNull()
                            ?: DemoCatalog.products.filter { it.game == ((uiState.value as PriceBook?)?.games?.firstOrNull() ?: "终末地") })
                            .take(4),
                        (uiState.value as PriceBook?)?.memberDiscount ?: 1.0,
                        (progress.value as Session?)?.doneCount ?: -1,
                        (progress.value as Session?)?.doingCount ?: -1,
                        (progress.value as Session?)?.pendingCount ?: -1,
                        (bannerItems.value as List<Any?>?).orEmpty(),
                        remember { StateSetterLambda(20, openedOrder) },
                        remember { ScreenActionLambda(3, selectedTab) },
                        remember { ScreenActionLambda(13, selectedTab) },
                        remember { ScreenActionLambda(24, isLoading) },
                        remember { SelectionUpdateLambda(false, servicePageOpen, stateB) },
                        remember { StateSetterAction(7, customerNoticesOpen) },
                        isRefreshing.value as Boolean,
                        remember(controller) { FilterLambda(controller, isRefreshing, uiState, filters, bannerItems, pageCount, 0) },
                    )
                // The BoosterList receives the banner list as is, nullable, unlike the lists
                // defaulted to empty above.
                selectedTab.value as Int == 0 ->
                    BoosterList(
                        screenModel,
                        navigator,
                        bannerItems.value as List<Any?>?,
                        pageCount.value as Int,
                        remember { StateSetterAction(8, bannerSelection) },
                        remember { StateSetterLambda(25, openedOrder) },
                        remember { ResetStateAction2(23, gateItem) },
                        remember { ResetStateAction2(24, selectedTab) },
                        remember { ResetStateAction2(25, selectedTab) },
                    )
                // ChatMessage is rebuilt when screenModel, controller or context changes.
                // navigator is not a key, so a new map alone keeps the old instance.
                selectedTab.value as Int == 1 && isPlayer ->
                    PlayerMessagesTab(
                        isPlayer,
                        items.value as List<Any?>?,
                        navigator,
                        remember(screenModel, controller, context) { ChatMessage(screenModel, controller, navigator, context, items, secondaryItems) },
                        remember { StateSetterLambda(19, openedOrder) },
                        remember { ResetStateAction2(26, selectedTab) },
                        remember(controller) { MessageLambda(controller, items, bannerItems, 3) },
                        remember { ResetStateAction2(27, playerNoticesOpen) },
                    )
                // A null selection is passed through as is, so CustomerOrderTab sees null when
                // nothing is selected.
                selectedTab.value as Int == 1 ->
                    CustomerOrderTab(
                        screenModel,
                        remember { ResetStateAction2(28, titleState) },
                        remember { StateSetterLambda(21, stateA) },
                        selection.value as String?,
                        remember(isPlayer) { SelectionUpdateLambda(isPlayer, servicePageOpen, stateB) },
                        { stateG.value = true },
                    )
                // Shared by both roles, with isPlayer passed through. Its lists are handed on
                // nullable, without the empty fallback used for tab 0.
                selectedTab.value as Int == 2 ->
                    OrdersTab(
                        isPlayer,
                        navigator,
                        actions,
                        bannerItems.value as List<Any?>?,
                        secondaryItems.value as List<Any?>?,
                        isRefreshing.value as Boolean,
                        remember(controller) { ToggleLambda(controller, isRefreshing, bannerItems, secondaryItems, 1) },
                        remember { StateSetterLambda(22, openedOrder) },
                        remember { StateSetterAction(10, workbenchOpen) },
                        remember { StateSetterLambda(16, stateA) },
                    )
                // The role goes to DisputeContent as the text "player" or "customer".
                selectedTab.value as Int == 3 ->
                    DisputeContent(
                        if (isPlayer) "player" else "customer",
                        null,
                        remember { StateSetterLambda(23, pageCount) },
                        remember { OrderListBuilder(3, bannerItems, secondaryItems, openedOrder) },
                    )
                else ->
                    ProfileScreen(
                        screenModel,
                        isPlayer,
                        screenModel.isPlayerAccount,
                        remember { ScreenActionLambda(0, stateC) },
                        onClose,
                        remember { ScreenActionLambda(1, stateD) },
                        remember { ScreenActionLambda(2, workbenchOpen) },
                        remember { ScreenActionLambda(4, stateE) },
                        remember { ScreenActionLambda(5, playerNoticesOpen) },
                        remember { ScreenActionLambda(6, stateB) },
                        remember { ScreenActionLambda(7, servicePageOpen) },
                        remember { ScreenActionLambda(8, stateF) },
                        remember { ScreenActionLambda(9, customerNoticesOpen) },
                        remember { ScreenActionLambda(10, stateG) },
                        remember { ScreenActionLambda(11, stateH) },
                        remember { ScreenActionLambda(12, stateL) },
                        remember { ScreenActionLambda(14, stateM) },
                        remember { ScreenActionLambda(15, stateN) },
                        remember { ScreenActionLambda(16, stateO) },
                        remember { ScreenActionLambda(17, stateP) },
                        remember { ScreenActionLambda(19, stateQ) },
                        remember { ScreenActionLambda(20, stateR) },
                        remember { ScreenActionLambda(21, stateS) },
                        remember { ScreenActionLambda(22, stateT) },
                        remember { ScreenActionLambda(23, stateU) },
                        remember { ScreenActionLambda(25, stateV) },
                        remember { ScreenActionLambda(26, stateW) },
                        remember { ScreenActionLambda(27, stateX) },
                        remember { ScreenActionLambda(28, stateY) },
                        remember { ScreenActionLambda(29, stateZ) },
                        remember { StateSetterAction(1, stateA0) },
                        remember { StateSetterAction(2, stateB0) },
                        remember { StateSetterAction(3, stateC0) },
                    )
            }
        }
    }
}

/** Whether a callback has set this screen's state: a flag set true, a selection or an order. */
internal val MutableState<Any?>.isOpen: Boolean get() = value != null && value != false

/**
 * A screen that a callback opened, shown in place of the tab body while its state is set. The
 * system back and the screen's own back (the lambda handed to content) clear the state.
 */
@Composable
internal fun Opened(state: MutableState<Any?>, content: @Composable (back: () -> Unit) -> Unit) {
    // Clearing to null makes isOpen false, so the next recomposition drops this screen and shows
    // the next matching branch.
    val back = { state.value = null }
    // Composed only while this branch is chosen, so the handler exists only while the screen is
    // shown. Any BackHandler inside the content is composed later and takes system back first.
    BackHandler(onBack = back)
    // The content gets the same lambda as the system back, so both close it the same way.
    content(back)
}
