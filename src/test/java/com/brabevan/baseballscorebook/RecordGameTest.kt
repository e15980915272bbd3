/*
 * Robolectric tests that record a game the way a user taps it, carrying each started Intent by
 * hand between MainActivity and InputPlateActivity. Robolectric does not launch the next activity,
 * so each helper takes the intent the previous activity started and builds the next activity from
 * it. Plates travel as the platesInfo list in those intents; register returns to the main screen
 * with the updated list, and the final play-ball confirmation writes the Game and BattingResult
 * rows. Other tests cover the isBat flag for each result, the refusal messages, the question asked
 * on leaving while plates are pending, editing through the row menu, rotation with the date dialog
 * open, and the presets a result applies.
 */
package com.brabevan.baseballscorebook

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.brabevan.baseballscorebook.ui.home.HomeFragment
import com.brabevan.baseballscorebook.ui.input.InputGameFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A game recorded the way a user taps it: input tab, InputPlateActivity, back to the tab, game set. */
@RunWith(RobolectricTestRunner::class)
class RecordGameTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Every test starts with player 0 as the target; the first test switches to the sample player
     * 99 and back.
     */
    @Before
    fun selectPlayer() = player(0)

    private fun player(id: Int) {
        app.getSharedPreferences("bsbSharedPref", Context.MODE_PRIVATE).edit().putInt("targetPlayer", id).commit()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Clicks each view in order and idles after each one, so a later tap sees the state the
     * earlier one produced.
     */
    private fun Activity.tap(vararg ids: Int) = ids.forEach { findViewById<View>(it).performClick(); idle() }

    /** The main screen: on the input tab, or as InputPlateActivity starts it with [intent]. */
    private fun main(intent: Intent? = null): MainActivity {
        val m = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Only a launch without an intent is switched to the input tab here; activities built from
        // an intent are used as they start.
        if (intent == null) m.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_input_game
        idle()
        return m
    }

    private fun plate(from: Activity): InputPlateActivity =
        Robolectric.buildActivity(InputPlateActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()

    private fun shown(m: MainActivity): Fragment = m.supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager.primaryNavigationFragment!!

    @Suppress("UNCHECKED_CAST")
    private fun plates(a: Activity) = a.intent.getSerializableExtra("platesInfo") as ArrayList<PlateInfo>

    private fun yes() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun start(m: MainActivity): InputPlateActivity {
        m.tap(R.id.button_playball)
        yes()
        return plate(m)
    }

    private fun register(p: InputPlateActivity, vararg taps: Int): MainActivity {
        // The register tap is appended after the given taps, so they set up the plate before it is
        // submitted.
        p.tap(*taps, R.id.button_register)
        return main(shadowOf(p).nextStartedActivity)
    }

    private fun fab(m: MainActivity): InputPlateActivity {
        m.tap(R.id.fab)
        return plate(m)
    }

    private fun row(m: MainActivity, i: Int): View {
        m.tap(R.id.ll_game_condition) // folds the form away so the list rows have room
        return m.findViewById<ListView>(R.id.plate_info_list).getChildAt(i)
    }

    private fun rows(sql: String) = BSBOpenHelper(app, "BSB_DB", null, 3).readableDatabase.use { db ->
        db.rawQuery(sql, null).use { c ->
            generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString { c.getString(it) ?: "-" } else null }.toList()
        }
    }

    @Test
    fun gameOfThreePlatesIsSavedAndHomeShown() {
        // The sample player 99 cannot start a game: play ball only shows game_input_toast.
        player(99)
        main().tap(R.id.button_playball)
        assertEquals(app.getString(R.string.game_input_toast), ShadowToast.getTextOfLatestToast())

        selectPlayer()
        var m = main()
        m.findViewById<EditText>(R.id.opposite_team).setText("Tigers")
        // The dialog's month counts from 0: updateDate(2024, 4, 3) below is saved as month 5.
        m.tap(R.id.button_pick_date)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run { updateDate(2024, 4, 3); getButton(BUTTON_POSITIVE).performClick() }
        m.tap(R.id.cb_is_official)
        m = register(start(m), R.id.rb_h2)
        m = register(fab(m), R.id.rb_four_ball)
        // The tap on runner_first before the home run puts one runner on, so the saved third row
        // has 2 RBI and a run scored.
        m = register(fab(m), R.id.runner_first, R.id.rb_home_run)
        assertEquals(3, m.findViewById<ListView>(R.id.plate_info_list).adapter.count)
        // Row index 1 is the walk; ticking its steal box gives that saved row steal_success 1.
        row(m, 1).findViewById<View>(R.id.cb_steal2).performClick() // the walk's runner steals second

        // In the save dialog, item 1 plus confirmation stores is_win 1 and moves the screen to
        // home.
        m.tap(R.id.button_playball)
        ShadowAlertDialog.getLatestAlertDialog().run { shadowOf(this).clickOnItem(1); getButton(BUTTON_POSITIVE).performClick() }
        idle()
        assertTrue(shown(m) is HomeFragment)
        // The first game saved for player 0 gets id 0.
        assertEquals(listOf("0, 2024, 5, 3, Tigers, 1, 1"),
            rows("select id, year, month, day, opposite_team, is_win, is_official from Game where player_id = 0"))
        assertEquals(listOf("1, 1, 1, 0, 0, 0, 0", "2, 4, 0, -, 0, 1, 0", "3, 3, 1, 6, 2, 0, 1"),
            rows("select bat_num, batting_result, is_bat, hitting_direction, rbi, steal_success, run_score" +
                " from BattingResult where game_id = 0 and player_id = 0 order by bat_num"))

        m.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_input_game
        idle()
        assertTrue(shown(m) is InputGameFragment) // saved, so no question and a new game
        assertEquals(app.getString(R.string.play_ball), m.findViewById<TextView>(R.id.button_playball).text)
    }

    @Test
    fun datePickerOpenOnRotationIsRestoredAndSetsTheDate() {
        // The controller is kept so the same activity can be recreated, as on rotation, while the
        // date dialog is open.
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        c.get().findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_input_game
        idle()
        c.get().tap(R.id.button_pick_date)
        c.recreate()
        idle()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run { updateDate(2024, 4, 3); getButton(BUTTON_POSITIVE).performClick() }
        idle()
        // The shown month is 1-based, so the 4 passed to updateDate appears as 5.
        assertEquals("2024/5/3", c.get().findViewById<TextView>(R.id.button_pick_date).text)
    }

    @Test
    fun isBatIsZeroForWalksHitByPitchSacrificesInterferenceAndPinchRunners() {
        val p = start(main())
        p.tap(R.id.runner_first) // the one runner a pinch runner needs
        // Each pair is a result button and its expected isBat; the results the test name lists
        // give 0, and hits, outs, errors, double plays and strikeouts give 1.
        val isBat = listOf(R.id.rb_h1 to 1, R.id.rb_four_ball to 0, R.id.rb_out to 1, R.id.rb_dead_ball to 0,
            R.id.rb_error to 1, R.id.rb_sacrifice to 0, R.id.rb_h2 to 1, R.id.rb_sacrifice_flies to 0,
            R.id.rb_double_play to 1, R.id.rb_interference to 0, R.id.rb_strikeout to 1, R.id.rb_pinch_runner to 0)
        for ((result, expected) in isBat) {
            // The same InputPlateActivity is reused: each pair taps a result, registers again, and
            // only the first plate in the list is read.
            p.tap(result, R.id.button_register)
            assertEquals(expected, plates(p)[0].isBat)
        }
    }

    @Test
    fun consistencyCheckRefusesWithItsMessage() {
        val p = start(main())
        // Registers and expects a refusal: no new activity is started, and the message of the
        // latest dialog is returned for comparison.
        fun refused(vararg taps: Int): String {
            p.tap(*taps, R.id.button_register)
            assertNull(shadowOf(p).nextStartedActivity)
            return ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
        }
        assertEquals(app.getString(R.string.rbi_error), refused(R.id.rb_home_run, R.id.radioButton31)) // RBI 0
        assertEquals(app.getString(R.string.hint_pinch_runner), refused(R.id.rb_pinch_runner))
        // With pinch runner still chosen, two runners are refused as well as none, with the same
        // hint.
        assertEquals(app.getString(R.string.hint_pinch_runner), refused(R.id.runner_first, R.id.runner_third))
        val m = register(p, R.id.runner_first, R.id.radioButton18, R.id.rb_h1) // 4th inning
        val p2 = fab(m)
        // An inning before the previous plate's 4th fails the check with inning_error, and
        // InputPlateActivity stays open.
        p2.tap(R.id.radioButton15, R.id.button_register) // 1st inning
        assertNull(shadowOf(p2).nextStartedActivity)
        assertEquals(app.getString(R.string.inning_error),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun anotherTabAsksWhilePlatesArePending() {
        // One registered plate is pending, so leaving the input tab asks first.
        val m = register(start(main()), R.id.rb_h1)
        val nav = m.findViewById<BottomNavigationView>(R.id.nav_view)
        nav.selectedItemId = R.id.navigation_analysis
        idle()
        ShadowAlertDialog.getLatestAlertDialog().run {
            assertEquals(app.getString(R.string.back_message), shadowOf(this).title)
            // The negative answer keeps the input screen and its plates; the positive answer
            // further down leaves for home.
            getButton(BUTTON_NEGATIVE).performClick()
        }
        idle()
        assertTrue(shown(m) is InputGameFragment)
        nav.selectedItemId = R.id.navigation_home
        idle()
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(shown(m) is HomeFragment)
    }

    @Test
    fun contextMenuEditsAPlateAndBackUndoes() {
        var m = register(start(main()), R.id.rb_h2)
        // A long click opens the row menu; item 0 edits that plate in an InputPlateActivity built
        // from the started intent.
        fun edit(): InputPlateActivity {
            row(m, 0).performLongClick()
            idle()
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0) // bat_listview_edit
            idle()
            return plate(m)
        }
        val p = edit()
        // The edit screen labels the plate with its number followed by the plate_1st string.
        assertEquals("1" + app.getString(R.string.plate_1st), p.findViewById<TextView>(R.id.num_bat).text)
        // Changing the result to an out, then going back and confirming, returns without the
        // change, so the result stays 1.
        p.tap(R.id.rb_out, R.id.button_back)
        yes()
        m = main(shadowOf(p).nextStartedActivity)
        assertEquals(listOf(1), plates(m).map { it.battingResult })
        m = register(edit(), R.id.rb_out)
        // Registering the edit stores result 8 and clears editPlateFlag.
        assertEquals(listOf(8 to false), plates(m).map { it.battingResult to it.editPlateFlag })
        val added = fab(m)
        added.tap(R.id.button_back)
        yes()
        assertEquals(1, plates(main(shadowOf(added).nextStartedActivity)).size) // the new plate is dropped
    }

    @Test
    fun resultPresetsChangeThePlate() {
        val p = start(main())
        // The first PlateInfo is held across all the taps; each preset below is checked on this
        // object.
        val pi = plates(p)[0]
        fun enabled(group: Int) = p.findViewById<RadioGroup>(group).run { (0 until childCount).map { getChildAt(it).isEnabled } }
        fun image(id: Int) = shadowOf(p.findViewById<ImageView>(id).drawable).createdFromResId

        p.tap(R.id.rb_strikeout_looking)
        assertEquals(listOf(2, -1, -1), listOf(pi.strikeCount, pi.direction, pi.hitBallType))
        // The count picture follows the preset strike count.
        assertEquals(R.drawable.c020, image(R.id.image_count))
        assertFalse((enabled(R.id.rg_batting_direction) + enabled(R.id.rg_hit_ball_type)).any { it })
        p.tap(R.id.rb_four_ball)
        assertEquals(3, pi.ballCount)
        p.tap(R.id.runner_first, R.id.runner_third, R.id.rb_home_run)
        assertEquals(R.drawable.r101, image(R.id.image_runner))
        // With runners on first and third, a home run gives 3 RBI, direction 6 and a run scored.
        assertEquals(listOf(3, 6, 1), listOf(pi.RBI, pi.direction, if (pi.runScore) 1 else 0))
        // Of the direction group's 13 children, the first 6 are disabled and the last 7 stay
        // enabled.
        assertEquals(List(6) { false } + List(7) { true }, enabled(R.id.rg_batting_direction))
        p.tap(R.id.rb_double_play)
        // A double play clears the RBI and the run scored that the home run set.
        assertEquals(listOf(0, 0), listOf(pi.RBI, if (pi.runScore) 1 else 0))
        p.tap(R.id.rb_sacrifice_flies)
        assertEquals(1, pi.hitBallType)
        // A sacrifice fly sets hit ball type 1 and disables the first choice in that group.
        assertEquals(listOf(false, true, true), enabled(R.id.rg_hit_ball_type))
        p.tap(R.id.rb_pinch_runner)
        // Pinch runner clears RBI and plate count, resets direction, hit ball type and pitch type
        // to -1, and disables all four input groups.
        assertEquals(listOf(0, 0, -1, -1, -1), listOf(pi.RBI, pi.numPlate, pi.direction, pi.hitBallType, pi.pitchType))
        assertFalse(listOf(R.id.rg_batting_direction, R.id.rg_hit_ball_type, R.id.rg_rbi, R.id.rg_pitch_type)
            .any { g -> enabled(g).any { it } })
    }
}
