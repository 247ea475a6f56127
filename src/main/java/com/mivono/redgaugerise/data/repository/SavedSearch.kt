package com.mivono.redgaugerise.data.repository

import com.mivono.redgaugerise.model.Search
import java.util.UUID

/**
 * 保存查询的客户端领域模型。
 */
data class SavedSearch(
    val id: UUID,
    val name: String,
    val search: Search,
)
