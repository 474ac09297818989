/*
 * Two-option dialog for picking a WeightUnit: KG checks the first radio and any other unit checks
 * the second. onCreateView inflates the layout, binds the four views, gives each option row its
 * own click listener and then syncs the radios from selection. Set selection before the dialog is
 * shown, or call updateSelection again after changing it.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatRadioButton
import app.base.BaseDialogFragment
import app.mine.DispatchClickListener
import app.mine.UnitPreferenceSaver
import app.model.WeightUnit
import app.ui.listeners.ViewClickListener
import priritix.zero.fastingtracker.weightloss.R

class PrimaryRadioChoiceDialog : BaseDialogFragment() {
    /**
     * Defaults to KG, so the first option starts checked unless a caller sets another unit.
     */
    var selection: WeightUnit = WeightUnit.KG
    lateinit var listener: UnitPreferenceSaver

    lateinit var firstOptionView   : View
    lateinit var firstRadio        : AppCompatRadioButton
    lateinit var secondOptionView  : View
    lateinit var secondRadio       : AppCompatRadioButton

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.radio_choice_dialog_fragment, container)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        isCancelable = true
        sizeRatio  = 0.667f
        // The lateinit views are assigned here and used right below; reading any of them before
        // onCreateView runs throws.
        rootView?.let { root ->
            firstOptionView    = root.findViewById(R.id.first_radio_option)
            firstRadio         = root.findViewById(R.id.first_radio)
            secondOptionView   = root.findViewById(R.id.second_radio_option)
            secondRadio        = root.findViewById(R.id.second_radio)
        }
        firstOptionView.setOnClickListener ( ViewClickListener        (this, 7 ) )
        secondOptionView.setOnClickListener ( DispatchClickListener    (this, 4 ) )

        updateSelection()
        return rootView
    }

    /**
     * Only the two radios are touched, so the radios show exactly one checked state that matches
     * selection.
     */
    fun updateSelection() {
        if (selection == WeightUnit.KG) {
            firstRadio.isChecked = true
            secondRadio.isChecked = false
        } else {
            firstRadio.isChecked = false
            secondRadio.isChecked = true
        }
    }
}
