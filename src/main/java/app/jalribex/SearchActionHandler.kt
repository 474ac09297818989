/*
 * Handles two click actions by caseIndex. The input must be a View in both cases, because it is
 * cast before the branch.
 */
package app.jalribex

import android.content.Intent
import android.view.View
import app.adapter.ProfileViewHolder
import priritix.zero.fastingtracker.weightloss.page.galnevel.CameraScanFoodActivity3
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchActivity
import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity

class SearchActionHandler(@JvmField val target: Any, @JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? { val host = target; input as View; return when (caseIndex) {
        // The end icon's tag decides whether it clears the query. Otherwise it opens the camera
        // scanner with the meal type and goal.
        0 -> { (host as JalriBexSearchActivity).run { if (ivSearchEnd.tag == true) { etSearch.getText()?.clear() } else { val mealType = mealType; CameraScanFoodActivity3.start(this, 21001, 140, mealType, goalValue) } }; Unit }
        else -> { (host as ProfileViewHolder).hostContext()?.run { startActivity(Intent(this, SettingActivity::class.java)) }; Unit }
    } }
}
