package priritix.zero.fastingtracker.weightloss.data.enumerate

import priritix.zero.fastingtracker.weightloss.R

/** The user's gender as the profile stores it (by name), with the label each shows. */
enum class NewGenderType(val labelRes: Int) {
    MALE(R.string.male),
    FEMALE(R.string.female),
    NON_BINARY(R.string.non_binary)
}
