package com.mivono.redgaugerise.engine

import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.model.DamageType
import com.mivono.redgaugerise.model.EFABreakdown
import com.mivono.redgaugerise.model.EFAConfig
import com.mivono.redgaugerise.model.EFAContribution
import com.mivono.redgaugerise.model.EFAEffect
import com.mivono.redgaugerise.model.EFAFormulaComponent
import com.mivono.redgaugerise.model.Loadout
import com.mivono.redgaugerise.model.MotionValue
import com.mivono.redgaugerise.model.MotionValueSelection
import com.mivono.redgaugerise.model.RampageSpeciesCondition
import com.mivono.redgaugerise.model.Sharpness
import com.mivono.redgaugerise.model.SharpnessMode
import com.mivono.redgaugerise.model.SharpnessTier
import com.mivono.redgaugerise.model.Weapon
import com.mivono.redgaugerise.model.WeaponElement
import com.mivono.redgaugerise.model.WeaponState
import com.mivono.redgaugerise.model.WeaponType
import com.mivono.redgaugerise.model.isWyvernExploitSpecies

import java.util.Locale

import kotlin.math.truncate

// Multi-step stat computation engine that builds a breakdown of every contributing value

object EFACalculator {

    fun calculate(
        loadout: Loadout,
        config: EFAConfig,
        gameDb: GameDatabase
    ): EFAResult? {
        // Returns null when the loadout has no weapon item or the item has no weapon, and no
        // breakdown is built.
        val weaponItem = loadout.weapon ?: return null
        val weapon = weaponItem.weapon ?: return null

        val skills = loadout.totalSkills()
        val skillLevels = skills.associate { it.skill.name to it.level }
        val skillMeta = skills.associate { it.skill.name to it.skill }
        val uptimeMap = config.skillUptimes.associate { it.skill.name to it.uptime }

        val hitzones = config.target.hitzones
        val damageType = DamageType.forWeapon(weapon.type)

        val rawHitzone = when (damageType) {
            DamageType.Sever -> hitzones.sever
            DamageType.Blunt -> hitzones.blunt
            DamageType.Shot -> hitzones.shot
        }

        val elementHitzone = when (weapon.element) {
            WeaponElement.Fire -> hitzones.fire
            WeaponElement.Water -> hitzones.water
            WeaponElement.Ice -> hitzones.ice
            WeaponElement.Thunder -> hitzones.thunder
            WeaponElement.Dragon -> hitzones.dragon
            else -> 0
        }

        // Sharpness multipliers for the chosen mode, with sharpness extended by Handicraft.
        // Weapons without sharpness use neutral multipliers and no mode.
        val (sharpnessMode, rawSharpnessMult, elementSharpnessMult) = if (weapon.type.hasSharpness) {
            val handicraft = skillLevels["Handicraft"] ?: 0
            when (val mode = config.sharpnessMode) {
                is SharpnessMode.Peak -> {
                    val tier = mode.tier
                        ?: resolveExtendedSharpness(weapon, handicraft).maxTier
                        ?: SharpnessTier.Red
                    Triple(SharpnessMode.Peak(tier), tier.rawMultiplier, tier.elementMultiplier)
                }
                is SharpnessMode.Average -> {
                    val (rawAvg, eleAvg) = resolveExtendedSharpness(weapon, handicraft).averageMultipliers(mode.count)
                    Triple(SharpnessMode.Average(mode.count), rawAvg, eleAvg)
                }
            }
        } else {
            Triple(null, 1.0, 1.0)
        }

        // 1. Initial Base Stats
        val basePreTruncAttack = weapon.attack.toDouble()

        // Element is stored at ten times its displayed value, so 300 becomes 30.0. An element type
        // with a value of zero counts as no active element, and element-gated effects then stay
        // off.
        val elementBase = if (weapon.element != WeaponElement.None && weapon.elementValue > 0) {
            weapon.elementValue.toDouble() / 10.0
        } else {
            0.0
        }
        val hasActiveElement = elementBase > 0

        val breakdown = EFABreakdown(rawBase = basePreTruncAttack, elementBase = elementBase)

        if (weapon.affinity != 0) {
            breakdown.affinityFlat.add(
                EFAContribution(weapon.localizedName, EFAContribution.Kind.Base(weapon.affinity.toDouble()), 1.0)
            )
        }
        // The base crit multiplier of 1.25 is always recorded, and CritMultiplierBonus entries add
        // on top of it.
        breakdown.critFlat.add(
            EFAContribution("Base", EFAContribution.Kind.Base(1.25), 1.0)
        )

        val acc = Accumulator(breakdown = breakdown)

        // 2. Iterate over Skill Effects
        for ((skillName, level) in skillLevels.toSortedMap()) {
            val meta = skillMeta[skillName] ?: continue
            // A level above the skill's maximum is clamped to that maximum for the per-level
            // effect lookup and for the label.
            val actualLevel = minOf(level, meta.maxLevel)
            // Weapon-type specific effects take precedence over the per-level effects.
            val effects = meta.weaponTypeEffects[weapon.type] ?: meta.efaEffects[actualLevel] ?: emptyList()
            // When there is no target monster or it is not found, species is the empty string,
            // which FangedBeast never matches.
            val species = config.target.monsterName?.let { gameDb.monster(it)?.species } ?: ""

            val ctx = EFACalculator.Context(
                weapon,
                rawHitzone,
                elementHitzone,
                species,
                hasActiveElement,
                uptimeMap,
                skillName,
                "${meta.localizedName} Lv $actualLevel"
            )
            for (effect in effects) {
                EFACalculator.applyEffect(effect, ctx, 1.0, acc)
            }
        }

        // 3. Iterate over ItemEffects
        for (item in config.itemBonuses) {
            val species = config.target.monsterName?.let { gameDb.monster(it)?.species } ?: ""
            val ctx = EFACalculator.Context(
                weapon,
                rawHitzone,
                elementHitzone,
                species,
                hasActiveElement,
                uptimeMap,
                item.name,
                item.localizedName
            )
            for (effect in item.effects) {
                EFACalculator.applyEffect(effect, ctx, 1.0, acc)
            }
        }

        // 4. Final EFA Results Derivation
        var trueRaw = (truncate(basePreTruncAttack * acc.attackMultiplier + 0.1) + acc.flatAttack) * acc.postTruncMultiplier
        val trueElement = truncate(elementBase * acc.elementMultiplier + 0.1) + acc.flatElement
        // The affinity used in damage is clamped to ±100. The unclamped sum is returned separately
        // for display.
        val effectiveAffinity = (weapon.affinity.toDouble() + acc.affinityBonus).coerceIn(-100.0, 100.0)
        val criticalMultiplier = 1.25 + acc.critBonus

        // Resolve the chosen move by kind: a named move looks up its coefficients in the
        // per-weapon-type motion-value list. A custom-entered value multiplies raw directly;
        // no selection defaults to no bonus.
        val resolved = resolveMoveCoefficients(config.motionValue, weapon.type, gameDb)
        val mvCoeff = resolved.raw
        val eleBonus = resolved.element

        // === WeaponState ==============================================================
        val state = gameDb.weaponStates(weapon.type).firstOrNull { it.id == config.weaponStateId }
        // The state counts only if its id matches the configured one and it reports that it
        // applies to this weapon and move. A missing id leaves every state multiplier at 1.0.
        val stateApplies = state != null && state.appliesTo(weapon, config.motionValue)

        // The "none" state gets no label; otherwise the weapon type's state label is looked up.
        val stateName: String? = state?.takeIf { it.id != "none" }?.localizedName
        val stateLabel: String? = stateName?.let {
            when (weapon.type) {
                WeaponType.LongSword -> gameDb.term("weapon_state:long_sword:label")
                WeaponType.Lance -> gameDb.term("move:lance:Anchor Rage")
                else -> gameDb.displayName(weapon.type)
            }
        }

        // Get ignore flags from selected motion value
        val selectedMotion: MotionValue? = when (val sm = config.motionValue) {
            is MotionValueSelection.Move -> gameDb.motionValues(weapon.type).firstOrNull { it.name == sm.name }
            else -> null
        }

        // Raw state multiplier, applied to raw damage after sharpness unless the move ignores it.
        val stateRawMultiplier = if (stateApplies && state != null && selectedMotion?.ignoresWeaponStateRaw != true) state.rawMultiplier else 1.0

        // Elemental state multiplier, applied to element damage unless the move ignores it.
        val stateEleMultiplier = if (stateApplies && state != null && selectedMotion?.ignoresWeaponStateElement != true) state.elementMultiplier else 1.0

        // A state's attackMultiplierBonus is added to the attack multiplier before truncation;
        // the raw it gains is added as a flat contribution, scaled by the post-trunc multiplier.
        if (stateApplies && state != null && state.attackMultiplierBonus != 0.0) {
            // The state's bonus is valued as the difference between two truncated raws, which
            // keeps it consistent with the truncation of trueRaw. Example: attack 200, multiplier
            // 1.1, bonus 0.05 gives truncate(220.1)=220 and truncate(230.1)=230, a flat 10.
            val preTrunc = truncate(basePreTruncAttack * acc.attackMultiplier + 0.1)
            val postTrunc = truncate(basePreTruncAttack * (acc.attackMultiplier + state.attackMultiplierBonus) + 0.1)
            val stateFlat = postTrunc - preTrunc
            // The post-truncation multiplier scales the gain here as well, just as it scales the
            // rest of trueRaw.
            trueRaw += acc.postTruncMultiplier * stateFlat
            breakdown.rawFlat.add(EFAContribution(state.localizedName, EFAContribution.Kind.Flat(stateFlat), 1.0))
        }

        // === Decomposed EFR/EFE ======================================================
        // Critical Factor = 1 + affinity * (CriticalMultiplier - 1)
        val affinityFraction = effectiveAffinity / 100.0
        // Example: affinity 40 with a crit multiplier of 1.25 gives 1 + 0.4 * 0.25 = 1.1. Negative
        // affinity pushes the factor below 1.
        val criticalFactor = (criticalMultiplier - 1.0) * affinityFraction + 1.0
        // Critical Element Factor = 1 + affinity * (EleCritMultiplier - 1)
        val criticalElementFactor = affinityFraction * (acc.critElementMultiplier - 1.0) + 1.0

        // Raw hitzone is a percentage, so 45 scales damage by 0.45.
        val rawDamage = trueRaw * rawSharpnessMult * criticalFactor * rawHitzone.toDouble() / 100.0 * 1.0 * stateRawMultiplier
        val elementRaw =
            if (hasActiveElement) trueElement * elementSharpnessMult * criticalElementFactor * elementHitzone / 100.0 * 1.0 * stateEleMultiplier else 0.0

        // The move's coefficients scale raw and element damage separately.
        val totalDamage = rawDamage * mvCoeff + elementRaw * eleBonus

        // Build EFR component breakdown
        breakdown.efrComponents.add(
            EFAFormulaComponent(
                "True Raw",
                EFAFormulaComponent.Display.Value(trueRaw),
                1.0
            )
        )
        if (sharpnessMode != null) {
            breakdown.efrComponents.add(
                EFAFormulaComponent(
                    sharpnessLabel(sharpnessMode),
                    EFAFormulaComponent.Display.Multiplier(rawSharpnessMult),
                    1.0
                )
            )
        }
        breakdown.efrComponents.add(
            EFAFormulaComponent(
                "Critical Factor",
                EFAFormulaComponent.Display.Multiplier(criticalFactor),
                1.0
            )
        )
        breakdown.efrComponents.add(
            EFAFormulaComponent(
                "Raw Hitzone",
                EFAFormulaComponent.Display.Percent(rawHitzone.toDouble()),
                1.0
            )
        )
        // Raw state multiplier.
        if (stateName != null && stateRawMultiplier != 1.0) {
            breakdown.efrComponents.add(
                EFAFormulaComponent(
                    stateName,
                    EFAFormulaComponent.Display.Multiplier(stateRawMultiplier),
                    1.0
                )
            )
        }

        // Build EFE component breakdown
        if (hasActiveElement) {
            breakdown.efeComponents.add(
                EFAFormulaComponent(
                    "True Element",
                    EFAFormulaComponent.Display.Value(trueElement),
                    1.0
                )
            )
            if (sharpnessMode != null) {
                breakdown.efeComponents.add(
                    EFAFormulaComponent(
                        sharpnessLabel(sharpnessMode),
                        EFAFormulaComponent.Display.Multiplier(elementSharpnessMult),
                        1.0
                    )
                )
            }
            breakdown.efeComponents.add(
                EFAFormulaComponent(
                    "Critical Element Factor",
                    EFAFormulaComponent.Display.Multiplier(criticalElementFactor),
                    1.0
                )
            )
            breakdown.efeComponents.add(
                EFAFormulaComponent(
                    "Element Hitzone",
                    EFAFormulaComponent.Display.Percent(elementHitzone.toDouble()),
                    1.0
                )
            )
            // Elemental state multiplier.
            if (stateName != null && stateEleMultiplier != 1.0) {
                breakdown.efeComponents.add(
                    EFAFormulaComponent(
                        stateName,
                        EFAFormulaComponent.Display.Multiplier(stateEleMultiplier),
                        1.0
                    )
                )
            }
        }

        return EFAResult(
            totalDamage,
            rawDamage,
            elementRaw,
            trueRaw,
            rawSharpnessMult,
            criticalFactor,
            rawHitzone,
            stateName,
            stateLabel,
            stateRawMultiplier,
            stateEleMultiplier,
            mvCoeff,
            eleBonus,
            trueElement,
            elementSharpnessMult,
            criticalElementFactor,
            elementHitzone,
            effectiveAffinity,
            weapon.affinity.toDouble() + acc.affinityBonus,
            criticalMultiplier,
            acc.critElementMultiplier,
            // The resolved sharpness mode, so the caller can render the Peak variant's tier
            // label or the Average variant's count.
            sharpnessMode,
            1.0,
            acc.breakdown
        )
    }

    /** A move's damage coefficients: [raw] scales the raw damage and [element] scales
     *  the elemental damage. */
    private data class MoveCoefficients(val raw: Double, val element: Double)

    /** Resolve a move-selection to its coefficients. A named move looks up the per-weapon-
     *  type motion-value list (both axes), falling back to the selection's own value with no
     *  element bonus when not found; a custom percent is a raw multiplier with no element
     *  bonus; `null` is the neutral default 1.0. */
    private fun resolveMoveCoefficients(
        selection: MotionValueSelection?,
        weaponType: WeaponType,
        gameDb: GameDatabase,
    ): MoveCoefficients = when (selection) {
        null -> MoveCoefficients(1.0, 1.0)
        is MotionValueSelection.Custom -> MoveCoefficients(selection.value / 100.0, 1.0)
        is MotionValueSelection.Move -> {
            val mv = gameDb.motionValues(weaponType).firstOrNull { it.name == selection.name }
            // A named move missing from the list falls back to the selection's own stored value,
            // with a neutral element modifier.
            if (mv == null) MoveCoefficients(selection.value / 100.0, 1.0)
            else MoveCoefficients(mv.motionValue / 100.0, mv.elementModifier)
        }
    }

    /**
     * Apply a named [EFAEffect] to [acc] in place. Conditional effects resolve a
     * continuous uptime from [ctx]; deterministic predicates (weapon element, species)
     * recurse into the nested effect with the incoming [uptime] unchanged.
     */
    private fun applyEffect(effect: EFAEffect, ctx: Context, uptime: Double, acc: Accumulator) {
        when (effect) {
            is EFAEffect.Conditional -> {
                // The uptime is looked up by the source's name and not by the effect itself, so
                // every conditional effect under one skill or item shares a single uptime. With no
                // configured uptime or a non-positive one the nested effect is skipped. The outer
                // uptime passed in is replaced, not multiplied.
                val u = ctx.uptimeByName[ctx.sourceName] ?: 0.0
                if (u > 0) applyEffect(effect.effect, ctx, u, acc)
            }
            is EFAEffect.OnWeaponElement -> {
                // This requires an active element as well as a matching element type, so a weapon
                // of the matching type with a value of zero does not qualify.
                if (ctx.weapon.element == effect.element && ctx.hasActiveElement)
                    applyEffect(effect.effect, ctx, uptime, acc)
            }
            is EFAEffect.OnNoActiveElement -> {
                if (!ctx.hasActiveElement) applyEffect(effect.effect, ctx, uptime, acc)
            }
            is EFAEffect.OnRawHitzone -> {
                // The bound is inclusive: a hitzone equal to min qualifies.
                if (ctx.rawHitzone >= effect.min) applyEffect(effect.effect, ctx, uptime, acc)
            }
            is EFAEffect.OnElementHitzone -> {
                if (ctx.hasActiveElement && ctx.elementHitzone >= effect.min)
                    applyEffect(effect.effect, ctx, uptime, acc)
            }
            is EFAEffect.OnSpecies -> {
                // WyvernExploit matches via isWyvernExploitSpecies; FangedBeast is an exact match.
                val speciesMatch = when (effect.species) {
                    RampageSpeciesCondition.WyvernExploit -> ctx.monsterSpecies.isWyvernExploitSpecies()
                    RampageSpeciesCondition.FangedBeast -> ctx.monsterSpecies == "fanged_beast"
                }
                if (speciesMatch) applyEffect(effect.effect, ctx, uptime, acc)
            }
            is EFAEffect.OnWounded -> { /* wounds aren't modelled, so this never applies */ }
            is EFAEffect.AttackFlat -> {
                acc.flatAttack += effect.value * uptime
                acc.breakdown.rawFlat.add(
                    EFAContribution(ctx.labelPrefix, EFAContribution.Kind.Flat(effect.value.toDouble()), uptime)
                )
            }
            is EFAEffect.AttackMultiplier -> {
                val value = effect.weaponTypeValues[ctx.weapon.type.rawValue] ?: effect.value
                // An uptime-weighted multiplier interpolates toward 1.0. Example: value 1.2 at
                // uptime 0.5 gives 1.1. Multipliers from different sources compound with one
                // another instead of adding.
                acc.attackMultiplier *= (1.0 + (value - 1.0) * uptime)
                acc.breakdown.rawMultipliers.add(
                    EFAContribution(ctx.labelPrefix, EFAContribution.Kind.Multiplier(value), uptime)
                )
            }
            is EFAEffect.PostTruncMultiplier -> {
                // Post-truncation raw multiplier scales the entire bloated raw
                // (truncate(atk*atkMult+0.1)+flat).
                acc.postTruncMultiplier *= (1.0 + (effect.value - 1.0) * uptime)
                acc.breakdown.rawPostTruncMultipliers.add(
                    EFAContribution(ctx.labelPrefix, EFAContribution.Kind.Multiplier(effect.value), uptime)
                )
            }
            is EFAEffect.Affinity -> {
                acc.affinityBonus += effect.value * uptime
                acc.breakdown.affinityFlat.add(
                    EFAContribution(ctx.labelPrefix, EFAContribution.Kind.Flat(effect.value.toDouble()), uptime)
                )
            }
            is EFAEffect.CritMultiplierBonus -> {
                acc.critBonus += effect.value * uptime
                acc.breakdown.critFlat.add(
                    EFAContribution(ctx.labelPrefix, EFAContribution.Kind.Flat(effect.value), uptime)
                )
            }
            is EFAEffect.CritElementMultiplier -> {
                // Instant (uptime-independent) and non-stacking: the latest value replaces the previous one.
                // Scales effective element under crit: 1 + affinity * (m - 1).
                acc.critElementMultiplier = effect.value
                acc.breakdown.critElementFlat.add(
                    EFAContribution(ctx.labelPrefix, EFAContribution.Kind.Multiplier(effect.value), 1.0)
                )
            }
            is EFAEffect.ElementFlat -> {
                acc.flatElement += effect.value * uptime
                acc.breakdown.elementFlat.add(
                    EFAContribution(ctx.labelPrefix, EFAContribution.Kind.Flat(effect.value.toDouble()), uptime)
                )
            }
            is EFAEffect.ElementMultiplier -> {
                acc.elementMultiplier *= (1.0 + (effect.value - 1.0) * uptime)
                acc.breakdown.elementMultipliers.add(
                    EFAContribution(ctx.labelPrefix, EFAContribution.Kind.Multiplier(effect.value), uptime)
                )
            }
            is EFAEffect.Fortify -> {
                // The configured uptime value holds the cart count.
                val carts = (ctx.uptimeByName[ctx.sourceName] ?: 0.0).toInt()
                if (carts > 0) {
                    effect.perCart[carts.toString()]?.let { m ->
                        acc.attackMultiplier *= m
                        acc.breakdown.rawMultipliers.add(
                            EFAContribution("${ctx.labelPrefix} (${if (carts == 1) "1 Cart" else "2 Carts"})", EFAContribution.Kind.Multiplier(m), 1.0)
                        )
                    }
                }
            }
        }
    }

    /** Extended sharpness: the base sharpness plus the Handicraft extension.
     * Applies Handicraft steps to the raw sharpness values directly. */
    private fun resolveExtendedSharpness(weapon: Weapon, handicraftLevel: Int): Sharpness {
        val baseSharp = weapon.sharpness
            ?: return Sharpness(0, 0, 50, 0, 0, 0, 0)
        val handicraftSharp = weapon.handicraft
        // A level of zero or less, or a weapon with no Handicraft bar, returns the base sharpness
        // unchanged.
        if (handicraftSharp == null || handicraftLevel <= 0) return baseSharp

        // Each Handicraft level extends sharpness by 10 units, filled from the highest tier
        // the weapon's Handicraft bar offers, up to that bar's amount per tier.
        val steps = handicraftLevel * 10
        val handicraftVals = handicraftSharp.values
        val sharpVals = baseSharp.values.toMutableList()
        var remaining = steps
        // Tiers are walked from index 6 down to 0, so Handicraft fills the highest tiers that the
        // Handicraft bar offers first. Example: level 2 gives 20 units, and with handicraft values
        // of 10 at index 6 and 30 at index 5, index 6 gets +10 and index 5 gets +10. Units left
        // over once index 0 is reached are dropped.
        for (i in 6 downTo 0) {
            if (remaining <= 0) break
            val upTo = handicraftVals[i]
            if (upTo > 0) {
                val add = minOf(upTo, remaining)
                sharpVals[i] += add
                remaining -= add
            }
        }
        return Sharpness.fromValues(sharpVals)
    }

    /** Label for a sharpness mode: "{Tier} Sharpness" or "Avg Sharpness (N)", shared by the
     * EFR and EFE breakdowns. */
    private fun sharpnessLabel(mode: SharpnessMode): String = when (mode) {
        is SharpnessMode.Peak -> {
            // A peak mode with no tier gives the plain label "Sharpness", because the trim removes
            // the leading space.
            val leaf = mode.tier?.name?.let { it.replaceFirstChar { c -> c.uppercase(Locale.ROOT) } } ?: ""
            "$leaf Sharpness".trim()
        }
        is SharpnessMode.Average -> "Avg Sharpness (${mode.count})"
    }

    private class Accumulator(
        var flatAttack: Double = 0.0,
        var attackMultiplier: Double = 1.0,
        var postTruncMultiplier: Double = 1.0,
        var affinityBonus: Double = 0.0,
        var critBonus: Double = 0.0,
        var critElementMultiplier: Double = 1.0,
        var flatElement: Double = 0.0,
        var elementMultiplier: Double = 1.0,
        val breakdown: EFABreakdown
    )

    private data class Context(
        val weapon: Weapon,
        val rawHitzone: Int,
        val elementHitzone: Int,
        val monsterSpecies: String,
        val hasActiveElement: Boolean,
        val uptimeByName: Map<String, Double>,
        val sourceName: String,
        val labelPrefix: String,
    )
}
