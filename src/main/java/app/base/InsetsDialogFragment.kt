package app.base

import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * A dialog fragment whose content is told the system-bar and keyboard insets through
 * [onApplyWindowInsets]; with [edgeToEdge] its window also draws behind the system bars.
 */
open class InsetsDialogFragment : BaseDialogFragment() {

    var edgeToEdge: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            onApplyWindowInsets(
                v,
                insets.getInsets(WindowInsetsCompat.Type.systemBars()),
                insets.getInsets(WindowInsetsCompat.Type.ime())
            )
            insets
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, !edgeToEdge) }
        view?.let { ViewCompat.requestApplyInsets(it) }
    }

    /** Lays the content out around the insets; by default pads the view by the system bars. */
    open fun onApplyWindowInsets(view: View, systemBars: Insets, ime: Insets) {
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, Math.max(systemBars.bottom, ime.bottom))
    }
}
