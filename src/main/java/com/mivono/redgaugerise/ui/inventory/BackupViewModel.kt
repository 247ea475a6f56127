/*
 * Exports and imports backups through user-chosen documents. Export writes the service's envelope
 * as UTF-8 JSON. Import has two steps: preview parses a file into a held envelope and publishes
 * its summary, then confirmImport applies that envelope. Work runs on the IO dispatcher, and
 * outcomes go out as one-shot events. isWorking makes export and preview ignore calls while a job
 * runs.
 */
package com.mivono.redgaugerise.ui.inventory

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivono.redgaugerise.data.backup.BackupCodec
import com.mivono.redgaugerise.data.backup.BackupService
import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.BackupEnvelope
import com.mivono.redgaugerise.model.BackupSummary
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BackupViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val backupService: BackupService
) : ViewModel() {

    /**
     * Non-null only while a previewed backup awaits confirm or cancel.
     */
    private val _pendingImport = MutableStateFlow<BackupSummary?>(null)
    val pendingImport: StateFlow<BackupSummary?> = _pendingImport.asStateFlow()

    /**
     * With no replay, an event emitted while nothing collects is dropped.
     */
    private val _events = MutableSharedFlow<BackupEvent>()
    val events: SharedFlow<BackupEvent> = _events.asSharedFlow()

    private val isWorking = MutableStateFlow(false)
    /**
     * Holds the parsed envelope for confirmImport; observers only see its summary.
     */
    private var pendingEnvelope: BackupEnvelope? = null

    fun exportTo(uri: Uri) {
        if (isWorking.value) return
        isWorking.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val envelope = backupService.exportBackup()
                val json = BackupCodec.encode(envelope)
                // A null stream from the resolver becomes an error, so it is reported through the
                // same catch.
                context.contentResolver.openOutputStream(uri)?.use { output ->
                    output.write(json.toByteArray(Charsets.UTF_8))
                } ?: error("Could not open the backup file for writing.")
                _events.emit(BackupEvent.ExportComplete)
            } catch (e: Throwable) {
                _events.emit(BackupEvent.ShowError(AppError.from(context, e)))
            } finally {
                isWorking.value = false
            }
        }
    }

    fun preview(uri: Uri) {
        if (isWorking.value) return
        isWorking.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val json = context.contentResolver.openInputStream(uri)?.use { input ->
                    input.readBytes().toString(Charsets.UTF_8)
                } ?: error("Could not open the backup file for reading.")
                val envelope = BackupCodec.parse(json)
                pendingEnvelope = envelope
                _pendingImport.value = backupService.previewImport(envelope)
            } catch (e: Throwable) {
                // Clearing here means a failed preview cannot be confirmed.
                pendingEnvelope = null
                _events.emit(BackupEvent.ShowError(AppError.from(context, e)))
            } finally {
                isWorking.value = false
            }
        }
    }

    fun confirmImport(replaceExisting: Boolean) {
        // Without a successful preview there is nothing to import, so the call does nothing.
        val envelope = pendingEnvelope ?: return
        _pendingImport.value = null
        isWorking.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                backupService.importBackup(envelope, replaceExisting)
                _events.emit(BackupEvent.ImportComplete)
            } catch (e: Throwable) {
                _events.emit(BackupEvent.ShowError(AppError.from(context, e)))
            } finally {
                // In finally, so the envelope is used up whether the import succeeds or fails, and
                // a retry needs a new preview.
                pendingEnvelope = null
                isWorking.value = false
            }
        }
    }

    fun cancelImport() {
        // Resets both halves of the preview state.
        pendingEnvelope = null
        _pendingImport.value = null
    }
}
