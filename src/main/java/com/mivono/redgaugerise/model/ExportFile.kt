/*
 * Describes a serializable export file that carries either a build or a search payload, tagged by
 * type. The companion factories fill in the type, set app to the extension string and fill only
 * the matching payload, so the other payload stays null.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 导出文件的顶层数据类。
 */
@Serializable
data class ExportFile(
    val version: Int = 1,
    val type: FileType,
    val app: String? = null,
    val title: String? = null,
    val build: ExportBuild? = null,
    val search: ExportSearch? = null
) {
    @Serializable
    enum class FileType {
        /**
         * The enum serializes as lowercase "build" or "search" rather than its Kotlin name.
         */
        @SerialName("build")
        Build,

        @SerialName("search")
        Search
    }

    companion object {
        const val CURRENT_VERSION = 1
        const val FILE_EXTENSION = "redgaugerise"
        const val MIME_TYPE = "application/x-redgaugerise"

        /**
         * Leaves search null and version at its default of 1.
         */
        fun buildFile(build: ExportBuild, title: String? = null) =
            ExportFile(
                type = FileType.Build,
                app = FILE_EXTENSION,
                title = title,
                build = build
            )

        fun searchFile(search: ExportSearch, title: String? = null) =
            ExportFile(
                type = FileType.Search,
                app = FILE_EXTENSION,
                title = title,
                search = search
            )
    }
}
