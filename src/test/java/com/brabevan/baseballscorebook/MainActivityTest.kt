/*
 * Robolectric test that MainActivity starts with the team theme saved in bsbSharedPref and that
 * each bottom-navigation item brings up its own fragment. The teamTheme value is committed before
 * the activity is built, because the theme is resolved while the activity is created. After each
 * tab selection the main looper is idled, so navigation has finished before the shown fragment is
 * read.
 */
package com.brabevan.baseballscorebook

import android.content.Context
import android.os.Looper
import android.util.TypedValue
import androidx.fragment.app.Fragment
import org.robolectric.RuntimeEnvironment
import com.brabevan.baseballscorebook.ui.analysis.AnalysisFragment
import com.brabevan.baseballscorebook.ui.home.HomeFragment
import com.brabevan.baseballscorebook.ui.input.InputGameFragment
import com.brabevan.baseballscorebook.ui.results.GameResultsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsWithTeamThemeAndEachTabShowsItsScreen() {
        RuntimeEnvironment.getApplication()
            .getSharedPreferences("bsbSharedPref", Context.MODE_PRIVATE)
            .edit().putInt("teamTheme", 6).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val primary = TypedValue()
        activity.theme.resolveAttribute(R.attr.colorPrimary, primary, true)
        assertEquals(0xFFE60012.toInt(), primary.data) // Carp
        assertTrue(activity.supportActionBar!!.isShowing)

        // The shown screen is the primary navigation fragment of the nav host's child fragment
        // manager; each !! makes the test fail if that fragment is missing.
        fun shown(): Fragment = activity.supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.primaryNavigationFragment!!
        assertTrue(shown() is HomeFragment)

        val navView = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        // mapOf keeps insertion order, so the loop visits analysis, game list and input, and
        // returns to home last.
        val tabs = mapOf(
            R.id.navigation_analysis to AnalysisFragment::class.java,
            R.id.navigation_game_list to GameResultsFragment::class.java,
            R.id.navigation_input_game to InputGameFragment::class.java,
            R.id.navigation_home to HomeFragment::class.java
        )
        for ((item, screen) in tabs) {
            navView.selectedItemId = item
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(screen, shown().javaClass)
        }
    }
}
