/*
 * Declares an internal enum with two values, Bars and Content.
 */
package com.mivono.pebble

@Suppress("unused")
internal enum class MaterialBarsSlot { Bars, Content }
