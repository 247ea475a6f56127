/*
 * Stores and reads QuriousWeaponEntity rows in the augmented_weapon table through Room's
 * connection API. Writes go through two adapters that are built once in init. Both adapters share
 * one Converters instance, which turns the UUID id into text and the Instant createTime into an
 * epoch Long. Reads run the reverse conversions and rebuild each entity from four columns looked
 * up by name. Suspending calls run inside performSuspending, with writes as writable transactions,
 * and observeAll wraps the same row mapping in a Flow that re-queries when the table changes.
 */
package com.mivono.redgaugerise.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.mivono.redgaugerise.data.local.Converters
import com.mivono.redgaugerise.data.local.entity.QuriousWeaponEntity
import java.time.Instant
import java.util.UUID
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Implements AugmentedWeaponDao against a single RoomDatabase. Every method opens its own
 * statement and closes it in a finally block, so a statement is released even when row mapping
 * throws.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class AugmentedWeaponDao_Impl(
  __db: RoomDatabase,
) : AugmentedWeaponDao {
  private val __db: RoomDatabase

  /**
   * One instance serves every adapter and query, so binding and reading use the same encoding:
   * text written by uuidToString must parse back through stringToUuid, and a Long from
   * instantToEpoch must convert back through epochToInstant.
   */
  private val __converters: Converters = Converters()

  private val __insertAdapterOfQuriousWeaponEntity: EntityInsertAdapter<QuriousWeaponEntity>

  private val __updateAdapterOfQuriousWeaponEntity: EntityDeleteOrUpdateAdapter<QuriousWeaponEntity>
  init {
    this.__db = __db
    // INSERT OR REPLACE deletes any row that conflicts on a unique constraint before inserting the
    // new one. Inserting an entity whose key already exists therefore overwrites it instead of
    // failing.
    this.__insertAdapterOfQuriousWeaponEntity = object : EntityInsertAdapter<QuriousWeaponEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `augmented_weapon` (`id`,`weapon_name`,`config_json`,`create_time`) VALUES (?,?,?,?)"

      // Placeholders are 1-based and follow the column list order: id, weapon_name, config_json,
      // create_time. When a converter returns null, SQL NULL is bound here without an error, but
      // the read methods later throw on such a row.
      protected override fun bind(statement: SQLiteStatement, entity: QuriousWeaponEntity) {
        val _tmp: String? = __converters.uuidToString(entity.id)
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmp)
        }
        statement.bindText(2, entity.weaponName)
        statement.bindText(3, entity.configJson)
        val _tmp_1: Long? = __converters.instantToEpoch(entity.createTime)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp_1)
        }
      }
    }
    // UPDATE OR ABORT rewrites all four columns of the row whose id matches. If no row matches,
    // nothing changes and no error is raised. A constraint violation aborts only this statement.
    this.__updateAdapterOfQuriousWeaponEntity = object :
        EntityDeleteOrUpdateAdapter<QuriousWeaponEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `augmented_weapon` SET `id` = ?,`weapon_name` = ?,`config_json` = ?,`create_time` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: QuriousWeaponEntity) {
        val _tmp: String? = __converters.uuidToString(entity.id)
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmp)
        }
        statement.bindText(2, entity.weaponName)
        statement.bindText(3, entity.configJson)
        val _tmp_1: Long? = __converters.instantToEpoch(entity.createTime)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp_1)
        }
        // The fifth placeholder is the WHERE id, bound from the same entity.id as placeholder 1.
        // SET id therefore writes back the key it matched on, and an entity cannot be moved to a
        // different id through this adapter.
        val _tmp_2: String? = __converters.uuidToString(entity.id)
        if (_tmp_2 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_2)
        }
      }
    }
  }

  /**
   * The flags false, true make this a writable call run inside a transaction, so the insert is
   * committed atomically. That commit invalidates augmented_weapon for any observeAll collectors.
   */
  public override suspend fun insert(entity: QuriousWeaponEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfQuriousWeaponEntity.insert(_connection, entity)
  }

  /**
   * handle returns the number of affected rows, and this method discards it. A caller cannot tell
   * from this method whether a row with that id existed.
   */
  public override suspend fun update(entity: QuriousWeaponEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __updateAdapterOfQuriousWeaponEntity.handle(_connection, entity)
  }

  /**
   * createFlow watches the augmented_weapon table, so each committed write to it re-runs the query
   * and emits a fresh full list. The list is in ascending create_time order, and rows with equal
   * create_time have no defined order relative to each other.
   */
  public override fun observeAll(): Flow<List<QuriousWeaponEntity>> {
    val _sql: String = "SELECT * FROM augmented_weapon ORDER BY create_time"
    return createFlow(__db, false, arrayOf("augmented_weapon")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indices are resolved by name on each run. A missing column throws before any row is
        // read, and extra columns returned by SELECT * are ignored.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfWeaponName: Int = getColumnIndexOrThrow(_stmt, "weapon_name")
        val _columnIndexOfConfigJson: Int = getColumnIndexOrThrow(_stmt, "config_json")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "create_time")
        val _result: MutableList<QuriousWeaponEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: QuriousWeaponEntity
          val _tmpId: UUID
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfId)
          }
          val _tmp_1: UUID? = __converters.stringToUuid(_tmp)
          // If a stored id converts to null, this throws IllegalStateException and fails the whole
          // query instead of skipping the row. In observeAll the exception reaches the Flow
          // collector.
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpId = _tmp_1
          }
          val _tmpWeaponName: String
          _tmpWeaponName = _stmt.getText(_columnIndexOfWeaponName)
          val _tmpConfigJson: String
          _tmpConfigJson = _stmt.getText(_columnIndexOfConfigJson)
          val _tmpCreateTime: Instant
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfCreateTime)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfCreateTime)
          }
          val _tmp_3: Instant? = __converters.epochToInstant(_tmp_2)
          // The same all-or-nothing rule applies to create_time: a NULL column, or a value that
          // epochToInstant maps to null, aborts the entire result.
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'java.time.Instant', but it was NULL.")
          } else {
            _tmpCreateTime = _tmp_3
          }
          _item = QuriousWeaponEntity(_tmpId, _tmpWeaponName, _tmpConfigJson, _tmpCreateTime)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs as a read-only call outside a transaction. With LIMIT 1 and a single step(), it returns
   * the first matching row or null when none matches.
   */
  public override suspend fun findById(id: UUID): QuriousWeaponEntity? {
    val _sql: String = "SELECT * FROM augmented_weapon WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = __converters.uuidToString(id)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfWeaponName: Int = getColumnIndexOrThrow(_stmt, "weapon_name")
        val _columnIndexOfConfigJson: Int = getColumnIndexOrThrow(_stmt, "config_json")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "create_time")
        val _result: QuriousWeaponEntity?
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
          val _tmpWeaponName: String
          _tmpWeaponName = _stmt.getText(_columnIndexOfWeaponName)
          val _tmpConfigJson: String
          _tmpConfigJson = _stmt.getText(_columnIndexOfConfigJson)
          val _tmpCreateTime: Instant
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfCreateTime)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfCreateTime)
          }
          val _tmp_4: Instant? = __converters.epochToInstant(_tmp_3)
          if (_tmp_4 == null) {
            error("Expected NON-NULL 'java.time.Instant', but it was NULL.")
          } else {
            _tmpCreateTime = _tmp_4
          }
          _result = QuriousWeaponEntity(_tmpId, _tmpWeaponName, _tmpConfigJson, _tmpCreateTime)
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
   * The SQL is rebuilt on each call because the number of placeholders depends on ids.size; for
   * example, three ids give "IN (?,?,?)". There is no ORDER BY, so the result order is unspecified
   * and need not follow ids. Duplicate input ids still return each matching row only once.
   */
  public override suspend fun findByIds(ids: List<UUID>): List<QuriousWeaponEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM augmented_weapon WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Binding starts at 1 and advances once per element, so the n-th id fills the n-th
        // placeholder written by appendPlaceholders.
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
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfWeaponName: Int = getColumnIndexOrThrow(_stmt, "weapon_name")
        val _columnIndexOfConfigJson: Int = getColumnIndexOrThrow(_stmt, "config_json")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "create_time")
        val _result: MutableList<QuriousWeaponEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: QuriousWeaponEntity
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
          val _tmpWeaponName: String
          _tmpWeaponName = _stmt.getText(_columnIndexOfWeaponName)
          val _tmpConfigJson: String
          _tmpConfigJson = _stmt.getText(_columnIndexOfConfigJson)
          val _tmpCreateTime: Instant
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfCreateTime)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfCreateTime)
          }
          val _tmp_4: Instant? = __converters.epochToInstant(_tmp_3)
          if (_tmp_4 == null) {
            error("Expected NON-NULL 'java.time.Instant', but it was NULL.")
          } else {
            _tmpCreateTime = _tmp_4
          }
          _item_1 = QuriousWeaponEntity(_tmpId, _tmpWeaponName, _tmpConfigJson, _tmpCreateTime)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same query and mapping as observeAll, but returns a single snapshot and does not
   * react to later writes.
   */
  public override suspend fun getAll(): List<QuriousWeaponEntity> {
    val _sql: String = "SELECT * FROM augmented_weapon ORDER BY create_time"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfWeaponName: Int = getColumnIndexOrThrow(_stmt, "weapon_name")
        val _columnIndexOfConfigJson: Int = getColumnIndexOrThrow(_stmt, "config_json")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "create_time")
        val _result: MutableList<QuriousWeaponEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: QuriousWeaponEntity
          val _tmpId: UUID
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
          val _tmpWeaponName: String
          _tmpWeaponName = _stmt.getText(_columnIndexOfWeaponName)
          val _tmpConfigJson: String
          _tmpConfigJson = _stmt.getText(_columnIndexOfConfigJson)
          val _tmpCreateTime: Instant
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfCreateTime)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfCreateTime)
          }
          val _tmp_3: Instant? = __converters.epochToInstant(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'java.time.Instant', but it was NULL.")
          } else {
            _tmpCreateTime = _tmp_3
          }
          _item = QuriousWeaponEntity(_tmpId, _tmpWeaponName, _tmpConfigJson, _tmpCreateTime)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllIds(): List<UUID> {
    // Selects only the id column, so the result is read from column index 0 without a name lookup.
    // Without ORDER BY, the order of the ids is unspecified.
    val _sql: String = "SELECT id FROM augmented_weapon"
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
   * Runs as a writable transaction. A single step() executes the DELETE, and an id that matches no
   * row deletes nothing and raises no error.
   */
  public override suspend fun delete(id: UUID): Unit {
    val _sql: String = "DELETE FROM augmented_weapon WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = __converters.uuidToString(id)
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

  public companion object {
    /**
     * Returns an empty list, so no converter instances need to be supplied when the database is
     * built; this class constructs Converters directly.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
