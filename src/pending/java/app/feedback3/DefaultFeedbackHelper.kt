/*
 * Supplies the feedback screen's behaviour on top of FeedbackHelper: it builds the intent for
 * picking images, gives the hint texts, decides whether the submit button is clickable, and blocks
 * a submission that has a selected reason but no text or image. It also binds each thumbnail slot,
 * either as the trailing add button or as a picked image with a remove button and an optional
 * corner badge. The badge is found again on recycled item views through the shared imageTag, so
 * the cleanup step and the badge step in bindImageItem must use the same tag.
 */
package app.feedback3

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.alpha.activity.FeedbackActivity

import app.feedback4.FeedbackHelper
import app.feedback4.FeedbackImageAdapter
import app.feedback4.FeedbackReason
import app.ui.callbacks.MultiActionClickListener
import app.ui.callbacks.ViewResolverExtra
import app.fasting.dispatch.ResultRunnable
import app.ui.article.ArticleItemClickListener

import app.strings.Strings

import app.feedbackstate.SubmitVisibility

import priritix.zero.fastingtracker.weightloss.R

import com.bumptech.glide.Glide

class DefaultFeedbackHelper : FeedbackHelper() {

    /**
     * Resolved once per helper instance; bindImageItem uses this one value both to hide leftover
     * badges and to find or create the badge.
     */
    @JvmField
    val imageTag = Strings.resolve("", "")

    override fun canSendFeedback(feedbackActivity: FeedbackActivity): Boolean {
        return false
    }

    override fun createPickIntent(context: Context): Intent {
        val intent: Intent
        // Only SDK levels above O and up to VANILLA_ICE_CREAM take the first branch; every other
        // level gets the second branch, which also adds an extra with two resolved values.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O && Build.VERSION.SDK_INT <= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // When isPickerAvailable reports true, the intent targets the external images content
            // URI; otherwise a category is added instead.
            if (isPickerAvailable(context)) {
                intent = Intent(Strings.resolve("", ""), MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            } else {
                intent = Intent(Strings.resolve("", ""))
                intent.addCategory(Strings.resolve("", ""))
            }
            intent.type = Strings.resolve("", "")
        } else {
            intent = Intent(Strings.resolve("", ""))
            intent.addCategory(Strings.resolve("", ""))
            intent.type = Strings.resolve("", "")
            intent.putExtra(Strings.resolve("", ""), arrayOf(Strings.resolve("", ""), Strings.resolve("", "")))
        }
        return intent
    }

    override fun getReasonHint(feedbackActivity: FeedbackActivity): String {
        return feedbackActivity.getString(R.string.feedback2_promt)
    }

    override fun getEmptyHint(feedbackActivity: FeedbackActivity): String {
        return feedbackActivity.getString(R.string.feedback2_empty)
    }

    override fun getSubmitVisibility(
        feedbackActivity: FeedbackActivity,
        feedbackReasonBeans: ArrayList<FeedbackReason>,
        uris: ArrayList<Uri>,
        editText: EditText
    ): SubmitVisibility {
        // The loop does not break, so it scans every reason, but the result only records whether
        // any reason is selected.
        var b = false
        for (bean in feedbackReasonBeans) {
            if (bean.selected) {
                b = true
            }
        }
        // Any one of three conditions is enough. For example, no reason selected, one picked image
        // and empty text gives VISIBLE, while nothing at all gives VISIBLE_NOCLICK.
        return if (b || uris.isNotEmpty() || md.o.T(editText.getText()).isNotEmpty()) {
            SubmitVisibility.VISIBLE
        } else {
            SubmitVisibility.VISIBLE_NOCLICK
        }
    }

    override fun loadImage(context: Context, uri: Uri, imageView: ImageView) {
        Glide.with(context).load(uri).f(R.drawable.placeholder).into(imageView)
    }

    override fun submitFeedback(
        feedbackActivity: FeedbackActivity,
        feedbackReasonBeans: ArrayList<FeedbackReason>,
        uris: java.util.ArrayList<Uri>,
        editText: android.widget.EditText,
        feedbackListener: ExploreFragment,
        feedbackEndListener: ViewResolverExtra
    ) {
        // 检查是否选中了选项但未输入内容或添加图片
        var hasSelectedReason = false
        // Stops at the first selected reason, since only its presence matters.
        for (reason in feedbackReasonBeans) {
            if (reason.selected) {
                hasSelectedReason = true
                break
            }
        }
        
        // 如果选中了选项，需要输入内容或添加图片
        if (hasSelectedReason && uris.isEmpty() && md.o.T(editText.getText()).isEmpty()) {
            // For example, one reason selected, zero uris and empty text posts ResultRunnable on
            // the edit text after 500 ms and returns without calling the base submit.
            editText.postDelayed(ResultRunnable(feedbackActivity, 1), 500)
            return
        }
        
        // Reached when no reason is selected, or when a selected reason comes with text or at
        // least one image.
        super.submitFeedback(feedbackActivity, feedbackReasonBeans, uris, editText, feedbackListener, feedbackEndListener)
    }

    override fun bindImageItem(
        context: Context,
        viewHolder: FeedbackImageAdapter.ImageViewHolder,
        position: Int,
        uris: java.util.ArrayList<Uri>,
        isEmpty: Boolean,
        imageClickListener: FeedbackActivity.b
    ) {
        // 先清理 ViewHolder 中可能存在的旧 tag 视图
        val containerForCleanup = viewHolder.itemView as? FrameLayout
        // The badge is hidden rather than removed, so a recycled holder rebound as the add button
        // shows no stale badge, and an image slot can show it again later.
        if (containerForCleanup != null) {
            val tag = imageTag
            val existingTagView = containerForCleanup.findViewWithTag<View>(tag)
            if (existingTagView != null) {
                existingTagView.visibility = View.GONE
            }
        }

        // 判断是否是有效的图片索引
        if (position >= uris.size) {
            // Add/加号按钮
            viewHolder.itemView.setOnClickListener(MultiActionClickListener(imageClickListener, 7))
            // A position at or past uris.size is the trailing add slot. For example, with 2 uris,
            // position 2 binds the add button and has no remove button.
            viewHolder.removeButton.visibility = View.GONE
            val imageView = viewHolder.photoView.value
            // isEmpty chooses between the two add icons.
            imageView.setImageResource(if (isEmpty) R.drawable.feedback2_ico_empty else R.drawable.feedback2_ico_empty2)
            
            // 已经在上面清理过 tag，这里不需要重复清理
            return
        }

        // 有效的图片项
        viewHolder.itemView.setOnClickListener(ArticleItemClickListener(imageClickListener, position, 1))
        val uri = uris[position]
        val imageView = viewHolder.photoView.value
        
        loadImage(context, uri, imageView)
        viewHolder.removeButton.visibility = View.VISIBLE
        // The remove listener carries this item's position, so its click refers to the slot bound
        // here.
        viewHolder.removeButton.setOnClickListener(TabType(imageClickListener, position))

        var showTypeBadge = false
        // getType may throw. Any exception is swallowed and leaves showTypeBadge false, so no
        // badge is shown.
        try {
            val type = context.contentResolver.getType(uri)
            // The badge is shown only for a non-null type for which md.l.t, called with a resolved
            // string and false, returns true.
            if (type != null && md.l.t(type, Strings.resolve("", ""), false)) {
                showTypeBadge = true
            }
        } catch (e: Exception) {
            // ignore
        }

        val container = viewHolder.itemView as? FrameLayout
        if (container != null) {
            val tag = imageTag
            var typeBadgeView = container.findViewWithTag<AppCompatImageView>(tag)
            if (showTypeBadge) {
                // The badge is created once per container: an 18 dp square, placed at the bottom
                // end with a 5 dp margin. Later binds find it again by its tag instead of adding
                // another view.
                if (typeBadgeView == null) {
                    typeBadgeView = AppCompatImageView(context, null)
                    typeBadgeView.tag = tag
                    typeBadgeView.setImageResource(R.drawable.feedback2_pick_gif)
                    val size = context.resources.getDimensionPixelSize(R.dimen.dp18)
                    val margin = context.resources.getDimensionPixelSize(R.dimen.dp5)
                    val params = FrameLayout.LayoutParams(size, size)
                    params.gravity = Gravity.BOTTOM or Gravity.END
                    params.setMargins(0, 0, margin, margin)
                    container.addView(typeBadgeView, params)
                    // Raises the badge above the photo view so the thumbnail does not cover it.
                    typeBadgeView.bringToFront()
                }
                typeBadgeView.visibility = View.VISIBLE
            } else {
                if (typeBadgeView != null) {
                    // An image that should have no badge hides any badge this container already
                    // holds.
                    typeBadgeView.visibility = View.GONE
                }
            }
        }
    }
}
