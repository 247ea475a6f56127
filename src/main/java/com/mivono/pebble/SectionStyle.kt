package com.mivono.pebble

/**
 * Selects how a section's rows are laid out relative to the screen edges.
 */
enum class SectionStyle {
    /** Grouped rows inset from the sides. */
    InsetGrouped,

    /** Edge-to-edge grouped rows. */
    Grouped,
}
