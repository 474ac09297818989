package firebase.installations

import androidx.fragment.app.n_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import ed.l_2
import fasting.model.FastingLearnType
import md.o_2
import text.Strings
import Tc.a_2
import app.ui2.ActivityUtils2

class MiscUtils : Continuation<Any?, Any?> {

    override fun then(task: Task<Any?>): Any? = null

    companion object {

        @JvmStatic
        fun <T : Comparable<T>> createComparator(vararg selectors: l_2<T?, Comparable<*>?>): a_2 {
            require(selectors.size > 0)
            return a_2(selectors)
        }

        @JvmStatic
        fun <T : Comparable<T>> compareNullable(value: T?, other: T?): Int =
            when {
                value === other -> 0
                value == null -> -1
                other == null -> 1
                else -> value.compareTo(other)
            }

        @JvmStatic
        fun maxOf(value: Int, vararg other: Int): Int {
            var max = value
            for (e in other) max = Math.max(max, e)
            return max
        }

        @JvmStatic
        fun getLabels(context: n_2, fastingLearnType: FastingLearnType): ArrayList<String> {
            val moreRows = ActivityUtils2.shouldShowExtraRows(context)
            return when (fastingLearnType) {
                FastingLearnType.FORMULA -> {
                    val formulas = ArrayList<String>(if (moreRows) 6 else 3)
                    formulas.add(
                        o_2.M(
                            context.getString(R.string.FastingLearnResult_EnergyFormulas_UsCurrent),
                            arrayOf(Strings.build("", "")),
                        )[0],
                    )
                    if (moreRows) {
                        formulas.add(
                            o_2.M(
                                context.getString(R.string.FastingLearnResult_EnergyFormulas_HarrisBenedict_Revised84_US),
                                arrayOf(Strings.build("", "")),
                            )[0],
                        )
                        formulas.add(
                            o_2.M(
                                context.getString(R.string.FastingLearnResult_EnergyFormulas_KatchMcArdle_LeanMass),
                                arrayOf(Strings.build("", "")),
                            )[0],
                        )
                    }
                    formulas.add(
                        o_2.M(
                            context.getString(R.string.FastingLearnResult_EnergyFormulas_UKCurrent),
                            arrayOf(Strings.build("", "")),
                        )[0],
                    )
                    formulas.add(
                        o_2.M(
                            context.getString(R.string.FastingLearnResult_EnergyFormulas_Schofield_Basic_US),
                            arrayOf(Strings.build("", "")),
                        )[0],
                    )
                    if (moreRows) {
                        formulas.add(
                            o_2.M(
                                context.getString(R.string.FastingLearnResult_EnergyFormulas_MifflinStJeor_Junior),
                                arrayOf(Strings.build("", "")),
                            )[0],
                        )
                    }
                    formulas
                }
                FastingLearnType.PROTEIN -> {
                    val selectedLabel = ArrayList<String>(4)
                    selectedLabel.add(
                        o_2.M(
                            context.getString(R.string.FastingLearnResult_ProteinIntakes_OlderAdults),
                            arrayOf(Strings.build("", "")),
                        )[0],
                    )
                    selectedLabel.add(
                        o_2.M(
                            context.getString(R.string.FastingLearnResult_ProteinIntakes_NotAMarathonRunner),
                            arrayOf(Strings.build("", "")),
                        )[0],
                    )
                    selectedLabel.add(
                        o_2.M(
                            context.getString(R.string.FastingLearnResult_ProteinIntakes_FitAdult),
                            arrayOf(Strings.build("", "")),
                        )[0],
                    )
                    selectedLabel.add(
                        o_2.M(
                            context.getString(R.string.FastingLearnResult_ProteinIntakes_ProteinTruck),
                            arrayOf(Strings.build("", "")),
                        )[0],
                    )
                    selectedLabel
                }
                FastingLearnType.MACRO -> {
                    val myMacroNutrients = ArrayList<String>(9)
                    myMacroNutrients.add(
                        o_2.M(
                            context.getString(R.string.FastingLearnResult_MacronutrientFormulas_Macros),
                            arrayOf(Strings.build("", "")),
                        )[0],
                    )
                    myMacroNutrients.add(
                        o_2.M(
                            context.getString(R.string.FastingLearnResult_MacronutrientFormulas_MyMacros),
                            arrayOf(Strings.build("", "")),
                        )[0],
                    )
                    myMacroNutrients.add(
                        o_2.M(
                            context.getString(R.string.FastingLearnResult_MacronutrientFormulas_DietHealth),
                            arrayOf(Strings.build("", "")),
                        )[0],
                    )
                    myMacroNutrients.add(
                        o_2.M(
                            context.getString(R.string.FastingLearnResult_MacronutrientFormulas_NutritionCalc),
                            arrayOf(Strings.build("", "")),
                        )[0],
                    )
                    myMacroNutrients.add(
                        o_2.M(
                            context.getString(R.string.FastingLearnResult_MacronutrientFormulas_Healthysteps),
                            arrayOf(Strings.build("", "")),
                        )[0],
                    )
                    myMacroNutrients.add(
                        o_2.M(
                            context.getString(R.string.FastingLearnResult_MacronutrientFormulas_Nhr),
                            arrayOf(Strings.build("", "")),
                        )[0],
                    )
                    myMacroNutrients.add(
                        o_2.M(
                            context.getString(R.string.FastingLearnResult_MacronutrientFormulas_Usu),
                            arrayOf(Strings.build("", "")),
                        )[0],
                    )
                    myMacroNutrients.add(
                        o_2.M(
                            context.getString(R.string.FastingLearnResult_MacronutrientFormulas_News),
                            arrayOf(Strings.build("", "")),
                        )[0],
                    )
                    myMacroNutrients.add(
                        o_2.M(
                            context.getString(R.string.FastingLearnResult_MacronutrientFormulas_Precision),
                            arrayOf(Strings.build("", "")),
                        )[0],
                    )
                    myMacroNutrients
                }
            }
        }
    }
}
