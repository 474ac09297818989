package diet

import priritix.zero.fastingtracker.weightloss.R

/**
 * The diet kinds of the guide's diet question, each with its title. Gap of the first commit, written from its caller
 * `guide/DietTypeAdapter`, which names six of them (by ordinal name) to size their icons; no file gives the others
 * or the kinds' texts, so each title says its name.
 */
enum class DietType(val titleRes: Int) {
    SEVENTH(R.string.diet_type_seventh),
    EIGHTH(R.string.diet_type_eighth),
    NINTH(R.string.diet_type_ninth),
    ELEVENTH(R.string.diet_type_eleventh),
    TWELFTH(R.string.diet_type_twelfth),
    THIRTEENTH(R.string.diet_type_thirteenth)
}
