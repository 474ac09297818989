/*
 * Handles navigation clicks chosen by caseIndex, mostly from profile and settings screens. Each
 * case casts the host, acts, and returns Unit. The cases toggle a popup, start the medal,
 * fit-setting or challenge screens, show a toast, or dismiss dialogs. Cases 0 to 5 also require
 * the input to be a View.
 */
package app.jalribex

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.adapter.ProfileViewHolder
import codec.StringDecoder
import app.data.AppStateHelper
import app.dialog.ActionDialog
import app.dialog.SearchInfoDialog
import app.util.FeedbackHelper
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeListActivity
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeStartActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.medal.MedalListActivity
import priritix.zero.fastingtracker.weightloss.page.mine.FitSettingActivity
import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity

class NavigationActionHandler(@JvmField val target: Any, @JvmField val caseIndex: Int) : Function1<Any?,Any?>{
    override fun invoke(input:Any?):Any? { val host=target;return when(caseIndex){
        // 0 is View.VISIBLE and 8 is View.GONE. Any state other than visible, including invisible,
        // becomes visible, and visible becomes gone.
        0->{input as View;(host as JalriBexDetailsActivity).run{ll_more_window.setVisibility(if(ll_more_window.visibility!=0)0 else 8)};Unit}
        1->{input as View;MedalListActivity.start(host as FragmentActivity,MedalListActivity.MedalSource.PROFILE);Unit}
        2->{input as View;(host as SettingActivity).run{startActivity(Intent(this,FitSettingActivity::class.java))};Unit}
        // Sends tap feedback with a decoded event name, prepares app state, then opens the
        // challenge list from the profile source. All three steps use the item view's context.
        3->{input as View;val holder=host as ProfileViewHolder;FeedbackHelper.getInstance(holder.itemView.context).trigger(StringDecoder.decode("", ""),-1,true);AppStateHelper.prepare(holder.itemView.context);ChallengeListActivity.ChallengeNavigator.start(holder.itemView.context,ChallengeStartActivity.Source.PROFILE);Unit}
        4->{input as View;Toast.makeText(host as DebugLanguageActivity,R.string.task_id_copied,Toast.LENGTH_LONG).show();Unit}
        5->{input as View;(host as SearchInfoDialog).dismiss();Unit}
        else->{(input as ActionDialog).dismiss();GalneVelDetailsActivity.refreshContent(host as GalneVelDetailsActivity,61);Unit}
    }}
}
