package com.mivono.redgaugerise.ui.components

import com.mivono.redgaugerise.model.WeaponSpecials

/**
 * icon is a drawable resource id passed straight to painterResource; label becomes the image's
 * content description.
 * Being a data class, two chips are equal only when icon, label and every clip match.
 */
internal data class StatusChip(val icon: Int, val label: String, val clips: List<WeaponSpecials.BowgunAmmo>)
