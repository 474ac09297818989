/*
 * Holds the views of one record row and finds each one lazily on first access. The result is
 * reused on later binds, so each lookup runs at most once per holder.
 */
package app.fasting.ui

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.ChildViewFinder
import app.ui.callbacks.LayoutViewFinder
import app.ui.callbacks.TextViewFinder
import widget.RecordFastingStyle as RecordFastingBgType
import priritix.zero.fastingtracker.weightloss.views.RecordFastingBgView

class RecordViewHolder(
    itemView: View,
    bgType: RecordFastingBgType,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Only the background lookup receives bgType. Each getter below casts the found value, so a
     * view of another class throws on first use.
     */
    val bgLazy: Lazy<Any?> = lazy(RecordBgViewLookup(0, itemView, bgType))
    val titleLazy: Lazy<Any?> = lazy(TextViewFinder(itemView, 4))
    val subtitleLazy: Lazy<Any?> = lazy(ChildViewFinder(itemView, 3))
    val containerLazy: Lazy<Any?> = lazy(LayoutViewFinder(itemView, 4))

    val bgView: RecordFastingBgView
        get() = bgLazy.value as RecordFastingBgView
    val titleView: TextView
        get() = titleLazy.value as TextView
    val subtitleView: TextView
        get() = subtitleLazy.value as TextView

    fun getContainer(): ConstraintLayout = containerLazy.value as ConstraintLayout
}
