/*
 * Emits one menu row per string, in list order, each labelled with its string. An empty list emits
 * no rows. Duplicate strings produce separate rows that report the same text.
 */
package ui

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun DropdownItemsContent(
    items: List<String>,
    onSelect: Function1<String, Unit>,
    menuState: MutableState<Boolean>
) {
    for (item in items) {
        // A click hands the item on, then closes the menu.
        DropdownMenuItem(
            text = { Text(item) },
            onClick = {
                onSelect(item)
                menuState.value = false
            }
        )
    }
}
