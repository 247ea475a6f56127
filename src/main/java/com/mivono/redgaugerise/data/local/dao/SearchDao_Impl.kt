/*
 * Implements `SearchDao` directly on Room's connection API: each query prepares a
 * `SQLiteStatement`, binds its parameters by position, steps through the rows and closes the
 * statement in a finally block. UUIDs cross into and out of SQLite as text through one shared
 * `Converters` instance, both when binding and when reading. Inserts go through per-table
 * `EntityInsertAdapter` objects built once in init. `upsertWithChildren` wraps the interface's
 * default body in a Room transaction, so its delete and thirteen inserts commit or roll back
 * together. Reads run through `performSuspending` as read-only work, and the live search list
 * comes from `createFlow`, which reruns its query when the search table changes.
 */
package com.mivono.redgaugerise.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.mivono.redgaugerise.data.local.Converters
import com.mivono.redgaugerise.data.local.entity.SearchEmptySlotEntity
import com.mivono.redgaugerise.data.local.entity.SearchEntity
import com.mivono.redgaugerise.data.local.entity.SearchExcludedArmorEntity
import com.mivono.redgaugerise.data.local.entity.SearchExcludedAugmentedWeaponEntity
import com.mivono.redgaugerise.data.local.entity.SearchExcludedCharmEntity
import com.mivono.redgaugerise.data.local.entity.SearchExcludedWeaponEntity
import com.mivono.redgaugerise.data.local.entity.SearchManualArmorEntity
import com.mivono.redgaugerise.data.local.entity.SearchManualAugmentedWeaponEntity
import com.mivono.redgaugerise.data.local.entity.SearchManualCharmEntity
import com.mivono.redgaugerise.data.local.entity.SearchManualWeaponEntity
import com.mivono.redgaugerise.data.local.entity.SearchResistanceEntity
import com.mivono.redgaugerise.data.local.entity.SearchTargetRampageSkillEntity
import com.mivono.redgaugerise.data.local.entity.SearchTargetSkillEntity
import java.util.UUID
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Hand-kept Room implementation of SearchDao over search and its search_* child tables of
 * AppDatabase_Impl's version 8 schema.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class SearchDao_Impl(
  __db: RoomDatabase,
) : SearchDao {
  /**
   * The handle behind every connection, flow and transaction here. It is assigned first in init,
   * before any adapter is built.
   */
  private val __db: RoomDatabase

  /**
   * One converter instance is shared by all adapters and queries. Because it is declared above the
   * init block, Kotlin has already initialised it when the adapter objects below capture it.
   */
  private val __converters: Converters = Converters()

  /**
   * Each adapter holds its table's INSERT text and binding code. The list overloads of `insert`
   * run the prepared statement once per element, binding that element each time.
   */
  private val __insertAdapterOfSearchEntity: EntityInsertAdapter<SearchEntity>

  private val __insertAdapterOfSearchTargetSkillEntity: EntityInsertAdapter<SearchTargetSkillEntity>

  private val __insertAdapterOfSearchTargetRampageSkillEntity: EntityInsertAdapter<SearchTargetRampageSkillEntity>

  private val __insertAdapterOfSearchResistanceEntity: EntityInsertAdapter<SearchResistanceEntity>

  private val __insertAdapterOfSearchEmptySlotEntity: EntityInsertAdapter<SearchEmptySlotEntity>

  private val __insertAdapterOfSearchManualArmorEntity: EntityInsertAdapter<SearchManualArmorEntity>

  private val __insertAdapterOfSearchManualWeaponEntity: EntityInsertAdapter<SearchManualWeaponEntity>

  private val __insertAdapterOfSearchManualCharmEntity: EntityInsertAdapter<SearchManualCharmEntity>

  private val __insertAdapterOfSearchManualAugmentedWeaponEntity: EntityInsertAdapter<SearchManualAugmentedWeaponEntity>

  private val __insertAdapterOfSearchExcludedWeaponEntity: EntityInsertAdapter<SearchExcludedWeaponEntity>

  private val __insertAdapterOfSearchExcludedAugmentedWeaponEntity: EntityInsertAdapter<SearchExcludedAugmentedWeaponEntity>

  private val __insertAdapterOfSearchExcludedArmorEntity: EntityInsertAdapter<SearchExcludedArmorEntity>

  /**
   * Twelve child adapters follow the same pattern as the search one, differing only in table,
   * columns and which fields are nullable.
   */
  private val __insertAdapterOfSearchExcludedCharmEntity: EntityInsertAdapter<SearchExcludedCharmEntity>
  /**
   * The adapters are built once, here, and reused for every insert, so the SQL text and binding
   * order stay fixed for the life of this object.
   */
  init {
    this.__db = __db
    // OR REPLACE matches the interface's `@Insert(REPLACE)`: an id that is already present has its
    // row replaced instead of raising a constraint error.
    this.__insertAdapterOfSearchEntity = object : EntityInsertAdapter<SearchEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `search` (`id`,`name`,`weapon_type`,`result_limit`,`gender`,`efa_config_id`) VALUES (?,?,?,?,?,?)"

      // Positions 1 to 6 are bound in the same order as the column list above; changing one
      // without the other would store values in the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: SearchEntity) {
        val _tmpId: String? = __converters.uuidToString(entity.id)
        // A null from `uuidToString` is bound as SQL NULL, since `bindText` takes a non-null
        // String.
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpId)
        }
        // `name`, `weaponType` and `gender` are bound without a null check because the entity
        // holds them as non-null strings.
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.weaponType)
        // `resultLimit` is widened from Int to Long here; the readers narrow it back with `toInt`.
        statement.bindLong(4, entity.resultLimit.toLong())
        statement.bindText(5, entity.gender)
        // `efaConfigId` is the optional UUID on a search; a null value is stored as NULL in
        // position 6.
        val _tmpEfaConfigId: String? = __converters.uuidToString(entity.efaConfigId)
        if (_tmpEfaConfigId == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpEfaConfigId)
        }
      }
    }
    // `nullif(?, 0)` turns a `rowId` of 0 into NULL, so a new entity built with `rowId` 0 leaves
    // its key to the database, while any other `rowId` is stored as given. OR ABORT then makes a
    // clash with an existing `row_id` fail the statement.
    this.__insertAdapterOfSearchTargetSkillEntity = object : EntityInsertAdapter<SearchTargetSkillEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `search_target_skill` (`row_id`,`search_id`,`skill_name`,`level`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SearchTargetSkillEntity) {
        // `rowId` is bound exactly as the entity holds it; the `nullif` in the SQL, not this code,
        // decides whether 0 becomes NULL. For example, rowId 0 is stored as NULL and rowId 7 is
        // stored as 7.
        statement.bindLong(1, entity.rowId)
        // The parent id goes through the same converter as `search.id`, so the stored text matches
        // the parent row's id text.
        val _tmpSearchId: String? = __converters.uuidToString(entity.searchId)
        if (_tmpSearchId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpSearchId)
        }
        statement.bindText(3, entity.skillName)
        // The skill level is widened to Long for binding.
        statement.bindLong(4, entity.level.toLong())
      }
    }
    // Follows the same `row_id` and `search_id` rules as the target skill adapter, with only the
    // rampage skill name as payload, in position 3.
    this.__insertAdapterOfSearchTargetRampageSkillEntity = object : EntityInsertAdapter<SearchTargetRampageSkillEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `search_target_rampage_skill` (`row_id`,`search_id`,`rampage_skill_name`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SearchTargetRampageSkillEntity) {
        statement.bindLong(1, entity.rowId)
        val _tmpSearchId: String? = __converters.uuidToString(entity.searchId)
        if (_tmpSearchId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpSearchId)
        }
        statement.bindText(3, entity.rampageSkillName)
      }
    }
    // Has four placeholders filled in order: key, parent id, resistance name and the integer
    // minimum value.
    this.__insertAdapterOfSearchResistanceEntity = object : EntityInsertAdapter<SearchResistanceEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `search_resistance` (`row_id`,`search_id`,`resistance`,`minimum_value`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SearchResistanceEntity) {
        statement.bindLong(1, entity.rowId)
        val _tmpSearchId: String? = __converters.uuidToString(entity.searchId)
        if (_tmpSearchId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpSearchId)
        }
        statement.bindText(3, entity.resistance)
        // `minimumValue` is widened to Long; a negative value such as -5 is bound as -5L
        // unchanged.
        statement.bindLong(4, entity.minimumValue.toLong())
      }
    }
    // Both `level` and `count` are integers, bound in positions 3 and 4 after the two keys.
    this.__insertAdapterOfSearchEmptySlotEntity = object : EntityInsertAdapter<SearchEmptySlotEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `search_empty_slot` (`row_id`,`search_id`,`level`,`count`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SearchEmptySlotEntity) {
        statement.bindLong(1, entity.rowId)
        val _tmpSearchId: String? = __converters.uuidToString(entity.searchId)
        if (_tmpSearchId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpSearchId)
        }
        statement.bindLong(3, entity.level.toLong())
        statement.bindLong(4, entity.count.toLong())
      }
    }
    // Has six columns: `armor_name` and `qurious_armor_id` may be NULL, while `part` and
    // `armor_type` are bound with `bindText` and so must be non-null.
    this.__insertAdapterOfSearchManualArmorEntity = object : EntityInsertAdapter<SearchManualArmorEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `search_manual_armor` (`row_id`,`search_id`,`part`,`armor_name`,`armor_type`,`qurious_armor_id`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SearchManualArmorEntity) {
        statement.bindLong(1, entity.rowId)
        val _tmpSearchId: String? = __converters.uuidToString(entity.searchId)
        if (_tmpSearchId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpSearchId)
        }
        statement.bindText(3, entity.part)
        // `armorName` is a nullable plain String, so it needs only the null check and no
        // converter.
        val _tmpArmorName: String? = entity.armorName
        if (_tmpArmorName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpArmorName)
        }
        statement.bindText(5, entity.armorType)
        // `quriousArmorId` is an optional UUID and goes through the same converter as `search_id`.
        val _tmpQuriousArmorId: String? = __converters.uuidToString(entity.quriousArmorId)
        if (_tmpQuriousArmorId == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpQuriousArmorId)
        }
      }
    }
    // Stores only the weapon name beyond the two keys.
    this.__insertAdapterOfSearchManualWeaponEntity = object : EntityInsertAdapter<SearchManualWeaponEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `search_manual_weapon` (`row_id`,`search_id`,`weapon_name`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SearchManualWeaponEntity) {
        statement.bindLong(1, entity.rowId)
        val _tmpSearchId: String? = __converters.uuidToString(entity.searchId)
        if (_tmpSearchId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpSearchId)
        }
        statement.bindText(3, entity.weaponName)
      }
    }
    // Both `charm_name` and `charm_id` are optional, so a row can carry a name, an id, both or
    // neither.
    this.__insertAdapterOfSearchManualCharmEntity = object : EntityInsertAdapter<SearchManualCharmEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `search_manual_charm` (`row_id`,`search_id`,`charm_name`,`charm_id`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SearchManualCharmEntity) {
        statement.bindLong(1, entity.rowId)
        val _tmpSearchId: String? = __converters.uuidToString(entity.searchId)
        if (_tmpSearchId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpSearchId)
        }
        val _tmpCharmName: String? = entity.charmName
        if (_tmpCharmName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpCharmName)
        }
        // `charmId` is a UUID, converted to text or bound as NULL in position 4.
        val _tmpCharmId: String? = __converters.uuidToString(entity.charmId)
        if (_tmpCharmId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpCharmId)
        }
      }
    }
    // Stores one converted UUID per row besides the keys.
    this.__insertAdapterOfSearchManualAugmentedWeaponEntity = object : EntityInsertAdapter<SearchManualAugmentedWeaponEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `search_manual_augmented_weapon` (`row_id`,`search_id`,`augmented_weapon_id`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SearchManualAugmentedWeaponEntity) {
        statement.bindLong(1, entity.rowId)
        val _tmpSearchId: String? = __converters.uuidToString(entity.searchId)
        if (_tmpSearchId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpSearchId)
        }
        // A null here is bound as NULL, but both augmented-weapon readers stop with an error when
        // this column is NULL, so a row can be read back only if it has an id.
        val _tmpAugmentedWeaponId: String? = __converters.uuidToString(entity.augmentedWeaponId)
        if (_tmpAugmentedWeaponId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpAugmentedWeaponId)
        }
      }
    }
    // Has the same layout and rules as the manual weapon adapter, writing to the excluded table
    // instead.
    this.__insertAdapterOfSearchExcludedWeaponEntity = object : EntityInsertAdapter<SearchExcludedWeaponEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `search_excluded_weapon` (`row_id`,`search_id`,`weapon_name`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SearchExcludedWeaponEntity) {
        statement.bindLong(1, entity.rowId)
        val _tmpSearchId: String? = __converters.uuidToString(entity.searchId)
        if (_tmpSearchId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpSearchId)
        }
        statement.bindText(3, entity.weaponName)
      }
    }
    // Matches the manual augmented weapon adapter column for column; its reader also requires a
    // non-null `augmented_weapon_id`.
    this.__insertAdapterOfSearchExcludedAugmentedWeaponEntity = object : EntityInsertAdapter<SearchExcludedAugmentedWeaponEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `search_excluded_augmented_weapon` (`row_id`,`search_id`,`augmented_weapon_id`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SearchExcludedAugmentedWeaponEntity) {
        statement.bindLong(1, entity.rowId)
        val _tmpSearchId: String? = __converters.uuidToString(entity.searchId)
        if (_tmpSearchId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpSearchId)
        }
        val _tmpAugmentedWeaponId: String? = __converters.uuidToString(entity.augmentedWeaponId)
        if (_tmpAugmentedWeaponId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpAugmentedWeaponId)
        }
      }
    }
    // Like the manual armor adapter but without a `part` column, so there are five placeholders
    // and every later position shifts down by one.
    this.__insertAdapterOfSearchExcludedArmorEntity = object : EntityInsertAdapter<SearchExcludedArmorEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `search_excluded_armor` (`row_id`,`search_id`,`armor_name`,`armor_type`,`qurious_armor_id`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SearchExcludedArmorEntity) {
        statement.bindLong(1, entity.rowId)
        val _tmpSearchId: String? = __converters.uuidToString(entity.searchId)
        if (_tmpSearchId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpSearchId)
        }
        val _tmpArmorName: String? = entity.armorName
        if (_tmpArmorName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpArmorName)
        }
        // `armor_type` is bound as non-null text in position 4 here, against position 5 in the
        // manual armor adapter.
        statement.bindText(4, entity.armorType)
        val _tmpQuriousArmorId: String? = __converters.uuidToString(entity.quriousArmorId)
        if (_tmpQuriousArmorId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpQuriousArmorId)
        }
      }
    }
    // Matches the manual charm adapter: both name and id are optional.
    this.__insertAdapterOfSearchExcludedCharmEntity = object : EntityInsertAdapter<SearchExcludedCharmEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `search_excluded_charm` (`row_id`,`search_id`,`charm_name`,`charm_id`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SearchExcludedCharmEntity) {
        statement.bindLong(1, entity.rowId)
        val _tmpSearchId: String? = __converters.uuidToString(entity.searchId)
        if (_tmpSearchId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpSearchId)
        }
        val _tmpCharmName: String? = entity.charmName
        if (_tmpCharmName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpCharmName)
        }
        val _tmpCharmId: String? = __converters.uuidToString(entity.charmId)
        if (_tmpCharmId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpCharmId)
        }
      }
    }
  }

  /**
   * `createFlow` reruns this block whenever a write touches a table named in `arrayOf("search")`.
   * The `false` argument means the read is not wrapped in a transaction.
   */
  public override fun observeSearches(): Flow<List<SearchEntity>> {
    val _sql: String = "SELECT * FROM search ORDER BY name"
    return createFlow(__db, false, arrayOf("search")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indexes are looked up by name once per run, before stepping, so the column order
        // of `SELECT *` does not matter; a missing column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfWeaponType: Int = getColumnIndexOrThrow(_stmt, "weapon_type")
        val _columnIndexOfResultLimit: Int = getColumnIndexOrThrow(_stmt, "result_limit")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        val _columnIndexOfEfaConfigId: Int = getColumnIndexOrThrow(_stmt, "efa_config_id")
        val _result: MutableList<SearchEntity> = mutableListOf()
        // `step` returns false after the last row, so an empty table yields an empty list, not
        // null.
        while (_stmt.step()) {
          val _item_1: SearchEntity
          val _tmpId: UUID
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfId)
          }
          val _tmp_1: UUID? = __converters.stringToUuid(_tmp)
          // A null from `stringToUuid` ends the whole query with an IllegalStateException, so one
          // bad row fails the entire emission instead of being skipped.
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpId = _tmp_1
          }
          val _tmpName: String
          // The text columns mapped to non-null String fields are read without an `isNull` check.
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpWeaponType: String
          _tmpWeaponType = _stmt.getText(_columnIndexOfWeaponType)
          val _tmpResultLimit: Int
          // The stored Long is narrowed with `toInt`, which keeps only the low 32 bits: 4294967297
          // would read back as 1.
          _tmpResultLimit = _stmt.getLong(_columnIndexOfResultLimit).toInt()
          val _tmpGender: String
          _tmpGender = _stmt.getText(_columnIndexOfGender)
          val _tmpEfaConfigId: UUID?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfEfaConfigId)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfEfaConfigId)
          }
          _tmpEfaConfigId = __converters.stringToUuid(_tmp_2)
          // The constructor arguments are positional and must follow `SearchEntity`'s parameter
          // order.
          _item_1 = SearchEntity(_tmpId,_tmpName,_tmpWeaponType,_tmpResultLimit,_tmpGender,_tmpEfaConfigId)
          _result.add(_item_1)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when `error` or `getColumnIndexOrThrow`
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * The arguments `true, false` run this as read-only work outside a transaction.
   */
  public override suspend fun findById(id: UUID): SearchEntity? {
    val _sql: String = "SELECT * FROM search WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The id is bound before the first `step`, converted the same way it was when inserted, so
        // the text comparison in WHERE matches.
        val _tmp: String? = __converters.uuidToString(id)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfWeaponType: Int = getColumnIndexOrThrow(_stmt, "weapon_type")
        val _columnIndexOfResultLimit: Int = getColumnIndexOrThrow(_stmt, "result_limit")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        val _columnIndexOfEfaConfigId: Int = getColumnIndexOrThrow(_stmt, "efa_config_id")
        val _result: SearchEntity?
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
            // Even a single lookup fails outright, rather than returning null, when the matched
            // row's id cannot be converted.
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpId = _tmp_2
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpWeaponType: String
          _tmpWeaponType = _stmt.getText(_columnIndexOfWeaponType)
          val _tmpResultLimit: Int
          _tmpResultLimit = _stmt.getLong(_columnIndexOfResultLimit).toInt()
          val _tmpGender: String
          _tmpGender = _stmt.getText(_columnIndexOfGender)
          val _tmpEfaConfigId: UUID?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfEfaConfigId)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfEfaConfigId)
          }
          // A null `efa_config_id` gives a null field, as in `observeSearches`.
          _tmpEfaConfigId = __converters.stringToUuid(_tmp_3)
          _result = SearchEntity(_tmpId,_tmpName,_tmpWeaponType,_tmpResultLimit,_tmpGender,_tmpEfaConfigId)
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
   * The name is bound directly as text, with no converter, so the match is exact SQLite text
   * equality.
   */
  public override suspend fun findByName(name: String): SearchEntity? {
    val _sql: String = "SELECT * FROM search WHERE name = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, name)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfWeaponType: Int = getColumnIndexOrThrow(_stmt, "weapon_type")
        val _columnIndexOfResultLimit: Int = getColumnIndexOrThrow(_stmt, "result_limit")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        val _columnIndexOfEfaConfigId: Int = getColumnIndexOrThrow(_stmt, "efa_config_id")
        val _result: SearchEntity?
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
          val _tmpWeaponType: String
          _tmpWeaponType = _stmt.getText(_columnIndexOfWeaponType)
          val _tmpResultLimit: Int
          // `result_limit` is narrowed to Int the same way as in the other search readers.
          _tmpResultLimit = _stmt.getLong(_columnIndexOfResultLimit).toInt()
          val _tmpGender: String
          _tmpGender = _stmt.getText(_columnIndexOfGender)
          val _tmpEfaConfigId: UUID?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfEfaConfigId)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfEfaConfigId)
          }
          _tmpEfaConfigId = __converters.stringToUuid(_tmp_3)
          _result = SearchEntity(_tmpId,_tmpName,_tmpWeaponType,_tmpResultLimit,_tmpGender,_tmpEfaConfigId)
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
   * The arguments `false, true` mark this as a write run in a transaction. An unknown id matches
   * no row, and the call returns normally with nothing changed, because no row count is checked.
   */
  public override suspend fun rename(id: UUID, name: String): Unit {
    val _sql: String = "UPDATE search SET name = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, name)
        val _tmp_1: String? = __converters.uuidToString(id)
        if (_tmp_1 == null) {
          _stmt.bindNull(2)
        } else {
          _stmt.bindText(2, _tmp_1)
        }
        // A single `step` runs the UPDATE; there are no rows to iterate.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The cascade to the child tables runs inside SQLite during this one `step`. An unknown id
   * deletes nothing and raises no error.
   */
  public override suspend fun deleteSearch(id: UUID): Unit {
    val _sql: String = "DELETE FROM search WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = __converters.uuidToString(id)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        // Inside `upsertWithChildren` this delete belongs to the outer transaction, so it is
        // undone if any later insert fails.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the single-entity insert as its own write. When called from `upsertWithChildren`, it is
   * enclosed by the transaction opened there.
   */
  public override suspend fun insertSearch(entity: SearchEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfSearchEntity.insert(_connection, entity)
  }

  /**
   * Every element goes through one write transaction, so if any element aborts, the elements
   * already inserted by this call are rolled back with it. An empty list opens the transaction and
   * writes nothing.
   */
  public override suspend fun insertTargetSkills(entities: List<SearchTargetSkillEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfSearchTargetSkillEntity.insert(_connection, entities)
  }

  /**
   * Has the same all-or-nothing list behaviour as `insertTargetSkills`, for rampage skill rows.
   */
  public override suspend fun insertTargetRampageSkills(entities: List<SearchTargetRampageSkillEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfSearchTargetRampageSkillEntity.insert(_connection, entities)
  }

  /**
   * Writes resistance criteria with the same transaction and abort rules.
   */
  public override suspend fun insertResistances(entities: List<SearchResistanceEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfSearchResistanceEntity.insert(_connection, entities)
  }

  /**
   * Writes the empty-slot rows; duplicate level values in the list are kept as separate rows.
   */
  public override suspend fun insertEmptySlots(entities: List<SearchEmptySlotEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfSearchEmptySlotEntity.insert(_connection, entities)
  }

  /**
   * Writes manual armor rows; nullable name and UUID fields are stored as NULL by the adapter.
   */
  public override suspend fun insertManualArmors(entities: List<SearchManualArmorEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfSearchManualArmorEntity.insert(_connection, entities)
  }

  /**
   * Inserts manual weapon names with the same rules.
   */
  public override suspend fun insertManualWeapons(entities: List<SearchManualWeaponEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfSearchManualWeaponEntity.insert(_connection, entities)
  }

  /**
   * Inserts manual charms with the same rules.
   */
  public override suspend fun insertManualCharms(entities: List<SearchManualCharmEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfSearchManualCharmEntity.insert(_connection, entities)
  }

  /**
   * Inserts manual augmented weapon ids with the same rules.
   */
  public override suspend fun insertManualAugmentedWeapons(entities: List<SearchManualAugmentedWeaponEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfSearchManualAugmentedWeaponEntity.insert(_connection, entities)
  }

  /**
   * The excluded-item inserts below mirror the manual ones, each with its own adapter and table.
   */
  public override suspend fun insertExcludedWeapons(entities: List<SearchExcludedWeaponEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfSearchExcludedWeaponEntity.insert(_connection, entities)
  }

  /**
   * Inserts excluded augmented weapon ids with the same rules.
   */
  public override suspend fun insertExcludedAugmentedWeapons(entities: List<SearchExcludedAugmentedWeaponEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfSearchExcludedAugmentedWeaponEntity.insert(_connection, entities)
  }

  /**
   * Inserts excluded armors with the same rules.
   */
  public override suspend fun insertExcludedArmors(entities: List<SearchExcludedArmorEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfSearchExcludedArmorEntity.insert(_connection, entities)
  }

  /**
   * Inserts excluded charms with the same rules.
   */
  public override suspend fun insertExcludedCharms(entities: List<SearchExcludedCharmEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfSearchExcludedCharmEntity.insert(_connection, entities)
  }

  /**
   * Runs the interface's default body in one transaction, so the search and its children are
   * replaced together or not at all.
   */
  public override suspend fun upsertWithChildren(
    search: SearchEntity,
    targetSkills: List<SearchTargetSkillEntity>,
    targetRampageSkills: List<SearchTargetRampageSkillEntity>,
    resistances: List<SearchResistanceEntity>,
    emptySlots: List<SearchEmptySlotEntity>,
    manualArmors: List<SearchManualArmorEntity>,
    manualWeapons: List<SearchManualWeaponEntity>,
    manualCharms: List<SearchManualCharmEntity>,
    manualAugmentedWeapons: List<SearchManualAugmentedWeaponEntity>,
    excludedWeapons: List<SearchExcludedWeaponEntity>,
    excludedAugmentedWeapons: List<SearchExcludedAugmentedWeaponEntity>,
    excludedArmors: List<SearchExcludedArmorEntity>,
    excludedCharms: List<SearchExcludedCharmEntity>,
  ): Unit = performInTransactionSuspending(__db) {
    // `super@SearchDao_Impl` calls the interface's default body. `performInTransactionSuspending`
    // commits only if that body returns normally, so a failing child insert also undoes the delete
    // of the old search and the old state remains. Default arguments are inherited from the
    // interface, so callers can still omit the excluded lists here.
    super@SearchDao_Impl.upsertWithChildren(search, targetSkills, targetRampageSkills, resistances, emptySlots, manualArmors, manualWeapons, manualCharms, manualAugmentedWeapons, excludedWeapons, excludedAugmentedWeapons, excludedArmors, excludedCharms)
  }

  /**
   * Returns an empty list when the search has no target skills or the id is unknown.
   */
  public override suspend fun targetSkills(searchId: UUID): List<SearchTargetSkillEntity> {
    val _sql: String = "SELECT * FROM search_target_skill WHERE search_id = ? ORDER BY row_id"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The search id is bound through the same converter used on insert, so stored and queried
        // text forms agree.
        val _tmp: String? = __converters.uuidToString(searchId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "row_id")
        val _columnIndexOfSearchId: Int = getColumnIndexOrThrow(_stmt, "search_id")
        val _columnIndexOfSkillName: Int = getColumnIndexOrThrow(_stmt, "skill_name")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _result: MutableList<SearchTargetSkillEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: SearchTargetSkillEntity
          val _tmpRowId: Long
          // `row_id` is read without an `isNull` check because it maps to a non-null Long.
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpSearchId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfSearchId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfSearchId)
          }
          // A NULL or unconvertible `search_id` stops the read with an error, as for parent ids.
          val _tmp_2: UUID? = __converters.stringToUuid(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpSearchId = _tmp_2
          }
          val _tmpSkillName: String
          _tmpSkillName = _stmt.getText(_columnIndexOfSkillName)
          val _tmpLevel: Int
          // `level` is narrowed from Long to Int with `toInt`.
          _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
          _item_1 = SearchTargetSkillEntity(_tmpRowId,_tmpSearchId,_tmpSkillName,_tmpLevel)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads rampage skill rows for one search in `row_id` order; an empty result gives an empty
   * list.
   */
  public override suspend fun targetRampageSkills(searchId: UUID): List<SearchTargetRampageSkillEntity> {
    val _sql: String = "SELECT * FROM search_target_rampage_skill WHERE search_id = ? ORDER BY row_id"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = __converters.uuidToString(searchId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "row_id")
        val _columnIndexOfSearchId: Int = getColumnIndexOrThrow(_stmt, "search_id")
        // Only three columns are mapped: key, parent id and name.
        val _columnIndexOfRampageSkillName: Int = getColumnIndexOrThrow(_stmt, "rampage_skill_name")
        val _result: MutableList<SearchTargetRampageSkillEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: SearchTargetRampageSkillEntity
          val _tmpRowId: Long
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpSearchId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfSearchId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfSearchId)
          }
          val _tmp_2: UUID? = __converters.stringToUuid(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpSearchId = _tmp_2
          }
          val _tmpRampageSkillName: String
          // The name is read as non-null text with no `isNull` guard.
          _tmpRampageSkillName = _stmt.getText(_columnIndexOfRampageSkillName)
          _item_1 = SearchTargetRampageSkillEntity(_tmpRowId,_tmpSearchId,_tmpRampageSkillName)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads resistance criteria for one search in `row_id` order.
   */
  public override suspend fun resistances(searchId: UUID): List<SearchResistanceEntity> {
    val _sql: String = "SELECT * FROM search_resistance WHERE search_id = ? ORDER BY row_id"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = __converters.uuidToString(searchId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "row_id")
        val _columnIndexOfSearchId: Int = getColumnIndexOrThrow(_stmt, "search_id")
        val _columnIndexOfResistance: Int = getColumnIndexOrThrow(_stmt, "resistance")
        val _columnIndexOfMinimumValue: Int = getColumnIndexOrThrow(_stmt, "minimum_value")
        val _result: MutableList<SearchResistanceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: SearchResistanceEntity
          val _tmpRowId: Long
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpSearchId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfSearchId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfSearchId)
          }
          val _tmp_2: UUID? = __converters.stringToUuid(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpSearchId = _tmp_2
          }
          val _tmpResistance: String
          _tmpResistance = _stmt.getText(_columnIndexOfResistance)
          val _tmpMinimumValue: Int
          // `minimum_value` is narrowed with `toInt`, keeping only the low 32 bits of the stored
          // Long.
          _tmpMinimumValue = _stmt.getLong(_columnIndexOfMinimumValue).toInt()
          _item_1 = SearchResistanceEntity(_tmpRowId,_tmpSearchId,_tmpResistance,_tmpMinimumValue)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads empty-slot criteria for one search in `row_id` order.
   */
  public override suspend fun emptySlots(searchId: UUID): List<SearchEmptySlotEntity> {
    val _sql: String = "SELECT * FROM search_empty_slot WHERE search_id = ? ORDER BY row_id"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = __converters.uuidToString(searchId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "row_id")
        val _columnIndexOfSearchId: Int = getColumnIndexOrThrow(_stmt, "search_id")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _result: MutableList<SearchEmptySlotEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: SearchEmptySlotEntity
          val _tmpRowId: Long
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpSearchId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfSearchId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfSearchId)
          }
          val _tmp_2: UUID? = __converters.stringToUuid(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpSearchId = _tmp_2
          }
          val _tmpLevel: Int
          // `level` and `count` are both narrowed from Long to Int.
          _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          _item_1 = SearchEmptySlotEntity(_tmpRowId,_tmpSearchId,_tmpLevel,_tmpCount)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads manual armor rows; it is the only child reader with a `part` column.
   */
  public override suspend fun manualArmors(searchId: UUID): List<SearchManualArmorEntity> {
    val _sql: String = "SELECT * FROM search_manual_armor WHERE search_id = ? ORDER BY row_id"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = __converters.uuidToString(searchId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "row_id")
        val _columnIndexOfSearchId: Int = getColumnIndexOrThrow(_stmt, "search_id")
        val _columnIndexOfPart: Int = getColumnIndexOrThrow(_stmt, "part")
        val _columnIndexOfArmorName: Int = getColumnIndexOrThrow(_stmt, "armor_name")
        val _columnIndexOfArmorType: Int = getColumnIndexOrThrow(_stmt, "armor_type")
        val _columnIndexOfQuriousArmorId: Int = getColumnIndexOrThrow(_stmt, "qurious_armor_id")
        val _result: MutableList<SearchManualArmorEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: SearchManualArmorEntity
          val _tmpRowId: Long
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpSearchId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfSearchId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfSearchId)
          }
          val _tmp_2: UUID? = __converters.stringToUuid(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpSearchId = _tmp_2
          }
          val _tmpPart: String
          _tmpPart = _stmt.getText(_columnIndexOfPart)
          // `armor_name` may be NULL, in which case `armorName` is null rather than an error.
          val _tmpArmorName: String?
          if (_stmt.isNull(_columnIndexOfArmorName)) {
            _tmpArmorName = null
          } else {
            _tmpArmorName = _stmt.getText(_columnIndexOfArmorName)
          }
          val _tmpArmorType: String
          _tmpArmorType = _stmt.getText(_columnIndexOfArmorType)
          // `qurious_armor_id` is optional: NULL or a null conversion gives a null field, unlike
          // `search_id`.
          val _tmpQuriousArmorId: UUID?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfQuriousArmorId)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfQuriousArmorId)
          }
          _tmpQuriousArmorId = __converters.stringToUuid(_tmp_3)
          _item_1 = SearchManualArmorEntity(_tmpRowId,_tmpSearchId,_tmpPart,_tmpArmorName,_tmpArmorType,_tmpQuriousArmorId)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads manual weapon names in `row_id` order.
   */
  public override suspend fun manualWeapons(searchId: UUID): List<SearchManualWeaponEntity> {
    val _sql: String = "SELECT * FROM search_manual_weapon WHERE search_id = ? ORDER BY row_id"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = __converters.uuidToString(searchId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "row_id")
        val _columnIndexOfSearchId: Int = getColumnIndexOrThrow(_stmt, "search_id")
        val _columnIndexOfWeaponName: Int = getColumnIndexOrThrow(_stmt, "weapon_name")
        val _result: MutableList<SearchManualWeaponEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: SearchManualWeaponEntity
          val _tmpRowId: Long
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpSearchId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfSearchId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfSearchId)
          }
          val _tmp_2: UUID? = __converters.stringToUuid(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpSearchId = _tmp_2
          }
          val _tmpWeaponName: String
          _tmpWeaponName = _stmt.getText(_columnIndexOfWeaponName)
          _item_1 = SearchManualWeaponEntity(_tmpRowId,_tmpSearchId,_tmpWeaponName)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads manual charms; both the name and the id are nullable when read.
   */
  public override suspend fun manualCharms(searchId: UUID): List<SearchManualCharmEntity> {
    val _sql: String = "SELECT * FROM search_manual_charm WHERE search_id = ? ORDER BY row_id"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = __converters.uuidToString(searchId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "row_id")
        val _columnIndexOfSearchId: Int = getColumnIndexOrThrow(_stmt, "search_id")
        val _columnIndexOfCharmName: Int = getColumnIndexOrThrow(_stmt, "charm_name")
        val _columnIndexOfCharmId: Int = getColumnIndexOrThrow(_stmt, "charm_id")
        val _result: MutableList<SearchManualCharmEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: SearchManualCharmEntity
          val _tmpRowId: Long
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpSearchId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfSearchId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfSearchId)
          }
          val _tmp_2: UUID? = __converters.stringToUuid(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpSearchId = _tmp_2
          }
          val _tmpCharmName: String?
          if (_stmt.isNull(_columnIndexOfCharmName)) {
            _tmpCharmName = null
          } else {
            _tmpCharmName = _stmt.getText(_columnIndexOfCharmName)
          }
          val _tmpCharmId: UUID?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfCharmId)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfCharmId)
          }
          // A NULL `charm_id` reaches the converter as null and yields a null `charmId`.
          _tmpCharmId = __converters.stringToUuid(_tmp_3)
          _item_1 = SearchManualCharmEntity(_tmpRowId,_tmpSearchId,_tmpCharmName,_tmpCharmId)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads manual augmented weapons; here both `search_id` and `augmented_weapon_id` must convert
   * to a UUID.
   */
  public override suspend fun manualAugmentedWeapons(searchId: UUID): List<SearchManualAugmentedWeaponEntity> {
    val _sql: String = "SELECT * FROM search_manual_augmented_weapon WHERE search_id = ? ORDER BY row_id"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = __converters.uuidToString(searchId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "row_id")
        val _columnIndexOfSearchId: Int = getColumnIndexOrThrow(_stmt, "search_id")
        val _columnIndexOfAugmentedWeaponId: Int = getColumnIndexOrThrow(_stmt, "augmented_weapon_id")
        val _result: MutableList<SearchManualAugmentedWeaponEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: SearchManualAugmentedWeaponEntity
          val _tmpRowId: Long
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpSearchId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfSearchId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfSearchId)
          }
          val _tmp_2: UUID? = __converters.stringToUuid(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpSearchId = _tmp_2
          }
          val _tmpAugmentedWeaponId: UUID
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfAugmentedWeaponId)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfAugmentedWeaponId)
          }
          // Unlike the other optional UUIDs, a null result here stops the whole read with an
          // IllegalStateException.
          val _tmp_4: UUID? = __converters.stringToUuid(_tmp_3)
          if (_tmp_4 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpAugmentedWeaponId = _tmp_4
          }
          _item_1 = SearchManualAugmentedWeaponEntity(_tmpRowId,_tmpSearchId,_tmpAugmentedWeaponId)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads excluded weapon names with the same mapping as `manualWeapons`.
   */
  public override suspend fun excludedWeapons(searchId: UUID): List<SearchExcludedWeaponEntity> {
    val _sql: String = "SELECT * FROM search_excluded_weapon WHERE search_id = ? ORDER BY row_id"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = __converters.uuidToString(searchId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "row_id")
        val _columnIndexOfSearchId: Int = getColumnIndexOrThrow(_stmt, "search_id")
        val _columnIndexOfWeaponName: Int = getColumnIndexOrThrow(_stmt, "weapon_name")
        val _result: MutableList<SearchExcludedWeaponEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: SearchExcludedWeaponEntity
          val _tmpRowId: Long
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpSearchId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfSearchId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfSearchId)
          }
          val _tmp_2: UUID? = __converters.stringToUuid(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpSearchId = _tmp_2
          }
          val _tmpWeaponName: String
          _tmpWeaponName = _stmt.getText(_columnIndexOfWeaponName)
          _item_1 = SearchExcludedWeaponEntity(_tmpRowId,_tmpSearchId,_tmpWeaponName)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads excluded augmented weapons, with the same non-null rule on `augmented_weapon_id` as the
   * manual reader.
   */
  public override suspend fun excludedAugmentedWeapons(searchId: UUID): List<SearchExcludedAugmentedWeaponEntity> {
    val _sql: String = "SELECT * FROM search_excluded_augmented_weapon WHERE search_id = ? ORDER BY row_id"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = __converters.uuidToString(searchId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "row_id")
        val _columnIndexOfSearchId: Int = getColumnIndexOrThrow(_stmt, "search_id")
        val _columnIndexOfAugmentedWeaponId: Int = getColumnIndexOrThrow(_stmt, "augmented_weapon_id")
        val _result: MutableList<SearchExcludedAugmentedWeaponEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: SearchExcludedAugmentedWeaponEntity
          val _tmpRowId: Long
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpSearchId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfSearchId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfSearchId)
          }
          val _tmp_2: UUID? = __converters.stringToUuid(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpSearchId = _tmp_2
          }
          val _tmpAugmentedWeaponId: UUID
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfAugmentedWeaponId)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfAugmentedWeaponId)
          }
          val _tmp_4: UUID? = __converters.stringToUuid(_tmp_3)
          if (_tmp_4 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpAugmentedWeaponId = _tmp_4
          }
          _item_1 = SearchExcludedAugmentedWeaponEntity(_tmpRowId,_tmpSearchId,_tmpAugmentedWeaponId)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads excluded armors; with no `part` column, the mapping has five fields.
   */
  public override suspend fun excludedArmors(searchId: UUID): List<SearchExcludedArmorEntity> {
    val _sql: String = "SELECT * FROM search_excluded_armor WHERE search_id = ? ORDER BY row_id"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = __converters.uuidToString(searchId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "row_id")
        val _columnIndexOfSearchId: Int = getColumnIndexOrThrow(_stmt, "search_id")
        val _columnIndexOfArmorName: Int = getColumnIndexOrThrow(_stmt, "armor_name")
        val _columnIndexOfArmorType: Int = getColumnIndexOrThrow(_stmt, "armor_type")
        val _columnIndexOfQuriousArmorId: Int = getColumnIndexOrThrow(_stmt, "qurious_armor_id")
        val _result: MutableList<SearchExcludedArmorEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: SearchExcludedArmorEntity
          val _tmpRowId: Long
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpSearchId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfSearchId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfSearchId)
          }
          val _tmp_2: UUID? = __converters.stringToUuid(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpSearchId = _tmp_2
          }
          // `armor_name` is nullable here too.
          val _tmpArmorName: String?
          if (_stmt.isNull(_columnIndexOfArmorName)) {
            _tmpArmorName = null
          } else {
            _tmpArmorName = _stmt.getText(_columnIndexOfArmorName)
          }
          val _tmpArmorType: String
          _tmpArmorType = _stmt.getText(_columnIndexOfArmorType)
          val _tmpQuriousArmorId: UUID?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfQuriousArmorId)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfQuriousArmorId)
          }
          _tmpQuriousArmorId = __converters.stringToUuid(_tmp_3)
          _item_1 = SearchExcludedArmorEntity(_tmpRowId,_tmpSearchId,_tmpArmorName,_tmpArmorType,_tmpQuriousArmorId)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads excluded charms; like the manual charm reader, name and id may each be null.
   */
  public override suspend fun excludedCharms(searchId: UUID): List<SearchExcludedCharmEntity> {
    val _sql: String = "SELECT * FROM search_excluded_charm WHERE search_id = ? ORDER BY row_id"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = __converters.uuidToString(searchId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "row_id")
        val _columnIndexOfSearchId: Int = getColumnIndexOrThrow(_stmt, "search_id")
        val _columnIndexOfCharmName: Int = getColumnIndexOrThrow(_stmt, "charm_name")
        val _columnIndexOfCharmId: Int = getColumnIndexOrThrow(_stmt, "charm_id")
        val _result: MutableList<SearchExcludedCharmEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: SearchExcludedCharmEntity
          val _tmpRowId: Long
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpSearchId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfSearchId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfSearchId)
          }
          val _tmp_2: UUID? = __converters.stringToUuid(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpSearchId = _tmp_2
          }
          val _tmpCharmName: String?
          if (_stmt.isNull(_columnIndexOfCharmName)) {
            _tmpCharmName = null
          } else {
            _tmpCharmName = _stmt.getText(_columnIndexOfCharmName)
          }
          val _tmpCharmId: UUID?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfCharmId)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfCharmId)
          }
          // The optional `charm_id` conversion here returns null instead of throwing.
          _tmpCharmId = __converters.stringToUuid(_tmp_3)
          _item_1 = SearchExcludedCharmEntity(_tmpRowId,_tmpSearchId,_tmpCharmName,_tmpCharmId)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Exposes the converter classes this DAO needs from the database builder.
   */
  public companion object {
    /**
     * Empty because Converters is constructed directly above and is not supplied by the database
     * builder.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
