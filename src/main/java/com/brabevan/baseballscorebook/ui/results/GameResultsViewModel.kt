/*
 * Holds the filter state of the game results tab in a ViewModel, so it survives configuration
 * changes. Five conditions (year, month, own team, opponent and game type) each keep a selected
 * position, an SQL string and a display string. Each init method resets one condition to position
 * 0 with empty strings, and resetAllConditions calls all five.
 */
package com.brabevan.baseballscorebook.ui.results

import androidx.lifecycle.ViewModel

/**
 * 対戦成績タブを保持するViewModel
 */
class GameResultsViewModel: ViewModel() {

    // 年条件
    var condYearSelectedPosition: Int = 0
    /**
     * The reset methods never clear yearList, attendTeams or opponentTeams, so the loaded choices
     * stay after any reset.
     */
    var yearList = ArrayList<String>()
    var condYearSql: String = ""
    var condYearStr: String = ""

    // 月条件
    var condMonthSelectedPosition: Int = 0
    var condMonthSql: String = ""
    var condMonthStr: String = ""

    // 自チーム条件
    var condAttendTeamsSelectedPosition: Int = 0
    var attendTeams = ArrayList<String>()
    var condAttendTeamSql: String = ""
    var condAttendTeamStr: String = ""

    // 対戦相手条件
    var condOpponentTeamsSelectedPosition: Int = 0
    var opponentTeams = ArrayList<String>()
    var condOpponentSql: String = ""
    var condOpponentStr: String = ""

    // 試合種類条件
    var condGameTypesSelectedPosition: Int = 0
    var condGameTypeSql: String = ""
    var condGameTypeStr: String = ""

    // 年条件リセット
    fun initCondYear() {
        condYearSelectedPosition = 0
        condYearSql = ""
        condYearStr = ""
    }

    // 月条件リセット
    fun initCondMonth() {
        condMonthSelectedPosition = 0
        condMonthSql = ""
        condMonthStr = ""
    }

    // 自チーム条件リセット
    fun initCondAttendTeam() {
        condAttendTeamsSelectedPosition = 0
        condAttendTeamSql = ""
        condAttendTeamStr = ""
    }

    // 対戦相手条件リセット
    fun initCondOpponentTeam() {
        condOpponentTeamsSelectedPosition = 0
        condOpponentSql = ""
        condOpponentStr = ""
    }

    // 試合種類条件リセット
    fun initCondGameType() {
        condGameTypesSelectedPosition = 0
        condGameTypeSql = ""
        condGameTypeStr = ""
    }

    // 全ての条件リセット
    fun resetAllConditions() {
        // The order does not matter, since each init method writes only its own three fields.
        initCondYear()
        initCondMonth()
        initCondAttendTeam()
        initCondOpponentTeam()
        initCondGameType()
    }

}
