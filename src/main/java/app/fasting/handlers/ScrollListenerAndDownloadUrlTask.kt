/*
 * Acts as a scroll listener or as a Task continuation, depending on which interface method is
 * called. For scrolling, action 0 shows or hides a view, and any other action refreshes
 * ProcessingFragment3's header, title bar and shadow. For the continuation, target must be a
 * StorageReference.
 */
package app.fasting.handlers

import android.net.Uri
import android.view.View
import androidx.core.widget.NestedScrollView
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment3
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.StorageReference
import app.text.Strings

class ScrollListenerAndDownloadUrlTask(
    val target: Any,
    val action: Int
) : NestedScrollView.OnScrollChangeListener, Continuation<Any?, Task<Uri>> {
    override fun onScrollChange(
        nestedScrollView: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        when (action) {
            // The view is visible only once the content has scrolled down; at scrollY 0 it is
            // GONE.
            0 -> (target as View).run { visibility = if (scrollY > 0) View.VISIBLE else View.GONE }
            else -> {
                val fragment = target as ProcessingFragment3
                // When headerController is null, these two calls are skipped, but the title bar
                // and shadow still update.
                fragment.headerController?.onScrolled(fragment.contentView(), scrollY)
                fragment.headerController?.updateHeader(fragment.contentView())
                fragment.titleBarHelper().sync(fragment.contentView())
                fragment.shadowHelper().update(fragment.contentView())
            }
        }
    }

    override fun then(task: Task<Any?>): Task<Uri> {
        // A failed earlier task rethrows its exception, or a new one if it has none, so the
        // chained task fails. Otherwise the download URL task is returned, whatever the earlier
        // result was.
        if (!task.isSuccessful) {
            throw task.exception ?: Exception(Strings.decode("", ""))
        }
        return (target as StorageReference).downloadUrl
    }
}
