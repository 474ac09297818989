/*
 * Binds one skip-meal option row. It sets the label from MealTexts, adds extra top and bottom
 * padding based on the row's position in the list, and styles the label according to whether the
 * row's type equals the selected one. Being an object with a JvmStatic method, it holds no state
 * and can be called from Java as a static method.
 */
package app.fasting.handlers

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import priritix.zero.fastingtracker.weightloss.R
import cipher.StringCipher
import content.MealTexts
import type.FastingType
import type.ThemeType
import util.ThemeColors

/**
 * 绑定跳餐选项列表项：首尾项使用不同的上下间距，选中项高亮显示。
 */
object FastingItemBinder {

    @JvmStatic
    fun bindItem(
        context: Context,
        themeType: ThemeType,
        index: Int,
        itemView: View,
        candidates: List<FastingType>,
        skipType: FastingType,
        selected: FastingType?,
    ) {
        val skipMealText: TextView = itemView.findViewById(R.id.tvSkipMeal)
        val composedMealPlan = MealTexts.skipMealText(context, skipType, themeType)

        val spacingSmall = context.resources.getDimensionPixelSize(R.dimen.bf_space_2)
        val spacingLarge = context.resources.getDimensionPixelSize(R.dimen.bf_space_24)
        // Each call adds to the view's current padding rather than replacing it. Index 0 gets
        // small top and large bottom padding, the last index gets large top and small bottom, and
        // every other row gets large padding on both sides. In a one-item list, index 0 matches
        // first.
        when (index) {
            0 -> itemView.setPaddingRelative(
                itemView.paddingStart, itemView.paddingTop + spacingSmall,
                itemView.paddingEnd, itemView.paddingBottom + spacingLarge,
            )
            candidates.lastIndex -> itemView.setPaddingRelative(
                itemView.paddingStart, itemView.paddingTop + spacingLarge,
                itemView.paddingEnd, itemView.paddingBottom + spacingSmall,
            )
            else -> itemView.setPaddingRelative(
                itemView.paddingStart, itemView.paddingTop + spacingLarge,
                itemView.paddingEnd, itemView.paddingBottom + spacingLarge,
            )
        }
        val selectedColor = ContextCompat.getColor(context, R.color.white)
        val themeColor = ContextCompat.getColor(context, ThemeColors.textColor(themeType))

        val boldTypeface = Typeface.create(StringCipher.decode("", ""), Typeface.NORMAL)
        val normalTypeface = Typeface.create(StringCipher.decode("", ""), Typeface.NORMAL)

        // A null selection never equals skipType, so with nothing selected every row uses the
        // theme color, normalTypeface and 0.8 alpha. The matching row gets white, boldTypeface and
        // full alpha.
        skipMealText.setTextColor(if (skipType != selected) themeColor else selectedColor)
        skipMealText.typeface = if (skipType != selected) normalTypeface else boldTypeface
        skipMealText.alpha = if (skipType != selected) 0.8F else 1.0F
        skipMealText.text = composedMealPlan.text
    }

}
