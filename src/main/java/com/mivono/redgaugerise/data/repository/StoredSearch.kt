/*
 * Pairs a Search with a UUID identifier and a name for storage.
 */
package com.mivono.redgaugerise.data.repository

import com.mivono.redgaugerise.model.Search
import java.util.UUID

data class StoredSearch(
    val id: UUID,
    val name: String,
    val search: Search
)
