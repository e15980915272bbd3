/*
 * Robolectric tests for the game list tab. setUp seeds three games for player 1 with one or two
 * plates each and opens MainActivity on the game list. The tests filter the list through the
 * results bottom sheet and act on rows through the context menu. list() reads the adapter rows as
 * "date opponent" strings, newest first, and chips() reads the condition chips, so the assertions
 * compare what the screen holds. Database checks use the lazily opened db handle that setUp also
 * inserts through, and view() looks in whichever fragment the nav host shows at that moment, which
 * changes when edit opens the input screen.
 */
package com.brabevan.baseballscorebook

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.AdapterView.AdapterContextMenuInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import com.brabevan.baseballscorebook.ui.input.InputGameFragment
import com.brabevan.baseballscorebook.ui.results.GameResultAdapter
import com.brabevan.baseballscorebook.ui.results.GameResultsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class GameResultsTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()
    /**
     * Opened on first use in setUp and kept for the later count() queries.
     */
    private val db by lazy { BSBOpenHelper(ctx, "BSB_DB", null, 3).writableDatabase }
    private lateinit var host: androidx.fragment.app.Fragment
    private lateinit var nav: BottomNavigationView

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun shown() = host.childFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
    private fun <T : View> view(id: Int): T = shown().requireView().findViewById(id)
    private fun list() = (view<ListView>(R.id.game_result_list).adapter as GameResultAdapter)
        .gameResultList.map { "${it.date} ${it.opponent}" }
    private fun chips() = view<ChipGroup>(R.id.condition_chip_group).let { g -> (0 until g.childCount).map { g.getChildAt(it) as Chip } }
    /**
     * Reads the first column of the first row, so the SQL must return a single aggregate such as
     * count(*).
     */
    private fun count(sql: String) = db.rawQuery(sql, null).use { it.moveToFirst(); it.getInt(0) }

    @Before
    fun setUp() {
        ctx.getSharedPreferences("bsbSharedPref", Context.MODE_PRIVATE).edit().putInt("targetPlayer", 1).commit()
        // The row index becomes the game id: 0 is January vs Giants with two plates, 1 is October
        // vs Tigers, and 2 is November vs Giants.
        listOf(Triple(1, "Giants", 2), Triple(10, "Tigers", 1), Triple(11, "Giants", 1)).forEachIndexed { id, (month, team, plates) ->
            db.insert("Game", null, ContentValues().apply {
                put("id", id); put("player_id", 1); put("year", 2024); put("month", month); put("day", 1)
                put("own_team", "Owls"); put("opposite_team", team); put("batting_order", 3); put("is_win", 0)
            })
            // bat_num runs from 1 to plates, so each plate in a game gets its own number.
            for (n in 1..plates) db.insert("BattingResult", null, ContentValues().apply {
                put("game_id", id); put("player_id", 1); put("bat_num", n); put("batting_result", 0); put("is_bat", 1)
            })
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        nav = activity.findViewById(R.id.nav_view)
        nav.selectedItemId = R.id.navigation_game_list
        idle()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
    }

    /**
     * Sets one spinner in the sheet and dismisses it; the selection alone applies the filter, with
     * no confirm step.
     */
    private fun filter(spinner: Int, position: Int) {
        view<View>(R.id.button_select_condition).performClick()
        idle()
        val sheet = host.childFragmentManager.fragments.filterIsInstance<ResultsBottomSheetFragment>().single()
        sheet.requireView().findViewById<Spinner>(spinner).setSelection(position)
        idle()
        sheet.dismiss()
        idle()
    }

    @Test
    fun filtersByMonthAndOpponentWithChipsAndReset() {
        // Newest first: ids 2, 1 and 0.
        assertEquals(listOf("2024/11/1 Giants", "2024/10/1 Tigers", "2024/1/1 Giants"), list())
        // Position 10 selects October, which the chip shows as 10.
        filter(R.id.spinner_month, 10)
        assertEquals(listOf("2024/10/1 Tigers"), list())
        assertEquals(listOf("10"), chips().map { it.text.toString() })
        view<View>(R.id.button_reset_condition).performClick()
        assertEquals(3, list().size)
        assertEquals(0, chips().size)

        filter(R.id.spinner_opponent, 1) // all, Giants, Tigers
        assertEquals(listOf("2024/11/1 Giants", "2024/1/1 Giants"), list())
        // Closing the only chip drops the opponent filter and brings back all three games.
        chips().single().performCloseIconClick()
        assertEquals(3, list().size)
        nav.selectedItemId = R.id.navigation_home // the tabs still work after the sheet
        idle()
    }

    private fun yes() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun menu(id: Int, position: Int) {
        // Overriding getMenuInfo lets the fragment see a context menu opened on the row at
        // position, without a real long press.
        val item = object : RoboMenuItem(id) { override fun getMenuInfo() = AdapterContextMenuInfo(null, position, 0L) }
        shown().onContextItemSelected(item)
        idle()
    }

    @Test
    fun menuDeletesEditsAndShowsAGame() {
        // After this delete the list holds ids 2 and 1, so later positions refer to those.
        menu(R.id.game_listview_delete, 2) // 2024/1/1, two plates
        yes()
        assertEquals(listOf("2024/11/1 Giants", "2024/10/1 Tigers"), list())
        // Both the game row and its plates must be gone, so the two counts must add up to zero.
        assertEquals(0, count("SELECT count(*) FROM Game WHERE id=0") + count("SELECT count(*) FROM BattingResult WHERE game_id=0"))

        // Position 1 is now the Tigers game, id 1.
        menu(R.id.game_listview_edit, 1) // 2024/10/1 vs Tigers
        assertTrue(shown() is InputGameFragment)
        view<EditText>(R.id.opposite_team).setText("Hawks")
        view<Button>(R.id.button_playball).performClick()
        idle()
        // Confirms the dialog that playball raises.
        yes()
        // There is still exactly one row for id 1, so editing updated it in place instead of
        // adding a game.
        assertEquals(1, count("SELECT count(*) FROM Game WHERE id=1"))
        // The new opponent is stored and the unedited batting order 3 is kept.
        assertEquals(1, count("SELECT count(*) FROM Game WHERE id=1 AND opposite_team='Hawks' AND batting_order=3"))
        // Editing the game leaves its single plate untouched.
        assertEquals(1, count("SELECT count(*) FROM BattingResult WHERE game_id=1"))

        nav.selectedItemId = R.id.navigation_home
        // Switching away and back rebuilds the list from the database before the next menu action.
        nav.selectedItemId = R.id.navigation_game_list
        idle()
        // Position 0 is the newest game, id 2, opened read-only.
        menu(R.id.game_listview_reference, 0)
        // Reference mode disables the opponent field.
        assertEquals(false, view<View>(R.id.opposite_team).isEnabled)
        view<Button>(R.id.button_playball).performClick()
        idle()
        // In reference mode, playball returns to the list instead of saving.
        assertTrue(shown() is GameResultsFragment)
    }
}
