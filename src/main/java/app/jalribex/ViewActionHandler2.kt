/*
 * Dispatches callbacks by caseIndex to hosts such as the search, onboarding, water and dialog
 * screens, casting the host and input for each case. Most cases return Unit, but case 6 returns
 * whatever the deferred action returns.
 */
package app.jalribex

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks.DeferredAction
import app.data.LoadCallback
import app.dialog.FoodSelectDialog
import app.dialog.InputSheetDialog as InputPanelDialog
import app.entity.MealItem
import app.history.HungerPageCallback
import app.model.WeightUnit
import app.ui2.roundToDecimals
import app.water.listeners.WaterListener as WaterAddAction
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideCurrentWeightActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideMealFirstActivity
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity
import org.json.JSONObject

class ViewActionHandler2(@JvmField val target: Any, @JvmField val caseIndex: Int) : Function1<Any?,Any?>{
    override fun invoke(input:Any?):Any? { val host=target;return when(caseIndex){
        // Mirrors the tab 1 handling: tab 0 is saved, and the style changes only when switching
        // from the other tab.
        0->{(host as JalriBexSearchActivity).run{savedTab=0;if(!isRecentTab){isRecentTab=true;setTabStyle(true)}};Unit}
        // The flag is true only for more than five items, so six items give true and five give
        // false.
        1->{val list=input as ArrayList<*>;(host as HungerPageCallback).invoke(list.size>5,list);Unit}
        // converts the weight from pounds to kilograms
        2->{(host as YGuideCurrentWeightActivity).run{if(unit!=WeightUnit.KG){weight=(weight*0.45359236f).roundToDecimals(1);setUnit(WeightUnit.KG)}};Unit}
        // next runs only when isBusy is false, so calls made while busy are dropped.
        3->{(host as YGuideMealFirstActivity).run{if(!isBusy()){next(true)}};Unit}
        4->{(host as WaterActivity).run{runAction(WaterAddAction(this,false))};Unit}
        // The JSONObject is only type-checked, because the callback takes no arguments.
        5->{input as JSONObject;(host as LoadCallback).invoke();Unit}
        6->(host as DeferredAction).invoke()
        7->{val intValue=input as Int;val lazyView=(host as InputPanelDialog).bottomView;val value=lazyView.value as View?;val params=value?.layoutParams as ConstraintLayout.LayoutParams;params.bottomMargin=intValue;(lazyView.value as View?)?.layoutParams=params;Unit}
        else->{val item=input as MealItem;(host as FoodSelectDialog).onItemSelected?.invoke(item);Unit}
    }}
}
