package priritix.zero.fastingtracker.weightloss.page.fasts.processing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import app.base.BaseDialogFragment
import priritix.zero.fastingtracker.weightloss.R

/**
 * The processing page's dialog that carries on its fasting animation: it shows how far the countdown's animation
 * ([progress]) and its finish animation ([finishProgress]) had run, both 0 to 1, and closes by its button.
 * Gap of the first commit, written from its caller (app/jalribex/ViewActionHandler kind 1, which keeps it as the
 * page's `stateHolder`).
 */
class ProcessingDialog : BaseDialogFragment() {
    var progress: Float = 0f
    var finishProgress: Float = 0f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        savedInstanceState?.let {
            progress = it.getFloat(KEY_PROGRESS, progress)
            finishProgress = it.getFloat(KEY_FINISH_PROGRESS, finishProgress)
        }
        val view = inflater.inflate(R.layout.dialog_processing_progress, container, false)
        val bar = view.findViewById<ProgressBar>(R.id.pb_processing)
        bar.progress = (progress * 100).toInt()
        bar.secondaryProgress = (finishProgress * 100).toInt()
        view.findViewById<View>(R.id.tv_processing_close).setOnClickListener { dismissDialog() }
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putFloat(KEY_PROGRESS, progress)
        outState.putFloat(KEY_FINISH_PROGRESS, finishProgress)
    }

    companion object {
        private const val KEY_PROGRESS = "processing_progress"
        private const val KEY_FINISH_PROGRESS = "processing_finish_progress"

        /** A dialog at the animations' progress; [cancelable]: whether a tap outside or back closes it. */
        fun newInstance(progress: Float, finishProgress: Float, cancelable: Boolean): ProcessingDialog =
            ProcessingDialog().also {
                it.progress = progress
                it.finishProgress = finishProgress
                it.isCancelable = cancelable
            }
    }
}
