/*
 * Implements FavoriteDao against Room's connection API: each query is written as SQL text and runs
 * by stepping prepared statements by hand. Eleven insert adapters, built once in init, each bind
 * the single key of one favorite kind. Add calls hand the entity to its adapter inside a write
 * transaction, and remove calls prepare a DELETE and bind the key. Observe calls build a Flow that
 * reruns its SELECT whenever its one table is written. The shared Converters instance turns UUID
 * keys into text on the way in and back into UUIDs on the way out, so both directions depend on
 * the same text form.
 */
package com.mivono.redgaugerise.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.mivono.redgaugerise.data.local.Converters
import com.mivono.redgaugerise.data.local.entity.FavoriteArmorEntity
import com.mivono.redgaugerise.data.local.entity.FavoriteArmorSetEntity
import com.mivono.redgaugerise.data.local.entity.FavoriteAugmentedWeaponEntity
import com.mivono.redgaugerise.data.local.entity.FavoriteCharmEntity
import com.mivono.redgaugerise.data.local.entity.FavoriteDecorationEntity
import com.mivono.redgaugerise.data.local.entity.FavoriteMaterialEntity
import com.mivono.redgaugerise.data.local.entity.FavoriteQuriousArmorEntity
import com.mivono.redgaugerise.data.local.entity.FavoriteRampageDecorationEntity
import com.mivono.redgaugerise.data.local.entity.FavoriteRampageSkillEntity
import com.mivono.redgaugerise.data.local.entity.FavoriteSkillEntity
import com.mivono.redgaugerise.data.local.entity.FavoriteWeaponEntity
import java.util.UUID
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Hand-kept Room implementation of FavoriteDao; one table per favorite kind, as in
 * AppDatabase_Impl's version 8 schema.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class FavoriteDao_Impl(
  __db: RoomDatabase,
) : FavoriteDao {
  /**
   * The database that every call runs against; it supplies the connections for both the write
   * transactions and the observed Flows.
   */
  private val __db: RoomDatabase

  /**
   * One instance shared by the two UUID insert adapters, the two UUID removes and the two UUID
   * observers, so all of them use one text form.
   */
  private val __converters: Converters = Converters()

  /**
   * Each adapter field is set once in init and reused for every add of its kind; the adapter holds
   * the INSERT text and the way an entity is bound to it.
   */
  private val __insertAdapterOfFavoriteMaterialEntity: EntityInsertAdapter<FavoriteMaterialEntity>

  private val __insertAdapterOfFavoriteSkillEntity: EntityInsertAdapter<FavoriteSkillEntity>

  private val __insertAdapterOfFavoriteWeaponEntity: EntityInsertAdapter<FavoriteWeaponEntity>

  private val __insertAdapterOfFavoriteArmorSetEntity: EntityInsertAdapter<FavoriteArmorSetEntity>

  private val __insertAdapterOfFavoriteArmorEntity: EntityInsertAdapter<FavoriteArmorEntity>

  private val __insertAdapterOfFavoriteDecorationEntity: EntityInsertAdapter<FavoriteDecorationEntity>

  private val __insertAdapterOfFavoriteRampageDecorationEntity: EntityInsertAdapter<FavoriteRampageDecorationEntity>

  private val __insertAdapterOfFavoriteRampageSkillEntity: EntityInsertAdapter<FavoriteRampageSkillEntity>

  private val __insertAdapterOfFavoriteCharmEntity: EntityInsertAdapter<FavoriteCharmEntity>

  private val __insertAdapterOfFavoriteAugmentedWeaponEntity: EntityInsertAdapter<FavoriteAugmentedWeaponEntity>

  private val __insertAdapterOfFavoriteQuriousArmorEntity: EntityInsertAdapter<FavoriteQuriousArmorEntity>
  /**
   * Every val above is assigned here, before any method can run.
   */
  init {
    this.__db = __db
    // Each adapter is an anonymous EntityInsertAdapter. Its insert prepares the createQuery text
    // on the given connection, calls bind for the entity and steps the statement.
    this.__insertAdapterOfFavoriteMaterialEntity = object : EntityInsertAdapter<FavoriteMaterialEntity>() {
      // OR IGNORE turns a second add of the same key into a no-op at the SQL level, which is how
      // the DAO's rule on duplicates is kept. The backquotes only quote identifiers.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `favorite_material` (`material_name`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: FavoriteMaterialEntity) {
        // Bind indices start at 1, so index 1 is the single ? in the VALUES list.
        statement.bindText(1, entity.materialName)
      }
    }
    this.__insertAdapterOfFavoriteSkillEntity = object : EntityInsertAdapter<FavoriteSkillEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `favorite_skill` (`skill_name`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: FavoriteSkillEntity) {
        statement.bindText(1, entity.skillName)
      }
    }
    this.__insertAdapterOfFavoriteWeaponEntity = object : EntityInsertAdapter<FavoriteWeaponEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `favorite_weapon` (`weapon_name`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: FavoriteWeaponEntity) {
        statement.bindText(1, entity.weaponName)
      }
    }
    // Armor sets go into favorite_armor_set, a different table from single armors, so the two
    // kinds never share rows.
    this.__insertAdapterOfFavoriteArmorSetEntity = object : EntityInsertAdapter<FavoriteArmorSetEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `favorite_armor_set` (`set_name`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: FavoriteArmorSetEntity) {
        statement.bindText(1, entity.setName)
      }
    }
    // Single armors get their own table; this adapter writes nothing for the set an armor belongs
    // to.
    this.__insertAdapterOfFavoriteArmorEntity = object : EntityInsertAdapter<FavoriteArmorEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `favorite_armor` (`armor_name`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: FavoriteArmorEntity) {
        statement.bindText(1, entity.armorName)
      }
    }
    this.__insertAdapterOfFavoriteDecorationEntity = object : EntityInsertAdapter<FavoriteDecorationEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `favorite_decoration` (`decoration_name`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: FavoriteDecorationEntity) {
        statement.bindText(1, entity.decorationName)
      }
    }
    this.__insertAdapterOfFavoriteRampageDecorationEntity = object : EntityInsertAdapter<FavoriteRampageDecorationEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `favorite_rampage_decoration` (`rampage_decoration_name`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: FavoriteRampageDecorationEntity) {
        statement.bindText(1, entity.rampageDecorationName)
      }
    }
    this.__insertAdapterOfFavoriteRampageSkillEntity = object : EntityInsertAdapter<FavoriteRampageSkillEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `favorite_rampage_skill` (`rampage_skill_name`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: FavoriteRampageSkillEntity) {
        statement.bindText(1, entity.rampageSkillName)
      }
    }
    this.__insertAdapterOfFavoriteCharmEntity = object : EntityInsertAdapter<FavoriteCharmEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `favorite_charm` (`charm_name`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: FavoriteCharmEntity) {
        statement.bindText(1, entity.charmName)
      }
    }
    this.__insertAdapterOfFavoriteAugmentedWeaponEntity = object : EntityInsertAdapter<FavoriteAugmentedWeaponEntity>() {
      // In SQLite, OR IGNORE does not cover foreign-key failures, so an id with no stored
      // augmented weapon still makes the add fail with an error.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `favorite_augmented_weapon` (`augmented_weapon_id`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: FavoriteAugmentedWeaponEntity) {
        // A null from the converter is bound as SQL NULL instead of text. Otherwise the UUID is
        // bound as the converter's text, the same form that removeAugmentedWeapon binds and
        // observeAugmentedWeapons parses.
        val _tmpAugmentedWeaponId: String? = __converters.uuidToString(entity.augmentedWeaponId)
        if (_tmpAugmentedWeaponId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpAugmentedWeaponId)
        }
      }
    }
    this.__insertAdapterOfFavoriteQuriousArmorEntity = object : EntityInsertAdapter<FavoriteQuriousArmorEntity>() {
      // Same shape as the augmented weapon adapter: duplicates are skipped, but an id missing from
      // the qurious armor table still fails on the foreign key.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `favorite_qurious_armor` (`qurious_armor_id`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: FavoriteQuriousArmorEntity) {
        // Same conversion as the augmented weapon adapter; a null result binds NULL.
        val _tmpQuriousArmorId: String? = __converters.uuidToString(entity.quriousArmorId)
        if (_tmpQuriousArmorId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpQuriousArmorId)
        }
      }
    }
  }

  /**
   * Emits the current list once when collected and again each time Room marks favorite_material as
   * changed. The array of table names is what ties invalidation to this query.
   */
  public override fun observeMaterials(): Flow<List<String>> {
    val _sql: String = "SELECT material_name FROM favorite_material"
    // The false argument runs the read without an explicit transaction; it is a single SELECT.
    return createFlow(__db, false, arrayOf("favorite_material")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try/finally closes the statement even when step or getText throws, so no run leaves a
      // statement open.
      try {
        val _result: MutableList<String> = mutableListOf()
        // step returns true while a row is ready, so the loop reads every row; an empty table
        // gives an empty list, not null.
        while (_stmt.step()) {
          val _item_1: String
          // Column index 0 is the only selected column; reads count from 0 while binds count from
          // 1.
          _item_1 = _stmt.getText(0)
          _result.add(_item_1)
        }
        // A new list is built on every run, so each emission is a separate list object.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The false and true arguments ask for a writable connection and a transaction around the
   * insert, so the write is committed when the suspend call returns.
   */
  public override suspend fun addMaterial(entity: FavoriteMaterialEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfFavoriteMaterialEntity.insert(_connection, entity)
  }

  /**
   * Deletes by the bare name with one prepared DELETE; step runs it once and its result is
   * dropped, so removing an absent name completes normally.
   */
  public override suspend fun removeMaterial(name: String): Unit {
    val _sql: String = "DELETE FROM favorite_material WHERE material_name = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The name goes in as a bound parameter and is never spliced into the SQL text.
        _stmt.bindText(1, name)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeSkills(): Flow<List<String>> {
    val _sql: String = "SELECT skill_name FROM favorite_skill"
    // Watches favorite_skill only, so writes to the other favorite tables do not rerun this query.
    return createFlow(__db, false, arrayOf("favorite_skill")) { _connection ->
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
   * Same write path as addMaterial, against favorite_skill. Each add is its own transaction, so
   * adding several skills commits them one at a time.
   */
  public override suspend fun addSkill(entity: FavoriteSkillEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfFavoriteSkillEntity.insert(_connection, entity)
  }

  public override suspend fun removeSkill(name: String): Unit {
    val _sql: String = "DELETE FROM favorite_skill WHERE skill_name = ?"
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
   * Only favorite_weapon is watched; augmented weapons live in favorite_augmented_weapon and are
   * emitted by observeAugmentedWeapons instead.
   */
  public override fun observeWeapons(): Flow<List<String>> {
    val _sql: String = "SELECT weapon_name FROM favorite_weapon"
    return createFlow(__db, false, arrayOf("favorite_weapon")) { _connection ->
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

  public override suspend fun addWeapon(entity: FavoriteWeaponEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfFavoriteWeaponEntity.insert(_connection, entity)
  }

  /**
   * Removes only from favorite_weapon by name; an augmented weapon favorite is untouched because
   * it is keyed by UUID in its own table.
   */
  public override suspend fun removeWeapon(name: String): Unit {
    val _sql: String = "DELETE FROM favorite_weapon WHERE weapon_name = ?"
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

  public override fun observeArmorSets(): Flow<List<String>> {
    val _sql: String = "SELECT set_name FROM favorite_armor_set"
    return createFlow(__db, false, arrayOf("favorite_armor_set")) { _connection ->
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

  public override suspend fun addArmorSet(entity: FavoriteArmorSetEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfFavoriteArmorSetEntity.insert(_connection, entity)
  }

  public override suspend fun removeArmorSet(name: String): Unit {
    val _sql: String = "DELETE FROM favorite_armor_set WHERE set_name = ?"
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
   * Watches favorite_armor only; changes in favorite_qurious_armor reach observers through
   * observeQuriousArmors.
   */
  public override fun observeArmors(): Flow<List<String>> {
    val _sql: String = "SELECT armor_name FROM favorite_armor"
    return createFlow(__db, false, arrayOf("favorite_armor")) { _connection ->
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

  public override suspend fun addArmor(entity: FavoriteArmorEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfFavoriteArmorEntity.insert(_connection, entity)
  }

  public override suspend fun removeArmor(name: String): Unit {
    val _sql: String = "DELETE FROM favorite_armor WHERE armor_name = ?"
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
   * Decorations and rampage decorations are watched separately, so a write to one does not rerun
   * the other's query.
   */
  public override fun observeDecorations(): Flow<List<String>> {
    val _sql: String = "SELECT decoration_name FROM favorite_decoration"
    return createFlow(__db, false, arrayOf("favorite_decoration")) { _connection ->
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

  public override suspend fun addDecoration(entity: FavoriteDecorationEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfFavoriteDecorationEntity.insert(_connection, entity)
  }

  public override suspend fun removeDecoration(name: String): Unit {
    val _sql: String = "DELETE FROM favorite_decoration WHERE decoration_name = ?"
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

  public override fun observeRampageDecorations(): Flow<List<String>> {
    val _sql: String = "SELECT rampage_decoration_name FROM favorite_rampage_decoration"
    return createFlow(__db, false, arrayOf("favorite_rampage_decoration")) { _connection ->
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
   * Writes into favorite_rampage_decoration through its own adapter, binding rampageDecorationName
   * as given.
   */
  public override suspend fun addRampageDecoration(entity: FavoriteRampageDecorationEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfFavoriteRampageDecorationEntity.insert(_connection, entity)
  }

  public override suspend fun removeRampageDecoration(name: String): Unit {
    val _sql: String = "DELETE FROM favorite_rampage_decoration WHERE rampage_decoration_name = ?"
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

  public override fun observeRampageSkills(): Flow<List<String>> {
    val _sql: String = "SELECT rampage_skill_name FROM favorite_rampage_skill"
    return createFlow(__db, false, arrayOf("favorite_rampage_skill")) { _connection ->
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

  public override suspend fun addRampageSkill(entity: FavoriteRampageSkillEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfFavoriteRampageSkillEntity.insert(_connection, entity)
  }

  /**
   * The same single-statement DELETE as the other name kinds; nothing is returned about how many
   * rows were removed.
   */
  public override suspend fun removeRampageSkill(name: String): Unit {
    val _sql: String = "DELETE FROM favorite_rampage_skill WHERE rampage_skill_name = ?"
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
   * Emits charm names as plain text with no converter involved, unlike the two id kinds that
   * follow.
   */
  public override fun observeCharms(): Flow<List<String>> {
    val _sql: String = "SELECT charm_name FROM favorite_charm"
    return createFlow(__db, false, arrayOf("favorite_charm")) { _connection ->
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
   * Charms are stored by charm_name text only, with no UUID conversion.
   */
  public override suspend fun addCharm(entity: FavoriteCharmEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfFavoriteCharmEntity.insert(_connection, entity)
  }

  public override suspend fun removeCharm(name: String): Unit {
    val _sql: String = "DELETE FROM favorite_charm WHERE charm_name = ?"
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
   * Reads the stored text and turns it back into a UUID through the converter; every row must
   * convert, or the Flow fails.
   */
  public override fun observeAugmentedWeapons(): Flow<List<UUID>> {
    val _sql: String = "SELECT augmented_weapon_id FROM favorite_augmented_weapon"
    return createFlow(__db, false, arrayOf("favorite_augmented_weapon")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<UUID> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: UUID
          // An SQL NULL is passed to the converter as null rather than being read as text.
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          // If the converter yields null, error throws IllegalStateException with this message,
          // which ends the Flow's collection instead of emitting a partial list.
          val _tmp_1: UUID? = __converters.stringToUuid(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _item_1 = _tmp_1
          }
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs in a write transaction like the others. When the foreign key rejects the id, the
   * exception propagates out of this suspend call and nothing is inserted.
   */
  public override suspend fun addAugmentedWeapon(entity: FavoriteAugmentedWeaponEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfFavoriteAugmentedWeaponEntity.insert(_connection, entity)
  }

  /**
   * The id is converted with the same uuidToString used when adding, so the WHERE compares text
   * forms; a UUID that was never added matches nothing.
   */
  public override suspend fun removeAugmentedWeapon(id: UUID): Unit {
    val _sql: String = "DELETE FROM favorite_augmented_weapon WHERE augmented_weapon_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A null converter result binds NULL, and a comparison with NULL is never true in SQL, so
        // that call deletes nothing.
        val _tmp: String? = __converters.uuidToString(id)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        // step executes the DELETE once; its Boolean result is not used.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads rows the same way as observeAugmentedWeapons, but watches favorite_qurious_armor.
   */
  public override fun observeQuriousArmors(): Flow<List<UUID>> {
    val _sql: String = "SELECT qurious_armor_id FROM favorite_qurious_armor"
    return createFlow(__db, false, arrayOf("favorite_qurious_armor")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<UUID> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: UUID
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          val _tmp_1: UUID? = __converters.stringToUuid(_tmp)
          if (_tmp_1 == null) {
            // Same failure rule as observeAugmentedWeapons: one row that converts to null fails
            // the whole emission.
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _item_1 = _tmp_1
          }
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same as addAugmentedWeapon, but for favorite_qurious_armor; a missing qurious armor id makes
   * the call throw instead of being ignored.
   */
  public override suspend fun addQuriousArmor(entity: FavoriteQuriousArmorEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfFavoriteQuriousArmorEntity.insert(_connection, entity)
  }

  /**
   * Converts and binds the id the same way as removeAugmentedWeapon, so only a UUID stored through
   * addQuriousArmor is matched.
   */
  public override suspend fun removeQuriousArmor(id: UUID): Unit {
    val _sql: String = "DELETE FROM favorite_qurious_armor WHERE qurious_armor_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = __converters.uuidToString(id)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        // A single step runs the DELETE; an id that is not present leaves the table unchanged and
        // raises no error.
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
