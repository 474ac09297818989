/*
 * Shows a share card for a DiaryEntry in a full-height dialog, as wide as the screen, with share
 * and cancel actions. onCreate restores entry, shareText and imageUri from saved state or
 * arguments, and onSaveInstanceState writes entry and imageUri back. onCreateView offsets the card
 * below the status bar, sets up the window and back key, wires the buttons to handler objects
 * built with the card, and binds the entry to the card once a host activity exists.
 */
package app.dialog

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.actions.DismissMeHandler
import app.base.BaseDialogFragment
import codec.StringCodec
import app.jalribex.ViewBoundAction
import app.listeners.RootClickListener
import app.model.DiaryEntry
import app.ui2.StatusBarUtils
import app.ui.lookup.BackKeyListener
import app.ui.lookup.PermissionAction
import app.ui2.setClickHandler
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.views.ShareCardView
import kotlinx.coroutines.launch

class ShareCardDialogFragment : BaseDialogFragment() {
    var entry: DiaryEntry? = null
    var shareText: String = ""
    var imageUri: Uri? = null

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            StatusBarUtils.getScreenWidth(requireContext()),
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false

        // Saved state takes priority over arguments, and an entry already set on the instance is
        // kept as is.
        if (entry == null) entry = savedInstanceState?.getSerializable(StringCodec.decode("", "")) as? DiaryEntry
        if (entry == null) entry = arguments?.getSerializable(StringCodec.decode("", "")) as? DiaryEntry

        // shareText comes only from the arguments, and a missing value becomes an empty string.
        shareText = arguments?.getString(StringCodec.decode("", "")) ?: ""

        savedInstanceState?.getString(StringCodec.decode("", ""))?.let {
            // An empty stored string leaves imageUri null, the same as when nothing was stored.
            if (it.isNotEmpty()) {
                imageUri = Uri.parse(it)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(StringCodec.decode("", ""), entry)
        // The Uri is stored as its string form, or null when there is no image, for the parse in
        // onCreate.
        outState.putSerializable(StringCodec.decode("", ""), imageUri?.toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.dialog_share_me, container)
        val draggableView = rootView.findViewById<View>(R.id.root_view)
        draggableView.layoutParams = (draggableView.layoutParams as ConstraintLayout.LayoutParams).apply {
            val shareTop = resources.getDimension(R.dimen.widget_size)
            val topPadding = StatusBarUtils.getStatusBarHeight(requireContext())
            // Subtracts the status bar height from the widget_size dimension, with a floor of 0:
            // 120 px minus a 63 px bar gives 57 px; a 130 px bar gives 0.
            topMargin = if (shareTop > topPadding) {
                (shareTop - topPadding).toInt()
            } else {
                0
            }
        }

        // requestFeature throws once the window has content; any exception here skips the rest of
        // this block but not the view setup below.
        try {
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog?.window?.setGravity(Gravity.BOTTOM)
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.window?.setWindowAnimations(-1)
            dialog?.setOnKeyListener(BackKeyListener(this))
        } catch (te: Exception) {
            te.printStackTrace()
        }
        // rootView.rootView is the top of the inflated hierarchy, so taps around the card reach
        // this listener.
        rootView.rootView.setOnClickListener(RootClickListener(this, 6))

        val shareCard = rootView.findViewById<ShareCardView>(R.id.share_card_view)

        rootView.findViewById<View>(R.id.btn_share).setClickHandler(PermissionAction(0, this, shareCard))
        shareCard.setDismissMeListener(DismissMeHandler(this, 21))
        rootView.findViewById<View>(R.id.ic_cancel).setClickHandler(ViewBoundAction(1, this, shareCard))

        val fragmentActivity = activity
        if (fragmentActivity != null) {
            val currentEntry = entry
            if (currentEntry != null) {
                // Binding runs only when an activity and an entry both exist, and it is launched
                // in the fragment's lifecycleScope, which is cancelled when the fragment is
                // destroyed.
                lifecycleScope.launch {
                    fragmentActivity.runOnUiThread {
                        shareCard.bindData(currentEntry)
                    }
                }
            }
        }

        return rootView
    }
}
