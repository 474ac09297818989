/*
 * Acts as a (View) -> Unit click handler that dispatches on kind over an untyped target and
 * payload. Kind 0 forwards a body-data click with its weight list, kind 1 opens the details screen
 * for a food search result, and every other kind adds a food suggestion to the search activity.
 * Each branch casts target and data to its own types, so the two must match the kind. The
 * secondary constructor always passes kind 2, whatever its own kind argument is.
 */
package app.ui.callbacks

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.daily.BodyDataAdapter.BodyDataViewHolder
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import app.model.FoodAiModel
import app.model.MoneyFactory
import app.model.WeightModel
import app.jalribex.FoodSearchAdapter2
import app.galnevel.FoodItemHolder
import app.galnevel.DiffCallbackHolder
import app.decode.Strings

class ViewActionHandler2(private val kind: Int, private val target: Any?, private val data: Any?) : (View) -> Unit {

    constructor(target: FoodItemHolder, kind: Int, data: FoodAiModel) : this(2, target, data)

    override fun invoke(v: View) {
        val payload = data
        val bodyDataAdapter = target
        when (kind) {
            0 -> {
                val bodyDataViewHolder = bodyDataAdapter as BodyDataViewHolder
                val weightAction = bodyDataViewHolder.listener
                if (weightAction != null) {
                    // The click is always reported with id -1 together with the holder's data type
                    // and chart controller.
                    val localWeightId = -1L
                    val weightChartController = bodyDataViewHolder.getChartController()
                    // data is cast without a check, so it must really be an ArrayList of
                    // WeightModel.
                    weightAction.onBodyDataClick(localWeightId, bodyDataViewHolder.bodyDataType, payload as ArrayList<WeightModel>, weightChartController)
                }
            }
            1 -> {
                val foodAdapter = (bodyDataAdapter as FoodSearchAdapter2).addListener
                if (foodAdapter != null) {
                    val item = (payload as FoodSearchAdapter2.FoodSearchItem).item
                    val jalriBexDetailsActivity =
                        foodAdapter.activity
                    // The details screen opens with the item's id, a fixed 0L, a decoded source
                    // tag and the date currently selected in the activity.
                    val date = jalriBexDetailsActivity.getSelectedDate()
                    JalriBexDetailsActivity.start(
                        jalriBexDetailsActivity, item.id, 0L,
                        source = Strings.decode("", ""),
                        selectedDate = date
                    )
                }
            }
            else -> {
                val foodAiOptionListener = (bodyDataAdapter as FoodItemHolder).optionListener
                if (foodAiOptionListener != null) {
                    val foodAiModel = payload as FoodAiModel
                    val jalriBexSearchActivity = foodAiOptionListener.activity
                    // Handle only the first tap until the update is done
                    if (!jalriBexSearchActivity.actionLocked) {
                        // Nothing in this handler clears actionLocked, so further taps stay
                        // ignored until other code resets it.
                        jalriBexSearchActivity.actionLocked = true
                        val foodId = foodAiModel.foodId
                        // The food's id is added to addedFoodIds before the list is updated.
                        jalriBexSearchActivity.addedFoodIds.add(foodId.getId())
                        // The recycler view's item animator is replaced before updateFood, so that
                        // update plays with the new animator.
                        jalriBexSearchActivity.getFoodRecyclerView().itemAnimator =
                            DiffCallbackHolder(
                                DownloadManager(
                                    jalriBexSearchActivity,
                                    28
                                )
                            )
                        // updateFood receives a copy whose money is replaced with
                        // MoneyFactory.createDefault(3, 0L), not foodAiModel itself.
                        var copy = foodAiModel.copy()
                        val money = MoneyFactory.createDefault(3, 0L)
                        copy.money = money
                        jalriBexSearchActivity.updateFood(copy, true)
                        GalneVelDetailsActivity.refreshViews(jalriBexSearchActivity, 31)
                    }
                }
            }
        }
    }
}
