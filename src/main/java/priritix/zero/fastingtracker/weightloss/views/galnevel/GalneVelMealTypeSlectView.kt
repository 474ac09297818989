/*
 * Wraps an inflated meal-type list in a LinearLayout and passes each choice from the list's
 * adapter to an optional listener.
 */
package priritix.zero.fastingtracker.weightloss.views.galnevel

import adapters.MealTypeAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.lookup.ActionRouter
import priritix.zero.fastingtracker.weightloss.R

class GalneVelMealTypeSlectView:LinearLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var adapter:MealTypeAdapter
    private lateinit var contentView:View
    private var selectListener:OnSelectListener?=null
    companion object{
        val mealTypes = listOf<Int>(1,0)
    }
    /**
     * Runs for both constructors, so the view is built the same way whether it is created from
     * code or inflated from XML.
     */
    init {
        val callback= object :ActionRouter{
            override fun onAction(action: Int, data: Any?) {
                // The action code is passed through as the meal type and data is ignored. The
                // listener field is read at call time, so a listener set after construction still
                // gets the events.
                selectListener?.onMealTypeSelected(action)
            }

        }
        adapter= MealTypeAdapter(callback)
        contentView=LayoutInflater.from(context).inflate(R.layout.view_ai_food_meal_type, this, false)
        // If the layout has no rv_recommend, the adapter is never attached and no selection can be
        // reported.
        contentView.findViewById<RecyclerView?>(R.id.rv_recommend)?.adapter=adapter
        addView(contentView)
    }

    fun setOnSelectListener(listener: OnSelectListener){
        this.selectListener=listener
    }

    interface OnSelectListener{
        fun onMealTypeSelected(mealType: Int)
    }
}
