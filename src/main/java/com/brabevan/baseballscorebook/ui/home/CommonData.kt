/*
 * Bundles four integer counts into one immutable value compared by content.
 */
package com.brabevan.baseballscorebook.ui.home

data class CommonData(
    val onBaseCount : Int,
    val runScoreCount : Int,
    val stealSuccessCount : Int,
    val stealFailCount: Int
)
