package app.order

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The admin lists InputHandler builds (kinds 6, 8 and 10): their rows, the cards that show them, and
// the items around them. Nothing in the app reads a row's fields yet, so the rows hold none.

class AdminWithdrawal

class AdminTransaction

class AdminUserSearchResult

@Composable
fun AdminWithdrawalCard(item: AdminWithdrawal) = AdminCard("提现申请")

@Composable
fun AdminTransactionCard(item: AdminTransaction) = AdminCard("交易流水")

@Composable
fun AdminUserResult(item: AdminUserSearchResult) = AdminCard("用户")

@Composable
private fun AdminCard(title: String) {
    Card(Modifier.fillMaxWidth()) { Text(title, Modifier.padding(14.dp), color = AppColors.TextPrimary, fontSize = 13.sp) }
}

private fun listTitle(text: String): @Composable LazyItemScope.() -> Unit = {
    Text(text, Modifier.padding(vertical = 10.dp), color = AppColors.TextPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
}

private val listEnd: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }

object Messages {
    val withdrawalListHeader = listTitle("提现审核")
    val withdrawalListFooter = listEnd
    val transactionListHeader = listTitle("交易流水")
    val transactionListFooter = listEnd

    /** A label and its detail in a row (WorkbenchScreens.LabelValueRow), as ActionDispatcher2 replays it. */
    @JvmStatic
    @Composable
    fun RouteHelper(label: String, detail: String) = WorkbenchScreens.LabelValueRow(label, detail, Modifier)
}

object UserSearchListItems {
    val header = listTitle("用户搜索")
    val footer = listEnd
}
