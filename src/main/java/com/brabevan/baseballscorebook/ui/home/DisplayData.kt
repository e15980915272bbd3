/*
 * Bundles six integer counts into one immutable value compared by content.
 */
package com.brabevan.baseballscorebook.ui.home

data class DisplayData(
    val plateCount : Int,
    val batCount: Int,
    val rbiCount: Int,
    val goCount: Int,
    val aoCount: Int,
    val hitInfieldCount: Int
)
