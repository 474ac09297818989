package callback

import android.content.DialogInterface
import androidx.appcompat.widget.alpha.activity.FeedbackActivity

/** The photo choice was cancelled: no photo is being replaced any more. */
class PhotoSelectListener(private val activity: FeedbackActivity, private val editIndex: Int) :
    DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        activity.setSelectedIndex(-1)
    }
}
