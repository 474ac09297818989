/*
 * Holds a custom-plan row and resolves its card view lazily, on first access.
 */
package app.ui.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardInfoViewFinder

class CustomPlanViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val card: Lazy<View> = lazy(CardInfoViewFinder(view, 2)) as Lazy<View>
}
