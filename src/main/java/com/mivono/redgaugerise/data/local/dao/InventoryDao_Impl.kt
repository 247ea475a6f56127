/*
 * Implements every InventoryDao method directly on a RoomDatabase with prepared SQL statements.
 * Each call prepares its SQL on the connection Room lends it, binds arguments by 1-based index,
 * steps through the rows, maps columns to entities and closes the statement in a finally block.
 * Writes run through performSuspending as read-write transactions and one-shot reads as read-only
 * ones. The observe methods use createFlow, so their query runs again whenever one of the listed
 * tables is invalidated. The insert and upsert adapters are built once in init and reused. UUID
 * keys pass through one Converters instance when they are written and when they are read back.
 */
package com.mivono.redgaugerise.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.mivono.redgaugerise.data.local.Converters
import com.mivono.redgaugerise.data.local.entity.CharmEntity
import com.mivono.redgaugerise.data.local.entity.CharmSkillEntity
import com.mivono.redgaugerise.data.local.entity.CharmSlotEntity
import com.mivono.redgaugerise.data.local.entity.DecorationInventoryEntity
import com.mivono.redgaugerise.data.local.entity.QuriousArmorEntity
import com.mivono.redgaugerise.data.local.entity.QuriousArmorSkillEntity
import com.mivono.redgaugerise.data.local.entity.QuriousArmorSlotEntity
import com.mivono.redgaugerise.data.local.entity.RampageDecorationInventoryEntity
import com.mivono.redgaugerise.data.local.entity.UnlockedArmorEntity
import com.mivono.redgaugerise.data.local.entity.UnlockedCharmEntity
import com.mivono.redgaugerise.data.local.entity.UnlockedWeaponEntity
import java.util.UUID
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Hand-kept Room implementation of InventoryDao over the unlocked_*, *_inventory, charm* and
 * qurious_armor* tables of AppDatabase_Impl's version 8 schema.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class InventoryDao_Impl(
  __db: RoomDatabase,
) : InventoryDao {
  /**
   * Every statement borrows its connection and transaction from this database. Its invalidation
   * tracking also drives the flows returned by createFlow.
   */
  private val __db: RoomDatabase

  /**
   * One converter instance serves every UUID bind and read in this class. uuidToString is declared
   * nullable, so each call site binds SQL NULL when it returns null.
   */
  private val __converters: Converters = Converters()

  /**
   * Adapter that binds one UnlockedArmorEntity into the INSERT OR IGNORE statement below. The list
   * overload reuses it for each element.
   */
  private val __insertAdapterOfUnlockedArmorEntity: EntityInsertAdapter<UnlockedArmorEntity>

  /**
   * Adapter for weapon unlocks. It works like the armor adapter but over the unlocked_weapon
   * table.
   */
  private val __insertAdapterOfUnlockedWeaponEntity: EntityInsertAdapter<UnlockedWeaponEntity>

  /**
   * Adapter for charm unlocks, over the unlocked_charm table.
   */
  private val __insertAdapterOfUnlockedCharmEntity: EntityInsertAdapter<UnlockedCharmEntity>

  /**
   * Pairs a plain INSERT with an UPDATE keyed on decoration_name, so setting a count either adds a
   * row or changes the existing row in place.
   */
  private val __upsertAdapterOfDecorationInventoryEntity: EntityUpsertAdapter<DecorationInventoryEntity>

  /**
   * Same insert and update pair for rampage decorations, keyed on rampage_decoration_name.
   */
  private val __upsertAdapterOfRampageDecorationInventoryEntity: EntityUpsertAdapter<RampageDecorationInventoryEntity>

  /**
   * Insert and update pair for the charm parent row. Its only column is the id.
   */
  private val __upsertAdapterOfCharmEntity: EntityUpsertAdapter<CharmEntity>

  /**
   * Inserts charm skill rows and aborts on a conflict, so a clash surfaces as an exception instead
   * of being ignored.
   */
  private val __insertAdapterOfCharmSkillEntity: EntityInsertAdapter<CharmSkillEntity>

  /**
   * Inserts charm slot rows and aborts on a conflict, like the skill adapter.
   */
  private val __insertAdapterOfCharmSlotEntity: EntityInsertAdapter<CharmSlotEntity>

  /**
   * Insert and update pair for qurious armor rows, covering all nine columns.
   */
  private val __upsertAdapterOfQuriousArmorEntity: EntityUpsertAdapter<QuriousArmorEntity>

  /**
   * Inserts qurious armor skill rows and aborts on a conflict.
   */
  private val __insertAdapterOfQuriousArmorSkillEntity: EntityInsertAdapter<QuriousArmorSkillEntity>

  /**
   * Inserts qurious armor slot rows and aborts on a conflict.
   */
  private val __insertAdapterOfQuriousArmorSlotEntity: EntityInsertAdapter<QuriousArmorSlotEntity>
  init {
    this.__db = __db
    // OR IGNORE makes a constraint clash skip the row without an error. For example, unlocking the
    // same armor name twice leaves a single row.
    this.__insertAdapterOfUnlockedArmorEntity = object : EntityInsertAdapter<UnlockedArmorEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `unlocked_armor` (`armor_name`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: UnlockedArmorEntity) {
        // The statement has one placeholder, so the name is bound at index 1.
        statement.bindText(1, entity.armorName)
      }
    }
    this.__insertAdapterOfUnlockedWeaponEntity = object : EntityInsertAdapter<UnlockedWeaponEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `unlocked_weapon` (`weapon_name`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: UnlockedWeaponEntity) {
        statement.bindText(1, entity.weaponName)
      }
    }
    this.__insertAdapterOfUnlockedCharmEntity = object : EntityInsertAdapter<UnlockedCharmEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `unlocked_charm` (`charm_name`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: UnlockedCharmEntity) {
        statement.bindText(1, entity.charmName)
      }
    }
    // The insert half has no conflict clause, so an existing decoration_name makes it fail. The
    // upsert adapter then falls back to the UPDATE half.
    this.__upsertAdapterOfDecorationInventoryEntity = EntityUpsertAdapter<DecorationInventoryEntity>(object : EntityInsertAdapter<DecorationInventoryEntity>() {
      protected override fun createQuery(): String =
          "INSERT INTO `decoration_inventory` (`decoration_name`,`count`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DecorationInventoryEntity) {
        statement.bindText(1, entity.decorationName)
        statement.bindLong(2, entity.count.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<DecorationInventoryEntity>() {
      // The UPDATE writes the name back to itself and replaces count. The WHERE placeholder
      // selects the row by the same name.
      protected override fun createQuery(): String =
          "UPDATE `decoration_inventory` SET `decoration_name` = ?,`count` = ? WHERE `decoration_name` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DecorationInventoryEntity) {
        statement.bindText(1, entity.decorationName)
        statement.bindLong(2, entity.count.toLong())
        // The third placeholder repeats the key for the WHERE clause. For example, a row named
        // with count 2 updated to 5 keeps its name and now holds 5.
        statement.bindText(3, entity.decorationName)
      }
    })
    // Same pattern as the decoration adapter, applied to the rampage decoration table.
    this.__upsertAdapterOfRampageDecorationInventoryEntity = EntityUpsertAdapter<RampageDecorationInventoryEntity>(object : EntityInsertAdapter<RampageDecorationInventoryEntity>() {
      protected override fun createQuery(): String =
          "INSERT INTO `rampage_decoration_inventory` (`rampage_decoration_name`,`count`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: RampageDecorationInventoryEntity) {
        statement.bindText(1, entity.rampageDecorationName)
        statement.bindLong(2, entity.count.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<RampageDecorationInventoryEntity>() {
      protected override fun createQuery(): String =
          "UPDATE `rampage_decoration_inventory` SET `rampage_decoration_name` = ?,`count` = ? WHERE `rampage_decoration_name` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: RampageDecorationInventoryEntity) {
        statement.bindText(1, entity.rampageDecorationName)
        statement.bindLong(2, entity.count.toLong())
        // The key is bound again at index 3 for the WHERE clause.
        statement.bindText(3, entity.rampageDecorationName)
      }
    })
    // The charm table holds only its id, so the upsert either adds the row or matches the existing
    // one. The existing row is kept, never removed and added again.
    this.__upsertAdapterOfCharmEntity = EntityUpsertAdapter<CharmEntity>(object : EntityInsertAdapter<CharmEntity>() {
      protected override fun createQuery(): String =
          "INSERT INTO `charm` (`id`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: CharmEntity) {
        // The converted text is checked for null before it is bound, because the converter's
        // return type is nullable.
        val _tmpId: String? = __converters.uuidToString(entity.id)
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpId)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<CharmEntity>() {
      // Setting id to the value it already has changes nothing in the row. The UPDATE therefore
      // only confirms that the row exists, with no delete that could cascade.
      protected override fun createQuery(): String =
          "UPDATE `charm` SET `id` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CharmEntity) {
        val _tmpId: String? = __converters.uuidToString(entity.id)
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpId)
        }
        // The id is converted a second time for the WHERE placeholder at index 2.
        val _tmpId_1: String? = __converters.uuidToString(entity.id)
        if (_tmpId_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpId_1)
        }
      }
    })
    // nullif(?, 0) turns a row_id of 0 into NULL, so the table assigns the key. For example, rowId
    // 0 lets the table pick the key, while rowId 12 is stored as 12 and makes the insert fail if
    // 12 is already taken.
    this.__insertAdapterOfCharmSkillEntity = object : EntityInsertAdapter<CharmSkillEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `charm_skill` (`row_id`,`charm_id`,`skill_name`,`level`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CharmSkillEntity) {
        // The rowId is always bound, and the SQL alone decides whether it is kept or replaced.
        statement.bindLong(1, entity.rowId)
        // charm_id is written with the same UUID text form as charm.id, so the equality checks in
        // the clear and delete queries match it.
        val _tmpCharmId: String? = __converters.uuidToString(entity.charmId)
        if (_tmpCharmId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpCharmId)
        }
        statement.bindText(3, entity.skillName)
        // The Int level is widened to Long for binding and narrowed back with toInt when it is
        // read.
        statement.bindLong(4, entity.level.toLong())
      }
    }
    // The slot row stores sort_order, which is the key the slot reads order by. row_id only
    // identifies the row.
    this.__insertAdapterOfCharmSlotEntity = object : EntityInsertAdapter<CharmSlotEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `charm_slot` (`row_id`,`charm_id`,`level`,`sort_order`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CharmSlotEntity) {
        statement.bindLong(1, entity.rowId)
        val _tmpCharmId: String? = __converters.uuidToString(entity.charmId)
        if (_tmpCharmId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpCharmId)
        }
        statement.bindLong(3, entity.level.toLong())
        statement.bindLong(4, entity.sortOrder.toLong())
      }
    }
    // The insert half binds all nine columns in the order listed in the SQL. The update half must
    // follow the same order.
    this.__upsertAdapterOfQuriousArmorEntity = EntityUpsertAdapter<QuriousArmorEntity>(object : EntityInsertAdapter<QuriousArmorEntity>() {
      protected override fun createQuery(): String =
          "INSERT INTO `qurious_armor` (`id`,`base_armor_name`,`part`,`defense`,`fire_resistance`,`water_resistance`,`ice_resistance`,`thunder_resistance`,`dragon_resistance`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: QuriousArmorEntity) {
        val _tmpId: String? = __converters.uuidToString(entity.id)
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpId)
        }
        statement.bindText(2, entity.baseArmorName)
        statement.bindText(3, entity.part)
        statement.bindLong(4, entity.defense.toLong())
        statement.bindLong(5, entity.fireResistance.toLong())
        statement.bindLong(6, entity.waterResistance.toLong())
        statement.bindLong(7, entity.iceResistance.toLong())
        statement.bindLong(8, entity.thunderResistance.toLong())
        statement.bindLong(9, entity.dragonResistance.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<QuriousArmorEntity>() {
      // All nine columns are rewritten from the entity, and the row to change is chosen by id at
      // placeholder 10.
      protected override fun createQuery(): String =
          "UPDATE `qurious_armor` SET `id` = ?,`base_armor_name` = ?,`part` = ?,`defense` = ?,`fire_resistance` = ?,`water_resistance` = ?,`ice_resistance` = ?,`thunder_resistance` = ?,`dragon_resistance` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: QuriousArmorEntity) {
        val _tmpId: String? = __converters.uuidToString(entity.id)
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpId)
        }
        statement.bindText(2, entity.baseArmorName)
        statement.bindText(3, entity.part)
        statement.bindLong(4, entity.defense.toLong())
        statement.bindLong(5, entity.fireResistance.toLong())
        statement.bindLong(6, entity.waterResistance.toLong())
        statement.bindLong(7, entity.iceResistance.toLong())
        statement.bindLong(8, entity.thunderResistance.toLong())
        statement.bindLong(9, entity.dragonResistance.toLong())
        // The id is bound again at index 10 for the WHERE clause.
        val _tmpId_1: String? = __converters.uuidToString(entity.id)
        if (_tmpId_1 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpId_1)
        }
      }
    })
    // Works like the charm skill adapter, but keyed to qurious_armor_id.
    this.__insertAdapterOfQuriousArmorSkillEntity = object : EntityInsertAdapter<QuriousArmorSkillEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `qurious_armor_skill` (`row_id`,`qurious_armor_id`,`skill_name`,`level`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: QuriousArmorSkillEntity) {
        statement.bindLong(1, entity.rowId)
        val _tmpQuriousArmorId: String? = __converters.uuidToString(entity.quriousArmorId)
        if (_tmpQuriousArmorId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpQuriousArmorId)
        }
        statement.bindText(3, entity.skillName)
        statement.bindLong(4, entity.level.toLong())
      }
    }
    // Works like the charm slot adapter, but keyed to qurious_armor_id.
    this.__insertAdapterOfQuriousArmorSlotEntity = object : EntityInsertAdapter<QuriousArmorSlotEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `qurious_armor_slot` (`row_id`,`qurious_armor_id`,`level`,`sort_order`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: QuriousArmorSlotEntity) {
        statement.bindLong(1, entity.rowId)
        val _tmpQuriousArmorId: String? = __converters.uuidToString(entity.quriousArmorId)
        if (_tmpQuriousArmorId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpQuriousArmorId)
        }
        statement.bindLong(3, entity.level.toLong())
        statement.bindLong(4, entity.sortOrder.toLong())
      }
    }
  }

  /**
   * The flow watches only unlocked_armor. Writes to other tables never cause it to emit again, and
   * each change produces a fresh list.
   */
  public override fun observeUnlockedArmorNames(): Flow<List<String>> {
    val _sql: String = "SELECT armor_name FROM unlocked_armor"
    // The false argument runs the query outside an explicit transaction. The block maps the result
    // to the list that is emitted.
    return createFlow(__db, false, arrayOf("unlocked_armor")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        // step returns true for each row and false at the end, so an empty table yields an empty
        // list.
        while (_stmt.step()) {
          val _item_1: String
          // The query selects a single column, so the name is read at index 0.
          _item_1 = _stmt.getText(0)
          _result.add(_item_1)
        }
        _result
      } finally {
        // The statement is closed in a finally block, so it is released even when reading a row
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Same as the armor names flow, over unlocked_weapon.
   */
  public override fun observeUnlockedWeaponNames(): Flow<List<String>> {
    val _sql: String = "SELECT weapon_name FROM unlocked_weapon"
    return createFlow(__db, false, arrayOf("unlocked_weapon")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: String
          _item_1 = _stmt.getText(0)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same as the armor names flow, over unlocked_charm.
   */
  public override fun observeUnlockedCharmNames(): Flow<List<String>> {
    val _sql: String = "SELECT charm_name FROM unlocked_charm"
    return createFlow(__db, false, arrayOf("unlocked_charm")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: String
          _item_1 = _stmt.getText(0)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The arguments false and true mark this call as a write and run it in a transaction.
   */
  public override suspend fun unlockArmor(entity: UnlockedArmorEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfUnlockedArmorEntity.insert(_connection, entity)
  }

  /**
   * The whole list goes in under one transaction, so every non-duplicate row is committed at once.
   */
  public override suspend fun unlockArmors(entities: List<UnlockedArmorEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfUnlockedArmorEntity.insert(_connection, entities)
  }

  /**
   * Deleting a name that is not present changes no rows and does not fail.
   */
  public override suspend fun lockArmor(name: String): Unit {
    val _sql: String = "DELETE FROM unlocked_armor WHERE armor_name = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, name)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The SQL is built before the transaction because its number of placeholders depends on the
   * input. For example, three names produce IN (?,?,?), and an empty list produces IN (), which
   * SQLite treats as matching nothing.
   */
  public override suspend fun lockArmors(names: List<String>): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM unlocked_armor WHERE armor_name IN (")
    val _inputSize: Int = names.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite parameters start at 1. Each name takes the next index, in list order.
        var _argIndex: Int = 1
        for (_item: String in names) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * With no WHERE clause, this removes every armor unlock.
   */
  public override suspend fun lockAllArmors(): Unit {
    val _sql: String = "DELETE FROM unlocked_armor"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Works like unlockArmor, but uses the weapon adapter.
   */
  public override suspend fun unlockWeapon(entity: UnlockedWeaponEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfUnlockedWeaponEntity.insert(_connection, entity)
  }

  public override suspend fun unlockWeapons(entities: List<UnlockedWeaponEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfUnlockedWeaponEntity.insert(_connection, entities)
  }

  public override suspend fun lockWeapon(name: String): Unit {
    val _sql: String = "DELETE FROM unlocked_weapon WHERE weapon_name = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, name)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Builds the same placeholder list as lockArmors, but over weapon_name.
   */
  public override suspend fun lockWeapons(names: List<String>): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM unlocked_weapon WHERE weapon_name IN (")
    val _inputSize: Int = names.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in names) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every weapon unlock.
   */
  public override suspend fun lockAllWeapons(): Unit {
    val _sql: String = "DELETE FROM unlocked_weapon"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Works like unlockArmor, but uses the charm unlock adapter.
   */
  public override suspend fun unlockCharm(entity: UnlockedCharmEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfUnlockedCharmEntity.insert(_connection, entity)
  }

  public override suspend fun unlockCharms(entities: List<UnlockedCharmEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfUnlockedCharmEntity.insert(_connection, entities)
  }

  public override suspend fun lockCharm(name: String): Unit {
    val _sql: String = "DELETE FROM unlocked_charm WHERE charm_name = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, name)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Builds the same placeholder list as lockArmors, but over charm_name.
   */
  public override suspend fun lockCharms(names: List<String>): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM unlocked_charm WHERE charm_name IN (")
    val _inputSize: Int = names.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in names) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every charm unlock.
   */
  public override suspend fun lockAllCharms(): Unit {
    val _sql: String = "DELETE FROM unlocked_charm"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * SELECT * is mapped by column name, not by position, so the order of columns in the table does
   * not matter. If a column is missing, getColumnIndexOrThrow throws.
   */
  public override fun observeDecorationCounts(): Flow<List<DecorationInventoryEntity>> {
    val _sql: String = "SELECT * FROM decoration_inventory"
    return createFlow(__db, false, arrayOf("decoration_inventory")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfDecorationName: Int = getColumnIndexOrThrow(_stmt, "decoration_name")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _result: MutableList<DecorationInventoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: DecorationInventoryEntity
          val _tmpDecorationName: String
          _tmpDecorationName = _stmt.getText(_columnIndexOfDecorationName)
          val _tmpCount: Int
          // The count is read as a Long and narrowed with toInt, which keeps only the low 32 bits.
          // A stored value of 3 comes back as 3.
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          // The entity is built positionally, so the arguments must follow its constructor order:
          // name, then count.
          _item_1 = DecorationInventoryEntity(_tmpDecorationName,_tmpCount)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * For example, the first call for a name with count 4 inserts a row, and a later call with count
   * 1 updates that same row to 1.
   */
  public override suspend fun setDecorationCount(entity: DecorationInventoryEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __upsertAdapterOfDecorationInventoryEntity.upsert(_connection, entity)
  }

  /**
   * The whole list is upserted in one transaction, and each element chooses insert or update on
   * its own.
   */
  public override suspend fun setDecorationCounts(entities: List<DecorationInventoryEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __upsertAdapterOfDecorationInventoryEntity.upsert(_connection, entities)
  }

  /**
   * Removes the row instead of storing zero, so the name disappears from the flow.
   */
  public override suspend fun clearDecorationCount(name: String): Unit {
    val _sql: String = "DELETE FROM decoration_inventory WHERE decoration_name = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, name)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same placeholder scheme as lockArmors, over decoration_name.
   */
  public override suspend fun clearDecorationCounts(names: List<String>): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM decoration_inventory WHERE decoration_name IN (")
    val _inputSize: Int = names.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in names) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Works like observeDecorationCounts, over the rampage table and its rampage_decoration_name
   * column.
   */
  public override fun observeRampageDecorationCounts(): Flow<List<RampageDecorationInventoryEntity>> {
    val _sql: String = "SELECT * FROM rampage_decoration_inventory"
    return createFlow(__db, false, arrayOf("rampage_decoration_inventory")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfRampageDecorationName: Int = getColumnIndexOrThrow(_stmt, "rampage_decoration_name")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _result: MutableList<RampageDecorationInventoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: RampageDecorationInventoryEntity
          val _tmpRampageDecorationName: String
          _tmpRampageDecorationName = _stmt.getText(_columnIndexOfRampageDecorationName)
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          _item_1 = RampageDecorationInventoryEntity(_tmpRampageDecorationName,_tmpCount)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Upserts one rampage count by name, with insert and update chosen as for decorations.
   */
  public override suspend fun setRampageDecorationCount(entity: RampageDecorationInventoryEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __upsertAdapterOfRampageDecorationInventoryEntity.upsert(_connection, entity)
  }

  public override suspend fun setRampageDecorationCounts(entities: List<RampageDecorationInventoryEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __upsertAdapterOfRampageDecorationInventoryEntity.upsert(_connection, entities)
  }

  public override suspend fun clearRampageDecorationCount(name: String): Unit {
    val _sql: String = "DELETE FROM rampage_decoration_inventory WHERE rampage_decoration_name = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, name)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same placeholder scheme as the other bulk deletes.
   */
  public override suspend fun clearRampageDecorationCounts(names: List<String>): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM rampage_decoration_inventory WHERE rampage_decoration_name IN (")
    val _inputSize: Int = names.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in names) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Each row only carries the id, so the emitted list is the set of saved charm ids.
   */
  public override fun observeCharms(): Flow<List<CharmEntity>> {
    val _sql: String = "SELECT * FROM charm"
    return createFlow(__db, false, arrayOf("charm")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: MutableList<CharmEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: CharmEntity
          val _tmpId: UUID
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfId)
          }
          // The stored text is turned back into a UUID. A null column or a null conversion result
          // stops the read through error.
          val _tmp_1: UUID? = __converters.stringToUuid(_tmp)
          if (_tmp_1 == null) {
            // error throws IllegalStateException, so one bad row fails this emission of the flow.
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpId = _tmp_1
          }
          _item_1 = CharmEntity(_tmpId)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Watches only charm_skill, so this flow emits again only when that table is invalidated.
   */
  public override fun observeCharmSkills(): Flow<List<CharmSkillEntity>> {
    val _sql: String = "SELECT * FROM charm_skill ORDER BY row_id"
    return createFlow(__db, false, arrayOf("charm_skill")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "row_id")
        val _columnIndexOfCharmId: Int = getColumnIndexOrThrow(_stmt, "charm_id")
        val _columnIndexOfSkillName: Int = getColumnIndexOrThrow(_stmt, "skill_name")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _result: MutableList<CharmSkillEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: CharmSkillEntity
          val _tmpRowId: Long
          // row_id is read as a Long. This is the same value the ORDER BY uses.
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpCharmId: UUID
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfCharmId)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfCharmId)
          }
          val _tmp_1: UUID? = __converters.stringToUuid(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpCharmId = _tmp_1
          }
          val _tmpSkillName: String
          _tmpSkillName = _stmt.getText(_columnIndexOfSkillName)
          val _tmpLevel: Int
          _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
          // Positional construction: rowId, charmId, skillName, level.
          _item_1 = CharmSkillEntity(_tmpRowId,_tmpCharmId,_tmpSkillName,_tmpLevel)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Slots of all charms are ordered by sort_order alone. The query sets no order for slots that
   * share a sort_order.
   */
  public override fun observeCharmSlots(): Flow<List<CharmSlotEntity>> {
    val _sql: String = "SELECT * FROM charm_slot ORDER BY sort_order"
    return createFlow(__db, false, arrayOf("charm_slot")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "row_id")
        val _columnIndexOfCharmId: Int = getColumnIndexOrThrow(_stmt, "charm_id")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sort_order")
        val _result: MutableList<CharmSlotEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: CharmSlotEntity
          val _tmpRowId: Long
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpCharmId: UUID
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfCharmId)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfCharmId)
          }
          val _tmp_1: UUID? = __converters.stringToUuid(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpCharmId = _tmp_1
          }
          val _tmpLevel: Int
          _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          _item_1 = CharmSlotEntity(_tmpRowId,_tmpCharmId,_tmpLevel,_tmpSortOrder)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A one-shot read: the arguments true and false mark it read-only with no transaction. Each UUID
   * is converted to text before binding, so it compares equal to the stored ids.
   */
  public override suspend fun charmsByIds(ids: List<UUID>): List<CharmEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM charm WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The statement is prepared inside the block because it needs the connection Room lends for
    // this call.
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
        // Column indexes are looked up after binding and before the first step, and are then
        // reused for every row.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: MutableList<CharmEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: CharmEntity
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
          _item_1 = CharmEntity(_tmpId)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The ORDER BY is appended after the closing parenthesis. For example, two ids give IN (?,?)
   * ORDER BY row_id.
   */
  public override suspend fun charmSkillsForCharms(charmIds: List<UUID>): List<CharmSkillEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM charm_skill WHERE charm_id IN (")
    val _inputSize: Int = charmIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ORDER BY row_id")
    val _sql: String = _stringBuilder.toString()
    // A read-only lookup run without its own transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: UUID in charmIds) {
          val _tmp: String? = __converters.uuidToString(_item)
          if (_tmp == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindText(_argIndex, _tmp)
          }
          _argIndex++
        }
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "row_id")
        val _columnIndexOfCharmId: Int = getColumnIndexOrThrow(_stmt, "charm_id")
        val _columnIndexOfSkillName: Int = getColumnIndexOrThrow(_stmt, "skill_name")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _result: MutableList<CharmSkillEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: CharmSkillEntity
          val _tmpRowId: Long
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpCharmId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfCharmId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCharmId)
          }
          val _tmp_2: UUID? = __converters.stringToUuid(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpCharmId = _tmp_2
          }
          val _tmpSkillName: String
          _tmpSkillName = _stmt.getText(_columnIndexOfSkillName)
          val _tmpLevel: Int
          _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
          _item_1 = CharmSkillEntity(_tmpRowId,_tmpCharmId,_tmpSkillName,_tmpLevel)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same scheme as charmSkillsForCharms, ordered by sort_order.
   */
  public override suspend fun charmSlotsForCharms(charmIds: List<UUID>): List<CharmSlotEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM charm_slot WHERE charm_id IN (")
    val _inputSize: Int = charmIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ORDER BY sort_order")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: UUID in charmIds) {
          val _tmp: String? = __converters.uuidToString(_item)
          if (_tmp == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindText(_argIndex, _tmp)
          }
          _argIndex++
        }
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "row_id")
        val _columnIndexOfCharmId: Int = getColumnIndexOrThrow(_stmt, "charm_id")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sort_order")
        val _result: MutableList<CharmSlotEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: CharmSlotEntity
          val _tmpRowId: Long
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpCharmId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfCharmId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCharmId)
          }
          val _tmp_2: UUID? = __converters.stringToUuid(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpCharmId = _tmp_2
          }
          val _tmpLevel: Int
          _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          _item_1 = CharmSlotEntity(_tmpRowId,_tmpCharmId,_tmpLevel,_tmpSortOrder)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Tries an INSERT and updates the row in place when the id exists, so the charm row is never
   * deleted and nothing that references it cascades away.
   */
  public override suspend fun upsertCharm(entity: CharmEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __upsertAdapterOfCharmEntity.upsert(_connection, entity)
  }

  /**
   * Run alone, this commits in its own transaction. Inside upsertCharmWithChildren it joins the
   * outer transaction, so a conflict there undoes the whole save.
   */
  public override suspend fun insertCharmSkills(entities: List<CharmSkillEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfCharmSkillEntity.insert(_connection, entities)
  }

  /**
   * Behaves like insertCharmSkills, over charm_slot.
   */
  public override suspend fun insertCharmSlots(entities: List<CharmSlotEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfCharmSlotEntity.insert(_connection, entities)
  }

  /**
   * Deletes every skill row whose charm_id matches the converted id. When none match, nothing
   * changes.
   */
  public override suspend fun clearCharmSkills(charmId: UUID): Unit {
    val _sql: String = "DELETE FROM charm_skill WHERE charm_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = __converters.uuidToString(charmId)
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
   * Deletes every slot row of the charm, matching it the same way as clearCharmSkills.
   */
  public override suspend fun clearCharmSlots(charmId: UUID): Unit {
    val _sql: String = "DELETE FROM charm_slot WHERE charm_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = __converters.uuidToString(charmId)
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
   * Runs the interface's default body in one transaction.
   */
  public override suspend fun upsertCharmWithChildren(
    charm: CharmEntity,
    skills: List<CharmSkillEntity>,
    slots: List<CharmSlotEntity>,
  ): Unit = performInTransactionSuspending(__db) {
    // Calls the interface's default body: upsert, clear skills, clear slots, insert skills, insert
    // slots. An exception at any step rolls back all of them, including the upsert.
    super@InventoryDao_Impl.upsertCharmWithChildren(charm, skills, slots)
  }

  /**
   * Only the parent row is deleted here. Its skill and slot rows are removed by the cascade, not
   * by this method.
   */
  public override suspend fun deleteCharm(id: UUID): Unit {
    val _sql: String = "DELETE FROM charm WHERE id = ?"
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

  /**
   * Nine columns are mapped by name. The id must convert to a UUID or the emission fails.
   */
  public override fun observeQuriousArmors(): Flow<List<QuriousArmorEntity>> {
    val _sql: String = "SELECT * FROM qurious_armor"
    return createFlow(__db, false, arrayOf("qurious_armor")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBaseArmorName: Int = getColumnIndexOrThrow(_stmt, "base_armor_name")
        val _columnIndexOfPart: Int = getColumnIndexOrThrow(_stmt, "part")
        val _columnIndexOfDefense: Int = getColumnIndexOrThrow(_stmt, "defense")
        val _columnIndexOfFireResistance: Int = getColumnIndexOrThrow(_stmt, "fire_resistance")
        val _columnIndexOfWaterResistance: Int = getColumnIndexOrThrow(_stmt, "water_resistance")
        val _columnIndexOfIceResistance: Int = getColumnIndexOrThrow(_stmt, "ice_resistance")
        val _columnIndexOfThunderResistance: Int = getColumnIndexOrThrow(_stmt, "thunder_resistance")
        val _columnIndexOfDragonResistance: Int = getColumnIndexOrThrow(_stmt, "dragon_resistance")
        val _result: MutableList<QuriousArmorEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: QuriousArmorEntity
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
          val _tmpBaseArmorName: String
          _tmpBaseArmorName = _stmt.getText(_columnIndexOfBaseArmorName)
          val _tmpPart: String
          _tmpPart = _stmt.getText(_columnIndexOfPart)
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
          // Positional construction must follow the constructor order: id, base name, part,
          // defense, then the five resistances.
          _item_1 = QuriousArmorEntity(_tmpId,_tmpBaseArmorName,_tmpPart,_tmpDefense,_tmpFireResistance,_tmpWaterResistance,_tmpIceResistance,_tmpThunderResistance,_tmpDragonResistance)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Watches only qurious_armor_skill and orders rows by row_id, like the charm skill flow.
   */
  public override fun observeQuriousArmorSkills(): Flow<List<QuriousArmorSkillEntity>> {
    val _sql: String = "SELECT * FROM qurious_armor_skill ORDER BY row_id"
    return createFlow(__db, false, arrayOf("qurious_armor_skill")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "row_id")
        val _columnIndexOfQuriousArmorId: Int = getColumnIndexOrThrow(_stmt, "qurious_armor_id")
        val _columnIndexOfSkillName: Int = getColumnIndexOrThrow(_stmt, "skill_name")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _result: MutableList<QuriousArmorSkillEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: QuriousArmorSkillEntity
          val _tmpRowId: Long
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpQuriousArmorId: UUID
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfQuriousArmorId)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfQuriousArmorId)
          }
          val _tmp_1: UUID? = __converters.stringToUuid(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpQuriousArmorId = _tmp_1
          }
          val _tmpSkillName: String
          _tmpSkillName = _stmt.getText(_columnIndexOfSkillName)
          val _tmpLevel: Int
          _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
          _item_1 = QuriousArmorSkillEntity(_tmpRowId,_tmpQuriousArmorId,_tmpSkillName,_tmpLevel)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Watches only qurious_armor_slot and orders rows by sort_order.
   */
  public override fun observeQuriousArmorSlots(): Flow<List<QuriousArmorSlotEntity>> {
    val _sql: String = "SELECT * FROM qurious_armor_slot ORDER BY sort_order"
    return createFlow(__db, false, arrayOf("qurious_armor_slot")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "row_id")
        val _columnIndexOfQuriousArmorId: Int = getColumnIndexOrThrow(_stmt, "qurious_armor_id")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sort_order")
        val _result: MutableList<QuriousArmorSlotEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: QuriousArmorSlotEntity
          val _tmpRowId: Long
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpQuriousArmorId: UUID
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfQuriousArmorId)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfQuriousArmorId)
          }
          val _tmp_1: UUID? = __converters.stringToUuid(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpQuriousArmorId = _tmp_1
          }
          val _tmpLevel: Int
          _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          _item_1 = QuriousArmorSlotEntity(_tmpRowId,_tmpQuriousArmorId,_tmpLevel,_tmpSortOrder)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Upserts one armor row, inserting it or updating all its columns in place through the paired
   * adapter.
   */
  public override suspend fun upsertQuriousArmor(entity: QuriousArmorEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __upsertAdapterOfQuriousArmorEntity.upsert(_connection, entity)
  }

  /**
   * Joins the outer transaction when called from upsertQuriousArmorWithChildren, and otherwise
   * commits on its own.
   */
  public override suspend fun insertQuriousArmorSkills(entities: List<QuriousArmorSkillEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfQuriousArmorSkillEntity.insert(_connection, entities)
  }

  /**
   * Same as insertQuriousArmorSkills, over qurious_armor_slot.
   */
  public override suspend fun insertQuriousArmorSlots(entities: List<QuriousArmorSlotEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfQuriousArmorSlotEntity.insert(_connection, entities)
  }

  /**
   * Deletes every skill row of the armor. For an id with no skills it does nothing.
   */
  public override suspend fun clearQuriousArmorSkills(quriousArmorId: UUID): Unit {
    val _sql: String = "DELETE FROM qurious_armor_skill WHERE qurious_armor_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = __converters.uuidToString(quriousArmorId)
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
   * Deletes every slot row of the armor.
   */
  public override suspend fun clearQuriousArmorSlots(quriousArmorId: UUID): Unit {
    val _sql: String = "DELETE FROM qurious_armor_slot WHERE qurious_armor_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = __converters.uuidToString(quriousArmorId)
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
   * Runs the interface's default body in one transaction.
   */
  public override suspend fun upsertQuriousArmorWithChildren(
    armor: QuriousArmorEntity,
    skills: List<QuriousArmorSkillEntity>,
    slots: List<QuriousArmorSlotEntity>,
  ): Unit = performInTransactionSuspending(__db) {
    // The five steps of the default body run under this one transaction, so the armor and its
    // children are saved together or not at all.
    super@InventoryDao_Impl.upsertQuriousArmorWithChildren(armor, skills, slots)
  }

  /**
   * Deletes only the armor row. Its child rows are removed by the cascade.
   */
  public override suspend fun deleteQuriousArmor(id: UUID): Unit {
    val _sql: String = "DELETE FROM qurious_armor WHERE id = ?"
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
     * Empty because Converters is constructed directly above and is not supplied by the database
     * builder.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
