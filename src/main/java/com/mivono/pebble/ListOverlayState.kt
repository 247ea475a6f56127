package com.mivono.pebble

/** Center overlay state for list-like pages. */
enum class ListOverlayState {
    Loading,
    Error,
    /**
     * Empty search and empty filter results are kept distinct from NoContent.
     */
    NoSearchResults,
    NoFilterResults,
    NoContent,
}
