package priritix.zero.fastingtracker.weightloss.data.enumerate

/** Kind of a body-data record: weight, body fat or one body measurement; id is what the records store. */
enum class BodyDataType(val id: Int) {
    WEIGHT(0),
    FAT_PERCENT(1),
    BUST(2),
    WAIST(3),
    HIPS(4),
    THIGH(5);

    /** Name of the measurement (string resource). */
    val title: Int
        get() = when (this) {
            BUST -> priritix.zero.fastingtracker.weightloss.R.string.body_bust
            WAIST -> priritix.zero.fastingtracker.weightloss.R.string.body_waist
            HIPS -> priritix.zero.fastingtracker.weightloss.R.string.body_hips
            THIGH -> priritix.zero.fastingtracker.weightloss.R.string.body_thigh
            else -> priritix.zero.fastingtracker.weightloss.R.string.body_waist
        }

    /** Colour of the measurement's chart and dot. */
    val color: Int
        get() = when (this) {
            BUST -> 0xFFEC407A.toInt()
            WAIST -> 0xFF66BB6A.toInt()
            HIPS -> 0xFFAB47BC.toInt()
            THIGH -> 0xFF42A5F5.toInt()
            else -> 0xFF90A4AE.toInt()
        }

    /** Icon of the measurement's edit button. */
    val iconRes: Int
        get() = when (this) {
            BUST -> priritix.zero.fastingtracker.weightloss.R.drawable.ic_body_bust_light
            WAIST -> priritix.zero.fastingtracker.weightloss.R.drawable.ic_body_waist_light
            HIPS -> priritix.zero.fastingtracker.weightloss.R.drawable.ic_body_hips_light
            else -> priritix.zero.fastingtracker.weightloss.R.drawable.ic_body_thigh_light
        }

    /** Position of the type in the record lists (its stored id). */
    val value: Int
        get() = id

    /** Same as [value]. */
    val index: Int
        get() = id

    companion object {
        /** The type a body-data page shows first. */
        @JvmField
        val DEFAULT = WEIGHT
    }
}
