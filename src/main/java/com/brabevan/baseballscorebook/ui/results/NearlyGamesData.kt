package com.brabevan.baseballscorebook.ui.results

/**
 * date is shown as text, while year, month and day are kept as separate Ints. results is HTML that
 * the adapter renders.
 */
data class NearlyGamesData (
    val id: Int,                   // ID
    val date: String,              // 日付
    val batCount: Int,             // 打席数
    val hitCount: Int,             // 打数
    val results: String,           // 打席結果
    val opponent: String,          // 対戦相手
    val result: String,            // 試合結果
    val year: Int,                 // 年度順
    val month: Int,                // 月順
    val day: Int,                  // 日順
    val attack: Int,               // 攻守区分
    val battingOrder: Int,         // 打順
    val isOfficial: Int,           // 正式戦/練習試合
    val isWin: Int,                // 勝/負
    val ownTeam: String            // 自チーム名
)
