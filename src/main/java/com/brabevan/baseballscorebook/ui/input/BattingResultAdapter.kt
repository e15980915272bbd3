/*
 * Turns a caller-owned list of PlateInfo records into list rows, one row per plate appearance.
 * Label arrays are built once from string resources at construction, and each record's integer
 * codes index into them. getView inflates a fresh row on every call and fills its text fields from
 * one record. It also wires four runner checkboxes whose clicks write straight back into that same
 * list entry, so the caller sees those edits in its own list.
 */
package com.brabevan.baseballscorebook.ui.input

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.brabevan.baseballscorebook.PlateInfo
import com.brabevan.baseballscorebook.R

/**
 * referenceGameFlag set to true disables every runner checkbox, whatever the record holds.
 */
class BattingResultAdapter(
    val context: Context,
    val plateResultList: ArrayList<PlateInfo>,
    private val referenceGameFlag: Boolean
) : BaseAdapter() {

    /**
     * Indexed by PlateInfo.pitcherHand, where 0 gives right and 1 gives left. Any other value
     * throws ArrayIndexOutOfBoundsException in getView.
     */
    private val pitcherHandItems = arrayOf(
        context.resources.getString(R.string.right),
        context.resources.getString(R.string.left)
    )
    /**
     * Indexed by PlateInfo.attack, where 0 is the top of the inning and 1 is the bottom.
     */
    private val attackItems = arrayOf(
        context.resources.getString(R.string.inning_top),
        context.resources.getString(R.string.inning_bottom)
    )
    /**
     * Indexed by battingResult, with valid codes 0 to 14. Codes 0 to 3 are wrapped in red font
     * tags, codes 4 and 5 in blue, and the rest are plain. The tags only take effect because
     * getView parses the chosen entry with HtmlCompat.
     */
    private val resultItems = arrayOf(
        "<font color=\"Red\">" + context.resources.getString(R.string.one_base) + "</font>",
        "<font color=\"Red\">" + context.resources.getString(R.string.two_base) + "</font>",
        "<font color=\"Red\">" + context.resources.getString(R.string.three_base) + "</font>",
        "<font color=\"Red\">" + context.resources.getString(R.string.home_run) + "</font>",
        "<font color=\"Blue\">" + context.resources.getString(R.string.four_ball) + "</font>",
        "<font color=\"Blue\">" + context.resources.getString(R.string.dead_ball) + "</font>",
        context.resources.getString(R.string.sacrifice_bunts),
        context.resources.getString(R.string.sacrifice_flies),
        context.resources.getString(R.string.mishit),
        context.resources.getString(R.string.strikeouts_swing),
        context.resources.getString(R.string.strikeouts_looking),
        context.resources.getString(R.string.double_play),
        context.resources.getString(R.string.error),
        context.resources.getString(R.string.interference),
        context.resources.getString(R.string.pinch_runner)
    )
    /**
     * Indexed by direction, with codes 0 to 12. The value -1 never reaches this array and is shown
     * as "-" instead.
     */
    private val directionItems = arrayOf(
        context.resources.getString(R.string.abb_pitcher),
        context.resources.getString(R.string.abb_catcher),
        context.resources.getString(R.string.abb_first),
        context.resources.getString(R.string.abb_second),
        context.resources.getString(R.string.abb_third),
        context.resources.getString(R.string.abb_short),
        context.resources.getString(R.string.abb_left),
        context.resources.getString(R.string.abb_center),
        context.resources.getString(R.string.abb_right),
        context.resources.getString(R.string.left_center),
        context.resources.getString(R.string.right_center),
        context.resources.getString(R.string.left_line),
        context.resources.getString(R.string.right_line)
    )
    /**
     * Indexed by hitBallType, with codes 0 to 2. As with direction, -1 is shown as "-".
     */
    private val typeItems = arrayOf(
        context.resources.getString(R.string.ground),
        context.resources.getString(R.string.fly),
        context.resources.getString(R.string.liner)
    )

    private val layoutInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return plateResultList.size
    }

    /**
     * Returns the live list entry, so changes made through it land in the caller's list.
     */
    override fun getItem(position: Int): PlateInfo {
        return plateResultList[position]
    }

    /**
     * The id is just the position, so ids shift when entries are inserted or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * convertView is ignored, so every call inflates a new row and binds new listeners. Each
     * listener captures index and writes to plateResultList[index].
     */
    override fun getView(index: Int, convertView: View?, parent: ViewGroup?): View {
        val customView = layoutInflater.inflate(R.layout.batting_result_item, parent, false)

        //打席回り
        val numPlate = plateResultList[index].numPlate.toString()
        // The ordinal suffix is picked from the number. For example, numPlate 2 gives "2" plus
        // plate_2nd, and 4 or more uses plate_n.
        val numPlateStr = numPlate + when (numPlate.toInt()) {
            1 -> context.resources.getString(R.string.plate_1st)
            2 -> context.resources.getString(R.string.plate_2nd)
            3 -> context.resources.getString(R.string.plate_3rd)
            else -> context.resources.getString(R.string.plate_n)
        }
        val numBatTextView = customView.findViewById<TextView>(R.id.lv_num_bat)
        numBatTextView.text = numPlateStr

        //イニング回り
        val numInning = (plateResultList[index].inning + 1).toString()
        // The inning is stored zero-based and shown one-based. For example, inning 2 with attack 1
        // gives "3", then inning_3, then the bottom label.
        val numInningStr = numInning + when (numInning.toInt()) {
            1 -> context.resources.getString(R.string.inning_1) + attackItems[plateResultList[index].attack]
            2 -> context.resources.getString(R.string.inning_2) + attackItems[plateResultList[index].attack]
            3 -> context.resources.getString(R.string.inning_3) + attackItems[plateResultList[index].attack]
            else -> context.resources.getString(R.string.inning_n) + attackItems[plateResultList[index].attack]
        }
        val inningTextView = customView.findViewById<TextView>(R.id.lv_inning)
        inningTextView.text = numInningStr

        //投手利き
        val pitcherHand =
            context.resources.getString(R.string.vs) + pitcherHandItems[plateResultList[index].pitcherHand]
        val pitcherHandTextView = customView.findViewById<TextView>(R.id.lv_pitcher_hand)
        pitcherHandTextView.text = pitcherHand

        //結果
        val result = HtmlCompat.fromHtml(
            resultItems[plateResultList[index].battingResult],
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        // The Spanned from HtmlCompat keeps the font colour spans, so result codes 0 to 3 show red
        // and 4 to 5 show blue.
        val resultTextView = customView.findViewById<TextView>(R.id.lv_batting_result)
        resultTextView.text = result

        //球種
        var pitchTypeStr = "-"
        // Only codes 0 and 1 map to a label; any other pitchType leaves the "-" placeholder.
        when (plateResultList[index].pitchType) {
            0 -> pitchTypeStr = context.resources.getString(R.string.fast_ball)
            1 -> pitchTypeStr = context.resources.getString(R.string.breaking_ball)
        }
        val pitchTypeTextView = customView.findViewById<TextView>(R.id.lv_pitch_type)
        val ballTypeStr =
            context.resources.getString(R.string.ball_type) + ":" + pitchTypeStr
        pitchTypeTextView.text = ballTypeStr

        //打点
        val rbiTextView = customView.findViewById<TextView>(R.id.lv_rbi)
        // The RBI value is appended raw, with no range check.
        val rbiStr = context.resources.getString(R.string.rbi) + ":" + plateResultList[index].RBI
        rbiTextView.text = rbiStr

        //カウント
        val countTextView1 = customView.findViewById<TextView>(R.id.lv_count_b)
        // The ball, strike and out counts are shown raw after their letter prefixes.
        countTextView1.text = "B:" + plateResultList[index].ballCount
        val countTextView2 = customView.findViewById<TextView>(R.id.lv_count_s)
        countTextView2.text = "S:" + plateResultList[index].strikeCount
        val countTextView3 = customView.findViewById<TextView>(R.id.lv_count_o)
        countTextView3.text = "O:" + plateResultList[index].outCount

        //走者
        val runScoreCheckBox = customView.findViewById<CheckBox>(R.id.cb_run_score)
        runScoreCheckBox.isChecked = plateResultList[index].runScore
        // The click fires after the toggle, so isChecked already holds the new state when it is
        // stored. The list is updated without notifying the adapter.
        runScoreCheckBox.setOnClickListener {
            plateResultList[index].runScore = runScoreCheckBox.isChecked
        }
        val steal2CheckBox = customView.findViewById<CheckBox>(R.id.cb_steal2)
        steal2CheckBox.isChecked = plateResultList[index].steal2
        steal2CheckBox.setOnClickListener {
            plateResultList[index].steal2 = steal2CheckBox.isChecked
        }
        val steal3CheckBox = customView.findViewById<CheckBox>(R.id.cb_steal3)
        steal3CheckBox.isChecked = plateResultList[index].steal3
        steal3CheckBox.setOnClickListener {
            plateResultList[index].steal3 = steal3CheckBox.isChecked
        }
        val stealFailCheckBox = customView.findViewById<CheckBox>(R.id.cb_steal_fail)
        stealFailCheckBox.isChecked = plateResultList[index].stealFail
        stealFailCheckBox.setOnClickListener {
            plateResultList[index].stealFail = stealFailCheckBox.isChecked
        }
        //出塁していない・選手IDが99・参照中の試合の時はチェックボックスを無効にする
        if (plateResultList[index].onBase && plateResultList[index].playerId != 99 && !referenceGameFlag) {
        } else {
            // The boxes stay enabled only when onBase is true, playerId is not 99 and
            // referenceGameFlag is false. Disabled boxes still show the stored values.
            runScoreCheckBox.isEnabled = false
            steal2CheckBox.isEnabled = false
            steal3CheckBox.isEnabled = false
            stealFailCheckBox.isEnabled = false
        }

        //塁状況
        var bases = ""
        // The two special labels need all three bases at exactly 0, or all three at exactly 1.
        if (plateResultList[index].base1 == 0 && plateResultList[index].base2 == 0 && plateResultList[index].base3 == 0) {
            bases = context.resources.getString(R.string.bases_empty)
        } else if (plateResultList[index].base1 == 1 && plateResultList[index].base2 == 1 && plateResultList[index].base3 == 1) {
            bases = context.resources.getString(R.string.runner_bases_loaded)
        } else {
            // Otherwise each base equal to 1 adds its abbreviation in 1-2-3 order. For example,
            // base1 = 1, base2 = 0, base3 = 1 gives runner, a full-width space, abb_one_base,
            // abb_three_base, then base. A base holding any value other than 0 or 1 counts as
            // empty here.
            var runner1 = ""
            if (plateResultList[index].base1 == 1) {
                runner1 = context.resources.getString(R.string.abb_one_base)
            }
            var runner2 = ""
            if (plateResultList[index].base2 == 1) {
                runner2 = context.resources.getString(R.string.abb_two_base)
            }
            var runner3 = ""
            if (plateResultList[index].base3 == 1) {
                runner3 = context.resources.getString(R.string.abb_three_base)
            }
            bases = context.resources.getString(R.string.runner) + "　" + runner1 + runner2 + runner3 + context.resources.getString(R.string.base)
        }
        val runnersTextView = customView.findViewById<TextView>(R.id.lv_runner)
        runnersTextView.text = bases

        //方向
        var direction: String
        // -1 marks a missing direction; every other value must be a valid index into
        // directionItems.
        if (plateResultList[index].direction == -1) {
            direction = context.resources.getString(R.string.abb_direction) + ":-"
        } else {
            direction = context.resources.getString(R.string.abb_direction) +
                    ":" + directionItems[plateResultList[index].direction]
        }
        val directionTextView = customView.findViewById<TextView>(R.id.lv_direction)
        directionTextView.text = direction

        //タイプ
        var type: String
        // The same -1 rule applies to hitBallType against typeItems.
        if (plateResultList[index].hitBallType == -1) {
            type = context.resources.getString(R.string.hit_ball) + ":-"
        } else {
            type = context.resources.getString(R.string.hit_ball) +
                    ":" + typeItems[plateResultList[index].hitBallType]
        }
        val typeTextView = customView.findViewById<TextView>(R.id.lv_type)
        typeTextView.text = type

        // The caller receives a new, fully bound view on every call.
        return customView
    }

}
