package com.mivono.redgaugerise.ui.picker

import com.mivono.redgaugerise.model.Skill

/** Default content type for skill list items: always null */
private val NullContentType: (Skill) -> Nothing? = { null }
