/*
 * Shows a dialog that collects a save-slot name but keeps no name state of its own: the caller
 * supplies name and nameTaken, gets each edit through onNameChange, and is expected to recompute
 * nameTaken from it. The inner field keeps a local TextFieldValue so cursor and selection survive
 * recomposition, and passes only the text upward. An effect keyed on name overwrites that local
 * copy when the caller's value differs from it. Confirm returns the nameTaken value from the
 * current composition, so the caller can tell a new save from an overwrite.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.mivono.pebble.PlainTextField
import com.mivono.pebble.Section
import com.mivono.redgaugerise.R

/**
 * Name dialog for creating or overwriting a save slot.
 * The confirm button switches to the "replace" label and the error color when [nameTaken],
 * and is only enabled while the trimmed name is non-empty.
 */
@Composable
fun NamedSaveDialog(
    title: String,
    name: String,
    onNameChange: (String) -> Unit,
    nameTaken: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (nameTaken: Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Trimming only decides whether confirm is enabled: a name of three spaces trims to an empty
    // string and disables the button, while the field still shows the spaces.
    val trimmed = name.trim()
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier,
        title = { Text(title) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Section(horizontalPadding = 0.dp) {
                    item {
                        AutoFocusNameField(
                            name = name,
                            onNameChange = onNameChange,
                        )
                    }
                }
                // 名称冲突时在输入框下方显示错误色 + bodySmall 的提示文案。
                if (nameTaken) {
                    Text(
                        stringResource(R.string.common_name_taken),
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        },
        confirmButton = {
            // 按 nameTaken 染色：覆盖态用 error 色，名字没冲突时用 primary 色。
            TextButton(
                onClick = { onConfirm(nameTaken) },
                enabled = trimmed.isNotEmpty(),
                colors = ButtonDefaults.textButtonColors(
                    contentColor = if (nameTaken) MaterialTheme.colorScheme.error
                                   else MaterialTheme.colorScheme.primary,
                ),
            ) {
                Text(
                    if (nameTaken) stringResource(R.string.action_replace)
                    else stringResource(R.string.action_save)
                )
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_cancel)) }
        },
    )
}

/**
 * PlainTextField 包装：进入组合后自动请求焦点并弹出软键盘。
 *
 * FocusRequester 通过 focusRequester modifier 绑定到字段；外部 [name] 变化时同步回字段内容。
 */
@Composable
fun AutoFocusNameField(name: String, onNameChange: (String) -> Unit) {
    // remember keeps one FocusRequester for as long as this field stays in composition, so the
    // instance bound by the modifier below is the same one the effect asks for focus.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // 用 TextFieldValue 承接 PlainTextField 的 value/onValueChange 契约。光标钉在末尾（打开
    // 带已有名称的弹窗时不从 0 开始）。name 外部变化时同步回副本。
    val fieldValue = remember { mutableStateOf(TextFieldValue(name, TextRange(name.length))) }
    // Reruns on every new name. After the user types, onNameChange has already brought the
    // caller's name in line with the field, so the check below finds equal text and leaves the
    // cursor alone. Example: typing "ab" leaves the cursor at 2 and no reset happens. If the
    // caller clears the name to an empty string, the text differs, so the copy is replaced and the
    // cursor moves to 0.
    LaunchedEffect(name) {
        if (fieldValue.value.text != name) fieldValue.value = TextFieldValue(name, TextRange(name.length))
    }
    // Keyed on Unit, so focus and keyboard are requested once when the field enters composition
    // and not again on later edits.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        // The controller can be null, and then only focus is requested.
        keyboardController?.show()
    }
    // The local copy is updated before the caller is told, so when the caller's new name comes
    // back, the sync effect sees matching text and does not move the cursor.
    PlainTextField(
        value = fieldValue.value,
        onValueChange = { fieldValue.value = it; onNameChange(it.text) },
        placeholder = stringResource(R.string.common_name),
        modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
    )
}
