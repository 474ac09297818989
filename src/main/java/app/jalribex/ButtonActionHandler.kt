/*
 * Dispatches button actions by caseIndex to the host object, which each case casts to the screen
 * or delegate it expects. The cases switch a search tab, forward a click, open the allergen
 * screen, fill calorie-level texts, or open the main screen only when the app state is ready.
 */
package app.jalribex

import androidx.fragment.app.FragmentActivity
import app.calorie.CalorieLevels
import codec.StringDecoder
import app.data.AppStateHelper
import app.dialog.TipDialog
import app.guide.ActivityDelegate
import app.analytics.ClickTracker as EventTracker
import app.util.FeedbackHelper
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment
import priritix.zero.fastingtracker.weightloss.page.galnevel.SetAllergensActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideCurrentWeightActivity
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

class ButtonActionHandler(@JvmField val target: Any, @JvmField val caseIndex: Int) : Function1<Any?,Any?>{
    override fun invoke(input:Any?):Any? { val host=target;return when(caseIndex){
        // Tab 1 is always recorded in savedTab, but setTabStyle runs only when leaving the recent
        // tab, so a repeat tap changes no styling.
        0->{(host as JalriBexSearchActivity).run{savedTab=1;if(isRecentTab){isRecentTab=false;setTabStyle(true)}};Unit}
        // Reuses the image view's own click handling instead of repeating it here.
        1->{(host as YGuideCurrentWeightActivity).run{(actionImageView.value as ImageView).performClick()};Unit}
        2->{(host as GalneVelDetailsActivity).run{FeedbackHelper.getInstance(this).onTap();startActivity(Intent(this,SetAllergensActivity::class.java))};Unit}
        // The level supplies resource ids, and each text is resolved through its own view's
        // context.
        3->{val level=input as CalorieLevels.Level;(host as VelmeVioFragment).run{titleTextView().setText(titleTextView().context.getString(level.titleRes));(descTextView.value as TextView).setText((descTextView.value as TextView).context.getString(level.descRes))};Unit}
        else->{(host as ActivityDelegate).run{val gaEvent=StringDecoder.decode("", "");EventTracker.track(activity,gaEvent);if(!AppStateHelper.isReady(activity)){val title=activity.resources.getString(R.string.upload_failed);val content=activity.resources.getString(R.string.camera_retake);TipDialog.create(activity,title,content,null,null).show()}else{MainActivity.Companion.start(activity,false,false,false,false);activity.finish()}};Unit}
    }}
}
