/*
 * Holds a plan row whose TextView is produced by ImageLoadJob on the first getTextView call and
 * then cached by the lazy delegate.
 */
package app.explore.click

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binding.ImageLoadJob

class PlanViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val textViewLazy: kotlin.Lazy<TextView> = kotlin.lazy(ImageLoadJob(itemView, 6))
    fun getTextView(): TextView {
        return textViewLazy.value
    }
}
