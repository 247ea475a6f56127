/*
 * State for previewing and importing shared data: loading, saving and error status, the parsed
 * payload as either a build or a search, and lookup maps that match imported names to existing
 * saved items and label weapon types.
 */
package com.mivono.redgaugerise.ui.share

import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.ExportBuild
import com.mivono.redgaugerise.model.ExportSearch
import com.mivono.redgaugerise.model.Loadout
import com.mivono.redgaugerise.model.WeaponType

/**
 * The defaults describe the first screen: isLoading is true, nothing is parsed, and every map is
 * empty.
 */
data class ImportShareUiState(
    val isLoading: Boolean = true,
    val parsed: Parsed? = null,
    /** 非 null 表示导入的是其他游戏的数据，值为该游戏的本地化名称。 */
    val foreignGameName: String? = null,
    val isSaving: Boolean = false,
    val error: AppError? = null,

    /** 锋利度总量上限，用于预览显示。 */
    val maxSharpnessTotal: Int = 0,
    /** 导入时建议使用的基础名。 */
    val suggestedName: String = "",
    /** 已存武器同名 → 武器 id。 */
    val buildNames: Map<String, java.util.UUID> = emptyMap(),
    /** 已存搜索同名 → 搜索 id。 */
    val searchNames: Map<String, java.util.UUID> = emptyMap(),
    /** 当前游戏本地化后的 WeaponType → name 映射。 */
    val weaponTypeDisplayNames: Map<WeaponType, String> = emptyMap(),
) {
    /**
     * Sealed, so a `when` over Parsed must cover exactly Build and Search, and each pairs the
     * exported payload with its converted model.
     */
    sealed interface Parsed {
        data class Build(
            val payload: ExportBuild,
            val loadout: Loadout,
        ) : Parsed

        data class Search(
            val payload: ExportSearch,
            val search: com.mivono.redgaugerise.model.Search,
        ) : Parsed
    }
}
