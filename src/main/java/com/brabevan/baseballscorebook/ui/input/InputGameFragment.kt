/*
 * Lets the user set up a baseball game (date, own and opposing team, batting first or second,
 * batting order, defensive position, official flag), start plate-by-plate entry in
 * InputPlateActivity, and save the finished game and its plate results to a local SQLite database.
 * onCreateView reads shared preferences and the "pis" argument, a list of PlateInfo. The first
 * entry's flags choose the screen's mode: a new game, a game in progress, editing a saved game, or
 * read-only reference. After setup, the main button's current text decides what a click does.
 * Spinner, checkbox and date-picker listeners keep the chosen values in private fields, which are
 * copied into the first PlateInfo when the game is saved.
 */
package com.brabevan.baseballscorebook.ui.input

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import android.view.ContextMenu
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Switch
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.brabevan.baseballscorebook.BSBOpenHelper
import com.brabevan.baseballscorebook.DatePickerDialogFragment
import com.brabevan.baseballscorebook.InputPlateActivity
import com.brabevan.baseballscorebook.PlateInfo
import com.brabevan.baseballscorebook.R
import com.brabevan.baseballscorebook.databinding.FragmentInputGameBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import net.cachapa.expandablelayout.ExpandableLayout

/**
 * Implements DatePickerDialogListener so that the date picker, shown on childFragmentManager,
 * reports the picked date back through onDateSet.
 */
class InputGameFragment : Fragment(), DatePickerDialogFragment.DatePickerDialogListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter below throws if it is
     * read outside that window.
     */
    private var _binding: FragmentInputGameBinding? = null
    /**
     * Set in onAttach only when the host context implements InputGameListener; otherwise it stays
     * null and every listener?. call is skipped.
     */
    var listener: InputGameListener? = null
    private lateinit var inputGameViewModel: InputGameViewModel
    private val dbName = "BSB_DB"
    /**
     * Defaults to today in zero-padded yyyy/MM/dd form, while onDateSet writes unpadded numbers;
     * both are split on "/" and parsed with Integer.parseInt, so a month written "05" or "5" reads
     * as 5 either way.
     */
    private var gameDate: String = SimpleDateFormat("yyyy/MM/dd", Locale.JAPANESE).format(Date())
    /**
     * Only onDateSet sets this; when saving, the first PlateInfo's year, month and day are
     * overwritten only if it is true, so an untouched picker keeps the stored date.
     */
    private var changeDateFlag = false
    /**
     * One-based batting order parsed from the spinner's text, unlike the spinner index, which is
     * one lower.
     */
    private var battingOrder = 1
    /**
     * 0 when batting first and 1 when batting second, as given by spinnerAttackMap.
     */
    private var attack = 0
    /**
     * Holds the position spinner's index as it stands, and is written to the database unchanged.
     */
    private var defencePosition = 1
    private var isOfficial = false
    private var gameId = -1
    private var TAG = "InputGameActivity"
    /**
     * True while the game-condition panel is expanded; each click on llGameCondition flips it
     * together with the switch and the panel.
     */
    private var condDisplayFlag = true
    /**
     * Holds a loaded interstitial ad; it is cleared when loading fails or once the ad has been
     * shown, so each loaded ad is shown at most once.
     */
    var mInterstitialAd: InterstitialAd? = null

    /**
     * Implemented by the host activity, which receives a flag from this fragment: false when plate
     * entry starts and true after the game is saved.
     */
    interface InputGameListener {
        fun shareFlagFromInputGameFragment(fragment: InputGameFragment, flag: Boolean)
        fun sharePlatesInfo(fragment: InputGameFragment, pis: ArrayList<PlateInfo>?)
    }

    /**
     * If the context does not implement InputGameListener, the cast throws, the error is logged,
     * and the fragment carries on with a null listener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as InputGameListener
        } catch (e: Exception) {
            Log.e("ERROR", "CANNOT FIND LISTENER")
        }
    }

    private val binding get() = _binding!!
    /**
     * Builds the whole screen: it reads preferences and arguments, chooses the mode, fills the
     * inputs, and wires the buttons that start, continue, save or leave a game.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The enabled callback takes every back press while the view is alive and only logs it, so
        // the screen is left through the main button rather than the system back action.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Log.d(TAG, "Fragment back pressed invoked")
                }
            }
        )

        inputGameViewModel = ViewModelProvider(this).get(InputGameViewModel::class.java)
        _binding = FragmentInputGameBinding.inflate(inflater, container, false)
        val root: View = binding.root
        //持っている情報
        val prefs: SharedPreferences? = activity?.getSharedPreferences("bsbSharedPref", Context.MODE_PRIVATE)
        // 99 stands for "no player stored"; the save and play-ball paths both check for it.
        val targetPlayer = prefs?.getInt("targetPlayer", 99) ?: 99
        var pi: PlateInfo
        var pis: ArrayList<PlateInfo>? = null
        // Maps the attack spinner's localized labels to 0 or 1; the spinner listener looks up the
        // selected text here with !!, so its entries must match these two strings exactly.
        val spinnerAttackMap: Map<String, Int> = mapOf(
            resources.getString(R.string.attack_first) to 0,
            resources.getString(R.string.attack_second) to 1)

        //Admob
        MobileAds.initialize(requireContext()) {}
        val adRequest = AdRequest.Builder().build()

        //load ad
        InterstitialAd.load(requireContext(), "ca-app-pub-0000000000000000/0000000000", adRequest, object : InterstitialAdLoadCallback() {
            // A failed load leaves no ad, so the save path only logs that no ad was ready.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d(TAG, adError.message)
                mInterstitialAd = null
            }

            // Keeps the loaded ad and attaches a callback that drops the reference once the ad is
            // on screen.
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.d(TAG, "interstitial ad was loaded.")
                mInterstitialAd = interstitialAd
                mInterstitialAd?.fullScreenContentCallback = object: FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                    }

                    override fun onAdShowedFullScreenContent() {
                        mInterstitialAd = null
                    }
                }
            }
        })

        //設定表示・非表示ボタン
        val llGameCondition: LinearLayout = binding.llGameCondition
        val switchGameCondition: Switch = binding.switchGameCondition
        val expandableLayoutInput: ExpandableLayout = binding.expandableLayoutInput
        llGameCondition.setOnClickListener {
            if (condDisplayFlag){
                switchGameCondition.isChecked = false
                expandableLayoutInput.collapse()
            } else {
                switchGameCondition.isChecked = true
                expandableLayoutInput.expand()
            }
            condDisplayFlag = !condDisplayFlag
        }

        //引数を取得
        pis = arguments?.getSerializable("pis") as ArrayList<PlateInfo>?
        var editGameFlag = false
        var referenceGameFlag = false
        // Chooses the mode from the first plate, and the first matching branch wins. For example,
        // a null argument becomes an empty list with both flags false, which is a new game; if
        // editGameFlag is set, referenceGameFlag is never read. A non-empty list with neither flag
        // set is a game in progress.
        when {
            pis == null -> {
                pis = arrayListOf()
                Log.d("CHECK_PIS", "pis==null")
            }
            pis[0].editGameFlag -> {
                editGameFlag = pis[0].editGameFlag
            }
            pis[0].referenceGameFlag -> {
                referenceGameFlag = pis[0].referenceGameFlag
            }
        }

        //公式戦フラグ変更
        val isOfficialCheckBox: CheckBox = binding.cbIsOfficial
        // Only user clicks update the field; checking the box from code below does not run this
        // listener, which is why isOfficial is also assigned directly there.
        isOfficialCheckBox.setOnClickListener{
            isOfficial = isOfficialCheckBox.isChecked
        }

        //データセット
        //自チーム名
        val myTeamDefault = prefs?.getString("defaultTeam","") ?: ""
        val myTeam: AutoCompleteTextView = binding.myTeam
        // Suggestions come from the team names this player has used in past games, and the field
        // starts with the default team from preferences.
        val myTeamList = getMyTeams(targetPlayer)
        val adapter = ArrayAdapter<String>(requireActivity(), android.R.layout.simple_list_item_1, myTeamList)
        myTeam.setAdapter(adapter)
        myTeam.setText(myTeamDefault)
        //相手チーム名候補
        val oppositeTeam: AutoCompleteTextView = binding.oppositeTeam
        // Opponent suggestions likewise come from this player's saved games.
        val oppsiteTeamList = getOppositeTeams(targetPlayer)
        oppositeTeam.setAdapter(ArrayAdapter<String>(requireActivity(),android.R.layout.simple_list_item_1, oppsiteTeamList))
        val buttonPickDate: Button = binding.buttonPickDate
        buttonPickDate.setOnClickListener {
            showDatePickerDialog()
        }
        val buttonPlayball: Button = binding.buttonPlayball
        //攻撃
        val attack: Spinner = binding.spinnerAttack
        attack.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val spinnerParent = parent as Spinner
                val item = spinnerParent.selectedItem as String
                // Turns the selected label into 0 or 1 through the map; any label not in the map
                // throws here.
                this@InputGameFragment.attack = spinnerAttackMap[item]!!
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        //守備ポジション
        val defencePosition: Spinner = binding.spinnerPosition
        // The saved default position is a spinner index, and 0 is used when no preference exists.
        defencePosition.setSelection(prefs?.getInt("defaultPosition",0) ?: 0)
        defencePosition.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                this@InputGameFragment.defencePosition = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        //打順
        val battingOrder: Spinner = binding.spinnerBattingOrder
        // The default order from preferences is a spinner index, so index 0 shows the first entry.
        val defaultOrder = prefs?.getInt("defaultOrder", 0) ?: 0
        battingOrder.setSelection(defaultOrder)
        battingOrder.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val battingOrderParent = parent as Spinner
                val item = battingOrderParent.selectedItem as String
                // Reads the visible text rather than the index, so an entry "3" stores 3.
                this@InputGameFragment.battingOrder = Integer.parseInt(item)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        //データを入れる
        if (pis != null) {
            if (pis.size == 0) {
                buttonPickDate.text = gameDate
            }
            else {
                buttonPickDate.text = "${pis[0].year}/${pis[0].month}/${pis[0].day}"
                // Converts the stored one-based order to a spinner index; for example, order 4
                // selects index 3.
                battingOrder.setSelection(pis[0].battingOrder- 1)
                attack.setSelection(pis[0].attack)
                defencePosition.setSelection(pis[0].position)
                isOfficialCheckBox.isChecked = pis[0].isOfficial
                isOfficial = pis[0].isOfficial
                myTeam.setText(pis[0].ownTeam)
                oppositeTeam.setText(pis[0].oppositeTeam)
                // Reference mode locks every input and the continue button, and the main button
                // only goes back.
                if (referenceGameFlag) {
                    buttonPlayball.text = resources.getString(R.string.back)
                    binding.helpText.text = resources.getString(R.string.game_input_help3)
                    buttonPickDate.isEnabled = false
                    myTeam.isEnabled = false
                    oppositeTeam.isEnabled = false
                    attack.isEnabled = false
                    battingOrder.isEnabled = false
                    defencePosition.isEnabled = false
                    isOfficialCheckBox.isEnabled = false
                    binding.fab.isEnabled = false
                    buttonPickDate.isEnabled = false
                } else {
                    // Edit mode leaves the game fields editable but disables adding plates; the
                    // main button saves changes through update rather than insert.
                    if (editGameFlag) {
                        binding.fab.isEnabled = false
                        buttonPlayball.text = resources.getString(R.string.back_edit)
                        binding.helpText.text = resources.getString(R.string.game_input_help4)

                    } else {
                        // A game in progress locks the game fields so they stay consistent with
                        // the plates already entered, and enables the button that adds the next
                        // plate.
                        buttonPlayball.text = resources.getString(R.string.game_set)
                        binding.helpText.text = resources.getString(R.string.game_input_help2)
                        buttonPickDate.isEnabled = false
                        myTeam.isEnabled = false
                        oppositeTeam.isEnabled = false
                        attack.isEnabled = false
                        battingOrder.isEnabled = false
                        defencePosition.isEnabled = false
                        isOfficialCheckBox.isEnabled = false
                        binding.fab.isEnabled = true
                    }
                }
            }
        }
        //listview登録
        val plateInfoListview = binding.plateInfoList
        // The list shows the same pis list that is later saved, and the adapter is told whether it
        // is read-only.
        plateInfoListview.adapter = context?.let { it1 ->
            BattingResultAdapter(
                it1,
                pis,
                referenceGameFlag
            )
        }
        // Long-press editing of a plate is offered in every mode except reference.
        if (!referenceGameFlag) registerForContextMenu(plateInfoListview)
        //対戦相手を入力して試合開始を押した場合
        buttonPlayball.setOnClickListener {
            // The button's current text picks the action: the edit and game-set texts save the
            // game, the back text leaves the screen, and any other text starts a new game.
            if (buttonPlayball.text == resources.getString(R.string.back_edit) || buttonPlayball.text == resources.getString(
                    R.string.game_set
                )
            ) {
                //編集から戻ってくる時と打席結果を登録
                // 99 is the fallback when no player is stored, and then nothing is saved.
                if (targetPlayer == 99) {
                    fragmentManager?.popBackStack()
                } else {
                    // Saving needs at least one plate; an empty list only shows a toast.
                    if (pis!!.size != 0) {
                        val title:String
                        var selection = 0
                        // When editing, the dialog preselects the stored result; a new save starts
                        // at index 0, the first choice. The chosen index is written to the first
                        // plate's isWin in item order: 0 win, 1 lose, 2 draw.
                        if (editGameFlag) {
                            title = resources.getString(R.string.update_result)
                            selection = pis!![0].isWin
                        }
                        else {
                            title = resources.getString(R.string.register_result)
                        }
                        android.app.AlertDialog.Builder(activity)
                            .setTitle(title)
                            .setSingleChoiceItems(
                                arrayOf(
                                    resources.getString(R.string.win),
                                    resources.getString(R.string.lose),
                                    resources.getString(R.string.draw)),
                                selection) { _, id ->
                                pis!![0].isWin = id
                            }
                            .setPositiveButton(resources.getString(R.string.yes)) { _, _ ->
                                var i = 0
                                // Only the first plate gets the game-level fields and writes the
                                // Game row; every plate, including the first, then writes its own
                                // BattingResult row with the current defensive position. In edit
                                // mode both writes are updates, otherwise inserts.
                                for (pi in pis!!) {
                                    if (i == 0) {
                                        if (changeDateFlag) {
                                            val date =
                                                gameDate.split("/")
                                            pi.year = Integer.parseInt(date[0])
                                            pi.month = Integer.parseInt(date[1])
                                            pi.day = Integer.parseInt(date[2])
                                        }
                                        pi.ownTeam = myTeam.text.toString()
                                        pi.oppositeTeam = oppositeTeam.text.toString()
                                        pi.attack = this.attack
                                        pi.battingOrder = this.battingOrder
                                        pi.position = this.defencePosition
                                        pi.isOfficial = isOfficial
                                        insertGameRecord(pi, editGameFlag)
                                    }
                                    pi.position = this.defencePosition
                                    insertBattingResultRecord(pi, editGameFlag)
                                    i++
                                }
                                //open ad
                                if (mInterstitialAd != null) {
                                    mInterstitialAd?.show(requireActivity())
                                } else {
                                    Log.d(TAG, "The interstitial ad wasn't ready yet.")
                                }
                                // Tells the host that the game is complete before navigating to
                                // home with completeFlag set.
                                listener?.shareFlagFromInputGameFragment(this, true)
                                val bundle = Bundle()
                                bundle.putBoolean("completeFlag", true)
                                // Through the NavController: a fragment put in by hand makes its
                                // next navigation throw.
                                findNavController().navigate(R.id.navigation_home, bundle)
                            }
                            .setNegativeButton(resources.getString(R.string.no)) { _, _ ->
                            }
                            .setCancelable(false)
                            .show()
                    } else {
                        // Shown when the game-set path runs with no plates recorded.
                        val toast = Toast.makeText(
                            context,
                            resources.getString(R.string.not_plate_info),
                            Toast.LENGTH_SHORT
                        )
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                    }
                }
            } else if (buttonPlayball.text == resources.getString(R.string.back)) {
                //参照から戻ってくるとき
                fragmentManager?.popBackStack()
            } else {
                //プレイボール
                if (targetPlayer == 99) {
                    // Without a stored player, a game cannot be started; the user is only told so
                    // with a toast.
                    Toast.makeText(
                        context,
                        resources.getString(R.string.game_input_toast),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    // After confirmation, the inputs are locked and a first plate is built from
                    // the current selections, with plate number 1 and a fresh game id.
                    activity?.let { it1 ->
                        AlertDialog.Builder(it1)
                            .setTitle(resources.getString(R.string.start_game))
                            .setMessage(resources.getString(R.string.start_game_message))
                            .setPositiveButton(resources.getString(R.string.play_ball)) { _, _ ->
                                buttonPickDate.isEnabled = false
                                myTeam.isEnabled = false
                                oppositeTeam.isEnabled = false
                                attack.isEnabled = false
                                battingOrder.isEnabled = false
                                defencePosition.isEnabled = false
                                isOfficialCheckBox.isEnabled = false
                                binding.helpText.text = resources.getString(R.string.game_input_help2)
                                val intent = Intent(context, InputPlateActivity::class.java)
                                listener?.shareFlagFromInputGameFragment(this, false)
                                val ownTeam: String = myTeam.text.toString()
                                val oppositeTeam: String = oppositeTeam.text.toString()
                                val date = this.gameDate.split("/")
                                // The id is the largest stored game id for this player plus one,
                                // or 0 when the player has no games.
                                this.gameId = getNewGameId(targetPlayer)
                                pi = PlateInfo(
                                    this.gameId,
                                    targetPlayer,
                                    ownTeam,
                                    oppositeTeam,
                                    Integer.parseInt(date[0]),
                                    Integer.parseInt(date[1]),
                                    Integer.parseInt(date[2]),
                                    this.attack,
                                    this.battingOrder,
                                    this.defencePosition,
                                    1,
                                    isOfficial
                                )
                                // The new plate is appended to the shared list, and the whole list
                                // travels to InputPlateActivity in the "platesInfo" extra.
                                pis?.add(pi)
                                intent.putExtra("platesInfo", pis)
                                startActivity(intent)
                            }
                            .setNegativeButton(resources.getString(R.string.back)) { _, _ ->
                                // do nothing
                            }
                            .show()
                    }
                }
            }
        }
        //試合を続ける
        val fab = binding.fab
        // Adding a plate is possible only for a game in progress, that is, while the main button
        // shows the game-set text.
        fab.setOnClickListener {
            if (buttonPlayball.text == resources.getString(R.string.game_set)) {
                val intent = Intent(context, InputPlateActivity::class.java)
                val ownTeam: String = myTeam.text.toString()
                val oppositeTeam: String = oppositeTeam.text.toString()
                val date: List<String> = gameDate.split("/")
                this.gameId = getNewGameId(targetPlayer)
                pi = PlateInfo(
                    this.gameId,
                    targetPlayer,
                    ownTeam,
                    oppositeTeam,
                    Integer.parseInt(date[0]),
                    Integer.parseInt(date[1]),
                    Integer.parseInt(date[2]),
                    this.attack,
                    this.battingOrder,
                    this.defencePosition,
                    pis!![pis!!.size - 1].numPlate + 1,
                    this.isOfficial
                )
                pis?.add(pi)
                intent.putExtra("platesInfo", pis)
                startActivity(intent)
            }
        }
        return root
    }

    private fun showDatePickerDialog() {
        val datePickerDialog = DatePickerDialogFragment.newInstance()
        datePickerDialog.show(childFragmentManager, "DatePickerDialogFragment")
    }

    /**
     * The received month is stored plus one without zero padding; for example, year 2020, month 0
     * and day 9 become "2020/1/9". Setting changeDateFlag makes the next save write this date.
     */
    override fun onDateSet(year: Int, month: Int, dayOfMonth: Int) {
        gameDate = String.format(Locale.US, "%d/%d/%d", year, month + 1, dayOfMonth)
        binding.buttonPickDate.text = gameDate
        changeDateFlag = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Reads this player's game ids in ascending order and returns the last one plus one; for
     * example, ids 0, 1 and 4 give 5, and no rows give 0. On an exception the error is logged and
     * the current value, 0 if nothing was read, is returned.
     */
    @SuppressLint("Recycle")
    private fun getNewGameId(targetPlayer: Int): Int {
        val db: BSBOpenHelper? = activity?.applicationContext?.let {
            BSBOpenHelper( it,
                this.dbName, null, 3)
        }
        val database: SQLiteDatabase? = db?.readableDatabase
        var cursor: Cursor? = null
        var id = 0
        try {
            val sql = "select id from Game Where player_id=" + targetPlayer + " order by id"
            cursor = database?.rawQuery(sql, null)
            if (cursor != null) {
                if (cursor.count > 0) {
                    cursor.moveToLast()
                    id = cursor.getInt(0)
                    id++
                }
                cursor.close()
            }
            Log.d("getNewGameId", id.toString())
        } catch (e: Exception) {
            Log.e("getNewGameId", e.toString())
        } finally {
            database?.close()
        }
        return id
    }

    /**
     * Maps one PlateInfo to a Game row and stores place as NULL. An update matches the row by id
     * and player_id, while an insert uses insertOrThrow. Any failure is caught and only logged, so
     * the caller never learns that a write failed. The connection is closed in finally.
     */
    private fun insertGameRecord(pi: PlateInfo, updateFlag: Boolean) {
        val db: BSBOpenHelper? = activity?.applicationContext?.let {
            BSBOpenHelper( it,
                this.dbName, null, 3)
        }
        val database: SQLiteDatabase? = db?.writableDatabase
        try {
            val values = ContentValues()
            values.put("id", pi.gameId)
            values.put("player_id", pi.playerId)
            values.put("year", pi.year)
            values.put("month", pi.month)
            values.put("day", pi.day)
            values.put("own_team", pi.ownTeam)
            values.put("opposite_team", pi.oppositeTeam)
            values.putNull("place")
            values.put("batting_order", pi.battingOrder)
            values.put("is_attack_first", pi.attack)
            values.put("is_win", pi.isWin)
            values.put("is_official", if (pi.isOfficial) 1 else 0)
            if (updateFlag) {
                database?.update("Game", values, "id=" + pi.gameId + " AND player_id=" + pi.playerId, null)
            } else {
                database?.insertOrThrow("Game", null, values)
            }

        } catch (e: Exception) {
            Log.e("insertData", e.toString())
        } finally {
            database?.close()
        }
    }

    /**
     * Maps one plate to a BattingResult row identified by game, player and plate number (bat_num);
     * update mode rewrites the matching row. Failures are only logged, as in insertGameRecord.
     */
    private fun insertBattingResultRecord(pi: PlateInfo, updateFlag: Boolean) {
        val db: BSBOpenHelper? = activity?.applicationContext?.let {
            BSBOpenHelper( it,
                this.dbName, null, 3)
        }
        val database: SQLiteDatabase? = db?.writableDatabase
        try {
            val values = ContentValues()
            values.put("game_id", pi.gameId)
            values.put("player_id", pi.playerId)
            values.putNull("batter_hand")
            values.put("position", pi.position)
            values.put("bat_num", pi.numPlate)
            values.put("inning", pi.inning)
            values.put("base1", pi.base1)
            values.put("base2", pi.base2)
            values.put("base3", pi.base3)
            values.put("ball_count", pi.ballCount)
            values.put("strike_count", pi.strikeCount)
            values.put("out_count", pi.outCount)
            values.put("pitcher_hand", pi.pitcherHand)
            values.put("batting_result", pi.battingResult)
            values.put("is_bat", pi.isBat)
            // A direction or hit type of -1 is stored as NULL rather than -1.
            if (pi.direction == -1) values.putNull("hitting_direction") else values.put("hitting_direction", pi.direction)
            if (pi.hitBallType == -1) values.putNull("hitting_type") else values.put("hitting_type", pi.hitBallType)
            values.put("rbi", pi.RBI)
            // Counts the steals in this plate; stealing both second and third stores 2.
            values.put("steal_success", (if (pi.steal2) 1 else 0) + if (pi.steal3) 1 else 0)
            values.put("steal_fail", if (pi.stealFail) 1 else 0)
            values.put("run_score", if (pi.runScore) 1 else 0)
            values.put("on_base", if (pi.onBase) 1 else 0)
            values.put("is_pinch_hitter", if (pi.isPinchHitter) 1 else 0)
            values.put("pitch_type", pi.pitchType)
            // These three columns single out one plate's row, so an update touches only that
            // plate.
            val whereClauses = "game_id=" + pi.gameId + " AND player_id=" + pi.playerId + " AND bat_num=" + pi.numPlate
            if (updateFlag) {
                database?.update("BattingResult", values, whereClauses, null)
            } else {
                database?.insertOrThrow("BattingResult", null, values)
            }
        } catch (e: Exception) {
            Log.e("insertData", e.toString())
        } finally {
            database?.close()
        }
    }

    /**
     * Registered only outside reference mode, so the edit menu never appears for a read-only game.
     */
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        activity?.menuInflater?.inflate(R.menu.bat_listview_context, menu)
    }

    /**
     * Marks the last plate in the adapter's list as an edit request and records the long-pressed
     * row in it; for example, pressing the third row sets editIndex to 2. The whole list is then
     * sent to InputPlateActivity. Every menu item is reported as handled.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        val info = item.menuInfo as AdapterView.AdapterContextMenuInfo
        if (item.itemId == R.id.bat_listview_edit) {
            val listview = binding.plateInfoList
            val listViewAdapter:BattingResultAdapter = listview.adapter as BattingResultAdapter
            val plateResultList = listViewAdapter.plateResultList
            plateResultList[plateResultList.size - 1].editPlateFlag = true
            plateResultList[plateResultList.size - 1].editIndex = info.position
            val intent = Intent(context, InputPlateActivity::class.java)
            intent.putExtra("platesInfo", listViewAdapter.plateResultList)
            startActivity(intent)
        }
        return true
    }

    /**
     * Returns each distinct opponent name in this player's Game rows; the ''='' condition is
     * always true and does not narrow the query. On an error the list collected so far, possibly
     * empty, is returned.
     */
    private fun getOppositeTeams(targetPlayer: Int):ArrayList<String> {
        var list = ArrayList<String>()
        val db: BSBOpenHelper? = activity?.applicationContext?.let {
            BSBOpenHelper( it, this.dbName, null, 3)
        }
        val database: SQLiteDatabase? = db?.readableDatabase
        var cursor: Cursor? = null
        try {
            val sql = "SELECT DISTINCT\n" +
                    "    opposite_team\n" +
                    "FROM Game\n" +
                    "WHERE ''='' AND player_id=" + targetPlayer
            cursor = database?.rawQuery(sql, null)
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    list.add(cursor.getString(0))
                }
                cursor.close()
            }
        } catch (e: Exception) {
            Log.e("getOppositeTeams", e.toString())
        } finally {
            database?.close()
        }
        return list
    }

    /**
     * Same query as getOppositeTeams but for the own_team column, which feeds the own-team
     * suggestions.
     */
    private fun getMyTeams(targetPlayer: Int):ArrayList<String> {
        var list = ArrayList<String>()
        val db: BSBOpenHelper? = activity?.applicationContext?.let {
            BSBOpenHelper( it, this.dbName, null, 3)
        }
        val database: SQLiteDatabase? = db?.readableDatabase
        var cursor: Cursor? = null
        try {
            val sql = "SELECT DISTINCT\n" +
                    "    own_team\n" +
                    "FROM Game\n" +
                    "WHERE ''='' AND player_id=" + targetPlayer
            cursor = database?.rawQuery(sql, null)
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    list.add(cursor.getString(0))
                }
                cursor.close()
            }
        } catch (e: Exception) {
            Log.e("getMyTeams", e.toString())
        } finally {
            database?.close()
        }
        return list
    }
}
