/*
 * Lets the user pick analysis filter conditions in a bottom sheet of six toggle groups: plate
 * appearance count, runner situation, pitcher hand, game type, plate result and pitch type. Each
 * group's listener writes mutually exclusive flags, a number or a bracketed label into the
 * activity-scoped AnalysisViewModel, which holds the choices after the sheet closes. onCreateView
 * attaches every listener first and then checks buttons from the stored flags, so restoring a
 * previous selection runs through the same listener code as a tap. The two "select" buttons open
 * dialogs, guarded by their specified flags so a restore does not reopen them. Closing the sheet
 * in any way navigates back to the analysis destination.
 */
package com.brabevan.baseballscorebook

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.activityViewModels
import com.brabevan.baseballscorebook.databinding.FragmentAnalysisBottomSheetBinding
import androidx.navigation.fragment.findNavController
import com.brabevan.baseballscorebook.ui.analysis.AnalysisViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Inflates the layout through view binding and uses a custom bottom sheet theme; all state it
 * edits lives in the shared view model, not in the fragment.
 */
class AnalysisBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView; the fragment itself keeps no other per-view state.
     */
    private var _binding: FragmentAnalysisBottomSheetBinding? = null
    /**
     * The !! means binding may only be read after onCreateView has assigned _binding, or it
     * throws.
     */
    private val binding get() = _binding!!
    /**
     * activityViewModels returns the instance owned by the host activity, so the analysis screen
     * and this sheet read and write the same condition fields.
     */
    private val analysisViewModel: AnalysisViewModel by activityViewModels()

    /**
     * Runs however the sheet closes, whether by swipe, back or tap outside, so the analysis screen
     * is always shown again afterwards.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        findNavController().navigate(R.id.navigation_analysis)
        Log.d("onDismiss", "onDismiss() at AnalysisBottomSheetFragment")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d("onCreateView", "onCreateView() at AnalysisBottomSheetFragment")

        _binding = FragmentAnalysisBottomSheetBinding.inflate(inflater, container, false)
        val root: View = binding.root

        val toggleButtonGroupPa = binding.toggleButtonGroupPa
        // Unlike the other groups, this listener uses the event's own checkedId and isChecked, so
        // it can react to the select button being unchecked.
        toggleButtonGroupPa.addOnButtonCheckedListener {
            _, checkedId, isChecked ->
            if (isChecked) {
                when(checkedId){
                    R.id.group_pa_50 -> {
                        Log.d("toggleButtonGroupPA", "checked pa50")
                        analysisViewModel.condPlateNum50 = true
                        analysisViewModel.condPlateNum100 = false
                        analysisViewModel.condPlateNumSpecified = false
                        // Each preset clears the other two flags, so at most one of the three
                        // holds true, and stores the count directly.
                        analysisViewModel.condPlateNum = 50
                    }

                    R.id.group_pa_100 -> {
                        Log.d("toggleButtonGroupPA", "checked pa100")
                        analysisViewModel.condPlateNum50 = false
                        analysisViewModel.condPlateNum100 = true
                        analysisViewModel.condPlateNumSpecified = false
                        analysisViewModel.condPlateNum = 100
                    }

                    R.id.group_pa_select -> {
                        // When the restore block at the end of onCreateView checks this button,
                        // the flag is already true and the branch is skipped, so the number dialog
                        // opens only on a fresh tap.
                        if(!analysisViewModel.condPlateNumSpecified) {
                            analysisViewModel.condPlateNum50 = false
                            analysisViewModel.condPlateNum100 = false
                            analysisViewModel.condPlateNumSpecified = true
                            val dlgLayoutNum = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_number, null)

                            val numberOfPa = dlgLayoutNum.findViewById<AppCompatEditText>(R.id.number_of_pa)
                            // Prefills the field with the current count, for example 100 if the
                            // 100 preset was chosen before.
                            numberOfPa.setText(analysisViewModel.condPlateNum.toString())

                            AlertDialog.Builder(requireActivity())
                                .setTitle(R.string.specify_pa)
                                .setView(dlgLayoutNum)
                                .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                                    if (numberOfPa.text != null && numberOfPa.text?.length != 0) {
                                        // Reached only with non-empty text; the value is parsed as
                                        // an Int before the range check.
                                        val num = numberOfPa.text.toString().toInt()
                                        // Only 1 to 200 is stored: entering 250 or 0 shows the
                                        // hint toast and keeps the previous count, e.g. 50.
                                        if (num in 1..200)
                                            analysisViewModel.condPlateNum = num
                                        else
                                            Toast.makeText(context, resources.getString(R.string.specify_pa_cond), Toast.LENGTH_SHORT).show()
                                    } else {
                                        Toast.makeText(context, resources.getString(R.string.specify_pa_cond), Toast.LENGTH_SHORT).show()
                                    }
                                    // Whether the value was accepted or not, select stays checked
                                    // and condPlateNumSpecified stays true, so the old count
                                    // remains in force after a rejection or Cancel.
                                    dialog.dismiss()
                                }.setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ ->
                                    dialog.dismiss()
                                }.create().show()
                        }
                    }
                }
            }
            else if(checkedId == R.id.group_pa_select){
                // Unchecking select resets all three flags, so the next tap on select passes the
                // guard and shows the dialog again. condPlateNum keeps its last value. Unchecking
                // 50 or 100 reaches no branch, so their flags stay as they were.
                analysisViewModel.condPlateNum50 = false
                analysisViewModel.condPlateNum100 = false
                analysisViewModel.condPlateNumSpecified = false
            }
        }

        val toggleButtonGroupRunner = binding.toggleButtonGroupRunner
        // Reads checkedButtonId rather than the event arguments, so every event is handled by the
        // group's current single selection; with nothing checked it is View.NO_ID and falls to the
        // else branch.
        toggleButtonGroupRunner.addOnButtonCheckedListener { _, _, _ ->
            when(toggleButtonGroupRunner.checkedButtonId) {
                R.id.group_runner_empty -> {
                    Log.d("toggleButtonGroupRunner", "checked empty")
                    analysisViewModel.condRunnerRISPFlag = false
                    analysisViewModel.condRunnerEmptyFlag = true
                    analysisViewModel.condRunnerSpecifiedFlag = false
                    // Condition labels are wrapped in 「」 brackets; an empty string elsewhere means
                    // that condition is not set.
                    analysisViewModel.condRunnerStr = "「" + resources.getString(R.string.bases_empty) + "」"
                }

                R.id.group_runner_risp -> {
                    Log.d("toggleButtonGroupRunner", "checked risp")
                    analysisViewModel.condRunnerRISPFlag = true
                    analysisViewModel.condRunnerEmptyFlag = false
                    analysisViewModel.condRunnerSpecifiedFlag = false
                    analysisViewModel.condRunnerStr = "「" + resources.getString(R.string.risp) + "」"
                }

                R.id.group_runner_select -> {
                    // Copies the resource array into a list so that the item callback can look up
                    // the label by its position.
                    val spinnerCondRunnerItems: MutableList<String> = mutableListOf()
                    for (condRunnerItem in resources.getStringArray(R.array.spinnerCondRunnerItems)) {
                        spinnerCondRunnerItems.add(condRunnerItem)
                    }

                    // This follows the same guard as the plate-appearance select: the flag is set
                    // before the dialog opens, so the previous button's uncheck event and a restore
                    // open no second dialog.
                    if(!analysisViewModel.condRunnerSpecifiedFlag) {
                        analysisViewModel.condRunnerSpecifiedFlag = true
                        AlertDialog.Builder(requireContext())
                            .setTitle(resources.getString(R.string.runner_situation))
                            .setItems(spinnerCondRunnerItems.toTypedArray()) { _, pos ->
                                analysisViewModel.condRunnerRISPFlag = false
                                analysisViewModel.condRunnerEmptyFlag = false
                                analysisViewModel.condRunnerSpecifiedFlag = true
                                analysisViewModel.condRunnerStr = "「" + spinnerCondRunnerItems[pos] + "」"
                                analysisViewModel.condRunnerType = pos
                            }
                            .setNegativeButton(resources.getString(R.string.cancel))
                            { _, _ ->
                                toggleButtonGroupRunner.clearChecked()
                                analysisViewModel.initCondRunner()
                            }
                            // Back or a tap outside clears the choice as cancel does.
                            .setOnCancelListener { toggleButtonGroupRunner.clearChecked() }
                            .create().show()
                    }
                }

                else -> {
                    // Reached when the group is cleared, by the user or by the cancel paths of the
                    // select dialog; the runner condition is reset through the view model.
                    Log.d("toggleButtonGroupRunner", "checked item is none")
                    analysisViewModel.initCondRunner()
                }
            }
        }

        val toggleButtonGroupPlatoon = binding.toggleButtonGroupPlatoon
        // Same pattern as the runner group: one of left or right is set with its label, and no
        // selection clears both flags and empties condHandStr.
        toggleButtonGroupPlatoon.addOnButtonCheckedListener { _, _, _ ->
            when(toggleButtonGroupPlatoon.checkedButtonId) {
                R.id.group_platoon_left -> {
                    Log.d("toggleButtonGroupPlatoon", "checked left")
                    analysisViewModel.condPlatoonRight = false
                    analysisViewModel.condPlatoonLeft = true
                    analysisViewModel.condHandStr = "「" + resources.getString(R.string.vs_left) + "」"
                }

                R.id.group_platoon_right -> {
                    Log.d("toggleButtonGroupPlatoon", "checked right")
                    analysisViewModel.condPlatoonRight = true
                    analysisViewModel.condPlatoonLeft = false
                    analysisViewModel.condHandStr = "「" + resources.getString(R.string.vs_right) + "」"
                }

                else -> {
                    Log.d("toggleButtonGroupPlatoon", "checked item is none")
                    analysisViewModel.condPlatoonRight = false
                    analysisViewModel.condPlatoonLeft = false
                    analysisViewModel.condHandStr = ""
                }
            }
        }

        val toggleButtonGroupGameType = binding.toggleButtonGroupGameType
        // Official and practice are exclusive; clearing the group leaves both flags false and the
        // label empty, which means no game type filter.
        toggleButtonGroupGameType.addOnButtonCheckedListener { _, _, _ ->
            when(toggleButtonGroupGameType.checkedButtonId) {
                R.id.group_game_type_official -> {
                    Log.d("toggleButtonGroupGameType", "checked official")
                    analysisViewModel.condGameTypePracticeFlag = false
                    analysisViewModel.condGameTypeOfficialFlag = true
                    analysisViewModel.condGameTypeStr = "「" + resources.getString(R.string.official) + "」"
                }

                R.id.group_game_type_practice -> {
                    Log.d("toggleButtonGroupGameType", "checked practice")
                    analysisViewModel.condGameTypePracticeFlag = true
                    analysisViewModel.condGameTypeOfficialFlag = false
                    analysisViewModel.condGameTypeStr = "「" + resources.getString(R.string.practice) + "」"
                }

                else -> {
                    Log.d("toggleButtonGroupInning", "checked item is none")
                    analysisViewModel.condGameTypePracticeFlag = false
                    analysisViewModel.condGameTypeOfficialFlag = false
                    analysisViewModel.condGameTypeStr = ""
                }
            }
        }

        val toggleButtonGroupPlateResult = binding.toggleButtonGroupPlateResult
        // A hit sets condPlateResultHitFlag; the out button sets the Mishit flag and uses the
        // mishit label.
        toggleButtonGroupPlateResult.addOnButtonCheckedListener { _, _, _ ->
            when(toggleButtonGroupPlateResult.checkedButtonId) {
                R.id.group_plate_result_hit -> {
                    Log.d("toggleButtonGroupPlateResult", "checked hit")
                    analysisViewModel.condPlateResultHitFlag = true
                    analysisViewModel.condPlateResultMishitFlag = false
                    analysisViewModel.condPlateResultStr = "「" + resources.getString(R.string.hits) + "」"
                }

                R.id.group_plate_result_out -> {
                    Log.d("toggleButtonGroupPlateResult", "checked out")
                    analysisViewModel.condPlateResultHitFlag = false
                    analysisViewModel.condPlateResultMishitFlag = true
                    analysisViewModel.condPlateResultStr = "「" + resources.getString(R.string.mishit) + "」"
                }

                else -> {
                    Log.d("toggleButtonGroupPlateResult", "checked item is none")
                    analysisViewModel.condPlateResultHitFlag = false
                    analysisViewModel.condPlateResultMishitFlag = false
                    analysisViewModel.condPlateResultStr = ""
                }
            }
        }

        val toggleButtonGroupPitchType = binding.toggleButtonGroupPitchType
        // Breaking and fast balls are exclusive; no selection resets both flags and the label.
        toggleButtonGroupPitchType.addOnButtonCheckedListener { _, _, _ ->
            when(toggleButtonGroupPitchType.checkedButtonId) {
                R.id.group_pitch_type_breaking -> {
                    Log.d("toggleButtonGroupPitchType", "checked breaking ball")
                    analysisViewModel.condPitchTypeFastFlag = false
                    analysisViewModel.condPitchTypeBreakingFlag = true
                    analysisViewModel.condPitchTypeStr = "「" + resources.getString(R.string.breaking_ball) + "」"
                }

                R.id.group_pitch_type_fast -> {
                    Log.d("toggleButtonGroupPitchType", "checked fast ball")
                    analysisViewModel.condPitchTypeFastFlag = true
                    analysisViewModel.condPitchTypeBreakingFlag = false
                    analysisViewModel.condPitchTypeStr = "「" + resources.getString(R.string.fast_ball) + "」"
                }

                else -> {
                    Log.d("toggleButtonGroupPitchType", "checked item is none")
                    analysisViewModel.condPitchTypeFastFlag = false
                    analysisViewModel.condPitchTypeBreakingFlag = false
                    analysisViewModel.condPitchTypeStr = ""
                }
            }
        }

        // Runs after all listeners are attached, so each check() fires its listener and rebuilds
        // labels and values; e.g. condPlateNum100 true checks the 100 button, which sets
        // condPlateNum back to 100. The else-if order means 50 wins over 100, and 100 wins over
        // select, should more than one flag be true.
        if(analysisViewModel.condPlateNum50) {
            toggleButtonGroupPa.check(R.id.group_pa_50)
        }
        else if(analysisViewModel.condPlateNum100) {
            toggleButtonGroupPa.check(R.id.group_pa_100)
        }
        else if(analysisViewModel.condPlateNumSpecified) {
            toggleButtonGroupPa.check(R.id.group_pa_select)
        }

        // RISP is tried before empty; restoring select with condRunnerSpecifiedFlag already true
        // skips the runner dialog.
        if(analysisViewModel.condRunnerRISPFlag) {
            toggleButtonGroupRunner.check(R.id.group_runner_risp)
        }
        else if(analysisViewModel.condRunnerEmptyFlag) {
            toggleButtonGroupRunner.check(R.id.group_runner_empty)
        }
        else if(analysisViewModel.condRunnerSpecifiedFlag) {
            toggleButtonGroupRunner.check(R.id.group_runner_select)
        }

        // Right is checked before left, so right is restored should both flags be true.
        if(analysisViewModel.condPlatoonRight) {
            toggleButtonGroupPlatoon.check(R.id.group_platoon_right)
        }
        else if(analysisViewModel.condPlatoonLeft) {
            toggleButtonGroupPlatoon.check(R.id.group_platoon_left)
        }

        if(analysisViewModel.condGameTypePracticeFlag) {
            toggleButtonGroupGameType.check(R.id.group_game_type_practice)
        }
        else if(analysisViewModel.condGameTypeOfficialFlag) {
            toggleButtonGroupGameType.check(R.id.group_game_type_official)
        }

        if(analysisViewModel.condPlateResultHitFlag) {
            toggleButtonGroupPlateResult.check(R.id.group_plate_result_hit)
        }
        else if(analysisViewModel.condPlateResultMishitFlag) {
            toggleButtonGroupPlateResult.check(R.id.group_plate_result_out)
        }

        if(analysisViewModel.condPitchTypeFastFlag) {
            toggleButtonGroupPitchType.check(R.id.group_pitch_type_fast)
        }
        else if(analysisViewModel.condPitchTypeBreakingFlag) {
            toggleButtonGroupPitchType.check(R.id.group_pitch_type_breaking)
        }

        return root
    }

    /**
     * BottomSheetDialogFragment applies this style when it builds its dialog.
     */
    override fun getTheme(): Int {
        return R.style.MyBottomSheetDialogTheme
    }

    private fun returnSpecifiedPlateNum(prevPlateNum: Int) : Int {
        var result = prevPlateNum
        val dlgLayoutNum = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_number, null)

        val numberOfPa = dlgLayoutNum.findViewById<AppCompatEditText>(R.id.number_of_pa)

        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.specify_pa)
            .setView(dlgLayoutNum)
            .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                if(numberOfPa.text != null && numberOfPa.text?.length != 0) {
                    result = numberOfPa.text.toString().toInt()

                    if(result > 200){
                        Toast.makeText(context, resources.getString(R.string.specify_pa_cond), Toast.LENGTH_SHORT).show()
                        result = prevPlateNum
                    }
                } else {
                    Toast.makeText(context, resources.getString(R.string.specify_pa_cond), Toast.LENGTH_SHORT).show()
                }
                dialog.dismiss()
            }.setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }.create().show()

        return 0
    }

}
