/*
 * Robolectric tests for the home tab's condition sheet. setUp seeds three official games for
 * player 5, each with one plate, then builds MainActivity, whose home tab shows totals for that
 * player. The tests open the sheet with the home select button, press its toggle or date buttons
 * and dismiss it. The home tab's game, at-bat, hit and average texts and its condition chips must
 * then reflect the choice. Each click is followed by idle() so the sheet, the date picker and the
 * home tab rebuild settle first, and the sheet is always found through the nav host's child
 * fragment manager.
 */
package com.brabevan.baseballscorebook

import android.app.DatePickerDialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.brabevan.baseballscorebook.ui.home.HomeViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The home condition sheet, opened from the home tab's select button, changes what the home tab
 * counts.
 */
@RunWith(RobolectricTestRunner::class)
class HomeBottomSheetFragmentTest {
    /**
     * single() fails the lookup if no sheet is attached or if two are left open.
     */
    companion object {
        /** The condition sheet shown over the home tab. */
        fun sheet(activity: AppCompatActivity): HomeBottomSheetFragment =
            activity.supportFragmentManager
                .findFragmentById(R.id.nav_host_fragment_activity_main)!!
                .childFragmentManager.fragments.filterIsInstance<HomeBottomSheetFragment>().single()
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Drains the paused main looper; it is held as a lambda and called as idle().
     */
    private val idle = { shadowOf(Looper.getMainLooper()).idle() }

    private fun game(id: Int, month: Int, day: Int, isWin: Int) {
        // Each insert opens and closes its own connection through use, so nothing stays open when
        // the activity starts.
        BSBOpenHelper(context, "BSB_DB", null, 3).writableDatabase.use { db ->
            db.insertOrThrow("Game", null, ContentValues().apply {
                put("id", id); put("player_id", 5)
                put("year", 2024); put("month", month); put("day", day)
                put("batting_order", 1); put("is_win", isWin); put("is_official", 1)
            })
        }
    }

    private fun plate(game: Int, result: Int) {
        BSBOpenHelper(context, "BSB_DB", null, 3).writableDatabase.use { db ->
            db.insertOrThrow("BattingResult", null, ContentValues().apply {
                // Every plate column gets a value, and insertOrThrow makes a rejected row fail
                // setUp at once instead of returning -1.
                put("game_id", game); put("player_id", 5); put("bat_num", 1)
                put("base1", 0); put("base2", 0); put("base3", 0)
                put("ball_count", 0); put("strike_count", 0); put("out_count", 0)
                put("inning", 0); put("pitcher_hand", 0); put("pitch_type", 0)
                put("batting_result", result); put("is_bat", 1); put("rbi", 0)
                put("steal_success", 0); put("steal_fail", 0); put("run_score", 0)
            })
        }
    }

    private lateinit var a: AppCompatActivity

    /** Player 5: a single on 2024/4/1 (won), an out on 2024/5/10 (lost), a homer on 2024/6/20 (won). */
    @Before
    fun setUp() {
        // targetPlayer 5 matches the player_id of the seeded rows.
        context.getSharedPreferences("bsbSharedPref", Context.MODE_PRIVATE)
            .edit().putInt("targetPlayer", 5).commit()
        game(1, 4, 1, 0); plate(1, 0)
        game(2, 5, 10, 1); plate(2, 8)
        game(3, 6, 20, 0); plate(3, 3)
        a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    private fun text(id: Int) = a.findViewById<TextView>(id).text.toString()

    private fun openSheet(): HomeBottomSheetFragment {
        a.findViewById<View>(R.id.button_select_condition).performClick()
        idle()
        return sheet(a)
    }

    private fun HomeBottomSheetFragment.button(id: Int) =
        requireView().findViewById<MaterialButton>(id)

    private fun closeSheet(sheet: HomeBottomSheetFragment) {
        sheet.dismiss()
        idle()
    }

    @Test
    fun choosingAConditionChangesTheHomeNumbersAndIsRestored() {
        // Two hits in three at-bats gives .667.
        assertEquals("3", text(R.id.tv_game))
        assertEquals(".667", text(R.id.tv_batting_average))

        var sheet = openSheet()
        // Win keeps the two games seeded with is_win 0, the first and the third, as the setUp
        // comment marks them won.
        sheet.button(R.id.group_result_win).performClick()
        closeSheet(sheet)

        assertEquals("2", text(R.id.tv_game))
        // Those two games hold the single and the homer, so 2 for 2 shows 1.000.
        assertEquals("1.000", text(R.id.tv_batting_average))
        val chip = a.findViewById<ChipGroup>(R.id.condition_chip_group).getChildAt(0) as Chip
        // The chip shows the same win string the sheet offers.
        assertEquals(context.getString(R.string.win), chip.text.toString())

        sheet = openSheet()
        // Reopening the sheet shows the earlier choice still checked and lose unchecked.
        assertTrue(sheet.button(R.id.group_result_win).isChecked)
        assertFalse(sheet.button(R.id.group_result_lose).isChecked)
        closeSheet(sheet)
        // the rebuilt home tab is the NavController's, so another tab still opens
        a.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_analysis
        idle()
    }

    private fun pickDate(sheet: HomeBottomSheetFragment, button: Int, month0: Int, day: Int) {
        sheet.button(button).performClick()
        idle()
        // The picker is a child fragment of the sheet, not of the activity.
        val picker = sheet.childFragmentManager.fragments
            .filterIsInstance<DatePickerDialogFragment>().single()
        val dialog = picker.requireDialog() as DatePickerDialog
        // updateDate takes a 0-based month, so 4 means May.
        dialog.updateDate(2024, month0, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun fromToDateRange() {
        val sheet = openSheet()
        pickDate(sheet, R.id.group_term_from, 4, 1)  // 2024/5/1 (the picker's month is 0-based)
        pickDate(sheet, R.id.group_term_to, 4, 31)   // 2024/5/31
        assertTrue(sheet.button(R.id.group_term_from).isChecked)
        assertTrue(sheet.button(R.id.group_term_to).isChecked)
        closeSheet(sheet)

        // Only the 2024/5/10 game falls between May 1 and May 31, and its plate is an out, so 1
        // at-bat and 0 hits.
        assertEquals("1", text(R.id.tv_game))
        assertEquals("1", text(R.id.tv_bat))
        assertEquals("0", text(R.id.tv_hit))
        // One chip is added for each date bound.
        assertEquals(2, a.findViewById<ChipGroup>(R.id.condition_chip_group).childCount)
        // Each date in the condition text is followed by the closing bracket, so this matches
        // 2024/5/1 and not a longer date such as 2024/5/10.
        assertTrue(text(R.id.tv_condition).contains("2024/5/1」"))
        assertTrue(text(R.id.tv_condition).contains("2024/5/31」"))
    }

    @Test
    fun uncheckingAGroupClearsIt() {
        val sheet = openSheet()
        // The model is scoped to the activity, so this is the same HomeViewModel the sheet writes
        // its flags to.
        val vm = ViewModelProvider(a)[HomeViewModel::class.java]
        sheet.button(R.id.group_result_lose).performClick()
        assertTrue(vm.condResultLoseFlag)
        // A second click on a checked button unchecks it.
        sheet.button(R.id.group_result_lose).performClick()
        assertFalse(vm.condResultLoseFlag)
        // Unchecking also empties the SQL fragment for the result condition.
        assertEquals("", vm.condResultSql)
        closeSheet(sheet)

        // With nothing chosen, all three games count again and no chip remains.
        assertEquals("3", text(R.id.tv_game))
        assertEquals(0, a.findViewById<ChipGroup>(R.id.condition_chip_group).childCount)
    }
}
