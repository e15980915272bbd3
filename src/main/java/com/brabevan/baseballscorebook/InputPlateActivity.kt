/*
 * Lets the user record or edit one plate appearance in a list of PlateInfo records passed in
 * through the intent, then sends the updated list back to MainActivity. onCreate picks the target
 * record: if the last record's editPlateFlag is set, its editIndex names an earlier record to
 * edit, otherwise the last record itself is filled in. Base, count, radio-group and checkbox
 * listeners write straight into platesInfo[targetIndex] and redraw the runner and count images
 * from drawable names built from the fields. The batting-result listener enables, disables and
 * presets the other groups according to the chosen result. Register validates through
 * checkConsistency before leaving, and back either restores the backed-up record or drops the new
 * one.
 */
package com.brabevan.baseballscorebook

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

class InputPlateActivity : FragmentActivity() {

    /**
     * Index into platesInfo of the record every listener reads and writes; it is set once in
     * onCreate before any listener is attached.
     */
    private var targetIndex = 0

    private lateinit var mAdView: AdView
    /**
     * Holds the copy() of the edited record taken on entry; only assigned in edit mode, and the
     * back dialog reads it only in edit mode.
     */
    private lateinit var backUpPi: PlateInfo

    /**
     * Change Runner Image
     *
     * @param imageView
     * @param pi bases index
     */
    private fun changeRunnerImage(imageView: ImageView, pi: PlateInfo) {
        // Digits are third, second, first base in that order, e.g. runners on first and third give
        // "r101"; the drawable is looked up by that name at run time.
        val runnerState = "r" + pi.base3.toString() + pi.base2.toString() + pi.base1.toString()
        imageView.setImageResource(resources.getIdentifier(runnerState, "drawable", packageName))
    }

    /**
     * Change Count Image
     *
     * @param imageView
     * @param pi count : [ball, strike, out]
     */
    private fun changeCountImage(imageView: ImageView, pi: PlateInfo) {
        // Digits are balls, strikes, outs, e.g. 2 balls, 1 strike, 0 outs give "c210".
        val countState = "c" + pi.ballCount.toString() + pi.strikeCount.toString() + pi.outCount.toString()
        imageView.setImageResource(resources.getIdentifier(countState, "drawable", packageName))
    }

    /* check the child index of Radiogroup */
    private fun checkRadioButton(rg: RadioGroup, index: Int?) {
        // A null index only logs; an index outside the group's children, such as -1, makes
        // getChildAt return null, which is no RadioButton, so nothing gets checked. Checking a
        // button fires the group's OnCheckedChangeListener if one is attached.
        if (index != null) {
            val targetRadioButton = rg.getChildAt(index)
            if (targetRadioButton is RadioButton) {
                targetRadioButton.isChecked = true
            }
        } else {
            Log.d("Error", "index is null")
        }
    }

    /**
     * change isEnable Radio group
     *
     * @param rg
     */
    private fun changeIsEnableRadioGroup(rg: RadioGroup, isEnable: Boolean) {
        // Enabling also checks child 0, so any earlier choice in that group is replaced by the
        // first option; disabling clears the check, which makes the group's listener store -1.
        val numChildren = rg.childCount
        for (i in 0 until numChildren) {
            rg.getChildAt(i).setEnabled(isEnable)
        }
        if (isEnable) {
            checkRadioButton(rg, 0)
        } else {
            rg.clearCheck()
        }
    }

    /** set enable only the children whose index is 6 or more in the batting direction group */
    private fun changeIsEnableRadioGroupHomerun(rg: RadioGroup) {
        val numChildren = rg.childCount
        for (i in 0 until numChildren) {
            // Every child's enabled state is rewritten, undoing an earlier enable of children
            // below 6; the current check is left as it is.
            rg.getChildAt(i).setEnabled(i >= 6)
        }
    }

    /** set enable only the children whose index is 1 or more in the hit ball type group */
    private fun changeIsEnableRadioGroupSacrificeFlies(rg: RadioGroup) {
        val numChildren = rg.childCount
        for (i in 0 until numChildren) {
            // Only child 0 is disabled; the caller checks child 1 afterwards so the selection does
            // not stay on the disabled option.
            rg.getChildAt(i).setEnabled(i >= 1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate and setContentView so the inflated layout
        // uses it; a missing value or one outside 1..14 falls back to the default style.
        val sharedPref = getSharedPreferences("bsbSharedPref", Context.MODE_PRIVATE)
        when (sharedPref?.getInt("teamTheme", 0) ?: 0) {
            1 -> setTheme(R.style.Giants)
            2 -> setTheme(R.style.Swallows)
            3 -> setTheme(R.style.BayStars)
            4 -> setTheme(R.style.Dragons)
            5 -> setTheme(R.style.Tigers)
            6 -> setTheme(R.style.Carp)
            7 -> setTheme(R.style.Fighters)
            8 -> setTheme(R.style.Eagles)
            9 -> setTheme(R.style.Lions)
            10 -> setTheme(R.style.Marines)
            11 -> setTheme(R.style.Buffaloes)
            12 -> setTheme(R.style.Hawks)
            13 -> setTheme(R.style.Angels)
            14 -> setTheme(R.style.Dodgers)
            else -> setTheme(R.style.Mariners)
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_input_plate)

        /* adview */
        MobileAds.initialize(this, { })
        // Starts the Mobile Ads SDK and loads a banner into the plate screen's ad view; nothing
        // else in this activity depends on it.
        mAdView = findViewById(R.id.adViewPlate)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        // The list must be non-empty: with zero entries plateNumber becomes -1 and the next lookup
        // throws.
        val platesInfo = this.intent.getSerializableExtra("platesInfo") as ArrayList<PlateInfo>
        // With two or more records the pinch-runner result cannot be chosen; only a list of one
        // record keeps it selectable.
        if (platesInfo.size >= 2) findViewById<RadioButton>(R.id.rb_pinch_runner).isEnabled = false

        // Index of the last record, which also carries the editPlateFlag and editIndex used to
        // pick the target.
        val plateNumber = platesInfo.size-1
        val editPlateFlag = platesInfo[plateNumber].editPlateFlag
        // for editing plate
        if (editPlateFlag){
            targetIndex = platesInfo[plateNumber].editIndex
            // Snapshot of the record before any listener changes it, so the back dialog can put it
            // back unchanged.
            backUpPi = platesInfo[targetIndex].copy()
        }else{
            // Not editing: the last record is the new plate appearance being filled in.
            targetIndex = plateNumber
        }

        /* runner image press control */
        val runnerImage = findViewById<ImageView>(R.id.image_runner)
        val baseButton1 = findViewById<TextView>(R.id.runner_first)
        val baseButton2 = findViewById<TextView>(R.id.runner_second)
        val baseButton3 = findViewById<TextView>(R.id.runner_third)
        baseButton1.setOnClickListener {
            // Each base button toggles its base between 0 and 1 and redraws the runner image.
            platesInfo[targetIndex].base1 = if (platesInfo[targetIndex].base1 == 1) 0 else 1
            changeRunnerImage(runnerImage, platesInfo[targetIndex])
        }
        baseButton2.setOnClickListener {
            platesInfo[targetIndex].base2 = if (platesInfo[targetIndex].base2 == 1) 0 else 1
            changeRunnerImage(runnerImage, platesInfo[targetIndex])
        }
        baseButton3.setOnClickListener {
            platesInfo[targetIndex].base3 = if (platesInfo[targetIndex].base3 == 1) 0 else 1
            changeRunnerImage(runnerImage, platesInfo[targetIndex])
        }

        /* count image press */
        val countImage = findViewById<ImageView>(R.id.image_count)
        val ballOneButton = findViewById<TextView>(R.id.count_one_ball)
        val ballTwoButton = findViewById<TextView>(R.id.count_two_ball)
        val ballThreeButton = findViewById<TextView>(R.id.count_three_ball)
        val strikeOneButton = findViewById<TextView>(R.id.count_one_strike)
        val strikeTwoButton = findViewById<TextView>(R.id.count_two_strike)
        val outOneButton = findViewById<TextView>(R.id.count_one_out)
        val outTwoButton = findViewById<TextView>(R.id.count_two_out)

        ballOneButton.setOnClickListener {
            // Each count button sets its own number or, when tapped while already at that number,
            // steps one back. E.g. balls at 3: tapping the two-ball button gives 2, tapping it
            // again gives 1.
            platesInfo[targetIndex].ballCount = if (platesInfo[targetIndex].ballCount == 1) 0 else 1
            changeCountImage(countImage, platesInfo[targetIndex])
        }
        ballTwoButton.setOnClickListener {
            platesInfo[targetIndex].ballCount = if (platesInfo[targetIndex].ballCount == 2) 1 else 2
            changeCountImage(countImage, platesInfo[targetIndex])
        }
        ballThreeButton.setOnClickListener {
            platesInfo[targetIndex].ballCount = if (platesInfo[targetIndex].ballCount == 3) 2 else 3
            changeCountImage(countImage, platesInfo[targetIndex])
        }
        strikeOneButton.setOnClickListener {
            platesInfo[targetIndex].strikeCount = if (platesInfo[targetIndex].strikeCount == 1) 0 else 1
            changeCountImage(countImage, platesInfo[targetIndex])
        }
        strikeTwoButton.setOnClickListener {
            platesInfo[targetIndex].strikeCount = if (platesInfo[targetIndex].strikeCount == 2) 1 else 2
            changeCountImage(countImage, platesInfo[targetIndex])
        }
        outOneButton.setOnClickListener {
            platesInfo[targetIndex].outCount = if (platesInfo[targetIndex].outCount == 1) 0 else 1
            changeCountImage(countImage, platesInfo[targetIndex])
        }
        outTwoButton.setOnClickListener {
            platesInfo[targetIndex].outCount = if (platesInfo[targetIndex].outCount == 2) 1 else 2
            changeCountImage(countImage, platesInfo[targetIndex])
        }

        /* batting result selection */
        val battingResultRadioGroup = findViewById<RadioGroup>(R.id.rg_batting_result)
        val ballTypeRadioGroup = findViewById<RadioGroup>(R.id.rg_hit_ball_type)
        val directionRadioGroup = findViewById<RadioGroup>(R.id.rg_batting_direction)
        val pitcherHandRadioGroup = findViewById<RadioGroup>(R.id.rg_pitcher_hand)
        val battingStateRadioGroup = findViewById<RadioGroup>(R.id.rg_rbi)
        val inningRadioGroup = findViewById<RadioGroup>(R.id.rg_inning)
        val pitchTypeRadioGroup = findViewById<RadioGroup>(R.id.rg_pitch_type)
        val onBaseCheckBox = findViewById<CheckBox>(R.id.cb_on_base)
        val isPinchHitterCheckBox = findViewById<CheckBox>(R.id.cb_pinch_hitter)
        // Checkbox changes write through at once, including the programmatic ones from the setup
        // code and the batting-result listener below.
        onBaseCheckBox.setOnCheckedChangeListener { _, b -> platesInfo[targetIndex].onBase = b }
        isPinchHitterCheckBox.setOnCheckedChangeListener { _, b -> platesInfo[targetIndex].isPinchHitter = b }

        // These listeners store the checked child's index, and they are attached before the
        // initial checks below, so restoring the UI also writes those indices back into the
        // record; a cleared group stores -1.
        pitchTypeRadioGroup.setOnCheckedChangeListener { _, id ->
            val radioButton = pitchTypeRadioGroup.findViewById<RadioButton>(id)
            platesInfo[targetIndex].pitchType = pitchTypeRadioGroup.indexOfChild(radioButton)
        }
        inningRadioGroup.setOnCheckedChangeListener { _, id ->
            val radioButton = inningRadioGroup.findViewById<RadioButton>(id)
            platesInfo[targetIndex].inning = inningRadioGroup.indexOfChild(radioButton)
        }

        pitcherHandRadioGroup.setOnCheckedChangeListener { _, id ->
            val radioButton = pitcherHandRadioGroup.findViewById<RadioButton>(id)
            platesInfo[targetIndex].pitcherHand = pitcherHandRadioGroup.indexOfChild(radioButton)
        }

        battingStateRadioGroup.setOnCheckedChangeListener { _, id ->
            val radioButton = battingStateRadioGroup.findViewById<RadioButton>(id)
            platesInfo[targetIndex].RBI = battingStateRadioGroup.indexOfChild(radioButton)
        }

        ballTypeRadioGroup.setOnCheckedChangeListener { _, id ->
            val radioButton = ballTypeRadioGroup.findViewById<RadioButton>(id)
            platesInfo[targetIndex].hitBallType = ballTypeRadioGroup.indexOfChild(radioButton)
        }

        directionRadioGroup.setOnCheckedChangeListener { _, id ->
            val radioButton = directionRadioGroup.findViewById<RadioButton>(id)
            platesInfo[targetIndex].direction = directionRadioGroup.indexOfChild(radioButton)
        }

        // set plate number text
        val numBat = findViewById<TextView>(R.id.num_bat)
        // Plate number 1, 2 and 3 get their own suffix string; every other value, including 0,
        // uses the generic suffix.
        when (platesInfo[targetIndex].numPlate) {
            1 -> numBat.text = platesInfo[targetIndex].numPlate.toString() + resources.getString(
                R.string.plate_1st
            )
            2 -> numBat.text = platesInfo[targetIndex].numPlate.toString() + resources.getString(
                R.string.plate_2nd
            )
            3 -> numBat.text = platesInfo[targetIndex].numPlate.toString() + resources.getString(
                R.string.plate_3rd
            )
            else -> numBat.text = platesInfo[targetIndex].numPlate.toString() + resources.getString(
                R.string.plate_n
            )
        }

        changeRunnerImage(runnerImage, platesInfo[targetIndex])
        changeCountImage(countImage, platesInfo[targetIndex])
        // The batting-result listener is attached only later, so restoring the saved result here
        // does not run its enable and reset logic.
        checkRadioButton(battingResultRadioGroup, platesInfo[targetIndex].battingResult)

        // last selection has pitcher hand
        if (editPlateFlag){
            checkRadioButton(pitcherHandRadioGroup, platesInfo[targetIndex].pitcherHand)
            checkRadioButton(inningRadioGroup, platesInfo[targetIndex].inning)
        }else if (platesInfo.size > 1) {
            checkRadioButton(pitcherHandRadioGroup, platesInfo[platesInfo.size - 2].pitcherHand)
            // The previous hand is also copied into the new record directly, on top of what the
            // pitcher-hand listener stores.
            platesInfo[platesInfo.size - 1].pitcherHand = platesInfo[plateNumber - 1].pitcherHand
            checkRadioButton(inningRadioGroup, platesInfo[plateNumber - 1].inning+2)
        }else {
            checkRadioButton(pitcherHandRadioGroup, platesInfo[targetIndex].pitcherHand)
            checkRadioButton(inningRadioGroup, platesInfo[targetIndex].inning)
        }

        checkRadioButton(battingStateRadioGroup, platesInfo[targetIndex].RBI)
        checkRadioButton(pitchTypeRadioGroup, platesInfo[targetIndex].pitchType)

        // -1 marks a result without direction or ball type; those groups are then disabled and
        // cleared instead of checked.
        if (platesInfo[targetIndex].direction == -1) {
            changeIsEnableRadioGroup(directionRadioGroup, false)
        } else {
            checkRadioButton(directionRadioGroup, platesInfo[targetIndex].direction)
        }

        if (platesInfo[targetIndex].hitBallType == -1) {
            changeIsEnableRadioGroup(ballTypeRadioGroup, false)
        } else {
            checkRadioButton(ballTypeRadioGroup, platesInfo[targetIndex].hitBallType)
        }

        onBaseCheckBox.isChecked = platesInfo[targetIndex].onBase
        isPinchHitterCheckBox.isChecked = platesInfo[targetIndex].isPinchHitter

        // Attached last so that only user choices after setup reset the dependent groups.
        battingResultRadioGroup.setOnCheckedChangeListener { _, id ->
            val radioButton = battingResultRadioGroup.findViewById<RadioButton>(id)
            platesInfo[targetIndex].battingResult = battingResultRadioGroup.indexOfChild(radioButton)

            // Any button id not listed in the branches below throws IllegalArgumentException.
            when (id) {
                //control batting direction and hit ball type
                R.id.rb_dead_ball,
                R.id.rb_four_ball,
                R.id.rb_interference,
                R.id.rb_strikeout,
                R.id.rb_strikeout_looking
                -> {
                    // These results have no batted ball: direction and ball type are stored as -1
                    // and their groups disabled, while RBI and pitch type are reset to their first
                    // child.
                    platesInfo[targetIndex].direction = -1
                    platesInfo[targetIndex].hitBallType = -1
                    changeIsEnableRadioGroup(ballTypeRadioGroup, false)
                    changeIsEnableRadioGroup(directionRadioGroup, false)
                    changeIsEnableRadioGroup(battingStateRadioGroup, true)
                    changeIsEnableRadioGroup(pitchTypeRadioGroup, true)

                    when (id) {
                        // Strikeouts force the RBI group to child 0 and the strike count to 2,
                        // e.g. a count of 1-0 becomes 1-2.
                        R.id.rb_strikeout, R.id.rb_strikeout_looking -> {
                            checkRadioButton(battingStateRadioGroup, 0)
                            platesInfo[targetIndex].strikeCount = 2
                            changeCountImage(countImage, platesInfo[targetIndex])
                        }
                    }
                    if (id == R.id.rb_four_ball) {
                        checkRadioButton(battingStateRadioGroup, 0)
                        // Ball four forces the ball count to 3 and the RBI group to child 0.
                        platesInfo[targetIndex].ballCount = 3
                        changeCountImage(countImage, platesInfo[targetIndex])
                    }
                }
                R.id.rb_out,
                R.id.rb_h1,
                R.id.rb_h2,
                R.id.rb_h3,
                R.id.rb_error,
                R.id.rb_home_run,
                R.id.rb_double_play,
                R.id.rb_sacrifice,
                R.id.rb_sacrifice_flies
                -> {
                    // Enabling all four groups resets each to child 0; the specific results below
                    // then narrow or override that.
                    changeIsEnableRadioGroup(ballTypeRadioGroup, true)
                    changeIsEnableRadioGroup(directionRadioGroup, true)
                    changeIsEnableRadioGroup(battingStateRadioGroup, true)
                    changeIsEnableRadioGroup(pitchTypeRadioGroup, true)

                    if (id == R.id.rb_double_play) {
                        checkRadioButton(battingStateRadioGroup, 0)
                        // A double play forces RBI child 0 and clears runScore.
                        platesInfo[targetIndex].runScore = false
                    } else if (id == R.id.rb_home_run) {
                        changeIsEnableRadioGroupHomerun(directionRadioGroup)
                        // Only directions from child 6 up stay enabled, child 6 is checked, and
                        // the RBI child is runners on base plus one, e.g. runners on first and
                        // third give child 3.
                        checkRadioButton(directionRadioGroup, 6)
                        checkRadioButton(
                            battingStateRadioGroup,
                            platesInfo[targetIndex].base1 + platesInfo[targetIndex].base2 + platesInfo[targetIndex].base3 + 1
                        )
                        platesInfo[targetIndex].runScore = true
                    } else if (id == R.id.rb_sacrifice_flies) {
                        // Child 0 of the ball-type group is disabled and child 1 is checked in its
                        // place.
                        changeIsEnableRadioGroupSacrificeFlies(ballTypeRadioGroup)
                        checkRadioButton(ballTypeRadioGroup, 1)
                    }
                }
                // All four dependent groups are disabled and cleared, so their listeners store -1;
                // RBI and numPlate are then set to 0 directly, and a hint toast is shown.
                R.id.rb_pinch_runner -> {
                    changeIsEnableRadioGroup(ballTypeRadioGroup, false)
                    changeIsEnableRadioGroup(directionRadioGroup, false)
                    changeIsEnableRadioGroup(battingStateRadioGroup, false)
                    changeIsEnableRadioGroup(pitchTypeRadioGroup, false)
                    platesInfo[targetIndex].RBI = 0
                    platesInfo[targetIndex].numPlate = 0
                    Toast.makeText(
                        applicationContext,
                        resources.getString(R.string.hint_pinch_runner),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                else -> throw IllegalArgumentException("not supported")
            }

            // Results listed here tick the on-base box, all others untick it, and the box's
            // listener copies the value into the record.
            when (id) {
                R.id.rb_pinch_runner,
                R.id.rb_four_ball,
                R.id.rb_h1,R.id.rb_h2,R.id.rb_h3,
                R.id.rb_dead_ball, R.id.rb_interference, R.id.rb_error
                -> onBaseCheckBox.isChecked = true
                else -> onBaseCheckBox.isChecked = false
            }
        } // end of battingResultRadioGroup

        /* register button */
        val registerButton = findViewById<Button>(R.id.button_register)
        registerButton.setOnClickListener {
            // Nothing is committed or sent unless every consistency rule passes; otherwise the
            // dialog shows the failure message and the user stays on this screen.
            val (flag, message) = checkConsistency(platesInfo)
            if (flag) {
                // Results at child indices 4 to 7, 13 and 14 set isBat to 0. Every other index sets
                // it to 1.
                if (platesInfo[targetIndex].battingResult != 4 && platesInfo[targetIndex].battingResult != 5 && platesInfo[targetIndex].battingResult != 6 && platesInfo[targetIndex].battingResult != 7
                    && platesInfo[targetIndex].battingResult != 13 && platesInfo[targetIndex].battingResult != 14 ) platesInfo[targetIndex].isBat = 1 else platesInfo[targetIndex].isBat = 0
                // The whole list, with the target record updated in place, is sent back as an
                // intent extra to a new MainActivity.
                val intent = Intent(this, MainActivity::class.java)
                // The flag lives on the last record, which is where onCreate looks for it, so
                // clearing it there ends edit mode.
                platesInfo[plateNumber].editPlateFlag = false
                intent.putExtra("platesInfo", platesInfo)
                startActivity(intent)
            } else {
                AlertDialog.Builder(this)
                    .setTitle(resources.getString(R.string.consistency_error))
                    .setMessage(message)
                    .setPositiveButton("OK") { _, _ ->
                    }
                    .show()
            }
        }

        /* back button */
        val backButton = findViewById<Button>(R.id.button_back)
        backButton.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle(resources.getString(R.string.back_message))
                .setPositiveButton(resources.getString(R.string.yes)) { _, _ ->
                    val intent = Intent(this, MainActivity::class.java)
                    // Editing restores the backed-up record and clears edit mode; a new plate
                    // removes the record being filled in, which is the last one.
                    if (editPlateFlag){
                        platesInfo[targetIndex] = backUpPi
                        platesInfo[plateNumber].editPlateFlag = false
                    } else{
                        platesInfo.removeAt(targetIndex)
                    }
                    intent.putExtra("platesInfo", platesInfo)
                    startActivity(intent)
                }
                .setNegativeButton(resources.getString(R.string.no)) { _, _ -> }
                .show()
        }
    }

    /**
     * The system back action is ignored, so the activity is left only through the register or back
     * buttons.
     */
    override fun onBackPressed() {}

    /**
     * consistency check
     *
     * @param pis platesInfo
     */
    private fun checkConsistency(pis: ArrayList<PlateInfo>): Pair<Boolean, String> {
        // All checks run in order and each failure overwrites the message, so only the last
        // failing rule's text is returned.
        var flag = true
        var errorMessage = ""
        // Result index 3 with RBI index 0 is rejected.
        if (pis[targetIndex].battingResult == 3 && pis[targetIndex].RBI == 0) {
            flag = false
            errorMessage = resources.getString(R.string.rbi_error)
        }
        // Compares only the last two records, not the target: e.g. previous inning index 4 and
        // last 3 give -1, which fails.
        if (pis.size>1 && (pis[pis.size-1].inning - pis[pis.size-2].inning < 0)){
            flag = false
            errorMessage = resources.getString(R.string.inning_error)
        }
        val runnerCnt = pis[targetIndex].base1 + pis[targetIndex].base2 + pis[targetIndex].base3
        // Result index 14 is accepted only with exactly one runner on base, e.g. runners on first
        // and second give 2 and fail.
        if (pis[targetIndex].battingResult == 14 && runnerCnt !=1) {
            flag = false
            errorMessage = resources.getString(R.string.hint_pinch_runner)
        }
        return Pair(flag, errorMessage)
    }
}
