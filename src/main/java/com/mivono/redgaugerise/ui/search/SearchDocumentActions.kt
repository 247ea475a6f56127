/*
 * Holds the three enable flags that documentActions derives for save, save-as and rename.
 */
package com.mivono.redgaugerise.ui.search

data class SearchDocumentActions(
    val canSave: Boolean,
    val canSaveAs: Boolean,
    val canRename: Boolean
)
