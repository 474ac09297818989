/*
 * Shows a dialog fragment with no title bar that closes when its cancel image is tapped. On start,
 * the window is sized to the screen width minus a margin on each side, and its height wraps the
 * content.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import app.base.BaseDialogFragment
import app.ui2.setClickHandler
import priritix.zero.fastingtracker.weightloss.R

class ImageDialogFragment : BaseDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.activity_main, container)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        if (root != null) {
            // The !! throws if the inflated layout lacks this view, so the layout must contain it.
            root.findViewById<ImageView>(R.id.cancelChoiceTextView)!!.setClickHandler {
                dismiss()
            }
        }

        return root
    }

    override fun onStart() {
        super.onStart()
        // 宽度为屏幕宽度减去两侧边距
        val metrics = resources.displayMetrics
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.progress_bar_offset) * 2
        // Example: on a 1080 px wide screen with a 32 px dimension, the width is 1080 − 64 = 1016
        // px.
        val width = metrics.widthPixels - horizontalPadding
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
