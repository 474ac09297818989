/*
 * Wraps one of two click actions as a function of a view, with the variant fixed by the
 * constructor that built it. A guide-button instance binds a GuideButtonClickAction for its
 * listener and button onto the given view, and does nothing for a null view. A food-item instance
 * ignores the view. When its holder has a listener, it records an interaction, logs an event and
 * opens CaloriesEditIngredientActivity for result with the item id, the food log id and an
 * editable flag.
 */
package priritix.zero.fastingtracker.weightloss.views

import actions.GuideButtonClickAction
import app.analytics.CoreEventAnalyticsHelper
import app.analytics.NotifyHub
import android.content.Intent
import android.view.View
import priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesEditIngredientActivity
import common.StringCipher
import helpers.ClickHelper
import app.galnevel.FoodItemHolder
import app.model.FoodAiModel

class ViewActionFunction private constructor(
  private val kind: Int,
  private val target: Any,
  private val payload: Any
) : Function1<View?, Unit> {

  constructor(target: View.OnClickListener, payload: YGuideBottomButtonNew) : this(0, target, payload)

  constructor(target: FoodItemHolder, position: Int, payload: FoodAiModel) : this(1, target, payload)

  override fun invoke(p1: View?) {
    when (kind) {
      0 -> {
        if (p1 != null) {
          val button = payload as YGuideBottomButtonNew
          val listener = target as View.OnClickListener
          ClickHelper.bindClick(p1, GuideButtonClickAction(2, listener, button), 3)
        }
      }
      else -> {
        val itemListener = (target as FoodItemHolder).listener
        if (itemListener != null) {
          val data = payload as FoodAiModel
          val activity = itemListener.activity
          NotifyHub.getInstance(activity).recordInteraction()
          CoreEventAnalyticsHelper.logEvent(activity, StringCipher.decode("", ""))
          val foodLog = activity.foodLog
          val isLogType = foodLog != null && foodLog.source == 2
          // Modificabile solo se il log ha origine 2 e contiene elementi con stato diverso da 1
          val editable = activity.foodAdapter.items.any { it.status != 1 } && isLogType
          val foodId = data.id.toString()
          // With no food log this passes the string "null", since toString on a null reference
          // returns it.
          val foodLogId = activity.foodLog?.id.toString()
          val intent = Intent(activity, CaloriesEditIngredientActivity::class.java)
          intent.putExtra(StringCipher.decode("", ""), foodId)
          intent.putExtra(StringCipher.decode("", ""), foodLogId)
          intent.putExtra(StringCipher.decode("", ""), editable)
          // The result comes back to the activity's onActivityResult under this request code.
          activity.startActivityForResult(intent, 211001)
        }
      }
    }
  }
}
