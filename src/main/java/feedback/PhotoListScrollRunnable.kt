package feedback

import androidx.recyclerview.widget.RecyclerView

/** Scrolls the photo row to its last cell ([count] cells). Gap of the first commit. */
class PhotoListScrollRunnable(private val list: RecyclerView, private val count: Int) : Runnable {
    override fun run() {
        list.smoothScrollToPosition(count - 1)
    }
}
