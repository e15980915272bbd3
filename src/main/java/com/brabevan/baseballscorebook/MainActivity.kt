/*
 * Hosts the app's bottom-navigation screens and applies a team-themed style, chosen from a saved
 * preference, before building the layout. If the launching intent carries a plate-info list, the
 * activity opens the game-input screen with that list. From then on, tab switches are guarded
 * until the input fragment reports its flag as true. While the list is pending, leaving asks for
 * confirmation and re-tapping the input tab does nothing. The action-bar menu opens the settings
 * screen.
 */
package com.brabevan.baseballscorebook

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.brabevan.baseballscorebook.databinding.ActivityMainBinding
import com.brabevan.baseballscorebook.ui.input.InputGameFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

class MainActivity : AppCompatActivity(), InputGameFragment.InputGameListener{
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityMainBinding
    private lateinit var navView : BottomNavigationView
    private var actionbarMenu: Menu? = null
    /**
     * Set only through shareFlagFromInputGameFragment. While it is true, every tab switches at
     * once, even if a plate list is still held.
     */
    private var flag = false
    /**
     * Callback from InputGameFragment. The stored value is read by the tab listener each time a
     * tab is tapped, so it takes effect on the next tap.
     */
    override fun shareFlagFromInputGameFragment(fragment: InputGameFragment,flag : Boolean){
        Log.d("shareFlagFromInputGameFragment",flag.toString())
        this.flag = flag

    }

    override fun sharePlatesInfo(fragment: InputGameFragment, pis: ArrayList<PlateInfo>?) {
        Log.d("sharePlatesInfo","sharePlatesInfo")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val sharedPreferences = getSharedPreferences("bsbSharedPref", Context.MODE_PRIVATE)
        // A missing key yields 0, and 0 or any value outside 1 to 14 falls to the else style. For
        // example, a stored 5 selects Tigers and 0 selects Mariners.
        when (sharedPreferences?.getInt("teamTheme", 0) ?: 0){
            1 -> setTheme(R.style.Giants)
            2 -> setTheme(R.style.Swallows)
            3 -> setTheme(R.style.BayStars)
            4 -> setTheme(R.style.Dragons)
            5 -> setTheme(R.style.Tigers)
            6 -> setTheme(R.style.Carp)

            7 -> setTheme(R.style.Fighters)
            8 -> setTheme(R.style.Eagles)
            9 -> setTheme(R.style.Lions)
            10 -> setTheme(R.style.Marines)
            11 -> setTheme(R.style.Buffaloes)
            12 -> setTheme(R.style.Hawks)

            13 -> setTheme(R.style.Angels)
            14 -> setTheme(R.style.Dodgers)
            else -> setTheme(R.style.Mariners)
        }
        // setTheme is called before super.onCreate and before inflation, so the chosen style is in
        // place when the views are created.
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        navView = binding.navView
        // The four top-level destinations listed below show no Up arrow in the action bar.
        val navController = findNavController(R.id.nav_host_fragment_activity_main)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.navigation_home, R.id.navigation_analysis, R.id.navigation_game_list,R.id.navigation_input_game
            )

        )
        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)

        // This var is captured by the tab listener below. Clearing it there turns off the
        // confirmation for all later taps.
        var pis = intent.getSerializableExtra("platesInfo") as ArrayList<PlateInfo>?
        if(pis != null){
            val bundle = Bundle()


            // An empty list is turned into null before bundling. The input screen still opens, but
            // it receives null under "pis", and because pis is now null no confirmation guard
            // follows. For example, 0 plates leads to navigation with a null "pis" and free tab
            // switching afterwards.
            if(pis!!.size == 0){
                pis = null
            }

            bundle.putSerializable("pis", pis)
            findNavController(R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_input_game,bundle)
            Log.d("CHECK_PIS",pis?.size.toString())
        }

        // Each tab is routed by hand here. The lambda's Boolean result tells the view whether to
        // treat the item as selected.
        navView.setOnNavigationItemSelectedListener { item ->

            when (item.itemId) {
                R.id.navigation_home -> {
                    // Confirmation is needed only while a list is pending and the flag is false.
                    // Yes clears pis and then navigates; No leaves pis and the current screen
                    // unchanged.
                    if(pis != null && !flag) {

                        // show() does not block. The listener returns with pis still set, so this
                        // tap reports false even if Yes is pressed later.
                        AlertDialog.Builder(this)
                            .setTitle(R.string.back_message)
                            .setPositiveButton(resources.getString(R.string.yes)) { dialog, which ->
                                pis = null
                                findNavController(R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_home)
                            }
                            .setNegativeButton(resources.getString(R.string.no)) { dialog, which ->
                            }
                            .show()
                    }else{
                        pis = null
                        findNavController(R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_home)
                    }
                }
                R.id.navigation_analysis -> {
                    if(pis != null && !flag) {
                        AlertDialog.Builder(this)
                            .setTitle(R.string.back_message)
                            .setPositiveButton(resources.getString(R.string.yes)) { dialog, which ->
                                pis = null
                                findNavController(R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_analysis)
                            }
                            .setNegativeButton(resources.getString(R.string.no)) { dialog, which ->
                            }
                            .show()
                    }else{
                        pis = null
                        findNavController(R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_analysis)
                    }

                }

                // Re-selecting the input tab while a list is pending is ignored and returns false,
                // so the fragment holding that list is not replaced.
                R.id.navigation_input_game -> {
                    if(pis != null && !flag) {

                        //Do nothing
                        Log.d("navigation_input_game", "Tapped navigation_input_game when pis is inputted")
                    }else{
                        pis = null
                        // This navigation carries no bundle, so the input screen opens without the
                        // plate list.
                        findNavController(R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_input_game)
                    }

                }
                R.id.navigation_game_list ->{
                    if(pis != null && !flag) {
                        AlertDialog.Builder(this)
                            .setTitle(R.string.back_message)
                            .setPositiveButton(resources.getString(R.string.yes)) { dialog, which ->
                                pis = null
                                findNavController(R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_game_list)
                            }
                            .setNegativeButton(resources.getString(R.string.no)) { dialog, which ->
                            }
                            .show()
                    }else{
                        pis = null
                        findNavController(R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_game_list)
                    }
                }
            }

            // While the data is still pending, the screen has not changed, so neither has the tab.
            return@setOnNavigationItemSelectedListener pis == null || flag
        }


    }

    /**
     * Inflates the settings menu and keeps a reference to it. Returning true makes the menu
     * visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.actionbar_menu_settings, menu)
        actionbarMenu = menu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The settings item starts SettingsActivity and consumes the event. Any other item falls
        // through to the default handling.
        if (item.itemId == R.id.action_setting) {
            startActivity(Intent(this, SettingsActivity::class.java))
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
