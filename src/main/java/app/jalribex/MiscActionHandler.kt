/*
 * Runs small host-specific actions chosen by caseIndex: showing the search info dialog, looking up
 * a recipe id, moving an input sheet's bottom view, or starting a barcode food job.
 */
package app.jalribex

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.dialog.InputSheetDialog
import app.dialog.SearchInfoDialog
import app.jobs.BarcodeFoodJob
import app.util.FeedbackHelper
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchActivity
import java.util.HashMap
import kotlinx.coroutines.launch

class MiscActionHandler(@JvmField val target: Any, @JvmField val caseIndex: Int) : Function1<Any?,Any?>{
    override fun invoke(input:Any?):Any? { val host=target;return when(caseIndex){
        0->{(host as JalriBexSearchActivity).run{SearchInfoDialog(this).show()};Unit}
        // The only non-Unit result: the Long stored under recipeId, or 0L if the key is absent or
        // maps to null.
        1->{val recipeId=input as String;(host as HashMap<*, *>).get(recipeId) as Long?:0L}
        // Reassigning layoutParams after changing bottomMargin makes the view lay out again with
        // the new margin.
        2->{val intValue=input as Int;val lazyView=(host as InputSheetDialog).bottomView;val value=lazyView.value as View?;val params=value?.layoutParams as ConstraintLayout.LayoutParams;params.bottomMargin=intValue;(lazyView.value as View?)?.layoutParams=params;Unit}
        else->{(host as BarcodeFoodDetailsActivity).run{FeedbackHelper.getInstance(this).onTap();lifecycleScope.launch(block=BarcodeFoodJob(this,null))};Unit}
    }}
}
