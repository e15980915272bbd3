/*
 * Shows a date picker that opens on a given date, or on today, and passes the picked date to its
 * parent fragment. newInstance stores the date in the arguments, onCreateDialog reads them, and
 * the picker's callback forwards to the listener captured in onAttach.
 */
package com.brabevan.baseballscorebook

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * Callers use newInstance; the framework recreates the dialog through the no-argument constructor.
 */
class DatePickerDialogFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    companion object {
        private const val ARG_YEAR = "ARG_YEAR"
        private const val ARG_MONTH = "ARG_MONTH"
        private const val ARG_DAY_OF_MONTH = "ARG_DAY_OF_MONTH"
        fun newInstance(year: Int, month: Int, dayOfMonth: Int) =
            DatePickerDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_YEAR, year)
                    putInt(ARG_MONTH, month)
                    putInt(ARG_DAY_OF_MONTH, dayOfMonth)
                }
            }

        /**
         * With no arguments, the dialog opens on today's date.
         */
        fun newInstance() = DatePickerDialogFragment()
    }


    /**
     * This is set only when the parent fragment implements the interface, so the dialog must be
     * shown from such a fragment before a date is picked.
     */
    private lateinit var listener: DatePickerDialogListener

    interface DatePickerDialogListener {
        fun onDateSet(year: Int, month: Int, dayOfMonth: Int)
    }

    // 呼び出し元Fragment で DatePickerDialogListener が実装されていれば取得
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is DatePickerDialogListener) {
            listener = parentFragment as DatePickerDialogListener
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // 現在の年月日を取得
        val calendar = Calendar.getInstance()
        var year = calendar.get(Calendar.YEAR)
        var month = calendar.get(Calendar.MONTH)
        var day = calendar.get(Calendar.DAY_OF_MONTH)

        // 引数があれば、その年月日を設定
        if (arguments != null) {
            year = requireArguments().getInt(ARG_YEAR)
            // The stored month counts from 1 while the picker counts from 0; for example, 4
            // (April) becomes 3.
            month = requireArguments().getInt(ARG_MONTH) - 1
            day = requireArguments().getInt(ARG_DAY_OF_MONTH)
        }

        // 選択された年月日を設定し、ダイアログを表示
        return DatePickerDialog(requireContext(), this, year, month, day)
    }

    /**
     * The month is forwarded exactly as the picker reports it, counting from 0.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // リスナーに通知
        listener.onDateSet(year, month, dayOfMonth)
    }

}
