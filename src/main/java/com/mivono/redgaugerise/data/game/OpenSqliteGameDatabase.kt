package com.mivono.redgaugerise.data.game

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Ensures the game database file is copied, opens it read-only and loads the
 * cache and localizations for the device's primary locale, on `Dispatchers.IO`.
 */
internal suspend fun openSqliteGameDatabase(context: Context): SqliteGameDatabase = withContext(Dispatchers.IO) {
    val dbPath = SqliteGameDatabase.ensureCopied(context).path
    val db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY)
    // use closes the database once the cache is built, so everything returned must already be
    // loaded into memory.
    db.use {
        // Only the first configured locale is used; later user locales are ignored here.
        val locale = context.resources.configuration.locales[0]
        val localizations = LocalizationStore.load(it, locale)
        val cache = SqliteGameDatabase.loadCache(it, localizations)
        SqliteGameDatabase(cache, localizations)
    }
}
