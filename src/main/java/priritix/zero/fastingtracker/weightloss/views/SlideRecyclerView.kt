package priritix.zero.fastingtracker.weightloss.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A list whose rows swipe left to reveal the actions under them (a delete button). The row's first
 * child moves; the row's other children stay in place underneath.
 */
class SlideRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false
    private var activeHolder: SlideViewHolder? = null

    /** A row that can be swiped open. */
    abstract class SlideViewHolder(itemView: View) : ViewHolder(itemView) {

        /** How far the row opens: the width of the views under its first child. */
        val maxOffset: Float
            get() {
                val group = itemView as? android.view.ViewGroup ?: return 0f
                var width = 0
                for (i in 1 until group.childCount) width = maxOf(width, group.getChildAt(i).width)
                return width.toFloat()
            }

        private val content: View
            get() = (itemView as? android.view.ViewGroup)?.getChildAt(0) ?: itemView

        /** Tells the row how far it is open now. */
        abstract fun onSwipeStateChanged(swipeState: SwipeState)

        /** Moves the row to [offset] pixels open (0: closed), animated. */
        fun slideTo(offset: Float) {
            content.animate().translationX(-offset).setDuration(200L).start()
            notifyState(offset)
        }

        /** Puts the row at [offset] pixels open at once. */
        fun setOffset(offset: Float) {
            content.animate().cancel()
            content.translationX = -offset
            notifyState(offset)
        }

        /** The same as [setOffset], as the recent list's binder calls it. */
        fun resetOffset(offset: Float) = setOffset(offset)

        internal fun dragTo(offset: Float) {
            content.translationX = -offset.coerceIn(0f, maxOffset)
            notifyState(-content.translationX)
        }

        internal val currentOffset: Float
            get() = -content.translationX

        private fun notifyState(offset: Float) {
            onSwipeStateChanged(
                when {
                    offset <= 0f -> SwipeState.FULLY_COVERED
                    offset >= maxOffset -> SwipeState.FULLY_REVEALED
                    else -> SwipeState.REVEALING
                }
            )
        }
    }

    /** Closes the row that is swiped open. */
    fun closeMenu() {
        activeHolder?.slideTo(0f)
        activeHolder = null
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                dragging = false
                val child = findChildViewUnder(e.x, e.y)
                val holder = child?.let { getChildViewHolder(it) as? SlideViewHolder }
                if (holder !== activeHolder) activeHolder?.slideTo(0f)
                activeHolder = holder
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - downX
                if (activeHolder != null && abs(dx) > touchSlop && abs(dx) > abs(e.y - downY)) {
                    dragging = true
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        val holder = activeHolder
        if (!dragging || holder == null) return super.onTouchEvent(e)
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                holder.dragTo(holder.currentOffset + (downX - e.x))
                downX = e.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                // A row more than half open snaps open, else closed
                holder.slideTo(if (holder.currentOffset > holder.maxOffset / 2) holder.maxOffset else 0f)
            }
        }
        return true
    }
}
