/*
 * Holds one plate-appearance record for a player in a game, along with the game's teams, date and
 * batting context, as a single serializable value object.
 */
package com.brabevan.baseballscorebook

import java.io.Serializable

/**
 * Only gameId and playerId are fixed after construction; every other field can be changed in
 * place. Callers must pass the first twelve fields, since only those after isOfficial have
 * defaults. Of the defaults, isBat starts at 1 and onBase at true, and the rest start at zero or
 * false.
 */
data class PlateInfo(
    val gameId:Int,
    val playerId:Int,
    var ownTeam:String,
    var oppositeTeam:String,
    var year:Int,
    var month:Int,
    var day:Int,
    var attack:Int,
    var battingOrder:Int,
    var position:Int,
    var numPlate:Int,
    var isOfficial:Boolean,
    var isWin:Int = 0,
    var inning:Int = 0,
    var isBat:Int = 1,
    var base1:Int = 0,
    var base2:Int = 0,
    var base3:Int = 0,
    var ballCount:Int = 0,
    var strikeCount:Int = 0,
    var outCount:Int = 0,
    var battingResult:Int = 0,
    var direction:Int = 0,
    var hitBallType:Int = 0,
    var pitcherHand:Int = 0,
    var RBI:Int = 0,
    var onBase:Boolean = true,
    var isPinchHitter:Boolean = false,
    var pitchType:Int = 0,
    var steal2:Boolean = false,
    var steal3:Boolean = false,
    var stealFail:Boolean = false,
    var runScore:Boolean = false,
    var editPlateFlag:Boolean = false,
    var editIndex:Int = 0,
    var editGameFlag:Boolean = false,
    var referenceGameFlag:Boolean = false
): Serializable
