package hunger.ui

import android.view.View
import app.food.FoodListViewModel
import app.model.HungerLog
import com.my.target.G0_2

/**
 * Shared click listener: action 0 passes [target] to the adapter's remove callback,
 * any other action hands [target] to the ad click handler held by [owner].
 */
class SymptomClickListener(val action: Int, val owner: Any, val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(action){
            0 -> {
                (owner as SymptomAdapter).onRemoveClick?.invoke(target as HungerLog)
            }
            else ->{
                (owner as G0_2).a.f(target as FoodListViewModel, view!!.context)
            }
        }

    }

}
