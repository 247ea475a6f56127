/*
 * Declares the app's Room database: the entities list fixes which tables Room builds and checks,
 * Converters supplies column mappings for types SQLite cannot hold, and Room's generated subclass
 * implements the abstract DAO getters. The companion holds one Migration object per version step,
 * each rewriting an on-device schema with raw SQL. When they are handed to the database builder,
 * Room runs them in sequence, so a file at version 2 passes through 2→3, 3→4 and onward. After the
 * last step Room compares the tables against what the entity classes declare, so every column
 * type, nullability, default, foreign key and index name created here must match those classes
 * exactly, or opening the database fails.
 */
package com.mivono.redgaugerise.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.mivono.redgaugerise.data.local.dao.AugmentedWeaponDao
import com.mivono.redgaugerise.data.local.dao.BuildDao
import com.mivono.redgaugerise.data.local.dao.EFAConfigDao
import com.mivono.redgaugerise.data.local.dao.FavoriteDao
import com.mivono.redgaugerise.data.local.dao.InventoryDao
import com.mivono.redgaugerise.data.local.dao.SearchDao
import com.mivono.redgaugerise.data.local.entity.*

@Database(
    version = 8,
    entities = [
        EFAConfigEntity::class,
        UnlockedWeaponEntity::class,
        UnlockedArmorEntity::class,
        UnlockedCharmEntity::class,
        SearchEntity::class,
        SearchTargetSkillEntity::class,
        SearchTargetRampageSkillEntity::class,
        SearchManualWeaponEntity::class,
        SearchManualArmorEntity::class,
        SearchManualCharmEntity::class,
        SearchExcludedWeaponEntity::class,
        SearchExcludedAugmentedWeaponEntity::class,
        SearchExcludedArmorEntity::class,
        SearchExcludedCharmEntity::class,
        SearchEmptySlotEntity::class,
        BuildEntity::class,
        BuildDecorationEntity::class,
        BuildRampageDecorationEntity::class,
        BuildCharmEntity::class,
        BuildCharmSkillEntity::class,
        BuildCharmSlotEntity::class,
        BuildQuriousArmorEntity::class,
        BuildQuriousArmorSkillEntity::class,
        BuildQuriousArmorSlotEntity::class,
        FavoriteRampageDecorationEntity::class,
        FavoriteRampageSkillEntity::class,
        FavoriteQuriousArmorEntity::class,
        DecorationInventoryEntity::class,
        RampageDecorationInventoryEntity::class,
        CharmEntity::class,
        CharmSkillEntity::class,
        CharmSlotEntity::class,
        QuriousArmorEntity::class,
        QuriousArmorSkillEntity::class,
        QuriousArmorSlotEntity::class,
        FavoriteMaterialEntity::class,
        FavoriteSkillEntity::class,
        FavoriteWeaponEntity::class,
        FavoriteArmorSetEntity::class,
        FavoriteArmorEntity::class,
        FavoriteDecorationEntity::class,
        FavoriteCharmEntity::class,
        FavoriteAugmentedWeaponEntity::class,
        QuriousWeaponEntity::class,
        EFAConfigUptimeEntity::class,
        EFAConfigItemEntity::class,
        SearchResistanceEntity::class,
        SearchManualAugmentedWeaponEntity::class,
    ],
)
/**
 * Registering the converters at database level lets every entity and DAO in this database use
 * them, not just one class.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    // Callers never implement these getters; they obtain the DAOs from the built AppDatabase
    // instance, and each DAO works on the tables listed in the entities array above.
    abstract fun efaConfigDao(): EFAConfigDao
    abstract fun inventoryDao(): InventoryDao
    abstract fun searchDao(): SearchDao
    abstract fun buildDao(): BuildDao
    abstract fun favoriteDao(): FavoriteDao
    abstract fun augmentedWeaponDao(): AugmentedWeaponDao

    // The migrations are public values so the code that builds the database can pass them to Room;
    // each object only describes its step, and nothing here runs them.
    companion object {
        /**
         * One step adds the search gender column and five new tables, and rebuilds
         * search_manual_armor and search_manual_charm while keeping their rows.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // search: add gender column (NOT NULL, default 'both').
                db.execSQL("ALTER TABLE `search` ADD COLUMN `gender` TEXT NOT NULL DEFAULT 'both'")

                // search_target_rampage_skill: new table.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `search_target_rampage_skill` (
                        `row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        `search_id` TEXT NOT NULL,
                        `rampage_skill_name` TEXT NOT NULL,
                        FOREIGN KEY(`search_id`) REFERENCES `search`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
                    )
                    """.trimIndent(),
                )
                // The index name follows Room's index_<table>_<column> pattern, which has to match
                // the index declared on the entity; indexing search_id also keeps the cascading
                // delete from scanning the whole child table.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_search_target_rampage_skill_search_id` ON `search_target_rampage_skill` (`search_id`)")

                // search_manual_armor: rebuild with armor_type + qurious_armor_id.
                db.execSQL("ALTER TABLE `search_manual_armor` RENAME TO `search_manual_armor_old`")
                // The old table was renamed first so this one can take the original name; the new
                // table adds armor_type and qurious_armor_id while keeping the same row_id,
                // search_id, part and armor_name columns.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `search_manual_armor` (
                        `row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        `search_id` TEXT NOT NULL,
                        `part` TEXT NOT NULL,
                        `armor_name` TEXT,
                        `armor_type` TEXT NOT NULL DEFAULT 'base',
                        `qurious_armor_id` TEXT,
                        FOREIGN KEY(`search_id`) REFERENCES `search`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE,
                        FOREIGN KEY(`armor_name`) REFERENCES `unlocked_armor`(`armor_name`) ON UPDATE NO ACTION ON DELETE CASCADE
                    )
                    """.trimIndent(),
                )
                // Every existing row is copied with its row_id unchanged and marked as base armor
                // with no qurious id, so a row (5, s1, head, X) becomes (5, s1, head, X, 'base',
                // NULL).
                db.execSQL(
                    """
                    INSERT INTO `search_manual_armor` (`row_id`, `search_id`, `part`, `armor_name`, `armor_type`, `qurious_armor_id`)
                    SELECT `row_id`, `search_id`, `part`, `armor_name`, 'base', NULL FROM `search_manual_armor_old`
                    """.trimIndent(),
                )
                // Dropping comes only after the copy; reversing the two would lose every saved
                // manual armor row.
                db.execSQL("DROP TABLE `search_manual_armor_old`")
                // These indexes must be created after the drop: on rename, SQLite keeps the old
                // indexes, under these same names, attached to the _old table, so CREATE INDEX IF
                // NOT EXISTS would skip them until that table and its indexes are gone.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_search_manual_armor_search_id` ON `search_manual_armor` (`search_id`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_search_manual_armor_armor_name` ON `search_manual_armor` (`armor_name`)")

                // search_manual_charm: rebuild with charm_id.
                db.execSQL("ALTER TABLE `search_manual_charm` RENAME TO `search_manual_charm_old`")
                // Same rename, create, copy, drop sequence as for armor; charm_id is nullable and
                // references charm(id), so deleting a charm deletes the manual selections that
                // point to it.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `search_manual_charm` (
                        `row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        `search_id` TEXT NOT NULL,
                        `charm_name` TEXT,
                        `charm_id` TEXT,
                        FOREIGN KEY(`search_id`) REFERENCES `search`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE,
                        FOREIGN KEY(`charm_name`) REFERENCES `unlocked_charm`(`charm_name`) ON UPDATE NO ACTION ON DELETE CASCADE,
                        FOREIGN KEY(`charm_id`) REFERENCES `charm`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
                    )
                    """.trimIndent(),
                )
                // Existing rows keep their row_id and charm_name and get a NULL charm_id; SQLite
                // does not check a foreign key whose column is NULL, so these rows satisfy the new
                // constraint.
                db.execSQL(
                    """
                    INSERT INTO `search_manual_charm` (`row_id`, `search_id`, `charm_name`, `charm_id`)
                    SELECT `row_id`, `search_id`, `charm_name`, NULL FROM `search_manual_charm_old`
                    """.trimIndent(),
                )
                // As with armor, the old table's indexes disappear with it here, which is why the
                // three index statements below come after this drop.
                db.execSQL("DROP TABLE `search_manual_charm_old`")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_search_manual_charm_search_id` ON `search_manual_charm` (`search_id`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_search_manual_charm_charm_name` ON `search_manual_charm` (`charm_name`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_search_manual_charm_charm_id` ON `search_manual_charm` (`charm_id`)")

                // build_rampage_decoration: new table.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `build_rampage_decoration` (
                        `row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        `build_id` TEXT NOT NULL,
                        `rampage_decoration_name` TEXT NOT NULL,
                        `slot_index` INTEGER NOT NULL,
                        FOREIGN KEY(`build_id`) REFERENCES `build`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
                    )
                    """.trimIndent(),
                )
                // Deleting a build cascades to its rampage decoration rows; slot_index is stored
                // per row, and nothing in the schema stops two rows from sharing one slot index.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_build_rampage_decoration_build_id` ON `build_rampage_decoration` (`build_id`)")

                // build_charm: new root table (one charm per build).
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `build_charm` (
                        `build_id` TEXT NOT NULL,
                        PRIMARY KEY(`build_id`),
                        FOREIGN KEY(`build_id`) REFERENCES `build`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
                    )
                    """.trimIndent(),
                )
                // Skills reference build_charm rather than build, so a build_charm row must exist
                // before its skills are inserted, and deleting a build cascades twice: build →
                // build_charm → build_charm_skill.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `build_charm_skill` (
                        `row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        `build_id` TEXT NOT NULL,
                        `skill_name` TEXT NOT NULL,
                        `level` INTEGER NOT NULL,
                        FOREIGN KEY(`build_id`) REFERENCES `build_charm`(`build_id`) ON UPDATE NO ACTION ON DELETE CASCADE
                    )
                    """.trimIndent(),
                )
                // Required because Room expects the foreign key column to be indexed under this
                // name; without it the schema check after migration would not match.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_build_charm_skill_build_id` ON `build_charm_skill` (`build_id`)")
                // Slots carry sort_order so their order within a charm can be rebuilt when read
                // back; like skills, they hang off build_charm and cascade from it.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `build_charm_slot` (
                        `row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        `build_id` TEXT NOT NULL,
                        `level` INTEGER NOT NULL,
                        `sort_order` INTEGER NOT NULL,
                        FOREIGN KEY(`build_id`) REFERENCES `build_charm`(`build_id`) ON UPDATE NO ACTION ON DELETE CASCADE
                    )
                    """.trimIndent(),
                )
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_build_charm_slot_build_id` ON `build_charm_slot` (`build_id`)")

                // build_qurious_armor + nested skill/slot tables: new tables.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `build_qurious_armor` (
                        `build_id` TEXT NOT NULL,
                        `part` TEXT NOT NULL,
                        `base_armor_name` TEXT NOT NULL,
                        `defense` INTEGER NOT NULL,
                        `fire_resistance` INTEGER NOT NULL,
                        `water_resistance` INTEGER NOT NULL,
                        `ice_resistance` INTEGER NOT NULL,
                        `thunder_resistance` INTEGER NOT NULL,
                        `dragon_resistance` INTEGER NOT NULL,
                        PRIMARY KEY(`build_id`, `part`),
                        FOREIGN KEY(`build_id`) REFERENCES `build`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
                    )
                    """.trimIndent(),
                )
                // The primary key on (build_id, part) already allows one qurious armor row per
                // part in each build; this separate index is the one Room expects the entity to
                // declare.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_build_qurious_armor_build_id` ON `build_qurious_armor` (`build_id`)")
                // The composite foreign key ties each skill row to one specific armor piece (build
                // and part together), so removing that piece, or the whole build, removes its
                // skills through the cascade.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `build_qurious_armor_skill` (
                        `row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        `build_id` TEXT NOT NULL,
                        `part` TEXT NOT NULL,
                        `skill_name` TEXT NOT NULL,
                        `level` INTEGER NOT NULL,
                        FOREIGN KEY(`build_id`, `part`) REFERENCES `build_qurious_armor`(`build_id`, `part`) ON UPDATE NO ACTION ON DELETE CASCADE
                    )
                    """.trimIndent(),
                )
                // The index columns are listed in the same order as the composite foreign key,
                // matching the name Room builds from them.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_build_qurious_armor_skill_build_id_part` ON `build_qurious_armor_skill` (`build_id`, `part`)")
                // Slots follow the same composite-key pattern as the skills, with sort_order
                // keeping their order within one armor piece.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `build_qurious_armor_slot` (
                        `row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        `build_id` TEXT NOT NULL,
                        `part` TEXT NOT NULL,
                        `level` INTEGER NOT NULL,
                        `sort_order` INTEGER NOT NULL,
                        FOREIGN KEY(`build_id`, `part`) REFERENCES `build_qurious_armor`(`build_id`, `part`) ON UPDATE NO ACTION ON DELETE CASCADE
                    )
                    """.trimIndent(),
                )
                // This is the final statement of the 1→2 step.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_build_qurious_armor_slot_build_id_part` ON `build_qurious_armor_slot` (`build_id`, `part`)")
            }
        }

        /**
         * One step adds three single-column favorite tables, each keyed by the favored item's name
         * or id so that one item can be favored only once.
         */
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Rampage decoration favorites have no foreign key, so the stored name is not
                // checked against any other table and stays put when other data changes.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `favorite_rampage_decoration` (
                        `rampage_decoration_name` TEXT NOT NULL,
                        PRIMARY KEY(`rampage_decoration_name`)
                    )
                    """.trimIndent(),
                )
                // Same shape as the rampage decoration favorites: the name alone is the primary
                // key, and nothing references another table.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `favorite_rampage_skill` (
                        `rampage_skill_name` TEXT NOT NULL,
                        PRIMARY KEY(`rampage_skill_name`)
                    )
                    """.trimIndent(),
                )
                // Unlike the two tables above, this one cascades: deleting a qurious_armor row
                // also deletes its favorite entry.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `favorite_qurious_armor` (
                        `qurious_armor_id` TEXT NOT NULL,
                        PRIMARY KEY(`qurious_armor_id`),
                        FOREIGN KEY(`qurious_armor_id`) REFERENCES `qurious_armor`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
                    )
                    """.trimIndent(),
                )
            }
        }

        /**
         * 3 -> 4: add the `is_favorite` flag to builds.
         */
        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // SQLite only allows adding a NOT NULL column when it has a non-null default; the
                // 0 becomes the value for every build that already exists.
                db.execSQL("ALTER TABLE `build` ADD COLUMN `is_favorite` INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * 4 -> 5: add exclusion tables so a search can exclude specific gear
         * (excluded_weapon / excluded_augmented_weapon / excluded_armor /
         * excluded_charm). Each references its parent search with CASCADE so an
         * excluded row is removed alongside its search.
         */
        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Both parents cascade: deleting the search, or removing the weapon from
                // unlocked_weapon, removes the exclusion row.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `search_excluded_weapon` (
                        `row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        `search_id` TEXT NOT NULL,
                        `weapon_name` TEXT NOT NULL,
                        FOREIGN KEY(`search_id`) REFERENCES `search`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE,
                        FOREIGN KEY(`weapon_name`) REFERENCES `unlocked_weapon`(`weapon_name`) ON UPDATE NO ACTION ON DELETE CASCADE
                    )
                    """.trimIndent(),
                )
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_search_excluded_weapon_search_id` ON `search_excluded_weapon` (`search_id`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_search_excluded_weapon_weapon_name` ON `search_excluded_weapon` (`weapon_name`)")

                // Excluded augmented weapons are tracked by id and cascade from augmented_weapon,
                // so that table must already exist at version 4 for the constraint to point at it.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `search_excluded_augmented_weapon` (
                        `row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        `search_id` TEXT NOT NULL,
                        `augmented_weapon_id` TEXT NOT NULL,
                        FOREIGN KEY(`search_id`) REFERENCES `search`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE,
                        FOREIGN KEY(`augmented_weapon_id`) REFERENCES `augmented_weapon`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
                    )
                    """.trimIndent(),
                )
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_search_excluded_augmented_weapon_search_id` ON `search_excluded_augmented_weapon` (`search_id`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_search_excluded_augmented_weapon_augmented_weapon_id` ON `search_excluded_augmented_weapon` (`augmented_weapon_id`)")

                // Has the same armor_name, armor_type and qurious_armor_id layout that 1→2 gave
                // search_manual_armor, with armor_type defaulting to 'base'.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `search_excluded_armor` (
                        `row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        `search_id` TEXT NOT NULL,
                        `armor_name` TEXT,
                        `armor_type` TEXT NOT NULL DEFAULT 'base',
                        `qurious_armor_id` TEXT,
                        FOREIGN KEY(`search_id`) REFERENCES `search`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE,
                        FOREIGN KEY(`armor_name`) REFERENCES `unlocked_armor`(`armor_name`) ON UPDATE NO ACTION ON DELETE CASCADE
                    )
                    """.trimIndent(),
                )
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_search_excluded_armor_search_id` ON `search_excluded_armor` (`search_id`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_search_excluded_armor_armor_name` ON `search_excluded_armor` (`armor_name`)")

                // Both charm_name and charm_id are nullable foreign keys; since SQLite skips the
                // check on NULL, a row can fill in either one and leave the other empty.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `search_excluded_charm` (
                        `row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        `search_id` TEXT NOT NULL,
                        `charm_name` TEXT,
                        `charm_id` TEXT,
                        FOREIGN KEY(`search_id`) REFERENCES `search`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE,
                        FOREIGN KEY(`charm_name`) REFERENCES `unlocked_charm`(`charm_name`) ON UPDATE NO ACTION ON DELETE CASCADE,
                        FOREIGN KEY(`charm_id`) REFERENCES `charm`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
                    )
                    """.trimIndent(),
                )
                // Three indexes are created, one for each foreign key column, using Room's index
                // naming.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_search_excluded_charm_search_id` ON `search_excluded_charm` (`search_id`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_search_excluded_charm_charm_name` ON `search_excluded_charm` (`charm_name`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_search_excluded_charm_charm_id` ON `search_excluded_charm` (`charm_id`)")
            }
        }

        /**
         * 5 -> 6: add the empty-slot-layout table for searches.
         */
        val MIGRATION_5_6 = object : Migration(5, 6) {
            // Creates one new table; all searches that already exist start with no empty-slot
            // rows.
            override fun migrate(db: SupportSQLiteDatabase) {
                // Each row pairs a level with a count for one search; nothing in the schema stops
                // two rows for the same search and level.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `search_empty_slot` (
                        `row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        `search_id` TEXT NOT NULL,
                        `level` INTEGER NOT NULL,
                        `count` INTEGER NOT NULL,
                        FOREIGN KEY(`search_id`) REFERENCES `search`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
                    )
                    """.trimIndent(),
                )
                // The index on search_id matches Room's naming and serves the cascade from search.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_search_empty_slot_search_id` ON `search_empty_slot` (`search_id`)")
            }
        }

        /**
         * 6 -> 7: add the nullable `efa_config.weapon_state_id` column.
         */
        val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // With no default given, every existing efa_config row reads NULL in the new
                // column until something writes a value.
                db.execSQL("ALTER TABLE `efa_config` ADD COLUMN `weapon_state_id` TEXT")
            }
        }
    }
}
