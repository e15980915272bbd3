/*
 * Robolectric tests of backup and restore in SettingsActivity. The firebase.stub.dir property
 * points at a temporary folder, and the Google sign-in is answered through activity results.
 * Before each test, a symbolic link maps the device path /data/data/com.brabevan.baseballscorebook
 * onto Robolectric's data directory and the user is signed out; after each test the link, the
 * property and the sign-in are removed. Each test backs up, changes the data, restores, and checks
 * that the earlier name and default team came back.
 */
package com.brabevan.baseballscorebook

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.Button
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.auth.FirebaseAuth
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsBackupTest {
    @get:Rule
    val cloud = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    private val link = Paths.get("/data/data/com.brabevan.baseballscorebook")
    /**
     * The preferences XML file is read directly, so the check sees what restore left on disk
     * rather than values cached in memory.
     */
    private val prefsFile get() = File(app.dataDir, "shared_prefs/bsbSharedPref.xml")

    @Before
    fun linkDevicePath() {
        System.setProperty("firebase.stub.dir", cloud.root.path)
        FirebaseAuth.getInstance().signOut()
        Files.createDirectories(link.parent)
        // A link left from an earlier run would make createSymbolicLink throw, so any existing one
        // is removed first.
        Files.deleteIfExists(link)
        Files.createSymbolicLink(link, app.dataDir.toPath())
        app.filesDir // creates files/, which a device's Play services SDKs have made by then
    }

    @After
    fun unlink() {
        Files.deleteIfExists(link)
        System.clearProperty("firebase.stub.dir")
        FirebaseAuth.getInstance().signOut()
    }

    private fun setData(name: String, team: String) {
        BSBOpenHelper(app, "BSB_DB", null, 3).writableDatabase.use {
            it.execSQL("UPDATE Player SET name = ? WHERE player_id = 0", arrayOf(name))
        }
        // commit returns false when the write fails, which would make the later checks
        // meaningless, so its result is asserted.
        assertTrue(app.getSharedPreferences("bsbSharedPref", Context.MODE_PRIVATE)
            .edit().putString("defaultTeam", team).commit())
    }

    private fun playerName(): String = BSBOpenHelper(app, "BSB_DB", null, 3).readableDatabase.use { db ->
        db.rawQuery("SELECT name FROM Player WHERE player_id = 0", null).use { it.moveToNext(); it.getString(0) }
    }

    /** Taps the button and says yes; with no user signed in, answers the sign-in with [email]. */
    private fun run(activity: SettingsActivity, button: Int, email: String?) {
        activity.findViewById<Button>(button).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A user still signed in from an earlier step skips the sign-in, and email is then unused.
        if (FirebaseAuth.getInstance().currentUser == null) {
            val started = shadowOf(activity).nextStartedActivityForResult
            val data = email?.let {
                Intent().putExtra(GoogleSignIn.EXTRA_EMAIL, it).putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "token-$it")
            }
            // A null email answers RESULT_CANCELED with no data; an email answers RESULT_OK with
            // that email and a token built from it.
            shadowOf(activity).receiveResult(started.intent, if (email == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, data)
        }
        // The second idle lets the work that follows the sign-in result finish before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun backupThenRestoreBringsBackDatabaseAndPreferences() {
        setData("Suzuki", "Carp")
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        run(activity, R.id.button_backup, "fan@example.com")
        assertEquals(app.getString(R.string.backup_success), ShadowToast.getTextOfLatestToast())

        setData("Tanaka", "Tigers")
        // Still signed in from the backup, so no account is asked for; the restore brings back
        // Suzuki and Carp.
        run(activity, R.id.button_restore, null)
        assertEquals(app.getString(R.string.restore_success), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        assertEquals("Suzuki", playerName())
        assertTrue(prefsFile.readText().contains("<string name=\"defaultTeam\">Carp</string>"))

        FirebaseAuth.getInstance().signOut()
        // Signed in as a different account, the restore ends with restore_failed.
        run(activity, R.id.button_restore, "other@example.com")
        assertEquals(app.getString(R.string.restore_failed), ShadowToast.getTextOfLatestToast())

        FirebaseAuth.getInstance().signOut()
        val toasts = ShadowToast.shownToastCount()
        // Cancelling the sign-in adds no toast and leaves nobody signed in.
        run(activity, R.id.button_backup, null)
        assertEquals(toasts, ShadowToast.shownToastCount())
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun backupAndRestoreHoldWritesStillInTheWriteAheadLog() {
        // a device's write-ahead log, kept open as the game list tab keeps its connection
        val open = BSBOpenHelper(app, "BSB_DB", null, 3).apply { setWriteAheadLoggingEnabled(true) }.writableDatabase
        setData("Suzuki", "Carp")
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        run(activity, R.id.button_backup, "fan@example.com")
        setData("Tanaka", "Tigers")
        // Restore brings back Suzuki although this connection has stayed open since before the
        // backup; it is closed only at the end.
        run(activity, R.id.button_restore, null)
        assertEquals("Suzuki", playerName())
        open.close()
    }
}
