package feedback

import android.content.Context
import android.net.Uri
import android.widget.EditText
import priritix.zero.fastingtracker.weightloss.R
import java.io.Serializable

/**
 * What the feedback page asks and when it may be sent; pages pass a subclass (by class, with a
 * no-arg constructor) to change it.
 */
open class FeedbackConfig : Serializable {
    open fun getInputHint(context: Context): String = context.getString(R.string.fb_input_hint)

    open fun getDescription(context: Context): String = context.getString(R.string.fb_description)

    /** Sendable once a reason is ticked, some text is typed or a photo is added. */
    open fun getSubmitState(context: Context, reasons: List<ReasonItem>, photos: List<Uri>, input: EditText): SubmitState =
        if (reasons.any { it.selected } || input.text.toString().isNotBlank() || photos.isNotEmpty()) {
            SubmitState.ACTIVE
        } else {
            SubmitState.INACTIVE
        }

    enum class SubmitState {
        HIDDEN,
        INACTIVE,
        ACTIVE
    }
}
