package com.mivono.redgaugerise.data.local

import com.mivono.redgaugerise.model.AugmentedWeaponConfig
import com.mivono.redgaugerise.model.HitzoneSource
import com.mivono.redgaugerise.model.MotionValueSelection
import com.mivono.redgaugerise.model.QuriousWeaponConfig
import com.mivono.redgaugerise.model.SharpnessMode

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * 子模型 <-> JSON 列的 encode/decode, 统一走 kotlinx-serialization。
 *
 * decode 异常安全: 列里是空串或脏/过期 JSON -> 返 null, 而不是 throw 把查询整个搞崩。
 */
/**
 * 转换用的全局 [Json] (无实例状态, 单例安全).
 *
 * `ignoreUnknownKeys`: 让含未知字段的 JSON 在 decode 时不出错.
 * `encodeDefaults = false`: 等于默认值的字段不编码。
 */
val UserJson = Json {
    // An older or newer column may carry fields the model lacks; without this, decode throws and
    // the row reads as null.
    ignoreUnknownKeys = true
    // Values equal to defaults are left out, so changing a default in the model silently changes
    // what old rows decode to.
    encodeDefaults = false
}

/**
 * 子模型 decode: [rawJson] 为 null 或空串 -> 返 null, 不调用解析器.
 * 否则解析; 解析抛则 runCatching 降空。
 */
private inline fun <reified T : Any> decodeJsonOrNull(rawJson: String?): T? {
    if (rawJson.isNullOrEmpty()) return null  // NULL / 空串直接回 null, 不调用解析器
    // Any parse failure, including a type mismatch, becomes null; callers cannot tell a broken
    // column from an empty one.
    return runCatching { UserJson.decodeFromString<T>(rawJson) }.getOrNull()
}

// ---------- 子模型 <-> JSON 列 ----------

fun encodeQuriousWeaponConfig(config: QuriousWeaponConfig): String = UserJson.encodeToString(config)
/**
 * Null means the column was empty or unreadable; callers must supply their own fallback.
 */
fun decodeQuriousWeaponConfig(json: String?): QuriousWeaponConfig? = decodeJsonOrNull(json)

fun encodeAugmentedWeaponConfig(config: AugmentedWeaponConfig): String = UserJson.encodeToString(config)
fun decodeAugmentedWeaponConfig(json: String?): AugmentedWeaponConfig? = decodeJsonOrNull(json)

fun encodeHitzoneSource(source: HitzoneSource): String = UserJson.encodeToString(source)
fun decodeHitzoneSource(json: String?): HitzoneSource? = decodeJsonOrNull(json)

fun encodeSharpnessMode(mode: SharpnessMode): String = UserJson.encodeToString(mode)
fun decodeSharpnessMode(json: String?): SharpnessMode? = decodeJsonOrNull(json)

fun encodeMotionValueSelection(selection: MotionValueSelection): String = UserJson.encodeToString(selection)
fun decodeMotionValueSelection(json: String?): MotionValueSelection? = decodeJsonOrNull(json)
