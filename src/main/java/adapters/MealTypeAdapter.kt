package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.lookup.ActionRouter
import priritix.zero.fastingtracker.weightloss.R

/**
 * The rows of the meal-type picker (`views/galnevel/GalneVelMealTypeSlectView`): breakfast, lunch, dinner and
 * snack; a tap reports the meal type to [callback]. Gap of the first commit, written from its caller.
 */
class MealTypeAdapter(private val callback: ActionRouter) : RecyclerView.Adapter<MealTypeAdapter.Holder>() {
    private val names = intArrayOf(R.string.breakfast, R.string.lunch, R.string.dinner, R.string.snack)

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_meal_type)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_meal_type_select, parent, false))

    override fun getItemCount(): Int = names.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.name.setText(names[position])
        holder.itemView.setOnClickListener { callback.onAction(holder.bindingAdapterPosition, null) }
    }
}
