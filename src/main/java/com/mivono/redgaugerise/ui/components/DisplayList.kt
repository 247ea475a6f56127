/*
 * Joins display strings by a locale's list conventions, using ICU's ListFormatter behind a
 * functional interface.
 */
package com.mivono.redgaugerise.ui.components

import android.icu.text.ListFormatter
import java.util.Locale

/**
 * 按 Locale 把一组显示字符串拼成可本地化的列表。
 */
fun interface DisplayList {
    fun join(items: List<String>): String

    companion object {
        fun forLocale(locale: Locale): DisplayList {
            // Created once per forLocale call and reused by every join.
            val formatter = ListFormatter.getInstance(locale)
            return DisplayList { items -> formatter.format(items) }
        }
    }
}
