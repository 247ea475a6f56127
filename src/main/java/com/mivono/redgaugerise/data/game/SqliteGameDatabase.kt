/*
 * Serves game data (skills, weapons, armor, decorations, monsters, materials and where materials
 * come from) out of an in-memory snapshot built once from a SQLite file shipped as an app asset.
 * The companion first makes sure a byte-identical copy of the asset exists at the app's database
 * path. loadCache then reads the tables in a fixed order, so later rows can be linked to objects
 * that are already built: skills before armor and decorations, materials before recipes, quests
 * before quest appearances and drops. Every query method only reads the resulting Cache and
 * resolves display text through LocalizationStore. materialSources is the one method that does
 * real work per call, merging quest, monster and other sources for a single item.
 */
package com.mivono.redgaugerise.data.game

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import com.mivono.redgaugerise.model.*
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * [GameDatabase] backed by the read-only `rise.sqlite` game database
 * bundled in the Android assets.
 *
 * [openSqliteGameDatabase] is the entry point: copy the asset to internal storage if
 * needed, open it, load and hydrate the whole dataset into memory once,
 * and return the populated database object. All queries afterwards are
 * answered from the in-memory [Cache].
 *
 * All loading runs on `Dispatchers.IO`.
 */
class SqliteGameDatabase internal constructor(
    private val cache: Cache,
    private val localization: LocalizationStore,
) : GameDatabase {

    /**
     * Holds every lookup table the query methods read. Most maps are keyed by the raw database
     * name, never the localized one. List values keep the order loadCache gave them. Composite
     * keys are plain strings: questAppearancesByMonsterAndRank uses "monster|rank", and the
     * augment maps use the formats from augmentRuleKey and augmentElementRuleKey. Any reader must
     * build its keys exactly the same way or it gets misses.
     */
    class Cache(
        val skills: List<Skill>,
        val skillsByName: Map<String, Skill>,
        val recommendedSkillsByWeaponType: Map<WeaponType, List<WeaponRecommendedSkill>>,
        val skillPresetsByWeaponType: Map<WeaponType, List<SkillPreset>>,
        val rampageSkills: List<RampageSkill>,
        val rampageSkillsByName: Map<String, RampageSkill>,
        val weaponsByType: Map<WeaponType, List<Weapon>>,
        val weaponsByName: Map<String, Weapon>,
        val armorSets: List<ArmorSet>,
        val armorSetsByName: Map<String, ArmorSet>,
        val armorsByPart: Map<ArmorPart, List<Armor>>,
        val armorsByName: Map<String, Armor>,
        val armorsBySkill: Map<String, List<Armor>>,
        val decorations: List<Decoration>,
        val decorationsByName: Map<String, Decoration>,
        val decorationLevelForSkill: Map<String, Int>,
        val decorationsBySkill: Map<String, List<Decoration>>,
        val rampageDecorations: List<RampageDecoration>,
        val rampageDecorationsByName: Map<String, RampageDecoration>,
        val rampageDecorationsBySkill: Map<String, List<RampageDecoration>>,
        val charms: List<Charm>,
        val charmsByName: Map<String, Charm>,
        val charmsBySkill: Map<String, List<Charm>>,
        val armorSetsBySetBonusSkill: Map<String, List<ArmorSet>>,
        val armorSetsBySetBonus: Map<String, List<ArmorSet>>,
        val setBonusesByName: Map<String, SetBonus>,
        val setBonusesBySkill: Map<String, List<SetBonus>>,
        val monsters: List<Monster>,
        val monstersByName: Map<String, Monster>,
        val monsterHitzones: Map<String, List<MonsterHitzone>>,
        val monsterWeaknesses: Map<String, List<MonsterWeakness>>,
        val motionValuesByType: Map<WeaponType, List<MotionValue>>,
        val weaponStatesByType: Map<WeaponType, List<WeaponState>>,
        val itemEffectsByName: Map<String, List<EFAEffect>>,
        val maxSharpnessTotal: Int,
        val physicalHitzoneThreshold: Int,
        val elementHitzoneThreshold: Int,
        val augmentRulesByKey: Map<String, AugmentRule>,
        val augmentElementDeltasByKey: Map<String, Int>,
        val augmentBudgetByRarity: Map<Int, Int>,
        val customUpgradeRulesByMod: Map<CustomUpgradeMod, CustomUpgradeRule>,
        val materialsByName: Map<String, Material>,
        val armorCraftsByName: Map<String, ArmorCraft>,
        val weaponCraftsByName: Map<String, List<WeaponCraft>>,
        val decorationCraftMaterialsByName: Map<String, List<MaterialQuantity>>,
        val rampageDecorationCraftMaterialsByName: Map<String, List<MaterialQuantity>>,
        val monsterDropsByItem: Map<String, List<MonsterDrop>>,
        val anomalySourcesByItem: Map<String, List<AnomalySource>>,
        val questAppearancesByMonsterAndRank: Map<String, List<QuestAppearance>>,
        val questDropsByItem: Map<String, List<QuestDrop>>,
        val gatheringSourcesByItem: Map<String, List<GatheringSource>>,
        val meowcenariesSourcesByItem: Map<String, List<GatheringSource>>,
        val combinationsByOutput: Map<String, List<CombinationSource>>,
        val argosyQuantityByItem: Map<String, Int>,
    )

    /**
     * The list follows the skill table's rowid order, and each Skill's sortOrder equals its index
     * in this list, starting at 0.
     */
    override fun allSkills(): List<Skill> = cache.skills

    override fun allSkillsByName(): Map<String, Skill> = cache.skillsByName

    /**
     * Lookup is by raw skill name. A localized name finds nothing and returns null.
     */
    override fun skill(name: String): Skill? = cache.skillsByName[name]

    /**
     * A weapon type with no rows gives an empty list rather than null. Lists were already sorted
     * by sortOrder in hydrateRecommendedSkills.
     */
    override fun recommendedSkills(weaponType: WeaponType): List<WeaponRecommendedSkill> =
        cache.recommendedSkillsByWeaponType[weaponType].orEmpty()

    /**
     * Presets come back in query order (weapon type string, then sort_order). Presets whose skills
     * were all unknown never made it into the map.
     */
    override fun skillPresets(weaponType: WeaponType): List<SkillPreset> =
        cache.skillPresetsByWeaponType[weaponType].orEmpty()

    override fun rampageSkills(): List<RampageSkill> = cache.rampageSkills

    override fun rampageSkill(name: String): RampageSkill? = cache.rampageSkillsByName[name]

    /**
     * Lists keep the weapon query order: type, then sort_order. Rows whose type string failed to
     * parse were dropped, so they are missing here and from weapon() too.
     */
    override fun weapons(type: WeaponType): List<Weapon> = cache.weaponsByType[type].orEmpty()

    override fun weapon(name: String): Weapon? = cache.weaponsByName[name]

    /**
     * The key is "bonusRaw|level". An unknown bonus and level pair gives null.
     */
    override fun augmentRule(bonus: AugmentBonus, level: Int): AugmentRule? =
        cache.augmentRulesByKey[augmentRuleKey(bonus, level)]

    /**
     * Resolution has three steps. It tries the requested weapon class first, then the Standard row
     * for the same bonus and level, and only then returns 0. Example: if just the Standard row
     * exists, with delta 5, any other class also gets 5; if neither row exists the result is 0.
     */
    override fun augmentElementDelta(
        bonus: AugmentBonus,
        level: Int,
        weaponClass: AugmentWeaponClass,
    ): Int = cache.augmentElementDeltasByKey[augmentElementRuleKey(bonus, level, weaponClass)]
        ?: cache.augmentElementDeltasByKey[
            augmentElementRuleKey(bonus, level, AugmentWeaponClass.Standard)
        ]
        ?: 0

    /**
     * A rarity with no entry returns 0. Callers therefore see a missing rarity and a zero budget
     * as the same value.
     */
    override fun augmentBudget(rarity: Int): Int = cache.augmentBudgetByRarity[rarity] ?: 0

    override fun customUpgradeRule(mod: CustomUpgradeMod): CustomUpgradeRule? =
        cache.customUpgradeRulesByMod[mod]

    override fun armorSets(): List<ArmorSet> = cache.armorSets

    override fun armorSet(name: String): ArmorSet? = cache.armorSetsByName[name]

    /**
     * Each part's list keeps the armor query order within that part, which is rarity, then name.
     */
    override fun armors(part: ArmorPart): List<Armor> = cache.armorsByPart[part].orEmpty()

    /**
     * The lookup goes through the armor set, so pieces come sorted by ArmorPart declaration order.
     * An armor whose set_name has no armor_set row is not reachable here, even though armors(part)
     * and armor(name) still return it.
     */
    override fun armors(setName: String): List<Armor> = cache.armorSetsByName[setName]?.armors.orEmpty()

    override fun armor(name: String): Armor? = cache.armorsByName[name]

    /**
     * An unknown skill name gives an empty list. The list order is fixed at load time: set
     * sortOrder first, then part.
     */
    override fun armorsWithSkill(skillName: String): List<Armor> = cache.armorsBySkill[skillName].orEmpty()

    override fun allDecorations(): List<Decoration> = cache.decorations

    override fun decoration(name: String): Decoration? = cache.decorationsByName[name]

    /**
     * Returns null when no decoration grants exactly this skill at level 1 and nothing else.
     */
    override fun decorationLevelForSkill(skillName: String): Int? = cache.decorationLevelForSkill[skillName]

    /**
     * Decorations come in the load order: slot level, then name.
     */
    override fun decorationsWithSkill(skillName: String): List<Decoration> =
        cache.decorationsBySkill[skillName].orEmpty()

    override fun rampageDecorations(): List<RampageDecoration> = cache.rampageDecorations

    override fun rampageDecoration(name: String): RampageDecoration? = cache.rampageDecorationsByName[name]

    override fun rampageDecorationsWithSkill(skillName: String): List<RampageDecoration> =
        cache.rampageDecorationsBySkill[skillName].orEmpty()

    override fun allCharms(): List<Charm> = cache.charms

    override fun charm(name: String): Charm? = cache.charmsByName[name]

    override fun charmsWithSkill(skillName: String): List<Charm> = cache.charmsBySkill[skillName].orEmpty()

    override fun setBonus(name: String): SetBonus? = cache.setBonusesByName[name]

    override fun setBonusesWithSkill(skillName: String): List<SetBonus> =
        cache.setBonusesBySkill[skillName].orEmpty()

    /**
     * Both set-bonus indexes are built from each ArmorSet's own setBonus during load. A set
     * without a bonus appears in neither.
     */
    override fun armorSetsWithSetBonus(bonusName: String): List<ArmorSet> =
        cache.armorSetsBySetBonus[bonusName].orEmpty()

    override fun armorSetsWithSetBonusSkill(skillName: String): List<ArmorSet> =
        cache.armorSetsBySetBonusSkill[skillName].orEmpty()

    override fun allMonsters(): List<Monster> = cache.monsters

    override fun monster(name: String): Monster? = cache.monstersByName[name]

    override fun monsterHitzones(monsterName: String): List<MonsterHitzone> =
        cache.monsterHitzones[monsterName].orEmpty()

    override fun monsterWeaknesses(monsterName: String): List<MonsterWeakness> =
        cache.monsterWeaknesses[monsterName].orEmpty()

    /**
     * No cache lookup happens here. Any string is passed straight to the localization store.
     */
    override fun monsterPartName(partName: String): String = localization.monsterHitzoneName(partName)

    override fun motionValues(weaponType: WeaponType): List<MotionValue> =
        cache.motionValuesByType[weaponType].orEmpty()

    override fun weaponStates(weaponType: WeaponType): List<WeaponState> =
        cache.weaponStatesByType[weaponType].orEmpty()

    /**
     * Builds a new list on each call from HashMap values, so the order is not the item table order
     * and is not sorted.
     */
    override fun allMaterials(): List<Material> = cache.materialsByName.values.toList()

    /**
     * Each source kind is tested on its own and the results are collected into a set, so a kind is
     * present at most once. Example: an item whose only source is anomaly investigation yields
     * {Anomaly, Monster}. An item missing from the item table can never get Shop or Exchange,
     * because those two checks read the Material row.
     */
    override fun materialSourceKinds(itemName: String): Set<MaterialSourceKind> = buildSet {
        // Any monster drop counts here, including drops that materialSources later folds into
        // quest entries.
        if (cache.monsterDropsByItem[itemName].orEmpty().isNotEmpty()) {
            add(MaterialSourceKind.Monster)
        }
        if (cache.questDropsByItem[itemName].orEmpty().isNotEmpty()) {
            add(MaterialSourceKind.Quest)
        }
        if (cache.combinationsByOutput[itemName].orEmpty().isNotEmpty()) {
            add(MaterialSourceKind.Combination)
        }
        if (cache.gatheringSourcesByItem[itemName].orEmpty().isNotEmpty()) {
            add(MaterialSourceKind.Gathering)
        }
        // shopPrice is non-null only when the item's shop_price column was not NULL at load.
        if (cache.materialsByName[itemName]?.shopPrice != null) {
            add(MaterialSourceKind.Shop)
        }
        if (cache.anomalySourcesByItem[itemName].orEmpty().isNotEmpty()) {
            add(MaterialSourceKind.Anomaly)
            // Anomaly sources also count as monster sources.
            add(MaterialSourceKind.Monster)
        }
        if (cache.meowcenariesSourcesByItem[itemName].orEmpty().isNotEmpty()) {
            add(MaterialSourceKind.Meowcenaries)
        }
        // Only the key's presence is tested, not the quantity, so a stored quantity of 0 still
        // marks the item as Argosy.
        if (cache.argosyQuantityByItem[itemName] != null) {
            add(MaterialSourceKind.Argosy)
        }
        // pointPrice, like shopPrice, is null exactly when the column was NULL.
        if (cache.materialsByName[itemName]?.pointPrice != null) {
            add(MaterialSourceKind.Exchange)
        }
    }

    override fun material(name: String): Material? = cache.materialsByName[name]

    override fun armorCraft(armorName: String): ArmorCraft? = cache.armorCraftsByName[armorName]

    override fun weaponCrafts(weaponName: String): List<WeaponCraft> =
        cache.weaponCraftsByName[weaponName].orEmpty()

    override fun decorationCraftMaterials(decorationName: String): List<MaterialQuantity> =
        cache.decorationCraftMaterialsByName[decorationName].orEmpty()

    override fun rampageDecorationCraftMaterials(rampageDecorationName: String): List<MaterialQuantity> =
        cache.rampageDecorationCraftMaterialsByName[rampageDecorationName].orEmpty()

    /**
     * Builds the full breakdown for one item. Quest rewards, and monster drops that can be tied to
     * a quest the monster appears in, are merged into hunting entries: first the best chance per
     * quest number, then the best per localized quest name and rank. Monster drops with no
     * matching quest become per-monster entries. The remaining source lists are passed through
     * from the cache unchanged.
     */
    override fun materialSources(itemName: String): MaterialSources {
        // An item missing from the item table still gets a Material, with rarity 0, no prices and
        // its localized name and description. The result therefore always has a material, even for
        // unknown names.
        val resolvedMaterial = cache.materialsByName[itemName]
            ?: Material(
                name = itemName,
                localizedName = localization.itemName(itemName),
                rarity = 0,
                shopPrice = null,
                pointPrice = null,
                localizedDescription = localization.itemDescription(itemName),
            )

        // Keeps the highest chance per quest number.
        val bestQuestSource = HashMap<Int, HuntingSource>()
        // Replaces the stored source only when the new chance is strictly higher, so on a tie the
        // first source seen stays. Example: a QuestReward at 10 for quest 101 followed by a
        // monster drop at 10 keeps the QuestReward; a monster drop at 15 would replace it.
        fun consider(source: HuntingSource) {
            val existing = bestQuestSource[source.quest.questNo]
            if (existing != null && existing.chance >= source.chance) return
            bestQuestSource[source.quest.questNo] = source
        }

        // Quest rewards are considered before monster drops. Because ties keep the first entry, a
        // quest reward beats a monster drop with the same chance for the same quest.
        for (drop in cache.questDropsByItem[itemName].orEmpty()) {
            consider(HuntingSource(drop.quest, HuntingKind.QuestReward, drop.chance))
        }
        val monsterSourcesByName = HashMap<String, MonsterSource>()
        // For each monster drop, finds the quests where that monster appears at the drop's rank.
        // The appearance map is keyed by each quest's drop rank, not its quest rank.
        for (drop in cache.monsterDropsByItem[itemName].orEmpty()) {
            // This key must match the "monster|rankRaw" format used when
            // questAppearancesByMonsterAndRank is filled during load.
            val appearances = cache.questAppearancesByMonsterAndRank[
                "${drop.monsterName}|${drop.rank.rawValue}"
            ].orEmpty()
            // Set only when at least one appearance passes the target filter. Example: a
            // TargetReward drop whose monster appears only as a non-target leaves this false, so
            // the drop goes to the per-monster list instead.
            var surveyedInQuest = false
            for (appearance in appearances) {
                // Target rewards only count for quests where the monster is a target.
                if (drop.kind == HuntingKind.TargetReward && !appearance.isTarget) continue
                consider(HuntingSource(appearance.quest, drop.kind, drop.chance))
                surveyedInQuest = true
            }
            // Drops without any matching quest are listed per monster instead.
            if (surveyedInQuest) continue
            // Fallback entries are keyed by raw monster name and rank, not by kind. Two drops of
            // the same monster and rank with different kinds collapse into the one with the higher
            // chance, and a tie keeps the first.
            val key = "${drop.monsterName}|${drop.rank.rawValue}"
            val existing = monsterSourcesByName[key]
            if (existing != null && existing.chance >= drop.chance) continue
            monsterSourcesByName[key] = MonsterSource(
                localization.monsterName(drop.monsterName),
                drop.rank,
                drop.kind,
                drop.chance,
            )
        }

        // Quests sharing a localized name and rank collapse to the best chance.
        val huntingSourcesByQuestName = HashMap<String, HuntingSource>()
        // Second merge pass. Different quest numbers that share a localized name and rank keep
        // only the higher chance. Example: quests 201 and 305 with the same name and rank and
        // chances 8 and 12 leave only quest 305.
        for (source in bestQuestSource.values) {
            val key = "${source.quest.localizedName}|${source.quest.rank.rawValue}"
            val existing = huntingSourcesByQuestName[key]
            if (existing != null && existing.chance >= source.chance) continue
            huntingSourcesByQuestName[key] = source
        }

        // Hunting entries are sorted by rank sortOrder, quest number, kind's natural ordering,
        // chance descending and finally quest name. Monster entries are sorted by rank, chance
        // descending, then localized monster name. The other lists keep their load order: anomaly
        // by chance descending then raw monster name, gathering by rank then map name.
        return MaterialSources(
            material = resolvedMaterial,
            hunting = huntingSourcesByQuestName.values.sortedWith(
                compareBy<HuntingSource> { it.quest.rank.sortOrder }
                    .thenBy { it.quest.questNo }
                    .thenBy { it.kind }
                    .thenByDescending { it.chance }
                    .thenBy { it.quest.localizedName },
            ),
            monsters = monsterSourcesByName.values.sortedWith(
                compareBy<MonsterSource> { it.rank.sortOrder }
                    .thenByDescending { it.chance }
                    .thenBy { it.monsterLocalizedName },
            ),
            anomalyResearch = cache.anomalySourcesByItem[itemName].orEmpty(),
            gathering = cache.gatheringSourcesByItem[itemName].orEmpty(),
            meowcenaries = cache.meowcenariesSourcesByItem[itemName].orEmpty(),
            combinations = cache.combinationsByOutput[itemName].orEmpty(),
            argosyQuantity = cache.argosyQuantityByItem[itemName],
        )
    }

    /**
     * Builds a new Item on each call and never returns null. Effects are empty when the name has
     * no item_effect row.
     */
    override fun item(name: String): Item =
        Item(
            name = name,
            localizedName = localization.itemName(name),
            effects = cache.itemEffectsByName[name].orEmpty(),
        )

    /**
     * Read from the meta table at load. It is 420 when the key is missing or its value does not
     * parse as an integer.
     */
    override fun maxSharpnessTotal(): Int = cache.maxSharpnessTotal

    /**
     * Defaults to 45 under the same meta rules. The element threshold below defaults to 25.
     */
    override fun physicalHitzoneThreshold(): Int = cache.physicalHitzoneThreshold

    override fun elementHitzoneThreshold(): Int = cache.elementHitzoneThreshold

    override fun displayName(part: ArmorPart): String = localization.armorPart(part)

    override fun displayName(rank: ArmorRank): String = localization.armorRank(rank)

    override fun displayName(gender: Gender): String = localization.gender(gender)

    override fun displayName(type: ResistanceType): String = localization.resistanceType(type)

    override fun displayName(type: WeaponType): String = localization.weaponType(type)

    override fun displayName(element: WeaponElement): String = localization.weaponElement(element)

    override fun displayName(type: SkillType): String = localization.skillType(type)

    override fun displayName(rank: QuestRank): String = localization.questRank(rank)

    override fun displayNameForSpecies(species: String): String = localization.speciesName(species)

    override fun displayName(kind: HuntingKind): String = localization.rewardKind(kind)

    /**
     * A plain localization lookup with no cache involved.
     */
    override fun term(id: String): String = localization.lookup(id)

    companion object {
        // Asset name and internal file name are the same. The internal name is resolved to a full
        // path through getDatabasePath.
        private const val DB_ASSET = "rise.sqlite"
        private const val DB_INTERNAL_NAME = "rise.sqlite"

        // Built once and reused by every decodeEffects call. It parses a JSON array into a list of
        // EFAEffect.
        private val effectListSerializer: KSerializer<List<EFAEffect>> = ListSerializer(EFAEffect.serializer())

        // The asset has no file path of its own, so it is streamed out to
        // the databases directory before SQLite can open it.
        internal fun ensureCopied(context: Context): File {
            // The copy lives in the app's standard databases directory. It is overwritten whenever
            // it is absent or differs from the asset, so a changed asset in a new build replaces
            // an old copy the next time this runs.
            val destination = context.getDatabasePath(DB_INTERNAL_NAME)
            // When the copy matches, both files are still read in full on every call, so this
            // check costs time in proportion to the database size.
            if (destination.exists() && assetMatchesTarget(context, destination)) {
                return destination
            }
            // Creates the databases directory, which may not exist yet, and ignores the result. If
            // creation fails, the FileOutputStream below throws instead.
            destination.parentFile?.mkdirs()
            // FileOutputStream truncates any existing file, and use closes both streams even on
            // error. A copy that fails midway leaves a partial file, which the next call sees as a
            // mismatch and copies again.
            context.assets.open(DB_ASSET).use { input ->
                FileOutputStream(destination).use { output -> input.copyTo(output) }
            }
            return destination
        }

        // Byte-for-byte comparison of the bundled asset with the copied file.
        @Throws(IOException::class)
        private fun assetMatchesTarget(context: Context, target: File): Boolean {
            // Returns false for a missing target, so this function also gives the right answer
            // when called without the caller's own exists check.
            if (!target.exists()) return false
            return context.assets.open(DB_ASSET).use { asset ->
                FileInputStream(target).use { file ->
                    val assetBuffer = ByteArray(8192)
                    val fileBuffer = ByteArray(8192)
                    // Tri-state result: null means keep reading, false means a difference was
                    // found, true means both streams ended together.
                    var matches: Boolean? = null
                    while (matches == null) {
                        // Trace for two identical 20000-byte files: the reads return 8192, 8192
                        // and 3616 bytes, each chunk matches, then both reads return -1 and the
                        // result is true.
                        val read = asset.read(assetBuffer)
                        matches = when {
                            // Differing read counts end the comparison as a mismatch. This also
                            // covers one stream ending (-1) while the other still returns bytes.
                            read != file.read(fileBuffer) -> false
                            // Reached only when both reads returned the same count. A negative
                            // count therefore means both streams hit their end together.
                            read < 0 -> true
                            (0 until read).any { assetBuffer[it] != fileBuffer[it] } -> false
                            else -> null
                        }
                    }
                    // The loop exits only when matches is true or false, so this turns the
                    // nullable into a plain Boolean.
                    matches == true
                }
            }
        }

        // One pass per table, then hydrates the joined in-memory model.
        internal fun loadCache(db: SQLiteDatabase, localization: LocalizationStore): Cache {
            // --- Skills ---
            val skillEffects = HashMap<String, MutableMap<Int, List<EFAEffect>>>()
            // Groups effect lists by skill, then by level. A repeated skill and level pair
            // overwrites the earlier row. decodeEffects throws on malformed JSON, and that aborts
            // the whole load.
            db.rawQuery("SELECT skill_name, level, effects FROM skill_effect", null).use { c ->
                while (c.moveToNext()) {
                    val name = c.getString(0)
                    val level = c.getInt(1)
                    // getOrPut creates a skill's level map the first time a level is seen for that
                    // skill.
                    skillEffects.getOrPut(name) { HashMap() }[level] = decodeEffects(c.getString(2))
                }
            }

            // --- Item effects ---
            val itemEffects = HashMap<String, List<EFAEffect>>()
            // One effect list per item name. If a name appears twice, the last row wins.
            db.rawQuery("SELECT name, effects FROM item_effect", null).use { c ->
                while (c.moveToNext()) itemEffects[c.getString(0)] = decodeEffects(c.getString(1))
            }

            // Rampage skill effects use the same rule: one list per name, last row wins. They are
            // attached to rampage skills further down.
            val rampageSkillEffects = HashMap<String, List<EFAEffect>>()
            db.rawQuery("SELECT rampage_skill_name, effects FROM rampage_skill_effect", null).use { c ->
                while (c.moveToNext()) rampageSkillEffects[c.getString(0)] = decodeEffects(c.getString(1))
            }

            // Holds a skill row until the cursor is closed, so hydration, with its localization
            // calls, runs after the query has finished.
            data class RawSkill(val name: String, val sortOrder: Int, val maxLevel: Int)

            // Every skill built here is typed SkillType.Equipment. efaEffects is the
            // level-to-effects map, and a skill with no effect rows gets an empty map.
            fun hydrateSkill(raw: RawSkill): Skill {
                val levelDescriptions = HashMap<Int, String>()
                /**
                 * Requests descriptions for levels 1 to maxLevel, for example levels 1, 2 and 3
                 * when maxLevel is 3. A maxLevel of 0 or less is an empty range and gives no
                 * descriptions.
                 */
                for (level in 1..raw.maxLevel) {
                    val candidate = localization.skillLevelDescription(raw.name, level)
                    // A lookup that echoes its own key means the description is missing.
                    if (candidate.isNotEmpty() && candidate != "skill_lv$level:${raw.name}") {
                        // Levels with empty or echoed text are left out of the map instead of
                        // being stored as empty strings. Callers should read a missing key as "no
                        // description".
                        levelDescriptions[level] = candidate
                    }
                }
                return Skill(
                    name = raw.name,
                    localizedName = localization.skillName(raw.name),
                    type = SkillType.Equipment,
                    sortOrder = raw.sortOrder,
                    maxLevel = raw.maxLevel,
                    description = localization.skillDescription(raw.name),
                    levelDescriptions = levelDescriptions,
                    efaEffects = skillEffects[raw.name].orEmpty(),
                )
            }

            val rawSkills = ArrayList<RawSkill>()
            // rowid order decides the skill order, and the counter turns each row's position into
            // its 0-based sortOrder.
            db.rawQuery("SELECT name, max_level FROM skill ORDER BY rowid", null).use { c ->
                var index = 0
                while (c.moveToNext()) {
                    rawSkills.add(
                        RawSkill(name = c.getString(0), sortOrder = index, maxLevel = c.getInt(1)),
                    )
                    index += 1
                }
            }
            // Hydration runs only after every skill row has been read.
            val skills = rawSkills.map { hydrateSkill(it) }
            // If two skills share a name, associateBy keeps the last one, but both stay in the
            // skills list.
            val skillsByName = skills.associateBy { it.name }

            // Both helpers resolve skill names against skillsByName, so they must run after the
            // skills are hydrated. Rows naming unknown skills are dropped there.
            val recommendedSkillsByWeaponType = hydrateRecommendedSkills(db, skillsByName)
            val skillPresetsByWeaponType = hydrateSkillPresets(db, skillsByName, localization)

            // --- Rampage Skills ---
            val rampageSkills = ArrayList<RampageSkill>()
            // Columns are read by index: attack 1, affinity 2, element 3, apply_rule 4. Changing
            // the SELECT list order would shift these values.
            db.rawQuery(
                "SELECT name, attack, affinity, element, apply_rule FROM rampage_skill ORDER BY rowid",
                null,
            ).use { c ->
                while (c.moveToNext()) {
                    val name = c.getString(0)
                    rampageSkills.add(
                        RampageSkill(
                            name = name,
                            localizedName = localization.rampageSkillName(name),
                            description = localization.rampageSkillDescription(name),
                            applyRule = RampageApplyRule.fromRaw(c.getString(4)),
                            attack = c.getInt(1),
                            affinity = c.getInt(2),
                            element = c.getInt(3),
                            efaEffects = rampageSkillEffects[name].orEmpty(),
                        ),
                    )
                }
            }
            // Rampage decorations are matched against this map later. Any decoration whose rampage
            // skill is missing from it is skipped.
            val rampageSkillsByName = rampageSkills.associateBy { it.name }

            val setBonusesByName = emptyMap<String, SetBonus>()

            // --- Armor sets ---
            data class ArmorSetRow(
                val name: String,
                val rank: ArmorRank,
                val isCollab: Boolean,
                val sortOrder: Int,
            )
            val armorSetRows = ArrayList<ArmorSetRow>()
            // sort_order decides the order of armorSets. A rank string that fails to parse becomes
            // LowRank instead of dropping the row.
            db.rawQuery(
                "SELECT name, rank, is_collab, sort_order FROM armor_set ORDER BY sort_order",
                null,
            ).use { c ->
                while (c.moveToNext()) {
                    armorSetRows.add(
                        ArmorSetRow(
                            name = c.getString(0),
                            rank = ArmorRank.fromRaw(c.getString(1)) ?: ArmorRank.LowRank,
                            isCollab = c.getInt(2) != 0,
                            sortOrder = c.getInt(3),
                        ),
                    )
                }
            }

            // --- Armor pieces (with their skills and slots) ---
            val armorSkills = HashMap<String, MutableList<SkillLevel>>()
            // Rows naming a skill that is not in the skill table are silently dropped. The query
            // orders only by armor name, so the order of one armor's skills is whatever SQLite
            // returns for rows with the same name.
            db.rawQuery("SELECT armor_name, skill_name, level FROM armor_skill ORDER BY armor_name", null).use { c ->
                while (c.moveToNext()) {
                    val skill = skillsByName[c.getString(1)] ?: continue
                    armorSkills.getOrPut(c.getString(0)) { mutableListOf() }.add(
                        SkillLevel(skill = skill, level = c.getInt(2)),
                    )
                }
            }
            // Each slot row is expanded by count. Example: level 2 with count 3 adds [2, 2, 2]. A
            // count of 0 or below adds nothing, because repeat runs zero times.
            val armorSlots = HashMap<String, MutableList<Int>>()
            db.rawQuery("SELECT armor_name, level, count FROM armor_slot ORDER BY armor_name, level", null).use { c ->
                while (c.moveToNext()) {
                    val levels = armorSlots.getOrPut(c.getString(0)) { mutableListOf() }
                    repeat(c.getInt(2)) { levels.add(c.getInt(1)) }
                }
            }
            // Sorting makes the highest slot come first. Example: rows (level 1, count 1) and
            // (level 3, count 1) produce [1, 3], which becomes [3, 1].
            armorSlots.values.forEach { it.sortDescending() }

            val armorsByPart = HashMap<ArmorPart, MutableList<Armor>>()
            val armorsByName = HashMap<String, Armor>()
            // The query sorts by the raw part string, then rarity, then name. Each part's list
            // therefore ends up ordered by rarity and then name.
            db.rawQuery(
                """
                SELECT name, set_name, set_rank, part, rarity, defense,
                       fire_resistance, water_resistance, ice_resistance,
                       thunder_resistance, dragon_resistance, gender
                FROM armor ORDER BY part, rarity, name
                """.trimIndent(),
                null,
            ).use { c ->
                while (c.moveToNext()) {
                    val name = c.getString(0)
                    val setName = c.getString(1)
                    val partRaw = c.getString(3)
                    // Only the exact lowercase strings arm, leg, chest and waist are recognized.
                    // Anything else, including "Arm", becomes Helm.
                    val part = parseArmorPart(partRaw)
                    // Skills and slots come from the maps built above and are empty when the armor
                    // has no rows. An unparsable gender becomes Both, and an unparsable set rank
                    // becomes LowRank.
                    val armor = Armor(
                        name = name,
                        localizedName = localization.armorName(name),
                        setName = setName,
                        setRank = ArmorRank.fromRaw(c.getString(2)) ?: ArmorRank.LowRank,
                        part = part,
                        rarity = c.getInt(4),
                        gender = Gender.fromRaw(c.getString(11)) ?: Gender.Both,
                        skills = armorSkills[name].orEmpty(),
                        slots = armorSlots[name].orEmpty(),
                        setBonus = null,
                        defense = c.getInt(5),
                        fireResistance = c.getInt(6),
                        waterResistance = c.getInt(7),
                        iceResistance = c.getInt(8),
                        thunderResistance = c.getInt(9),
                        dragonResistance = c.getInt(10),
                    )
                    armorsByPart.getOrPut(part) { mutableListOf() }.add(armor)
                    // If two armors share a name, this map keeps the last one, while armorsByPart
                    // keeps both.
                    armorsByName[name] = armor
                }
            }
            val armorsBySetName = HashMap<String, MutableList<Armor>>()
            val armorsBySkillName = HashMap<String, MutableList<Armor>>()
            // Iterates armorsByPart, so each armor row is grouped exactly once by set and once
            // under each skill it grants.
            for (armor in armorsByPart.values.flatten()) {
                armorsBySetName.getOrPut(armor.setName) { mutableListOf() }.add(armor)
                for (skillLevel in armor.skills) {
                    armorsBySkillName.getOrPut(skillLevel.skill.name) { mutableListOf() }.add(armor)
                }
            }
            // Maps each ArmorPart to its declaration index. It is used to order set pieces and
            // skill lists, independent of the raw string order the SQL used.
            val partOrder = ArmorPart.entries.withIndex().associate { it.value to it.index }
            // Sets follow the armor_set row order. A row with no pieces gets an empty armors list,
            // and pieces whose set_name has no row do not belong to any set.
            val armorSets = armorSetRows.map { row ->
                val hydratedPieces = (armorsBySetName[row.name] ?: emptyList())
                    .sortedBy { partOrder[it.part] }
                ArmorSet(
                    name = row.name,
                    localizedName = localization.armorSetName(row.name),
                    rank = row.rank,
                    isCollab = row.isCollab,
                    sortOrder = row.sortOrder,
                    setBonus = null,
                    armors = hydratedPieces,
                )
            }
            val armorSetsByName = armorSets.associateBy { it.name }
            // Sorts each skill's armors by their set's sortOrder, then by part order. An armor
            // whose set has no row has a null key, and compareBy puts nulls first. Example: a set
            // with sortOrder 0 and a set with sortOrder 3 give the first set's pieces before the
            // second's, with helm-to-leg order inside each set.
            armorsBySkillName.values.forEach { list ->
                list.sortWith(
                    compareBy<Armor> { armorSetsByName[it.setName]?.sortOrder }
                        .thenBy { partOrder[it.part] },
                )
            }

            // --- Weapons (with their slots) ---
            val weaponDecorationSlots = HashMap<String, MutableList<Int>>()
            // Weapon decoration slots follow the armor rule: each count expands into repeated
            // levels, then the list is sorted descending. Example: level 1 with count 2 and level
            // 2 with count 1 give [2, 1, 1].
            db.rawQuery("SELECT weapon_name, level, count FROM weapon_slot ORDER BY weapon_name, level", null).use { c ->
                while (c.moveToNext()) {
                    val levels = weaponDecorationSlots.getOrPut(c.getString(0)) { mutableListOf() }
                    repeat(c.getInt(2)) { levels.add(c.getInt(1)) }
                }
            }
            weaponDecorationSlots.values.forEach { it.sortDescending() }
            // Rampage slots are built the same way, in a map separate from decoration slots.
            val weaponRampageSlots = HashMap<String, MutableList<Int>>()
            db.rawQuery(
                "SELECT weapon_name, level, count FROM weapon_rampage_slot ORDER BY weapon_name, level",
                null,
            ).use { c ->
                while (c.moveToNext()) {
                    val levels = weaponRampageSlots.getOrPut(c.getString(0)) { mutableListOf() }
                    repeat(c.getInt(2)) { levels.add(c.getInt(1)) }
                }
            }
            weaponRampageSlots.values.forEach { it.sortDescending() }

            // --- Weapon specials ---
            val weaponSpecials = hydrateWeaponSpecials(db)

            val weaponsByType = HashMap<WeaponType, MutableList<Weapon>>()
            val weaponsByName = HashMap<String, Weapon>()
            // Column positions matter here. The sharpness bars start at index 9 and the handicraft
            // bars at 16, seven columns each, and allows_qurious is at 23. Reordering the SELECT
            // breaks these offsets.
            db.rawQuery(
                """
                SELECT name, type, sort_order, rarity, true_attack, affinity, defense_bonus,
                       element, element_value,
                       sharpness_red, sharpness_orange, sharpness_yellow, sharpness_green,
                       sharpness_blue, sharpness_white, sharpness_purple,
                       handicraft_red, handicraft_orange, handicraft_yellow, handicraft_green,
                       handicraft_blue, handicraft_white, handicraft_purple,
                       allows_qurious
                FROM weapon ORDER BY type, sort_order
                """.trimIndent(),
                null,
            ).use { c ->
                while (c.moveToNext()) {
                    val name = c.getString(0)
                    // A row with an unknown type is skipped completely. It is missing from
                    // weaponsByName, so a craft parent that names it resolves to null.
                    val type = WeaponType.fromRaw(c.getString(1)) ?: continue

                    // Only the first column of the group (red) is tested for NULL. When it is
                    // NULL, the whole bar is null, whatever the other six columns contain.
                    fun sharpness(offset: Int): Sharpness? {
                        if (c.isNull(offset)) return null
                        return Sharpness(
                            red = c.getInt(offset),
                            orange = c.getInt(offset + 1),
                            yellow = c.getInt(offset + 2),
                            green = c.getInt(offset + 3),
                            blue = c.getInt(offset + 4),
                            white = c.getInt(offset + 5),
                            purple = c.getInt(offset + 6),
                        )
                    }

                    // displayAttack starts out equal to attack at load. allowsQurious is true for
                    // any nonzero value.
                    val weapon = Weapon(
                        name = name,
                        localizedName = localization.weaponName(name),
                        type = type,
                        sortOrder = c.getInt(2),
                        rarity = c.getInt(3),
                        attack = c.getInt(4),
                        displayAttack = c.getInt(4),
                        affinity = c.getInt(5),
                        defenseBonus = c.getInt(6),
                        element = WeaponElement.fromRaw(c.getString(7)) ?: WeaponElement.None,
                        elementValue = c.getInt(8),
                        sharpness = sharpness(9),
                        handicraft = sharpness(16),
                        slots = weaponDecorationSlots[name].orEmpty(),
                        rampageSlots = weaponRampageSlots[name].orEmpty(),
                        allowsQurious = c.getInt(23) != 0,
                        specials = weaponSpecials[name],
                    )
                    // Each type's list keeps the query's sort_order order. If a name repeats,
                    // weaponsByName keeps the last weapon.
                    weaponsByType.getOrPut(type) { mutableListOf() }.add(weapon)
                    weaponsByName[name] = weapon
                }
            }

            // --- Decorations (with their skill child rows) ---
            val decorationSkills = HashMap<String, MutableList<SkillLevel>>()
            // Uses the same rule as armor skills: rows whose skill name is unknown are dropped.
            db.rawQuery(
                "SELECT decoration_name, skill_name, level FROM decoration_skill ORDER BY decoration_name",
                null,
            ).use { c ->
                while (c.moveToNext()) {
                    val skill = skillsByName[c.getString(1)] ?: continue
                    decorationSkills.getOrPut(c.getString(0)) { mutableListOf() }.add(
                        SkillLevel(skill = skill, level = c.getInt(2)),
                    )
                }
            }
            val decorations = ArrayList<Decoration>()
            // sortOrder is the list size at insert time, so it is the 0-based position in slot
            // level, then name order.
            db.rawQuery(
                "SELECT name, slot_level, rarity FROM decoration ORDER BY slot_level, name",
                null,
            ).use { c ->
                while (c.moveToNext()) {
                    val name = c.getString(0)
                    decorations.add(
                        Decoration(
                            name = name,
                            localizedName = localization.decorationName(name),
                            slotLevel = c.getInt(1),
                            sortOrder = decorations.size,
                            rarity = c.getInt(2),
                            skills = decorationSkills[name].orEmpty(),
                        ),
                    )
                }
            }

            val decorationsByName = decorations.associateBy { it.name }
            // Smallest slot level of a single-skill, level-1 decoration per skill.
            val decorationLevelForSkill = HashMap<String, Int>()
            val decorationsBySkill = HashMap<String, MutableList<Decoration>>()
            for (decoration in decorations) {
                for (skillLevel in decoration.skills) {
                    decorationsBySkill.getOrPut(skillLevel.skill.name) { mutableListOf() }.add(decoration)
                }
                // Only decorations granting exactly one skill at level 1 count. The list is
                // already in ascending slot level, so the first match wins and the strict "<"
                // keeps it. Example: [A lv1] in slot 2 and [A lv1] in slot 1 give 1, while a
                // decoration granting A lv2 is ignored.
                if (decoration.skills.size == 1 && decoration.skills[0].level == 1) {
                    val skillName = decoration.skills[0].skill.name
                    val existingLevel = decorationLevelForSkill[skillName]
                    if (existingLevel == null || decoration.slotLevel < existingLevel) {
                        decorationLevelForSkill[skillName] = decoration.slotLevel
                    }
                }
            }

            // --- Rampage decorations ---
            val rampageDecorations = ArrayList<RampageDecoration>()
            // Rows whose rampage skill is unknown are skipped before they are added. sortOrder
            // comes from the list size, so it stays gap-free even when rows are skipped.
            db.rawQuery(
                "SELECT name, slot_level, rarity, rampage_skill_name FROM rampage_decoration ORDER BY slot_level, name",
                null,
            ).use { c ->
                while (c.moveToNext()) {
                    val name = c.getString(0)
                    val skill = rampageSkillsByName[c.getString(3)] ?: continue
                    rampageDecorations.add(
                        RampageDecoration(
                            name = name,
                            localizedName = localization.rampageDecorationName(name),
                            slotLevel = c.getInt(1),
                            sortOrder = rampageDecorations.size,
                            rarity = c.getInt(2),
                            skill = skill,
                        ),
                    )
                }
            }
            val rampageDecorationsByName = rampageDecorations.associateBy { it.name }
            val rampageDecorationsBySkill = HashMap<String, MutableList<RampageDecoration>>()
            // Each rampage decoration has exactly one skill, so it appears under exactly one key.
            for (decoration in rampageDecorations) {
                rampageDecorationsBySkill.getOrPut(decoration.skill.name) { mutableListOf() }.add(decoration)
            }

            // --- Charms ---
            val charms = emptyList<Charm>()
            val charmsByName = charms.associateBy { it.name }
            // Files each charm under every skill it grants, in the same way as decorationsBySkill.
            val charmsBySkill = HashMap<String, MutableList<Charm>>()
            for (charm in charms) {
                for (skillLevel in charm.skills) {
                    charmsBySkill.getOrPut(skillLevel.skill.name) { mutableListOf() }.add(charm)
                }
            }

            // --- Set-bonus lookup indexes ---
            val armorSetsBySetBonusSkill = HashMap<String, MutableList<ArmorSet>>()
            val armorSetsBySetBonusName = HashMap<String, MutableList<ArmorSet>>()
            // For each set that has a bonus, files the set under the bonus name and under each
            // skill the bonus requires. Sets without a bonus are skipped.
            for (armorSet in armorSets) {
                armorSet.setBonus?.let { setBonus ->
                    armorSetsBySetBonusName.getOrPut(setBonus.name) { mutableListOf() }.add(armorSet)
                    for (req in setBonus.requirements) {
                        armorSetsBySetBonusSkill.getOrPut(req.skill.name) { mutableListOf() }.add(armorSet)
                    }
                }
            }
            // Distinct set bonuses (by name) of the armor sets tied to each skill.
            val setBonusesByRequiredSkill = HashMap<String, List<SetBonus>>()
            for ((skillName, sets) in armorSetsBySetBonusSkill) {
                // distinctBy keeps the first bonus of each name, following armor set order.
                // Example: three sets that share bonus B under skill S give [B] once.
                setBonusesByRequiredSkill[skillName] = sets.mapNotNull { it.setBonus }.distinctBy { it.name }
            }

            // --- Monsters ---
            val monsters = ArrayList<Monster>()
            // Monsters are ordered by sort_order, then raw name.
            db.rawQuery("SELECT name, species, sort_order FROM monster ORDER BY sort_order, name", null).use { c ->
                while (c.moveToNext()) {
                    val name = c.getString(0)
                    monsters.add(
                        Monster(
                            name = name,
                            localizedName = localization.monsterName(name),
                            species = c.getString(1),
                            sortOrder = c.getInt(2),
                            fightNote = localization.monsterFightNote(name),
                        ),
                    )
                }
            }
            val monstersByName = monsters.associateBy { it.name }

            // Hitzones are ordered by monster, raw part name, then state index. The localized part
            // name is resolved once per row at load.
            val hitzonesByMonster = HashMap<String, MutableList<MonsterHitzone>>()
            db.rawQuery(
                """
                SELECT monster_name, part_name, state_index, sever, blunt, shot,
                       fire, water, ice, thunder, dragon
                FROM monster_hitzone ORDER BY monster_name, part_name, state_index
                """.trimIndent(),
                null,
            ).use { c ->
                while (c.moveToNext()) {
                    val monsterName = c.getString(0)
                    val partName = c.getString(1)
                    hitzonesByMonster.getOrPut(monsterName) { mutableListOf() }.add(
                        MonsterHitzone(
                            monsterName = monsterName,
                            partName = partName,
                            localizedPartName = localization.monsterHitzoneName(partName),
                            stateIndex = c.getInt(2),
                            sever = c.getInt(3),
                            blunt = c.getInt(4),
                            shot = c.getInt(5),
                            fire = c.getInt(6),
                            water = c.getInt(7),
                            ice = c.getInt(8),
                            thunder = c.getInt(9),
                            dragon = c.getInt(10),
                        ),
                    )
                }
            }

            val weaknessesByMonster = HashMap<String, MutableList<MonsterWeakness>>()
            // Weaknesses come strongest first (level descending). Rows with an unknown status are
            // dropped, and the display name is the localized element tied to the status.
            db.rawQuery(
                "SELECT monster_name, status, level FROM monster_weakness ORDER BY monster_name, level DESC",
                null,
            ).use { c ->
                while (c.moveToNext()) {
                    val monsterName = c.getString(0)
                    val status = MonsterStatus.fromRaw(c.getString(1)) ?: continue
                    weaknessesByMonster.getOrPut(monsterName) { mutableListOf() }.add(
                        MonsterWeakness(
                            monsterName = monsterName,
                            status = status,
                            localizedStatusName = localization.weaponElement(status.weaponElement),
                            level = c.getInt(2),
                        ),
                    )
                }
            }

            // --- Static config ---
            val maxSharpness = readMetaInt(db, "max_sharpness_total", 420)
            // Each meta key falls back to its default when it is absent or its value is not an
            // integer.
            val physicalThreshold = readMetaInt(db, "physical_hitzone_threshold", 45)
            val elementThreshold = readMetaInt(db, "element_hitzone_threshold", 25)

            // --- Augmentations ---
            val augmentRulesByKey = HashMap<String, AugmentRule>()
            // Rules are keyed by augmentRuleKey. Rows with an unknown bonus are skipped, and a
            // repeated bonus and level pair overwrites the earlier rule.
            db.rawQuery(
                """
                SELECT bonus, level, slot_cost, attack_delta, affinity_delta, sharpness_amount, rampage_slot_delta, shelling_delta
                FROM augment_rule
                """.trimIndent(),
                null,
            ).use { c ->
                while (c.moveToNext()) {
                    val bonus = AugmentBonus.fromRaw(c.getString(0)) ?: continue
                    val tier = c.getInt(1)
                    val rule = AugmentRule(
                        bonus = bonus,
                        level = tier,
                        slotCost = c.getInt(2),
                        attackDelta = c.getInt(3),
                        affinityDelta = c.getInt(4),
                        sharpnessAmount = c.getInt(5),
                        rampageSlotDelta = c.getInt(6),
                        shellingDelta = c.getInt(7),
                    )
                    augmentRulesByKey[augmentRuleKey(bonus, tier)] = rule
                }
            }

            val augmentElementDeltasByKey = HashMap<String, Int>()
            // Keyed by bonus, level and weapon class. A row with an unknown bonus or class is
            // skipped, which leaves augmentElementDelta to fall back to Standard or 0.
            db.rawQuery("SELECT bonus, level, weapon_class, delta FROM augment_element_rule", null).use { c ->
                while (c.moveToNext()) {
                    val bonus = AugmentBonus.fromRaw(c.getString(0)) ?: continue
                    val weaponClass = AugmentWeaponClass.fromRaw(c.getString(2)) ?: continue
                    augmentElementDeltasByKey[augmentElementRuleKey(bonus, c.getInt(1), weaponClass)] = c.getInt(3)
                }
            }

            val augmentBudgetByRarity = emptyMap<Int, Int>()
            val customUpgradeRulesByMod = emptyMap<CustomUpgradeMod, CustomUpgradeRule>()

            // --- Motion values ---
            val motionValuesByType = HashMap<WeaponType, MutableList<MotionValue>>()
            // Moves keep sort_order within each weapon type, and rows with an unknown type are
            // dropped.
            db.rawQuery(
                """
                SELECT weapon_type, name, motion_value, element_modifier, status_modifier, damage_type,
                       required_weapon_state_id, ignores_weapon_state_raw, ignores_weapon_state_element
                FROM motion_value ORDER BY weapon_type, sort_order
                """.trimIndent(),
                null,
            ).use { c ->
                while (c.moveToNext()) {
                    val type = WeaponType.fromRaw(c.getString(0)) ?: continue
                    // Any damage type other than exactly "blunt" or "shot" becomes Sever.
                    val damageType = when (c.getString(5)) {
                        "blunt" -> DamageType.Blunt
                        "shot" -> DamageType.Shot
                        else -> DamageType.Sever
                    }
                    val name = c.getString(1)
                    motionValuesByType.getOrPut(type) { mutableListOf() }.add(
                        MotionValue(
                            weaponType = type,
                            name = name,
                            localizedName = localization.moveName(type, name),
                            damageType = damageType,
                            motionValue = c.getInt(2),
                            elementModifier = c.getDouble(3),
                            statusModifier = c.getDouble(4),
                            requiredWeaponStateId = if (c.isNull(6)) null else c.getString(6),
                            ignoresWeaponStateRaw = c.getInt(7) == 1,
                            ignoresWeaponStateElement = c.getInt(8) == 1,
                        ),
                    )
                }
            }

            // --- Weapon states ---
            val weaponStateMoveNamesByState = HashMap<String, MutableSet<String>>()
            // Groups move names by the "weaponTypeRaw:stateId" string. The linked set keeps
            // first-seen order and drops duplicate move names. The later lookup uses
            // type.rawValue, so moves attach only when the stored weapon_type string equals that
            // rawValue.
            db.rawQuery(
                "SELECT weapon_type, state_id, move_name FROM weapon_state_move",
                null,
            ).use { c ->
                while (c.moveToNext()) {
                    val key = "${c.getString(0)}:${c.getString(1)}"
                    weaponStateMoveNamesByState.getOrPut(key) { linkedSetOf() }.add(c.getString(2))
                }
            }
            val weaponStatesByType = HashMap<WeaponType, MutableList<WeaponState>>()
            db.rawQuery(
                """
                SELECT weapon_type, state_id, localization_id, raw_multiplier, element_multiplier,
                       required_phial_type, required_coating_type, applies_to_all_moves,
                       attack_multiplier_bonus
                FROM weapon_state ORDER BY weapon_type, sort_order
                """.trimIndent(),
                null,
            ).use { c ->
                while (c.moveToNext()) {
                    // States whose type fails to parse are dropped, together with their moves.
                    val type = WeaponType.fromRaw(c.getString(0)) ?: continue
                    val stateId = c.getString(1)
                    // Without an explicit localization id the key is derived from type and state.
                    val localizationId =
                        if (c.isNull(2)) null else c.getString(2)
                    // The "none" state always uses the shared key, even when a localization_id is
                    // stored. Otherwise an explicit id wins. Failing both, the key is
                    // "weapon_state:<type rawValue>:<state id>".
                    val resolvedLocalizationId = when {
                        stateId == "none" -> "weapon_state:none"
                        localizationId != null -> localizationId
                        else -> "weapon_state:${type.rawValue}:$stateId"
                    }
                    weaponStatesByType.getOrPut(type) { mutableListOf() }.add(
                        WeaponState(
                            weaponType = type,
                            id = stateId,
                            localizedName = localization.optionalLookup(resolvedLocalizationId) ?: stateId,
                            rawMultiplier = c.getDouble(3),
                            attackMultiplierBonus = c.getDouble(8),
                            elementMultiplier = c.getDouble(4),
                            requiredPhialType = if (c.isNull(5)) null else c.getString(5),
                            requiredCoatingType = if (c.isNull(6)) null else c.getString(6),
                            appliesToAllMoves = c.getInt(7) == 1,
                            applicableMoveNames =
                                weaponStateMoveNamesByState["${type.rawValue}:$stateId"]
                                    .orEmpty(),
                        ),
                    )
                }
            }

            // --- Materials ---
            val materialsByName = HashMap<String, Material>()
            // Every item row becomes a Material, with no ordering. NULL prices stay null, and that
            // null is what later turns the Shop and Exchange source kinds off.
            db.rawQuery("SELECT name, rarity, shop_price, point_price, category FROM item", null).use { c ->
                while (c.moveToNext()) {
                    val name = c.getString(0)
                    materialsByName[name] = Material(
                        name = name,
                        localizedName = localization.itemName(name),
                        rarity = c.getInt(1),
                        shopPrice = if (c.isNull(2)) null else c.getInt(2),
                        pointPrice = if (c.isNull(3)) null else c.getInt(3),
                        localizedDescription = localization.itemDescription(name),
                        category = c.getString(4),
                    )
                }
            }

            // Groups a child table's rows by one key column, in rowid order. Rows whose item is
            // not in the item table are dropped. This must run after materialsByName is filled.
            fun materialQuantities(table: String, keyColumn: String): Map<String, List<MaterialQuantity>> {
                val result = HashMap<String, MutableList<MaterialQuantity>>()
                db.rawQuery("SELECT $keyColumn, item_name, quantity FROM $table ORDER BY rowid", null).use { c ->
                    while (c.moveToNext()) {
                        val material = materialsByName[c.getString(1)] ?: continue
                        result.getOrPut(c.getString(0)) { mutableListOf() }
                            .add(MaterialQuantity(material = material, quantity = c.getInt(2)))
                    }
                }
                return result
            }

            // Armor craft materials are grouped by armor name before the craft rows are read, so
            // each ArmorCraft gets its list in one lookup.
            val armorCraftMaterials = materialQuantities("armor_craft_material", "armor_name")
            val armorCraftsByName = HashMap<String, ArmorCraft>()
            // One ArmorCraft per armor, and a repeated armor name keeps the last row. An armor
            // with no material rows gets an empty list.
            db.rawQuery("SELECT armor_name, zenny FROM armor_craft", null).use { c ->
                while (c.moveToNext()) {
                    val name = c.getString(0)
                    armorCraftsByName[name] = ArmorCraft(
                        zenny = c.getInt(1),
                        materials = armorCraftMaterials[name].orEmpty(),
                    )
                }
            }

            // Keyed by "weaponName|kindRaw". The later lookup uses the raw kind string from
            // weapon_craft, so the two tables must store identical kind strings.
            val weaponCraftMaterials = HashMap<String, MutableList<MaterialQuantity>>()
            db.rawQuery(
                "SELECT weapon_name, kind, item_name, quantity FROM weapon_craft_material ORDER BY rowid",
                null,
            ).use { c ->
                while (c.moveToNext()) {
                    val materialName = c.getString(2)
                    val material = materialsByName[materialName] ?: continue
                    weaponCraftMaterials
                        .getOrPut("${c.getString(0)}|${c.getString(1)}") { mutableListOf() }
                        .add(MaterialQuantity(material = material, quantity = c.getInt(3)))
                }
            }
            val weaponCraftsByName = HashMap<String, MutableList<WeaponCraft>>()
            // Rows are ordered by weapon and kind, and rows with an unknown kind are skipped. The
            // parent is null both when the column is NULL and when the named weapon was not
            // loaded. A category cost exists only when category_name is non-NULL.
            db.rawQuery(
                "SELECT weapon_name, kind, zenny, parent_name, category_name, category_quantity FROM weapon_craft ORDER BY weapon_name, kind",
                null,
            ).use { c ->
                while (c.moveToNext()) {
                    val weaponName = c.getString(0)
                    val kindRaw = c.getString(1)
                    val kind = WeaponCraftKind.fromRaw(kindRaw) ?: continue
                    val categoryRaw = if (c.isNull(4)) null else c.getString(4)
                    weaponCraftsByName.getOrPut(weaponName) { mutableListOf() }.add(
                        WeaponCraft(
                            kind = kind,
                            zenny = c.getInt(2),
                            parent = if (c.isNull(3)) null else weaponsByName[c.getString(3)],
                            category = categoryRaw?.let {
                                CategoryCost(
                                    localizedName = localization.materialCategoryName(it),
                                    quantity = c.getInt(5),
                                )
                            },
                            materials = weaponCraftMaterials["$weaponName|$kindRaw"].orEmpty(),
                        ),
                    )
                }
            }

            // --- Decoration / Rampage craft materials ---
            val decorationCraftMaterials = materialQuantities(
                "decoration_craft_material",
                "decoration_name",
            )
            // Same grouping as decoration craft materials, applied to the rampage decoration table
            // and key column.
            val rampageDecorationCraftMaterials = materialQuantities(
                "rampage_decoration_craft_material",
                "rampage_decoration_name",
            )

            // --- Monster drops ---
            val monsterDropsByItem = HashMap<String, MutableList<MonsterDrop>>()
            // Drops are grouped by item name in rowid order. Rows with an unknown rank or kind are
            // skipped, and the monster name is not checked against the monster table.
            db.rawQuery(
                "SELECT monster_name, rank, kind, item_name, chance FROM monster_reward ORDER BY rowid",
                null,
            ).use { c ->
                while (c.moveToNext()) {
                    val rank = QuestRank.fromRaw(c.getString(1)) ?: continue
                    val kind = HuntingKind.fromRaw(c.getString(2)) ?: continue
                    monsterDropsByItem.getOrPut(c.getString(3)) { mutableListOf() }.add(
                        MonsterDrop(
                            monsterName = c.getString(0),
                            rank = rank,
                            kind = kind,
                            chance = c.getInt(4),
                        ),
                    )
                }
            }

            // --- Monster anomaly investigation rewards ---
            val anomalySourcesByItem = HashMap<String, MutableList<AnomalySource>>()
            // The list order is fixed here, chance descending then raw monster name, and
            // materialSources returns it unchanged. Monster names are localized at load.
            db.rawQuery(
                "SELECT monster_name, item_name, min_level, chance FROM monster_anomaly_reward ORDER BY chance DESC, monster_name",
                null,
            ).use { c ->
                while (c.moveToNext()) {
                    anomalySourcesByItem.getOrPut(c.getString(1)) { mutableListOf() }.add(
                        AnomalySource(
                            monsterLocalizedName = localization.monsterName(c.getString(0)),
                            minLevel = c.getInt(2),
                            chance = c.getInt(3),
                        ),
                    )
                }
            }

            // --- Quests ---
            val questsByNo = HashMap<Int, Quest>()
            val questDropRankByNo = HashMap<Int, QuestRank>()
            // A quest whose rank or drop rank fails to parse is left out of both maps. Its
            // appearances and rewards are then dropped further down.
            db.rawQuery("SELECT quest_no, rank, drop_rank, level, is_dlc FROM quest", null).use { c ->
                while (c.moveToNext()) {
                    val questRank = QuestRank.fromRaw(c.getString(1)) ?: continue
                    val dropRank = QuestRank.fromRaw(c.getString(2)) ?: continue
                    val questNo = c.getInt(0)
                    questsByNo[questNo] = Quest(
                        questNo = questNo,
                        localizedName = localization.questName(questNo),
                        rank = questRank,
                        level = c.getInt(3),
                        isEvent = c.getInt(4) != 0,
                    )
                    questDropRankByNo[questNo] = dropRank
                }
            }
            // Keyed by "monster|drop rank" so monster rewards can be matched to quests.
            val questAppearancesByMonsterAndRank = HashMap<String, MutableList<QuestAppearance>>()
            // Appearances are keyed by the quest's drop rank, not its quest rank. Example: a quest
            // with rank A and drop rank B lists its monsters under "monster|B", so only monster
            // rewards stored with rank B match it in materialSources.
            db.rawQuery("SELECT quest_no, monster_name, is_target FROM quest_monster", null).use { c ->
                while (c.moveToNext()) {
                    val quest = questsByNo[c.getInt(0)] ?: continue
                    val rank = questDropRankByNo[c.getInt(0)] ?: continue
                    questAppearancesByMonsterAndRank
                        .getOrPut("${c.getString(1)}|${rank.rawValue}") { mutableListOf() }
                        .add(QuestAppearance(quest = quest, isTarget = c.getInt(2) != 0))
                }
            }

            val questDropsByItem = HashMap<String, MutableList<QuestDrop>>()
            // Only rewards for quests that were loaded are kept, in rowid order.
            db.rawQuery("SELECT quest_no, item_name, chance FROM quest_reward ORDER BY rowid", null).use { c ->
                while (c.moveToNext()) {
                    val quest = questsByNo[c.getInt(0)] ?: continue
                    questDropsByItem.getOrPut(c.getString(1)) { mutableListOf() }.add(
                        QuestDrop(quest = quest, chance = c.getInt(2)),
                    )
                }
            }

            // --- Gathering / Meowcenaries / combinations ---
            fun gatheringSources(table: String): Map<String, List<GatheringSource>> {
                // Shared by the gather and Meowcenaries tables, which have the same columns. Rows
                // with an unknown rank are dropped, and each item's list is sorted by rank
                // sortOrder, then localized map name.
                val result = HashMap<String, MutableList<GatheringSource>>()
                db.rawQuery("SELECT item_name, map_name, rank FROM $table", null).use { c ->
                    while (c.moveToNext()) {
                        val rank = QuestRank.fromRaw(c.getString(2)) ?: continue
                        result.getOrPut(c.getString(0)) { mutableListOf() }.add(
                            GatheringSource(
                                mapLocalizedName = localization.mapName(c.getString(1)),
                                rank = rank,
                            ),
                        )
                    }
                }
                result.values.forEach { sources ->
                    sources.sortWith(
                        compareBy<GatheringSource> { it.rank.sortOrder }
                            .thenBy { it.mapLocalizedName },
                    )
                }
                return result
            }
            val gatheringSourcesByItem = gatheringSources("item_gather")
            val meowcenariesSourcesByItem = gatheringSources("item_meowcenaries")
            // Collects each recipe's ingredients in rowid order. Unknown item names are dropped.
            val combinationIngredients = HashMap<Int, MutableList<Material>>()
            db.rawQuery(
                "SELECT recipe_no, item_name FROM item_combination_ingredient ORDER BY rowid",
                null,
            ).use { c ->
                while (c.moveToNext()) {
                    val material = materialsByName[c.getString(1)] ?: continue
                    combinationIngredients.getOrPut(c.getInt(0)) { mutableListOf() }.add(material)
                }
            }

            val combinationsByOutput = HashMap<String, MutableList<CombinationSource>>()
            // The output item name is not checked against the item table, so combinations
            // producing unknown items are kept.
            db.rawQuery(
                "SELECT recipe_no, output_item_name, quantity FROM item_combination ORDER BY recipe_no",
                null,
            ).use { c ->
                while (c.moveToNext()) {
                    // A recipe whose ingredients were all unknown has no entry in the ingredient
                    // map and is skipped.
                    val ingredients = combinationIngredients[c.getInt(0)] ?: continue
                    if (ingredients.isEmpty()) continue
                    combinationsByOutput.getOrPut(c.getString(1)) { mutableListOf() }.add(
                        CombinationSource(
                            ingredients = ingredients,
                            quantity = c.getInt(2),
                        ),
                    )
                }
            }

            val argosyQuantityByItem = HashMap<String, Int>()
            // One quantity per item. A repeated item name keeps the last row.
            db.rawQuery("SELECT item_name, quantity FROM item_trade", null).use { c ->
                while (c.moveToNext()) {
                    argosyQuantityByItem[c.getString(0)] = c.getInt(1)
                }
            }

            // The mutable HashMaps built above are handed over as read-only Map types. Nothing in
            // this class writes to them after this point.
            return Cache(
                skills = skills,
                skillsByName = skillsByName,
                recommendedSkillsByWeaponType = recommendedSkillsByWeaponType,
                skillPresetsByWeaponType = skillPresetsByWeaponType,
                rampageSkills = rampageSkills,
                rampageSkillsByName = rampageSkillsByName,
                weaponsByType = weaponsByType,
                weaponsByName = weaponsByName,
                armorSets = armorSets,
                armorSetsByName = armorSetsByName,
                armorsByPart = armorsByPart,
                armorsByName = armorsByName,
                armorsBySkill = armorsBySkillName,
                decorations = decorations,
                decorationsByName = decorationsByName,
                decorationLevelForSkill = decorationLevelForSkill,
                decorationsBySkill = decorationsBySkill,
                rampageDecorations = rampageDecorations,
                rampageDecorationsByName = rampageDecorationsByName,
                rampageDecorationsBySkill = rampageDecorationsBySkill,
                charms = charms,
                charmsByName = charmsByName,
                charmsBySkill = charmsBySkill,
                armorSetsBySetBonusSkill = armorSetsBySetBonusSkill,
                armorSetsBySetBonus = armorSetsBySetBonusName,
                setBonusesByName = setBonusesByName,
                setBonusesBySkill = setBonusesByRequiredSkill,
                monsters = monsters,
                monstersByName = monstersByName,
                monsterHitzones = hitzonesByMonster,
                monsterWeaknesses = weaknessesByMonster,
                motionValuesByType = motionValuesByType,
                weaponStatesByType = weaponStatesByType,
                itemEffectsByName = itemEffects,
                maxSharpnessTotal = maxSharpness,
                physicalHitzoneThreshold = physicalThreshold,
                elementHitzoneThreshold = elementThreshold,
                augmentRulesByKey = augmentRulesByKey,
                augmentElementDeltasByKey = augmentElementDeltasByKey,
                augmentBudgetByRarity = augmentBudgetByRarity,
                customUpgradeRulesByMod = customUpgradeRulesByMod,
                materialsByName = materialsByName,
                armorCraftsByName = armorCraftsByName,
                weaponCraftsByName = weaponCraftsByName,
                decorationCraftMaterialsByName = decorationCraftMaterials,
                rampageDecorationCraftMaterialsByName = rampageDecorationCraftMaterials,
                monsterDropsByItem = monsterDropsByItem,
                anomalySourcesByItem = anomalySourcesByItem,
                questAppearancesByMonsterAndRank = questAppearancesByMonsterAndRank,
                questDropsByItem = questDropsByItem,
                gatheringSourcesByItem = gatheringSourcesByItem,
                meowcenariesSourcesByItem = meowcenariesSourcesByItem,
                combinationsByOutput = combinationsByOutput,
                argosyQuantityByItem = argosyQuantityByItem,
            )
        }

        // Reads only the first matching row. The value is read as text and parsed, so a missing
        // row or text such as "abc" or " 420" (leading space) gives the fallback.
        private fun readMetaInt(db: SQLiteDatabase, key: String, fallback: Int): Int {
            db.rawQuery("SELECT value FROM meta WHERE key = ?", arrayOf(key)).use { c ->
                if (c.moveToNext()) return c.getString(0).toIntOrNull() ?: fallback
            }
            return fallback
        }

        // Parses with the shared gameJson instance. A decoding failure propagates out of loadCache
        // and stops the whole load.
        private fun decodeEffects(raw: String): List<EFAEffect> =
            gameJson.decodeFromString(effectListSerializer, raw)

        // Matches raw strings exactly. Every unmatched value, empty or misspelled, maps to Helm.
        private fun parseArmorPart(raw: String): ArmorPart = when (raw) {
            "arm" -> ArmorPart.Arm
            "leg" -> ArmorPart.Leg
            "chest" -> ArmorPart.Chest
            "waist" -> ArmorPart.Waist
            else -> ArmorPart.Helm
        }

        // Shared by loading and lookup so both sides build the same key. Example: a bonus with
        // rawValue "b" at level 2 gives "b|2".
        private fun augmentRuleKey(bonus: AugmentBonus, level: Int): String = "${bonus.rawValue}|$level"

        // The same format with the weapon class's rawValue appended, for example "b|2|<class
        // rawValue>".
        private fun augmentElementRuleKey(
            bonus: AugmentBonus,
            level: Int,
            weaponClass: AugmentWeaponClass,
        ): String = "${bonus.rawValue}|$level|${weaponClass.rawValue}"

        // Rows whose type, skill or category fails to resolve are skipped. The query has no ORDER
        // BY, so rows with equal sortOrder keep whatever order SQLite returns, because sortedBy is
        // stable.
        private fun hydrateRecommendedSkills(
            db: SQLiteDatabase,
            skillsByName: Map<String, Skill>,
        ): Map<WeaponType, List<WeaponRecommendedSkill>> {
            val grouped = HashMap<WeaponType, MutableList<WeaponRecommendedSkill>>()
            db.rawQuery(
                "SELECT weapon_type, skill_name, category, sort_order FROM weapon_recommended_skill",
                null,
            ).use { c ->
                while (c.moveToNext()) {
                    val type = WeaponType.fromRaw(c.getString(0)) ?: continue
                    val skill = skillsByName[c.getString(1)] ?: continue
                    val category = RecommendedSkillCategory.fromRaw(c.getString(2)) ?: continue
                    grouped.getOrPut(type) { mutableListOf() }.add(
                        WeaponRecommendedSkill(skill = skill, category = category, sortOrder = c.getInt(3)),
                    )
                }
            }
            // stable-sort by sortOrder
            return grouped.mapValues { (_, list) ->
                list.sortedBy { it.sortOrder }
            }
        }

        private fun hydrateSkillPresets(
            db: SQLiteDatabase,
            skillsByName: Map<String, Skill>,
            localization: LocalizationStore,
        ): Map<WeaponType, List<SkillPreset>> {
            // A missing preset table yields an empty result rather than
            // failing the whole load.
            data class PresetRow(val weaponTypeRaw: String, val presetID: String)
            val presetRows = ArrayList<PresetRow>()
            // If reading the preset table fails with an SQLite error, the method returns an empty
            // map and no presets are loaded.
            try {
                db.rawQuery(
                    "SELECT weapon_type, preset_id, sort_order FROM skill_preset ORDER BY weapon_type, sort_order",
                    null,
                ).use { c ->
                    while (c.moveToNext()) {
                        presetRows.add(
                            PresetRow(weaponTypeRaw = c.getString(0), presetID = c.getString(1)),
                        )
                    }
                }
            } catch (_: SQLiteException) {
                return emptyMap()
            }

            // Skills are grouped by "weaponTypeRaw:presetId" in sort_order, and unknown skill
            // names are dropped. A failure in this second query also returns an empty map,
            // discarding the preset rows already read.
            val skillsByRowKey = HashMap<String, MutableList<SkillLevel>>()
            try {
                db.rawQuery(
                    "SELECT weapon_type, preset_id, skill_name, level FROM skill_preset_skill ORDER BY weapon_type, preset_id, sort_order",
                    null,
                ).use { c ->
                    while (c.moveToNext()) {
                        val skill = skillsByName[c.getString(2)] ?: continue
                        skillsByRowKey.getOrPut("${c.getString(0)}:${c.getString(1)}") { mutableListOf() }.add(
                            SkillLevel(skill = skill, level = c.getInt(3)),
                        )
                    }
                }
            } catch (_: SQLiteException) {
                return emptyMap()
            }

            // Groups presets by weapon type in query order; presets without
            // any known skill are skipped.
            val result = linkedMapOf<WeaponType, MutableList<SkillPreset>>()
            // The linked map keeps weapon types in first-seen order, which is the raw weapon_type
            // string order from the query.
            for (row in presetRows) {
                val weaponType = WeaponType.fromRaw(row.weaponTypeRaw) ?: continue
                val skills = skillsByRowKey["${row.weaponTypeRaw}:${row.presetID}"].orEmpty()
                if (skills.isEmpty()) continue
                // The display name is the localization entry "skill_preset:<id>". toList gives
                // each preset its own list, separate from the mutable one used while grouping.
                result.getOrPut(weaponType) { mutableListOf() }.add(
                    SkillPreset(
                        id = row.presetID,
                        localizedName = localization.lookup("skill_preset:${row.presetID}"),
                        skills = skills.toList(),
                    ),
                )
            }
            // The result is returned as a read-only Map view of the linked map, so iteration keeps
            // the query order.
            return result
        }
    }
}
