package app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.locale.LocaleText
import widget.ChineseTables
import widget.ComponentCategory
import widget.ComposableContent
import widget.ConfirmDialogState

/**
 * Bodies the screens hand on as values, by [kind]:
 * 0 — the pay page's outcome callback ([first] the pay options, [second] the pay activity's dialog
 *     or the activity): shows a message in that dialog;
 * 12 — the structure filter's list ([first] the filter state, [second] the selected structures as
 *     observed state): one row per structure name, a tap toggles it, selected rows carry a check.
 */
class ScreenLambda(private val kind: Int, private val first: Any?, private val second: Any?) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        if (kind != 12) return
        val filters = first as ComposableContent
        @Suppress("UNCHECKED_CAST")
        val selected = second as State<List<String>?>
        val names = ChineseTables.structureMap.value.entries.sortedBy { it.key.length }
        scope.items(names, key = { it.key }) { entry ->
            val isSelected = selected.value?.contains(entry.key) == true
            Row(
                Modifier.fillMaxWidth().clickable { filters.openCategory(ComponentCategory.Structure, entry.key) }
                    .padding(horizontal = 15.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    LocaleText.pick(entry.key, entry.value),
                    Modifier.weight(1f),
                    color = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                    fontSize = 15.sp
                )
                if (isSelected) Icon(Icons.Rounded.Check, null, tint = MaterialTheme.colorScheme.primary)
            }
        }
    }

    /** Kind 0: tells the user how the payment went. */
    fun showResult(message: String, title: String) {
        val dialog = second as? ConfirmDialogState
            ?: (second as? com.galterel.shufa.ui.dashboard.PayActivity)?.dialog ?: return
        dialog.show(message = message, title = title)
    }
}
