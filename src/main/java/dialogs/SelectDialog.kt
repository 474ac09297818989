package dialogs

import android.app.Activity
import android.app.Dialog

/**
 * A choice among [adapter]'s items; its OK button (ClickDispatcher kind 10) hands the chosen one and
 * [selectType] (what is being chosen) to [listener].
 */
class SelectDialog(
    @JvmField val activity: Activity?,
    @JvmField val adapter: Adapter,
    @JvmField val selectType: Int,
    @JvmField var listener: Listener?
) : Dialog(activity!!) {

    fun interface Listener {
        fun onSelected(selected: Int, selectType: Int)
    }

    /** The items offered and the index picked among them. */
    class Adapter(@JvmField val items: List<String>) {
        var selectedIndex = 0

        fun getSelected(): Int = selectedIndex
    }
}
