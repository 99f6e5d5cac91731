/*
 * Renders a card form for posting a custom request, with a row of selectable option chips, three
 * text fields, and cancel and submit buttons. Every shown value is read from the MutableState
 * fields passed in, and every edit writes straight back to them. The caller therefore owns the
 * form state, and recomposition follows its changes. Submission is handed to submitCustomRequest
 * along with all the states. The submitting flag both disables the submit button and swaps its
 * label and colour.
 */
package app.order

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import theme.Accent
import theme.AccentDisabled
import theme.CardBackground
import theme.MutedBackground
import theme.OnAccent
import theme.SecondaryText
import theme.TitleText

/**
 * The class holds no state of its own. Each field is a caller-owned state that Content reads and
 * mutates.
 */
class `OrderFormContent`(private val `serviceOption`: MutableState<String>, private val `contactName`: MutableState<String>, private val `contactPhone`: MutableState<String>, private val `requirementDetail`: MutableState<String>, private val `context`: Context, private val `scope`: CoroutineScope, private val `drawerVisible`: MutableState<Boolean>, private val `submitting`: MutableState<Boolean>, private val `submitResult`: MutableState<Any?>, private val `submitError`: MutableState<Any?>) {
    @Composable
    fun Content() {
        Column(modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(20.dp)).background(`CardBackground`).padding(18.dp)) {
            Text(text = "发一条定制需求", color = `TitleText`, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.height(10.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The chips come from this fixed list, and tapping one stores its text as the
                // service option.
                listOf("原神", "鸣潮", "星铁", "终末地").forEach { `opt` ->

                    val `active` = `opt` == `serviceOption`.value

                    Box(modifier = Modifier.clip(RoundedCornerShape(14.dp)).background(if (`active`) `Accent` else `MutedBackground`).clickable { `serviceOption`.value = `opt` }.padding(horizontal = 12.dp, vertical = 6.dp)) {
                        Text(text = `opt`, color = if (`active`) `OnAccent` else `SecondaryText`, fontSize = 11.sp)
                    }
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Placeholders come from OrderFormPlaceholders, under the same names as the states
            // each field edits.
            TextField(value = `contactName`.value, onValueChange = { `contactName`.value = it }, modifier = Modifier.fillMaxWidth(), placeholder = `OrderFormPlaceholders`.`contactName`, singleLine = true, shape = RoundedCornerShape(14.dp))
            Spacer(modifier = Modifier.height(8.dp))
            TextField(value = `contactPhone`.value, onValueChange = { `contactPhone`.value = it }, modifier = Modifier.fillMaxWidth(), placeholder = `OrderFormPlaceholders`.`contactPhone`, minLines = 3, shape = RoundedCornerShape(14.dp))
            Spacer(modifier = Modifier.height(8.dp))
            TextField(value = `requirementDetail`.value, onValueChange = { `requirementDetail`.value = it }, modifier = Modifier.fillMaxWidth(), placeholder = `OrderFormPlaceholders`.`requirementDetail`, singleLine = true, shape = RoundedCornerShape(14.dp))
            Spacer(modifier = Modifier.height(12.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Cancel only hides the drawer. The entered text and the chosen option stay in
                // their states for the next time the drawer opens.
                Box(modifier = Modifier.weight(1f).height(44.dp).clip(RoundedCornerShape(12.dp)).background(`MutedBackground`).clickable { `drawerVisible`.value = false }, contentAlignment = Alignment.Center) {
                    Text(text = "取消", color = `SecondaryText`, fontSize = 13.sp)
                }
                // Both buttons take weight 1f, so they split the row width equally. While
                // submitting is true the click handler is disabled, which blocks a second
                // submission until the flag is cleared.
                Box(modifier = Modifier.weight(1f).height(44.dp).clip(RoundedCornerShape(12.dp)).background(if (`submitting`.value) `AccentDisabled` else `Accent`).clickable(enabled = !`submitting`.value) {
                    `submitCustomRequest`(`context`, `scope`, `requirementDetail`, `contactName`, `contactPhone`, `submitting`, `serviceOption`, `drawerVisible`, `submitResult`, `submitError`)
                }, contentAlignment = Alignment.Center) {
                    Text(text = if (`submitting`.value) "提交中…" else "提交", color = `OnAccent`, fontSize = 13.sp)
                }
            }
        }
    }
}
