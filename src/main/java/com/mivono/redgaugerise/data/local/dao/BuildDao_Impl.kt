/*
 * Moves saved builds and their child rows between Kotlin entities and SQLite through Room's
 * connection API: decorations, rampage decorations, a charm with its skills and slots, and
 * per-part qurious armors with skills and slots. Writes use either a prebuilt insert/update
 * adapter or a DELETE/UPDATE statement bound here, and each runs in its own write transaction.
 * Reads prepare a SELECT, bind the UUID as text, map columns by name and close the statement in a
 * finally block. Every UUID goes through one shared Converters instance in both directions. Only
 * observeBuilds re-emits, and it does so when the build table changes.
 */
package com.mivono.redgaugerise.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.mivono.redgaugerise.data.local.Converters
import com.mivono.redgaugerise.data.local.entity.BuildCharmEntity
import com.mivono.redgaugerise.data.local.entity.BuildCharmSkillEntity
import com.mivono.redgaugerise.data.local.entity.BuildCharmSlotEntity
import com.mivono.redgaugerise.data.local.entity.BuildDecorationEntity
import com.mivono.redgaugerise.data.local.entity.BuildEntity
import com.mivono.redgaugerise.data.local.entity.BuildQuriousArmorEntity
import com.mivono.redgaugerise.data.local.entity.BuildQuriousArmorSkillEntity
import com.mivono.redgaugerise.data.local.entity.BuildQuriousArmorSlotEntity
import com.mivono.redgaugerise.data.local.entity.BuildRampageDecorationEntity
import java.util.UUID
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Hand-kept Room implementation of BuildDao; every statement names the tables and columns of
 * AppDatabase_Impl's version 8 schema.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class BuildDao_Impl(
  __db: RoomDatabase,
) : BuildDao {
  /**
   * The database that every query and adapter call runs against. performSuspending, createFlow and
   * performInTransactionSuspending take it to get a connection and to tie reads to table
   * invalidation.
   */
  private val __db: RoomDatabase

  /**
   * This one Converters instance serves every bind and every read in the class. The text it gives
   * a UUID is exactly the text stored in id, build_id and efa_config_id and compared in each WHERE
   * clause. If that text form changes, rows already on disk stop matching lookups and stop
   * decoding on read.
   */
  private val __converters: Converters = Converters()

  /**
   * Writes a whole build row with INSERT OR REPLACE. A row that conflicts on a key is replaced, so
   * inserting an id that is already present overwrites that build and does not fail.
   */
  private val __insertAdapterOfBuildEntity: EntityInsertAdapter<BuildEntity>

  /**
   * Rewrites every column of a build matched by id. It never creates a row: an id that matches
   * nothing changes nothing.
   */
  private val __updateAdapterOfBuildEntity: EntityDeleteOrUpdateAdapter<BuildEntity>

  /**
   * Writes decoration rows. Its row_id placeholder is wrapped in nullif, so an entity with rowId 0
   * becomes a new row and any other rowId targets that existing row.
   */
  private val __insertAdapterOfBuildDecorationEntity: EntityInsertAdapter<BuildDecorationEntity>

  /**
   * Writes rampage decoration rows with the same rowId-0-means-new rule as the decoration adapter.
   */
  private val __insertAdapterOfBuildRampageDecorationEntity: EntityInsertAdapter<BuildRampageDecorationEntity>

  /**
   * Writes the single-column charm row for a build. Its presence is what charmForBuild and
   * charmsForBuilds later report.
   */
  private val __insertAdapterOfBuildCharmEntity: EntityInsertAdapter<BuildCharmEntity>

  /**
   * Writes charm skill rows (skill name and level), keyed by row_id with the same
   * rowId-0-means-new rule.
   */
  private val __insertAdapterOfBuildCharmSkillEntity: EntityInsertAdapter<BuildCharmSkillEntity>

  /**
   * Writes charm slot rows whose sort_order decides the order that charmSlotsForBuild returns.
   */
  private val __insertAdapterOfBuildCharmSlotEntity: EntityInsertAdapter<BuildCharmSlotEntity>

  /**
   * Writes per-part qurious armor stats. This is the one child adapter with no row_id placeholder.
   */
  private val __insertAdapterOfBuildQuriousArmorEntity: EntityInsertAdapter<BuildQuriousArmorEntity>

  /**
   * Writes qurious armor skill rows tagged with the part they belong to. row_id follows the nullif
   * rule.
   */
  private val __insertAdapterOfBuildQuriousArmorSkillEntity: EntityInsertAdapter<BuildQuriousArmorSkillEntity>

  /**
   * Writes qurious armor slot rows tagged with part and sort_order. The readers sort on both.
   */
  private val __insertAdapterOfBuildQuriousArmorSlotEntity: EntityInsertAdapter<BuildQuriousArmorSlotEntity>
  /**
   * Builds every adapter once. Each adapter holds only its SQL text and bind logic, so it can be
   * reused across calls and connections. In each bind, the index given to a bindX call must equal
   * the position of that column's placeholder in the adapter's SQL. Adding or moving a column
   * means editing both in step, or values land in the wrong columns.
   */
  init {
    // Assigned before the adapters. The adapters never read it; only the DAO methods below use it.
    this.__db = __db
    // Insert adapter for the build row. The same twelve-value binding is repeated in the update
    // adapter, so a change to the column list must be mirrored there.
    this.__insertAdapterOfBuildEntity = object : EntityInsertAdapter<BuildEntity>() {
      // Twelve placeholders follow the column list, and bind positions 1 to 12 follow them
      // exactly. With the REPLACE conflict action, a conflicting row is deleted and a new row is
      // inserted. That new row normally gets a new, larger rowid, which moves the build to the
      // front of the rowid-DESC reads.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `build` (`id`,`name`,`weapon_name`,`augmented_weapon_config_json`,`helm_name`,`chest_name`,`arm_name`,`waist_name`,`leg_name`,`charm_name`,`efa_config_id`,`is_favorite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds one BuildEntity into the prepared statement. Nullable values go through an explicit
      // null branch because bindText only accepts non-null text.
      protected override fun bind(statement: SQLiteStatement, entity: BuildEntity) {
        // A null result from the converter binds SQL NULL in position 1. Otherwise the converter's
        // text is the stored id.
        val _tmpId: String? = __converters.uuidToString(entity.id)
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpId)
        }
        // name is a non-null String in the entity, so it is bound directly with no null branch.
        // Every reader calls getText on this column without checking isNull.
        statement.bindText(2, entity.name)
        // The equipment name fields in positions 3 to 10 are optional. Each null field becomes SQL
        // NULL, and the readers turn it back into null, not an empty string.
        val _tmpWeaponName: String? = entity.weaponName
        if (_tmpWeaponName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpWeaponName)
        }
        // The augmented weapon config is stored as opaque text. Nothing here parses or checks it,
        // so whatever JSON string the caller built is written unchanged.
        val _tmpAugmentedWeaponConfigJson: String? = entity.augmentedWeaponConfigJson
        if (_tmpAugmentedWeaponConfigJson == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpAugmentedWeaponConfigJson)
        }
        val _tmpHelmName: String? = entity.helmName
        if (_tmpHelmName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpHelmName)
        }
        val _tmpChestName: String? = entity.chestName
        if (_tmpChestName == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpChestName)
        }
        val _tmpArmName: String? = entity.armName
        if (_tmpArmName == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpArmName)
        }
        val _tmpWaistName: String? = entity.waistName
        if (_tmpWaistName == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpWaistName)
        }
        val _tmpLegName: String? = entity.legName
        if (_tmpLegName == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpLegName)
        }
        val _tmpCharmName: String? = entity.charmName
        if (_tmpCharmName == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpCharmName)
        }
        // efa_config_id is a nullable UUID. The converter's result decides between NULL and text,
        // and every reader decodes it with stringToUuid, which keeps a null as null.
        val _tmpEfaConfigId: String? = __converters.uuidToString(entity.efaConfigId)
        if (_tmpEfaConfigId == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpEfaConfigId)
        }
        // SQLite has no boolean column type, so true is stored as 1 and false as 0. The readers
        // treat any non-zero value as true.
        val _tmpIsFavorite: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(12, _tmpIsFavorite.toLong())
      }
    }
    // Update adapter for the build row. It binds the same twelve SET values as the insert adapter,
    // plus the WHERE key.
    this.__updateAdapterOfBuildEntity = object : EntityDeleteOrUpdateAdapter<BuildEntity>() {
      // With UPDATE OR ABORT, a constraint violation undoes only this statement's changes and
      // raises an error, which ends the surrounding write transaction with a failure. The WHERE
      // placeholder is the 13th parameter, after the twelve SET values.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `build` SET `id` = ?,`name` = ?,`weapon_name` = ?,`augmented_weapon_config_json` = ?,`helm_name` = ?,`chest_name` = ?,`arm_name` = ?,`waist_name` = ?,`leg_name` = ?,`charm_name` = ?,`efa_config_id` = ?,`is_favorite` = ? WHERE `id` = ?"

      // Positions 1 to 12 mirror the insert adapter's bind. Position 13 binds the id again for the
      // WHERE clause, so SET id = ? rewrites the key to the same value it matched on, and the row
      // keeps its identity.
      protected override fun bind(statement: SQLiteStatement, entity: BuildEntity) {
        val _tmpId: String? = __converters.uuidToString(entity.id)
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpId)
        }
        statement.bindText(2, entity.name)
        val _tmpWeaponName: String? = entity.weaponName
        if (_tmpWeaponName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpWeaponName)
        }
        val _tmpAugmentedWeaponConfigJson: String? = entity.augmentedWeaponConfigJson
        if (_tmpAugmentedWeaponConfigJson == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpAugmentedWeaponConfigJson)
        }
        val _tmpHelmName: String? = entity.helmName
        if (_tmpHelmName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpHelmName)
        }
        val _tmpChestName: String? = entity.chestName
        if (_tmpChestName == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpChestName)
        }
        val _tmpArmName: String? = entity.armName
        if (_tmpArmName == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpArmName)
        }
        val _tmpWaistName: String? = entity.waistName
        if (_tmpWaistName == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpWaistName)
        }
        val _tmpLegName: String? = entity.legName
        if (_tmpLegName == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpLegName)
        }
        val _tmpCharmName: String? = entity.charmName
        if (_tmpCharmName == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpCharmName)
        }
        val _tmpEfaConfigId: String? = __converters.uuidToString(entity.efaConfigId)
        if (_tmpEfaConfigId == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpEfaConfigId)
        }
        val _tmpIsFavorite: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(12, _tmpIsFavorite.toLong())
        // The same id is converted a second time for the WHERE parameter. If this converts to
        // null, the comparison id = NULL is never true, so the update matches no row and changes
        // nothing without raising an error.
        val _tmpId_1: String? = __converters.uuidToString(entity.id)
        if (_tmpId_1 == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpId_1)
        }
      }
    }
    // Insert adapter for decorations. It is used only through insertDecorations, which passes a
    // whole list.
    this.__insertAdapterOfBuildDecorationEntity = object : EntityInsertAdapter<BuildDecorationEntity>() {
      // nullif(?, 0) turns a bound row_id of 0 into NULL, and the table's auto-assigned key then
      // fills it in. Any other value names an existing row_id, and under OR REPLACE it overwrites
      // that row. For example, rowId 0 adds a fresh row, while rowId 12 replaces row 12 with the
      // new values.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `build_decoration` (`row_id`,`build_id`,`decoration_name`,`equipment_type`,`slot_index`) VALUES (nullif(?, 0),?,?,?,?)"

      // Binds one decoration. The order is row_id, build_id, decoration name, equipment type, slot
      // index, matching the column list.
      protected override fun bind(statement: SQLiteStatement, entity: BuildDecorationEntity) {
        // rowId is bound as a plain long. The switch from 0 to NULL happens inside the SQL, not in
        // Kotlin.
        statement.bindLong(1, entity.rowId)
        val _tmpBuildId: String? = __converters.uuidToString(entity.buildId)
        if (_tmpBuildId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpBuildId)
        }
        // decorationName and equipmentType are non-null Strings, so they are bound without null
        // checks. The readers likewise call getText on them directly.
        statement.bindText(3, entity.decorationName)
        statement.bindText(4, entity.equipmentType)
        // slot_index is an Int widened to long for binding. Reading it back narrows it with toInt,
        // so any Int value round-trips exactly.
        statement.bindLong(5, entity.slotIndex.toLong())
      }
    }
    // Insert adapter for rampage decorations. It has no equipment type column, only a slot index.
    this.__insertAdapterOfBuildRampageDecorationEntity = object : EntityInsertAdapter<BuildRampageDecorationEntity>() {
      // Uses the same nullif(?, 0) rule as build_decoration: a rowId of 0 gets a newly assigned
      // row_id, and any other value replaces that row.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `build_rampage_decoration` (`row_id`,`build_id`,`rampage_decoration_name`,`slot_index`) VALUES (nullif(?, 0),?,?,?)"

      // Binds one rampage decoration in column order: row_id, build_id, name, slot index.
      protected override fun bind(statement: SQLiteStatement, entity: BuildRampageDecorationEntity) {
        statement.bindLong(1, entity.rowId)
        val _tmpBuildId: String? = __converters.uuidToString(entity.buildId)
        if (_tmpBuildId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpBuildId)
        }
        // The rampage decoration name is non-null and is bound as given.
        // rampageDecorationsForBuild reads it back with getText and no null check.
        statement.bindText(3, entity.rampageDecorationName)
        statement.bindLong(4, entity.slotIndex.toLong())
      }
    }
    // Insert adapter for the charm marker row. Its only column is build_id.
    this.__insertAdapterOfBuildCharmEntity = object : EntityInsertAdapter<BuildCharmEntity>() {
      // The table holds only build_id, so the existence of a row is the whole fact being stored.
      // Under OR REPLACE, a row that conflicts on a key is swapped for the new one instead of
      // raising an error.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `build_charm` (`build_id`) VALUES (?)"

      // Binds the converted build id. As elsewhere, a null conversion result becomes SQL NULL.
      protected override fun bind(statement: SQLiteStatement, entity: BuildCharmEntity) {
        val _tmpBuildId: String? = __converters.uuidToString(entity.buildId)
        if (_tmpBuildId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpBuildId)
        }
      }
    }
    // Insert adapter for charm skills. Each skill row carries its own row_id, build_id, name and
    // level.
    this.__insertAdapterOfBuildCharmSkillEntity = object : EntityInsertAdapter<BuildCharmSkillEntity>() {
      // Uses the same nullif(?, 0) row_id rule as the other child tables. level is stored as an
      // integer column.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `build_charm_skill` (`row_id`,`build_id`,`skill_name`,`level`) VALUES (nullif(?, 0),?,?,?)"

      // Binds one charm skill in column order. level is widened from Int to long.
      protected override fun bind(statement: SQLiteStatement, entity: BuildCharmSkillEntity) {
        statement.bindLong(1, entity.rowId)
        val _tmpBuildId: String? = __converters.uuidToString(entity.buildId)
        if (_tmpBuildId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpBuildId)
        }
        // skill_name is non-null and bound as text. charmSkillsForBuild reads it back with getText
        // and no isNull check.
        statement.bindText(3, entity.skillName)
        statement.bindLong(4, entity.level.toLong())
      }
    }
    // Insert adapter for charm slots. A slot is just a level plus a sort position.
    this.__insertAdapterOfBuildCharmSlotEntity = object : EntityInsertAdapter<BuildCharmSlotEntity>() {
      // Slots carry sort_order, and charmSlotsForBuild sorts on it. Callers therefore control the
      // read-back order through that value, and insertion order does not matter.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `build_charm_slot` (`row_id`,`build_id`,`level`,`sort_order`) VALUES (nullif(?, 0),?,?,?)"

      // Binds one slot: row_id through nullif, then build_id, level, sort_order.
      protected override fun bind(statement: SQLiteStatement, entity: BuildCharmSlotEntity) {
        statement.bindLong(1, entity.rowId)
        val _tmpBuildId: String? = __converters.uuidToString(entity.buildId)
        if (_tmpBuildId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpBuildId)
        }
        statement.bindLong(3, entity.level.toLong())
        // sort_order is written as given, with no check for gaps or duplicates. Duplicate values
        // leave the relative order of those rows to SQLite.
        statement.bindLong(4, entity.sortOrder.toLong())
      }
    }
    // Insert adapter for qurious armor stats per part: base armor name, defense and five
    // resistances.
    this.__insertAdapterOfBuildQuriousArmorEntity = object : EntityInsertAdapter<BuildQuriousArmorEntity>() {
      // Unlike the other child tables, this one binds no row_id. The reader rebuilds each entity
      // from build_id, part, base armor name and six integer stats. Under OR REPLACE, a row that
      // conflicts on a key is overwritten.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `build_qurious_armor` (`build_id`,`part`,`base_armor_name`,`defense`,`fire_resistance`,`water_resistance`,`ice_resistance`,`thunder_resistance`,`dragon_resistance`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Binds nine values in column order. Every stat is an Int widened to long.
      protected override fun bind(statement: SQLiteStatement, entity: BuildQuriousArmorEntity) {
        val _tmpBuildId: String? = __converters.uuidToString(entity.buildId)
        if (_tmpBuildId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpBuildId)
        }
        // part is a non-null String. The readers sort on it and return it as is, so its exact text
        // decides ordering.
        statement.bindText(2, entity.part)
        statement.bindText(3, entity.baseArmorName)
        // Defense and the five resistances are written with no range check, so negative values are
        // stored as they are.
        statement.bindLong(4, entity.defense.toLong())
        statement.bindLong(5, entity.fireResistance.toLong())
        statement.bindLong(6, entity.waterResistance.toLong())
        statement.bindLong(7, entity.iceResistance.toLong())
        statement.bindLong(8, entity.thunderResistance.toLong())
        statement.bindLong(9, entity.dragonResistance.toLong())
      }
    }
    // Insert adapter for qurious armor skills. Each row is tied to a build and a part.
    this.__insertAdapterOfBuildQuriousArmorSkillEntity = object : EntityInsertAdapter<BuildQuriousArmorSkillEntity>() {
      // Uses the nullif(?, 0) row_id rule. part links the skill to the matching qurious armor row
      // by value only, since no key is bound between them here.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `build_qurious_armor_skill` (`row_id`,`build_id`,`part`,`skill_name`,`level`) VALUES (nullif(?, 0),?,?,?,?)"

      // Binds one skill: row_id, build_id, part, skill name, level, in the same order as the
      // column list.
      protected override fun bind(statement: SQLiteStatement, entity: BuildQuriousArmorSkillEntity) {
        statement.bindLong(1, entity.rowId)
        val _tmpBuildId: String? = __converters.uuidToString(entity.buildId)
        if (_tmpBuildId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpBuildId)
        }
        // part and skill_name are both non-null text. The readers restore them with getText and no
        // null checks.
        statement.bindText(3, entity.part)
        statement.bindText(4, entity.skillName)
        statement.bindLong(5, entity.level.toLong())
      }
    }
    // Insert adapter for qurious armor slots, grouped by part and ordered by sort_order on read.
    this.__insertAdapterOfBuildQuriousArmorSlotEntity = object : EntityInsertAdapter<BuildQuriousArmorSlotEntity>() {
      // Uses the nullif(?, 0) row_id rule. The pair (part, sort_order) is what
      // quriousArmorSlotsForBuild sorts by.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `build_qurious_armor_slot` (`row_id`,`build_id`,`part`,`level`,`sort_order`) VALUES (nullif(?, 0),?,?,?,?)"

      // Binds one slot: row_id, build_id, part, level, sort_order.
      protected override fun bind(statement: SQLiteStatement, entity: BuildQuriousArmorSlotEntity) {
        statement.bindLong(1, entity.rowId)
        val _tmpBuildId: String? = __converters.uuidToString(entity.buildId)
        if (_tmpBuildId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpBuildId)
        }
        statement.bindText(3, entity.part)
        statement.bindLong(4, entity.level.toLong())
        // sort_order orders slots only within a part on read, because the query sorts by part
        // first.
        statement.bindLong(5, entity.sortOrder.toLong())
      }
    }
  }

  /**
   * Runs in its own write transaction, as the flags false (read-only) and true (in transaction)
   * ask for. Because the adapter uses OR REPLACE, this call also overwrites an existing build with
   * the same key.
   */
  public override suspend fun insertBuild(entity: BuildEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfBuildEntity.insert(_connection, entity)
  }

  /**
   * The adapter's handle returns the number of changed rows, and that count is dropped here.
   * Callers cannot tell from this method whether the id existed.
   */
  public override suspend fun updateBuild(entity: BuildEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __updateAdapterOfBuildEntity.handle(_connection, entity)
  }

  /**
   * The adapter prepares its statement once and steps it once per element, in list order. An empty
   * list writes nothing, and each element with rowId 0 gets a new row_id.
   */
  public override suspend fun insertDecorations(entities: List<BuildDecorationEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfBuildDecorationEntity.insert(_connection, entities)
  }

  /**
   * Removes every decoration row whose build_id text equals the converted id. Finding no rows is
   * not an error.
   */
  public override suspend fun clearDecorations(buildId: UUID): Unit {
    val _sql: String = "DELETE FROM build_decoration WHERE build_id = ?"
    // Runs inside a write transaction. The statement is prepared per call and closed in finally,
    // so it is released even when binding or stepping throws.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = __converters.uuidToString(buildId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        // A DELETE yields no rows, so a single step runs it to completion. The boolean that step
        // returns is ignored.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads one build's decorations. The result is empty, never null, when the build has none.
   */
  public override suspend fun decorationsForBuild(buildId: UUID): List<BuildDecorationEntity> {
    // ORDER BY row_id returns rows in key order. For auto-assigned keys this normally follows
    // insertion order, so a list written by insertDecorations reads back in the order it was
    // given.
    val _sql: String = "SELECT * FROM build_decoration WHERE build_id = ? ORDER BY row_id ASC"
    // The flags true and false make this a read-only call outside any transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = __converters.uuidToString(buildId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        // Columns are found by name in the SELECT * result, so reordering table columns does not
        // break the mapping. A renamed or dropped column makes getColumnIndexOrThrow throw before
        // any row is read.
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "row_id")
        val _columnIndexOfBuildId: Int = getColumnIndexOrThrow(_stmt, "build_id")
        val _columnIndexOfDecorationName: Int = getColumnIndexOrThrow(_stmt, "decoration_name")
        val _columnIndexOfEquipmentType: Int = getColumnIndexOrThrow(_stmt, "equipment_type")
        val _columnIndexOfSlotIndex: Int = getColumnIndexOrThrow(_stmt, "slot_index")
        val _result: MutableList<BuildDecorationEntity> = mutableListOf()
        // step returns true once per result row and false after the last. An unknown build id
        // therefore ends the loop at once with an empty list.
        while (_stmt.step()) {
          val _item_1: BuildDecorationEntity
          val _tmpRowId: Long
          // row_id is read with getLong and no isNull check, since the writers always leave a key
          // in this column.
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpBuildId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfBuildId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfBuildId)
          }
          // build_id must decode to a UUID. A NULL column or a null converter result throws
          // IllegalStateException below, which aborts the whole read instead of skipping the row.
          val _tmp_2: UUID? = __converters.stringToUuid(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpBuildId = _tmp_2
          }
          val _tmpDecorationName: String
          _tmpDecorationName = _stmt.getText(_columnIndexOfDecorationName)
          val _tmpEquipmentType: String
          _tmpEquipmentType = _stmt.getText(_columnIndexOfEquipmentType)
          val _tmpSlotIndex: Int
          // toInt keeps only the low 32 bits of the stored integer. Values the bind side writes
          // are Int-sized, so they come back unchanged.
          _tmpSlotIndex = _stmt.getLong(_columnIndexOfSlotIndex).toInt()
          // The constructor arguments are positional and follow the entity's order: row id, build
          // id, name, equipment type, slot index.
          _item_1 = BuildDecorationEntity(_tmpRowId,_tmpBuildId,_tmpDecorationName,_tmpEquipmentType,_tmpSlotIndex)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * createFlow runs the block when the flow is collected and again whenever Room reports a change
   * to the build table. Writes to child tables alone do not trigger a new list.
   */
  public override fun observeBuilds(): Flow<List<BuildEntity>> {
    // rowid DESC lists the most recently inserted rows first. Re-inserting a build through INSERT
    // OR REPLACE normally gives it a new rowid and moves it to the front. The UPDATE methods leave
    // rowid and so the position unchanged.
    val _sql: String = "SELECT * FROM build ORDER BY rowid DESC"
    // false means the query is not wrapped in a transaction. Each emission is a fresh List built
    // from one pass over the rows.
    return createFlow(__db, false, arrayOf("build")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The twelve column indexes are looked up once per run, before the loop, and reused for
        // every row.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfWeaponName: Int = getColumnIndexOrThrow(_stmt, "weapon_name")
        val _columnIndexOfAugmentedWeaponConfigJson: Int = getColumnIndexOrThrow(_stmt, "augmented_weapon_config_json")
        val _columnIndexOfHelmName: Int = getColumnIndexOrThrow(_stmt, "helm_name")
        val _columnIndexOfChestName: Int = getColumnIndexOrThrow(_stmt, "chest_name")
        val _columnIndexOfArmName: Int = getColumnIndexOrThrow(_stmt, "arm_name")
        val _columnIndexOfWaistName: Int = getColumnIndexOrThrow(_stmt, "waist_name")
        val _columnIndexOfLegName: Int = getColumnIndexOrThrow(_stmt, "leg_name")
        val _columnIndexOfCharmName: Int = getColumnIndexOrThrow(_stmt, "charm_name")
        val _columnIndexOfEfaConfigId: Int = getColumnIndexOrThrow(_stmt, "efa_config_id")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "is_favorite")
        val _result: MutableList<BuildEntity> = mutableListOf()
        // Every build row becomes one entity, in the query's rowid-DESC order. An empty table
        // emits an empty list.
        while (_stmt.step()) {
          val _item_1: BuildEntity
          val _tmpId: UUID
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfId)
          }
          // The id column is required. A NULL value or a null decode throws on the next line,
          // ending that query run with an error.
          val _tmp_1: UUID? = __converters.stringToUuid(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpId = _tmp_1
          }
          val _tmpName: String
          // getText is called without an isNull check because every writer in this class binds
          // name as non-null text.
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpWeaponName: String?
          if (_stmt.isNull(_columnIndexOfWeaponName)) {
            _tmpWeaponName = null
          } else {
            _tmpWeaponName = _stmt.getText(_columnIndexOfWeaponName)
          }
          val _tmpAugmentedWeaponConfigJson: String?
          if (_stmt.isNull(_columnIndexOfAugmentedWeaponConfigJson)) {
            _tmpAugmentedWeaponConfigJson = null
          } else {
            _tmpAugmentedWeaponConfigJson = _stmt.getText(_columnIndexOfAugmentedWeaponConfigJson)
          }
          val _tmpHelmName: String?
          if (_stmt.isNull(_columnIndexOfHelmName)) {
            _tmpHelmName = null
          } else {
            _tmpHelmName = _stmt.getText(_columnIndexOfHelmName)
          }
          val _tmpChestName: String?
          if (_stmt.isNull(_columnIndexOfChestName)) {
            _tmpChestName = null
          } else {
            _tmpChestName = _stmt.getText(_columnIndexOfChestName)
          }
          val _tmpArmName: String?
          if (_stmt.isNull(_columnIndexOfArmName)) {
            _tmpArmName = null
          } else {
            _tmpArmName = _stmt.getText(_columnIndexOfArmName)
          }
          val _tmpWaistName: String?
          if (_stmt.isNull(_columnIndexOfWaistName)) {
            _tmpWaistName = null
          } else {
            _tmpWaistName = _stmt.getText(_columnIndexOfWaistName)
          }
          val _tmpLegName: String?
          if (_stmt.isNull(_columnIndexOfLegName)) {
            _tmpLegName = null
          } else {
            _tmpLegName = _stmt.getText(_columnIndexOfLegName)
          }
          val _tmpCharmName: String?
          if (_stmt.isNull(_columnIndexOfCharmName)) {
            _tmpCharmName = null
          } else {
            _tmpCharmName = _stmt.getText(_columnIndexOfCharmName)
          }
          val _tmpEfaConfigId: UUID?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfEfaConfigId)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfEfaConfigId)
          }
          // Unlike id, a null here is accepted and kept, which leaves efaConfigId null on the
          // entity.
          _tmpEfaConfigId = __converters.stringToUuid(_tmp_2)
          val _tmpIsFavorite: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          // Any non-zero stored value reads as true. A stored 1 and a stored 2 both come back as
          // favorites, and only 0 reads as false.
          _tmpIsFavorite = _tmp_3 != 0
          // The twelve constructor arguments are positional and follow the entity's order, which
          // is the same as the insert column order.
          _item_1 = BuildEntity(_tmpId,_tmpName,_tmpWeaponName,_tmpAugmentedWeaponConfigJson,_tmpHelmName,_tmpChestName,_tmpArmName,_tmpWaistName,_tmpLegName,_tmpCharmName,_tmpEfaConfigId,_tmpIsFavorite)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot counterpart of observeBuilds. It uses the same SQL and row mapping but returns a
   * single snapshot and does not re-run on changes.
   */
  public override suspend fun getAllBuilds(): List<BuildEntity> {
    val _sql: String = "SELECT * FROM build ORDER BY rowid DESC"
    // Read-only and outside a transaction, as in the other single reads.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfWeaponName: Int = getColumnIndexOrThrow(_stmt, "weapon_name")
        val _columnIndexOfAugmentedWeaponConfigJson: Int = getColumnIndexOrThrow(_stmt, "augmented_weapon_config_json")
        val _columnIndexOfHelmName: Int = getColumnIndexOrThrow(_stmt, "helm_name")
        val _columnIndexOfChestName: Int = getColumnIndexOrThrow(_stmt, "chest_name")
        val _columnIndexOfArmName: Int = getColumnIndexOrThrow(_stmt, "arm_name")
        val _columnIndexOfWaistName: Int = getColumnIndexOrThrow(_stmt, "waist_name")
        val _columnIndexOfLegName: Int = getColumnIndexOrThrow(_stmt, "leg_name")
        val _columnIndexOfCharmName: Int = getColumnIndexOrThrow(_stmt, "charm_name")
        val _columnIndexOfEfaConfigId: Int = getColumnIndexOrThrow(_stmt, "efa_config_id")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "is_favorite")
        val _result: MutableList<BuildEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: BuildEntity
          val _tmpId: UUID
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfId)
          }
          // As in observeBuilds, a build whose id cannot be decoded fails the whole call, not just
          // that row.
          val _tmp_1: UUID? = __converters.stringToUuid(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpId = _tmp_1
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpWeaponName: String?
          if (_stmt.isNull(_columnIndexOfWeaponName)) {
            _tmpWeaponName = null
          } else {
            _tmpWeaponName = _stmt.getText(_columnIndexOfWeaponName)
          }
          val _tmpAugmentedWeaponConfigJson: String?
          if (_stmt.isNull(_columnIndexOfAugmentedWeaponConfigJson)) {
            _tmpAugmentedWeaponConfigJson = null
          } else {
            _tmpAugmentedWeaponConfigJson = _stmt.getText(_columnIndexOfAugmentedWeaponConfigJson)
          }
          val _tmpHelmName: String?
          if (_stmt.isNull(_columnIndexOfHelmName)) {
            _tmpHelmName = null
          } else {
            _tmpHelmName = _stmt.getText(_columnIndexOfHelmName)
          }
          val _tmpChestName: String?
          if (_stmt.isNull(_columnIndexOfChestName)) {
            _tmpChestName = null
          } else {
            _tmpChestName = _stmt.getText(_columnIndexOfChestName)
          }
          val _tmpArmName: String?
          if (_stmt.isNull(_columnIndexOfArmName)) {
            _tmpArmName = null
          } else {
            _tmpArmName = _stmt.getText(_columnIndexOfArmName)
          }
          val _tmpWaistName: String?
          if (_stmt.isNull(_columnIndexOfWaistName)) {
            _tmpWaistName = null
          } else {
            _tmpWaistName = _stmt.getText(_columnIndexOfWaistName)
          }
          val _tmpLegName: String?
          if (_stmt.isNull(_columnIndexOfLegName)) {
            _tmpLegName = null
          } else {
            _tmpLegName = _stmt.getText(_columnIndexOfLegName)
          }
          val _tmpCharmName: String?
          if (_stmt.isNull(_columnIndexOfCharmName)) {
            _tmpCharmName = null
          } else {
            _tmpCharmName = _stmt.getText(_columnIndexOfCharmName)
          }
          val _tmpEfaConfigId: UUID?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfEfaConfigId)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfEfaConfigId)
          }
          // A NULL efa_config_id decodes to null and is kept.
          _tmpEfaConfigId = __converters.stringToUuid(_tmp_2)
          val _tmpIsFavorite: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          // Any non-zero favorite value reads as true.
          _tmpIsFavorite = _tmp_3 != 0
          _item_1 = BuildEntity(_tmpId,_tmpName,_tmpWeaponName,_tmpAugmentedWeaponConfigJson,_tmpHelmName,_tmpChestName,_tmpArmName,_tmpWaistName,_tmpLegName,_tmpCharmName,_tmpEfaConfigId,_tmpIsFavorite)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one build by id. It returns null when no row matches.
   */
  public override suspend fun findBuildById(id: UUID): BuildEntity? {
    // LIMIT 1 stops the scan after the first match.
    val _sql: String = "SELECT * FROM build WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The id is converted with the same converter the writers use. The text comparison matches
        // only when both sides share that format.
        val _tmp: String? = __converters.uuidToString(id)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfWeaponName: Int = getColumnIndexOrThrow(_stmt, "weapon_name")
        val _columnIndexOfAugmentedWeaponConfigJson: Int = getColumnIndexOrThrow(_stmt, "augmented_weapon_config_json")
        val _columnIndexOfHelmName: Int = getColumnIndexOrThrow(_stmt, "helm_name")
        val _columnIndexOfChestName: Int = getColumnIndexOrThrow(_stmt, "chest_name")
        val _columnIndexOfArmName: Int = getColumnIndexOrThrow(_stmt, "arm_name")
        val _columnIndexOfWaistName: Int = getColumnIndexOrThrow(_stmt, "waist_name")
        val _columnIndexOfLegName: Int = getColumnIndexOrThrow(_stmt, "leg_name")
        val _columnIndexOfCharmName: Int = getColumnIndexOrThrow(_stmt, "charm_name")
        val _columnIndexOfEfaConfigId: Int = getColumnIndexOrThrow(_stmt, "efa_config_id")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "is_favorite")
        val _result: BuildEntity?
        if (_stmt.step()) {
          val _tmpId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfId)
          }
          // A stored row with an undecodable id throws here, so a corrupt row surfaces as an error
          // rather than as null.
          val _tmp_2: UUID? = __converters.stringToUuid(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpId = _tmp_2
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpWeaponName: String?
          if (_stmt.isNull(_columnIndexOfWeaponName)) {
            _tmpWeaponName = null
          } else {
            _tmpWeaponName = _stmt.getText(_columnIndexOfWeaponName)
          }
          val _tmpAugmentedWeaponConfigJson: String?
          if (_stmt.isNull(_columnIndexOfAugmentedWeaponConfigJson)) {
            _tmpAugmentedWeaponConfigJson = null
          } else {
            _tmpAugmentedWeaponConfigJson = _stmt.getText(_columnIndexOfAugmentedWeaponConfigJson)
          }
          val _tmpHelmName: String?
          if (_stmt.isNull(_columnIndexOfHelmName)) {
            _tmpHelmName = null
          } else {
            _tmpHelmName = _stmt.getText(_columnIndexOfHelmName)
          }
          val _tmpChestName: String?
          if (_stmt.isNull(_columnIndexOfChestName)) {
            _tmpChestName = null
          } else {
            _tmpChestName = _stmt.getText(_columnIndexOfChestName)
          }
          val _tmpArmName: String?
          if (_stmt.isNull(_columnIndexOfArmName)) {
            _tmpArmName = null
          } else {
            _tmpArmName = _stmt.getText(_columnIndexOfArmName)
          }
          val _tmpWaistName: String?
          if (_stmt.isNull(_columnIndexOfWaistName)) {
            _tmpWaistName = null
          } else {
            _tmpWaistName = _stmt.getText(_columnIndexOfWaistName)
          }
          val _tmpLegName: String?
          if (_stmt.isNull(_columnIndexOfLegName)) {
            _tmpLegName = null
          } else {
            _tmpLegName = _stmt.getText(_columnIndexOfLegName)
          }
          val _tmpCharmName: String?
          if (_stmt.isNull(_columnIndexOfCharmName)) {
            _tmpCharmName = null
          } else {
            _tmpCharmName = _stmt.getText(_columnIndexOfCharmName)
          }
          val _tmpEfaConfigId: UUID?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfEfaConfigId)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfEfaConfigId)
          }
          _tmpEfaConfigId = __converters.stringToUuid(_tmp_3)
          val _tmpIsFavorite: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_4 != 0
          _result = BuildEntity(_tmpId,_tmpName,_tmpWeaponName,_tmpAugmentedWeaponConfigJson,_tmpHelmName,_tmpChestName,_tmpArmName,_tmpWaistName,_tmpLegName,_tmpCharmName,_tmpEfaConfigId,_tmpIsFavorite)
        } else {
          // No row matched the id, so the method returns null rather than throwing.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Matches name exactly with SQLite's default = comparison, which is case-sensitive. If several
   * builds share a name, the query has no ORDER BY, so the row returned is whichever SQLite
   * reaches first.
   */
  public override suspend fun findBuildByName(name: String): BuildEntity? {
    val _sql: String = "SELECT * FROM build WHERE name = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // name is bound directly as text. No converter is involved, and no trimming or case
        // folding happens.
        _stmt.bindText(1, name)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfWeaponName: Int = getColumnIndexOrThrow(_stmt, "weapon_name")
        val _columnIndexOfAugmentedWeaponConfigJson: Int = getColumnIndexOrThrow(_stmt, "augmented_weapon_config_json")
        val _columnIndexOfHelmName: Int = getColumnIndexOrThrow(_stmt, "helm_name")
        val _columnIndexOfChestName: Int = getColumnIndexOrThrow(_stmt, "chest_name")
        val _columnIndexOfArmName: Int = getColumnIndexOrThrow(_stmt, "arm_name")
        val _columnIndexOfWaistName: Int = getColumnIndexOrThrow(_stmt, "waist_name")
        val _columnIndexOfLegName: Int = getColumnIndexOrThrow(_stmt, "leg_name")
        val _columnIndexOfCharmName: Int = getColumnIndexOrThrow(_stmt, "charm_name")
        val _columnIndexOfEfaConfigId: Int = getColumnIndexOrThrow(_stmt, "efa_config_id")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "is_favorite")
        val _result: BuildEntity?
        if (_stmt.step()) {
          val _tmpId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfId)
          }
          val _tmp_2: UUID? = __converters.stringToUuid(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpId = _tmp_2
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpWeaponName: String?
          if (_stmt.isNull(_columnIndexOfWeaponName)) {
            _tmpWeaponName = null
          } else {
            _tmpWeaponName = _stmt.getText(_columnIndexOfWeaponName)
          }
          val _tmpAugmentedWeaponConfigJson: String?
          if (_stmt.isNull(_columnIndexOfAugmentedWeaponConfigJson)) {
            _tmpAugmentedWeaponConfigJson = null
          } else {
            _tmpAugmentedWeaponConfigJson = _stmt.getText(_columnIndexOfAugmentedWeaponConfigJson)
          }
          val _tmpHelmName: String?
          if (_stmt.isNull(_columnIndexOfHelmName)) {
            _tmpHelmName = null
          } else {
            _tmpHelmName = _stmt.getText(_columnIndexOfHelmName)
          }
          val _tmpChestName: String?
          if (_stmt.isNull(_columnIndexOfChestName)) {
            _tmpChestName = null
          } else {
            _tmpChestName = _stmt.getText(_columnIndexOfChestName)
          }
          val _tmpArmName: String?
          if (_stmt.isNull(_columnIndexOfArmName)) {
            _tmpArmName = null
          } else {
            _tmpArmName = _stmt.getText(_columnIndexOfArmName)
          }
          val _tmpWaistName: String?
          if (_stmt.isNull(_columnIndexOfWaistName)) {
            _tmpWaistName = null
          } else {
            _tmpWaistName = _stmt.getText(_columnIndexOfWaistName)
          }
          val _tmpLegName: String?
          if (_stmt.isNull(_columnIndexOfLegName)) {
            _tmpLegName = null
          } else {
            _tmpLegName = _stmt.getText(_columnIndexOfLegName)
          }
          val _tmpCharmName: String?
          if (_stmt.isNull(_columnIndexOfCharmName)) {
            _tmpCharmName = null
          } else {
            _tmpCharmName = _stmt.getText(_columnIndexOfCharmName)
          }
          val _tmpEfaConfigId: UUID?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfEfaConfigId)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfEfaConfigId)
          }
          _tmpEfaConfigId = __converters.stringToUuid(_tmp_3)
          val _tmpIsFavorite: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_4 != 0
          _result = BuildEntity(_tmpId,_tmpName,_tmpWeaponName,_tmpAugmentedWeaponConfigJson,_tmpHelmName,_tmpChestName,_tmpArmName,_tmpWaistName,_tmpLegName,_tmpCharmName,_tmpEfaConfigId,_tmpIsFavorite)
        } else {
          // No build has this exact name, so the method returns null.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * This statement touches only the build table. Deleting an unknown id changes nothing and does
   * not throw.
   */
  public override suspend fun deleteBuild(id: UUID): Unit {
    val _sql: String = "DELETE FROM build WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = __converters.uuidToString(id)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        // The DELETE runs to completion on one step. Room's invalidation then re-runs
        // observeBuilds collectors because the build table changed.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Changes one column without rewriting the row, so the build keeps its rowid and its position in
   * observeBuilds.
   */
  public override suspend fun updateFavorite(id: UUID, isFavorite: Boolean): Unit {
    val _sql: String = "UPDATE build SET is_favorite = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Uses the same 1/0 encoding as the adapters, so readers see the same boolean back.
        val _tmp: Int = if (isFavorite) 1 else 0
        _stmt.bindLong(1, _tmp.toLong())
        // The id is the second placeholder, after the SET value. An id that matches no row leaves
        // the table unchanged.
        val _tmp_1: String? = __converters.uuidToString(id)
        if (_tmp_1 == null) {
          _stmt.bindNull(2)
        } else {
          _stmt.bindText(2, _tmp_1)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Points a build at an EFA config, or detaches it. Nothing else in the row changes.
   */
  public override suspend fun updateEFAConfig(id: UUID, configId: UUID?): Unit {
    val _sql: String = "UPDATE build SET efa_config_id = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // configId fills the first placeholder, the SET value, and id fills the second, the WHERE
        // key. Swapping the two would write the build's own id into efa_config_id. When the
        // converter yields null for configId, the column becomes SQL NULL and readers return a
        // null efaConfigId.
        val _tmp: String? = __converters.uuidToString(configId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _tmp_1: String? = __converters.uuidToString(id)
        if (_tmp_1 == null) {
          _stmt.bindNull(2)
        } else {
          _stmt.bindText(2, _tmp_1)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Renames one build in place. findBuildByName matches the new text afterwards, and observeBuilds
   * re-emits because the build table changed.
   */
  public override suspend fun updateName(id: UUID, name: String): Unit {
    val _sql: String = "UPDATE build SET name = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // name is bound as given, with no uniqueness check here. If another build already uses the
        // name, findBuildByName may return either one.
        _stmt.bindText(1, name)
        val _tmp_1: String? = __converters.uuidToString(id)
        if (_tmp_1 == null) {
          _stmt.bindNull(2)
        } else {
          _stmt.bindText(2, _tmp_1)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Batch read of decorations for many builds in one query. The SQL is built per call because the
   * IN list needs one placeholder per id; for three ids it reads IN (?,?,?).
   */
  public override suspend fun decorationsForBuilds(ids: List<UUID>): List<BuildDecorationEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM build_decoration WHERE build_id IN (")
    val _inputSize: Int = ids.size
    // appendPlaceholders writes n comma-separated question marks. With an empty list it writes
    // none, and SQLite treats IN () as matching nothing, so the result is empty.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // More ids than SQLite's host-parameter limit allows make prepare fail. Callers must keep each
    // batch within that limit.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Parameters are 1-based, and _argIndex advances after each id, so the i-th id fills the
        // i-th placeholder. Duplicate ids do not duplicate rows, because IN only tests membership.
        var _argIndex: Int = 1
        for (_item: UUID in ids) {
          val _tmp: String? = __converters.uuidToString(_item)
          if (_tmp == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindText(_argIndex, _tmp)
          }
          _argIndex++
        }
        // The column lookup is the same as in decorationsForBuild, so both return identical
        // entities for the same row.
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "row_id")
        val _columnIndexOfBuildId: Int = getColumnIndexOrThrow(_stmt, "build_id")
        val _columnIndexOfDecorationName: Int = getColumnIndexOrThrow(_stmt, "decoration_name")
        val _columnIndexOfEquipmentType: Int = getColumnIndexOrThrow(_stmt, "equipment_type")
        val _columnIndexOfSlotIndex: Int = getColumnIndexOrThrow(_stmt, "slot_index")
        val _result: MutableList<BuildDecorationEntity> = mutableListOf()
        // There is no ORDER BY here, unlike the single-build read. Rows come back in whatever
        // order SQLite picks, so callers should group by buildId and not rely on position.
        while (_stmt.step()) {
          val _item_1: BuildDecorationEntity
          val _tmpRowId: Long
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpBuildId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfBuildId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfBuildId)
          }
          val _tmp_2: UUID? = __converters.stringToUuid(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpBuildId = _tmp_2
          }
          val _tmpDecorationName: String
          _tmpDecorationName = _stmt.getText(_columnIndexOfDecorationName)
          val _tmpEquipmentType: String
          _tmpEquipmentType = _stmt.getText(_columnIndexOfEquipmentType)
          val _tmpSlotIndex: Int
          _tmpSlotIndex = _stmt.getLong(_columnIndexOfSlotIndex).toInt()
          _item_1 = BuildDecorationEntity(_tmpRowId,_tmpBuildId,_tmpDecorationName,_tmpEquipmentType,_tmpSlotIndex)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the interface's default body in one transaction.
   */
  public override suspend fun upsertWithDecorations(
    build: BuildEntity,
    decorations: List<BuildDecorationEntity>,
  ): Unit = performInTransactionSuspending(__db) {
    // super@BuildDao_Impl calls the BuildDao interface's default body. The DAO calls made inside
    // it run on this transaction's connection, so an exception from any of them rolls back all
    // that the body wrote.
    super@BuildDao_Impl.upsertWithDecorations(build, decorations)
  }

  /**
   * Runs the interface's default body in one transaction, so the clears and inserts land together
   * or not at all.
   */
  public override suspend fun upsertWithChildren(
    build: BuildEntity,
    decorations: List<BuildDecorationEntity>,
    rampageDecorations: List<BuildRampageDecorationEntity>,
    charm: BuildCharmEntity?,
    charmSkills: List<BuildCharmSkillEntity>,
    charmSlots: List<BuildCharmSlotEntity>,
    quriousArmors: List<BuildQuriousArmorEntity>,
    quriousArmorSkills: List<BuildQuriousArmorSkillEntity>,
    quriousArmorSlots: List<BuildQuriousArmorSlotEntity>,
  ): Unit = performInTransactionSuspending(__db) {
    // The nested performSuspending calls join this outer transaction instead of opening their own.
    // Everything is committed once at the end, so collectors of observeBuilds are notified after
    // the commit and see only the finished state.
    super@BuildDao_Impl.upsertWithChildren(build, decorations, rampageDecorations, charm, charmSkills, charmSlots, quriousArmors, quriousArmorSkills, quriousArmorSlots)
  }

  /**
   * Adapter insert of each element in list order. An empty list writes nothing, and each rowId of
   * 0 gets a new row_id.
   */
  public override suspend fun insertRampageDecorations(entities: List<BuildRampageDecorationEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfBuildRampageDecorationEntity.insert(_connection, entities)
  }

  /**
   * Deletes every rampage decoration of one build. It leaves the ordinary decorations in
   * build_decoration untouched.
   */
  public override suspend fun clearRampageDecorations(buildId: UUID): Unit {
    val _sql: String = "DELETE FROM build_rampage_decoration WHERE build_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = __converters.uuidToString(buildId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        // A single step runs the DELETE. No matching rows is not an error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads one build's rampage decorations in row_id order, which normally matches the order they
   * were inserted.
   */
  public override suspend fun rampageDecorationsForBuild(buildId: UUID): List<BuildRampageDecorationEntity> {
    val _sql: String = "SELECT * FROM build_rampage_decoration WHERE build_id = ? ORDER BY row_id ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = __converters.uuidToString(buildId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "row_id")
        val _columnIndexOfBuildId: Int = getColumnIndexOrThrow(_stmt, "build_id")
        val _columnIndexOfRampageDecorationName: Int = getColumnIndexOrThrow(_stmt, "rampage_decoration_name")
        val _columnIndexOfSlotIndex: Int = getColumnIndexOrThrow(_stmt, "slot_index")
        val _result: MutableList<BuildRampageDecorationEntity> = mutableListOf()
        // Each row is mapped with a required build_id. A NULL or undecodable value throws and ends
        // the read.
        while (_stmt.step()) {
          val _item_1: BuildRampageDecorationEntity
          val _tmpRowId: Long
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpBuildId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfBuildId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfBuildId)
          }
          val _tmp_2: UUID? = __converters.stringToUuid(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpBuildId = _tmp_2
          }
          val _tmpRampageDecorationName: String
          _tmpRampageDecorationName = _stmt.getText(_columnIndexOfRampageDecorationName)
          val _tmpSlotIndex: Int
          // slot_index narrows from long to Int. Values written through the adapter are Int-sized
          // and come back unchanged.
          _tmpSlotIndex = _stmt.getLong(_columnIndexOfSlotIndex).toInt()
          _item_1 = BuildRampageDecorationEntity(_tmpRowId,_tmpBuildId,_tmpRampageDecorationName,_tmpSlotIndex)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Batch counterpart of rampageDecorationsForBuild. The placeholder count equals ids.size.
   */
  public override suspend fun rampageDecorationsForBuilds(ids: List<UUID>): List<BuildRampageDecorationEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM build_rampage_decoration WHERE build_id IN (")
    val _inputSize: Int = ids.size
    // An empty ids list gives IN () and an empty result. The host-parameter limit still caps the
    // list length.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds each id in order. _argIndex starts at 1 to match SQLite's 1-based parameters.
        for (_item: UUID in ids) {
          val _tmp: String? = __converters.uuidToString(_item)
          if (_tmp == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindText(_argIndex, _tmp)
          }
          _argIndex++
        }
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "row_id")
        val _columnIndexOfBuildId: Int = getColumnIndexOrThrow(_stmt, "build_id")
        val _columnIndexOfRampageDecorationName: Int = getColumnIndexOrThrow(_stmt, "rampage_decoration_name")
        val _columnIndexOfSlotIndex: Int = getColumnIndexOrThrow(_stmt, "slot_index")
        val _result: MutableList<BuildRampageDecorationEntity> = mutableListOf()
        // The result is unordered because there is no ORDER BY. Rows for different builds can be
        // interleaved.
        while (_stmt.step()) {
          val _item_1: BuildRampageDecorationEntity
          val _tmpRowId: Long
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpBuildId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfBuildId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfBuildId)
          }
          val _tmp_2: UUID? = __converters.stringToUuid(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpBuildId = _tmp_2
          }
          val _tmpRampageDecorationName: String
          _tmpRampageDecorationName = _stmt.getText(_columnIndexOfRampageDecorationName)
          val _tmpSlotIndex: Int
          _tmpSlotIndex = _stmt.getLong(_columnIndexOfSlotIndex).toInt()
          _item_1 = BuildRampageDecorationEntity(_tmpRowId,_tmpBuildId,_tmpRampageDecorationName,_tmpSlotIndex)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes one charm row per call. With OR REPLACE, a conflicting row is replaced instead of
   * raising an error.
   */
  public override suspend fun insertCharm(entity: BuildCharmEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfBuildCharmEntity.insert(_connection, entity)
  }

  /**
   * Deletes only build_charm rows. Charm skills and slots live in their own tables, and this
   * statement does not remove them.
   */
  public override suspend fun clearCharm(buildId: UUID): Unit {
    val _sql: String = "DELETE FROM build_charm WHERE build_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = __converters.uuidToString(buildId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns null when the build has no charm row. A non-null result carries only the build id,
   * since that is the table's only column.
   */
  public override suspend fun charmForBuild(buildId: UUID): BuildCharmEntity? {
    val _sql: String = "SELECT * FROM build_charm WHERE build_id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = __converters.uuidToString(buildId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        // build_id is the only column located; SELECT * returns nothing else to map.
        val _columnIndexOfBuildId: Int = getColumnIndexOrThrow(_stmt, "build_id")
        val _result: BuildCharmEntity?
        if (_stmt.step()) {
          val _tmpBuildId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfBuildId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfBuildId)
          }
          val _tmp_2: UUID? = __converters.stringToUuid(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpBuildId = _tmp_2
          }
          _result = BuildCharmEntity(_tmpBuildId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns one entity per matching row. Builds without a charm are simply absent, so the result
   * may be shorter than ids.
   */
  public override suspend fun charmsForBuilds(ids: List<UUID>): List<BuildCharmEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM build_charm WHERE build_id IN (")
    val _inputSize: Int = ids.size
    // Same placeholder building as the other batch reads: n ids give n question marks, and zero
    // ids give IN (), which matches nothing.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: UUID in ids) {
          val _tmp: String? = __converters.uuidToString(_item)
          if (_tmp == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindText(_argIndex, _tmp)
          }
          _argIndex++
        }
        val _columnIndexOfBuildId: Int = getColumnIndexOrThrow(_stmt, "build_id")
        val _result: MutableList<BuildCharmEntity> = mutableListOf()
        // Rows come back in no set order. Callers must match them to builds by buildId.
        while (_stmt.step()) {
          val _item_1: BuildCharmEntity
          val _tmpBuildId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfBuildId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfBuildId)
          }
          val _tmp_2: UUID? = __converters.stringToUuid(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpBuildId = _tmp_2
          }
          _item_1 = BuildCharmEntity(_tmpBuildId)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Inserts each charm skill in list order. Each rowId of 0 gets a new row_id, and an empty list
   * writes nothing.
   */
  public override suspend fun insertCharmSkills(entities: List<BuildCharmSkillEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfBuildCharmSkillEntity.insert(_connection, entities)
  }

  /**
   * Reads one build's charm skills in row_id order, which follows insertion order for
   * auto-assigned keys.
   */
  public override suspend fun charmSkillsForBuild(buildId: UUID): List<BuildCharmSkillEntity> {
    val _sql: String = "SELECT * FROM build_charm_skill WHERE build_id = ? ORDER BY row_id ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = __converters.uuidToString(buildId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "row_id")
        val _columnIndexOfBuildId: Int = getColumnIndexOrThrow(_stmt, "build_id")
        val _columnIndexOfSkillName: Int = getColumnIndexOrThrow(_stmt, "skill_name")
        // level is read back as an integer and narrowed to Int.
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _result: MutableList<BuildCharmSkillEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: BuildCharmSkillEntity
          val _tmpRowId: Long
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpBuildId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfBuildId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfBuildId)
          }
          val _tmp_2: UUID? = __converters.stringToUuid(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpBuildId = _tmp_2
          }
          val _tmpSkillName: String
          _tmpSkillName = _stmt.getText(_columnIndexOfSkillName)
          val _tmpLevel: Int
          // toInt keeps the low 32 bits. Levels written through the adapter fit in Int and
          // round-trip exactly.
          _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
          _item_1 = BuildCharmSkillEntity(_tmpRowId,_tmpBuildId,_tmpSkillName,_tmpLevel)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Batch read of charm skills for many builds. It has the same IN-list rules and the same
   * unordered result as the other batch reads.
   */
  public override suspend fun charmSkillsForBuilds(ids: List<UUID>): List<BuildCharmSkillEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM build_charm_skill WHERE build_id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // One bound parameter per id, in list order, starting at index 1.
        for (_item: UUID in ids) {
          val _tmp: String? = __converters.uuidToString(_item)
          if (_tmp == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindText(_argIndex, _tmp)
          }
          _argIndex++
        }
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "row_id")
        val _columnIndexOfBuildId: Int = getColumnIndexOrThrow(_stmt, "build_id")
        val _columnIndexOfSkillName: Int = getColumnIndexOrThrow(_stmt, "skill_name")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _result: MutableList<BuildCharmSkillEntity> = mutableListOf()
        // No ORDER BY here, so skills of different builds may be interleaved in any order.
        while (_stmt.step()) {
          val _item_1: BuildCharmSkillEntity
          val _tmpRowId: Long
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpBuildId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfBuildId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfBuildId)
          }
          val _tmp_2: UUID? = __converters.stringToUuid(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpBuildId = _tmp_2
          }
          val _tmpSkillName: String
          _tmpSkillName = _stmt.getText(_columnIndexOfSkillName)
          val _tmpLevel: Int
          _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
          _item_1 = BuildCharmSkillEntity(_tmpRowId,_tmpBuildId,_tmpSkillName,_tmpLevel)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Inserts each charm slot in list order. The read order depends on sort_order, not on this
   * insertion order.
   */
  public override suspend fun insertCharmSlots(entities: List<BuildCharmSlotEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfBuildCharmSlotEntity.insert(_connection, entities)
  }

  /**
   * Sorted by sort_order, not by row_id, so the read order follows the stored sort_order values.
   * Ties fall back to whatever order SQLite returns.
   */
  public override suspend fun charmSlotsForBuild(buildId: UUID): List<BuildCharmSlotEntity> {
    val _sql: String = "SELECT * FROM build_charm_slot WHERE build_id = ? ORDER BY sort_order ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = __converters.uuidToString(buildId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "row_id")
        val _columnIndexOfBuildId: Int = getColumnIndexOrThrow(_stmt, "build_id")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        // sort_order is mapped back onto the entity, so callers can re-sort or re-save it
        // unchanged.
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sort_order")
        val _result: MutableList<BuildCharmSlotEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: BuildCharmSlotEntity
          val _tmpRowId: Long
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpBuildId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfBuildId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfBuildId)
          }
          val _tmp_2: UUID? = __converters.stringToUuid(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpBuildId = _tmp_2
          }
          val _tmpLevel: Int
          _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
          val _tmpSortOrder: Int
          // sort_order narrows with toInt like the other integer columns.
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          _item_1 = BuildCharmSlotEntity(_tmpRowId,_tmpBuildId,_tmpLevel,_tmpSortOrder)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Batch read of charm slots. Unlike charmSlotsForBuild, it has no ORDER BY, so callers must sort
   * by sortOrder themselves if order matters.
   */
  public override suspend fun charmSlotsForBuilds(ids: List<UUID>): List<BuildCharmSlotEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM build_charm_slot WHERE build_id IN (")
    val _inputSize: Int = ids.size
    // Zero ids give IN (), which matches nothing, and ids beyond the host-parameter limit make
    // prepare fail.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: UUID in ids) {
          val _tmp: String? = __converters.uuidToString(_item)
          if (_tmp == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindText(_argIndex, _tmp)
          }
          _argIndex++
        }
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "row_id")
        val _columnIndexOfBuildId: Int = getColumnIndexOrThrow(_stmt, "build_id")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sort_order")
        val _result: MutableList<BuildCharmSlotEntity> = mutableListOf()
        // Each row is mapped independently, and an undecodable build_id aborts the whole batch.
        while (_stmt.step()) {
          val _item_1: BuildCharmSlotEntity
          val _tmpRowId: Long
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpBuildId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfBuildId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfBuildId)
          }
          val _tmp_2: UUID? = __converters.stringToUuid(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpBuildId = _tmp_2
          }
          val _tmpLevel: Int
          _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          _item_1 = BuildCharmSlotEntity(_tmpRowId,_tmpBuildId,_tmpLevel,_tmpSortOrder)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Inserts each qurious armor row in list order. There is no row_id, so a row that conflicts on a
   * key is replaced under OR REPLACE.
   */
  public override suspend fun insertQuriousArmors(entities: List<BuildQuriousArmorEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfBuildQuriousArmorEntity.insert(_connection, entities)
  }

  /**
   * Deletes only build_qurious_armor rows. Skills and slots tagged with a part are stored in
   * separate tables and are not touched by this statement.
   */
  public override suspend fun clearQuriousArmors(buildId: UUID): Unit {
    val _sql: String = "DELETE FROM build_qurious_armor WHERE build_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = __converters.uuidToString(buildId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns one entity per stored part, sorted by part name.
   */
  public override suspend fun quriousArmorsForBuild(buildId: UUID): List<BuildQuriousArmorEntity> {
    // ORDER BY part compares text with SQLite's default binary collation. Uppercase letters sort
    // before lowercase, and "10" sorts before "9".
    val _sql: String = "SELECT * FROM build_qurious_armor WHERE build_id = ? ORDER BY part ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = __converters.uuidToString(buildId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        // No row_id column is looked up, because this table's entity has none.
        val _columnIndexOfBuildId: Int = getColumnIndexOrThrow(_stmt, "build_id")
        val _columnIndexOfPart: Int = getColumnIndexOrThrow(_stmt, "part")
        val _columnIndexOfBaseArmorName: Int = getColumnIndexOrThrow(_stmt, "base_armor_name")
        val _columnIndexOfDefense: Int = getColumnIndexOrThrow(_stmt, "defense")
        val _columnIndexOfFireResistance: Int = getColumnIndexOrThrow(_stmt, "fire_resistance")
        val _columnIndexOfWaterResistance: Int = getColumnIndexOrThrow(_stmt, "water_resistance")
        val _columnIndexOfIceResistance: Int = getColumnIndexOrThrow(_stmt, "ice_resistance")
        val _columnIndexOfThunderResistance: Int = getColumnIndexOrThrow(_stmt, "thunder_resistance")
        val _columnIndexOfDragonResistance: Int = getColumnIndexOrThrow(_stmt, "dragon_resistance")
        val _result: MutableList<BuildQuriousArmorEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: BuildQuriousArmorEntity
          val _tmpBuildId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfBuildId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfBuildId)
          }
          val _tmp_2: UUID? = __converters.stringToUuid(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpBuildId = _tmp_2
          }
          val _tmpPart: String
          _tmpPart = _stmt.getText(_columnIndexOfPart)
          val _tmpBaseArmorName: String
          _tmpBaseArmorName = _stmt.getText(_columnIndexOfBaseArmorName)
          val _tmpDefense: Int
          // The stats are each narrowed from long to Int. Values written through the adapter
          // round-trip unchanged.
          _tmpDefense = _stmt.getLong(_columnIndexOfDefense).toInt()
          val _tmpFireResistance: Int
          _tmpFireResistance = _stmt.getLong(_columnIndexOfFireResistance).toInt()
          val _tmpWaterResistance: Int
          _tmpWaterResistance = _stmt.getLong(_columnIndexOfWaterResistance).toInt()
          val _tmpIceResistance: Int
          _tmpIceResistance = _stmt.getLong(_columnIndexOfIceResistance).toInt()
          val _tmpThunderResistance: Int
          _tmpThunderResistance = _stmt.getLong(_columnIndexOfThunderResistance).toInt()
          val _tmpDragonResistance: Int
          _tmpDragonResistance = _stmt.getLong(_columnIndexOfDragonResistance).toInt()
          // Nine positional arguments follow the entity's order: build id, part, base armor name,
          // defense, then fire, water, ice, thunder and dragon resistance.
          _item_1 = BuildQuriousArmorEntity(_tmpBuildId,_tmpPart,_tmpBaseArmorName,_tmpDefense,_tmpFireResistance,_tmpWaterResistance,_tmpIceResistance,_tmpThunderResistance,_tmpDragonResistance)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Batch read of qurious armors for many builds, unordered, with the usual IN-list rules.
   */
  public override suspend fun quriousArmorsForBuilds(ids: List<UUID>): List<BuildQuriousArmorEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM build_qurious_armor WHERE build_id IN (")
    val _inputSize: Int = ids.size
    // The placeholder count equals ids.size. An empty list yields an empty result.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: UUID in ids) {
          val _tmp: String? = __converters.uuidToString(_item)
          if (_tmp == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindText(_argIndex, _tmp)
          }
          _argIndex++
        }
        val _columnIndexOfBuildId: Int = getColumnIndexOrThrow(_stmt, "build_id")
        val _columnIndexOfPart: Int = getColumnIndexOrThrow(_stmt, "part")
        val _columnIndexOfBaseArmorName: Int = getColumnIndexOrThrow(_stmt, "base_armor_name")
        val _columnIndexOfDefense: Int = getColumnIndexOrThrow(_stmt, "defense")
        val _columnIndexOfFireResistance: Int = getColumnIndexOrThrow(_stmt, "fire_resistance")
        val _columnIndexOfWaterResistance: Int = getColumnIndexOrThrow(_stmt, "water_resistance")
        val _columnIndexOfIceResistance: Int = getColumnIndexOrThrow(_stmt, "ice_resistance")
        val _columnIndexOfThunderResistance: Int = getColumnIndexOrThrow(_stmt, "thunder_resistance")
        val _columnIndexOfDragonResistance: Int = getColumnIndexOrThrow(_stmt, "dragon_resistance")
        val _result: MutableList<BuildQuriousArmorEntity> = mutableListOf()
        // Rows for several builds arrive mixed. Group them by buildId and part before using them.
        while (_stmt.step()) {
          val _item_1: BuildQuriousArmorEntity
          val _tmpBuildId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfBuildId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfBuildId)
          }
          val _tmp_2: UUID? = __converters.stringToUuid(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpBuildId = _tmp_2
          }
          val _tmpPart: String
          _tmpPart = _stmt.getText(_columnIndexOfPart)
          val _tmpBaseArmorName: String
          _tmpBaseArmorName = _stmt.getText(_columnIndexOfBaseArmorName)
          val _tmpDefense: Int
          _tmpDefense = _stmt.getLong(_columnIndexOfDefense).toInt()
          val _tmpFireResistance: Int
          _tmpFireResistance = _stmt.getLong(_columnIndexOfFireResistance).toInt()
          val _tmpWaterResistance: Int
          _tmpWaterResistance = _stmt.getLong(_columnIndexOfWaterResistance).toInt()
          val _tmpIceResistance: Int
          _tmpIceResistance = _stmt.getLong(_columnIndexOfIceResistance).toInt()
          val _tmpThunderResistance: Int
          _tmpThunderResistance = _stmt.getLong(_columnIndexOfThunderResistance).toInt()
          val _tmpDragonResistance: Int
          _tmpDragonResistance = _stmt.getLong(_columnIndexOfDragonResistance).toInt()
          _item_1 = BuildQuriousArmorEntity(_tmpBuildId,_tmpPart,_tmpBaseArmorName,_tmpDefense,_tmpFireResistance,_tmpWaterResistance,_tmpIceResistance,_tmpThunderResistance,_tmpDragonResistance)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Inserts each qurious armor skill in list order. Each rowId of 0 gets a new row_id.
   */
  public override suspend fun insertQuriousArmorSkills(entities: List<BuildQuriousArmorSkillEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfBuildQuriousArmorSkillEntity.insert(_connection, entities)
  }

  /**
   * Reads one build's qurious armor skills in row_id order. part is returned on each row so
   * callers can attach skills to the matching armor.
   */
  public override suspend fun quriousArmorSkillsForBuild(buildId: UUID): List<BuildQuriousArmorSkillEntity> {
    val _sql: String = "SELECT * FROM build_qurious_armor_skill WHERE build_id = ? ORDER BY row_id ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = __converters.uuidToString(buildId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "row_id")
        val _columnIndexOfBuildId: Int = getColumnIndexOrThrow(_stmt, "build_id")
        val _columnIndexOfPart: Int = getColumnIndexOrThrow(_stmt, "part")
        val _columnIndexOfSkillName: Int = getColumnIndexOrThrow(_stmt, "skill_name")
        // level narrows to Int on read, like every other integer column in this class.
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _result: MutableList<BuildQuriousArmorSkillEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: BuildQuriousArmorSkillEntity
          val _tmpRowId: Long
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpBuildId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfBuildId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfBuildId)
          }
          val _tmp_2: UUID? = __converters.stringToUuid(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpBuildId = _tmp_2
          }
          val _tmpPart: String
          _tmpPart = _stmt.getText(_columnIndexOfPart)
          val _tmpSkillName: String
          _tmpSkillName = _stmt.getText(_columnIndexOfSkillName)
          val _tmpLevel: Int
          _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
          // Five positional arguments: row id, build id, part, skill name, level.
          _item_1 = BuildQuriousArmorSkillEntity(_tmpRowId,_tmpBuildId,_tmpPart,_tmpSkillName,_tmpLevel)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Batch read of qurious armor skills. It has no ORDER BY, unlike the single-build read's row_id
   * ordering.
   */
  public override suspend fun quriousArmorSkillsForBuilds(ids: List<UUID>): List<BuildQuriousArmorSkillEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM build_qurious_armor_skill WHERE build_id IN (")
    val _inputSize: Int = ids.size
    // One question mark per id. Zero ids give IN (), which matches nothing.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: UUID in ids) {
          val _tmp: String? = __converters.uuidToString(_item)
          if (_tmp == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindText(_argIndex, _tmp)
          }
          _argIndex++
        }
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "row_id")
        val _columnIndexOfBuildId: Int = getColumnIndexOrThrow(_stmt, "build_id")
        val _columnIndexOfPart: Int = getColumnIndexOrThrow(_stmt, "part")
        val _columnIndexOfSkillName: Int = getColumnIndexOrThrow(_stmt, "skill_name")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _result: MutableList<BuildQuriousArmorSkillEntity> = mutableListOf()
        // Rows may mix builds and parts in any order.
        while (_stmt.step()) {
          val _item_1: BuildQuriousArmorSkillEntity
          val _tmpRowId: Long
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpBuildId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfBuildId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfBuildId)
          }
          val _tmp_2: UUID? = __converters.stringToUuid(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpBuildId = _tmp_2
          }
          val _tmpPart: String
          _tmpPart = _stmt.getText(_columnIndexOfPart)
          val _tmpSkillName: String
          _tmpSkillName = _stmt.getText(_columnIndexOfSkillName)
          val _tmpLevel: Int
          _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
          _item_1 = BuildQuriousArmorSkillEntity(_tmpRowId,_tmpBuildId,_tmpPart,_tmpSkillName,_tmpLevel)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Inserts each qurious armor slot in list order. Read order is decided later by part and
   * sort_order.
   */
  public override suspend fun insertQuriousArmorSlots(entities: List<BuildQuriousArmorSlotEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfBuildQuriousArmorSlotEntity.insert(_connection, entities)
  }

  /**
   * Reads one build's qurious armor slots sorted first by part, then by sort_order within each
   * part.
   */
  public override suspend fun quriousArmorSlotsForBuild(buildId: UUID): List<BuildQuriousArmorSlotEntity> {
    // The two sort keys group slots by part. For example, rows (b, 0), (a, 1), (a, 0) come back as
    // (a, 0), (a, 1), (b, 0).
    val _sql: String = "SELECT * FROM build_qurious_armor_slot WHERE build_id = ? ORDER BY part ASC, sort_order ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = __converters.uuidToString(buildId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "row_id")
        val _columnIndexOfBuildId: Int = getColumnIndexOrThrow(_stmt, "build_id")
        val _columnIndexOfPart: Int = getColumnIndexOrThrow(_stmt, "part")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        // part and sort_order are both mapped back, so the caller can see where each part's group
        // begins.
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sort_order")
        val _result: MutableList<BuildQuriousArmorSlotEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: BuildQuriousArmorSlotEntity
          val _tmpRowId: Long
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpBuildId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfBuildId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfBuildId)
          }
          val _tmp_2: UUID? = __converters.stringToUuid(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpBuildId = _tmp_2
          }
          val _tmpPart: String
          _tmpPart = _stmt.getText(_columnIndexOfPart)
          val _tmpLevel: Int
          _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          // Five positional arguments: row id, build id, part, level, sort order.
          _item_1 = BuildQuriousArmorSlotEntity(_tmpRowId,_tmpBuildId,_tmpPart,_tmpLevel,_tmpSortOrder)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Batch read of qurious armor slots. It does not apply the part-then-sort_order ordering of the
   * single-build read.
   */
  public override suspend fun quriousArmorSlotsForBuilds(ids: List<UUID>): List<BuildQuriousArmorSlotEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM build_qurious_armor_slot WHERE build_id IN (")
    val _inputSize: Int = ids.size
    // appendPlaceholders adds one question mark per id. The list must stay within SQLite's
    // host-parameter limit.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: UUID in ids) {
          val _tmp: String? = __converters.uuidToString(_item)
          if (_tmp == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindText(_argIndex, _tmp)
          }
          _argIndex++
        }
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "row_id")
        val _columnIndexOfBuildId: Int = getColumnIndexOrThrow(_stmt, "build_id")
        val _columnIndexOfPart: Int = getColumnIndexOrThrow(_stmt, "part")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sort_order")
        val _result: MutableList<BuildQuriousArmorSlotEntity> = mutableListOf()
        // The result is unordered. Callers must sort by part and sortOrder themselves if they need
        // the single-build order.
        while (_stmt.step()) {
          val _item_1: BuildQuriousArmorSlotEntity
          val _tmpRowId: Long
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpBuildId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfBuildId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfBuildId)
          }
          val _tmp_2: UUID? = __converters.stringToUuid(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpBuildId = _tmp_2
          }
          val _tmpPart: String
          _tmpPart = _stmt.getText(_columnIndexOfPart)
          val _tmpLevel: Int
          _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          _item_1 = BuildQuriousArmorSlotEntity(_tmpRowId,_tmpBuildId,_tmpPart,_tmpLevel,_tmpSortOrder)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Room reads getRequiredConverters from this companion when it sets up the database, to learn
   * which provided type converters the DAO needs registered.
   */
  public companion object {
    /**
     * Empty because Converters is constructed directly above and is not supplied by the database
     * builder.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
