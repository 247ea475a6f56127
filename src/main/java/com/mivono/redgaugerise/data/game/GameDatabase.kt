/*
 * Declares the query contract the app uses to read game data. It covers lookups by name, lists
 * filtered by weapon type, armor part or set, reverse lookups from a skill or set bonus to the
 * equipment that carries it, augment and custom-upgrade rules, motion templates, localized display
 * names, materials and crafting recipes. Every member is a query, and only term and weaponStates
 * have default bodies. The term default returns the text after the first colon, or the whole id
 * when there is no colon: "skill:Guard" gives "Guard", "a:b:c" gives "b:c", and "Guard" stays
 * "Guard".
 */
package com.mivono.redgaugerise.data.game

import com.mivono.redgaugerise.model.Armor
import com.mivono.redgaugerise.model.ArmorCraft
import com.mivono.redgaugerise.model.ArmorPart
import com.mivono.redgaugerise.model.ArmorRank
import com.mivono.redgaugerise.model.ArmorSet
import com.mivono.redgaugerise.model.AugmentBonus
import com.mivono.redgaugerise.model.AugmentRule
import com.mivono.redgaugerise.model.AugmentWeaponClass
import com.mivono.redgaugerise.model.Charm
import com.mivono.redgaugerise.model.CustomUpgradeMod
import com.mivono.redgaugerise.model.CustomUpgradeRule
import com.mivono.redgaugerise.model.Decoration
import com.mivono.redgaugerise.model.Gender
import com.mivono.redgaugerise.model.HuntingKind
import com.mivono.redgaugerise.model.Item
import com.mivono.redgaugerise.model.Material
import com.mivono.redgaugerise.model.MaterialQuantity
import com.mivono.redgaugerise.model.MaterialSourceKind
import com.mivono.redgaugerise.model.MaterialSources
import com.mivono.redgaugerise.model.Monster
import com.mivono.redgaugerise.model.MonsterHitzone
import com.mivono.redgaugerise.model.MonsterWeakness
import com.mivono.redgaugerise.model.MotionValue
import com.mivono.redgaugerise.model.QuestRank
import com.mivono.redgaugerise.model.RampageDecoration
import com.mivono.redgaugerise.model.RampageSkill
import com.mivono.redgaugerise.model.ResistanceType
import com.mivono.redgaugerise.model.SetBonus
import com.mivono.redgaugerise.model.Skill
import com.mivono.redgaugerise.model.SkillPreset
import com.mivono.redgaugerise.model.SkillType
import com.mivono.redgaugerise.model.Weapon
import com.mivono.redgaugerise.model.WeaponCraft
import com.mivono.redgaugerise.model.WeaponElement
import com.mivono.redgaugerise.model.WeaponRecommendedSkill
import com.mivono.redgaugerise.model.WeaponState
import com.mivono.redgaugerise.model.WeaponType

/**
 * 资料库查询接口。
 */
interface GameDatabase {
    /**
     * Single-name lookups like this one return a nullable type, so callers must handle a name that
     * matches nothing; the plural queries return non-null lists instead.
     */
    fun weapon(name: String): Weapon?
    fun weapons(type: WeaponType): List<Weapon>
    fun monster(name: String): Monster?
    fun allMonsters(): List<Monster>
    fun skill(name: String): Skill?
    fun allSkills(): List<Skill>
    /** 全部 skill 以名称建索引。 */
    fun allSkillsByName(): Map<String, Skill>
    fun armor(name: String): Armor?
    fun armors(part: ArmorPart): List<Armor>
    /**
     * Overloads armors(part); a String argument selects this set-name query and an ArmorPart
     * selects the part query, so the two keys cannot be swapped by mistake at a call site.
     */
    fun armors(setName: String): List<Armor>
    fun armorSet(name: String): ArmorSet?
    fun armorSets(): List<ArmorSet>
    fun charm(name: String): Charm?
    fun decoration(name: String): Decoration?
    fun allDecorations(): List<Decoration>
    /**
     * Fetches one bonus by its own name, while setBonusesWithSkill searches in the other
     * direction, from a skill name to every bonus that grants it.
     */
    fun setBonus(name: String): SetBonus?
    fun setBonusesWithSkill(skillName: String): List<SetBonus>
    fun allCharms(): List<Charm>

    // 改造
    fun augmentBudget(rarity: Int): Int
    fun augmentRule(bonus: AugmentBonus, level: Int): AugmentRule?
    fun augmentElementDelta(bonus: AugmentBonus, level: Int, weaponClass: AugmentWeaponClass): Int
    fun customUpgradeRule(mod: CustomUpgradeMod): CustomUpgradeRule?

    // 动作模板
    fun motionValues(weaponType: WeaponType): List<MotionValue>
    /**
     * Motion values, recommended skills and presets are all keyed only by WeaponType, so every
     * weapon of one type shares the same templates.
     */
    fun recommendedSkills(weaponType: WeaponType): List<WeaponRecommendedSkill>
    fun skillPresets(weaponType: WeaponType): List<SkillPreset>

    /**
     * displayName is overloaded here and again for Gender, HuntingKind, ResistanceType, ArmorRank,
     * QuestRank and SkillType; the static type of the argument selects the overload.
     */
    fun displayName(type: WeaponType): String
    fun displayName(element: WeaponElement): String
    fun displayName(part: ArmorPart): String

    /**
     * These three take no arguments, so each returns one value for the whole data set rather than
     * a value per monster or weapon.
     */
    fun maxSharpnessTotal(): Int
    fun physicalHitzoneThreshold(): Int
    fun elementHitzoneThreshold(): Int

    fun decorationLevelForSkill(skillName: String): Int?
    /** 默认取 id 冒号后的部分（无冒号则为 id 本身）。 */
    fun term(id: String): String = id.substringAfter(":", id)

    // 装饰品制造原料
    fun decorationCraftMaterials(decorationName: String): List<MaterialQuantity>
    fun decorationsWithSkill(skillName: String): List<Decoration>

    // === 百龙技能与百龙装饰品 ===
    fun rampageSkills(): List<RampageSkill>
    fun rampageSkill(name: String): RampageSkill?
    fun rampageDecorations(): List<RampageDecoration>
    fun rampageDecoration(name: String): RampageDecoration?
    fun rampageDecorationCraftMaterials(rampageDecorationName: String): List<MaterialQuantity>
    fun rampageDecorationsWithSkill(skillName: String): List<RampageDecoration>

    // === 按技能/套装效果反查装备 ===
    fun charmsWithSkill(skillName: String): List<Charm>
    fun armorsWithSkill(skillName: String): List<Armor>
    /**
     * The two set queries use different keys: this one takes a set-bonus name, and the next one
     * takes the name of a skill granted through a set bonus.
     */
    fun armorSetsWithSetBonus(bonusName: String): List<ArmorSet>
    fun armorSetsWithSetBonusSkill(skillName: String): List<ArmorSet>

    // === 怪物弱点与肉质 ===
    fun monsterWeaknesses(monsterName: String): List<MonsterWeakness>
    fun monsterHitzones(monsterName: String): List<MonsterHitzone>
    /**
     * Because this has a default that returns an empty list, an implementation that does not
     * override it reports no states for any weapon type.
     */
    fun weaponStates(weaponType: WeaponType): List<WeaponState> = emptyList()

    // === 本地化 ===
    fun displayName(gender: Gender): String
    fun displayName(kind: HuntingKind): String
    fun displayName(type: ResistanceType): String
    fun displayName(rank: ArmorRank): String
    fun displayName(rank: QuestRank): String
    fun displayName(type: SkillType): String
    fun displayNameForSpecies(species: String): String

    // === 原料 ===
    fun item(name: String): Item?
    fun material(name: String): Material?
    fun materialSourceKinds(itemName: String): Set<MaterialSourceKind>
    fun materialSources(itemName: String): MaterialSources
    fun monsterPartName(partName: String): String
    fun allMaterials(): List<Material>

    // === 制造 ===
    fun weaponCrafts(weaponName: String): List<WeaponCraft>
    /**
     * A weapon returns a list of craft entries, while an armor piece has at most one recipe, and
     * null when none exists.
     */
    fun armorCraft(armorName: String): ArmorCraft?
}
