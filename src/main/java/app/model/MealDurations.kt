/*
 * Stores one time in milliseconds for each meal (breakfast, lunch and dinner) under a fixed
 * MealTimeMode. Two parallel accessor pairs, one keyed by FastingMode and one by MealType, read
 * and write the same three fields, so a value set through either is seen through both. equals and
 * hashCode also include the zone.
 */
package app.model

import app.ads2.TextBuilder
import app.hash.LongArith
import app.meal.FastingMode
import app.meal.MealTimeMode
import app.texture.KeyBuilder
import app.ui2.DateHelpers
import priritix.zero.fastingtracker.weightloss.data.enumerate.MealType

class MealDurations(
    val zone: MealTimeMode = MealTimeMode.DEFAULT
) {
    /**
     * All three times start at 0 until they are set.
     */
    var breakfastMillis: Long = 0L
    var lunchMillis: Long = 0L
    var dinnerMillis: Long = 0L

    /**
     * This when has no else branch, so it compiles only while FastingMode has just these three
     * constants. Adding a constant means updating every accessor here.
     */
    fun getValue(mealType: FastingMode): Long = when (mealType) {
        FastingMode.BREAKFAST -> breakfastMillis
        FastingMode.LUNCH -> lunchMillis
        FastingMode.DINNER -> dinnerMillis
    }

    fun getTime(mealType: MealType): Long = when (mealType) {
        MealType.BREAKFAST -> breakfastMillis
        MealType.LUNCH -> lunchMillis
        MealType.DINNER -> dinnerMillis
    }

    fun setTime(mealType: MealType, time: Long) {
        when (mealType) {
            MealType.BREAKFAST -> breakfastMillis = time
            MealType.LUNCH -> lunchMillis = time
            MealType.DINNER -> dinnerMillis = time
        }
    }

    fun setValue(mealType: FastingMode, value: Long) {
        when (mealType) {
            FastingMode.BREAKFAST -> breakfastMillis = value
            FastingMode.LUNCH -> lunchMillis = value
            FastingMode.DINNER -> dinnerMillis = value
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MealDurations) return false
        val durations = other
        if (zone != durations.zone) return false
        if (breakfastMillis != durations.breakfastMillis) return false
        if (lunchMillis != durations.lunchMillis) return false
        return dinnerMillis == durations.dinnerMillis
    }

    /**
     * Chains zone, breakfast and lunch through LongArith with factor 31, then adds dinner's hash,
     * covering the same four fields that equals compares.
     */
    override fun hashCode(): Int {
        val zoneHash = zone.hashCode()
        val result = LongArith.hashLong(
            LongArith.hashLong(zoneHash * 31, breakfastMillis, 31),
            lunchMillis,
            31
        )
        return dinnerMillis.hashCode() + result
    }

    override fun toString(): String {
        // Each time goes through formatHourMinute before the three are joined, and the zone is
        // left out of the text.
        val breakfastText = DateHelpers.DateHelper.formatHourMinute(breakfastMillis)
        val lunchText = DateHelpers.DateHelper.formatHourMinute(lunchMillis)
        val dinnerText = DateHelpers.DateHelper.formatHourMinute(dinnerMillis)
        val sb = java.lang.StringBuilder()
        TextBuilder.appendTo("", "", breakfastText, sb)
        TextBuilder.appendTo("", "", lunchText, sb)
        return KeyBuilder.appendAndBuild("", "", dinnerText, sb)
    }
}
