package app.hunger

import androidx.annotation.StringRes
import priritix.zero.fastingtracker.weightloss.R

/** Symptom that a hunger log can note; value is what the logs store, label its text. */
enum class HungerSymptomType(val value: Int, @StringRes val label: Int) {
    GROWLING(0, R.string.hunger_symptom_growling),
    EMPTY(1, R.string.hunger_symptom_empty),
    LOW_ENERGY(2, R.string.hunger_symptom_low_energy),
    HEADACHE(3, R.string.hunger_symptom_headache),
    IRRITABLE(4, R.string.hunger_symptom_irritable),
    FOCUS(5, R.string.hunger_symptom_focus),
    CRAVING(6, R.string.hunger_symptom_craving),
}
