package app.ui2

import android.content.Context
import android.view.View

/** True when the context's layout runs right to left. */
fun Context.isRtl(): Boolean =
    resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
