/*
 * Holds the suspended state of FoodHolder.updateNutritional. label records the resume point,
 * result holds the value passed back in, and holder, food and flag keep the values that must
 * survive a suspension. invokeSuspend saves the result, marks label and calls updateNutritional
 * again with this object so the method can continue where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.galnevel

import app.model.BodyPartModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.jvm.internal.Ref

@DebugMetadata(f = "CaloriesLoggedAdapter.kt", l = [924, 933], m = "updateNutritional", c = "priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesLoggedAdapter\$FoodHolder")
class NutritionUpdateContinuation(owner: CaloriesLoggedAdapter.FoodHolder, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null
    private val owner: CaloriesLoggedAdapter.FoodHolder = owner
    var holder: CaloriesLoggedAdapter.FoodHolder? = null
    var food: BodyPartModel? = null
    var flag: Ref.BooleanRef? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label while keeping the lower bits that record the resume point.
        label = label or Int.MIN_VALUE
        // Passes null as the first argument. The state needed to continue lives in this
        // continuation, not in that parameter.
        return owner.updateNutritional(null, this)
    }
}
