package priritix.zero.fastingtracker.weightloss.data.enumerate

/** Kind of a body-data record: weight, body fat or one body measurement; id is what the records store. */
enum class BodyDataType(val id: Int) {
    WEIGHT(0),
    FAT_PERCENT(1),
    BUST(2),
    WAIST(3),
    HIPS(4),
    THIGH(5),
}
