/*
 * Shows a bottom sheet for filtering the game results list by year, month, own team, opponent and
 * game type. Each spinner's listener writes three values into the activity-scoped
 * GameResultsViewModel: an SQL fragment such as " AND is_official=1" (empty for no filter), a
 * display string and the chosen position, so the choices outlive the sheet and are restored next
 * time. The year, own team and opponent spinners are filled from lists in the view model, with the
 * "all" label put first; the month and game type spinners keep the entries their binding already
 * holds. Dismissing the sheet in any way navigates back to the game list.
 */
package com.brabevan.baseballscorebook

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import com.brabevan.baseballscorebook.databinding.FragmentResultsBottomSheetBinding
import androidx.navigation.fragment.findNavController
import com.brabevan.baseballscorebook.ui.results.GameResultsViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ResultsBottomSheetFragment: BottomSheetDialogFragment() {
    /**
     * Set only in onCreateView; binding below throws NullPointerException if read before that.
     */
    private var _binding: FragmentResultsBottomSheetBinding? = null
    private val binding get() = _binding!!
    /**
     * Shared with the host activity, so the stored conditions and the lists read below outlive
     * this sheet.
     */
    internal val resultsViewModel: GameResultsViewModel by activityViewModels()
    override fun getTheme(): Int {
        // Styles the dialog that holds this sheet.
        return R.style.MyBottomSheetDialogTheme
    }
    /**
     * Navigating to the game list again gives a new GameResultsFragment, which rebuilds the list,
     * so it picks up the conditions set here. The navigation runs asynchronously.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, whether the user swipes the sheet away or taps outside it, so
        // the list is always shown again afterwards.
        super.onDismiss(dialog)
        //一覧表示をUpdateするためself.dismiss後に一覧表示画面を呼び出す
        findNavController().navigate(R.id.navigation_game_list)
        Log.d("onDismiss","onDismiss() at ResultsBottomSheetFragment")
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d("onCreateView","onCreateView() at ResultsBottomSheetFragment")
        _binding = FragmentResultsBottomSheetBinding.inflate(inflater, container, false)
        val view: View = binding.root

//        Spinner/year
        val spinnerYear = binding.spinnerYear
        // The focusable state is reused as a one-shot flag. The spinner reports a selection once
        // it is laid out, and the listener drops that call so the stored conditions are not
        // rewritten by the restored position.
        spinnerYear.isFocusable = false //画面表示時の初回ItemSelectedを無視するため
        val yearList = resultsViewModel.yearList
        // The label is inserted into the view model's own list, so the adapter and the listener
        // index the same list: position 0 is "all" and position n is the nth entry after it.
        // Stored positions count this entry.
        yearList.add(0,resources.getString(R.string.all)) //年リストの頭にR.string.allを追加
        // With no attached activity there is no adapter, and the spinner is left without items.
        val yearAdapter : ArrayAdapter<String>? = activity?.let {
            ArrayAdapter(it, android.R.layout.simple_spinner_item, yearList)
        }
        yearAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerYear.adapter = yearAdapter
        // Restores the last real choice; for example, a stored 2 selects the second year after
        // "all", and the skipped first callback leaves the stored conditions as they were.
        spinnerYear.setSelection(resultsViewModel.condYearSelectedPosition)

        spinnerYear.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                if(!spinnerYear.isFocusable){    //画面表示時の初回ItemSelectedを無視する
                    spinnerYear.isFocusable = true
                }
                else{ //初回以外の処理
                    Log.d("yearSpinner", "touch yearSpinner: " + yearList[position].toString())
//                    SQLに組み込むselection query&文字列を準備
                    if (spinnerYear.selectedItem == resources.getString(R.string.all)) {
                        // Empty strings mean no restriction, because the fragments are only
                        // appended after other " AND" clauses.
                        resultsViewModel.condYearSql = ""
                        resultsViewModel.condYearStr = ""
                    } else {
                        // The item text is appended unquoted, so it is treated as a number in the
                        // query.
                        resultsViewModel.condYearSql = " AND year=" + spinnerYear.selectedItem
                        resultsViewModel.condYearStr = spinnerYear.selectedItem.toString()
                    }
                    // Saved only for real user choices, never for the skipped initial callback.
                    resultsViewModel.condYearSelectedPosition = position
                }
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
//        Spinner/month
        val spinnerMonth = binding.spinnerMonth
        // Indexes the entries the month spinner already holds, because no adapter is set here.
        spinnerMonth.setSelection(resultsViewModel.condMonthSelectedPosition)
        spinnerMonth.isFocusable = false
        spinnerMonth.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                //画面表示時の初回ItemSelectedを無視する
                if(!spinnerMonth.isFocusable){
                    spinnerMonth.isFocusable = true
                }
                else{ //初回以外の処理
                    //SQLに組み込むselection query&文字列を準備
                    if (spinnerMonth.selectedItem == resources.getString(R.string.all)){
                        resultsViewModel.condMonthSql = ""
                        resultsViewModel.condMonthStr = ""
                    }
                    else{
                        // Takes the leading digits of the label, e.g. "5" gives " AND month=5" and
                        // "12" gives " AND month=12".
                        val selectedChar : String = spinnerMonth.selectedItem.toString().takeWhile { it.isDigit() }
                        resultsViewModel.condMonthSql = " AND month=" + selectedChar //項目の先頭の数字を月として使う
                        // The display string keeps the full label, while the SQL uses only its
                        // leading digits.
                        resultsViewModel.condMonthStr = spinnerMonth.selectedItem.toString()
                    }
                    resultsViewModel.condMonthSelectedPosition = position
                }
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
//        Spinner/attend_team（「自」が出場するゲームに限定）
        val spinnerAttendTeam = binding.spinnerAttendTeam
        // Same one-shot flag as the year spinner.
        spinnerAttendTeam.isFocusable = false
        val attendTeams = resultsViewModel.attendTeams
        // As with the years, this changes the view model's list, so the stored position counts
        // "all" as 0.
        attendTeams.add(0,resources.getString(R.string.all)) //R.string.allをリスト先頭に追加
        val attendTeamAdapter : ArrayAdapter<String>? = activity?.let {
            ArrayAdapter(it,android.R.layout.simple_spinner_item,attendTeams)
        }
        attendTeamAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerAttendTeam.adapter = attendTeamAdapter
        // Restores the last own-team choice; the callback it causes is skipped by the flag.
        spinnerAttendTeam.setSelection(resultsViewModel.condAttendTeamsSelectedPosition)
        spinnerAttendTeam.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if(!spinnerAttendTeam.isFocusable){    //画面表示時の初回ItemSelectedを無視する
                    spinnerAttendTeam.isFocusable = true
                }
                else{ //初回以外の処理
                    Log.d("attendTeamSpinner", "touch attendTeamSpinner: " + attendTeams[position].toString())
//                    SQLに組み込むselection query&文字列を準備
                    if (spinnerAttendTeam.selectedItem == resources.getString(R.string.all)) {
                        resultsViewModel.condAttendTeamSql = ""
                        resultsViewModel.condAttendTeamStr = ""
                    } else {
                        // SQL文字列リテラル用に ' をエスケープ
                        resultsViewModel.condAttendTeamSql = " AND own_team='" + spinnerAttendTeam.selectedItem.toString().replace("'", "''") + "'"
                        // Unlike the SQL fragment, the display string keeps the raw name: A's is
                        // stored here as A's but as own_team='A''s' in the SQL fragment.
                        resultsViewModel.condAttendTeamStr = spinnerAttendTeam.selectedItem as String
                    }
                    resultsViewModel.condAttendTeamsSelectedPosition = position
                }
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
//        Spinner/対戦相手
        val spinnerOpponent = binding.spinnerOpponent
        // Same one-shot flag as the other spinners.
        spinnerOpponent.isFocusable = false
        val opponentTeams = resultsViewModel.opponentTeams
        // Puts "all" at index 0, so the stored opponent position counts it.
        opponentTeams.add(0, resources.getString(R.string.all)) //R.string.allをリスト先頭に追加
        val opponentAdapter : ArrayAdapter<String>? = activity?.let {
            ArrayAdapter(it, android.R.layout.simple_spinner_item, opponentTeams)
        }
        opponentAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerOpponent.adapter = opponentAdapter
        // Restores the last opponent choice; the callback this triggers is ignored.
        spinnerOpponent.setSelection(resultsViewModel.condOpponentTeamsSelectedPosition)

        spinnerOpponent.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if(!spinnerOpponent.isFocusable){    //画面表示時の初回ItemSelectedを無視する
                    spinnerOpponent.isFocusable = true
                }
                else{ //初回以外の処理
                    Log.d("opponentSpinner", "touch opponentSpinner: " + opponentTeams[position].toString())
//                    SQLに組み込むselection query&文字列を準備
                    if (spinnerOpponent.selectedItem == resources.getString(R.string.all)) {
                        resultsViewModel.condOpponentSql = ""
                        resultsViewModel.condOpponentStr = ""
                    } else {
                        // SQL文字列リテラル用に ' をエスケープ
                        resultsViewModel.condOpponentSql = " AND opposite_team='" + spinnerOpponent.selectedItem.toString().replace("'", "''") + "'"
                        // The display text gets a "vs " prefix, for example "vs Tigers", while the
                        // SQL fragment compares opposite_team with the quoted, escaped name.
                        resultsViewModel.condOpponentStr = "vs " + spinnerOpponent.selectedItem
                    }
                    resultsViewModel.condOpponentTeamsSelectedPosition = position
                }
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
//        Spinner/GameType
        val spinnerGameType = binding.spinnerGameType
        // Like the month spinner, this relies on entries the binding already provides.
        spinnerGameType.setSelection(resultsViewModel.condGameTypesSelectedPosition)
        spinnerGameType.isFocusable = false
        spinnerGameType.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                //画面表示時の初回ItemSelectedを無視する
                if(!spinnerGameType.isFocusable){
                    spinnerGameType.isFocusable = true
                }
                else{ //初回以外の処理
                    //SQLに組み込むselection query&文字列を準備
                    when (spinnerGameType.selectedItem) {
                        resources.getString(R.string.official) -> {
                            // Official games are stored with is_official 1 and practice games with
                            // 0.
                            resultsViewModel.condGameTypeSql = " AND is_official=1"
                            resultsViewModel.condGameTypeStr = resources.getString(R.string.official)
                        }
                        resources.getString(R.string.practice) -> {
                            resultsViewModel.condGameTypeSql = " AND is_official=0"
                            resultsViewModel.condGameTypeStr = resources.getString(R.string.practice)
                        }
                        else -> {
                            resultsViewModel.condGameTypeSql = ""
                            resultsViewModel.condGameTypeStr = ""
                        }
                    }
                    // Saved whichever branch ran, so the sheet reopens on the same item.
                    resultsViewModel.condGameTypesSelectedPosition = position
                }
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
        // Only the root view is returned; the listeners set above stay attached to the spinners
        // inside it.
        return view
    }
}
