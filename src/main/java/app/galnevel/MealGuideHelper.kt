/*
 * Runs a guide overlay for a VelmeVioFragment. Its views are looked up lazily through helper
 * objects that are handed this instance. showMask places the mask view at the centre of the root
 * view. dismissGuide hides the overlay, updates the fragment's anchor, stores a preference flag
 * and posts a RefreshEvent.
 */
package app.galnevel

import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.view.View
import app.fasting.widget.WidgetUpdateAction2
import app.ui.callbacks.LazyBinding
import app.ui.callbacks.LazyFieldLoader
import app.ui.callbacks.StateViewLookup
import app.ui.callbacks.ViewFinder2
import app.ui.callbacks.ViewLookup4
import app.ui.lookup.ActivityViewLookup2
import app.ui2.PreferenceStore
import app.ui2.hide
import app.jalribex.CardViewLookup
import events.RefreshEvent
import org.greenrobot.eventbus.EventBus
import androidx.fragment.app.FragmentActivity as n_2
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment
import priritix.zero.fastingtracker.weightloss.views.YGuideFastMaskView

class MealGuideHelper(val activity: n_2, val fragment: VelmeVioFragment, val guideView: View, val onDismiss: WidgetUpdateAction2) {

    val rootViewLazy: Lazy<View> = lazy(ActivityViewLookup2(this, 23))

    val maskViewLazy: Lazy<YGuideFastMaskView> = lazy(MaskViewLookup(this, 0))

    val pagerLazy = lazy(CaloriesListProvider(this, 1))
    val sheetLazy = lazy(LazyBinding(this, 25))
    val titleLazy = lazy(LazyFieldLoader(this, 21))
    val buttonLazy = lazy { ViewFinder2(this, 21).invoke() }
    val cardLazy = lazy(CardViewLookup(this, 18))
    val iconLazy = lazy(ViewLookup4(this, 22))
    val textLazy = lazy(StateViewLookup(this, 26))
    val listLazy = lazy(ListViewLookup(this, 0))

    val mainHandler = Handler(Looper.getMainLooper())
    var pendingTaps = 0

    /**
     * The first read runs rootViewLazy's lookup, and later reads reuse the same view.
     */
    val rootView: View
        get() = rootViewLazy.value

    fun isVisible() = guideView.visibility == View.VISIBLE

    /**
     * onDismiss gets true before any view changes. The anchor's tag picks the follow-up: 0 hides
     * the anchor, 1 calls onGuideClosed, and any other tag does neither. The preference write and
     * the refresh event happen in every case.
     */
    fun dismissGuide() {
        onDismiss(true)
        guideView.visibility = View.GONE
        if (fragment.getGuideAnchor().tag == 0) {
            hide(fragment.getGuideAnchor())
        } else if (fragment.getGuideAnchor().tag == 1) {
            fragment.onGuideClosed()
        }
        PreferenceStore.get(activity).putBoolean("ps_ufaug", true)
        EventBus.getDefault().post(RefreshEvent())
    }

    fun showMask() {
        try {
            // getDimension returns pixels as a float, which is truncated to Int here.
            val height = rootView.resources.getDimension(2131100390).toInt()
            val vAngleRadius = maskViewLazy.value
            // centre of the root view
            val pVAngleRadius = PointF(
                rootView.x + rootView.width / 2,
                rootView.y + rootView.height / 2
            )
            vAngleRadius.showAt(pVAngleRadius, height, false)
        } catch (e: Exception) {
            // Any failure, such as a missing resource or a failing lazy lookup, is printed and
            // swallowed, so the mask is not shown.
            e.printStackTrace()
        }
    }


}
