package com.mivono.redgaugerise.model

import java.util.UUID
import kotlinx.serialization.Serializable

// Stable lock identity: either a built-in armor or a Qurious armor piece.
@Serializable
sealed interface LockedArmor {
    /**
     * Key that distinguishes locks across both variants; equal ids mean the same lock.
     */
    val id: String

    // Built-in armor, identified by its name.
    @Serializable
    data class Base(val name: String) : LockedArmor {
        override val id: String get() = name
    }

    // Qurious armor, identified by its armor UUID, stored as a String.
    @Serializable
    data class Qurious(val quriousArmorId: String) : LockedArmor {
        /**
         * Stores the UUID as text so serialization needs no UUID serializer.
         */
        constructor(quriousArmorId: UUID) : this(quriousArmorId.toString())

        // null when the stored id is not a valid UUID.
        val uuid: UUID? get() = runCatching { UUID.fromString(quriousArmorId) }.getOrNull()

        /**
         * The prefix keeps Qurious ids distinct from Base ids, so an armor named like a UUID never
         * collides with a Qurious lock.
         */
        override val id: String get() = "qurious:$quriousArmorId"
    }
}
