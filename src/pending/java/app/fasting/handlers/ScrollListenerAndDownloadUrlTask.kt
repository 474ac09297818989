package app.fasting.handlers

import android.net.Uri
import android.view.View
import androidx.core.widget.NestedScrollView
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment3
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.storage.e_2
import com.google.firebase.storage.j_2
import executors.StorageExecutors
import network.RetrySender
import strings.Strings

class ScrollListenerAndDownloadUrlTask(
    val target: Any,
    val action: Int
) : NestedScrollView.d_2, Continuation<Any?, Task<Uri>> {
    override fun f(
        nestedScrollView: NestedScrollView,
        scrollY: Int
    ) {
        when (action) {
            0 -> (target as View).run { visibility = if (scrollY > 0) View.VISIBLE else View.GONE }
            else -> {
                val fragment = target as ProcessingFragment3
                fragment.headerController?.onScrolled(fragment.contentView(), scrollY)
                fragment.headerController?.updateHeader(fragment.contentView())
                fragment.titleBarHelper().sync(fragment.contentView())
                fragment.shadowHelper().update(fragment.contentView())
            }
        }
    }

    override fun then(task: Task<Any?>): Task<Uri> {
        if (!task.isSuccessful) {
            throw task.exception ?: Exception(Strings.decode("", ""))
        }
        val storageReference = target as j_2
        val taskCompletionSource = TaskCompletionSource<Uri>()
        val downloadTask = e_2()
        downloadTask.a = storageReference
        downloadTask.b = taskCompletionSource
        val storageUri = storageReference.a
        val rootUri = storageUri.buildUpon().path("").build()
        Preconditions.a("storageUri cannot be null", rootUri != null)
        val storage = storageReference.b
        Preconditions.a("FirebaseApp cannot be null", storage != null)
        val rootPath = rootUri.path
        val lastIndexOf = rootPath.lastIndexOf('/')
        val rootSegment = if (lastIndexOf != -1) rootPath.substring(lastIndexOf + 1) else rootPath
        val path = storageUri.path
        val lastIndexOf2 = path.lastIndexOf('/')
        val lastSegment = if (lastIndexOf2 != -1) path.substring(lastIndexOf2 + 1) else path
        if (rootSegment == lastSegment) {
            throw IllegalArgumentException("getDownloadUrl() is not supported at the root of the bucket.")
        }
        val app = storage.a
        app.ensureActive()
        val authProvider = storage.b?.get()
        val appCheckProvider = storage.c?.get()
        downloadTask.c = RetrySender(app.context, authProvider, appCheckProvider, storage.g)
        StorageExecutors.commandExecutor.execute(downloadTask)
        return taskCompletionSource.task
    }
}
