/*
 * Holds integer counting helpers and macronutrient scaling helpers, next to a task continuation
 * that always succeeds with true. countCompositions adds up binomial terms, one for each candidate
 * value of each part except the last. From these it subtracts the arrangements in which a
 * remaining part exceeds totalNutrientAmount. getCalories and getCaloriesRounded scale grams by a
 * percentage and divide by 4 or 9, depending on the nutrient code.
 */
package firebase.installations

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import fasting.model.DietType

class NutritionCalculator : SuccessContinuation<Void?, Boolean> {

    override fun then(result: Void?): Task<Boolean> = Tasks.forResult(true)

    companion object {

        // n choose k, dividing while multiplying to keep the intermediate values small.
        @JvmStatic
        fun binomial(n: Int, k: Int): Int {
            var n = n
            var k = k
            // The larger of k and n - k becomes the cut-off and the smaller becomes k, so
            // binomial(5, 3) runs as binomial(5, 2); for k = 0 or k = n no factor is multiplied
            // and the result is 1.
            var maxDenom = n - k
            if (maxDenom <= k) {
                maxDenom = k
                k = n - k
            }
            var ans = 1
            var div = 1
            // Multiplies n down to cut-off + 1 while dividing by 1, 2, … k, and each division
            // comes out exact: for binomial(5, 2), ans goes 5/1 = 5, then 5·4/2 = 10.
            while (n > maxDenom) {
                ans *= n
                if (div <= k) ans /= div++
                n--
            }
            while (div <= k) ans /= div++
            return ans
        }

        // Combinatorial value of the given element widths, each limited to totalNutrientAmount.
        @JvmStatic
        fun countCompositions(
            composition: IntArray,
            totalNutrientAmount: Int,
            checkComponents: Boolean,
        ): Int {
            var value = 0
            var c = 0
            var mask = 0
            composition.forEach { value += it }
            // For example, [2, 1] with totalNutrientAmount 5 gives value 3 and gap 1; the single
            // step k = 1 adds binomial(1, 0) = 1, so the result is 1, and with totalNutrientAmount
            // 1 the check 2 > 1 lowers that term to 0.
            val gap = composition.size - 1
            var i = 0
            while (i < gap) {
                // mask holds bit i only through the first inner step, so the checkComponents
                // subtraction can start at k = 2, and only if every earlier part's loop ran, since
                // a part of 1 or less leaves its bit set.
                val bit = 1 shl i
                mask = mask or bit
                var k = 1
                while (k < composition[i]) {
                    var x = binomial(value - k - 1, gap - i - 1)
                    if (checkComponents && mask == 0 && value - k - (gap - i) >= gap - i)
                        x -= binomial(value - k - (gap - i + 1), gap - i - 1)
                    x = if (gap - i > 1) {
                        var t = 0
                        var m = value - k - (gap - i - 1)
                        while (m > totalNutrientAmount) {
                            t += binomial(value - k - m - 1, gap - i - 2)
                            m--
                        }
                        x - (gap - i) * t
                    } else if (value - k > totalNutrientAmount) x - 1 else x
                    c += x
                    k++
                    mask = mask and bit.inv()
                }
                value -= k
                i++
            }
            return c
        }

        @JvmStatic
        fun getCalories(
            grams: Float,
            dietType: DietType,
            nutrientToConvert: Int,
        ): Float = when (nutrientToConvert) {
            // For example, grams 2000 with proteinPercent 30 and code 1 gives 2000 * 30 / 100 / 4
            // = 150; any code other than 1 or 2 uses carbPercent.
            1 -> grams * dietType.proteinPercent / 100f / 4f
            2 -> grams * dietType.fatPercent / 100f / 9f
            else -> grams * dietType.carbPercent / 100f / 4f
        }

        // Uses the same arithmetic with an explicit percentage and rounds with Math.round; for
        // example, 1000, 25 and code 2 give 27.78, returned as 28.
        @JvmStatic
        fun getCaloriesRounded(
            grams: Float,
            macroValue: Float,
            nutrientToConvert: Int,
        ): Int = Math.round(
            when (nutrientToConvert) {
                1 -> grams * macroValue / 100f / 4f
                2 -> grams * macroValue / 100f / 9f
                else -> grams * macroValue / 100f / 4f
            },
        )
    }
}
