package com.google.firebase.storage

import android.view.View
import app.dialog.ValuePickerDialog
import model.GenderType
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView

/**
 * The gender picker's wheel listener (the app's own code, which the first commit's settings click
 * listener named by the shrunk name k_2): the picked row's gender goes to the dialog's callback, and
 * the tip shows for the third choice.
 */
class GenderPickerValueListener(val dialog: ValuePickerDialog) : NumberPickerView.OnValueChangedListener {
    override fun onValueChanged(picker: NumberPickerView?, oldVal: Int, newVal: Int) {
        val gender = GenderType.values()[newVal.coerceIn(0, GenderType.values().size - 1)]
        dialog.tipView?.visibility = if (gender == GenderType.OTHER) View.VISIBLE else View.INVISIBLE
        dialog.callback.onValueSelected(gender)
    }
}
