/*
 * Holds lazily resolved views for one recipe row. Each findViewById runs on the first read of its
 * value, and the result is reused while the holder is recycled. skipView is shorthand for the skip
 * button's value.
 */
package app.listeners

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.R

class RecipeViewHolder(view: View):RecyclerView.ViewHolder(view) {
    val imageView: Lazy<ImageView> = lazy { view.findViewById<ImageView>(R.id.component_7g) }
    val titleView: Lazy<TextView> = lazy { view.findViewById<TextView>(R.id.component_2f) }
    val infoView: Lazy<TextView> = lazy { view.findViewById<TextView>(R.id.component_41) }
    val skipButton: Lazy<TextView> = lazy { view.findViewById<TextView>(R.id.component_h4) }
    val containerView: Lazy<View> = lazy { view.findViewById<View>(R.id.component_7h) }
    fun skipView(): TextView = skipButton.value
}
