/*
 * Computes effective attack for one fixed loadout and checks the parts returned by
 * EFACalculator.calculate against hand-worked values. The loadout is full Galeplume with
 * Galecutter and two jewels, built from database rows when the test instance is made. Both tests
 * share it and differ only in EFAConfig: target hitzones, sharpness mode, motion value, weapon
 * state and skill uptimes.
 */
package com.mivono.redgaugerise.engine

import androidx.test.core.app.ApplicationProvider
import com.mivono.redgaugerise.data.game.openSqliteGameDatabase
import com.mivono.redgaugerise.model.ArmorItem
import com.mivono.redgaugerise.model.DecorationAssignment
import com.mivono.redgaugerise.model.EFAConfig
import com.mivono.redgaugerise.model.EquipmentType
import com.mivono.redgaugerise.model.HitzoneTarget
import com.mivono.redgaugerise.model.Hitzones
import com.mivono.redgaugerise.model.Loadout
import com.mivono.redgaugerise.model.MotionValueSelection
import com.mivono.redgaugerise.model.SharpnessMode
import com.mivono.redgaugerise.model.SkillUptime
import com.mivono.redgaugerise.model.WeaponItem
import com.mivono.redgaugerise.model.WeaponType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Galecutter (attack 200, affinity 15, thunder 28.0, purple 20 + Handicraft bar purple 30) in full Galeplume with a
 * Handy Jewel in the weapon and a Crit Jewel in the mail: Keen Eye 5 (+18), Critical Boost 3 (x1.38),
 * Weak Point Hunter 1 (+12 at raw hitzone >= 45), Storm Attunement 3 (+3 element), Adrenal Surge 1 (x1.04 by uptime),
 * Handicraft 1 (+10 purple).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EFACalculatorTest {
    private val db = runBlocking { openSqliteGameDatabase(ApplicationProvider.getApplicationContext()) }
    /**
     * Looks up a piece by name; an unknown name fails at the `!!`.
     */
    private val piece = { name: String -> ArmorItem.Base(db.armor(name)!!) }
    private val loadout = Loadout(
        helm = piece("Galeplume Crown"),
        chest = piece("Galeplume Mail"),
        arm = piece("Galeplume Vambraces"),
        waist = piece("Galeplume Coil"),
        leg = piece("Galeplume Greaves"),
        weapon = WeaponItem.Base(db.weapon("Galecutter")!!),
        charm = null,
        decorationAssignments = listOf(
            DecorationAssignment(db.decoration("Handy Jewel 3")!!, EquipmentType.Weapon, 0),
            DecorationAssignment(db.decoration("Crit Jewel 3")!!, EquipmentType.Chest, 0),
        ),
        rampageDecorationAssignments = emptyList(),
    )

    @Test fun peakSharpnessAtTheHitzoneThresholdWithHalfUptimeAndSpirit() {
        val config = EFAConfig(
            weaponType = WeaponType.LongSword,
            weaponStateId = "spirit_red",
            target = HitzoneTarget(hitzones = Hitzones(sever = 45, thunder = 25)),
            sharpnessMode = SharpnessMode.Peak(),
            motionValue = MotionValueSelection.Custom(100),
            skillUptimes = listOf(SkillUptime(db.skill("Adrenal Surge")!!, 0.5)),
        )
        // calculate returns a nullable result, and the `!!` makes a null a test failure.
        val result = EFACalculator.calculate(loadout, config, db)!!
        // trunc(200 * (1 + 0.04 * 0.5) + 0.1) = 204; affinity 15 + 18 + 12 = 45; crit factor 1 + 0.45 * 0.38.
        assertEquals(204.0, result.trueRaw, 1e-9)
        assertEquals(45.0, result.affinity, 1e-9)
        assertEquals(1.171, result.critFactor, 1e-9)
        // Peak mode takes the purple raw multiplier.
        assertEquals(1.39, result.sharpnessRawMultiplier, 1e-9)
        // Thunder 28 plus 3 from Storm Attunement.
        assertEquals(31.0, result.trueElement, 1e-9)
        // EFR multiplies true raw, the sharpness multiplier, the crit factor, the raw hitzone 45
        // as 0.45, and a further 1.1.
        val efr = 204 * 1.39 * 1.171 * 0.45 * 1.1
        // EFE multiplies true element, purple's element multiplier 1.25, and the thunder hitzone
        // 25 as 0.25.
        val efe = 31 * 1.25 * 0.25
        assertEquals(efr, result.efr, 1e-9)
        assertEquals(efe, result.efe, 1e-9)
        assertEquals(efr + efe, result.efa, 1e-9)
    }

    @Test fun averageSharpnessBelowTheThresholdWithoutUptime() {
        val config = EFAConfig(
            weaponType = WeaponType.LongSword,
            target = HitzoneTarget(hitzones = Hitzones(sever = 44, thunder = 25)),
            sharpnessMode = SharpnessMode.Average(50),
        )
        val result = EFACalculator.calculate(loadout, config, db)!!
        // No uptime: Adrenal Surge is off; below 45 Weak Point Hunter is off: affinity 33.
        // 50 hits over the extended bar: 30 purple, 20 white.
        val raw = (30 * 1.39 + 20 * 1.32) / 50
        val element = (30 * 1.25 + 20 * 1.15) / 50
        // With no uptime entry, raw stays at the weapon's 200.
        assertEquals(200.0, result.trueRaw, 1e-9)
        assertEquals(33.0, result.affinity, 1e-9)
        assertEquals(raw, result.sharpnessRawMultiplier, 1e-9)
        // Same shape as the peak case, but raw uses hitzone 44 as 0.44, with no 1.1 factor and no
        // spirit_red state.
        assertEquals(200 * raw * (1 + 0.33 * 0.38) * 0.44 + 31 * element * 0.25, result.efa, 1e-9)
    }
}
