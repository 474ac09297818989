/*
 * Runs one of four view tasks chosen by type, casting target to the class that task needs. A
 * target of the wrong class throws ClassCastException when run. Type 1 positions and animates the
 * streak screen's today marker, type 0 logs hardware acceleration, and type 2 and every other
 * value delegate or relayout.
 */
package guide

import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideMealCountActivity
import priritix.zero.fastingtracker.weightloss.page.streak.StreakGetActivity
import com.inmobi.media.J4_2
import app.feedback3.LogHelper
import strings.Strings
import app.ui2.DateHelpers
import java.util.Calendar

/**
 * 按类型执行的界面任务
 */
class AnimRunnable(
    val target: Any,
    val type: Int
) : Runnable {

    override fun run() {
        val target = this.target
        when (type) {
            0 -> {
                // Logs a decoded prefix plus the target view's hardware-acceleration flag; when
                // getTargetView returns null, the text "null" is appended.
                val activity = target as YGuideMealCountActivity
                val view = activity.getTargetView()
                val accelerated = view?.isHardwareAccelerated
                val message = Strings.decode("", "") + accelerated
                LogHelper.log(activity, message)
            }
            1 -> {
                // 打卡入场动画
                val activity = target as StreakGetActivity
                val todayView: View = activity.today_iv
                val weekResultLayout: View = activity.week_result_layout
                val time = activity.getSelectedTime()
                val dayOfWeek = DateHelpers.getCalendar(time, true).get(Calendar.DAY_OF_WEEK)
                // 今日标记按星期几水平定位
                val layoutParams = todayView.layoutParams as ConstraintLayout.LayoutParams
                // The marker is one seventh of the week row wide, so it covers exactly one day
                // cell.
                layoutParams.width = weekResultLayout.width / 7
                // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so the bias runs 0 to 1. For
                // example, Wednesday (4) gives 3 / 6 = 0.5, which centres the marker.
                layoutParams.horizontalBias = (dayOfWeek - 1) / 6.0f
                todayView.layoutParams = layoutParams
                // The marker starts invisible at zero scale, so the 300 ms animation pops it in,
                // overshooting past full size before settling.
                activity.today_iv.alpha = 0.0f
                activity.today_iv.visibility = View.VISIBLE
                activity.today_iv.scaleX = 0.0f
                activity.today_iv.scaleY = 0.0f
                activity.today_iv.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(300L)
                    .setInterpolator(OvershootInterpolator(2.0f)).start()
                // The result view fades in over the same 300 ms, in parallel with the marker.
                activity.getResultView().alpha = 0.0f
                activity.getResultView().visibility = View.VISIBLE
                activity.getResultView().animate().alpha(1.0f).setDuration(300L).start()
            }
            2 -> {
                // Type 2 passes the target to J4_2.a.
                J4_2.a(target as J4_2)
            }
            else -> {
                // Every other type value lands here. It resets the content layout to wrap its
                // content and requests a layout pass so the new height is measured.
                val activity = target as GalneVelDetailsActivity
                activity.getContentLayout().layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                activity.getContentLayout().requestLayout()
            }
        }
    }
}
