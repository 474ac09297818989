package callback

import android.graphics.Rect
import android.view.View
import androidx.appcompat.widget.alpha.activity.FeedbackActivity
import androidx.recyclerview.widget.RecyclerView

/** Space around the photo cells of the feedback page. */
class PhotoItemDecoration(activity: FeedbackActivity) : RecyclerView.ItemDecoration() {
    private val space = (4 * activity.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, space, space, space)
    }
}
