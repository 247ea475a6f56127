/*
 * Serializable set of five resistance types, encoded by constant name by default.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

@Serializable
enum class ResistanceType {
    Fire,
    Water,
    Ice,
    Thunder,
    Dragon,
}
