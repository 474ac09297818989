/*
 * Serves two callbacks with one `target`, which must be a DialogHost for item changes and a View
 * for scroll changes.
 */
package app.fasting.handlers

import android.view.View

import androidx.core.widget.NestedScrollView

import priritix.zero.fastingtracker.weightloss.views.countdown.FastingCountdownView

import app.dialog.DialogHost

internal class ScrollVisibilityListener(
    private val target: Any,
) : NestedScrollView.d_2, FastingCountdownView.OnItemsChangedListener {
    /**
     * The list must be non-null, because it is forced with `!!` before being passed on.
     */
    override fun onItemsChanged(list: ArrayList<Any>?) {
        (target as DialogHost).setItems(list!!)
    }

    override fun f(
        scrollView: NestedScrollView,
        y: Int,
    ) {
        val v = target as View
        // Visibility values 0 and 8 are View.VISIBLE and View.GONE. The target shows once the
        // scroll offset is past 0 and is hidden at offset 0 or less.
        v.setVisibility(if (y > 0) 0 else 8)
    }
}
