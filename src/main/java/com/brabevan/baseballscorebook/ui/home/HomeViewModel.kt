/*
 * Keeps a set of filter conditions as plain mutable properties on an androidx ViewModel, so the
 * values outlive configuration changes of the screen that owns it. Each condition group pairs
 * Boolean flags with String fields, and the date bounds also keep an Int year. Each initCond
 * method returns one group to false, empty strings and zero, and resetAllConditions runs all of
 * them. Nothing here is observable, so callers must read the properties again after changing them.
 */
package com.brabevan.baseballscorebook.ui.home

import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel() {
    /**
     * Each flag is an independent var, so nothing here stops two flags in one group, such as this
     * month and last month, from being true together; callers decide which combinations they
     * allow.
     */
    var condYearFlag: Boolean = false
    var condThisMonthFlag: Boolean = false
    var condLastMonthFlag: Boolean = false
    var condDateFromFlag: Boolean = false
    var condDateToFlag: Boolean = false
    var condRunnerRISPFlag: Boolean = false
    var condRunnerEmptyFlag: Boolean = false
    var condRunnerSpecifiedFlag: Boolean = false
    var condPlatoonRight: Boolean = false
    var condPlatoonLeft: Boolean = false
    var condFirstStrikeFlag: Boolean = false
    var condFullCountFlag: Boolean = false
    var condCountSpecifiedFlag: Boolean = false
    var condOrderTopFlag: Boolean = false
    var condOrderCleanupFlag: Boolean = false
    var condOrderBottomFlag: Boolean = false
    var condInningInitialFlag: Boolean = false
    var condInningMiddleFlag: Boolean = false
    var condInningLateFlag: Boolean = false
    var condResultWinFlag: Boolean = false
    var condResultLoseFlag: Boolean = false
    var condResultDrawFlag: Boolean = false
    var condGameTypePracticeFlag: Boolean = false
    var condGameTypeOfficialFlag: Boolean = false
    var condPitchTypeFastFlag: Boolean = false
    var condPitchTypeBreakingFlag: Boolean = false

    var condYearSql: String = ""
    var condMonthSql: String = ""
    var condYearStr: String = ""
    var condMonthStr: String = ""
    /**
     * condDateFromToSql belongs to no initCond group, so it keeps its value after
     * resetAllConditions.
     */
    var condDateFromToSql: String = ""
    var condDateFromStr: String = ""
    var condDateFromSql: String=""
    /**
     * Zero marks an unset year, while month and day use empty strings; initCondFromTerm restores
     * these values.
     */
    var condDateFromYear: Int=0
    var condDateFromMonth: String=""
    var condDateFromDay: String=""

    var condDateToStr: String = ""
    var condDateToSql: String=""
    /**
     * Mirrors the from-date fields, with zero as the unset year; initCondToTerm clears them.
     */
    var condDateToYear: Int=0
    var condDateToMonth: String=""
    var condDateToDay: String=""

    var condRunnerSql: String=""
    var condRunnerStr: String=""
    var condHandSql: String=""
    var condHandStr: String=""
    var condBallSql: String=""
    var condStrikeSql: String=""
    var condOutSql: String=""
    var condCountStr: String=""
    var condOrderSql: String = ""
    var condOrderStr: String = ""
    var condInningSql: String = ""
    var condInningStr: String = ""
    var condResultSql: String = ""
    var condResultStr: String = ""
    var condGameTypeSql: String = ""
    var condGameTypeStr: String = ""
    var condPitchTypeStr: String = ""
    var condPitchTypeSql: String = ""
    /**
     * These four properties are written by no initCond method, so they keep whatever callers set,
     * even across resetAllConditions.
     */
    var condOwnTeamSql: String=""
    var condDirectionSql=""
    var condPlateSql=""
    var condPlateStr=""

    /**
     * Clears only the year and month group, including both month flags; the from and to date
     * bounds have their own init methods and stay as they are.
     */
    fun initCondTerm() {
        condYearSql =""
        condMonthSql=""
        condYearFlag = false
        condThisMonthFlag =false
        condLastMonthFlag=false
        condYearStr=""
        condMonthStr=""
    }

    fun initCondFromTerm() {
        condDateFromFlag=false
        condDateFromStr=""
        condDateFromSql=""
        condDateFromYear=0
        condDateFromMonth=""
        condDateFromDay=""
    }

    fun initCondToTerm() {
        condDateToFlag=false
        condDateToStr=""
        condDateToSql=""
        condDateToYear=0
        condDateToMonth=""
        condDateToDay=""
    }

    fun initCondRunner() {
        condRunnerSql=""
        condRunnerRISPFlag=false
        condRunnerEmptyFlag=false
        condRunnerSpecifiedFlag=false
        condRunnerStr=""
    }

    fun initCondHand() {
        condHandSql=""
        condPlatoonRight=false
        condPlatoonLeft=false
        condHandStr=""
    }

    /**
     * Clears the three separate strings condBallSql, condStrikeSql and condOutSql along with the
     * count flags and condCountStr.
     */
    fun initCondCount() {
        condBallSql=""
        condStrikeSql=""
        condOutSql=""
        condFirstStrikeFlag=false
        condFullCountFlag=false
        condCountSpecifiedFlag=false
        condCountStr=""
    }

    fun initCondOrder() {
        condOrderSql = ""
        condOrderTopFlag = false
        condOrderCleanupFlag = false
        condOrderBottomFlag = false
        condOrderStr=""
    }

    fun initCondInning() {
        condInningSql = ""
        condInningInitialFlag = false
        condInningMiddleFlag = false
        condInningLateFlag = false
        condInningStr=""
    }

    fun initCondResult() {
        condResultSql = ""
        condResultWinFlag = false
        condResultLoseFlag = false
        condResultDrawFlag = false
        condResultStr=""
    }

    fun initCondGameType() {
        condGameTypeSql = ""
        condGameTypePracticeFlag = false
        condGameTypeOfficialFlag = false
        condGameTypeStr=""
    }

    fun initCondPitchType() {
        condPitchTypeFastFlag = false
        condPitchTypeBreakingFlag = false
        condPitchTypeStr=""
        condPitchTypeSql=""
    }

    /**
     * Runs all eleven group initializers. Their order does not matter, because each one writes
     * only its own properties and none reads another's.
     */
    fun resetAllConditions() {
        initCondTerm()
        initCondFromTerm()
        initCondToTerm()
        initCondRunner()
        initCondHand()
        initCondCount()
        initCondOrder()
        initCondInning()
        initCondResult()
        initCondGameType()
        initCondPitchType()
    }

}
