/*
 * Pushes a BMI value into the holder's BMIView and copies the resulting status text and colour
 * onto the label. The value must be set first because the label reads its status from the view.
 * Any exception is printed and swallowed, so run never throws.
 */
package app.mine

import androidx.appcompat.widget.AppCompatTextView
import app.ui2.ActivityUtils2
import priritix.zero.fastingtracker.weightloss.views.bmi.BMIView

class BmiUpdateRunnable(
    val holder: MineHeaderViewHolder,
    val bmiValue: Float
) : Runnable {

    override fun run() {
        try {
            (holder.tertiaryView.value as BMIView).setBMIValue(bmiValue)

            // 状态文字与颜色取自 BMIView 计算结果
            (holder.secondaryView.value as AppCompatTextView).text = (holder.tertiaryView.value as BMIView).statusText
            (holder.secondaryView.value as AppCompatTextView).setTextColor((holder.tertiaryView.value as BMIView).statusColor)

            val bmiView = holder.tertiaryView.value as BMIView
            val context = holder.itemView.context
            bmiView.setRightToLeft(ActivityUtils2.isRtl(context))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
