/*
 * Stores configuration records in SQLite through Room, along with per-config uptime rows (skill
 * name and a Double) and item rows that point back to a config through config_id. Writes go
 * through insert and upsert adapters built once in init and held as fields. Each write method runs
 * in its own write transaction, and upsertWithChildren wraps the interface's default multi-step
 * body in a single transaction. Reads prepare a statement, look up column indexes by name, map
 * each row into an entity and close the statement in finally. UUIDs cross the SQL boundary as text
 * through one shared Converters instance, both when binding and when reading.
 */
package com.mivono.redgaugerise.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.mivono.redgaugerise.data.local.Converters
import com.mivono.redgaugerise.data.local.entity.EFAConfigEntity
import com.mivono.redgaugerise.data.local.entity.EFAConfigItemEntity
import com.mivono.redgaugerise.data.local.entity.EFAConfigUptimeEntity
import java.util.UUID
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(
    "CAST_NEVER_SUCCEEDS",
    "UNCHECKED_CAST",
    "DEPRECATION",
    "REDUNDANT_PROJECTION",
    "REMOVAL"
)
/**
 * Takes the database at construction and builds every adapter in init. The SQL text of each write
 * is therefore fixed for the object's lifetime, and the methods below only bind values and run
 * statements.
 */
public class EFAConfigDao_Impl(
  __db: RoomDatabase,
) : EFAConfigDao {
  /**
   * Every method hands this database to performSuspending, performInTransactionSuspending or
   * createFlow, which supply the connection. The two Boolean arguments of performSuspending mark a
   * call as read-only or as a write inside a transaction.
   */
  private val __db: RoomDatabase

  /**
   * A single instance is shared by all adapters and queries. Any id written through uuidToString
   * must come back non-null from stringToUuid, or the reads below throw at their error() calls.
   */
  private val __converters: Converters = Converters()

  /**
   * Used only by insertConfig. On a conflicting id its OR REPLACE clause replaces the existing row
   * instead of updating it in place, which is the difference from the upsert adapter.
   */
  private val __insertAdapterOfEFAConfigEntity: EntityInsertAdapter<EFAConfigEntity>

  /**
   * Used only by insertUptimes to write child rows whose config_id is the config's UUID as text.
   */
  private val __insertAdapterOfEFAConfigUptimeEntity: EntityInsertAdapter<EFAConfigUptimeEntity>

  /**
   * Used only by insertItems, with the same config_id text form as the uptime rows.
   */
  private val __insertAdapterOfEFAConfigItemEntity: EntityInsertAdapter<EFAConfigItemEntity>

  /**
   * Pairs a plain INSERT with an UPDATE keyed on id. Used only by upsertConfig.
   */
  private val __upsertAdapterOfEFAConfigEntity: EntityUpsertAdapter<EFAConfigEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfEFAConfigEntity = object : EntityInsertAdapter<EFAConfigEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `efa_config` (`id`,`name`,`weapon_type`,`hitzone_source_json`,`is_wounded_part`,`sharpness_config_json`,`motion_value_config_json`,`weapon_state_id`) VALUES (?,?,?,?,?,?,?,?)"

      // Bind positions 1 to 8 must follow the column order in the INSERT above; shifting one would
      // store values in the wrong columns without any error.
      protected override fun bind(statement: SQLiteStatement, entity: EFAConfigEntity) {
        val _tmpId: String? = __converters.uuidToString(entity.id)
        // The converter's result is typed nullable, so a null result is bound as SQL NULL rather
        // than passed to bindText.
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpId)
        }
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.weaponType)
        statement.bindText(4, entity.hitzoneSourceJson)
        // The Boolean is stored as an integer: true is written as 1 and false as 0. The read paths
        // turn any nonzero value back into true.
        val _tmp: Int = if (entity.isWoundedPart) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        // The optional JSON columns get SQL NULL when the entity field is null, and the read paths
        // map NULL back to null. The absent case is therefore preserved and never turned into an
        // empty string.
        val _tmpSharpnessConfigJson: String? = entity.sharpnessConfigJson
        if (_tmpSharpnessConfigJson == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpSharpnessConfigJson)
        }
        val _tmpMotionValueConfigJson: String? = entity.motionValueConfigJson
        if (_tmpMotionValueConfigJson == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpMotionValueConfigJson)
        }
        val _tmpWeaponStateId: String? = entity.weaponStateId
        if (_tmpWeaponStateId == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpWeaponStateId)
        }
      }
    }
    this.__insertAdapterOfEFAConfigUptimeEntity = object : EntityInsertAdapter<EFAConfigUptimeEntity>() {
      // nullif(?, 0) turns a bound rowId of 0 into NULL, so the database picks the row_id. For
      // example, rowId 0 inserts a new row, while rowId 7 goes in as 7 and, through OR REPLACE,
      // replaces any existing row 7.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `efa_config_uptime` (`row_id`,`config_id`,`skill_name`,`uptime`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: EFAConfigUptimeEntity) {
        // The rowId is bound unchanged; the 0-to-NULL rule is applied inside the SQL, not here.
        statement.bindLong(1, entity.rowId)
        val _tmpConfigId: String? = __converters.uuidToString(entity.configId)
        if (_tmpConfigId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpConfigId)
        }
        statement.bindText(3, entity.skillName)
        // The uptime is stored as a floating-point value, and uptimes() reads it back with
        // getDouble.
        statement.bindDouble(4, entity.uptime)
      }
    }
    this.__insertAdapterOfEFAConfigItemEntity = object : EntityInsertAdapter<EFAConfigItemEntity>() {
      // Same nullif rule as the uptime adapter: a rowId of 0 means a new row, and a nonzero rowId
      // replaces the row with that key.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `efa_config_item` (`row_id`,`config_id`,`item_name`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: EFAConfigItemEntity) {
        statement.bindLong(1, entity.rowId)
        val _tmpConfigId: String? = __converters.uuidToString(entity.configId)
        if (_tmpConfigId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpConfigId)
        }
        statement.bindText(3, entity.itemName)
      }
    }
    // Room tries the INSERT first and, if it fails on a primary key or unique constraint, runs the
    // UPDATE below with the same entity. An existing row is changed in place and never removed.
    this.__upsertAdapterOfEFAConfigEntity = EntityUpsertAdapter<EFAConfigEntity>(object : EntityInsertAdapter<EFAConfigEntity>() {
      // There is no OR REPLACE here on purpose. A conflict must surface as a constraint failure so
      // that the upsert adapter can switch to the UPDATE.
      protected override fun createQuery(): String =
          "INSERT INTO `efa_config` (`id`,`name`,`weapon_type`,`hitzone_source_json`,`is_wounded_part`,`sharpness_config_json`,`motion_value_config_json`,`weapon_state_id`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: EFAConfigEntity) {
        val _tmpId: String? = __converters.uuidToString(entity.id)
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpId)
        }
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.weaponType)
        statement.bindText(4, entity.hitzoneSourceJson)
        val _tmpIsWoundedPart: Int = if (entity.isWoundedPart) 1 else 0
        statement.bindLong(5, _tmpIsWoundedPart.toLong())
        val _tmpSharpnessConfigJson: String? = entity.sharpnessConfigJson
        if (_tmpSharpnessConfigJson == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpSharpnessConfigJson)
        }
        val _tmpMotionValueConfigJson: String? = entity.motionValueConfigJson
        if (_tmpMotionValueConfigJson == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpMotionValueConfigJson)
        }
        val _tmpWeaponStateId: String? = entity.weaponStateId
        if (_tmpWeaponStateId == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpWeaponStateId)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<EFAConfigEntity>() {
      // Nine placeholders: eight for the SET list, in the same order as the INSERT, and a ninth
      // for the WHERE id. Id is set to its own value, so the key of the row does not change.
      protected override fun createQuery(): String =
          "UPDATE `efa_config` SET `id` = ?,`name` = ?,`weapon_type` = ?,`hitzone_source_json` = ?,`is_wounded_part` = ?,`sharpness_config_json` = ?,`motion_value_config_json` = ?,`weapon_state_id` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: EFAConfigEntity) {
        val _tmpId: String? = __converters.uuidToString(entity.id)
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpId)
        }
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.weaponType)
        statement.bindText(4, entity.hitzoneSourceJson)
        val _tmpIsWoundedPart: Int = if (entity.isWoundedPart) 1 else 0
        statement.bindLong(5, _tmpIsWoundedPart.toLong())
        val _tmpSharpnessConfigJson: String? = entity.sharpnessConfigJson
        if (_tmpSharpnessConfigJson == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpSharpnessConfigJson)
        }
        val _tmpMotionValueConfigJson: String? = entity.motionValueConfigJson
        if (_tmpMotionValueConfigJson == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpMotionValueConfigJson)
        }
        val _tmpWeaponStateId: String? = entity.weaponStateId
        if (_tmpWeaponStateId == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpWeaponStateId)
        }
        // Parameter 9 is the WHERE key, taken again from entity.id. For an entity whose id is X,
        // the statement updates the row where id = X and touches no other row.
        val _tmpId_1: String? = __converters.uuidToString(entity.id)
        if (_tmpId_1 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpId_1)
        }
      }
    })
  }

  /**
   * Runs as a write inside its own transaction. Because the adapter uses OR REPLACE, calling this
   * with an existing id replaces that row; use upsertConfig to update it in place.
   */
  public override suspend fun insertConfig(entity: EFAConfigEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEFAConfigEntity.insert(_connection, entity)
  }

  /**
   * The whole list is written inside one transaction, so if any entity fails, none of the list is
   * kept. An empty list writes nothing.
   */
  public override suspend fun insertUptimes(entities: List<EFAConfigUptimeEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEFAConfigUptimeEntity.insert(_connection, entities)
  }

  /**
   * Same rules as insertUptimes: all or nothing per call, and an empty list is a no-op.
   */
  public override suspend fun insertItems(entities: List<EFAConfigItemEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEFAConfigItemEntity.insert(_connection, entities)
  }

  /**
   * INSERT, and on a primary key conflict an UPDATE of the existing row, so the row is never
   * deleted and ON DELETE SET NULL on build and search does not fire.
   */
  public override suspend fun upsertConfig(entity: EFAConfigEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __upsertAdapterOfEFAConfigEntity.upsert(_connection, entity)
  }

  /**
   * Runs the interface's default body through super inside one transaction. The DAO calls made by
   * that body join it, so if any step throws, the config and child writes are all rolled back
   * together.
   */
  public override suspend fun upsertWithChildren(
    config: EFAConfigEntity,
    uptimes: List<EFAConfigUptimeEntity>,
    items: List<EFAConfigItemEntity>,
  ): Unit = performInTransactionSuspending(__db) {
    super@EFAConfigDao_Impl.upsertWithChildren(config, uptimes, items)
  }

  /**
   * The Flow re-runs the whole query and emits a fresh list, ordered by name, each time efa_config
   * is invalidated. Writes to efa_config_uptime or efa_config_item do not trigger it, because only
   * efa_config is listed.
   */
  public override fun observeConfigs(): Flow<List<EFAConfigEntity>> {
    val _sql: String = "SELECT * FROM efa_config ORDER BY name"
    // The false argument runs the query outside a transaction. The table array is the only set of
    // tables whose changes re-trigger the Flow.
    return createFlow(__db, false, arrayOf("efa_config")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up by column name rather than assumed from SELECT *, so column order
        // in the table does not matter. A missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfWeaponType: Int = getColumnIndexOrThrow(_stmt, "weapon_type")
        val _columnIndexOfHitzoneSourceJson: Int = getColumnIndexOrThrow(_stmt, "hitzone_source_json")
        val _columnIndexOfIsWoundedPart: Int = getColumnIndexOrThrow(_stmt, "is_wounded_part")
        val _columnIndexOfSharpnessConfigJson: Int = getColumnIndexOrThrow(_stmt, "sharpness_config_json")
        val _columnIndexOfMotionValueConfigJson: Int = getColumnIndexOrThrow(_stmt, "motion_value_config_json")
        val _columnIndexOfWeaponStateId: Int = getColumnIndexOrThrow(_stmt, "weapon_state_id")
        val _result: MutableList<EFAConfigEntity> = mutableListOf()
        // Each step() moves to the next row. An empty table gives an empty list, not null.
        while (_stmt.step()) {
          val _item: EFAConfigEntity
          val _tmpId: UUID?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfId)
          }
          val _tmp_1: UUID? = __converters.stringToUuid(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpId = _tmp_1
          }
          val _tmpName: String
          // Name, weapon type and hitzone JSON are read without a NULL check, because these entity
          // fields are non-null.
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpWeaponType: String
          _tmpWeaponType = _stmt.getText(_columnIndexOfWeaponType)
          val _tmpHitzoneSourceJson: String
          _tmpHitzoneSourceJson = _stmt.getText(_columnIndexOfHitzoneSourceJson)
          val _tmpIsWoundedPart: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsWoundedPart).toInt()
          // Any nonzero stored value counts as true; for example, 1 or 2 gives true and only 0
          // gives false.
          _tmpIsWoundedPart = _tmp_2 != 0
          val _tmpSharpnessConfigJson: String?
          if (_stmt.isNull(_columnIndexOfSharpnessConfigJson)) {
            _tmpSharpnessConfigJson = null
          } else {
            _tmpSharpnessConfigJson = _stmt.getText(_columnIndexOfSharpnessConfigJson)
          }
          val _tmpMotionValueConfigJson: String?
          if (_stmt.isNull(_columnIndexOfMotionValueConfigJson)) {
            _tmpMotionValueConfigJson = null
          } else {
            _tmpMotionValueConfigJson = _stmt.getText(_columnIndexOfMotionValueConfigJson)
          }
          val _tmpWeaponStateId: String?
          if (_stmt.isNull(_columnIndexOfWeaponStateId)) {
            _tmpWeaponStateId = null
          } else {
            _tmpWeaponStateId = _stmt.getText(_columnIndexOfWeaponStateId)
          }
          _item = EFAConfigEntity(_tmpId,_tmpName,_tmpWeaponType,_tmpHitzoneSourceJson,_tmpIsWoundedPart,_tmpSharpnessConfigJson,_tmpMotionValueConfigJson,_tmpWeaponStateId)
          _result.add(_item)
        }
        _result
      } finally {
        // The finally block closes the statement even when mapping throws, such as at the id error
        // above.
        _stmt.close()
      }
    }
  }

  /**
   * A read-only lookup outside any transaction. The UUID is bound as text in the same form the
   * adapters write, so an id stored through insertConfig or upsertConfig matches here.
   */
  public override suspend fun findConfig(id: UUID): EFAConfigEntity? {
    val _sql: String = "SELECT * FROM efa_config WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmpId: String? = __converters.uuidToString(id)
        if (_tmpId == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmpId)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfWeaponType: Int = getColumnIndexOrThrow(_stmt, "weapon_type")
        val _columnIndexOfHitzoneSourceJson: Int = getColumnIndexOrThrow(_stmt, "hitzone_source_json")
        val _columnIndexOfIsWoundedPart: Int = getColumnIndexOrThrow(_stmt, "is_wounded_part")
        val _columnIndexOfSharpnessConfigJson: Int = getColumnIndexOrThrow(_stmt, "sharpness_config_json")
        val _columnIndexOfMotionValueConfigJson: Int = getColumnIndexOrThrow(_stmt, "motion_value_config_json")
        val _columnIndexOfWeaponStateId: Int = getColumnIndexOrThrow(_stmt, "weapon_state_id")
        val _result: EFAConfigEntity?
        if (_stmt.step()) {
          val _tmpId_1: UUID?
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
            _tmpId_1 = _tmp_2
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpWeaponType: String
          _tmpWeaponType = _stmt.getText(_columnIndexOfWeaponType)
          val _tmpHitzoneSourceJson: String
          _tmpHitzoneSourceJson = _stmt.getText(_columnIndexOfHitzoneSourceJson)
          val _tmpIsWoundedPart: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsWoundedPart).toInt()
          _tmpIsWoundedPart = _tmp_3 != 0
          val _tmpSharpnessConfigJson: String?
          if (_stmt.isNull(_columnIndexOfSharpnessConfigJson)) {
            _tmpSharpnessConfigJson = null
          } else {
            _tmpSharpnessConfigJson = _stmt.getText(_columnIndexOfSharpnessConfigJson)
          }
          val _tmpMotionValueConfigJson: String?
          if (_stmt.isNull(_columnIndexOfMotionValueConfigJson)) {
            _tmpMotionValueConfigJson = null
          } else {
            _tmpMotionValueConfigJson = _stmt.getText(_columnIndexOfMotionValueConfigJson)
          }
          val _tmpWeaponStateId: String?
          if (_stmt.isNull(_columnIndexOfWeaponStateId)) {
            _tmpWeaponStateId = null
          } else {
            _tmpWeaponStateId = _stmt.getText(_columnIndexOfWeaponStateId)
          }
          _result = EFAConfigEntity(_tmpId_1,_tmpName,_tmpWeaponType,_tmpHitzoneSourceJson,_tmpIsWoundedPart,_tmpSharpnessConfigJson,_tmpMotionValueConfigJson,_tmpWeaponStateId)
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
   * Matches the name with = on the bound text. If several rows share a name, LIMIT 1 without ORDER
   * BY returns one of them, and the query does not fix which one.
   */
  public override suspend fun findConfigByName(name: String): EFAConfigEntity? {
    val _sql: String = "SELECT * FROM efa_config WHERE name = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, name)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfWeaponType: Int = getColumnIndexOrThrow(_stmt, "weapon_type")
        val _columnIndexOfHitzoneSourceJson: Int = getColumnIndexOrThrow(_stmt, "hitzone_source_json")
        val _columnIndexOfIsWoundedPart: Int = getColumnIndexOrThrow(_stmt, "is_wounded_part")
        val _columnIndexOfSharpnessConfigJson: Int = getColumnIndexOrThrow(_stmt, "sharpness_config_json")
        val _columnIndexOfMotionValueConfigJson: Int = getColumnIndexOrThrow(_stmt, "motion_value_config_json")
        val _columnIndexOfWeaponStateId: Int = getColumnIndexOrThrow(_stmt, "weapon_state_id")
        val _result: EFAConfigEntity?
        if (_stmt.step()) {
          val _tmpId: UUID?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfId)
          }
          val _tmp_1: UUID? = __converters.stringToUuid(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpId = _tmp_1
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpWeaponType: String
          _tmpWeaponType = _stmt.getText(_columnIndexOfWeaponType)
          val _tmpHitzoneSourceJson: String
          _tmpHitzoneSourceJson = _stmt.getText(_columnIndexOfHitzoneSourceJson)
          val _tmpIsWoundedPart: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsWoundedPart).toInt()
          _tmpIsWoundedPart = _tmp_2 != 0
          val _tmpSharpnessConfigJson: String?
          if (_stmt.isNull(_columnIndexOfSharpnessConfigJson)) {
            _tmpSharpnessConfigJson = null
          } else {
            _tmpSharpnessConfigJson = _stmt.getText(_columnIndexOfSharpnessConfigJson)
          }
          val _tmpMotionValueConfigJson: String?
          if (_stmt.isNull(_columnIndexOfMotionValueConfigJson)) {
            _tmpMotionValueConfigJson = null
          } else {
            _tmpMotionValueConfigJson = _stmt.getText(_columnIndexOfMotionValueConfigJson)
          }
          val _tmpWeaponStateId: String?
          if (_stmt.isNull(_columnIndexOfWeaponStateId)) {
            _tmpWeaponStateId = null
          } else {
            _tmpWeaponStateId = _stmt.getText(_columnIndexOfWeaponStateId)
          }
          _result = EFAConfigEntity(_tmpId,_tmpName,_tmpWeaponType,_tmpHitzoneSourceJson,_tmpIsWoundedPart,_tmpSharpnessConfigJson,_tmpMotionValueConfigJson,_tmpWeaponStateId)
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
   * A one-time read with the same SQL and row mapping as observeConfigs. It returns the current
   * rows once instead of a stream of updates.
   */
  public override suspend fun getAllConfigs(): List<EFAConfigEntity> {
    val _sql: String = "SELECT * FROM efa_config ORDER BY name"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfWeaponType: Int = getColumnIndexOrThrow(_stmt, "weapon_type")
        val _columnIndexOfHitzoneSourceJson: Int = getColumnIndexOrThrow(_stmt, "hitzone_source_json")
        val _columnIndexOfIsWoundedPart: Int = getColumnIndexOrThrow(_stmt, "is_wounded_part")
        val _columnIndexOfSharpnessConfigJson: Int = getColumnIndexOrThrow(_stmt, "sharpness_config_json")
        val _columnIndexOfMotionValueConfigJson: Int = getColumnIndexOrThrow(_stmt, "motion_value_config_json")
        val _columnIndexOfWeaponStateId: Int = getColumnIndexOrThrow(_stmt, "weapon_state_id")
        val _result: MutableList<EFAConfigEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: EFAConfigEntity
          val _tmpId: UUID?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfId)
          }
          val _tmp_1: UUID? = __converters.stringToUuid(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpId = _tmp_1
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpWeaponType: String
          _tmpWeaponType = _stmt.getText(_columnIndexOfWeaponType)
          val _tmpHitzoneSourceJson: String
          _tmpHitzoneSourceJson = _stmt.getText(_columnIndexOfHitzoneSourceJson)
          val _tmpIsWoundedPart: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsWoundedPart).toInt()
          _tmpIsWoundedPart = _tmp_2 != 0
          val _tmpSharpnessConfigJson: String?
          if (_stmt.isNull(_columnIndexOfSharpnessConfigJson)) {
            _tmpSharpnessConfigJson = null
          } else {
            _tmpSharpnessConfigJson = _stmt.getText(_columnIndexOfSharpnessConfigJson)
          }
          val _tmpMotionValueConfigJson: String?
          if (_stmt.isNull(_columnIndexOfMotionValueConfigJson)) {
            _tmpMotionValueConfigJson = null
          } else {
            _tmpMotionValueConfigJson = _stmt.getText(_columnIndexOfMotionValueConfigJson)
          }
          val _tmpWeaponStateId: String?
          if (_stmt.isNull(_columnIndexOfWeaponStateId)) {
            _tmpWeaponStateId = null
          } else {
            _tmpWeaponStateId = _stmt.getText(_columnIndexOfWeaponStateId)
          }
          _item = EFAConfigEntity(_tmpId,_tmpName,_tmpWeaponType,_tmpHitzoneSourceJson,_tmpIsWoundedPart,_tmpSharpnessConfigJson,_tmpMotionValueConfigJson,_tmpWeaponStateId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Selects only id, so the value is read from column 0 with no name lookup. There is no ORDER BY,
   * so the order of the list is not defined by the query.
   */
  public override suspend fun getAllConfigIds(): List<UUID> {
    val _sql: String = "SELECT id FROM efa_config"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<UUID> = mutableListOf()
        while (_stmt.step()) {
          val _item: UUID
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          // Same rule as the full reads: a NULL or unconvertible id throws and ends the whole
          // call.
          val _tmp_1: UUID? = __converters.stringToUuid(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _item = _tmp_1
          }
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every uptime row whose config_id equals the given UUID text, in no defined order. An
   * unknown id gives an empty list.
   */
  public override suspend fun uptimes(configId: UUID): List<EFAConfigUptimeEntity> {
    val _sql: String = "SELECT * FROM efa_config_uptime WHERE config_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmpConfigId: String? = __converters.uuidToString(configId)
        if (_tmpConfigId == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmpConfigId)
        }
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "row_id")
        val _columnIndexOfConfigId: Int = getColumnIndexOrThrow(_stmt, "config_id")
        val _columnIndexOfSkillName: Int = getColumnIndexOrThrow(_stmt, "skill_name")
        val _columnIndexOfUptime: Int = getColumnIndexOrThrow(_stmt, "uptime")
        val _result: MutableList<EFAConfigUptimeEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: EFAConfigUptimeEntity
          val _tmpRowId: Long
          // The stored row_id is read back unchanged. Writing the returned entity again through
          // insertUptimes therefore replaces that same row instead of adding a new one.
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpConfigId_1: UUID?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfConfigId)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfConfigId)
          }
          val _tmp_1: UUID? = __converters.stringToUuid(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpConfigId_1 = _tmp_1
          }
          val _tmpSkillName: String
          _tmpSkillName = _stmt.getText(_columnIndexOfSkillName)
          val _tmpUptime: Double
          // Read with getDouble, matching the bindDouble used when the value was written.
          _tmpUptime = _stmt.getDouble(_columnIndexOfUptime)
          _item = EFAConfigUptimeEntity(_tmpRowId,_tmpConfigId_1,_tmpSkillName,_tmpUptime)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the item rows for one config, in no defined order. An id with no items gives an empty
   * list.
   */
  public override suspend fun items(configId: UUID): List<EFAConfigItemEntity> {
    val _sql: String = "SELECT * FROM efa_config_item WHERE config_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmpConfigId: String? = __converters.uuidToString(configId)
        if (_tmpConfigId == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmpConfigId)
        }
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "row_id")
        val _columnIndexOfConfigId: Int = getColumnIndexOrThrow(_stmt, "config_id")
        val _columnIndexOfItemName: Int = getColumnIndexOrThrow(_stmt, "item_name")
        val _result: MutableList<EFAConfigItemEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: EFAConfigItemEntity
          val _tmpRowId: Long
          // As with uptimes, the real row_id comes back, so re-inserting this entity targets the
          // existing row.
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpConfigId_1: UUID?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfConfigId)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfConfigId)
          }
          val _tmp_1: UUID? = __converters.stringToUuid(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpConfigId_1 = _tmp_1
          }
          val _tmpItemName: String
          _tmpItemName = _stmt.getText(_columnIndexOfItemName)
          _item = EFAConfigItemEntity(_tmpRowId,_tmpConfigId_1,_tmpItemName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A write in its own transaction that removes every uptime row for the config. A single step()
   * runs the DELETE, and matching zero rows is not an error.
   */
  public override suspend fun clearUptimes(configId: UUID) {
    val _sql: String = "DELETE FROM efa_config_uptime WHERE config_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmpConfigId: String? = __converters.uuidToString(configId)
        if (_tmpConfigId == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmpConfigId)
        }
        // For a DELETE, one step() carries out the whole statement; no rows are returned to loop
        // over.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every item row for the config under the same rules as clearUptimes; no count is
   * returned.
   */
  public override suspend fun clearItems(configId: UUID) {
    val _sql: String = "DELETE FROM efa_config_item WHERE config_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmpConfigId: String? = __converters.uuidToString(configId)
        if (_tmpConfigId == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmpConfigId)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the efa_config row with this id inside a write transaction. If no row has that id,
   * nothing is deleted and no error is raised.
   */
  public override suspend fun deleteConfig(id: UUID) {
    val _sql: String = "DELETE FROM efa_config WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmpId: String? = __converters.uuidToString(id)
        if (_tmpId == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmpId)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reports no converters that the database has to supply. The Converters used here is created by
   * this class itself, in the __converters field.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
