/*
 * Three ordered values: Idle, then InProgress, then Succeeded. The enum itself holds no data.
 */
package com.mivono.pebble

/** Progress shown in the icon slot of an [ActionButton]. */
enum class ActionButtonState {
    Idle,
    InProgress,
    Succeeded,
}
