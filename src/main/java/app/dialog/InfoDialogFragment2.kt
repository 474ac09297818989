/*
 * Shows a bottom-anchored, full-width dialog with five actions. onCreateView inflates the layout
 * and styles the window. It binds each action view and the root view to its own click listener,
 * built from this fragment and an integer code. It then rewrites the title word by word and
 * applies contentHeight, and onResume sizes the window. The five callback fields are public slots
 * for callers to fill; nothing in this file reads them.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import app.base.BaseDialogFragment
import app.callbacks.PrimaryActionCallback
import app.callbacks.QuaternaryActionCallback
import app.callbacks.QuinaryActionCallback
import app.callbacks.SecondaryActionCallback
import app.callbacks.TertiaryActionCallback
import app.text.WordCapitalizer as ActionHandler
import app.velmevio.ui.DbSearchClickListener
import app.ui.listeners.DispatchClickListener2 as ScanFoodClickListener
import app.ui.listeners.ViewClickListener as ManualEntryClickListener
import app.listeners.DialogClickListener as PickDialogClickListener
import app.velmevio.ui.RecentFoodClickListener
import app.mine.DispatchClickListener
import app.ui2.StatusBarUtils
import priritix.zero.fastingtracker.weightloss.R

class InfoDialogFragment2: BaseDialogFragment() {
    
    /**
     * Height in pixels forced onto the content view; it must be set before onCreateView runs, and
     * the default 0 gives that view no height.
     */
    var contentHeight = 0
    var primaryAction: PrimaryActionCallback? = null
    var secondaryAction: SecondaryActionCallback? = null
    var tertiaryAction: TertiaryActionCallback? = null
    var quaternaryAction: QuaternaryActionCallback? = null
    var quinaryAction: QuinaryActionCallback? = null
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_food_picker, container)
        // requestFeature throws once content has been added to the window, so these window changes
        // are wrapped; any failure is only printed, and the view is still returned.
        try {
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog?.window?.setGravity(Gravity.BOTTOM)
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.window?.setWindowAnimations(-1)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Each lookup may return null if the id is absent from the layout, and then that action
        // simply gets no listener.
        val primaryBtn = view.findViewById<View>(R.id.t7f_class_name)
        if (primaryBtn != null) {
            val primaryListener = PickDialogClickListener(this, 3)
            primaryBtn.setOnClickListener(primaryListener)
        }

        val secondaryBtn = view.findViewById<View>(R.id.swipe_view_right)
        if (secondaryBtn != null) {
            val secondaryListener = ManualEntryClickListener(this, 5)
            secondaryBtn.setOnClickListener(secondaryListener)
        }

        val tertiaryBtn = view.findViewById<View>(R.id.tvDuration)
        if (tertiaryBtn != null) {
            val tertiaryListener = RecentFoodClickListener(this, 2)
            tertiaryBtn.setOnClickListener(tertiaryListener)
        }

        val quaternaryBtn = view.findViewById<View>(R.id.tile_logo_left)
        if (quaternaryBtn != null) {
            val quaternaryListener = ScanFoodClickListener(this, 8)
            quaternaryBtn.setOnClickListener(quaternaryListener)
        }

        val quinaryBtn = view.findViewById<View>(R.id.swipe_view_left)
        if (quinaryBtn != null) {
            val quinaryListener = DbSearchClickListener(this, 5)
            quinaryBtn.setOnClickListener(quinaryListener)
        }

        val dismissListener = DispatchClickListener(this, 2)
        // Clicks on the root view, outside the action views, go to their own listener.
        view.setOnClickListener(dismissListener)

        val titleTv = view.findViewById<TextView>(R.id.tvTipAuthor)
        // Splits the current title on single spaces and passes each word through ActionHandler,
        // built with the context and 2. The results are joined with single spaces again, so "a b"
        // becomes two transformed words separated by one space.
        view.findViewById<TextView>(R.id.tvTipAuthor).text.toString().split(" ").joinToString(" ", transform = ActionHandler(view.context, 2)).let {
            titleTv.text = it
        }

        val contentView = view.findViewById<View>(R.id.dialog_root)
        // Only margin layout params receive the height; any other params type leaves the view at
        // its inflated size.
        val contentParams = contentView?.layoutParams as? ViewGroup.MarginLayoutParams
        contentParams?.height = contentHeight

        return view
    }
    
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the window width tracks the current screen width; height -1 is
        // MATCH_PARENT, and 0.7 dims the screen behind the dialog.
        dialog?.window?.setLayout(StatusBarUtils.getScreenWidth(requireContext()), -1)
        dialog?.window?.setDimAmount(0.7f)
    }

}
