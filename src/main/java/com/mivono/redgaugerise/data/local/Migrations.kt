package com.mivono.redgaugerise.data.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * MIGRATION_7_8: 新增 `favorite_material` 收藏材料表.
 *
 * 一张表 (单列 PK) -> 用 execSQL 直接建表.
 *
 * **PK = material_name**: 同一材料只能收藏一次.
 */
val MIGRATION_7_8: Migration = object : Migration(7, 8) {
    // IF NOT EXISTS lets this rerun without error when the table is already there.
    override fun migrate(db: SupportSQLiteDatabase) {
        // Column names and types must match what Room expects for version 8, or schema validation
        // fails on open.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `favorite_material` (" +
                "`material_name` TEXT NOT NULL, " +
                "PRIMARY KEY(`material_name`))"
        )
    }
}
