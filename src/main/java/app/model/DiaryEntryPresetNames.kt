package app.model

// The names that a found food's conversion to a log (ConvertToFoodLogContinuation.kt, another version's) gives
// DiaryEntry's members, joined to the members that do that work here (FoodRepository and applyAnalysis use them so).

fun DiaryEntry.setText(text: String) {
    name = text
}

fun DiaryEntry.setNote(text: String) {
    note = text
}

/** Where the entry comes from: 0 and 1 a scan, 2 typed in, 3 a preset food. */
var DiaryEntry.kind: Int
    get() = origin
    set(value) {
        origin = value
    }

fun DiaryEntry.setLevel(level: Int) = storeLevel(level)

fun DiaryEntry.putExtra(key: String, value: String) = setProperty(key, value)

/** The digest of the preset food's id, which groups the logs of one food. */
var DiaryEntry.presetIdHash: Long
    get() = linkedId
    set(value) {
        linkedId = value
    }

fun DiaryEntry.refresh() = updateItemsJson()
