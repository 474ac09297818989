/*
 * Holds one progress snapshot: a base goal, three offsets, four ratio values and a list of
 * BodyPartModel entries, stamped with the time of construction. Each offsetXCount method adds a
 * rounded NutritionCalculator.getCalories result for the current user profile, selected by 0, 1 or
 * 2, to its stored offset. The progress getters pair ratioA with offsetCCount, ratioB with
 * offsetDCount, ratioC with offsetECount and ratioD with baseValue, and turn each pair into a
 * fraction. The first three getters take a Context because the profile is looked up through
 * UserProfileStore.
 */
package app.model

import android.content.Context
import strings.Strings
import numbers.DoubleRounder
import firebase.installations.NutritionCalculator
import text.TextFormatter
import range.RangeUtil
import app.repository.UserProfileStore
import util.ErrorFormatter
import util.LogEvent

class ProgressModel {

    /**
     * This is the only constructor. The property initializers run before its body and set
     * timestamp to 0, and the body then replaces it with the current time in milliseconds. entries
     * has no initializer, so it must be assigned here.
     */
    constructor() {

        timestamp = System.currentTimeMillis()

        baseValue = 0

        offsetC = 0

        offsetD = 0

        offsetE = 0

        ratioA = 0.0

        ratioB = 0.0

        ratioC = 0.0

        ratioD = 0.0

        entries = ArrayList<BodyPartModel>()
    }

    var timestamp: Long = 0

    var baseValue: Int = 0

    var offsetC: Int = 0

    var offsetD: Int = 0

    var offsetE: Int = 0

    var ratioA: Double = 0.0

    var ratioB: Double = 0.0

    var ratioC: Double = 0.0

    var ratioD: Double = 0.0

    var entries: ArrayList<BodyPartModel>

    /**
     * Computed on each read as baseValue minus ratioD; for example, 2000 and 1500.5 give 499.5. It
     * goes negative when ratioD exceeds baseValue.
     */
    val remaining: Double

        get() {

            return baseValue + 0.0 - ratioD
        }

    /**
     * The profile is fetched on every call, so the result follows whatever profile is current at
     * that moment. An offsetC of 100 and a getCalories result that rounds to 250 give 350.
     */
    fun offsetCCount(context: Context): Int {

        return offsetC + DoubleRounder.roundToInt(NutritionCalculator.getCalories(
            0.0f,
            UserProfileStore.Companion.getInstance(context).currentProfile(), 0
        ))
    }


    fun offsetDCount(context: Context): Int {

        return offsetD + DoubleRounder.roundToInt(NutritionCalculator.getCalories(
            0.0f,
            UserProfileStore.Companion.getInstance(context).currentProfile(), 1
        ))
    }

    fun offsetECount(context: Context): Int {

        return offsetE + DoubleRounder.roundToInt(NutritionCalculator.getCalories(
            0.0f,
            UserProfileStore.Companion.getInstance(context).currentProfile(), 2
        ))
    }

    /**
     * A zero or negative count means no target: any positive ratio then counts as complete (1.0),
     * and any other ratio as 0.0. Otherwise the quotient is passed through RangeUtil.atMost with
     * 1.0f and then RangeUtil.atLeast with 0.0f; for example, ratioA 30 over a count of 120 gives
     * 0.25. offsetCCount may be evaluated up to three times, reading the profile again each time.
     */
    fun getRatioDProgress(context: Context, shouldRound: Boolean): Float {
        val ratio = if (shouldRound) DoubleRounder.round(ratioA) else ratioA
        if (offsetCCount(context) <= 0 && ratio > 0.0) {

            return 1.0f
        }
        if (offsetCCount(context) <= 0) {

            return 0.0f
        }

        return RangeUtil.atLeast(RangeUtil.atMost(
            (ratio / offsetCCount(context)).toFloat(),
            1.0f
        ), 0.0f)
    }

    /**
     * Applies the same rule as getRatioDProgress to ratioB against offsetDCount, which may
     * likewise be evaluated up to three times.
     */
    fun getRatioBProgress(context: Context, shouldRound: Boolean): Float {
        val ratio = if (shouldRound) DoubleRounder.round(ratioB) else ratioB
        if (offsetDCount(context) <= 0 && ratio > 0.0) {

            return 1.0f
        }
        if (offsetDCount(context) <= 0) {

            return 0.0f
        }

        return RangeUtil.atLeast(RangeUtil.atMost(
        (ratio / offsetDCount(context)).toFloat(),
            1.0f
        ), 0.0f)
    }

    /**
     * Applies the same rule to ratioC against offsetECount. The count is computed once and reused
     * for all three checks, so the profile is read a single time.
     */
    fun getRatioCProgress(context: Context, shouldRound: Boolean): Float {
        val count = offsetECount(context)
        val ratio = if (shouldRound) DoubleRounder.round(ratioC) else ratioC
        if (count <= 0 && ratio > 0.0) {

            return 1.0f
        }
        if (count <= 0) {

            return 0.0f
        }

        return RangeUtil.atLeast(RangeUtil.atMost(
        (ratio / count).toFloat(),
            1.0f
        ), 0.0f)
    }

    /**
     * Uses baseValue as the goal and needs no Context. A goal of 0 with a ratioD of 5 returns 1.0,
     * and a ratioD of 750 against a goal of 1500 gives 0.5 before the range calls.
     */
    fun getProgressFraction(shouldRound: Boolean): Float {
        val goal = baseValue + 0.0
        val current = if (shouldRound) DoubleRounder.round(ratioD) else ratioD
        if (goal <= 0.0 && current > 0.0) {

            return 1.0f
        }
        if (goal <= 0.0) {

            return 0.0f
        }

        return RangeUtil.atLeast(RangeUtil.atMost(
        (current / goal).toFloat(),
            1.0f
        ), 0.0f)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressModel) return false

        if (timestamp != other.timestamp) return false
        if (baseValue != other.baseValue) return false
        if (offsetC != other.offsetC) return false
        if (offsetD != other.offsetD) return false
        if (offsetE != other.offsetE) return false
        if (ratioA.compareTo(other.ratioA) != 0) return false
        if (ratioB.compareTo(other.ratioB) != 0) return false
        if (ratioC.compareTo(other.ratioC) != 0) return false
        if (ratioD.compareTo(other.ratioD) != 0) return false
        // constant component, always 0.0
        if (0.0.compareTo(0.0) != 0) return false
        // ArrayList equality compares entries element by element and in order, using
        // BodyPartModel.equals, so the same parts in a different order are not equal.
        if (entries != other.entries) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + baseValue
        result = 31 * result + offsetC
        result = 31 * result + offsetD
        result = 31 * result + offsetE
        result = 31 * result + ratioA.hashCode()
        result = 31 * result + ratioB.hashCode()
        result = 31 * result + ratioC.hashCode()
        result = 31 * result + ratioD.hashCode()
        result = 31 * result + 0.0.hashCode()
        // entries.hashCode is order-sensitive over the elements' hashes, which matches the ordered
        // list comparison in equals.
        result = 31 * result + entries.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        LogEvent.appendLong(timestamp, "", "", builder)
        ErrorFormatter.appendInt(baseValue, "", "", builder)
        ErrorFormatter.appendInt(offsetC, "", "", builder)
        ErrorFormatter.appendInt(offsetD, "", "", builder)
        ErrorFormatter.appendInt(offsetE, "", "", builder)
        return TextFormatter.build(
            "",
            "",
            builder.append(Strings.decode("", "")).append(ratioA)
                .append(Strings.decode("", "")).append(ratioB)
                .append(Strings.decode("", "")).append(ratioC)
                .append(Strings.decode("", "")).append(ratioD)
                .append(Strings.decode("", "")).append(0.0)
                .append(Strings.decode("", "")).append(entries)
        )
    }
}
