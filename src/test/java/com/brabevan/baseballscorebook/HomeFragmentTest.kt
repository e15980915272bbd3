/*
 * Robolectric tests that seed the BSB_DB database and the bsbSharedPref preferences, start
 * MainActivity, and check the batting figures its home tab shows. Each test picks the target
 * player (or leaves it unset) and inserts Game and BattingResult rows before calling launch,
 * because the screen reads the database while it starts. The main looper is idled after each
 * action, so posted loading and view updates finish before the assertions run. One test narrows
 * the rows through the condition sheet and its chip, and one checks the text handed to the share
 * chooser.
 */
package com.brabevan.baseballscorebook

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.brabevan.baseballscorebook.ui.home.HomeViewModel
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Rows written with BSBOpenHelper for the target player, read back on the home tab (MainActivity's
 * start screen).
 */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    /**
     * The Robolectric application context, shared by the preference and database helpers so they
     * reach the same files the activity opens.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Written with commit rather than apply, so the value is on disk before the activity starts
     * and reads it.
     */
    private fun setTarget(playerId: Int) {
        context.getSharedPreferences("bsbSharedPref", Context.MODE_PRIVATE)
            .edit().putInt("targetPlayer", playerId).commit()
    }

    private fun game(id: Int, player: Int, isOfficial: Int = 1) {
        // Opens a new BSBOpenHelper at version 3 for each row and closes it through use;
        // insertOrThrow makes a rejected insert fail the test instead of silently seeding less
        // data.
        BSBOpenHelper(context, "BSB_DB", null, 3).writableDatabase.use { db ->
            db.insertOrThrow("Game", null, ContentValues().apply {
                // One game id can serve two players, as savedRowsShowAsStatistics does with game 1
                // for players 7 and 8.
                put("id", id); put("player_id", player)
                put("year", 2024); put("month", 5); put("day", 1)
                put("batting_order", 3); put("is_win", 0); put("is_official", isOfficial)
            })
        }
    }

    /**
     * Every count, base and steal column other than the result, is_bat and rbi is written as 0, so
     * only those three change the figures.
     */
    private fun plate(game: Int, player: Int, batNum: Int, result: Int, isBat: Int, rbi: Int = 0) {
        BSBOpenHelper(context, "BSB_DB", null, 3).writableDatabase.use { db ->
            db.insertOrThrow("BattingResult", null, ContentValues().apply {
                put("game_id", game); put("player_id", player); put("bat_num", batNum)
                put("base1", 0); put("base2", 0); put("base3", 0)
                put("ball_count", 0); put("strike_count", 0); put("out_count", 0)
                put("inning", 0); put("pitcher_hand", 0); put("pitch_type", 0)
                put("batting_result", result); put("is_bat", isBat); put("rbi", rbi)
                put("steal_success", 0); put("steal_fail", 0); put("run_score", 0)
            })
        }
    }

    private fun launch(): AppCompatActivity {
        // setup takes the activity through create, start and resume; idling the main looper then
        // runs the work the home screen posted, so its text views hold the loaded numbers.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun AppCompatActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** 2 singles, a 3-run homer, a walk and a strikeout in game 1 (official). */
    private fun fivePlates(player: Int) {
        game(1, player)
        plate(1, player, 1, 0, 1)
        plate(1, player, 2, 0, 1)
        plate(1, player, 3, 3, 1, rbi = 3)
        plate(1, player, 4, 4, 0)
        plate(1, player, 5, 9, 1)
    }

    @Test
    fun savedRowsShowAsStatistics() {
        setTarget(7)
        fivePlates(7)
        game(1, 8)
        plate(1, 8, 1, 8, 1) // another player's row is not counted
        val a = launch()

        // Worked from the five plates: 4 at bats (the walk has is_bat 0), 3 hits and total bases
        // 1+1+4=6, so AVG 3/4=.750, OBP (3 hits + 1 walk)/5 plates=.800, SLG 6/4=1.500 and OPS
        // .800+1.500=2.300.
        assertEquals("1", a.text(R.id.tv_game))
        assertEquals("5", a.text(R.id.tv_plate))
        assertEquals("4", a.text(R.id.tv_bat))
        assertEquals("3", a.text(R.id.tv_hit))
        assertEquals("1", a.text(R.id.tv_homerun))
        assertEquals("3", a.text(R.id.tv_rbi))
        assertEquals("6", a.text(R.id.tv_total_bases))
        assertEquals(".750", a.text(R.id.tv_batting_average))
        assertEquals(".800", a.text(R.id.tv_onbase_per))
        assertEquals("1.500", a.text(R.id.tv_slugging_per))
        assertEquals("2.300", a.text(R.id.tv_ops))
        // The help text stays hidden for a real target player; the sample-player test below
        // expects it visible.
        assertEquals(View.GONE, a.findViewById<View>(R.id.help_text_home).visibility)
    }

    @Test
    fun conditionFiltersRowsOutAndChipCloseClearsIt() {
        setTarget(7)
        fivePlates(7)
        // Game 2 is not official and holds one plate, so the unfiltered plate count is 5+1=6.
        game(2, 7, isOfficial = 0)
        plate(2, 7, 1, 8, 1)
        val a = launch()
        assertEquals("6", a.text(R.id.tv_plate))

        // practice games only, chosen on the sheet
        a.findViewById<View>(R.id.button_select_condition).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = HomeBottomSheetFragmentTest.sheet(a)
        sheet.requireView().findViewById<View>(R.id.group_game_type_practice).performClick()
        // Dismissing the sheet and then idling applies the practice choice to the home tab.
        sheet.dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        // Only game 2's single plate remains; it is an at bat without a hit, which gives .000.
        assertEquals("1", a.text(R.id.tv_plate))
        assertEquals(".000", a.text(R.id.tv_batting_average))
        val chips = a.findViewById<ChipGroup>(R.id.condition_chip_group)
        assertEquals(1, chips.childCount)

        (chips.getChildAt(0) as Chip).performCloseIconClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("6", a.text(R.id.tv_plate))
        assertEquals(0, a.findViewById<ChipGroup>(R.id.condition_chip_group).childCount)
        // The flag is read from the HomeViewModel scoped to the activity.
        assertFalse(ViewModelProvider(a)[HomeViewModel::class.java].condGameTypePracticeFlag)
    }

    @Test
    fun zeroAtBatsShowsNoRateAndSamplePlayerGetsHelp() {
        // targetPlayer unset: the sample player 99, with only a walk
        game(1, 99)
        plate(1, 99, 1, 4, 0)
        val a = launch()
        // A lone walk gives 1 plate and 0 at bats; AVG and SLG divide by at bats and show "-"
        // instead of a rate, while OBP is 1 on base / 1 plate = 1.000.
        assertEquals("1", a.text(R.id.tv_plate))
        assertEquals("0", a.text(R.id.tv_bat))
        assertEquals("-", a.text(R.id.tv_batting_average))
        assertEquals("-", a.text(R.id.tv_slugging_per))
        assertEquals("1.000", a.text(R.id.tv_onbase_per))
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.help_text_home).visibility)
    }

    @Test
    fun shareSendsTheStatisticsAsText() {
        setTarget(7)
        fivePlates(7)
        val a = launch()
        a.findViewById<View>(R.id.button_share).performClick()
        // The share button starts a chooser whose EXTRA_INTENT wraps the plain-text send intent.
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        // The shared text carries the same .750 average that savedRowsShowAsStatistics shows on
        // screen.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("AVG: .750"))
    }
}
