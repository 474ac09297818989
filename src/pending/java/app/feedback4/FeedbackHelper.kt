/*
 * Gives a FeedbackActivity overridable hooks: when submit is clickable, which hints to show, how
 * screenshot slots are bound and loaded, which picker intent to launch, and how the form is sent.
 * The base sends the typed text, the uris and the reason flags as a FeedbackSendTask handed to the
 * FeedbackSubmitter.
 */
package app.feedback4

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.alpha.activity.FeedbackActivity
import app.feedback.FeedbackSendTask
import app.feedback3.FeedbackSubmitter
import app.submit.SubmitVisibility
import app.ui.callbacks.MenuClickListener
import app.ui.callbacks.ViewResolverExtra
import priritix.zero.fastingtracker.weightloss.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import org.json.JSONArray

open class FeedbackHelper {

    open fun getSubmitVisibility(
        context: FeedbackActivity,
        reasonList: ArrayList<FeedbackReason>,
        uriList: ArrayList<Uri>,
        inputEditText: EditText
    ): SubmitVisibility {
        // Clickable once any uri is attached or the value md.o_2.T returns for the text has length
        // 6 or more, and reasonList is not consulted. For example, no uris and 5 characters give
        // VISIBLE_NOCLICK, while 6 give VISIBLE.
        val visible = (uriList.isNotEmpty() or (md.o_2.T(inputEditText.text).length >= 6))
        if (visible) {
            return SubmitVisibility.VISIBLE
        } else {
            return SubmitVisibility.VISIBLE_NOCLICK
        }
    }

    open fun getReasonHint(context: FeedbackActivity): String {
        // The literal "6" fills the string's placeholder and equals the length threshold in
        // getSubmitVisibility, so the two must change together.
        return String.format(context.getString(R.string.min_one_reason), "6")
    }

    open fun getEmptyHint(context: FeedbackActivity): String {
        return context.getString(R.string.user_feedback_empty_hint)
    }

    /**
     * Always true in the base class, and subclasses override this to block sending.
     */
    open fun canSendFeedback(context: FeedbackActivity): Boolean {
        return true
    }

    open fun loadImage(
        context: Context,
        uri: Uri,
        imageView: ImageView
    ) {
        (Glide.with(context).load(uri)
            .f(R.drawable.image_ic_selected) as RequestBuilder<*>).into(imageView)
    }

    open fun bindImageItem(
        context: Context,
        holder: FeedbackImageAdapter.ImageViewHolder,
        position: Int,
        uris: ArrayList<Uri>,
        editable: Boolean,
        listener: FeedbackActivity.PhotoListener
    ) {
        // Positions at or past uris.size are the trailing add slot: no remove button, an icon
        // chosen by editable, and a MenuClickListener with 5.
        if (position >= uris.size) {
            holder.removeButton.visibility = View.GONE
            holder.photoView.setImageResource(if (editable) R.drawable.image_ic_edit else R.drawable.image_ic_notedit)
            holder.itemView.setOnClickListener(MenuClickListener(listener, 5))
            return
        }
        val pos = position
        // Both listeners capture the index at bind time, so a removal that is not followed by a
        // rebind leaves later rows reporting stale indexes.
        holder.itemView.setOnClickListener(ImageItemClickListener(listener, pos))
        val uri = uris.get(pos)
        loadImage(context, uri, holder.photoView)
        holder.removeButton.visibility = View.VISIBLE
        holder.removeButton.setOnClickListener(ImageRemoveClickListener(listener, pos))
    }

    open fun createPickIntent(context: Context): Intent {
        var intent: Intent
        // Uses ACTION_PICK on external images when some activity handles it, and otherwise
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE so only openable content is offered.
        if (isPickerAvailable(context)) {
            intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        } else {
            intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
        }
        intent.setType("*/*")
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        return intent
    }

    open fun submitFeedback(
        feedbackActivity: FeedbackActivity,
        reasonList: ArrayList<FeedbackReason>,
        uriList: ArrayList<Uri>,
        inputEditText: EditText,
        feedbackListener: FeedbackSubmitter,
        feedbackEndListener: ViewResolverExtra
    ) {
        // Holds one entry per reason in list order, 1 if selected and 0 if not. For example, three
        // reasons with only the middle one ticked give "[0,1,0]".
        val reasonSelectArray = JSONArray()
        for (reason in reasonList) {
            reasonSelectArray.put(if (reason.selected) 1 else 0)
        }
        val feedbackContent = inputEditText.text.toString()
        val reasonSelect = reasonSelectArray.toString()
        // The same feedbackListener is both the submit receiver and an argument to the task.
        feedbackListener.submit(
            feedbackActivity, FeedbackSendTask(
                uriList,
                feedbackActivity,
                feedbackListener,
                feedbackContent,
                reasonSelect,
                feedbackEndListener
            )
        )
    }

    companion object {
        /**
         * An empty result for default-category PICK handlers on external images means no picker is
         * available.
         */
        fun isPickerAvailable(context: Context): Boolean {
            return context.packageManager.queryIntentActivities(
                Intent(
                    "android.intent.action.PICK",
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                ), PackageManager.MATCH_DEFAULT_ONLY
            ).isNotEmpty()
        }
    }
}
