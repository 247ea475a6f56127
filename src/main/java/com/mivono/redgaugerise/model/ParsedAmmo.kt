/*
 * Holds an ammo family name, optional level and support flag.
 */
package com.mivono.redgaugerise.model

data class ParsedAmmo(val family: String, val level: Int?, val isSupport: Boolean)
