/*
 * Holds one plate appearance's bases, outcome, pitch and game data as integer codes, with
 * Serializable allowing Java serialization of instances.
 */
package com.brabevan.baseballscorebook.ui.analysis

import java.io.Serializable

/**
 * year, month and isOfficial have no defaults, so every construction must supply them.
 */
data class BattingResult(
    var base1: Int = 0,
    var base2: Int = 0,
    var base3: Int = 0,
    var battingResult: Int = 0,
    var direction: Int = 0,
    var hitBallType: Int = 0,
    var pitcherHand: Int = 0,
    var pitchType: Int = 0,
    var year: Int,
    var month: Int,
    var isWin: Int = 0,
    var isOfficial: Boolean
) : Serializable {

}
