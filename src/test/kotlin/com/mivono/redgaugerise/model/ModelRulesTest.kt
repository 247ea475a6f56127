/*
 * Pins down pure model rules without any Android runtime. One test covers how QuriousArmor splits
 * a final skill list into a delta against its base and merges it back. The others cover how
 * Loadout.groupedDecorations rearranges decorations on a charm's slots, or leaves the loadout
 * alone when it can't.
 */
package com.mivono.redgaugerise.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ModelRulesTest {
    private val attack = Skill(name = "attack", maxLevel = 7)
    private val guard = Skill(name = "guard", maxLevel = 5)
    private val handicraft = Skill(name = "handicraft", maxLevel = 5)

    /**
     * Every test decoration grants one level of a single skill, so grouping can only go by skill
     * and slot level.
     */
    private fun deco(name: String, level: Int, skill: Skill) =
        Decoration(name = name, localizedName = name, slotLevel = level, sortOrder = 0, skills = listOf(SkillLevel(skill, 1)))

    /**
     * Only the charm has slots here, and every decoration is assigned to it by index into
     * charmSlots.
     */
    private fun loadout(charmSlots: List<Int>, vararg placed: Pair<Decoration, Int>) = Loadout(
        helm = null, chest = null, arm = null, waist = null, leg = null, weapon = null,
        charm = Charm(name = "charm", localizedName = "charm", sortOrder = 0, skills = emptyList(), slots = charmSlots),
        decorationAssignments = placed.map { (d, slot) -> DecorationAssignment(d, EquipmentType.Charm, slot) },
        rampageDecorationAssignments = emptyList(),
    )

    @Test fun quriousSkillDeltaMergesBackToTheFinalSkills() {
        val base = listOf(SkillLevel(attack, 2), SkillLevel(guard, 1))
        val final = listOf(SkillLevel(attack, 3), SkillLevel(handicraft, 1))
        // attack goes from 2 to 3 for +1, handicraft is new at +1, and guard goes from 1 to 0 for
        // -1. The expected order puts changed or new final skills first and base-only losses last.
        val delta = QuriousArmor.extractDelta(final, base)
        assertEquals(
            listOf(SkillLevel(attack, 1), SkillLevel(handicraft, 1), SkillLevel(guard, -1)),
            delta,
        )
        // A skill whose level drops to zero is gone; base order is kept and new skills come last.
        assertEquals(final, QuriousArmor.mergeSkills(base, delta))
    }

    @Test fun groupingPutsDecorationsOfOneSkillTogetherInTheSmallestSlotsThatFit() {
        val a1 = deco("a1", 1, attack)
        val g1 = deco("g1", 1, guard)
        val a2 = deco("a2", 1, attack)
        val big = deco("big", 2, handicraft)
        // The slots have levels 1, 2, 1 and 3. big needs level 2 and takes slot 1, the smallest
        // that fits. The two attack decorations share the level-1 slots 0 and 2, and g1 is left
        // with slot 3. The result lists big, then a1 and a2, then g1.
        val grouped = loadout(listOf(1, 2, 1, 3), a1 to 0, g1 to 1, a2 to 2, big to 3).groupedDecorations()
        assertEquals(
            listOf("big" to 1, "a1" to 0, "a2" to 2, "g1" to 3),
            grouped.decorationAssignments.map { it.decoration.name to it.slotIndex },
        )
    }

    @Test fun groupingKeepsTheLoadoutWhenADecorationNoLongerFits() {
        val original = loadout(listOf(1, 1), deco("big", 2, attack) to 0, deco("g", 1, guard) to 1)
        // big needs level 2 but both slots are level 1, so the very same instance must come back,
        // which assertSame checks by identity.
        assertSame(original, original.groupedDecorations())
    }
}
