/*
 * Holds a footer row and resolves its card view lazily, on first access.
 */
package app.ui.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.BadgeViewFinder

class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view){
    val card: Lazy<View> = lazy(BadgeViewFinder(view, 2)) as Lazy<View>
}
