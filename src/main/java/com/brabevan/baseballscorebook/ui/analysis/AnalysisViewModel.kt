/*
 * Keeps the analysis screen's filter settings as mutable fields in a ViewModel, so they outlive
 * configuration changes of the screen that owns it. The fields fall into six condition groups,
 * each with an init method that restores only that group's defaults. resetAllConditions runs all
 * six, and callers read and write the fields directly.
 */
package com.brabevan.baseballscorebook.ui.analysis

import androidx.lifecycle.ViewModel

class AnalysisViewModel : ViewModel() {
    /**
     * displayFlag belongs to no condition group, so no init method and not resetAllConditions ever
     * changes it.
     */
    var displayFlag: Int = 0
    var condRunnerStr: String = ""
    var condRunnerType: Int = 0
    var condRunnerSpecifiedFlag: Boolean = false
    var condRunnerEmptyFlag: Boolean = false
    var condRunnerRISPFlag: Boolean = false
    /**
     * Plate-count defaults select the 50 option with condPlateNum at 50, and initCondPlateNum
     * restores that pair together.
     */
    var condPlateNum50: Boolean = true
    var condPlateNum100: Boolean = false
    var condPlateNumSpecified: Boolean = false
    var condPlateNum: Int = 50
    var condPlateNumStr: String = ""
    var condHandStr: String = ""
    var condPlatoonRight: Boolean = false
    var condPlatoonLeft: Boolean = false
    var condGameTypeStr: String = ""
    var condGameTypePracticeFlag: Boolean = false
    var condGameTypeOfficialFlag: Boolean = false
    var condPlateResultStr: String = ""
    var condPlateResultHitFlag: Boolean = false
    var condPlateResultMishitFlag: Boolean = false
    var condPitchTypeStr: String = ""
    var condPitchTypeFastFlag: Boolean = false
    var condPitchTypeBreakingFlag: Boolean = false


    fun initCondRunner() {
        condRunnerStr = ""
        condRunnerType = 0
        condRunnerSpecifiedFlag = false
        condRunnerEmptyFlag = false
        condRunnerRISPFlag = false
    }

    fun initCondPlateNum() {
        condPlateNum50 = true
        condPlateNum100 = false
        condPlateNumSpecified = false
        condPlateNum = 50
        condPlateNumStr = ""
    }

    fun initCondHand() {
        condHandStr = ""
        condPlatoonRight = false
        condPlatoonLeft = false
    }

    fun initCondGameType() {
        condGameTypeStr = ""
        condGameTypePracticeFlag = false
        condGameTypeOfficialFlag = false
    }

    fun initCondPlateResult() {
        condPlateResultStr = ""
        condPlateResultHitFlag = false;
        condPlateResultMishitFlag = false
    }

    fun initCondPitchType() {
        condPitchTypeStr = ""
        condPitchTypeFastFlag = false
        condPitchTypeBreakingFlag = false
    }

    /**
     * Each init method touches its own separate set of fields, so the call order here does not
     * change the result.
     */
    fun resetAllConditions() {
        initCondPlateNum()
        initCondRunner()
        initCondHand()
        initCondGameType()
        initCondPlateResult()
        initCondPitchType()
    }
}
