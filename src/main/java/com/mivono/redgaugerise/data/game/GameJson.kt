package com.mivono.redgaugerise.data.game

import kotlinx.serialization.json.Json

/**
 * [Json] for the JSON text columns of the game database (the EFA effect lists, whose entries
 * name their type in a "kind" field).
 */
internal val gameJson = Json
