package com.mivono.redgaugerise.ui.efa

import androidx.lifecycle.ViewModel
import com.mivono.redgaugerise.data.game.GameDatabase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Supplies the localized skill names referenced by the glossary. */
@HiltViewModel
class EFAGlossaryViewModel @Inject constructor(
    gameDb: GameDatabase,
) : ViewModel() {
    /** Localized "Critical Boost" skill name, falling back to the English name. */
    val criticalBoostName: String = gameDb.skill("Critical Boost")?.localizedName ?: "Critical Boost"

    /** Localized "Handicraft" skill name, falling back to the English name. */
    val handicraftName: String = gameDb.skill("Handicraft")?.localizedName ?: "Handicraft"
}
