/*
 * A full-screen bottom sheet showing a user's avatar, name and last sync time, built entirely by
 * the create factory. The factory inflates the layout, hooks a behavior callback that cancels the
 * sheet when it hides, and wires the buttons to shared callback classes that receive the sheet. It
 * loads the avatar with Glide and posts two layout-dependent tasks. The listener and action fields
 * are read later by those callbacks and by showOptions.
 */
package app.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import app.backup.SyncManager
import app.base.BaseDialog
import app.layout.TextIconRunnable
import app.repository.UserProfileStore
import app.ui.callbacks.ActivityClickListener
import app.ui.callbacks.ClickHandler2
import app.ui.callbacks.DialogClickListener
import app.ui.callbacks.DispatchingClickListener
import app.ui.callbacks.ScreenActionListener
import app.ui.listeners.DispatchClickListener
import app.ui.lookup.ActionDispatcher2
import app.ui.lookup.DeferredViewLookup
import app.ui.lookup.SwitchConsumer
import app.ui.lookup.ViewFinder2
import app.ui2.DateFormats
import app.ui2.setClickHandler
import priritix.zero.fastingtracker.weightloss.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ProfileBottomSheet(
    context: Context,
    val avatarUrl: String,
    val userName: String,
    val anchorView: View
) : BaseDialog(context) {

    companion object {
        @JvmStatic
        fun create(
            context: Context,
            avatarURL: String,
            userName: String,
            onItemClickListener: OnItemClickListener,
            anchorView: View
        ): ProfileBottomSheet {
            val bottomSheet = ProfileBottomSheet(context, avatarURL, userName, anchorView)
            bottomSheet.itemClickListener = onItemClickListener
            bottomSheet.setCancelable(true)
            bottomSheet.setContentView(R.layout.agx)

            val content = bottomSheet.findViewById<ConstraintLayout>(R.id.ct)
            val sheetContainer = bottomSheet.findViewById<View?>(R.id.cm)
            val backArrow = bottomSheet.findViewById<AppCompatImageView?>(R.id.nn)
            val moreView = bottomSheet.findViewById<View?>(R.id.ti)
            val nickNameEdit = bottomSheet.findViewById<AppCompatTextView?>(R.id.w2)
            val syncText = bottomSheet.findViewById<AppCompatTextView?>(R.id.w1)
            val avatarImg = bottomSheet.findViewById<AppCompatImageView?>(R.id.g7)
            val nickNameText = bottomSheet.findViewById<AppCompatTextView?>(R.id.w_)
            val lastLoadText = bottomSheet.findViewById<AppCompatTextView?>(R.id.wh)
            val nickNameEditImg = bottomSheet.findViewById<AppCompatImageView?>(R.id.aet)
            val avatarBack = bottomSheet.findViewById<View?>(R.id.g5)

            // The sheet view is found through the dialog's delegate, and its behavior gets a
            // SheetHideCallback. That callback cancels the dialog on the hidden or settling
            // states.
            bottomSheet.delegate.findViewById<View>(R.id.hc)
                ?.also { sheet ->
                    BottomSheetBehavior.from(sheet).addBottomSheetCallback(SheetHideCallback(bottomSheet))
                }

            sheetContainer?.setOnClickListener(ScreenActionListener(bottomSheet, 5))
            backArrow?.setOnClickListener(ActivityClickListener(bottomSheet, 10))
            moreView?.setOnClickListener(DialogClickListener(bottomSheet, 9))
            nickNameEdit?.setOnClickListener(DispatchingClickListener(bottomSheet, 9))
            syncText?.setOnClickListener(DispatchClickListener(bottomSheet, 7))

            if (avatarImg != null && avatarImg.context != null) {
                val themeType = UserProfileStore.getInstance(avatarImg.context).themeType
                // The placeholder, which is also the error image, follows the theme's ordinal. Any
                // theme past the first two throws.
                val placeholderRes = when (themeType.ordinal) {
                    0 -> R.mipmap.eo
                    1 -> R.mipmap.ep
                    else -> throw NoWhenBranchMatchedException()
                }

                val reqManager = Glide.with(avatarImg.context)
                // The avatar is circle-cropped, and AvatarLoadListener is given the background
                // view so it can react to the load result.
                reqManager.asDrawable()
                    .load(bottomSheet.avatarUrl)
                    .placeholder(placeholderRes)
                    .error(placeholderRes)
                    .apply(RequestOptions().transform(CircleCrop()))
                    .listener(AvatarLoadListener(avatarBack))
                    .into(avatarImg)
            }

            nickNameText?.setText(bottomSheet.userName)

            if (lastLoadText != null && lastLoadText.context != null) {
                val lastLoadTime = SyncManager.getInstance(lastLoadText.context).lastLoadTime
                // A zero or negative time means no load has been recorded, so the label is hidden.
                // Otherwise it shows the relative time of the last load.
                if (lastLoadTime > 0L) {
                    lastLoadText.visibility = View.VISIBLE
                    lastLoadText.text = lastLoadText.context.getString(
                        R.string.v_,
                        DateFormats.DateFormatter.formatRelativeDateTime(
                            lastLoadText.context,
                            SyncManager.getInstance(lastLoadText.context).lastLoadTime
                        )
                    )
                } else {
                    lastLoadText.visibility = View.GONE
                }
            }

            avatarImg?.setClickHandler(ClickHandler2(bottomSheet, 7))
            nickNameText?.setClickHandler(SwitchConsumer(bottomSheet, 6))
            nickNameEditImg?.setClickHandler(ActionDispatcher2(bottomSheet, 7))

            val window = bottomSheet.window
            if (window != null) {
                val decorView = window.decorView
                // The adjuster is posted on the decor view so it runs after the current setup,
                // when views have sizes and the anchor's screen position can be read.
                decorView.post(MaxLinesAdjuster(bottomSheet, decorView, nickNameText, bottomSheet.anchorView))
            }

            if (content != null) {
                // Also deferred: TextIconRunnable kind 1 arranges the name text and its edit icon
                // once the content is laid out.
                content.post(TextIconRunnable(1, nickNameText, nickNameEditImg))
            }
            return bottomSheet
        }
    }

    /**
     * Assigned by create. showOptions passes it to the feedback dialog.
     */
    @JvmField var itemClickListener: OnItemClickListener? = null
    /**
     * When set, showOptions invokes it instead of opening the feedback dialog.
     */
    var primaryAction: DeferredViewLookup? = null
    var secondaryAction: ViewFinder2? = null

    /** Told when the sheet's confirm action runs (ScreenActionListener kind 3). */
    fun interface ConfirmListener {
        fun onConfirm()
    }

    var listener: ConfirmListener? = null

    /** Whether an action waits for the sheet to close. */
    var isActionPending = false

    /**
     * A plain dismiss, as opposed to the cancel() used by the hide callback.
     */
    fun closeSheet() = dismiss()

    /**
     * Callbacks for profile actions. The same listener is given to the feedback dialog opened by
     * showOptions.
     */
    interface OnItemClickListener {
        fun onViewProfile()
        fun onEditProfile()
        fun onBlockUser()
        fun onReport(reason: String)
        fun onFollowChanged(isFollowing: Boolean)
    }

    override fun isFullScreen() = true
    override fun onApplyWindowInsets(view: View, systemBars: Insets, ime: Insets) {
        // Insets go to the content view cv, not the whole decor view, so only that region gets
        // padded.
        val content = view.findViewById<View>(R.id.cv)
        super.onApplyWindowInsets(content, systemBars, ime)
    }

    /**
     * Runs the custom primary action when one is set. Otherwise it builds and shows a feedback
     * dialog titled from R.string.h0, using userName as the user id.
     */
    fun showOptions() {
        val edit = primaryAction
        if (edit != null) {
            edit.invoke()
        } else {
            FastingFeedbackListener.createDialog(
                context = context,
                title = context.resources.getString(R.string.h0),
                userId = userName,
                listener = itemClickListener
            ).show()
        }
    }
}
