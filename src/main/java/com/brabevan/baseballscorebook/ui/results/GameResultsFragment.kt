/*
 * Shows the target player's recent games from the local SQLite database as a list, filtered by
 * conditions held in an activity-scoped view model, and lets the user delete, edit or view a game.
 * onCreateView opens a readable database and reads the player id from shared preferences. It then
 * fills the view model's year and team lists, loads up to listNum games through getGameInfo, and
 * rebuilds one removable chip per active condition. Removing a chip or pressing reset clears
 * conditions in the view model and calls updateGameResultList, which reruns getGameInfo against
 * the same database. The context menu either deletes a game over its own writable connection or
 * loads the game's plate appearances with getBattingResults and navigates to the input screen.
 */
package com.brabevan.baseballscorebook.ui.results

import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.brabevan.baseballscorebook.BSBOpenHelper
import com.brabevan.baseballscorebook.PlateInfo
import com.brabevan.baseballscorebook.R
import com.brabevan.baseballscorebook.ResultsBottomSheetFragment
import com.brabevan.baseballscorebook.databinding.FragmentGameResultsBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import android.database.sqlite.SQLiteDatabase

class GameResultsFragment : Fragment() {

    private var _binding: FragmentGameResultsBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Created in onCreateView and closed in onDestroyView. Every query helper except
     * deleteGameData reads through database, so they may only run while the view exists.
     */
    private lateinit var dbHelper: BSBOpenHelper
    private lateinit var database: SQLiteDatabase

    private lateinit var gameResultListView: ListView
    /**
     * Indexed directly by the stored hitting_direction code, so valid codes are 0 to 12. Entries 9
     * and 11 repeat the left abbreviation and 10 and 12 repeat the right one, so hd=11 renders the
     * same text as hd=6.
     */
    private lateinit var directionItems: Array<String>

    /**
     * Defaults to 0 when the activity or the stored preference is missing. Every SQL statement
     * here filters on it, and the value 99 blocks delete and edit in onContextItemSelected.
     */
    private var playerId: Int = 0

    /**
     * Both helpers, the one in onCreateView and the one in deleteGameData, are opened with these
     * two values.
     */
    private val dbName = "BSB_DB"
    private val dbVersion = 3
    /**
     * Row limit handed to getGameInfo, so the list never shows more than twenty games, newest
     * first.
     */
    private val listNum = 20

    //広告表示用
    private lateinit var mAdView: AdView

    private lateinit var conditionChipGroup: ChipGroup

    /**
     * Activity scope keeps the selected positions, labels and SQL fragments alive across this
     * fragment's view being destroyed and recreated. That is why onCreateView can rebuild the
     * chips from it.
     */
    private val gameResultsViewModel:GameResultsViewModel by activityViewModels()

    /**
     * Builds one themed chip labelled str and adds it to chipGroup. Its close icon both removes
     * the chip and clears the view-model condition whose label equals str.
     */
    private fun addChip(chipGroup: ChipGroup, str: String) {

        val chip = Chip(requireContext())
        chip.text = str
        chip.isCloseIconVisible = true

        // テーマの色をチップに設定する
        val colorSecondaryTypedValue = TypedValue()
        val colorOnSecondaryTypedValue = TypedValue()
        val theme: Resources.Theme = requireContext().theme
        // Colours are resolved from the current theme on every call, so chips follow whatever
        // theme the context has when they are created.
        theme.resolveAttribute(R.attr.colorSecondary, colorSecondaryTypedValue, true)
        @ColorInt val colorSecondary = colorSecondaryTypedValue.data
        theme.resolveAttribute(R.attr.colorOnSecondary, colorOnSecondaryTypedValue, true)
        @ColorInt val colorOnSecondary = colorOnSecondaryTypedValue.data

        chip.chipBackgroundColor = ColorStateList.valueOf(colorSecondary)
        chip.setTextColor(colorOnSecondary)
        chip.closeIconTint = ColorStateList.valueOf(colorOnSecondary)

        // it is the chip itself, so only this chip leaves the group. The other conditions and
        // their chips stay untouched.
        chip.setOnCloseIconClickListener {
            chipGroup.removeView(it)

            // Matching is by label text, and only the first equal branch runs. If str matches no
            // condition string, nothing is reset but the list is still reloaded.
            when (str) {
                gameResultsViewModel.condYearStr -> {
                    gameResultsViewModel.initCondYear()
                }
                gameResultsViewModel.condMonthStr -> {
                    gameResultsViewModel.initCondMonth()
                }
                gameResultsViewModel.condAttendTeamStr -> {
                    gameResultsViewModel.initCondAttendTeam()
                }
                gameResultsViewModel.condOpponentStr -> {
                    gameResultsViewModel.initCondOpponentTeam()
                }
                gameResultsViewModel.condGameTypeStr -> {
                    gameResultsViewModel.initCondGameType()
                }
            }
            // Must follow the reset, because getGameInfo builds its WHERE clause from the view
            // model's current SQL fragments.
            updateGameResultList()
        }

        chipGroup.addView(chip)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        //DataBaseHelperオブジェクトの作成
        dbHelper = BSBOpenHelper(
            requireContext(),  //コンテキスト
            dbName,  //データベース名
            null,  //カーソルファクトリ
            dbVersion
        ) //バージョン

        //データベースオブジェクトの作成
        database = dbHelper.readableDatabase

        // The binding is inflated after the database is opened, but the queries that fill the list
        // run only after this line.
        _binding = FragmentGameResultsBinding.inflate(inflater, container, false)
        val root: View = binding.root

        //打球方向の略称を配列へ格納
        directionItems = arrayOf(
            resources.getString(R.string.abb_pitcher),
            resources.getString(R.string.abb_catcher),
            resources.getString(R.string.abb_first),
            resources.getString(R.string.abb_second),
            resources.getString(R.string.abb_third),
            resources.getString(R.string.abb_short),
            resources.getString(R.string.abb_left),
            resources.getString(R.string.abb_center),
            resources.getString(R.string.abb_right),
            resources.getString(R.string.abb_left),
            resources.getString(R.string.abb_right),
            resources.getString(R.string.abb_left),
            resources.getString(R.string.abb_right)
        )


        // ターゲットプレイヤーIDの取得
        val sp = activity?.getSharedPreferences("bsbSharedPref", Context.MODE_PRIVATE)
        // A null activity and an absent key both fall back to 0.
        playerId = sp?.getInt("targetPlayer", 0) ?: 0


        //広告関連の設定//////////////////////////
        MobileAds.initialize(activity!!) {}
        // Ad loading is independent of the list; it only needs the binding created above.
        mAdView = binding.adViewResult
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)


        //                  リストビューのデータ情報の取得                  //
        /////////////////////////////////////////////////////////////

        //フィルタリング条件のセット用
        gameResultsViewModel.yearList = getGameYear(playerId)

        // These lists are computed once per view creation from every game of the player,
        // regardless of the active conditions.
        gameResultsViewModel.attendTeams = getAttendTeams(playerId)
        gameResultsViewModel.opponentTeams = getOppositeTeams(playerId)

        //試合の基本情報の取得
        val gameContentList = getGameInfo(listNum)


        /////////////////////////////////////////////////////////////

        //リストビューの設定　コンテキストメニュー用
        gameResultListView = binding.gameResultList
        // The adapter is null if the fragment has no context. updateGameResultList and
        // onContextItemSelected cast the adapter without a null check.
        val adapter = context?.let { GameResultAdapter(it, gameContentList) }
        gameResultListView.adapter = adapter //データ内容をリストビューへ設定


        // Long-pressing a row then calls onCreateContextMenu, and a chosen item reaches
        // onContextItemSelected with that row's position.
        registerForContextMenu(gameResultListView)

        conditionChipGroup = binding.conditionChipGroup

        // 上限条件フィルタが入っているを表示する

        if (gameResultsViewModel.condYearSelectedPosition != 0) {
            // A selected position of 0 means no condition for that field, so each non-zero
            // position restores exactly one chip.
            addChip(conditionChipGroup, gameResultsViewModel.condYearStr)
        }
        if (gameResultsViewModel.condMonthSelectedPosition != 0) {
            addChip(conditionChipGroup, gameResultsViewModel.condMonthStr)
        }
        if (gameResultsViewModel.condAttendTeamsSelectedPosition != 0) {
            addChip(conditionChipGroup, gameResultsViewModel.condAttendTeamStr)
        }
        if (gameResultsViewModel.condOpponentTeamsSelectedPosition != 0) {
            addChip(conditionChipGroup, gameResultsViewModel.condOpponentStr)
        }
        if (gameResultsViewModel.condGameTypesSelectedPosition != 0) {
            addChip(conditionChipGroup, gameResultsViewModel.condGameTypeStr)
        }


        // 条件選択FABの設定処理
        val buttonSelectCondition: FloatingActionButton = binding.buttonSelectCondition
        // Opens the condition picker as a bottom sheet. This listener neither changes the list nor
        // the chips itself.
        buttonSelectCondition.setOnClickListener {
            val resultsBottomSheetFragment = ResultsBottomSheetFragment()
            resultsBottomSheetFragment.show(
                fragmentManager!!,
                resultsBottomSheetFragment.tag
            )
        }

        // リセットFABの設定処理
        val buttonResetCondition: FloatingActionButton = binding.buttonResetCondition
        buttonResetCondition.setOnClickListener {

            // All conditions are cleared before reloading, so the reload runs with only the
            // player_id filter and the LIMIT.
            gameResultsViewModel.resetAllConditions()

            updateGameResultList()
            // All chips are removed at once, matching the reset of every condition above.
            conditionChipGroup.removeAllViews()

        }

        return root
    }

    /**
     * The next onCreateView creates a new helper and database, so the lateinit fields are valid
     * again only after that.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null

        //データベースを閉じる
        dbHelper.close() //データベースオブジェクトを開放するのなら必要、しないなら不要
        // After this call, any leftover callback that runs a query through database would hit a
        // closed connection.
        database.close() //こちらは必須
        Log.d("onDestroyView", "onDestroyView() at GameResultsFragment")
    }

    private fun updateGameResultList() {
        // Requeries with the current conditions and replaces the adapter's whole list, so
        // positions from an earlier context menu refer to the old list.
        val adapter = (gameResultListView.adapter as GameResultAdapter)

        adapter.gameResultList = getGameInfo(listNum)

        adapter.notifyDataSetChanged()
    }

    override fun onCreateContextMenu(
        menu: ContextMenu, v: View,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)
        val inflater = activity?.menuInflater
        inflater?.inflate(R.menu.game_listview_context, menu)
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        // position is the index of the long-pressed row in the adapter's list.
        val info = item.menuInfo as AdapterView.AdapterContextMenuInfo

        // This reference is captured now, so the delete dialog's lambda below indexes the list as
        // it was when the menu item was chosen.
        val gameResultList = (binding.gameResultList.adapter as GameResultAdapter).gameResultList

        when (item.getItemId()) {
            R.id.game_listview_delete -> {

                Log.d("DeleteListView", "DeleteListView")

                // サンプル選手の場合は削除できない
                if (playerId == 99) {
                    Toast.makeText(
                        context,
                        "サンプル選手の試合結果は削除できません",
                        Toast.LENGTH_LONG
                    ).show()
                    // The item is consumed and no dialog is built, so nothing is deleted for
                    // player 99.
                    return true
                }

                // Deletion happens only in the positive button's callback. The negative button and
                // dismissing the dialog leave the data and list unchanged.
                AlertDialog.Builder(activity)
                    .setTitle(resources.getString(R.string.caution))
                    .setMessage(resources.getString(R.string.delete_message_game))
                    .setPositiveButton(
                        resources.getString(R.string.yes)
                    ) { _, _ ->
                        deleteGameData(gameResultList[info.position].id, playerId)

                        // リストビューを更新する
                        updateGameResultList()
                    }
                    .setNegativeButton(
                        resources.getString(R.string.no)
                    ) { _, _ -> }
                    .show()
                // true is returned right after showing the dialog; the delete itself runs later,
                // when the user answers.
                return true
            }
            R.id.game_listview_edit -> {

                // サンプル選手の場合は編集できない
                if (playerId == 99) {
                    Toast.makeText(
                        context,
                        "サンプル選手の試合結果は編集できません",
                        Toast.LENGTH_LONG
                    ).show()
                    return true
                }

                // The row is converted back into full plate records, because the list row only
                // holds display summaries.
                val gameInfo = gameResultList[info.position]

                //試合の打席結果情報を取得
                val gameContents = getBattingResults(gameInfo)

                //編集試合フラグを設定する
                gameContents[0].editGameFlag = true

                val bundle = Bundle()
                // The whole list of plate records goes under the key "pis", and only its first
                // element carries the edit flag.
                bundle.putSerializable("pis", gameContents)

                // Navigating adds the input screen to the back stack, so Back returns to this list.
                findNavController().navigate(R.id.navigation_input_game, bundle)


                Log.d("EditListView", "EditListView")
                return true
            }
            R.id.game_listview_reference -> {

                // Same path as edit, with no sample-player check and with the reference flag set
                // instead of the edit flag.
                val gameInfo = gameResultList[info.position]

                //試合の打席結果情報を取得
                val gameContents = getBattingResults(gameInfo)

                //参照試合フラグを設定する
                gameContents[0].referenceGameFlag = true

                val bundle = Bundle()
                bundle.putSerializable("pis", gameContents)

                //遷移はバックスタックに積まれるので「戻る」で戻ってくることが出来る
                findNavController().navigate(R.id.navigation_input_game, bundle)


                Log.d("EditListView", "EditListView")
                return true
            }
            else -> {
            }
        }
        return true
    }

    /**
     * Loads at most num games for playerId, matching the view model's SQL fragments, newest first
     * by date and then by id. For each game it runs one query for the at-bat total, four counts
     * for hits and one query for the plate-by-plate text. The results are packed into
     * NearlyGamesData rows for the adapter.
     */
    private fun getGameInfo(num: Int): ArrayList<NearlyGamesData> {

        val nearlyGamesList = ArrayList<NearlyGamesData>()
        var gameId: Int
        var year: Int
        var month: Int
        var day: Int
        var opposite: String?
        var attack: Int
        var result: Int
        var batOrder: Int
        var resultString: String
        var dateString: String
        var isOffcial: Int
        var ownTeam:String

        //データの取得
        try {
            //最近の試合結果IDを取得
            // "id" "year", "month", "day", "opposite_team", "is_win", "is_attack_first") で抽出
            val cur =
                database.rawQuery(
                    """
                SELECT
                    id as 'id',
                    year as 'year',
                    month as 'month',
                    day as 'day',
                    opposite_team as 'opponent',
					is_win as 'result',
                    is_attack_first as 'attack',
                    batting_order as 'batting_order',
                    is_official as 'is_official',
                    own_team as 'own_team'
                FROM Game
                WHERE player_id=$playerId ${gameResultsViewModel.condYearSql} ${gameResultsViewModel.condMonthSql} ${gameResultsViewModel.condOpponentSql} ${gameResultsViewModel.condGameTypeSql} ${gameResultsViewModel.condAttendTeamSql}
                ORDER BY year DESC, month DESC, day DESC, id DESC
                LIMIT $num;
                """.trimIndent(), null
                )
            // The outer cursor holds the game rows while the inner queries run on the same
            // database for each game.
            cur.use {
                while (cur.moveToNext()) {
                    //ゲームIDの取得
                    gameId = cur.getInt(0)
                    // Column indexes follow the SELECT order: 0 id, 1 year, 2 month, 3 day, 4
                    // opponent, 5 result, 6 attack, 7 batting_order, 8 is_official, 9 own_team.
                    year = cur.getInt(1)
                    month = cur.getInt(2)
                    day = cur.getInt(3)
                    opposite = cur.getString(4)
                    result = cur.getInt(5)
                    attack = cur.getInt(6)
                    batOrder = cur.getInt(7)
                    isOffcial = cur.getInt(8)
                    ownTeam = cur.getString(9) ?: ""

                    // 試合結果
                    resultString =
                        when(result) {
                            // Result codes 0, 1 and 2 become these three symbols; any other code
                            // gives an empty string.
                            0 -> "〇"
                            1 -> "●"
                            2 -> "△"
                            else -> ""
                        }


                    // The date has no zero padding, so a single-digit month or day appears as one
                    // digit.
                    dateString = "$year/$month/$day"

                    //試合毎の情報の取得　タイムスタンプ，相手，結果（勝ち，負け，延長引き分け，完全引き分け），
                    // ヒット，三振，打点，打球方向，打球種，打点

                    // タイムスタンプ 日付
                    //各試合毎のデータの取得
                    //打数の計算
                    val curGame = database?.rawQuery(
                        """
                            SELECT
                                sum(is_bat) as bat_count
                            FROM BattingResult
                            INNER JOIN Game
                            WHERE game_id=Game.id AND Game.player_id=$playerId
                            AND game_id=?
                        """.trimIndent(), arrayOf(gameId.toString())
                    )
                    // A game is added to the list only when this at-bat query yields a first row.
                    if (curGame?.moveToFirst() == true) {
                        //打数
                        val batCount = curGame.getInt(curGame.getColumnIndex("bat_count"))

                        //安打数の計算
                        val single = getBattingResultCount(0, gameId, database)
                        val double = getBattingResultCount(1, gameId, database)
                        val three = getBattingResultCount(2, gameId, database)
                        val homeRun = getBattingResultCount(3, gameId, database)
                        // Hit types 0 to 3 are counted separately and summed. For example, 2 rows
                        // of type 0 and 1 of type 3 give hitCount 3.
                        val hitCount = single + double + three + homeRun

                        //打席結果の表示文字列を作成
                        val resultData: String = database.rawQuery(
                            """
                                SELECT
                                    batting_result as br,
                                    hitting_direction as hd,
                                    hitting_type as ht
                                FROM BattingResult
                                WHERE game_id=? AND player_id=$playerId
                                order by bat_num 
                            """.trimIndent(), arrayOf(gameId.toString())
                        ) //試合IDを設定
                            .use { cursor ->
                                var result = ""
                                // Plate appearances come in bat_num order, and each contributes
                                // its text followed by three spaces. For example, br=0 with hd=6,
                                // then br=10, gives a red-wrapped left abbreviation plus the
                                // single abbreviation, three spaces, the strikeout string and
                                // three more spaces.
                                while (cursor.moveToNext()) {
                                    val br = cursor.getInt(0)
                                    val hd = cursor.getInt(1)
                                    val ht = cursor.getInt(2)

                                    //打席結果に応じて処理を変更
                                    when (br) {
                                        0 -> //結果表示：ヒット（１塁打～本塁打）打方向（短縮）追加
                                        {
                                            // Codes 0 to 3 are wrapped in red font tags and 4 to 5
                                            // in blue, so the adapter must render this string as
                                            // HTML for the colours to show.
                                            result += "<font color=\"Red\">" +
                                                    getDirectionString(hd) + resources.getString(R.string.abb_one_base_short) + "</font>"
                                        }
                                        1 -> //结果表示：ヒット（１塁打～本塁打）打方向（短縮）追加
                                        {
                                            result += "<font color=\"Red\">" +
                                                    getDirectionString(hd) + resources.getString(R.string.abb_two_base) + "</font>"
                                        }
                                        2 -> //结果表示：ヒット（１塁打～本塁打）打方向（短縮）追加
                                        {
                                            result += "<font color=\"Red\">" +
                                                    getDirectionString(hd) + resources.getString(R.string.abb_three_base) + "</font>"
                                        }
                                        3 -> //结果表示：ヒット（１塁打～本塁打）打方向（短縮）追加
                                        {
                                            result += "<font color=\"Red\">" +
                                                    getDirectionString(hd) + resources.getString(R.string.abb_home_run) + "</font>"
                                        }
                                        4 -> //结果表示：フォアボール
                                        {
                                            result += "<font color=\"Blue\">" +
                                                    resources.getString(R.string.four_ball) + "</font>"
                                        }
                                        5 -> //结果表示：デッドボール
                                        {
                                            result += "<font color=\"Blue\">" +
                                                    resources.getString(R.string.dead_ball) + "</font>"
                                        }
                                        6 -> //结果表示：犠打
                                        {
                                            result += getDirectionString(hd) +
                                                    resources.getString(R.string.abb_sacrifice_bunts)
                                        }
                                        7 -> //结果表示：犠飛、方向追加
                                        {
                                            result += getDirectionString(hd) +
                                                    resources.getString(R.string.abb_sacrifice_flies)
                                        }
                                        8 -> //结果表示：凡打、方向、打球種類追加
                                        {
                                            // Combines direction and ball type; an unknown type
                                            // code adds only the direction.
                                            result += getDirectionString(hd) + getTypeString(ht)
                                        }
                                        9 -> //结果表示：振り逃げ三振
                                        {
                                            result += resources.getString(R.string.abb_strikeout_swing)
                                        }
                                        10 -> //结果表示：見逃し三振
                                        {
                                            result += resources.getString(R.string.strikeouts)
                                        }
                                        11 -> //結果表示：併殺打、方向を追加
                                        {
                                            result += getDirectionString(hd) +
                                                    resources.getString(R.string.abb_double_play)
                                        }
                                        12 -> //結果表示：失策、方向を追加
                                        {
                                            result += getDirectionString(hd) +
                                                    resources.getString(R.string.abb_error)
                                        }
                                        13 -> //結果表示：打撃妨害
                                        {
                                            result += resources.getString(R.string.abb_interference)
                                        }
                                        // Codes outside 0 to 14 add no text but still get the
                                        // trailing spaces.
                                        14 -> //結果表示：代走
                                            result += resources.getString(R.string.pinch_runner)
                                    }

                                    //空白文字の挿入
                                    result += "   "
                                }
                                // This result is the lambda's own string and shadows the outer
                                // result. The outer result, the raw is_win code, is what
                                // NearlyGamesData receives as its second-to-last argument.
                                result //文字列の内容を保存
                            }

                        //値の保存
                        val nearlyGamesData = NearlyGamesData(
                            gameId,
                            dateString,
                            batCount,
                            hitCount,
                            resultData,
                            opposite!!,
                            resultString,
                            year,
                            month,
                            day,
                            attack,
                            batOrder,
                            isOffcial,
                            result,
                            ownTeam
                        )

                        //情報の追加
                        nearlyGamesList.add(nearlyGamesData)
                    }
                    // Closed after each game, whether or not a row was added.
                    curGame?.close()
                }
                cur.close()
            }


            ////////////////////////////////////////////////////////////////////////
        } catch (e: java.lang.Exception) {
            // Any exception, including the non-null assertion on the opponent, ends the loop and
            // returns the games collected so far.
            Log.e("getNew3Info", e.toString())
        }
        return nearlyGamesList
    }

    /**
     * Counts the player's plate appearances in one game whose batting_result equals hitType. It
     * returns 0 when no row comes back or the query throws.
     */
    private fun getBattingResultCount(hitType: Int, gameId: Int, database: SQLiteDatabase): Int {
        var hitCount = 0
        try {
            //安打数の計算
            database.rawQuery(
                """
                        SELECT
                            count(*)
                        FROM BattingResult
                        INNER JOIN Game
                        WHERE game_id=Game.id AND game_id=? AND Game.player_id=$playerId
                        AND batting_result=?
                        """.trimIndent(), arrayOf(
                    gameId.toString(),
                    hitType.toString()
                )
            ).use { curGame ->
                if (curGame.moveToFirst()) {
                    hitCount = curGame.getInt(0)
                }
            }
        } catch (e: Exception) {
            Log.e("getBattingResultCount", e.toString())
        }
        return hitCount
    }

    /**
     * Maps the hitting_type codes 0 to 2 to abbreviations and anything else to an empty string.
     */
    private fun getTypeString(num: Int): String {
        var dt = ""
        when (num) {
            0 -> dt += resources.getString(R.string.abb_go)
            1 -> dt += resources.getString(R.string.abb_ao)
            2 -> dt += resources.getString(R.string.abb_liner)
        }
        return dt
    }

    /**
     * No range check: the code is used straight as an index into directionItems.
     */
    private fun getDirectionString(num: Int): String {
        return directionItems[num]
    }


    /**
     * Returns each distinct opponent name of the player once, in ascending order. A null name is
     * skipped by continue, and an exception yields the names read so far.
     */
    private fun getOppositeTeams(player_id: Int): ArrayList<String> {
        val opponentTeamArrayList = ArrayList<String>()
        try {
            // 相手チームの抽出
            val sql = """SELECT DISTINCT
    opposite_team
FROM Game
WHERE ''='' AND player_id=$player_id ORDER BY opposite_team"""

            val cursor = database.rawQuery(sql, null)

            // The cursor is closed only after the loop ends normally; an exception inside the loop
            // jumps to the catch first.
            cursor?.let {
                while (it.moveToNext()) {
                    val index = it.getString(0) ?: continue
                    opponentTeamArrayList.add(index)
                }
                cursor.close()
            }
        } catch (e: Exception) {
            Log.e("getOppositeTeams", e.toString())
        }
        return opponentTeamArrayList
    }


    /**
     * Same shape as getOppositeTeams but for own_team and with no ORDER BY, so the order is
     * whatever SQLite returns.
     */
    private fun getAttendTeams(targetPlayer: Int): ArrayList<String> {
        val attendTeamArrayList = ArrayList<String>()
        try {
            val sql = """SELECT DISTINCT
    own_team
FROM Game
WHERE ''='' AND player_id=$targetPlayer"""
            val cursor = database.rawQuery(
                sql,
                null
            )

            cursor?.let {
                while (it.moveToNext()) {
                    val index = it.getString(0) ?:continue
                    attendTeamArrayList.add(index)
                }
                cursor.close()
            }
        } catch (e: Exception) {
            Log.e("getAttendTeams", e.toString())
        }
        return attendTeamArrayList
    }

    /**
     * Distinct years of the player, newest first, returned as strings read straight from the year
     * column.
     */
    private fun getGameYear(player_id: Int): ArrayList<String> {
        val yearArrayList = ArrayList<String>()
        try {
            val sql = """SELECT DISTINCT
    year
FROM Game
WHERE ''='' AND player_id=$player_id""" + " ORDER BY year DESC"
            database.rawQuery(
                sql, null
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    yearArrayList.add(cursor.getString(0))
                }
            }
        } catch (e: java.lang.Exception) {
            Log.e("getGameYear", e.toString())
        }
        return yearArrayList
    }

    /**
     * Rebuilds every stored plate appearance of one game as PlateInfo. Per-plate columns come from
     * BattingResult, while game-level fields are copied from the list row gameInfo, so they
     * reflect what getGameInfo read.
     */
    private fun getBattingResults(gameInfo: NearlyGamesData): ArrayList<PlateInfo> {
        val battingResultsArrayList = ArrayList<PlateInfo>()
        try {
            val sql = """SELECT
    batter_hand as 'batter_hand',
    bat_num as 'bat_num',
    base1 as 'base1',
    base2 as 'base2',
    base3 as 'base3',
    ball_count as 'ball_count',
    strike_count as 'strike_count',
    out_count as 'out_count',
    inning as 'inning',
    pitcher_hand as 'pitcher_hand',
    batting_result as 'batting_result',
    is_bat as 'is_bat',
    hitting_direction as 'hitting_direction',
    hitting_type as 'hitting_type',
    rbi as 'rbi',
    steal_success as 'steal_success',
    steal_fail as 'steal_fail',
    run_score as 'run_score',
    on_base as 'on_base',
    is_pinch_hitter as 'is_pinch_hitter',
    pitch_type as 'pitch_typ',
    position as 'position'
FROM BattingResult
WHERE game_id=? AND player_id=""" + playerId
            // Only game_id is bound as an argument; the player id is appended to the SQL text
            // above.
            val gameId = gameInfo.id
            database.rawQuery(
                sql, arrayOf(
                    gameId.toString()
                )
            ).use { cur ->
                while (cur.moveToNext()) {
                    // Reading starts at index 1, so the indexes follow the SELECT list from
                    // bat_num onwards.
                    val batNum = cur.getInt(1)
                    val base1 = cur.getInt(2)
                    val base2 = cur.getInt(3)
                    val base3 = cur.getInt(4)
                    val ballCount = cur.getInt(5)
                    val strikeCount = cur.getInt(6)
                    val outCount = cur.getInt(7)
                    val inning = cur.getInt(8)
                    val pitcherHand = cur.getInt(9)
                    val battingResults = cur.getInt(10)
                    val isBat = cur.getInt(11)
                    // Null direction or hitting type is kept apart here and turned into -1 when
                    // building PlateInfo.
                    val direction: Int? = if (cur.isNull(12)) null else cur.getInt(12)
                    val hittingType: Int? = if (cur.isNull(13)) null else cur.getInt(13)
                    val rbi = cur.getInt(14)
                    val stealSuccess = cur.getInt(15)
                    val stealFail = cur.getInt(16)
                    val runScore = cur.getInt(17)
                    val onBase = cur.getInt(18)
                    val isPinchHitter = cur.getInt(19)
                    val pitchType = cur.getInt(20)
                    val position = cur.getInt(21)
                    // This local shadows the field with the same value, so the name below refers
                    // to it.
                    val playerId = this.playerId
                    val ownTeam = gameInfo.ownTeam
                    val opponentTeam = gameInfo.opponent
                    val year = gameInfo.year
                    val month = gameInfo.month
                    val day = gameInfo.day
                    val attackFirst = gameInfo.attack
                    val batOrder = gameInfo.battingOrder
                    // isOfficial becomes true only for the stored value 1.
                    val isOfficial = (gameInfo.isOfficial == 1)
                    val isWin = gameInfo.isWin
                    val battingResult = PlateInfo(
                        gameId,
                        playerId,
                        ownTeam,
                        opponentTeam,
                        year,
                        month,
                        day,
                        attackFirst,
                        batOrder,
                        position,
                        batNum,
                        isOfficial,
                        isWin,
                        inning,
                        isBat,
                        base1,
                        base2,
                        base3,
                        ballCount,
                        strikeCount,
                        outCount,
                        battingResults,
                        direction ?: -1,
                        hittingType ?: -1,
                        pitcherHand,
                        rbi,
                        onBase == 1,
                        isPinchHitter == 1,
                        pitchType,
                        stealSuccess > 0,
                        stealSuccess == 2,
                        stealFail == 1,
                        runScore == 1
                    )
                    // No order clause is used, so the list follows SQLite's row order rather than
                    // bat_num.
                    battingResultsArrayList.add(battingResult)
                }
            }
        } catch (e: java.lang.Exception) {
            // On an exception the records read so far are returned, and the list may be empty.
            Log.e("getBattingResults", e.toString())
        }
        return battingResultsArrayList
    }

    /**
     * Opens its own writable helper from the application context, removes the game's batting rows
     * and then its Game row, both limited to gameId and playerId, and closes both in finally. When
     * the activity is null, no helper is made and both deletes are skipped.
     */
    private fun deleteGameData(gameId: Int, playerId: Int) {
        var dbHelper: BSBOpenHelper? = null
        val applicationContext = activity?.applicationContext
        // The helper is created only when the activity exists; otherwise dbHelper stays null.
        if (activity != null) dbHelper = BSBOpenHelper(
            applicationContext!!,  //コンテキスト
            dbName,  //データベース名
            null,  //カーソルファクトリ
            dbVersion
        ) //バージョン

        //データベースオブジェクトの作成  読み書きオプションで読み書き可能
        var database: SQLiteDatabase? = null
        if (dbHelper != null) {
            database = dbHelper.writableDatabase
        }
        try {
            //データの削除
            if (database != null) {
                // Batting rows go first; the Game row delete below runs only if this one does not
                // throw.
                database.delete(
                    "BattingResult",
                    "game_id=$gameId AND player_id=$playerId",
                    null
                )
            }
            if (database != null) {
                // If the first delete throws, the catch skips this one as well.
                database.delete(
                    "Game",
                    "id=$gameId AND player_id=$playerId",
                    null
                )
            }
        } catch (e: Exception) {
            Log.e("deleteGameData", e.toString())
        } finally {
            // finally runs on success and failure, so this connection is closed every time,
            // separately from the fragment's readable database.
            database?.close() //こちらは必須
            dbHelper?.close() //データベースオブジェクトを開放するのなら必要、しないなら不要
        }
    }
}
