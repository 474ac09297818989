package app.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.click.handlers.ViewScrollListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Base of the app's bottom-sheet dialogs. Subclasses tune the sheet through the open hooks and
 * place their views around the system bars (and the keyboard when [useImeInsets]) through the
 * insets hooks: applyWindowInsets -> onApplyWindowInsets -> applyInsets -> onApplyInsets, the last
 * of which pads the content.
 */
open class BaseDialog @JvmOverloads constructor(context: Context?, theme: Int = 0) :
    BottomSheetDialog(context!!, theme) {

    /** Whether the bottom inset handed to the hooks is the keyboard's rather than the system bars'. */
    @JvmField
    var useImeInsets: Boolean = false

    /** Lifts the sheet above the keyboard. */
    var liftOnScroll: Boolean
        get() = useImeInsets
        set(value) {
            useImeInsets = value
        }

    open fun isFullScreen(): Boolean = false

    open fun isFullHeight(): Boolean = false

    open fun isFullWidth(): Boolean = false

    open fun isDragEnabled(): Boolean = true

    open fun isEdgeToEdge(): Boolean = isFullScreen()

    open fun isCancelableOnOutside(): Boolean = true

    open fun shouldDismissOnTouchOutside(): Boolean = true

    /** Whether the dialog pads its content for the system bars and keyboard. */
    var insetsEnabled: Boolean = true

    open fun shouldApplyInsets(): Boolean = insetsEnabled

    open fun shouldAdjustPadding(): Boolean = true

    open fun shouldHandleBack(): Boolean = true

    open fun applyWindowInsets(view: View, systemBars: Insets, ime: Insets) {
        onApplyWindowInsets(view, systemBars, ime)
    }

    open fun onApplyWindowInsets(view: View, systemBars: Insets, ime: Insets) {
        applyInsets(view, systemBars, ime)
    }

    open fun applyInsets(view: View, systemBars: Insets, ime: Insets) {
        onApplyInsets(view, systemBars, ime)
    }

    open fun onApplyInsets(view: View, systemBars: Insets, ime: Insets) {
        if (!shouldAdjustPadding()) return
        val top = if (isFullScreen()) systemBars.top else view.paddingTop
        view.setPadding(view.paddingLeft, top, view.paddingRight, maxOf(systemBars.bottom, ime.bottom))
    }

    override fun onStart() {
        super.onStart()
        window?.let {
            if (isFullWidth() || isFullScreen()) {
                it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, it.attributes.height)
            }
            if (isEdgeToEdge()) WindowCompat.setDecorFitsSystemWindows(it, false)
        }
        if (!isCancelableOnOutside() || !shouldDismissOnTouchOutside()) setCanceledOnTouchOutside(false)
        behavior.isDraggable = isDragEnabled()
        val sheet = findViewById<ViewGroup>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        if (isFullHeight() || isFullScreen()) {
            sheet.layoutParams = sheet.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        val content = sheet.getChildAt(0) ?: return
        if (shouldApplyInsets()) {
            // The first commit's insets listener: the system bars, or the keyboard when useImeInsets, to applyWindowInsets.
            ViewCompat.setOnApplyWindowInsetsListener(content, ViewScrollListener(this))
            ViewCompat.requestApplyInsets(content)
        }
    }

    @Deprecated("Deprecated in Java")
    /** Closes the dialog if it is showing. */
    fun dismissDialog() {
        if (isShowing) dismiss()
    }

    override fun onBackPressed() {
        if (shouldHandleBack()) super.onBackPressed()
    }

    companion object {
        /** Calls [listener] with the bottom system-bar inset each time [view] gets window insets. */
        @JvmStatic
        fun setInsetsListener(view: View?, listener: (Any?) -> Any?) {
            if (view == null) return
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                listener(insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
                insets
            }
        }

        /** [fraction] of the screen, grown with the user's font scale (at most the whole screen). */
        @JvmStatic
        fun scaledFraction(context: Context, fraction: Float): Float =
            (fraction * context.resources.configuration.fontScale).coerceAtMost(1f)
    }
}
