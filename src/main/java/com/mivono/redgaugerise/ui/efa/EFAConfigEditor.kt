package com.mivono.redgaugerise.ui.efa

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.mivono.pebble.PlainTextField
import com.mivono.pebble.Section
import com.mivono.pebble.SectionItemRole
import com.mivono.redgaugerise.R

// Name section of the EFA config editor: the name field, a footer hint,
// and an error line when the name is already taken.
@Composable
private fun NameSection(
    state: EFAConfigEditorUiState,
    onNameChange: (String) -> Unit,
    nameTaken: Boolean,
) {
    // Resolved here because stringResource is composable and cannot be called inside the semantics
    // block below; the same text serves as the visible label and the spoken description.
    val nameLabel = stringResource(R.string.common_name)
    Section(
        footer = {
            Column(
                modifier = Modifier.padding(start = 32.dp, end = 32.dp, top = 4.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                Text(stringResource(R.string.efa_compare_footer), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                // Shown only while the name is taken, under the hint so both stay visible; the
                // field itself still accepts edits.
                if (nameTaken) Text(stringResource(R.string.common_name_taken), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }
        },
        role = SectionItemRole.Form,
    ) {
        item {
                // The field shows state.name, so each edit appears only after onNameChange updates
                // the state.
                PlainTextField(
                    value = state.name,
                    onValueChange = onNameChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics { contentDescription = nameLabel },
                    label = nameLabel,
                )
        }
    }
}
