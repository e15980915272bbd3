/*
 * Robolectric tests for SettingsActivity's add-player button under the billing stub: when unpaid,
 * the purchase flow ends cancelled, and when paid, it ends in a purchase. Each test presses the
 * button and drains the main looper. It then checks the latest toast, the Player table read
 * straight from SQLite and the playerNum preference. The paid test also checks the spinner.
 */
package com.brabevan.baseballscorebook

import android.content.Context
import android.os.Looper
import android.widget.Button
import android.widget.Spinner
import com.android.billingclient.api.BillingStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsPurchaseTest {
    private val app = RuntimeEnvironment.getApplication()
    private val empty = app.getString(R.string.empty_name)
    private val sample = app.getString(R.string.sample_player)
    private val prefs = app.getSharedPreferences("bsbSharedPref", Context.MODE_PRIVATE)

    /**
     * BillingStub's paid flag is process-wide, so it goes back to unpaid here; otherwise the next
     * test would see a paid flow.
     */
    @After
    fun unpaid() = BillingStub.setPaid(false)

    /**
     * Player rows as (id, name) pairs in id order, read from BSB_DB directly rather than through
     * the activity.
     */
    private fun players(): List<Pair<Int, String>> =
        BSBOpenHelper(app, "BSB_DB", null, 3).readableDatabase.use { db ->
            db.rawQuery("SELECT player_id, name FROM Player ORDER BY player_id", null).use { c ->
                generateSequence { if (c.moveToNext()) c.getInt(0) to c.getString(1) else null }.toList()
            }
        }

    private fun addPlayer(activity: SettingsActivity) {
        activity.findViewById<Button>(R.id.add_palyer).performClick()
        // Runs the work posted to the main looper, so it finishes before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun unpaidPurchaseIsCancelledAndAddsNoPlayer() {
        val before = players()
        addPlayer(Robolectric.buildActivity(SettingsActivity::class.java).setup().get())
        assertEquals(app.getString(R.string.add_player_cancel), ShadowToast.getTextOfLatestToast())
        assertEquals(before, players())
        assertFalse(prefs.contains("playerNum"))
    }

    @Test
    fun paidPurchaseAddsPlayerBeforeSampleEntry() {
        BillingStub.setPaid(true)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        addPlayer(activity)
        addPlayer(activity)
        assertEquals(app.getString(R.string.add_player_success), ShadowToast.getTextOfLatestToast())
        // Two adds leave three empty-named players at ids 0 to 2, with the sample row still last
        // at 99.
        assertEquals(listOf(0 to empty, 1 to empty, 2 to empty, 99 to sample), players())
        val adapter = activity.findViewById<Spinner>(R.id.spinner_players).adapter
        assertEquals(listOf(empty, empty, empty, sample), List(adapter.count) { adapter.getItem(it) })
        assertEquals(4, prefs.getInt("playerNum", 0))
    }
}
