/*
 * Turns structured keys such as "skill:X" into display text, using two maps read once from the
 * localization table of a SQLite database. The private constructor makes load the only entry
 * point. load calls pickLanguage to map the system Locale to a stored language tag, then reads
 * English and, when the target differs, the target language. Every typed accessor builds a
 * "prefix:name" key and resolves it through lookup or optionalLookup. Both try the target map
 * first and English second; lookup then falls back to the text after the first colon, which for a
 * simple key is the bare name.
 */
package com.mivono.redgaugerise.data.game

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.mivono.redgaugerise.model.ArmorPart
import com.mivono.redgaugerise.model.ArmorRank
import com.mivono.redgaugerise.model.ArmorVariant
import com.mivono.redgaugerise.model.Gender
import com.mivono.redgaugerise.model.HuntingKind
import com.mivono.redgaugerise.model.QuestRank
import com.mivono.redgaugerise.model.ResistanceType
import com.mivono.redgaugerise.model.SkillType
import com.mivono.redgaugerise.model.WeaponElement
import com.mivono.redgaugerise.model.WeaponType
import java.util.HashMap
import java.util.Locale

/**
 * 本地化查询 —— 结构键 → 展示名。
 *
 * 词典即 localization 表（键形如 `skill:X`/`weapon:X`，值是对应语言的文本）。
 *
 * 查询顺序：目标语言 → 回退英文 → 键冒号后的部分。
 * 若目标语言本身就是英文，两个词典是同一份，回退环节自然空转。
 */
class LocalizationStore private constructor(
    private val texts: Map<String, String>,
    private val englishTexts: Map<String, String>,
) {
    /** id → 文本；目标语言缺则英文；再缺返回 id 冒号后的部分（无冒号则为 id 本身）。 */
    fun lookup(id: String): String =
        texts[id] ?: englishTexts[id] ?: id.substringAfter(":", id)

    /** 可能缺失时的变体。两种语言都无或为空 → 返回 null。 */
    fun optionalLookup(id: String): String? =
        (texts[id] ?: englishTexts[id])?.takeIf { it.isNotEmpty() }

    /* ---------- typed accessors ---------- */

    fun skillName(name: String): String = lookup("skill:$name")
    fun skillDescription(name: String): String = lookup("skill_desc:$name")
    /**
     * The level is part of the prefix, so level 3 of "Attack Boost" reads "skill_lv3:Attack
     * Boost"; if neither language has that key, the fallback returns "Attack Boost".
     */
    fun skillLevelDescription(name: String, level: Int): String = lookup("skill_lv$level:$name")

    fun rampageSkillName(name: String): String = lookup("rampage_skill:$name")
    fun rampageSkillDescription(name: String): String = lookup("rampage_skill_desc:$name")

    fun weaponName(name: String): String = lookup("weapon:$name")
    fun armorName(name: String): String = lookup("armor:$name")
    fun armorSetName(name: String): String = lookup("armor_set:$name")
    fun decorationName(name: String): String = lookup("decoration:$name")
    fun rampageDecorationName(name: String): String = lookup("rampage_decoration:$name")
    fun charmName(name: String): String = lookup("charm:$name")
    fun setBonusName(name: String): String = lookup("set_bonus:$name")
    fun monsterName(name: String): String = lookup("monster:$name")
    fun speciesName(species: String): String = lookup("species:$species")
    /** 缺失时返回空串。 */
    fun monsterFightNote(name: String): String = optionalLookup("monster_fight:$name") ?: ""

    fun monsterHitzoneName(part: String): String = lookup("monster_part:$part")

    /** 动作名；无数据时回退原 name。 */
    fun moveName(weaponType: WeaponType, name: String): String =
        optionalLookup("move:${weaponType.rawValue}:$name") ?: name

    fun itemName(name: String): String = lookup("item:$name")
    fun itemDescription(name: String): String = optionalLookup("item_desc:$name") ?: ""
    /**
     * When neither language has the key, the result is the quest number as text, so "quest:12"
     * gives "12".
     */
    fun questName(questNo: Int): String = lookup("quest:$questNo")
    fun mapName(name: String): String = lookup("map:$name")
    fun materialCategoryName(name: String): String = lookup("material_category:$name")

    /** 键用枚举名的小写形式。 */
    fun armorPart(part: ArmorPart): String =
        lookup("armor_part:${part.name.lowercase()}")

    fun armorRank(rank: ArmorRank): String = lookup("armor_rank:${rank.rawValue}")
    fun armorVariant(variant: ArmorVariant): String = lookup("armor_variant:${variant.rawValue}")

    fun gender(gender: Gender): String = lookup("gender:${gender.rawValue}")
    /**
     * This key is built from the lowercased enum constant name, while its neighbours use rawValue,
     * so renaming a ResistanceType constant changes the key it looks up.
     */
    fun resistanceType(type: ResistanceType): String = lookup("resistance_type:${type.name.lowercase()}")
    fun weaponType(type: WeaponType): String = lookup("weapon_type:${type.rawValue}")
    fun weaponElement(element: WeaponElement): String = lookup("weapon_element:${element.rawValue}")
    fun questRank(rank: QuestRank): String = lookup("quest_rank:${rank.rawValue}")
    fun rewardKind(kind: HuntingKind): String = lookup("reward_kind:${kind.rawValue}")

    /**
     * The when is an exhaustive expression over SkillType, so adding a constant without a key
     * mapping here stops compilation.
     */
    fun skillType(type: SkillType): String = lookup(
        "skill_type:" + when (type) {
            SkillType.Equipment -> "regular"
            SkillType.Set -> "set_bonus"
            SkillType.Secret -> "secret"
        }
    )

    companion object {
        /**
         * 从数据库读目标语言与英文两份词典。
         * [locale] 决定目标语言；目标语言是英文时两份共用同一词典。
         */
        fun load(db: SQLiteDatabase, locale: Locale): LocalizationStore {
            val targetLanguage = pickLanguage(locale)
            val englishTexts = readLanguage(db, "en")
            // With an English target the same map instance serves both roles, so no second query
            // runs and the English fallback in lookup finds nothing new.
            val texts = if (targetLanguage == "en") englishTexts else readLanguage(db, targetLanguage)
            return LocalizationStore(texts, englishTexts)
        }

        private fun readLanguage(db: SQLiteDatabase, lang: String): Map<String, String> {
            // 整个语言的词典一次性读入内存
            val map = HashMap<String, String>(8192)
            // The language is bound as a query parameter, and use closes the cursor even if
            // reading throws. A repeated id keeps the text of the last row read.
            db.rawQuery("SELECT id, text FROM localization WHERE lang = ?", arrayOf(lang)).use { c: Cursor ->
                while (c.moveToNext()) map[c.getString(0)] = c.getString(1)
            }
            return map
        }

        /**
         * 系统 Locale → 词典语言标签。
         *
         * Locale.toLanguageTag 恰好命中已入库语言时直接使用；否则按语言细分，未入库则降级英文。
         */
        internal fun pickLanguage(locale: Locale): String {
            val tag = locale.toLanguageTag()
            // An exact tag match wins first, so "pt-BR" is used as is. "pt-PT" matches no tag, and
            // since "pt" alone is not stored, it falls through to "en"; "fr-CA" resolves to "fr".
            if (tag in supportedLanguages) return tag
            // 中文：繁体地区用 zh-Hant，其余 zh-Hans
            if (locale.language == "zh") {
                // Script tags also land here, so "zh-Hant-TW" resolves to zh-Hant, and a Chinese
                // locale with no country resolves to zh-Hans.
                return when (locale.country) {
                    "TW", "HK", "MO" -> "zh-Hant"
                    else -> "zh-Hans"
                }
            }
            // 西班牙以外、带地区的西语 → es-419
            if (locale.language == "es" && locale.country != "ES" && locale.country.isNotEmpty()) {
                return "es-419"
            }
            // 其他语言按语言代码匹配；未入库则降级英文
            return if (locale.language in supportedLanguages) locale.language else "en"
        }

        /** 词典已入库的语言标签。 */
        private val supportedLanguages = setOf(
            "en", "ja", "zh-Hans", "zh-Hant", "ko", "fr", "de", "es", "it",
            "ru", "pl", "pt-BR", "ar", "es-419",
        )
    }
}
