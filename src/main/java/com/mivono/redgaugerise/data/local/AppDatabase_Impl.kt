/*
 * Implements the app's Room database: it declares schema version 8 with 48 tables, builds them on
 * an empty file, checks an existing file against the same definitions, and hands out one lazily
 * built DAO object per DAO type. Room's open logic drives the order of calls. A new file gets
 * createAllTables. An upgrade gets onPreMigrate, the migrations, onValidateSchema and
 * onPostMigrate. Every open ends in onOpen, which turns on foreign keys and starts invalidation
 * tracking. Each table name appears in createAllTables, dropAllTables, onValidateSchema and the
 * two name lists near the end, and a schema change has to agree in all of them.
 */
package com.mivono.redgaugerise.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.mivono.redgaugerise.data.local.dao.AugmentedWeaponDao
import com.mivono.redgaugerise.data.local.dao.AugmentedWeaponDao_Impl
import com.mivono.redgaugerise.data.local.dao.BuildDao
import com.mivono.redgaugerise.data.local.dao.BuildDao_Impl
import com.mivono.redgaugerise.data.local.dao.EFAConfigDao
import com.mivono.redgaugerise.data.local.dao.EFAConfigDao_Impl
import com.mivono.redgaugerise.data.local.dao.FavoriteDao
import com.mivono.redgaugerise.data.local.dao.FavoriteDao_Impl
import com.mivono.redgaugerise.data.local.dao.InventoryDao
import com.mivono.redgaugerise.data.local.dao.InventoryDao_Impl
import com.mivono.redgaugerise.data.local.dao.SearchDao
import com.mivono.redgaugerise.data.local.dao.SearchDao_Impl
import kotlin.reflect.KClass

/**
 * Concrete database object behind AppDatabase. The DAO fields and the open delegate both capture
 * this instance, so every DAO runs its queries through the same connection handling and the same
 * invalidation tracker.
 */
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO field is a Kotlin lazy in its default synchronized mode. The first call to the
   * matching accessor builds the implementation with this database, and every later call, from any
   * thread, gets that same object. A DAO that is never requested is never built.
   */
  private val _inventoryDao: Lazy<InventoryDao> = lazy {
    InventoryDao_Impl(this)
  }

  /**
   * Same lazy pattern, backing favoriteDao(). The object is built on first request with this
   * database passed in, so it shares the connection and change tracking with the other DAOs.
   */
  private val _favoriteDao: Lazy<FavoriteDao> = lazy {
    FavoriteDao_Impl(this)
  }

  /**
   * Lazy holder for augmentedWeaponDao(), built once on first use with this database.
   */
  private val _augmentedWeaponDao: Lazy<AugmentedWeaponDao> = lazy {
    AugmentedWeaponDao_Impl(this)
  }

  /**
   * Lazy holder for buildDao(), built once on first use with this database.
   */
  private val _buildDao: Lazy<BuildDao> = lazy {
    BuildDao_Impl(this)
  }

  /**
   * Lazy holder for efaConfigDao(). The field name keeps the capitalised eFA form, while the
   * accessor below is efaConfigDao.
   */
  private val _eFAConfigDao: Lazy<EFAConfigDao> = lazy {
    EFAConfigDao_Impl(this)
  }

  /**
   * Lazy holder for searchDao(), built once on first use with this database.
   */
  private val _searchDao: Lazy<SearchDao> = lazy {
    SearchDao_Impl(this)
  }

  /**
   * Builds the callback object Room uses when it opens the file. The first constructor argument,
   * 8, is the schema version that Room compares with the file's stored version to choose between
   * create, migrate or plain open. The next string is the identity hash that createAllTables
   * writes into room_master_table, and the last is the legacy form of that hash. A new delegate is
   * built on each call and holds no state beyond these constants.
   */
  override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(8,
        "86518a00fc5c4bcc1a837d5d50590e62", "8be98c95082443427aed7938cb68d8e7") {
      // Creates the schema on an empty file. Every statement uses IF NOT EXISTS, so a file that
      // already has some of these tables only gains the missing ones and keeps its existing rows.
      // Some foreign keys name tables that are created later, for example build referencing
      // efa_config. SQLite accepts this because it resolves a foreign key's target when rows
      // change, not when the table is created.
      public override fun createAllTables(connection: SQLiteConnection) {
        // Each unlocked_* table is a plain set of names. The name is the whole primary key, so
        // storing the same armor twice fails with a constraint error instead of adding a second
        // row. These three tables are also the parents of the name columns in the manual and
        // excluded search tables further down.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `unlocked_armor` (`armor_name` TEXT NOT NULL, PRIMARY KEY(`armor_name`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `unlocked_weapon` (`weapon_name` TEXT NOT NULL, PRIMARY KEY(`weapon_name`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `unlocked_charm` (`charm_name` TEXT NOT NULL, PRIMARY KEY(`charm_name`))")
        // The two inventory tables pair a name key with a NOT NULL count. There is one row per
        // decoration, so a quantity change has to update the existing row; inserting again with
        // the same name conflicts on the key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `decoration_inventory` (`decoration_name` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`decoration_name`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `rampage_decoration_inventory` (`rampage_decoration_name` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`rampage_decoration_name`))")
        // charm holds only its text id. The skills and slots of a charm live in the child tables
        // that follow, each tied back by charm_id. Deleting a charm row cascades to all of those
        // rows, and also to manual or excluded search entries that point at it through charm_id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `charm` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // row_id is INTEGER PRIMARY KEY, which makes it the SQLite rowid. AUTOINCREMENT stops the
        // ids of deleted rows from being handed out again and makes SQLite keep a sqlite_sequence
        // table. Example: a charm with skill A at level 2 and skill B at level 1 is stored as two
        // rows with the same charm_id and different row_id values.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `charm_skill` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `charm_id` TEXT NOT NULL, `skill_name` TEXT NOT NULL, `level` INTEGER NOT NULL, FOREIGN KEY(`charm_id`) REFERENCES `charm`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Each foreign key child column gets its own index, so a cascading delete from charm and a
        // lookup of one charm's skills do not scan the whole table. onValidateSchema expects this
        // exact index name, so renaming or dropping the index fails validation.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_charm_skill_charm_id` ON `charm_skill` (`charm_id`)")
        // sort_order records slot position, because row_id alone says nothing about order once
        // rows are deleted and written again. Example: a charm with slot levels 3 and 1 becomes
        // two rows with the same charm_id, and their sort_order values keep the 3 ahead of the 1
        // when read back ordered by that column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `charm_slot` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `charm_id` TEXT NOT NULL, `level` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, FOREIGN KEY(`charm_id`) REFERENCES `charm`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_charm_slot_charm_id` ON `charm_slot` (`charm_id`)")
        // qurious_armor stores a full copy of one armor piece's numbers: base piece name, part,
        // defense and five resistances, all NOT NULL, so an insert has to supply every stat. Its
        // skills and slots hang off id in the next two tables, with the same cascade-on-delete
        // rule as the charm tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `qurious_armor` (`id` TEXT NOT NULL, `base_armor_name` TEXT NOT NULL, `part` TEXT NOT NULL, `defense` INTEGER NOT NULL, `fire_resistance` INTEGER NOT NULL, `water_resistance` INTEGER NOT NULL, `ice_resistance` INTEGER NOT NULL, `thunder_resistance` INTEGER NOT NULL, `dragon_resistance` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // A skill row can only be inserted once its qurious_armor_id exists in qurious_armor,
        // because foreign keys are enforced after onOpen. Deleting the armor piece removes the
        // row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `qurious_armor_skill` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `qurious_armor_id` TEXT NOT NULL, `skill_name` TEXT NOT NULL, `level` INTEGER NOT NULL, FOREIGN KEY(`qurious_armor_id`) REFERENCES `qurious_armor`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_qurious_armor_skill_qurious_armor_id` ON `qurious_armor_skill` (`qurious_armor_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `qurious_armor_slot` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `qurious_armor_id` TEXT NOT NULL, `level` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, FOREIGN KEY(`qurious_armor_id`) REFERENCES `qurious_armor`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_qurious_armor_slot_qurious_armor_id` ON `qurious_armor_slot` (`qurious_armor_id`)")
        // The favorite_* tables from here through favorite_charm are one-column sets keyed by
        // name, with no foreign keys. A favorite may name something that has no row in any other
        // table, and nothing removes it when the named thing goes away.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_material` (`material_name` TEXT NOT NULL, PRIMARY KEY(`material_name`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_skill` (`skill_name` TEXT NOT NULL, PRIMARY KEY(`skill_name`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_weapon` (`weapon_name` TEXT NOT NULL, PRIMARY KEY(`weapon_name`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_armor_set` (`set_name` TEXT NOT NULL, PRIMARY KEY(`set_name`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_armor` (`armor_name` TEXT NOT NULL, PRIMARY KEY(`armor_name`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_decoration` (`decoration_name` TEXT NOT NULL, PRIMARY KEY(`decoration_name`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_rampage_decoration` (`rampage_decoration_name` TEXT NOT NULL, PRIMARY KEY(`rampage_decoration_name`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_rampage_skill` (`rampage_skill_name` TEXT NOT NULL, PRIMARY KEY(`rampage_skill_name`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_charm` (`charm_name` TEXT NOT NULL, PRIMARY KEY(`charm_name`))")
        // Unlike the name-keyed favorites, favorite_augmented_weapon and favorite_qurious_armor
        // use the target's id as both primary key and foreign key. That allows at most one
        // favorite row per target, rejects an id with no parent row once foreign keys are on, and
        // deletes the favorite when the augmented weapon or qurious armor row is deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_augmented_weapon` (`augmented_weapon_id` TEXT NOT NULL, PRIMARY KEY(`augmented_weapon_id`), FOREIGN KEY(`augmented_weapon_id`) REFERENCES `augmented_weapon`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_qurious_armor` (`qurious_armor_id` TEXT NOT NULL, PRIMARY KEY(`qurious_armor_id`), FOREIGN KEY(`qurious_armor_id`) REFERENCES `qurious_armor`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // augmented_weapon keeps its settings in a single JSON text column rather than separate
        // columns, so SQL cannot filter on individual settings. create_time is an INTEGER. The
        // table is created after the favorite table that points at it, which SQLite allows as
        // noted above.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `augmented_weapon` (`id` TEXT NOT NULL, `weapon_name` TEXT NOT NULL, `config_json` TEXT NOT NULL, `create_time` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // build holds one saved set: a required name, nullable equipment names and an optional
        // efa_config_id. The equipment columns are plain text with no foreign keys, so a build
        // keeps its names even if the matching unlocked rows are deleted. Deleting the referenced
        // efa_config sets efa_config_id to NULL through ON DELETE SET NULL, which is why that
        // column allows NULL. is_favorite is a NOT NULL INTEGER.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `build` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `weapon_name` TEXT, `augmented_weapon_config_json` TEXT, `helm_name` TEXT, `chest_name` TEXT, `arm_name` TEXT, `waist_name` TEXT, `leg_name` TEXT, `charm_name` TEXT, `efa_config_id` TEXT, `is_favorite` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`efa_config_id`) REFERENCES `efa_config`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )")
        // Unique index on name. Inserting a second build whose name is already in use violates
        // this constraint even when its id differs, so two builds can never share a name.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_build_name` ON `build` (`name`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_build_efa_config_id` ON `build` (`efa_config_id`)")
        // build_decoration has one row per decoration placed in a build, located by equipment_type
        // and slot_index, and deleting the build cascades to these rows. Nothing in the table
        // stops two rows from claiming the same equipment_type and slot_index for one build.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `build_decoration` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `build_id` TEXT NOT NULL, `decoration_name` TEXT NOT NULL, `equipment_type` TEXT NOT NULL, `slot_index` INTEGER NOT NULL, FOREIGN KEY(`build_id`) REFERENCES `build`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_build_decoration_build_id` ON `build_decoration` (`build_id`)")
        // Rampage decorations carry only a slot_index, with no equipment_type column, and cascade
        // from build like the decorations above.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `build_rampage_decoration` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `build_id` TEXT NOT NULL, `rampage_decoration_name` TEXT NOT NULL, `slot_index` INTEGER NOT NULL, FOREIGN KEY(`build_id`) REFERENCES `build`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_build_rampage_decoration_build_id` ON `build_rampage_decoration` (`build_id`)")
        // build_charm holds only build_id, as both primary key and foreign key to build. It gives
        // the charm skill and slot tables a unique column to reference, since SQLite requires a
        // foreign key's parent to be a primary key or a uniquely indexed column. Deleting a build
        // deletes this row, and that delete in turn removes its skill and slot rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `build_charm` (`build_id` TEXT NOT NULL, PRIMARY KEY(`build_id`), FOREIGN KEY(`build_id`) REFERENCES `build`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // This is a two-level cascade: build, then build_charm, then build_charm_skill. A skill
        // row can only be inserted after the build_charm row for the same build_id exists, so
        // writes have to go in that order: build first, then build_charm, then these rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `build_charm_skill` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `build_id` TEXT NOT NULL, `skill_name` TEXT NOT NULL, `level` INTEGER NOT NULL, FOREIGN KEY(`build_id`) REFERENCES `build_charm`(`build_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_build_charm_skill_build_id` ON `build_charm_skill` (`build_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `build_charm_slot` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `build_id` TEXT NOT NULL, `level` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, FOREIGN KEY(`build_id`) REFERENCES `build_charm`(`build_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_build_charm_slot_build_id` ON `build_charm_slot` (`build_id`)")
        // The composite primary key (build_id, part) allows at most one qurious armor row per part
        // in a build, and a second insert for the same pair conflicts. The pair is also the parent
        // key for the skill and slot tables below. A separate single-column index on build_id
        // serves the cascade from build.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `build_qurious_armor` (`build_id` TEXT NOT NULL, `part` TEXT NOT NULL, `base_armor_name` TEXT NOT NULL, `defense` INTEGER NOT NULL, `fire_resistance` INTEGER NOT NULL, `water_resistance` INTEGER NOT NULL, `ice_resistance` INTEGER NOT NULL, `thunder_resistance` INTEGER NOT NULL, `dragon_resistance` INTEGER NOT NULL, PRIMARY KEY(`build_id`, `part`), FOREIGN KEY(`build_id`) REFERENCES `build`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_build_qurious_armor_build_id` ON `build_qurious_armor` (`build_id`)")
        // Child rows point at (build_id, part) together, so deleting one part's armor row removes
        // only that part's skills. Example: with armor rows (b1, X) and (b1, Y), deleting (b1, X)
        // drops the skill rows with build_id b1 and part X and keeps those with part Y. Deleting
        // build b1 drops both armor rows and so every skill row under them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `build_qurious_armor_skill` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `build_id` TEXT NOT NULL, `part` TEXT NOT NULL, `skill_name` TEXT NOT NULL, `level` INTEGER NOT NULL, FOREIGN KEY(`build_id`, `part`) REFERENCES `build_qurious_armor`(`build_id`, `part`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // The index uses the same column order as the foreign key, so the cascade from
        // build_qurious_armor and lookups by build and part can both use it. Validation expects
        // both columns, each in ASC order.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_build_qurious_armor_skill_build_id_part` ON `build_qurious_armor_skill` (`build_id`, `part`)")
        // Same composite link as the skill table, with level and sort_order per slot, so a part's
        // slots are removed together with that part's armor row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `build_qurious_armor_slot` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `build_id` TEXT NOT NULL, `part` TEXT NOT NULL, `level` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, FOREIGN KEY(`build_id`, `part`) REFERENCES `build_qurious_armor`(`build_id`, `part`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_build_qurious_armor_slot_build_id_part` ON `build_qurious_armor_slot` (`build_id`, `part`)")
        // efa_config has four required text columns (id, name, weapon_type, hitzone_source_json),
        // optional JSON columns for sharpness and motion values, and an optional weapon_state_id.
        // is_wounded_part is a NOT NULL INTEGER. It is the parent of the two cascade children
        // below and of the SET NULL references from build and search.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `efa_config` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `weapon_type` TEXT NOT NULL, `hitzone_source_json` TEXT NOT NULL, `is_wounded_part` INTEGER NOT NULL, `sharpness_config_json` TEXT, `motion_value_config_json` TEXT, `weapon_state_id` TEXT, PRIMARY KEY(`id`))")
        // uptime is REAL, the only floating point column in this schema. The primary key is
        // row_id, so the table does not enforce one row per skill_name per config.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `efa_config_uptime` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `config_id` TEXT NOT NULL, `skill_name` TEXT NOT NULL, `uptime` REAL NOT NULL, FOREIGN KEY(`config_id`) REFERENCES `efa_config`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_efa_config_uptime_config_id` ON `efa_config_uptime` (`config_id`)")
        // Item names of a config, one row each, removed together with the config through the
        // cascade on config_id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `efa_config_item` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `config_id` TEXT NOT NULL, `item_name` TEXT NOT NULL, FOREIGN KEY(`config_id`) REFERENCES `efa_config`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_efa_config_item_config_id` ON `efa_config_item` (`config_id`)")
        // search is a saved search header: unique name, weapon type, result_limit and gender, all
        // NOT NULL, plus an optional efa_config_id with the same SET NULL rule as build. Its
        // twelve child tables below all cascade on search_id, so deleting one search row removes
        // its whole definition.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `search` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `weapon_type` TEXT NOT NULL, `result_limit` INTEGER NOT NULL, `gender` TEXT NOT NULL, `efa_config_id` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`efa_config_id`) REFERENCES `efa_config`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )")
        // Unique like build's name index: two saved searches cannot share a name, whatever their
        // ids.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_name` ON `search` (`name`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_search_efa_config_id` ON `search` (`efa_config_id`)")
        // Each target skill row pairs a skill_name with a required level. Example: asking for
        // skill A at level 3 and skill B at level 1 stores two rows under one search_id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `search_target_skill` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `search_id` TEXT NOT NULL, `skill_name` TEXT NOT NULL, `level` INTEGER NOT NULL, FOREIGN KEY(`search_id`) REFERENCES `search`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_search_target_skill_search_id` ON `search_target_skill` (`search_id`)")
        // Target rampage skills carry only a name, with no level column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `search_target_rampage_skill` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `search_id` TEXT NOT NULL, `rampage_skill_name` TEXT NOT NULL, FOREIGN KEY(`search_id`) REFERENCES `search`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_search_target_rampage_skill_search_id` ON `search_target_rampage_skill` (`search_id`)")
        // search_resistance and search_empty_slot are requirement lists: each row is one
        // (resistance, minimum_value) or (level, count) pair for the search. Example: asking for
        // two level 3 slots and one level 1 slot gives two empty-slot rows, (3, 2) and (1, 1).
        connection.execSQL("CREATE TABLE IF NOT EXISTS `search_resistance` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `search_id` TEXT NOT NULL, `resistance` TEXT NOT NULL, `minimum_value` INTEGER NOT NULL, FOREIGN KEY(`search_id`) REFERENCES `search`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_search_resistance_search_id` ON `search_resistance` (`search_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `search_empty_slot` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `search_id` TEXT NOT NULL, `level` INTEGER NOT NULL, `count` INTEGER NOT NULL, FOREIGN KEY(`search_id`) REFERENCES `search`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_search_empty_slot_search_id` ON `search_empty_slot` (`search_id`)")
        // search_manual_armor has two foreign keys. search_id cascades from search, and armor_name
        // cascades from unlocked_armor, so removing an unlocked armor also removes the manual
        // choices that name it. armor_name is nullable, and SQLite skips a foreign key check for a
        // NULL value, so a row can identify its piece by qurious_armor_id instead.
        // qurious_armor_id has no foreign key, so it is not checked against qurious_armor.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `search_manual_armor` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `search_id` TEXT NOT NULL, `part` TEXT NOT NULL, `armor_name` TEXT, `armor_type` TEXT NOT NULL, `qurious_armor_id` TEXT, FOREIGN KEY(`search_id`) REFERENCES `search`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`armor_name`) REFERENCES `unlocked_armor`(`armor_name`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_search_manual_armor_search_id` ON `search_manual_armor` (`search_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_search_manual_armor_armor_name` ON `search_manual_armor` (`armor_name`)")
        // weapon_name is required here and tied to unlocked_weapon, so a manual weapon has to be
        // in the unlocked set when it is inserted, and the row disappears when that unlocked row
        // is deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `search_manual_weapon` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `search_id` TEXT NOT NULL, `weapon_name` TEXT NOT NULL, FOREIGN KEY(`search_id`) REFERENCES `search`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`weapon_name`) REFERENCES `unlocked_weapon`(`weapon_name`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_search_manual_weapon_search_id` ON `search_manual_weapon` (`search_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_search_manual_weapon_weapon_name` ON `search_manual_weapon` (`weapon_name`)")
        // Augmented weapons are chosen by id, with a cascade from augmented_weapon, so deleting an
        // augmented weapon removes it from every search that listed it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `search_manual_augmented_weapon` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `search_id` TEXT NOT NULL, `augmented_weapon_id` TEXT NOT NULL, FOREIGN KEY(`search_id`) REFERENCES `search`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`augmented_weapon_id`) REFERENCES `augmented_weapon`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_search_manual_augmented_weapon_search_id` ON `search_manual_augmented_weapon` (`search_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_search_manual_augmented_weapon_augmented_weapon_id` ON `search_manual_augmented_weapon` (`augmented_weapon_id`)")
        // A manual charm row may hold charm_name, charm_id, or both. Each non-null value has to
        // exist in unlocked_charm or charm respectively, and deleting either parent row deletes
        // this row. A row with both columns NULL passes every foreign key check, since SQLite only
        // checks non-null child values.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `search_manual_charm` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `search_id` TEXT NOT NULL, `charm_name` TEXT, `charm_id` TEXT, FOREIGN KEY(`search_id`) REFERENCES `search`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`charm_name`) REFERENCES `unlocked_charm`(`charm_name`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`charm_id`) REFERENCES `charm`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_search_manual_charm_search_id` ON `search_manual_charm` (`search_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_search_manual_charm_charm_name` ON `search_manual_charm` (`charm_name`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_search_manual_charm_charm_id` ON `search_manual_charm` (`charm_id`)")
        // The excluded tables repeat the manual tables' columns, foreign keys and indices. A
        // change to either shape has to be carried into createAllTables, dropAllTables and
        // onValidateSchema alike for an existing file to pass validation.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `search_excluded_weapon` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `search_id` TEXT NOT NULL, `weapon_name` TEXT NOT NULL, FOREIGN KEY(`search_id`) REFERENCES `search`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`weapon_name`) REFERENCES `unlocked_weapon`(`weapon_name`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_search_excluded_weapon_search_id` ON `search_excluded_weapon` (`search_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_search_excluded_weapon_weapon_name` ON `search_excluded_weapon` (`weapon_name`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `search_excluded_augmented_weapon` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `search_id` TEXT NOT NULL, `augmented_weapon_id` TEXT NOT NULL, FOREIGN KEY(`search_id`) REFERENCES `search`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`augmented_weapon_id`) REFERENCES `augmented_weapon`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_search_excluded_augmented_weapon_search_id` ON `search_excluded_augmented_weapon` (`search_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_search_excluded_augmented_weapon_augmented_weapon_id` ON `search_excluded_augmented_weapon` (`augmented_weapon_id`)")
        // Same nullable armor_name and unchecked qurious_armor_id as search_manual_armor, so
        // exclusions by armor name vanish when the unlocked armor is deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `search_excluded_armor` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `search_id` TEXT NOT NULL, `armor_name` TEXT, `armor_type` TEXT NOT NULL, `qurious_armor_id` TEXT, FOREIGN KEY(`search_id`) REFERENCES `search`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`armor_name`) REFERENCES `unlocked_armor`(`armor_name`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_search_excluded_armor_search_id` ON `search_excluded_armor` (`search_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_search_excluded_armor_armor_name` ON `search_excluded_armor` (`armor_name`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `search_excluded_charm` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `search_id` TEXT NOT NULL, `charm_name` TEXT, `charm_id` TEXT, FOREIGN KEY(`search_id`) REFERENCES `search`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`charm_name`) REFERENCES `unlocked_charm`(`charm_name`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`charm_id`) REFERENCES `charm`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_search_excluded_charm_search_id` ON `search_excluded_charm` (`search_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_search_excluded_charm_charm_name` ON `search_excluded_charm` (`charm_name`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_search_excluded_charm_charm_id` ON `search_excluded_charm` (`charm_id`)")
        // room_master_table is Room's own bookkeeping table, created here alongside the app
        // tables. INSERT OR REPLACE writes the identity hash, the same string passed to the
        // delegate constructor. Later opens read it back and compare it, and a different value
        // means the file was built for another schema. REPLACE keeps a single row under the fixed
        // id even if this runs again.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '86518a00fc5c4bcc1a837d5d50590e62')")
      }

      // Drops every app table by name, in the same order they were created, and IF EXISTS keeps a
      // partly built file from making it fail. Room calls this when it discards a file's contents
      // before rebuilding the schema. SQLite removes a table's indices along with the table, so no
      // DROP INDEX is needed. room_master_table and sqlite_sequence are not listed and remain.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `unlocked_armor`")
        connection.execSQL("DROP TABLE IF EXISTS `unlocked_weapon`")
        connection.execSQL("DROP TABLE IF EXISTS `unlocked_charm`")
        connection.execSQL("DROP TABLE IF EXISTS `decoration_inventory`")
        connection.execSQL("DROP TABLE IF EXISTS `rampage_decoration_inventory`")
        connection.execSQL("DROP TABLE IF EXISTS `charm`")
        connection.execSQL("DROP TABLE IF EXISTS `charm_skill`")
        connection.execSQL("DROP TABLE IF EXISTS `charm_slot`")
        connection.execSQL("DROP TABLE IF EXISTS `qurious_armor`")
        connection.execSQL("DROP TABLE IF EXISTS `qurious_armor_skill`")
        connection.execSQL("DROP TABLE IF EXISTS `qurious_armor_slot`")
        connection.execSQL("DROP TABLE IF EXISTS `favorite_material`")
        connection.execSQL("DROP TABLE IF EXISTS `favorite_skill`")
        connection.execSQL("DROP TABLE IF EXISTS `favorite_weapon`")
        connection.execSQL("DROP TABLE IF EXISTS `favorite_armor_set`")
        connection.execSQL("DROP TABLE IF EXISTS `favorite_armor`")
        connection.execSQL("DROP TABLE IF EXISTS `favorite_decoration`")
        connection.execSQL("DROP TABLE IF EXISTS `favorite_rampage_decoration`")
        connection.execSQL("DROP TABLE IF EXISTS `favorite_rampage_skill`")
        connection.execSQL("DROP TABLE IF EXISTS `favorite_charm`")
        connection.execSQL("DROP TABLE IF EXISTS `favorite_augmented_weapon`")
        connection.execSQL("DROP TABLE IF EXISTS `favorite_qurious_armor`")
        connection.execSQL("DROP TABLE IF EXISTS `augmented_weapon`")
        connection.execSQL("DROP TABLE IF EXISTS `build`")
        connection.execSQL("DROP TABLE IF EXISTS `build_decoration`")
        connection.execSQL("DROP TABLE IF EXISTS `build_rampage_decoration`")
        connection.execSQL("DROP TABLE IF EXISTS `build_charm`")
        connection.execSQL("DROP TABLE IF EXISTS `build_charm_skill`")
        connection.execSQL("DROP TABLE IF EXISTS `build_charm_slot`")
        connection.execSQL("DROP TABLE IF EXISTS `build_qurious_armor`")
        connection.execSQL("DROP TABLE IF EXISTS `build_qurious_armor_skill`")
        connection.execSQL("DROP TABLE IF EXISTS `build_qurious_armor_slot`")
        connection.execSQL("DROP TABLE IF EXISTS `efa_config`")
        connection.execSQL("DROP TABLE IF EXISTS `efa_config_uptime`")
        connection.execSQL("DROP TABLE IF EXISTS `efa_config_item`")
        connection.execSQL("DROP TABLE IF EXISTS `search`")
        connection.execSQL("DROP TABLE IF EXISTS `search_target_skill`")
        connection.execSQL("DROP TABLE IF EXISTS `search_target_rampage_skill`")
        connection.execSQL("DROP TABLE IF EXISTS `search_resistance`")
        connection.execSQL("DROP TABLE IF EXISTS `search_empty_slot`")
        connection.execSQL("DROP TABLE IF EXISTS `search_manual_armor`")
        connection.execSQL("DROP TABLE IF EXISTS `search_manual_weapon`")
        connection.execSQL("DROP TABLE IF EXISTS `search_manual_augmented_weapon`")
        connection.execSQL("DROP TABLE IF EXISTS `search_manual_charm`")
        connection.execSQL("DROP TABLE IF EXISTS `search_excluded_weapon`")
        connection.execSQL("DROP TABLE IF EXISTS `search_excluded_augmented_weapon`")
        connection.execSQL("DROP TABLE IF EXISTS `search_excluded_armor`")
        connection.execSQL("DROP TABLE IF EXISTS `search_excluded_charm`")
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      // Before any migration runs, removes the triggers Room uses to keep full-text tables in
      // sync, so migration SQL does not run into them. This schema declares no full-text tables,
      // which matches the empty shadow table map in createInvalidationTracker.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      // Empty: after a migration nothing is done beyond the schema validation Room runs before
      // calling this.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Empty: when Room calls this for a new file, the tables are already in place from
      // createAllTables.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Rebuilds the expected shape of each table and compares it with what the file holds, using
      // TableInfo.read, which reads the table's columns, foreign keys and indices from SQLite.
      // Each block returns a failed result at the first mismatch, so later tables are not checked.
      // Only when all 48 match does it return a valid result. Room uses this after migrations and
      // for files with no stored identity hash, and a failed result stops the open with the
      // message built here.
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        // Column arguments are name, SQL type, not-null flag and primary key position, then a
        // default value and one more flag. Position 0 means the column is not in the key, and 1
        // means it is the first key column. Here armor_name is TEXT, NOT NULL and the whole key.
        // An extra column, a nullable armor_name or a different key makes the equals check fail.
        val _columnsUnlockedArmor: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUnlockedArmor.put("armor_name", TableInfo.Column("armor_name", "TEXT", true, 1, null, 1))
        // Empty sets mean the table must have no foreign keys and no indices created with CREATE
        // INDEX. One added by hand would make the comparison fail.
        val _foreignKeysUnlockedArmor: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUnlockedArmor: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUnlockedArmor: TableInfo = TableInfo("unlocked_armor", _columnsUnlockedArmor, _foreignKeysUnlockedArmor, _indicesUnlockedArmor)
        val _existingUnlockedArmor: TableInfo = TableInfo.read(connection, "unlocked_armor")
        // equals compares columns, foreign keys and indices as a whole, so any single difference
        // among them counts as a mismatch.
        if (!_infoUnlockedArmor.equals(_existingUnlockedArmor)) {
          // The message starts with the table name and, in parentheses, the entity class it is
          // checked for, then the expected TableInfo and the one found. trimMargin strips the |
          // margins and leaves the line breaks between the parts.
          return RoomOpenDelegate.ValidationResult(false, """
              |unlocked_armor(com.mivono.redgaugerise.data.local.entity.UnlockedArmorEntity).
              | Expected:
              |""".trimMargin() + _infoUnlockedArmor + """
              |
              | Found:
              |""".trimMargin() + _existingUnlockedArmor)
        }
        // Same one-column shape for unlocked_weapon. Its key is what search_manual_weapon and
        // search_excluded_weapon point their weapon_name at, so the key's type and name matter to
        // those tables too.
        val _columnsUnlockedWeapon: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUnlockedWeapon.put("weapon_name", TableInfo.Column("weapon_name", "TEXT", true, 1, null, 1))
        val _foreignKeysUnlockedWeapon: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUnlockedWeapon: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUnlockedWeapon: TableInfo = TableInfo("unlocked_weapon", _columnsUnlockedWeapon, _foreignKeysUnlockedWeapon, _indicesUnlockedWeapon)
        val _existingUnlockedWeapon: TableInfo = TableInfo.read(connection, "unlocked_weapon")
        if (!_infoUnlockedWeapon.equals(_existingUnlockedWeapon)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |unlocked_weapon(com.mivono.redgaugerise.data.local.entity.UnlockedWeaponEntity).
              | Expected:
              |""".trimMargin() + _infoUnlockedWeapon + """
              |
              | Found:
              |""".trimMargin() + _existingUnlockedWeapon)
        }
        // unlocked_charm again holds only its name key. That column is the parent of the
        // charm_name foreign keys in both charm search tables.
        val _columnsUnlockedCharm: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUnlockedCharm.put("charm_name", TableInfo.Column("charm_name", "TEXT", true, 1, null, 1))
        val _foreignKeysUnlockedCharm: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUnlockedCharm: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUnlockedCharm: TableInfo = TableInfo("unlocked_charm", _columnsUnlockedCharm, _foreignKeysUnlockedCharm, _indicesUnlockedCharm)
        val _existingUnlockedCharm: TableInfo = TableInfo.read(connection, "unlocked_charm")
        if (!_infoUnlockedCharm.equals(_existingUnlockedCharm)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |unlocked_charm(com.mivono.redgaugerise.data.local.entity.UnlockedCharmEntity).
              | Expected:
              |""".trimMargin() + _infoUnlockedCharm + """
              |
              | Found:
              |""".trimMargin() + _existingUnlockedCharm)
        }
        // Two columns: decoration_name at primary key position 1 and count as a NOT NULL INTEGER
        // outside the key. A file where count allows NULL or has another type fails here.
        val _columnsDecorationInventory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDecorationInventory.put("decoration_name", TableInfo.Column("decoration_name", "TEXT", true, 1, null, 1))
        _columnsDecorationInventory.put("count", TableInfo.Column("count", "INTEGER", true, 0, null, 1))
        val _foreignKeysDecorationInventory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDecorationInventory: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDecorationInventory: TableInfo = TableInfo("decoration_inventory", _columnsDecorationInventory, _foreignKeysDecorationInventory, _indicesDecorationInventory)
        val _existingDecorationInventory: TableInfo = TableInfo.read(connection, "decoration_inventory")
        if (!_infoDecorationInventory.equals(_existingDecorationInventory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |decoration_inventory(com.mivono.redgaugerise.data.local.entity.DecorationInventoryEntity).
              | Expected:
              |""".trimMargin() + _infoDecorationInventory + """
              |
              | Found:
              |""".trimMargin() + _existingDecorationInventory)
        }
        // Same name-plus-count shape as decoration_inventory, under the rampage_decoration_name
        // key. The two tables are checked separately, and a mismatch in either stops validation.
        val _columnsRampageDecorationInventory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRampageDecorationInventory.put("rampage_decoration_name", TableInfo.Column("rampage_decoration_name", "TEXT", true, 1, null, 1))
        _columnsRampageDecorationInventory.put("count", TableInfo.Column("count", "INTEGER", true, 0, null, 1))
        val _foreignKeysRampageDecorationInventory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRampageDecorationInventory: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRampageDecorationInventory: TableInfo = TableInfo("rampage_decoration_inventory", _columnsRampageDecorationInventory, _foreignKeysRampageDecorationInventory, _indicesRampageDecorationInventory)
        val _existingRampageDecorationInventory: TableInfo = TableInfo.read(connection, "rampage_decoration_inventory")
        if (!_infoRampageDecorationInventory.equals(_existingRampageDecorationInventory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |rampage_decoration_inventory(com.mivono.redgaugerise.data.local.entity.RampageDecorationInventoryEntity).
              | Expected:
              |""".trimMargin() + _infoRampageDecorationInventory + """
              |
              | Found:
              |""".trimMargin() + _existingRampageDecorationInventory)
        }
        // charm must have exactly the one id column as its key. The expected set of foreign keys
        // is empty because charm only appears as a parent.
        val _columnsCharm: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCharm.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        val _foreignKeysCharm: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCharm: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCharm: TableInfo = TableInfo("charm", _columnsCharm, _foreignKeysCharm, _indicesCharm)
        val _existingCharm: TableInfo = TableInfo.read(connection, "charm")
        if (!_infoCharm.equals(_existingCharm)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |charm(com.mivono.redgaugerise.data.local.entity.CharmEntity).
              | Expected:
              |""".trimMargin() + _infoCharm + """
              |
              | Found:
              |""".trimMargin() + _existingCharm)
        }
        // row_id is the key at position 1 and the other three columns are NOT NULL. The foreign
        // key entry reads: parent table charm, ON DELETE CASCADE, ON UPDATE NO ACTION, child
        // column charm_id, parent column id. Its actions have to match the CREATE statement
        // exactly.
        val _columnsCharmSkill: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCharmSkill.put("row_id", TableInfo.Column("row_id", "INTEGER", true, 1, null, 1))
        _columnsCharmSkill.put("charm_id", TableInfo.Column("charm_id", "TEXT", true, 0, null, 1))
        _columnsCharmSkill.put("skill_name", TableInfo.Column("skill_name", "TEXT", true, 0, null, 1))
        _columnsCharmSkill.put("level", TableInfo.Column("level", "INTEGER", true, 0, null, 1))
        val _foreignKeysCharmSkill: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysCharmSkill.add(TableInfo.ForeignKey("charm", "CASCADE", "NO ACTION",
            listOf("charm_id"), listOf("id")))
        val _indicesCharmSkill: MutableSet<TableInfo.Index> = mutableSetOf()
        // Index arguments are name, unique flag, columns and sort orders. The CREATE INDEX
        // statement names no order, and SQLite defaults to ascending, so ASC is what the file
        // reports and what is expected here.
        _indicesCharmSkill.add(TableInfo.Index("index_charm_skill_charm_id", false,
            listOf("charm_id"), listOf("ASC")))
        val _infoCharmSkill: TableInfo = TableInfo("charm_skill", _columnsCharmSkill, _foreignKeysCharmSkill, _indicesCharmSkill)
        val _existingCharmSkill: TableInfo = TableInfo.read(connection, "charm_skill")
        if (!_infoCharmSkill.equals(_existingCharmSkill)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |charm_skill(com.mivono.redgaugerise.data.local.entity.CharmSkillEntity).
              | Expected:
              |""".trimMargin() + _infoCharmSkill + """
              |
              | Found:
              |""".trimMargin() + _existingCharmSkill)
        }
        // Same structure as charm_skill, with level and sort_order in place of skill_name and
        // level. The index and the cascading foreign key to charm are checked the same way.
        val _columnsCharmSlot: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCharmSlot.put("row_id", TableInfo.Column("row_id", "INTEGER", true, 1, null, 1))
        _columnsCharmSlot.put("charm_id", TableInfo.Column("charm_id", "TEXT", true, 0, null, 1))
        _columnsCharmSlot.put("level", TableInfo.Column("level", "INTEGER", true, 0, null, 1))
        _columnsCharmSlot.put("sort_order", TableInfo.Column("sort_order", "INTEGER", true, 0, null, 1))
        val _foreignKeysCharmSlot: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysCharmSlot.add(TableInfo.ForeignKey("charm", "CASCADE", "NO ACTION",
            listOf("charm_id"), listOf("id")))
        val _indicesCharmSlot: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesCharmSlot.add(TableInfo.Index("index_charm_slot_charm_id", false,
            listOf("charm_id"), listOf("ASC")))
        val _infoCharmSlot: TableInfo = TableInfo("charm_slot", _columnsCharmSlot, _foreignKeysCharmSlot, _indicesCharmSlot)
        val _existingCharmSlot: TableInfo = TableInfo.read(connection, "charm_slot")
        if (!_infoCharmSlot.equals(_existingCharmSlot)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |charm_slot(com.mivono.redgaugerise.data.local.entity.CharmSlotEntity).
              | Expected:
              |""".trimMargin() + _infoCharmSlot + """
              |
              | Found:
              |""".trimMargin() + _existingCharmSlot)
        }
        // Nine columns: id as key and eight NOT NULL stats. All of them are compared, so adding a
        // stat to the entity without a matching migration makes this block fail on any existing
        // file.
        val _columnsQuriousArmor: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsQuriousArmor.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsQuriousArmor.put("base_armor_name", TableInfo.Column("base_armor_name", "TEXT", true, 0, null, 1))
        _columnsQuriousArmor.put("part", TableInfo.Column("part", "TEXT", true, 0, null, 1))
        _columnsQuriousArmor.put("defense", TableInfo.Column("defense", "INTEGER", true, 0, null, 1))
        _columnsQuriousArmor.put("fire_resistance", TableInfo.Column("fire_resistance", "INTEGER", true, 0, null, 1))
        _columnsQuriousArmor.put("water_resistance", TableInfo.Column("water_resistance", "INTEGER", true, 0, null, 1))
        _columnsQuriousArmor.put("ice_resistance", TableInfo.Column("ice_resistance", "INTEGER", true, 0, null, 1))
        _columnsQuriousArmor.put("thunder_resistance", TableInfo.Column("thunder_resistance", "INTEGER", true, 0, null, 1))
        _columnsQuriousArmor.put("dragon_resistance", TableInfo.Column("dragon_resistance", "INTEGER", true, 0, null, 1))
        val _foreignKeysQuriousArmor: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesQuriousArmor: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoQuriousArmor: TableInfo = TableInfo("qurious_armor", _columnsQuriousArmor, _foreignKeysQuriousArmor, _indicesQuriousArmor)
        val _existingQuriousArmor: TableInfo = TableInfo.read(connection, "qurious_armor")
        if (!_infoQuriousArmor.equals(_existingQuriousArmor)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |qurious_armor(com.mivono.redgaugerise.data.local.entity.QuriousArmorEntity).
              | Expected:
              |""".trimMargin() + _infoQuriousArmor + """
              |
              | Found:
              |""".trimMargin() + _existingQuriousArmor)
        }
        // Child of qurious_armor through qurious_armor_id, cascading on delete. The index is
        // checked by name too, so it has to be exactly index_qurious_armor_skill_qurious_armor_id.
        val _columnsQuriousArmorSkill: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsQuriousArmorSkill.put("row_id", TableInfo.Column("row_id", "INTEGER", true, 1, null, 1))
        _columnsQuriousArmorSkill.put("qurious_armor_id", TableInfo.Column("qurious_armor_id", "TEXT", true, 0, null, 1))
        _columnsQuriousArmorSkill.put("skill_name", TableInfo.Column("skill_name", "TEXT", true, 0, null, 1))
        _columnsQuriousArmorSkill.put("level", TableInfo.Column("level", "INTEGER", true, 0, null, 1))
        val _foreignKeysQuriousArmorSkill: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysQuriousArmorSkill.add(TableInfo.ForeignKey("qurious_armor", "CASCADE",
            "NO ACTION", listOf("qurious_armor_id"), listOf("id")))
        val _indicesQuriousArmorSkill: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesQuriousArmorSkill.add(TableInfo.Index("index_qurious_armor_skill_qurious_armor_id",
            false, listOf("qurious_armor_id"), listOf("ASC")))
        val _infoQuriousArmorSkill: TableInfo = TableInfo("qurious_armor_skill", _columnsQuriousArmorSkill, _foreignKeysQuriousArmorSkill, _indicesQuriousArmorSkill)
        val _existingQuriousArmorSkill: TableInfo = TableInfo.read(connection, "qurious_armor_skill")
        if (!_infoQuriousArmorSkill.equals(_existingQuriousArmorSkill)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |qurious_armor_skill(com.mivono.redgaugerise.data.local.entity.QuriousArmorSkillEntity).
              | Expected:
              |""".trimMargin() + _infoQuriousArmorSkill + """
              |
              | Found:
              |""".trimMargin() + _existingQuriousArmorSkill)
        }
        // Slots of a qurious armor piece, with the same parent, cascade and single index as the
        // skill table above.
        val _columnsQuriousArmorSlot: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsQuriousArmorSlot.put("row_id", TableInfo.Column("row_id", "INTEGER", true, 1, null, 1))
        _columnsQuriousArmorSlot.put("qurious_armor_id", TableInfo.Column("qurious_armor_id", "TEXT", true, 0, null, 1))
        _columnsQuriousArmorSlot.put("level", TableInfo.Column("level", "INTEGER", true, 0, null, 1))
        _columnsQuriousArmorSlot.put("sort_order", TableInfo.Column("sort_order", "INTEGER", true, 0, null, 1))
        val _foreignKeysQuriousArmorSlot: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysQuriousArmorSlot.add(TableInfo.ForeignKey("qurious_armor", "CASCADE",
            "NO ACTION", listOf("qurious_armor_id"), listOf("id")))
        val _indicesQuriousArmorSlot: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesQuriousArmorSlot.add(TableInfo.Index("index_qurious_armor_slot_qurious_armor_id",
            false, listOf("qurious_armor_id"), listOf("ASC")))
        val _infoQuriousArmorSlot: TableInfo = TableInfo("qurious_armor_slot", _columnsQuriousArmorSlot, _foreignKeysQuriousArmorSlot, _indicesQuriousArmorSlot)
        val _existingQuriousArmorSlot: TableInfo = TableInfo.read(connection, "qurious_armor_slot")
        if (!_infoQuriousArmorSlot.equals(_existingQuriousArmorSlot)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |qurious_armor_slot(com.mivono.redgaugerise.data.local.entity.QuriousArmorSlotEntity).
              | Expected:
              |""".trimMargin() + _infoQuriousArmorSlot + """
              |
              | Found:
              |""".trimMargin() + _existingQuriousArmorSlot)
        }
        // The favorite name tables from here through favorite_charm each expect one TEXT key
        // column and nothing else: no foreign keys and no indices.
        val _columnsFavoriteMaterial: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFavoriteMaterial.put("material_name", TableInfo.Column("material_name", "TEXT", true, 1, null, 1))
        val _foreignKeysFavoriteMaterial: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFavoriteMaterial: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFavoriteMaterial: TableInfo = TableInfo("favorite_material", _columnsFavoriteMaterial, _foreignKeysFavoriteMaterial, _indicesFavoriteMaterial)
        val _existingFavoriteMaterial: TableInfo = TableInfo.read(connection, "favorite_material")
        if (!_infoFavoriteMaterial.equals(_existingFavoriteMaterial)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |favorite_material(com.mivono.redgaugerise.data.local.entity.FavoriteMaterialEntity).
              | Expected:
              |""".trimMargin() + _infoFavoriteMaterial + """
              |
              | Found:
              |""".trimMargin() + _existingFavoriteMaterial)
        }
        // favorite_skill has one row per skill_name, and the key alone keeps duplicates out.
        val _columnsFavoriteSkill: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFavoriteSkill.put("skill_name", TableInfo.Column("skill_name", "TEXT", true, 1, null, 1))
        val _foreignKeysFavoriteSkill: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFavoriteSkill: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFavoriteSkill: TableInfo = TableInfo("favorite_skill", _columnsFavoriteSkill, _foreignKeysFavoriteSkill, _indicesFavoriteSkill)
        val _existingFavoriteSkill: TableInfo = TableInfo.read(connection, "favorite_skill")
        if (!_infoFavoriteSkill.equals(_existingFavoriteSkill)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |favorite_skill(com.mivono.redgaugerise.data.local.entity.FavoriteSkillEntity).
              | Expected:
              |""".trimMargin() + _infoFavoriteSkill + """
              |
              | Found:
              |""".trimMargin() + _existingFavoriteSkill)
        }
        // favorite_weapon keys on weapon_name but, unlike the search weapon tables, has no foreign
        // key to unlocked_weapon, and the empty set here requires that.
        val _columnsFavoriteWeapon: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFavoriteWeapon.put("weapon_name", TableInfo.Column("weapon_name", "TEXT", true, 1, null, 1))
        val _foreignKeysFavoriteWeapon: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFavoriteWeapon: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFavoriteWeapon: TableInfo = TableInfo("favorite_weapon", _columnsFavoriteWeapon, _foreignKeysFavoriteWeapon, _indicesFavoriteWeapon)
        val _existingFavoriteWeapon: TableInfo = TableInfo.read(connection, "favorite_weapon")
        if (!_infoFavoriteWeapon.equals(_existingFavoriteWeapon)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |favorite_weapon(com.mivono.redgaugerise.data.local.entity.FavoriteWeaponEntity).
              | Expected:
              |""".trimMargin() + _infoFavoriteWeapon + """
              |
              | Found:
              |""".trimMargin() + _existingFavoriteWeapon)
        }
        // favorite_armor_set keys on set_name, which matches no other table in this schema.
        val _columnsFavoriteArmorSet: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFavoriteArmorSet.put("set_name", TableInfo.Column("set_name", "TEXT", true, 1, null, 1))
        val _foreignKeysFavoriteArmorSet: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFavoriteArmorSet: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFavoriteArmorSet: TableInfo = TableInfo("favorite_armor_set", _columnsFavoriteArmorSet, _foreignKeysFavoriteArmorSet, _indicesFavoriteArmorSet)
        val _existingFavoriteArmorSet: TableInfo = TableInfo.read(connection, "favorite_armor_set")
        if (!_infoFavoriteArmorSet.equals(_existingFavoriteArmorSet)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |favorite_armor_set(com.mivono.redgaugerise.data.local.entity.FavoriteArmorSetEntity).
              | Expected:
              |""".trimMargin() + _infoFavoriteArmorSet + """
              |
              | Found:
              |""".trimMargin() + _existingFavoriteArmorSet)
        }
        // Like favorite_weapon, favorite_armor keys on a name that is not tied to unlocked_armor.
        val _columnsFavoriteArmor: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFavoriteArmor.put("armor_name", TableInfo.Column("armor_name", "TEXT", true, 1, null, 1))
        val _foreignKeysFavoriteArmor: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFavoriteArmor: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFavoriteArmor: TableInfo = TableInfo("favorite_armor", _columnsFavoriteArmor, _foreignKeysFavoriteArmor, _indicesFavoriteArmor)
        val _existingFavoriteArmor: TableInfo = TableInfo.read(connection, "favorite_armor")
        if (!_infoFavoriteArmor.equals(_existingFavoriteArmor)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |favorite_armor(com.mivono.redgaugerise.data.local.entity.FavoriteArmorEntity).
              | Expected:
              |""".trimMargin() + _infoFavoriteArmor + """
              |
              | Found:
              |""".trimMargin() + _existingFavoriteArmor)
        }
        // favorite_decoration keys on decoration_name and is independent of decoration_inventory,
        // so a decoration can be a favorite with no inventory row.
        val _columnsFavoriteDecoration: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFavoriteDecoration.put("decoration_name", TableInfo.Column("decoration_name", "TEXT", true, 1, null, 1))
        val _foreignKeysFavoriteDecoration: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFavoriteDecoration: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFavoriteDecoration: TableInfo = TableInfo("favorite_decoration", _columnsFavoriteDecoration, _foreignKeysFavoriteDecoration, _indicesFavoriteDecoration)
        val _existingFavoriteDecoration: TableInfo = TableInfo.read(connection, "favorite_decoration")
        if (!_infoFavoriteDecoration.equals(_existingFavoriteDecoration)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |favorite_decoration(com.mivono.redgaugerise.data.local.entity.FavoriteDecorationEntity).
              | Expected:
              |""".trimMargin() + _infoFavoriteDecoration + """
              |
              | Found:
              |""".trimMargin() + _existingFavoriteDecoration)
        }
        // favorite_rampage_decoration follows the same one-key rule under rampage_decoration_name.
        val _columnsFavoriteRampageDecoration: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFavoriteRampageDecoration.put("rampage_decoration_name", TableInfo.Column("rampage_decoration_name", "TEXT", true, 1, null, 1))
        val _foreignKeysFavoriteRampageDecoration: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFavoriteRampageDecoration: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFavoriteRampageDecoration: TableInfo = TableInfo("favorite_rampage_decoration", _columnsFavoriteRampageDecoration, _foreignKeysFavoriteRampageDecoration, _indicesFavoriteRampageDecoration)
        val _existingFavoriteRampageDecoration: TableInfo = TableInfo.read(connection, "favorite_rampage_decoration")
        if (!_infoFavoriteRampageDecoration.equals(_existingFavoriteRampageDecoration)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |favorite_rampage_decoration(com.mivono.redgaugerise.data.local.entity.FavoriteRampageDecorationEntity).
              | Expected:
              |""".trimMargin() + _infoFavoriteRampageDecoration + """
              |
              | Found:
              |""".trimMargin() + _existingFavoriteRampageDecoration)
        }
        // favorite_rampage_skill keys on rampage_skill_name with no links to other tables.
        val _columnsFavoriteRampageSkill: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFavoriteRampageSkill.put("rampage_skill_name", TableInfo.Column("rampage_skill_name", "TEXT", true, 1, null, 1))
        val _foreignKeysFavoriteRampageSkill: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFavoriteRampageSkill: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFavoriteRampageSkill: TableInfo = TableInfo("favorite_rampage_skill", _columnsFavoriteRampageSkill, _foreignKeysFavoriteRampageSkill, _indicesFavoriteRampageSkill)
        val _existingFavoriteRampageSkill: TableInfo = TableInfo.read(connection, "favorite_rampage_skill")
        if (!_infoFavoriteRampageSkill.equals(_existingFavoriteRampageSkill)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |favorite_rampage_skill(com.mivono.redgaugerise.data.local.entity.FavoriteRampageSkillEntity).
              | Expected:
              |""".trimMargin() + _infoFavoriteRampageSkill + """
              |
              | Found:
              |""".trimMargin() + _existingFavoriteRampageSkill)
        }
        // favorite_charm keys on charm_name, with no link to unlocked_charm or charm.
        val _columnsFavoriteCharm: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFavoriteCharm.put("charm_name", TableInfo.Column("charm_name", "TEXT", true, 1, null, 1))
        val _foreignKeysFavoriteCharm: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFavoriteCharm: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFavoriteCharm: TableInfo = TableInfo("favorite_charm", _columnsFavoriteCharm, _foreignKeysFavoriteCharm, _indicesFavoriteCharm)
        val _existingFavoriteCharm: TableInfo = TableInfo.read(connection, "favorite_charm")
        if (!_infoFavoriteCharm.equals(_existingFavoriteCharm)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |favorite_charm(com.mivono.redgaugerise.data.local.entity.FavoriteCharmEntity).
              | Expected:
              |""".trimMargin() + _infoFavoriteCharm + """
              |
              | Found:
              |""".trimMargin() + _existingFavoriteCharm)
        }
        // favorite_augmented_weapon has one column that is both key and foreign key. The expected
        // set holds one entry with CASCADE on delete, and no separate index is expected.
        val _columnsFavoriteAugmentedWeapon: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFavoriteAugmentedWeapon.put("augmented_weapon_id", TableInfo.Column("augmented_weapon_id", "TEXT", true, 1, null, 1))
        val _foreignKeysFavoriteAugmentedWeapon: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysFavoriteAugmentedWeapon.add(TableInfo.ForeignKey("augmented_weapon",
            "CASCADE", "NO ACTION", listOf("augmented_weapon_id"), listOf("id")))
        val _indicesFavoriteAugmentedWeapon: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFavoriteAugmentedWeapon: TableInfo = TableInfo("favorite_augmented_weapon", _columnsFavoriteAugmentedWeapon, _foreignKeysFavoriteAugmentedWeapon, _indicesFavoriteAugmentedWeapon)
        val _existingFavoriteAugmentedWeapon: TableInfo = TableInfo.read(connection, "favorite_augmented_weapon")
        if (!_infoFavoriteAugmentedWeapon.equals(_existingFavoriteAugmentedWeapon)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |favorite_augmented_weapon(com.mivono.redgaugerise.data.local.entity.FavoriteAugmentedWeaponEntity).
              | Expected:
              |""".trimMargin() + _infoFavoriteAugmentedWeapon + """
              |
              | Found:
              |""".trimMargin() + _existingFavoriteAugmentedWeapon)
        }
        // Same shape as the block above, pointing at qurious_armor, so a favorite here is removed
        // along with its armor piece.
        val _columnsFavoriteQuriousArmor: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFavoriteQuriousArmor.put("qurious_armor_id", TableInfo.Column("qurious_armor_id", "TEXT", true, 1, null, 1))
        val _foreignKeysFavoriteQuriousArmor: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysFavoriteQuriousArmor.add(TableInfo.ForeignKey("qurious_armor", "CASCADE",
            "NO ACTION", listOf("qurious_armor_id"), listOf("id")))
        val _indicesFavoriteQuriousArmor: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFavoriteQuriousArmor: TableInfo = TableInfo("favorite_qurious_armor", _columnsFavoriteQuriousArmor, _foreignKeysFavoriteQuriousArmor, _indicesFavoriteQuriousArmor)
        val _existingFavoriteQuriousArmor: TableInfo = TableInfo.read(connection, "favorite_qurious_armor")
        if (!_infoFavoriteQuriousArmor.equals(_existingFavoriteQuriousArmor)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |favorite_qurious_armor(com.mivono.redgaugerise.data.local.entity.FavoriteQuriousArmorEntity).
              | Expected:
              |""".trimMargin() + _infoFavoriteQuriousArmor + """
              |
              | Found:
              |""".trimMargin() + _existingFavoriteQuriousArmor)
        }
        // Four NOT NULL columns with id as key. The message below names QuriousWeaponEntity as the
        // class for this table, and that is the name a failure report will show.
        val _columnsAugmentedWeapon: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAugmentedWeapon.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsAugmentedWeapon.put("weapon_name", TableInfo.Column("weapon_name", "TEXT", true, 0, null, 1))
        _columnsAugmentedWeapon.put("config_json", TableInfo.Column("config_json", "TEXT", true, 0, null, 1))
        _columnsAugmentedWeapon.put("create_time", TableInfo.Column("create_time", "INTEGER", true, 0, null, 1))
        val _foreignKeysAugmentedWeapon: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAugmentedWeapon: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAugmentedWeapon: TableInfo = TableInfo("augmented_weapon", _columnsAugmentedWeapon, _foreignKeysAugmentedWeapon, _indicesAugmentedWeapon)
        val _existingAugmentedWeapon: TableInfo = TableInfo.read(connection, "augmented_weapon")
        if (!_infoAugmentedWeapon.equals(_existingAugmentedWeapon)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |augmented_weapon(com.mivono.redgaugerise.data.local.entity.QuriousWeaponEntity).
              | Expected:
              |""".trimMargin() + _infoAugmentedWeapon + """
              |
              | Found:
              |""".trimMargin() + _existingAugmentedWeapon)
        }
        // Twelve columns. Only id, name and is_favorite are NOT NULL, and the false flag in the
        // third argument marks the nine optional ones. Two indices are expected, the unique one on
        // name and the plain one on efa_config_id, plus one foreign key with SET NULL on delete.
        val _columnsBuild: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBuild.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsBuild.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsBuild.put("weapon_name", TableInfo.Column("weapon_name", "TEXT", false, 0, null, 1))
        _columnsBuild.put("augmented_weapon_config_json", TableInfo.Column("augmented_weapon_config_json", "TEXT", false, 0, null, 1))
        _columnsBuild.put("helm_name", TableInfo.Column("helm_name", "TEXT", false, 0, null, 1))
        _columnsBuild.put("chest_name", TableInfo.Column("chest_name", "TEXT", false, 0, null, 1))
        _columnsBuild.put("arm_name", TableInfo.Column("arm_name", "TEXT", false, 0, null, 1))
        _columnsBuild.put("waist_name", TableInfo.Column("waist_name", "TEXT", false, 0, null, 1))
        _columnsBuild.put("leg_name", TableInfo.Column("leg_name", "TEXT", false, 0, null, 1))
        _columnsBuild.put("charm_name", TableInfo.Column("charm_name", "TEXT", false, 0, null, 1))
        _columnsBuild.put("efa_config_id", TableInfo.Column("efa_config_id", "TEXT", false, 0, null, 1))
        _columnsBuild.put("is_favorite", TableInfo.Column("is_favorite", "INTEGER", true, 0, null, 1))
        val _foreignKeysBuild: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysBuild.add(TableInfo.ForeignKey("efa_config", "SET NULL", "NO ACTION",
            listOf("efa_config_id"), listOf("id")))
        val _indicesBuild: MutableSet<TableInfo.Index> = mutableSetOf()
        // The true second argument marks index_build_name as unique, matching the UNIQUE in its
        // CREATE statement. A plain index of the same name would not match.
        _indicesBuild.add(TableInfo.Index("index_build_name", true, listOf("name"), listOf("ASC")))
        _indicesBuild.add(TableInfo.Index("index_build_efa_config_id", false, listOf("efa_config_id"),
            listOf("ASC")))
        val _infoBuild: TableInfo = TableInfo("build", _columnsBuild, _foreignKeysBuild, _indicesBuild)
        val _existingBuild: TableInfo = TableInfo.read(connection, "build")
        if (!_infoBuild.equals(_existingBuild)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |build(com.mivono.redgaugerise.data.local.entity.BuildEntity).
              | Expected:
              |""".trimMargin() + _infoBuild + """
              |
              | Found:
              |""".trimMargin() + _existingBuild)
        }
        // One cascading foreign key to build and one index on build_id. equipment_type and
        // slot_index are required, and neither is part of a key.
        val _columnsBuildDecoration: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBuildDecoration.put("row_id", TableInfo.Column("row_id", "INTEGER", true, 1, null, 1))
        _columnsBuildDecoration.put("build_id", TableInfo.Column("build_id", "TEXT", true, 0, null, 1))
        _columnsBuildDecoration.put("decoration_name", TableInfo.Column("decoration_name", "TEXT", true, 0, null, 1))
        _columnsBuildDecoration.put("equipment_type", TableInfo.Column("equipment_type", "TEXT", true, 0, null, 1))
        _columnsBuildDecoration.put("slot_index", TableInfo.Column("slot_index", "INTEGER", true, 0, null, 1))
        val _foreignKeysBuildDecoration: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysBuildDecoration.add(TableInfo.ForeignKey("build", "CASCADE", "NO ACTION",
            listOf("build_id"), listOf("id")))
        val _indicesBuildDecoration: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesBuildDecoration.add(TableInfo.Index("index_build_decoration_build_id", false,
            listOf("build_id"), listOf("ASC")))
        val _infoBuildDecoration: TableInfo = TableInfo("build_decoration", _columnsBuildDecoration, _foreignKeysBuildDecoration, _indicesBuildDecoration)
        val _existingBuildDecoration: TableInfo = TableInfo.read(connection, "build_decoration")
        if (!_infoBuildDecoration.equals(_existingBuildDecoration)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |build_decoration(com.mivono.redgaugerise.data.local.entity.BuildDecorationEntity).
              | Expected:
              |""".trimMargin() + _infoBuildDecoration + """
              |
              | Found:
              |""".trimMargin() + _existingBuildDecoration)
        }
        // Same pattern as build_decoration, without equipment_type.
        val _columnsBuildRampageDecoration: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBuildRampageDecoration.put("row_id", TableInfo.Column("row_id", "INTEGER", true, 1, null, 1))
        _columnsBuildRampageDecoration.put("build_id", TableInfo.Column("build_id", "TEXT", true, 0, null, 1))
        _columnsBuildRampageDecoration.put("rampage_decoration_name", TableInfo.Column("rampage_decoration_name", "TEXT", true, 0, null, 1))
        _columnsBuildRampageDecoration.put("slot_index", TableInfo.Column("slot_index", "INTEGER", true, 0, null, 1))
        val _foreignKeysBuildRampageDecoration: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysBuildRampageDecoration.add(TableInfo.ForeignKey("build", "CASCADE", "NO ACTION",
            listOf("build_id"), listOf("id")))
        val _indicesBuildRampageDecoration: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesBuildRampageDecoration.add(TableInfo.Index("index_build_rampage_decoration_build_id",
            false, listOf("build_id"), listOf("ASC")))
        val _infoBuildRampageDecoration: TableInfo = TableInfo("build_rampage_decoration", _columnsBuildRampageDecoration, _foreignKeysBuildRampageDecoration, _indicesBuildRampageDecoration)
        val _existingBuildRampageDecoration: TableInfo = TableInfo.read(connection, "build_rampage_decoration")
        if (!_infoBuildRampageDecoration.equals(_existingBuildRampageDecoration)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |build_rampage_decoration(com.mivono.redgaugerise.data.local.entity.BuildRampageDecorationEntity).
              | Expected:
              |""".trimMargin() + _infoBuildRampageDecoration + """
              |
              | Found:
              |""".trimMargin() + _existingBuildRampageDecoration)
        }
        // build_charm expects only build_id, serving as key and as foreign key to build at the
        // same time.
        val _columnsBuildCharm: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBuildCharm.put("build_id", TableInfo.Column("build_id", "TEXT", true, 1, null, 1))
        val _foreignKeysBuildCharm: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysBuildCharm.add(TableInfo.ForeignKey("build", "CASCADE", "NO ACTION",
            listOf("build_id"), listOf("id")))
        val _indicesBuildCharm: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBuildCharm: TableInfo = TableInfo("build_charm", _columnsBuildCharm, _foreignKeysBuildCharm, _indicesBuildCharm)
        val _existingBuildCharm: TableInfo = TableInfo.read(connection, "build_charm")
        if (!_infoBuildCharm.equals(_existingBuildCharm)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |build_charm(com.mivono.redgaugerise.data.local.entity.BuildCharmEntity).
              | Expected:
              |""".trimMargin() + _infoBuildCharm + """
              |
              | Found:
              |""".trimMargin() + _existingBuildCharm)
        }
        // The parent table here is build_charm, not build, and both the child and parent column
        // are build_id. A file whose foreign key pointed straight at build would fail.
        val _columnsBuildCharmSkill: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBuildCharmSkill.put("row_id", TableInfo.Column("row_id", "INTEGER", true, 1, null, 1))
        _columnsBuildCharmSkill.put("build_id", TableInfo.Column("build_id", "TEXT", true, 0, null, 1))
        _columnsBuildCharmSkill.put("skill_name", TableInfo.Column("skill_name", "TEXT", true, 0, null, 1))
        _columnsBuildCharmSkill.put("level", TableInfo.Column("level", "INTEGER", true, 0, null, 1))
        val _foreignKeysBuildCharmSkill: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysBuildCharmSkill.add(TableInfo.ForeignKey("build_charm", "CASCADE", "NO ACTION",
            listOf("build_id"), listOf("build_id")))
        val _indicesBuildCharmSkill: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesBuildCharmSkill.add(TableInfo.Index("index_build_charm_skill_build_id", false,
            listOf("build_id"), listOf("ASC")))
        val _infoBuildCharmSkill: TableInfo = TableInfo("build_charm_skill", _columnsBuildCharmSkill, _foreignKeysBuildCharmSkill, _indicesBuildCharmSkill)
        val _existingBuildCharmSkill: TableInfo = TableInfo.read(connection, "build_charm_skill")
        if (!_infoBuildCharmSkill.equals(_existingBuildCharmSkill)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |build_charm_skill(com.mivono.redgaugerise.data.local.entity.BuildCharmSkillEntity).
              | Expected:
              |""".trimMargin() + _infoBuildCharmSkill + """
              |
              | Found:
              |""".trimMargin() + _existingBuildCharmSkill)
        }
        // Charm slots of a build, also parented on build_charm, with level and sort_order
        // required.
        val _columnsBuildCharmSlot: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBuildCharmSlot.put("row_id", TableInfo.Column("row_id", "INTEGER", true, 1, null, 1))
        _columnsBuildCharmSlot.put("build_id", TableInfo.Column("build_id", "TEXT", true, 0, null, 1))
        _columnsBuildCharmSlot.put("level", TableInfo.Column("level", "INTEGER", true, 0, null, 1))
        _columnsBuildCharmSlot.put("sort_order", TableInfo.Column("sort_order", "INTEGER", true, 0, null, 1))
        val _foreignKeysBuildCharmSlot: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysBuildCharmSlot.add(TableInfo.ForeignKey("build_charm", "CASCADE", "NO ACTION",
            listOf("build_id"), listOf("build_id")))
        val _indicesBuildCharmSlot: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesBuildCharmSlot.add(TableInfo.Index("index_build_charm_slot_build_id", false,
            listOf("build_id"), listOf("ASC")))
        val _infoBuildCharmSlot: TableInfo = TableInfo("build_charm_slot", _columnsBuildCharmSlot, _foreignKeysBuildCharmSlot, _indicesBuildCharmSlot)
        val _existingBuildCharmSlot: TableInfo = TableInfo.read(connection, "build_charm_slot")
        if (!_infoBuildCharmSlot.equals(_existingBuildCharmSlot)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |build_charm_slot(com.mivono.redgaugerise.data.local.entity.BuildCharmSlotEntity).
              | Expected:
              |""".trimMargin() + _infoBuildCharmSlot + """
              |
              | Found:
              |""".trimMargin() + _existingBuildCharmSlot)
        }
        // Primary key positions 1 and 2 record the composite key order: build_id first, then part.
        // Swapping them in the entity changes the expected positions and fails against a file
        // built with the old order, even though the same columns are present.
        val _columnsBuildQuriousArmor: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBuildQuriousArmor.put("build_id", TableInfo.Column("build_id", "TEXT", true, 1, null, 1))
        _columnsBuildQuriousArmor.put("part", TableInfo.Column("part", "TEXT", true, 2, null, 1))
        _columnsBuildQuriousArmor.put("base_armor_name", TableInfo.Column("base_armor_name", "TEXT", true, 0, null, 1))
        _columnsBuildQuriousArmor.put("defense", TableInfo.Column("defense", "INTEGER", true, 0, null, 1))
        _columnsBuildQuriousArmor.put("fire_resistance", TableInfo.Column("fire_resistance", "INTEGER", true, 0, null, 1))
        _columnsBuildQuriousArmor.put("water_resistance", TableInfo.Column("water_resistance", "INTEGER", true, 0, null, 1))
        _columnsBuildQuriousArmor.put("ice_resistance", TableInfo.Column("ice_resistance", "INTEGER", true, 0, null, 1))
        _columnsBuildQuriousArmor.put("thunder_resistance", TableInfo.Column("thunder_resistance", "INTEGER", true, 0, null, 1))
        _columnsBuildQuriousArmor.put("dragon_resistance", TableInfo.Column("dragon_resistance", "INTEGER", true, 0, null, 1))
        val _foreignKeysBuildQuriousArmor: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysBuildQuriousArmor.add(TableInfo.ForeignKey("build", "CASCADE", "NO ACTION",
            listOf("build_id"), listOf("id")))
        val _indicesBuildQuriousArmor: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesBuildQuriousArmor.add(TableInfo.Index("index_build_qurious_armor_build_id", false,
            listOf("build_id"), listOf("ASC")))
        val _infoBuildQuriousArmor: TableInfo = TableInfo("build_qurious_armor", _columnsBuildQuriousArmor, _foreignKeysBuildQuriousArmor, _indicesBuildQuriousArmor)
        val _existingBuildQuriousArmor: TableInfo = TableInfo.read(connection, "build_qurious_armor")
        if (!_infoBuildQuriousArmor.equals(_existingBuildQuriousArmor)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |build_qurious_armor(com.mivono.redgaugerise.data.local.entity.BuildQuriousArmorEntity).
              | Expected:
              |""".trimMargin() + _infoBuildQuriousArmor + """
              |
              | Found:
              |""".trimMargin() + _existingBuildQuriousArmor)
        }
        val _columnsBuildQuriousArmorSkill: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBuildQuriousArmorSkill.put("row_id", TableInfo.Column("row_id", "INTEGER", true, 1, null, 1))
        _columnsBuildQuriousArmorSkill.put("build_id", TableInfo.Column("build_id", "TEXT", true, 0, null, 1))
        _columnsBuildQuriousArmorSkill.put("part", TableInfo.Column("part", "TEXT", true, 0, null, 1))
        _columnsBuildQuriousArmorSkill.put("skill_name", TableInfo.Column("skill_name", "TEXT", true, 0, null, 1))
        _columnsBuildQuriousArmorSkill.put("level", TableInfo.Column("level", "INTEGER", true, 0, null, 1))
        val _foreignKeysBuildQuriousArmorSkill: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // A composite foreign key is written as two parallel lists, matched by position: build_id
        // maps to build_id and part maps to part.
        _foreignKeysBuildQuriousArmorSkill.add(TableInfo.ForeignKey("build_qurious_armor",
            "CASCADE", "NO ACTION", listOf("build_id", "part"), listOf("build_id", "part")))
        val _indicesBuildQuriousArmorSkill: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesBuildQuriousArmorSkill.add(TableInfo.Index("index_build_qurious_armor_skill_build_id_part",
            false, listOf("build_id", "part"), listOf("ASC", "ASC")))
        val _infoBuildQuriousArmorSkill: TableInfo = TableInfo("build_qurious_armor_skill", _columnsBuildQuriousArmorSkill, _foreignKeysBuildQuriousArmorSkill, _indicesBuildQuriousArmorSkill)
        val _existingBuildQuriousArmorSkill: TableInfo = TableInfo.read(connection, "build_qurious_armor_skill")
        if (!_infoBuildQuriousArmorSkill.equals(_existingBuildQuriousArmorSkill)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |build_qurious_armor_skill(com.mivono.redgaugerise.data.local.entity.BuildQuriousArmorSkillEntity).
              | Expected:
              |""".trimMargin() + _infoBuildQuriousArmorSkill + """
              |
              | Found:
              |""".trimMargin() + _existingBuildQuriousArmorSkill)
        }
        // Slots under a build's qurious armor part, using the same composite foreign key and
        // two-column index as the skill table above.
        val _columnsBuildQuriousArmorSlot: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBuildQuriousArmorSlot.put("row_id", TableInfo.Column("row_id", "INTEGER", true, 1, null, 1))
        _columnsBuildQuriousArmorSlot.put("build_id", TableInfo.Column("build_id", "TEXT", true, 0, null, 1))
        _columnsBuildQuriousArmorSlot.put("part", TableInfo.Column("part", "TEXT", true, 0, null, 1))
        _columnsBuildQuriousArmorSlot.put("level", TableInfo.Column("level", "INTEGER", true, 0, null, 1))
        _columnsBuildQuriousArmorSlot.put("sort_order", TableInfo.Column("sort_order", "INTEGER", true, 0, null, 1))
        val _foreignKeysBuildQuriousArmorSlot: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysBuildQuriousArmorSlot.add(TableInfo.ForeignKey("build_qurious_armor",
            "CASCADE", "NO ACTION", listOf("build_id", "part"), listOf("build_id", "part")))
        val _indicesBuildQuriousArmorSlot: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesBuildQuriousArmorSlot.add(TableInfo.Index("index_build_qurious_armor_slot_build_id_part",
            false, listOf("build_id", "part"), listOf("ASC", "ASC")))
        val _infoBuildQuriousArmorSlot: TableInfo = TableInfo("build_qurious_armor_slot", _columnsBuildQuriousArmorSlot, _foreignKeysBuildQuriousArmorSlot, _indicesBuildQuriousArmorSlot)
        val _existingBuildQuriousArmorSlot: TableInfo = TableInfo.read(connection, "build_qurious_armor_slot")
        if (!_infoBuildQuriousArmorSlot.equals(_existingBuildQuriousArmorSlot)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |build_qurious_armor_slot(com.mivono.redgaugerise.data.local.entity.BuildQuriousArmorSlotEntity).
              | Expected:
              |""".trimMargin() + _infoBuildQuriousArmorSlot + """
              |
              | Found:
              |""".trimMargin() + _existingBuildQuriousArmorSlot)
        }
        // Eight columns. The two config JSON fields and weapon_state_id are nullable (false flag),
        // and the rest are required. The table has no foreign keys or indices of its own.
        val _columnsEfaConfig: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsEfaConfig.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsEfaConfig.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsEfaConfig.put("weapon_type", TableInfo.Column("weapon_type", "TEXT", true, 0, null, 1))
        _columnsEfaConfig.put("hitzone_source_json", TableInfo.Column("hitzone_source_json", "TEXT", true, 0, null, 1))
        _columnsEfaConfig.put("is_wounded_part", TableInfo.Column("is_wounded_part", "INTEGER", true, 0, null, 1))
        _columnsEfaConfig.put("sharpness_config_json", TableInfo.Column("sharpness_config_json", "TEXT", false, 0, null, 1))
        _columnsEfaConfig.put("motion_value_config_json", TableInfo.Column("motion_value_config_json", "TEXT", false, 0, null, 1))
        _columnsEfaConfig.put("weapon_state_id", TableInfo.Column("weapon_state_id", "TEXT", false, 0, null, 1))
        val _foreignKeysEfaConfig: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEfaConfig: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoEfaConfig: TableInfo = TableInfo("efa_config", _columnsEfaConfig, _foreignKeysEfaConfig, _indicesEfaConfig)
        val _existingEfaConfig: TableInfo = TableInfo.read(connection, "efa_config")
        if (!_infoEfaConfig.equals(_existingEfaConfig)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |efa_config(com.mivono.redgaugerise.data.local.entity.EFAConfigEntity).
              | Expected:
              |""".trimMargin() + _infoEfaConfig + """
              |
              | Found:
              |""".trimMargin() + _existingEfaConfig)
        }
        // The uptime column is checked as REAL. Changing the entity field to an integer type
        // changes the expected affinity and fails against existing files.
        val _columnsEfaConfigUptime: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsEfaConfigUptime.put("row_id", TableInfo.Column("row_id", "INTEGER", true, 1, null, 1))
        _columnsEfaConfigUptime.put("config_id", TableInfo.Column("config_id", "TEXT", true, 0, null, 1))
        _columnsEfaConfigUptime.put("skill_name", TableInfo.Column("skill_name", "TEXT", true, 0, null, 1))
        _columnsEfaConfigUptime.put("uptime", TableInfo.Column("uptime", "REAL", true, 0, null, 1))
        val _foreignKeysEfaConfigUptime: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysEfaConfigUptime.add(TableInfo.ForeignKey("efa_config", "CASCADE", "NO ACTION",
            listOf("config_id"), listOf("id")))
        val _indicesEfaConfigUptime: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesEfaConfigUptime.add(TableInfo.Index("index_efa_config_uptime_config_id", false,
            listOf("config_id"), listOf("ASC")))
        val _infoEfaConfigUptime: TableInfo = TableInfo("efa_config_uptime", _columnsEfaConfigUptime, _foreignKeysEfaConfigUptime, _indicesEfaConfigUptime)
        val _existingEfaConfigUptime: TableInfo = TableInfo.read(connection, "efa_config_uptime")
        if (!_infoEfaConfigUptime.equals(_existingEfaConfigUptime)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |efa_config_uptime(com.mivono.redgaugerise.data.local.entity.EFAConfigUptimeEntity).
              | Expected:
              |""".trimMargin() + _infoEfaConfigUptime + """
              |
              | Found:
              |""".trimMargin() + _existingEfaConfigUptime)
        }
        // Config item rows, cascading from efa_config through config_id.
        val _columnsEfaConfigItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsEfaConfigItem.put("row_id", TableInfo.Column("row_id", "INTEGER", true, 1, null, 1))
        _columnsEfaConfigItem.put("config_id", TableInfo.Column("config_id", "TEXT", true, 0, null, 1))
        _columnsEfaConfigItem.put("item_name", TableInfo.Column("item_name", "TEXT", true, 0, null, 1))
        val _foreignKeysEfaConfigItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysEfaConfigItem.add(TableInfo.ForeignKey("efa_config", "CASCADE", "NO ACTION",
            listOf("config_id"), listOf("id")))
        val _indicesEfaConfigItem: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesEfaConfigItem.add(TableInfo.Index("index_efa_config_item_config_id", false,
            listOf("config_id"), listOf("ASC")))
        val _infoEfaConfigItem: TableInfo = TableInfo("efa_config_item", _columnsEfaConfigItem, _foreignKeysEfaConfigItem, _indicesEfaConfigItem)
        val _existingEfaConfigItem: TableInfo = TableInfo.read(connection, "efa_config_item")
        if (!_infoEfaConfigItem.equals(_existingEfaConfigItem)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |efa_config_item(com.mivono.redgaugerise.data.local.entity.EFAConfigItemEntity).
              | Expected:
              |""".trimMargin() + _infoEfaConfigItem + """
              |
              | Found:
              |""".trimMargin() + _existingEfaConfigItem)
        }
        // Six columns, with efa_config_id the only nullable one. The one foreign key uses SET
        // NULL, mirroring build.
        val _columnsSearch: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSearch.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsSearch.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsSearch.put("weapon_type", TableInfo.Column("weapon_type", "TEXT", true, 0, null, 1))
        _columnsSearch.put("result_limit", TableInfo.Column("result_limit", "INTEGER", true, 0, null, 1))
        _columnsSearch.put("gender", TableInfo.Column("gender", "TEXT", true, 0, null, 1))
        _columnsSearch.put("efa_config_id", TableInfo.Column("efa_config_id", "TEXT", false, 0, null, 1))
        val _foreignKeysSearch: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysSearch.add(TableInfo.ForeignKey("efa_config", "SET NULL", "NO ACTION",
            listOf("efa_config_id"), listOf("id")))
        val _indicesSearch: MutableSet<TableInfo.Index> = mutableSetOf()
        // Unique index on search name. The plain index on efa_config_id added next supports the
        // SET NULL update when a config is deleted.
        _indicesSearch.add(TableInfo.Index("index_search_name", true, listOf("name"), listOf("ASC")))
        _indicesSearch.add(TableInfo.Index("index_search_efa_config_id", false, listOf("efa_config_id"),
            listOf("ASC")))
        val _infoSearch: TableInfo = TableInfo("search", _columnsSearch, _foreignKeysSearch, _indicesSearch)
        val _existingSearch: TableInfo = TableInfo.read(connection, "search")
        if (!_infoSearch.equals(_existingSearch)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |search(com.mivono.redgaugerise.data.local.entity.SearchEntity).
              | Expected:
              |""".trimMargin() + _infoSearch + """
              |
              | Found:
              |""".trimMargin() + _existingSearch)
        }
        // Target skills of a search: required name and level, cascading on search_id.
        val _columnsSearchTargetSkill: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSearchTargetSkill.put("row_id", TableInfo.Column("row_id", "INTEGER", true, 1, null, 1))
        _columnsSearchTargetSkill.put("search_id", TableInfo.Column("search_id", "TEXT", true, 0, null, 1))
        _columnsSearchTargetSkill.put("skill_name", TableInfo.Column("skill_name", "TEXT", true, 0, null, 1))
        _columnsSearchTargetSkill.put("level", TableInfo.Column("level", "INTEGER", true, 0, null, 1))
        val _foreignKeysSearchTargetSkill: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysSearchTargetSkill.add(TableInfo.ForeignKey("search", "CASCADE", "NO ACTION",
            listOf("search_id"), listOf("id")))
        val _indicesSearchTargetSkill: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSearchTargetSkill.add(TableInfo.Index("index_search_target_skill_search_id",
            false, listOf("search_id"), listOf("ASC")))
        val _infoSearchTargetSkill: TableInfo = TableInfo("search_target_skill", _columnsSearchTargetSkill, _foreignKeysSearchTargetSkill, _indicesSearchTargetSkill)
        val _existingSearchTargetSkill: TableInfo = TableInfo.read(connection, "search_target_skill")
        if (!_infoSearchTargetSkill.equals(_existingSearchTargetSkill)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |search_target_skill(com.mivono.redgaugerise.data.local.entity.SearchTargetSkillEntity).
              | Expected:
              |""".trimMargin() + _infoSearchTargetSkill + """
              |
              | Found:
              |""".trimMargin() + _existingSearchTargetSkill)
        }
        // Target rampage skills: a name per row, cascading on search_id.
        val _columnsSearchTargetRampageSkill: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSearchTargetRampageSkill.put("row_id", TableInfo.Column("row_id", "INTEGER", true, 1, null, 1))
        _columnsSearchTargetRampageSkill.put("search_id", TableInfo.Column("search_id", "TEXT", true, 0, null, 1))
        _columnsSearchTargetRampageSkill.put("rampage_skill_name", TableInfo.Column("rampage_skill_name", "TEXT", true, 0, null, 1))
        val _foreignKeysSearchTargetRampageSkill: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysSearchTargetRampageSkill.add(TableInfo.ForeignKey("search", "CASCADE",
            "NO ACTION", listOf("search_id"), listOf("id")))
        val _indicesSearchTargetRampageSkill: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSearchTargetRampageSkill.add(TableInfo.Index("index_search_target_rampage_skill_search_id",
            false, listOf("search_id"), listOf("ASC")))
        val _infoSearchTargetRampageSkill: TableInfo = TableInfo("search_target_rampage_skill", _columnsSearchTargetRampageSkill, _foreignKeysSearchTargetRampageSkill, _indicesSearchTargetRampageSkill)
        val _existingSearchTargetRampageSkill: TableInfo = TableInfo.read(connection, "search_target_rampage_skill")
        if (!_infoSearchTargetRampageSkill.equals(_existingSearchTargetRampageSkill)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |search_target_rampage_skill(com.mivono.redgaugerise.data.local.entity.SearchTargetRampageSkillEntity).
              | Expected:
              |""".trimMargin() + _infoSearchTargetRampageSkill + """
              |
              | Found:
              |""".trimMargin() + _existingSearchTargetRampageSkill)
        }
        // Resistance requirements, each a required resistance name and minimum_value.
        val _columnsSearchResistance: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSearchResistance.put("row_id", TableInfo.Column("row_id", "INTEGER", true, 1, null, 1))
        _columnsSearchResistance.put("search_id", TableInfo.Column("search_id", "TEXT", true, 0, null, 1))
        _columnsSearchResistance.put("resistance", TableInfo.Column("resistance", "TEXT", true, 0, null, 1))
        _columnsSearchResistance.put("minimum_value", TableInfo.Column("minimum_value", "INTEGER", true, 0, null, 1))
        val _foreignKeysSearchResistance: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysSearchResistance.add(TableInfo.ForeignKey("search", "CASCADE", "NO ACTION",
            listOf("search_id"), listOf("id")))
        val _indicesSearchResistance: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSearchResistance.add(TableInfo.Index("index_search_resistance_search_id", false,
            listOf("search_id"), listOf("ASC")))
        val _infoSearchResistance: TableInfo = TableInfo("search_resistance", _columnsSearchResistance, _foreignKeysSearchResistance, _indicesSearchResistance)
        val _existingSearchResistance: TableInfo = TableInfo.read(connection, "search_resistance")
        if (!_infoSearchResistance.equals(_existingSearchResistance)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |search_resistance(com.mivono.redgaugerise.data.local.entity.SearchResistanceEntity).
              | Expected:
              |""".trimMargin() + _infoSearchResistance + """
              |
              | Found:
              |""".trimMargin() + _existingSearchResistance)
        }
        // Empty slot requirements, each a required level and count.
        val _columnsSearchEmptySlot: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSearchEmptySlot.put("row_id", TableInfo.Column("row_id", "INTEGER", true, 1, null, 1))
        _columnsSearchEmptySlot.put("search_id", TableInfo.Column("search_id", "TEXT", true, 0, null, 1))
        _columnsSearchEmptySlot.put("level", TableInfo.Column("level", "INTEGER", true, 0, null, 1))
        _columnsSearchEmptySlot.put("count", TableInfo.Column("count", "INTEGER", true, 0, null, 1))
        val _foreignKeysSearchEmptySlot: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysSearchEmptySlot.add(TableInfo.ForeignKey("search", "CASCADE", "NO ACTION",
            listOf("search_id"), listOf("id")))
        val _indicesSearchEmptySlot: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSearchEmptySlot.add(TableInfo.Index("index_search_empty_slot_search_id", false,
            listOf("search_id"), listOf("ASC")))
        val _infoSearchEmptySlot: TableInfo = TableInfo("search_empty_slot", _columnsSearchEmptySlot, _foreignKeysSearchEmptySlot, _indicesSearchEmptySlot)
        val _existingSearchEmptySlot: TableInfo = TableInfo.read(connection, "search_empty_slot")
        if (!_infoSearchEmptySlot.equals(_existingSearchEmptySlot)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |search_empty_slot(com.mivono.redgaugerise.data.local.entity.SearchEmptySlotEntity).
              | Expected:
              |""".trimMargin() + _infoSearchEmptySlot + """
              |
              | Found:
              |""".trimMargin() + _existingSearchEmptySlot)
        }
        // Two foreign keys and two indices are expected, one each for search_id and armor_name.
        // qurious_armor_id appears only as a nullable column.
        val _columnsSearchManualArmor: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSearchManualArmor.put("row_id", TableInfo.Column("row_id", "INTEGER", true, 1, null, 1))
        _columnsSearchManualArmor.put("search_id", TableInfo.Column("search_id", "TEXT", true, 0, null, 1))
        _columnsSearchManualArmor.put("part", TableInfo.Column("part", "TEXT", true, 0, null, 1))
        _columnsSearchManualArmor.put("armor_name", TableInfo.Column("armor_name", "TEXT", false, 0, null, 1))
        _columnsSearchManualArmor.put("armor_type", TableInfo.Column("armor_type", "TEXT", true, 0, null, 1))
        _columnsSearchManualArmor.put("qurious_armor_id", TableInfo.Column("qurious_armor_id", "TEXT", false, 0, null, 1))
        val _foreignKeysSearchManualArmor: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysSearchManualArmor.add(TableInfo.ForeignKey("search", "CASCADE", "NO ACTION",
            listOf("search_id"), listOf("id")))
        _foreignKeysSearchManualArmor.add(TableInfo.ForeignKey("unlocked_armor", "CASCADE",
            "NO ACTION", listOf("armor_name"), listOf("armor_name")))
        val _indicesSearchManualArmor: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSearchManualArmor.add(TableInfo.Index("index_search_manual_armor_search_id",
            false, listOf("search_id"), listOf("ASC")))
        _indicesSearchManualArmor.add(TableInfo.Index("index_search_manual_armor_armor_name",
            false, listOf("armor_name"), listOf("ASC")))
        val _infoSearchManualArmor: TableInfo = TableInfo("search_manual_armor", _columnsSearchManualArmor, _foreignKeysSearchManualArmor, _indicesSearchManualArmor)
        val _existingSearchManualArmor: TableInfo = TableInfo.read(connection, "search_manual_armor")
        if (!_infoSearchManualArmor.equals(_existingSearchManualArmor)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |search_manual_armor(com.mivono.redgaugerise.data.local.entity.SearchManualArmorEntity).
              | Expected:
              |""".trimMargin() + _infoSearchManualArmor + """
              |
              | Found:
              |""".trimMargin() + _existingSearchManualArmor)
        }
        // The weapon_name foreign key to unlocked_weapon is checked along with the search_id one,
        // and both cascade.
        val _columnsSearchManualWeapon: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSearchManualWeapon.put("row_id", TableInfo.Column("row_id", "INTEGER", true, 1, null, 1))
        _columnsSearchManualWeapon.put("search_id", TableInfo.Column("search_id", "TEXT", true, 0, null, 1))
        _columnsSearchManualWeapon.put("weapon_name", TableInfo.Column("weapon_name", "TEXT", true, 0, null, 1))
        val _foreignKeysSearchManualWeapon: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysSearchManualWeapon.add(TableInfo.ForeignKey("search", "CASCADE", "NO ACTION",
            listOf("search_id"), listOf("id")))
        _foreignKeysSearchManualWeapon.add(TableInfo.ForeignKey("unlocked_weapon", "CASCADE",
            "NO ACTION", listOf("weapon_name"), listOf("weapon_name")))
        val _indicesSearchManualWeapon: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSearchManualWeapon.add(TableInfo.Index("index_search_manual_weapon_search_id",
            false, listOf("search_id"), listOf("ASC")))
        _indicesSearchManualWeapon.add(TableInfo.Index("index_search_manual_weapon_weapon_name",
            false, listOf("weapon_name"), listOf("ASC")))
        val _infoSearchManualWeapon: TableInfo = TableInfo("search_manual_weapon", _columnsSearchManualWeapon, _foreignKeysSearchManualWeapon, _indicesSearchManualWeapon)
        val _existingSearchManualWeapon: TableInfo = TableInfo.read(connection, "search_manual_weapon")
        if (!_infoSearchManualWeapon.equals(_existingSearchManualWeapon)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |search_manual_weapon(com.mivono.redgaugerise.data.local.entity.SearchManualWeaponEntity).
              | Expected:
              |""".trimMargin() + _infoSearchManualWeapon + """
              |
              | Found:
              |""".trimMargin() + _existingSearchManualWeapon)
        }
        // Both foreign keys cascade, one from search and one from augmented_weapon, each with its
        // own index.
        val _columnsSearchManualAugmentedWeapon: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSearchManualAugmentedWeapon.put("row_id", TableInfo.Column("row_id", "INTEGER", true, 1, null, 1))
        _columnsSearchManualAugmentedWeapon.put("search_id", TableInfo.Column("search_id", "TEXT", true, 0, null, 1))
        _columnsSearchManualAugmentedWeapon.put("augmented_weapon_id", TableInfo.Column("augmented_weapon_id", "TEXT", true, 0, null, 1))
        val _foreignKeysSearchManualAugmentedWeapon: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysSearchManualAugmentedWeapon.add(TableInfo.ForeignKey("search", "CASCADE",
            "NO ACTION", listOf("search_id"), listOf("id")))
        _foreignKeysSearchManualAugmentedWeapon.add(TableInfo.ForeignKey("augmented_weapon",
            "CASCADE", "NO ACTION", listOf("augmented_weapon_id"), listOf("id")))
        val _indicesSearchManualAugmentedWeapon: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSearchManualAugmentedWeapon.add(TableInfo.Index("index_search_manual_augmented_weapon_search_id",
            false, listOf("search_id"), listOf("ASC")))
        _indicesSearchManualAugmentedWeapon.add(TableInfo.Index("index_search_manual_augmented_weapon_augmented_weapon_id",
            false, listOf("augmented_weapon_id"), listOf("ASC")))
        val _infoSearchManualAugmentedWeapon: TableInfo = TableInfo("search_manual_augmented_weapon", _columnsSearchManualAugmentedWeapon, _foreignKeysSearchManualAugmentedWeapon, _indicesSearchManualAugmentedWeapon)
        val _existingSearchManualAugmentedWeapon: TableInfo = TableInfo.read(connection, "search_manual_augmented_weapon")
        if (!_infoSearchManualAugmentedWeapon.equals(_existingSearchManualAugmentedWeapon)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |search_manual_augmented_weapon(com.mivono.redgaugerise.data.local.entity.SearchManualAugmentedWeaponEntity).
              | Expected:
              |""".trimMargin() + _infoSearchManualAugmentedWeapon + """
              |
              | Found:
              |""".trimMargin() + _existingSearchManualAugmentedWeapon)
        }
        // Three foreign keys and three indices. The set of foreign keys is compared as a whole, so
        // dropping either charm reference makes this table fail.
        val _columnsSearchManualCharm: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSearchManualCharm.put("row_id", TableInfo.Column("row_id", "INTEGER", true, 1, null, 1))
        _columnsSearchManualCharm.put("search_id", TableInfo.Column("search_id", "TEXT", true, 0, null, 1))
        _columnsSearchManualCharm.put("charm_name", TableInfo.Column("charm_name", "TEXT", false, 0, null, 1))
        _columnsSearchManualCharm.put("charm_id", TableInfo.Column("charm_id", "TEXT", false, 0, null, 1))
        val _foreignKeysSearchManualCharm: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysSearchManualCharm.add(TableInfo.ForeignKey("search", "CASCADE", "NO ACTION",
            listOf("search_id"), listOf("id")))
        _foreignKeysSearchManualCharm.add(TableInfo.ForeignKey("unlocked_charm", "CASCADE",
            "NO ACTION", listOf("charm_name"), listOf("charm_name")))
        _foreignKeysSearchManualCharm.add(TableInfo.ForeignKey("charm", "CASCADE", "NO ACTION",
            listOf("charm_id"), listOf("id")))
        val _indicesSearchManualCharm: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSearchManualCharm.add(TableInfo.Index("index_search_manual_charm_search_id",
            false, listOf("search_id"), listOf("ASC")))
        _indicesSearchManualCharm.add(TableInfo.Index("index_search_manual_charm_charm_name",
            false, listOf("charm_name"), listOf("ASC")))
        _indicesSearchManualCharm.add(TableInfo.Index("index_search_manual_charm_charm_id",
            false, listOf("charm_id"), listOf("ASC")))
        val _infoSearchManualCharm: TableInfo = TableInfo("search_manual_charm", _columnsSearchManualCharm, _foreignKeysSearchManualCharm, _indicesSearchManualCharm)
        val _existingSearchManualCharm: TableInfo = TableInfo.read(connection, "search_manual_charm")
        if (!_infoSearchManualCharm.equals(_existingSearchManualCharm)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |search_manual_charm(com.mivono.redgaugerise.data.local.entity.SearchManualCharmEntity).
              | Expected:
              |""".trimMargin() + _infoSearchManualCharm + """
              |
              | Found:
              |""".trimMargin() + _existingSearchManualCharm)
        }
        // Excluded weapons, with the same checks as search_manual_weapon.
        val _columnsSearchExcludedWeapon: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSearchExcludedWeapon.put("row_id", TableInfo.Column("row_id", "INTEGER", true, 1, null, 1))
        _columnsSearchExcludedWeapon.put("search_id", TableInfo.Column("search_id", "TEXT", true, 0, null, 1))
        _columnsSearchExcludedWeapon.put("weapon_name", TableInfo.Column("weapon_name", "TEXT", true, 0, null, 1))
        val _foreignKeysSearchExcludedWeapon: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysSearchExcludedWeapon.add(TableInfo.ForeignKey("search", "CASCADE", "NO ACTION",
            listOf("search_id"), listOf("id")))
        _foreignKeysSearchExcludedWeapon.add(TableInfo.ForeignKey("unlocked_weapon", "CASCADE",
            "NO ACTION", listOf("weapon_name"), listOf("weapon_name")))
        val _indicesSearchExcludedWeapon: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSearchExcludedWeapon.add(TableInfo.Index("index_search_excluded_weapon_search_id",
            false, listOf("search_id"), listOf("ASC")))
        _indicesSearchExcludedWeapon.add(TableInfo.Index("index_search_excluded_weapon_weapon_name",
            false, listOf("weapon_name"), listOf("ASC")))
        val _infoSearchExcludedWeapon: TableInfo = TableInfo("search_excluded_weapon", _columnsSearchExcludedWeapon, _foreignKeysSearchExcludedWeapon, _indicesSearchExcludedWeapon)
        val _existingSearchExcludedWeapon: TableInfo = TableInfo.read(connection, "search_excluded_weapon")
        if (!_infoSearchExcludedWeapon.equals(_existingSearchExcludedWeapon)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |search_excluded_weapon(com.mivono.redgaugerise.data.local.entity.SearchExcludedWeaponEntity).
              | Expected:
              |""".trimMargin() + _infoSearchExcludedWeapon + """
              |
              | Found:
              |""".trimMargin() + _existingSearchExcludedWeapon)
        }
        // Excluded augmented weapons, with the same checks as the manual table.
        val _columnsSearchExcludedAugmentedWeapon: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSearchExcludedAugmentedWeapon.put("row_id", TableInfo.Column("row_id", "INTEGER", true, 1, null, 1))
        _columnsSearchExcludedAugmentedWeapon.put("search_id", TableInfo.Column("search_id", "TEXT", true, 0, null, 1))
        _columnsSearchExcludedAugmentedWeapon.put("augmented_weapon_id", TableInfo.Column("augmented_weapon_id", "TEXT", true, 0, null, 1))
        val _foreignKeysSearchExcludedAugmentedWeapon: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysSearchExcludedAugmentedWeapon.add(TableInfo.ForeignKey("search", "CASCADE",
            "NO ACTION", listOf("search_id"), listOf("id")))
        _foreignKeysSearchExcludedAugmentedWeapon.add(TableInfo.ForeignKey("augmented_weapon",
            "CASCADE", "NO ACTION", listOf("augmented_weapon_id"), listOf("id")))
        val _indicesSearchExcludedAugmentedWeapon: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSearchExcludedAugmentedWeapon.add(TableInfo.Index("index_search_excluded_augmented_weapon_search_id",
            false, listOf("search_id"), listOf("ASC")))
        _indicesSearchExcludedAugmentedWeapon.add(TableInfo.Index("index_search_excluded_augmented_weapon_augmented_weapon_id",
            false, listOf("augmented_weapon_id"), listOf("ASC")))
        val _infoSearchExcludedAugmentedWeapon: TableInfo = TableInfo("search_excluded_augmented_weapon", _columnsSearchExcludedAugmentedWeapon, _foreignKeysSearchExcludedAugmentedWeapon, _indicesSearchExcludedAugmentedWeapon)
        val _existingSearchExcludedAugmentedWeapon: TableInfo = TableInfo.read(connection, "search_excluded_augmented_weapon")
        if (!_infoSearchExcludedAugmentedWeapon.equals(_existingSearchExcludedAugmentedWeapon)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |search_excluded_augmented_weapon(com.mivono.redgaugerise.data.local.entity.SearchExcludedAugmentedWeaponEntity).
              | Expected:
              |""".trimMargin() + _infoSearchExcludedAugmentedWeapon + """
              |
              | Found:
              |""".trimMargin() + _existingSearchExcludedAugmentedWeapon)
        }
        // Excluded armor, with the same nullable armor_name and qurious_armor_id as the manual
        // armor table.
        val _columnsSearchExcludedArmor: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSearchExcludedArmor.put("row_id", TableInfo.Column("row_id", "INTEGER", true, 1, null, 1))
        _columnsSearchExcludedArmor.put("search_id", TableInfo.Column("search_id", "TEXT", true, 0, null, 1))
        _columnsSearchExcludedArmor.put("armor_name", TableInfo.Column("armor_name", "TEXT", false, 0, null, 1))
        _columnsSearchExcludedArmor.put("armor_type", TableInfo.Column("armor_type", "TEXT", true, 0, null, 1))
        _columnsSearchExcludedArmor.put("qurious_armor_id", TableInfo.Column("qurious_armor_id", "TEXT", false, 0, null, 1))
        val _foreignKeysSearchExcludedArmor: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysSearchExcludedArmor.add(TableInfo.ForeignKey("search", "CASCADE", "NO ACTION",
            listOf("search_id"), listOf("id")))
        _foreignKeysSearchExcludedArmor.add(TableInfo.ForeignKey("unlocked_armor", "CASCADE",
            "NO ACTION", listOf("armor_name"), listOf("armor_name")))
        val _indicesSearchExcludedArmor: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSearchExcludedArmor.add(TableInfo.Index("index_search_excluded_armor_search_id",
            false, listOf("search_id"), listOf("ASC")))
        _indicesSearchExcludedArmor.add(TableInfo.Index("index_search_excluded_armor_armor_name",
            false, listOf("armor_name"), listOf("ASC")))
        val _infoSearchExcludedArmor: TableInfo = TableInfo("search_excluded_armor", _columnsSearchExcludedArmor, _foreignKeysSearchExcludedArmor, _indicesSearchExcludedArmor)
        val _existingSearchExcludedArmor: TableInfo = TableInfo.read(connection, "search_excluded_armor")
        if (!_infoSearchExcludedArmor.equals(_existingSearchExcludedArmor)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |search_excluded_armor(com.mivono.redgaugerise.data.local.entity.SearchExcludedArmorEntity).
              | Expected:
              |""".trimMargin() + _infoSearchExcludedArmor + """
              |
              | Found:
              |""".trimMargin() + _existingSearchExcludedArmor)
        }
        // Excluded charms, with the same three foreign keys and indices as the manual charm table.
        val _columnsSearchExcludedCharm: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSearchExcludedCharm.put("row_id", TableInfo.Column("row_id", "INTEGER", true, 1, null, 1))
        _columnsSearchExcludedCharm.put("search_id", TableInfo.Column("search_id", "TEXT", true, 0, null, 1))
        _columnsSearchExcludedCharm.put("charm_name", TableInfo.Column("charm_name", "TEXT", false, 0, null, 1))
        _columnsSearchExcludedCharm.put("charm_id", TableInfo.Column("charm_id", "TEXT", false, 0, null, 1))
        val _foreignKeysSearchExcludedCharm: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysSearchExcludedCharm.add(TableInfo.ForeignKey("search", "CASCADE", "NO ACTION",
            listOf("search_id"), listOf("id")))
        _foreignKeysSearchExcludedCharm.add(TableInfo.ForeignKey("unlocked_charm", "CASCADE",
            "NO ACTION", listOf("charm_name"), listOf("charm_name")))
        _foreignKeysSearchExcludedCharm.add(TableInfo.ForeignKey("charm", "CASCADE", "NO ACTION",
            listOf("charm_id"), listOf("id")))
        val _indicesSearchExcludedCharm: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSearchExcludedCharm.add(TableInfo.Index("index_search_excluded_charm_search_id",
            false, listOf("search_id"), listOf("ASC")))
        _indicesSearchExcludedCharm.add(TableInfo.Index("index_search_excluded_charm_charm_name",
            false, listOf("charm_name"), listOf("ASC")))
        _indicesSearchExcludedCharm.add(TableInfo.Index("index_search_excluded_charm_charm_id",
            false, listOf("charm_id"), listOf("ASC")))
        val _infoSearchExcludedCharm: TableInfo = TableInfo("search_excluded_charm", _columnsSearchExcludedCharm, _foreignKeysSearchExcludedCharm, _indicesSearchExcludedCharm)
        val _existingSearchExcludedCharm: TableInfo = TableInfo.read(connection, "search_excluded_charm")
        if (!_infoSearchExcludedCharm.equals(_existingSearchExcludedCharm)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |search_excluded_charm(com.mivono.redgaugerise.data.local.entity.SearchExcludedCharmEntity).
              | Expected:
              |""".trimMargin() + _infoSearchExcludedCharm + """
              |
              | Found:
              |""".trimMargin() + _existingSearchExcludedCharm)
        }
        // Reached only after every table matched. The message is null because there is nothing to
        // report.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Registers every table name with the invalidation tracker, so a write to any of them notifies
   * observers of that table. Both maps are empty because the schema has no full-text shadow tables
   * and no views. A table left out of this list would never report its changes to observers.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "unlocked_armor", "unlocked_weapon",
        "unlocked_charm", "decoration_inventory", "rampage_decoration_inventory", "charm", "charm_skill",
        "charm_slot", "qurious_armor", "qurious_armor_skill", "qurious_armor_slot",
        "favorite_material", "favorite_skill", "favorite_weapon", "favorite_armor_set", "favorite_armor",
        "favorite_decoration", "favorite_rampage_decoration", "favorite_rampage_skill",
        "favorite_charm", "favorite_augmented_weapon", "favorite_qurious_armor", "augmented_weapon", "build",
        "build_decoration", "build_rampage_decoration", "build_charm", "build_charm_skill",
        "build_charm_slot", "build_qurious_armor", "build_qurious_armor_skill",
        "build_qurious_armor_slot", "efa_config", "efa_config_uptime", "efa_config_item", "search",
        "search_target_skill", "search_target_rampage_skill", "search_resistance",
        "search_empty_slot", "search_manual_armor", "search_manual_weapon",
        "search_manual_augmented_weapon", "search_manual_charm", "search_excluded_weapon",
        "search_excluded_augmented_weapon", "search_excluded_armor", "search_excluded_charm")
  }

  /**
   * Deletes the rows of every listed table but keeps the tables. The first argument, true,
   * declares that the schema has foreign keys, which the base class accounts for while it empties
   * tables that reference each other. room_master_table is not listed, so the identity hash stays.
   */
  public override fun clearAllTables() {
    super.performClear(true, "unlocked_armor", "unlocked_weapon", "unlocked_charm", "decoration_inventory",
        "rampage_decoration_inventory", "charm", "charm_skill", "charm_slot", "qurious_armor",
        "qurious_armor_skill", "qurious_armor_slot", "favorite_material", "favorite_skill",
        "favorite_weapon", "favorite_armor_set", "favorite_armor", "favorite_decoration",
        "favorite_rampage_decoration", "favorite_rampage_skill", "favorite_charm",
        "favorite_augmented_weapon", "favorite_qurious_armor", "augmented_weapon", "build",
        "build_decoration", "build_rampage_decoration", "build_charm", "build_charm_skill",
        "build_charm_slot", "build_qurious_armor", "build_qurious_armor_skill",
        "build_qurious_armor_slot", "efa_config", "efa_config_uptime", "efa_config_item", "search",
        "search_target_skill", "search_target_rampage_skill", "search_resistance", "search_empty_slot",
        "search_manual_armor", "search_manual_weapon", "search_manual_augmented_weapon",
        "search_manual_charm", "search_excluded_weapon", "search_excluded_augmented_weapon",
        "search_excluded_armor", "search_excluded_charm")
  }

  /**
   * Maps each of the six DAO interfaces to the converter classes its implementation reports
   * needing. Room checks these against the converters supplied when the database is built.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(InventoryDao::class, InventoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FavoriteDao::class, FavoriteDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AugmentedWeaponDao::class, AugmentedWeaponDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BuildDao::class, BuildDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EFAConfigDao::class, EFAConfigDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SearchDao::class, SearchDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set: this database requires no automatic migration spec classes.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list, so Room has no automatic migrations of its own to apply when it opens
   * an older file at version 8.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns its lazy field's value, building the DAO on first use. Repeated calls
   * return the same instance.
   */
  public override fun inventoryDao(): InventoryDao = _inventoryDao.value

  public override fun favoriteDao(): FavoriteDao = _favoriteDao.value

  public override fun augmentedWeaponDao(): AugmentedWeaponDao = _augmentedWeaponDao.value

  public override fun buildDao(): BuildDao = _buildDao.value

  public override fun efaConfigDao(): EFAConfigDao = _eFAConfigDao.value

  public override fun searchDao(): SearchDao = _searchDao.value
}
