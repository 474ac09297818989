package app.listeners

import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

/** The "more" card at the end of an insight list, sized like the article cards beside it. */
class FooterViewHolder(view: View, startMargin: Int, width: Int, cornerRadius: Float) : RecyclerView.ViewHolder(view) {
    init {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
        if (params != null) {
            params.marginStart = startMargin
            params.width = width
            view.layoutParams = params
        }
        (view as? CardView)?.radius = cornerRadius
    }
}
