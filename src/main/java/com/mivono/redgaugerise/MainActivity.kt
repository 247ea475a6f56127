/*
 * Keeps the share link to open in a Compose-observed state field and passes it to RootView, which
 * calls back once it has handled the link so the field returns to null. Links come from the launch
 * intent in onCreate or from onNewIntent, and only ACTION_VIEW intents count.
 */
package com.mivono.redgaugerise

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.mivono.pebble.iosGroupedColorScheme
import com.mivono.redgaugerise.ui.RootView
import dagger.hilt.android.AndroidEntryPoint

/**
 * The launcher activity. It hosts RootView and hands it the share link the app was opened with,
 * or one that arrives later while it runs.
 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    /**
     * Backed by mutableStateOf, so setting it from onNewIntent or from the consumed callback
     * recomposes RootView with the new value.
     */
    private var pendingShareUri by mutableStateOf<Uri?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity has already handed its launch link on.
        if (savedInstanceState == null) pendingShareUri = shareUri(intent)
        setContent {
            MaterialTheme(colorScheme = iosGroupedColorScheme(dark = isSystemInDarkTheme())) {
                RootView(pendingShareUri = pendingShareUri, onShareUriConsumed = { pendingShareUri = null })
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent without a view link leaves any still-pending link in place instead of clearing
        // it.
        shareUri(intent)?.let { pendingShareUri = it }
    }

    /**
     * Example: an ACTION_VIEW intent yields its data Uri, which may itself be null; any other
     * action, or a null intent, yields null.
     */
    private fun shareUri(intent: Intent?): Uri? = intent?.takeIf { it.action == Intent.ACTION_VIEW }?.data
}
