package app.mine

import androidx.fragment.app.FragmentActivity

/** Host of a weight chart: gives the activity it sits in, or null once it left it. */
interface ChartCallback {
    val activityOrNull: FragmentActivity?
}
