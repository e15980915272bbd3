/*
 * Robolectric tests of SettingsActivity against the same bsbSharedPref preferences and BSB_DB
 * database the app uses. They cover the menu route into settings and up out of it, choosing and
 * renaming the target player, and deleting one player's games and plates. They also cover a team
 * theme that takes effect when MainActivity restarts, defaults carried into the new-game form, and
 * links in the help dialog. Helpers open a new database connection for each query and close it
 * with use, and settings idles the main looper after setup, so the screen's posted work has run.
 */
package com.brabevan.baseballscorebook

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.text.Spanned
import android.text.style.URLSpan
import android.util.TypedValue
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.brabevan.baseballscorebook.databinding.FragmentInputGameBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The same preference file the screens use, so assertions read what settings stored.
     */
    private val prefs = context.getSharedPreferences("bsbSharedPref", Context.MODE_PRIVATE)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun db(): SQLiteDatabase = BSBOpenHelper(context, "BSB_DB", null, 3).writableDatabase
    /**
     * Reads the first column of the first row as an int; meant for count(*) queries, which always
     * return one row.
     */
    private fun count(sql: String): Int = db().use { d -> d.rawQuery(sql, null).use { it.moveToFirst(); it.getInt(0) } }
    private fun settings(): SettingsActivity =
        Robolectric.buildActivity(SettingsActivity::class.java).setup().get().also { idle() }
    private fun yes() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun menuOpensSettingsAndUpReturns() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // clickMenuItem returns true when the options item was handled; the started intent must
        // name SettingsActivity.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_setting))
        assertEquals(SettingsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        val activity = settings()
        // android.R.id.home is the action bar's up item; handling it finishes settings and starts
        // MainActivity.
        shadowOf(activity).clickMenuItem(android.R.id.home) // up
        assertTrue(activity.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun choosesTargetPlayerAndRenamesIt() {
        val activity = settings()
        val players = activity.findViewById<Spinner>(R.id.spinner_players)
        // The spinner has two entries: player 0, shown as empty_name while unnamed, and the sample
        // player.
        assertEquals(listOf(context.getString(R.string.empty_name), context.getString(R.string.sample_player)),
            (0 until players.count).map { players.getItemAtPosition(it) })
        // Position 1 selects player 99 and position 0 selects player 0, each stored at once as
        // targetPlayer.
        players.setSelection(1); idle()
        assertEquals(99, prefs.getInt("targetPlayer", -1))
        players.setSelection(0); idle()
        assertEquals(0, prefs.getInt("targetPlayer", -1))

        fun rename(name: String) {
            activity.findViewById<Button>(R.id.edit_palyer).performClick()
            ShadowAlertDialog.getLatestAlertDialog().findViewById<EditText>(R.id.playerName).setText(name)
            yes()
        }
        rename("Suzuki")
        rename("") // an empty name changes nothing
        assertEquals("Suzuki", players.getItemAtPosition(0))
        // The new name is written to the Player row for player 0, exactly once.
        assertEquals(1, count("SELECT count(*) FROM Player WHERE player_id=0 AND name='Suzuki'"))
    }

    @Test
    fun deletesOnlyTheTargetPlayersDataAndRefusesTheSampleEntry() {
        // Players 0 and 1 each get one Game and one BattingResult row with the same game id 0, so
        // the delete has to select by player.
        db().use { d ->
            for (player in listOf(0, 1)) {
                d.insert("Game", null, ContentValues().apply {
                    put("id", 0); put("player_id", player); put("year", 2026); put("month", 5); put("day", 1)
                })
                d.insert("BattingResult", null, ContentValues().apply {
                    put("game_id", 0); put("player_id", player); put("bat_num", 1)
                    put("batting_result", 0); put("is_bat", 1)
                })
            }
        }
        prefs.edit().putInt("targetPlayer", 0).commit()
        val activity = settings()
        activity.findViewById<Button>(R.id.button_delete).performClick()
        yes()
        // Player 0's 2 rows are gone, player 1's 2 rows remain, and MainActivity is started again.
        assertEquals(0, count("SELECT count(*) FROM Game WHERE player_id=0") + count("SELECT count(*) FROM BattingResult WHERE player_id=0"))
        assertEquals(2, count("SELECT count(*) FROM Game WHERE player_id=1") + count("SELECT count(*) FROM BattingResult WHERE player_id=1"))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // For the sample player 99 the delete button only shows cannot_delete, with no
        // confirmation, and the Player table keeps both of its rows.
        prefs.edit().putInt("targetPlayer", 99).commit()
        settings().findViewById<Button>(R.id.button_delete).performClick()
        assertEquals(context.getString(R.string.cannot_delete), ShadowToast.getTextOfLatestToast())
        assertEquals(2, count("SELECT count(*) FROM Player"))
    }

    @Test
    fun chosenThemeIsInForceAfterTheRestart() {
        // setup followed by recreate builds the screen anew, as after a rotation, before the theme
        // is picked.
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().recreate().get() // rotated
        idle()
        // as a tap does: the spinner reports the pick from its next layout, with the row's view
        activity.findViewById<Spinner>(R.id.spinner_teams).setSelection(5, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        activity.findViewById<Button>(R.id.update_design).performClick()
        yes()
        // Confirming update_design starts MainActivity again; an activity built from that intent
        // shows the chosen theme's primary color.
        val restart = shadowOf(activity).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        val primary = TypedValue()
        main.theme.resolveAttribute(R.attr.colorPrimary, primary, true)
        assertEquals(0xFFFFE100.toInt(), primary.data) // Tigers
    }

    @Test
    fun defaultsAppearInANewGamesForm() {
        val activity = settings()
        val team = activity.findViewById<EditText>(R.id.edit_text_team)
        // The team name is typed between gaining and losing focus, as a user editing the field
        // would.
        team.requestFocus(); team.setText("Bears"); team.clearFocus()
        activity.findViewById<Spinner>(R.id.spinner_position).setSelection(3)
        activity.findViewById<Spinner>(R.id.spinner_batting_order).setSelection(4)
        // Spinner selections are delivered on the main looper, so it is idled before the form is
        // read.
        idle()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_input_game
        idle()
        // The input tab's form is bound from its container view so its fields can be reached by
        // name.
        val form = FragmentInputGameBinding.bind(main.findViewById(R.id.input_game_container))
        assertEquals("Bears", form.myTeam.text.toString())
        assertEquals(3, form.spinnerPosition.selectedItemPosition)
        // Position 4 of the batting-order list shows "5".
        assertEquals("5", form.spinnerBattingOrder.selectedItem)
    }

    @Test
    fun helpDialogShowsLinks() {
        settings().findViewById<Button>(R.id.button_help).performClick()
        val message = ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(android.R.id.message)
        // Links are URLSpans on the message text, so a non-empty array means at least one link is
        // present.
        val links = (message.text as Spanned).getSpans(0, message.text.length, URLSpan::class.java)
        assertTrue(links.isNotEmpty())
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
