/*
 * Handles taps on hunger option text views in one of two modes, fixed by which constructor built
 * the listener. In symptom mode it flips a Boolean kept in the view's tag, adds or removes the
 * symptom from the host view model's selection to match, and restyles the view from the new tag.
 * In text mode it copies the option text into the host's input field and marks only the tapped
 * option as selected. The host and value are stored untyped and cast back in onClick according to
 * type.
 */
package hunger.ui

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import base.BaseActivity as ActivityHost
import app.hunger.HungerSymptomType
import priritix.zero.fastingtracker.weightloss.page.hunger.NewHungerActivity
import priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestEatActivity

/**
 * Option click listener: type 0 toggles a symptom on [NewHungerActivity],
 * type 1 fills the input of [HungerTestEatActivity] with the option text.
 */
class HungerOptionClickListener : View.OnClickListener {
    /**
     * Set only by the constructors, 1 for text mode and 0 for symptom mode; onClick treats any
     * value other than 0 as text mode.
     */
    val type: Int
    val host: ActivityHost
    /**
     * Holds a String in text mode and a HungerSymptomType in symptom mode, cast back by type.
     */
    val value: Any
    val textView: AppCompatTextView

    constructor(activity: HungerTestEatActivity, text: String, textView: AppCompatTextView) {
        this.type = 1
        this.host = activity
        this.value = text
        this.textView = textView
    }

    constructor(textView: AppCompatTextView, activity: NewHungerActivity, symptom: HungerSymptomType) {
        this.type = 0
        this.textView = textView
        this.host = activity
        this.value = symptom
    }

    override fun onClick(view: View?) {
        when(type){
            0 -> {
                var isAdd: Boolean
                // A tag that is null or anything but true counts as unselected, so the first tap
                // on a fresh view selects it.
                if (textView.tag == true) {
                    isAdd = false
                    textView.tag = false
                } else {
                    isAdd = true
                    textView.tag = true
                }

                val hungerActivity = (host as NewHungerActivity)
                val symptom = value as HungerSymptomType
                hungerActivity.apply {
                    if (isAdd) {
                        viewModel.selectedSymptoms.add(symptom)
                    } else {
                        viewModel.selectedSymptoms.remove(symptom)
                    }
                    // Reads the tag written above, so the style always agrees with the set change
                    // just made.
                    updateOptionStyle(textView, textView.tag == true)
                }
            }

            else ->{
                val eatActivity = host as HungerTestEatActivity
                eatActivity.apply {
                    inputField.setText(value as String)
                    // Moves the cursor after the inserted text; text of length 5 puts it at
                    // position 5.
                    inputField.setSelection(inputField.text.length)
                    // Clears every option first so that the call below leaves only the tapped view
                    // selected.
                    for (view in optionViews) {
                        eatActivity.setOptionSelected(view, false)
                    }
                    eatActivity.setOptionSelected(textView, true)
                }
            }
        }
    }

}
