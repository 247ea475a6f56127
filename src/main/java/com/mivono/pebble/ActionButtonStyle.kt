/*
 * Three container looks a caller can choose from. The enum carries no colors or shapes itself.
 */
package com.mivono.pebble

/** Container style of an [ActionButton]. */
enum class ActionButtonStyle {
    Filled,
    Tonal,
    Outlined,
}
