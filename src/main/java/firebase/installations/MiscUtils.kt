/*
 * Supplies sorting helpers and the label lists for the fasting learn screens. getLabels reads each
 * label's string resource from the activity and keeps the first piece left after splitting it by
 * the delimiter from Strings.build. It returns these pieces in a fixed order per FastingLearnType,
 * and only the FORMULA list grows when ActivityUtils2.shouldShowExtraRows allows extra rows. The
 * comparison helpers work on nullable values and order nulls first. MiscUtils also acts as a task
 * Continuation whose then always yields null.
 */
package firebase.installations

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import kotlin.Function1
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingLearnType
import priritix.zero.fastingtracker.weightloss.R
import app.text.Strings
import kotlin.comparisons.compareBy
import app.ui2.ActivityUtils2

class MiscUtils : Continuation<Any?, Any?> {

    /**
     * The finished task is not read; whatever it completed with, the continuation's result is
     * null.
     */
    override fun then(task: Task<Any?>): Any? = null

    companion object {

        /**
         * require throws IllegalArgumentException when called with no selectors; otherwise
         * compareBy compares by the first selector and moves to the next only on a tie.
         */
        @JvmStatic
        fun <T : Comparable<T>> createComparator(vararg selectors: Function1<T?, Comparable<*>?>): Comparator<T?> {
            require(selectors.size > 0)
            return compareBy(*selectors)
        }

        /**
         * Identity is checked first, so two nulls or the same object compare as 0; a null sorts
         * before any value, e.g. (null, 3) gives -1 and (3, null) gives 1.
         */
        @JvmStatic
        fun <T : Comparable<T>> compareNullable(value: T?, other: T?): Int =
            when {
                value === other -> 0
                value == null -> -1
                other == null -> 1
                else -> value.compareTo(other)
            }

        /**
         * Returns value when other is empty; maxOf(2, 7, 4) walks through 2, 7, 7 and returns 7.
         */
        @JvmStatic
        fun maxOf(value: Int, vararg other: Int): Int {
            var max = value
            for (e in other) max = Math.max(max, e)
            return max
        }

        @JvmStatic
        fun getLabels(context: FragmentActivity, fastingLearnType: FastingLearnType): ArrayList<String> {
            // Read once per call; it decides both the FORMULA list size and which rows go into it.
            val moreRows = ActivityUtils2.shouldShowExtraRows(context)
            // The when is an expression with no else, so any new FastingLearnType entry needs its
            // own branch here before this compiles.
            return when (fastingLearnType) {
                FastingLearnType.FORMULA -> {
                    // The capacity matches the final count: 6 labels with extra rows, 3 without.
                    val formulas = ArrayList<String>(if (moreRows) 6 else 3)
                    // split always returns at least one element, so taking index 0 cannot fail
                    // even when the delimiter does not occur in the resource text.
                    formulas.add(
                        (
                            context.getString(R.string.FastingLearnResult_EnergyFormulas_UsCurrent)
                        ).split(*arrayOf(Strings.build("", ""))
                        )[0],
                    )
                    if (moreRows) {
                        // The extra-row labels are interleaved, not appended: with moreRows the
                        // order is UsCurrent, HarrisBenedict, KatchMcArdle, UKCurrent, Schofield,
                        // MifflinStJeor.
                        formulas.add(
                            (
                                context.getString(R.string.FastingLearnResult_EnergyFormulas_HarrisBenedict_Revised84_US)
                            ).split(*arrayOf(Strings.build("", ""))
                            )[0],
                        )
                        formulas.add(
                            (
                                context.getString(R.string.FastingLearnResult_EnergyFormulas_KatchMcArdle_LeanMass)
                            ).split(*arrayOf(Strings.build("", ""))
                            )[0],
                        )
                    }
                    // Without extra rows the list is UsCurrent, UKCurrent, Schofield, in that
                    // order.
                    formulas.add(
                        (
                            context.getString(R.string.FastingLearnResult_EnergyFormulas_UKCurrent)
                        ).split(*arrayOf(Strings.build("", ""))
                        )[0],
                    )
                    formulas.add(
                        (
                            context.getString(R.string.FastingLearnResult_EnergyFormulas_Schofield_Basic_US)
                        ).split(*arrayOf(Strings.build("", ""))
                        )[0],
                    )
                    if (moreRows) {
                        // The last FORMULA label, added only with extra rows, so it sits at index
                        // 5.
                        formulas.add(
                            (
                                context.getString(R.string.FastingLearnResult_EnergyFormulas_MifflinStJeor_Junior)
                            ).split(*arrayOf(Strings.build("", ""))
                            )[0],
                        )
                    }
                    formulas
                }
                FastingLearnType.PROTEIN -> {
                    // PROTEIN always yields these four labels, whatever the extra-rows setting.
                    val selectedLabel = ArrayList<String>(4)
                    // Indexes 0 through 3 follow the order of the adds below: OlderAdults,
                    // NotAMarathonRunner, FitAdult, ProteinTruck.
                    selectedLabel.add(
                        (
                            context.getString(R.string.FastingLearnResult_ProteinIntakes_OlderAdults)
                        ).split(*arrayOf(Strings.build("", ""))
                        )[0],
                    )
                    selectedLabel.add(
                        (
                            context.getString(R.string.FastingLearnResult_ProteinIntakes_NotAMarathonRunner)
                        ).split(*arrayOf(Strings.build("", ""))
                        )[0],
                    )
                    selectedLabel.add(
                        (
                            context.getString(R.string.FastingLearnResult_ProteinIntakes_FitAdult)
                        ).split(*arrayOf(Strings.build("", ""))
                        )[0],
                    )
                    selectedLabel.add(
                        (
                            context.getString(R.string.FastingLearnResult_ProteinIntakes_ProteinTruck)
                        ).split(*arrayOf(Strings.build("", ""))
                        )[0],
                    )
                    selectedLabel
                }
                FastingLearnType.MACRO -> {
                    // MACRO always yields nine labels in the order they are added, with or without
                    // extra rows.
                    val myMacroNutrients = ArrayList<String>(9)
                    myMacroNutrients.add(
                        (
                            context.getString(R.string.FastingLearnResult_MacronutrientFormulas_Macros)
                        ).split(*arrayOf(Strings.build("", ""))
                        )[0],
                    )
                    myMacroNutrients.add(
                        (
                            context.getString(R.string.FastingLearnResult_MacronutrientFormulas_MyMacros)
                        ).split(*arrayOf(Strings.build("", ""))
                        )[0],
                    )
                    myMacroNutrients.add(
                        (
                            context.getString(R.string.FastingLearnResult_MacronutrientFormulas_DietHealth)
                        ).split(*arrayOf(Strings.build("", ""))
                        )[0],
                    )
                    myMacroNutrients.add(
                        (
                            context.getString(R.string.FastingLearnResult_MacronutrientFormulas_NutritionCalc)
                        ).split(*arrayOf(Strings.build("", ""))
                        )[0],
                    )
                    myMacroNutrients.add(
                        (
                            context.getString(R.string.FastingLearnResult_MacronutrientFormulas_Healthysteps)
                        ).split(*arrayOf(Strings.build("", ""))
                        )[0],
                    )
                    myMacroNutrients.add(
                        (
                            context.getString(R.string.FastingLearnResult_MacronutrientFormulas_Nhr)
                        ).split(*arrayOf(Strings.build("", ""))
                        )[0],
                    )
                    myMacroNutrients.add(
                        (
                            context.getString(R.string.FastingLearnResult_MacronutrientFormulas_Usu)
                        ).split(*arrayOf(Strings.build("", ""))
                        )[0],
                    )
                    myMacroNutrients.add(
                        (
                            context.getString(R.string.FastingLearnResult_MacronutrientFormulas_News)
                        ).split(*arrayOf(Strings.build("", ""))
                        )[0],
                    )
                    // Precision is added last, at index 8.
                    myMacroNutrients.add(
                        (
                            context.getString(R.string.FastingLearnResult_MacronutrientFormulas_Precision)
                        ).split(*arrayOf(Strings.build("", ""))
                        )[0],
                    )
                    myMacroNutrients
                }
            }
        }
    }
}
