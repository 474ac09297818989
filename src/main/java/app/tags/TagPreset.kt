package app.tags

import priritix.zero.fastingtracker.weightloss.R

/** The tags that the plan types put on every food log. */
enum class TagPreset(val id: Int, val titleRes: Int) {
    HIGH(1, R.string.tag_preset_high),
    MEDIUM(2, R.string.tag_preset_medium),
}
