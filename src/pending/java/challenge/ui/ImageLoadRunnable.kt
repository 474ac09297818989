/*
 * Starts an image-load coroutine on the adapter's scope only if imageView still carries
 * expectedTag when this runs; otherwise it does nothing.
 */
package challenge.ui

import android.widget.ImageView
import kotlinx.coroutines.launch

class ImageLoadRunnable(
    private val imageView: ImageView,
    private val expectedTag: String?,
    private val loader: FastingInsightAdapter,
    private val targetView: ImageView,
) : Runnable {
    override fun run() {
        if (imageView.tag == expectedTag) {
            loader.scope.launch {
                ImageLoadCoroutine(targetView, imageView, expectedTag, loader).run()
            }
        }
    }
}
