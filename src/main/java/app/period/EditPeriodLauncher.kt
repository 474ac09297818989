package app.period

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import util.ActivityHelper
import app.model.FastingPlanModel
import priritix.zero.fastingtracker.weightloss.page.plan.WeekEditDetailsActivity

/** Opens the week edit page of the plan at the day of a period. */
object EditPeriodLauncher {
    @JvmStatic
    fun getInstance(): EditPeriodLauncher = this

    /** [fromHome]: opened from the fasting page; [time]: the day shown first. */
    fun open(activity: FragmentActivity, plan: FastingPlanModel, fromHome: Boolean, time: Long) {
        val intent = Intent(activity, WeekEditDetailsActivity::class.java)
        intent.putExtra(ActivityHelper.decode("", ""), fromHome)
        intent.putExtra(ActivityHelper.decode("", ""), time)
        activity.startActivity(intent)
    }
}
