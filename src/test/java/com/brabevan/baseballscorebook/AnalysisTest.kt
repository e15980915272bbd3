/*
 * Robolectric tests for the analysis tab. Each test seeds four plate appearances for player 1,
 * starts MainActivity on the analysis destination, and drives the condition bottom sheet and its
 * dialogs by clicking views. The helpers share the nav host fragment in host, and view() looks in
 * whichever fragment the nav host shows at that moment, so it only works after setUp has
 * navigated. Stats text is read only after shown() draws the chart. Every click that posts work is
 * followed by idle() so fragment transactions and dialogs settle before the next lookup.
 */
package com.brabevan.baseballscorebook

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.chip.ChipGroup
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class AnalysisTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()
    private lateinit var host: androidx.fragment.app.Fragment
    private lateinit var nav: BottomNavigationView

    /**
     * Runs everything queued on the paused main looper, so posted fragment transactions, sheet
     * dismissals and dialog shows take effect before the next lookup or assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun <T : View> view(id: Int): T =
        host.childFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.requireView().findViewById(id)

    /** Draws the chart, which fills in the stats, and returns them with the plate chip. */
    private fun shown(): String {
        // The chart is the layout's first child; drawing it into an offscreen 400 by 300 bitmap is
        // what fills the stats text read below.
        view<LinearLayout>(R.id.linearlayout_analysis_canvas).getChildAt(0).draw(Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)))
        val chip = view<ChipGroup>(R.id.condition_chip_group).getChildAt(0) as TextView
        return "${chip.text}: ${view<TextView>(R.id.analysis_stats).text}"
    }

    /**
     * Opens the sheet and clicks the given buttons in order. When count is given, it types the
     * count into the latest dialog's plate-count field and confirms it before dismissing the
     * sheet.
     */
    private fun sheet(vararg buttons: Int, count: String? = null) {
        view<View>(R.id.button_select_condition).performClick()
        idle()
        // single() fails the test if no sheet, or more than one, is attached.
        val sheet = host.childFragmentManager.fragments.filterIsInstance<AnalysisBottomSheetFragment>().single()
        for (b in buttons) sheet.requireView().findViewById<View>(b).performClick()
        idle()
        if (count != null) {
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            dialog.findViewById<EditText>(R.id.number_of_pa).setText(count)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            idle()
        }
        sheet.dismiss()
        idle()
    }

    @Before
    fun setUp() {
        // targetPlayer 1 matches the player_id on every seeded row, so the screens read these
        // plates.
        ctx.getSharedPreferences("bsbSharedPref", Context.MODE_PRIVATE).edit().putInt("targetPlayer", 1).commit()
        // Rows go in under the same database name and version before the activity is built, so the
        // app opens them as its own data.
        val db = BSBOpenHelper(ctx, "BSB_DB", null, 3).writableDatabase
        // one plate a game, oldest first: single vs right, then double, out and walk vs left
        listOf(0 to 0, 1 to 1, 8 to 1, 4 to 1).forEachIndexed { game, (result, hand) ->
            db.insert("Game", null, ContentValues().apply {
                put("id", game); put("player_id", 1); put("year", 2024); put("month", 5); put("day", game + 1); put("is_official", 1)
            })
            db.insert("BattingResult", null, ContentValues().apply {
                put("game_id", game); put("player_id", 1); put("bat_num", 1); put("batting_result", result)
                // The walk is stored as no at-bat, which is why four plates give AB 3.
                put("is_bat", if (result == 4) 0 else 1); put("pitcher_hand", hand); put("pitch_type", 0)
                // Only balls in play get a direction and a type; the walk row leaves both unset.
                if (result != 4) { put("hitting_direction", 6 + game); put("hitting_type", game % 3) }
            })
        }
        db.close()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        nav = activity.findViewById(R.id.nav_view)
        nav.selectedItemId = R.id.navigation_analysis
        idle()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
    }

    @Test
    fun statsCountOnlyThePlatesMatchingTheCondition() {
        // All four plates count: 2 hits in 3 at-bats gives 0.667.
        assertEquals("PA 50: PA 4 AB 3 H 2 AVG 0.667", shown())
        sheet(R.id.group_platoon_left)
        // The left filter keeps the three pitcher_hand 1 plates (double, out and walk), so 1 hit
        // in 2 at-bats gives 0.500.
        assertEquals("PA 50: PA 3 AB 2 H 1 AVG 0.500", shown())
        view<View>(R.id.button_switch_display).performClick()
        // Switching the display leaves the counted plates unchanged.
        assertEquals("PA 50: PA 3 AB 2 H 1 AVG 0.500", shown())
        view<View>(R.id.button_reset_condition).performClick()
        assertEquals("PA 50: PA 4 AB 3 H 2 AVG 0.667", shown())
    }

    @Test
    fun plateCountFromTheDialogAndOutOfRangeKeepsThePreviousOne() {
        sheet(R.id.group_pa_select, count = "2")
        // A count of 2 keeps the two most recent games by day, the out and the walk, so AB 1 and H
        // 0.
        assertEquals("PA 2: PA 2 AB 1 H 0 AVG 0.000", shown())
        // 100 is chosen first and then 250 is typed and rejected, so the chip stays at 100 and all
        // four plates count.
        sheet(R.id.group_pa_100, R.id.group_pa_select, count = "250")
        assertEquals("PA 100: PA 4 AB 3 H 2 AVG 0.667", shown())
        nav.selectedItemId = R.id.navigation_home // the tabs still work after the sheet
        idle()
    }

    @Test
    fun runnerSelectOpensOneListAndBackLeavesNoRunnerCondition() {
        view<View>(R.id.button_select_condition).performClick()
        idle()
        val sheet = host.childFragmentManager.fragments.filterIsInstance<AnalysisBottomSheetFragment>().single()
        sheet.requireView().findViewById<View>(R.id.group_runner_risp).performClick()
        // The baseline is taken after choosing RISP, so the next assertion shows that the select
        // button opens exactly one more dialog.
        val dialogs = ShadowAlertDialog.getShownDialogs().size
        sheet.requireView().findViewById<View>(R.id.group_runner_select).performClick()
        idle()
        assertEquals(dialogs + 1, ShadowAlertDialog.getShownDialogs().size)
        ShadowAlertDialog.getLatestAlertDialog().cancel() // back
        idle()
        // Cancelling the list clears the whole runner group, including the RISP choice made before
        // it.
        assertEquals(View.NO_ID, sheet.requireView().findViewById<MaterialButtonToggleGroup>(R.id.toggle_button_group_runner).checkedButtonId)
        sheet.dismiss()
        idle()
        // With no runner condition left, all four plates count again.
        assertEquals("PA 50: PA 4 AB 3 H 2 AVG 0.667", shown())
    }
}
