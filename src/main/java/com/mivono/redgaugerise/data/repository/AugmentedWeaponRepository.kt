/*
 * Contract for persisting QuriousWeapon values keyed by UUID. observeAll streams the whole list,
 * and the suspend methods look up, upsert or delete records.
 */
package com.mivono.redgaugerise.data.repository

import com.mivono.redgaugerise.model.QuriousWeapon
import com.mivono.redgaugerise.model.WeaponItem
import java.util.UUID
import kotlinx.coroutines.flow.Flow

interface AugmentedWeaponRepository {
    fun observeAll(): Flow<List<QuriousWeapon>>
    suspend fun findById(id: UUID): QuriousWeapon?
    suspend fun findByIds(ids: List<UUID>): List<QuriousWeapon>
    suspend fun upsert(weapon: QuriousWeapon)
    suspend fun delete(id: UUID)

    /**
     * Gives callers a static helper, so they can resolve an id without a repository instance.
     */
    companion object {
        /** Maps an augmented weapon's synthetic name back to its id via [WeaponItem]. */
        fun idFromSyntheticName(name: String): UUID? =
            WeaponItem.augmentedIdFromSyntheticName(name)
    }
}
