/*
 * Maps each caseIndex to one reaction on the activity host. invoke casts the host and input to the
 * types that case expects, so a mismatch throws ClassCastException, and it returns Unit.
 */
package app.jalribex

import android.view.View
import android.widget.ImageView
import app.click.handlers.FoodActionHandler
import base.BaseActivity as ActivityHost
import app.repository.WaterHistoryRepository as WaterRepository
import app.ui.lookup.ActivityRunnable
import app.util.FeedbackHelper
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelFeedBackActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.water.WaterSettingActivity

class ActivityActionHandler2(@JvmField val activity: ActivityHost, @JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? { val host = activity; return when (caseIndex) {
        // Selects the secondary option if it is not yet selected, then opens feedback in DB_FOOD
        // mode for foodItem with request code 1106.
        0 -> { input as View; (host as JalriBexDetailsActivity).run { if (!isSecondarySelected) { selectSecondary(false) }; GalneVelFeedBackActivity.start(this, null, GalneVelFeedBackActivity.FeedBackMode.DB_FOOD, 1106, food = foodItem) }; Unit }
        // Posting queues ActivityRunnable case 4 to run later on the layout's thread instead of
        // inside this call.
        1 -> { input as WaterRepository.WaterState; (host as WaterSettingActivity).run { contentLayout.post(ActivityRunnable(this, 4)); applySettings(FoodActionHandler(this, 3)) }; Unit }
        else -> { input as View; (host as GalneVelDetailsActivity).run { if (clickThrottle.tryAcquire()) { FeedbackHelper.getInstance(this).onTap(); val liked = (likeIcon.value as ImageView).tag != true; setLikeState(liked, true); setDislikeState(false); likeSelected = liked; dislikeSelected = false } }; Unit }
    } }
}
