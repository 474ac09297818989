package priritix.zero.fastingtracker.weightloss.page.galnevel

import android.graphics.Bitmap
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.EventLogger2
import app.analytics.ReminderHelper
import priritix.zero.fastingtracker.weightloss.R
import device.ScreenUtils
import app.galnevel.TypeChangeListener
import dialog.TypeSelectDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import text.Strings
import app.ui2.LayoutSettings
import ui.animateEaseOut
import ui.blur
import ui.hide

class VelmeVioFragment {

    inner class TypeSelectionListener : TypeChangeListener {
        override fun onTypeChanged(mode: LayoutSettings.DisplayMode) {
            if (DisplayType == mode) return
            activity?.let { act ->
                EventLogger2.reportSimple(act, Strings.decode("", ""))
                ReminderHelper.sendTitledReminderIfChanged(act, 2, mode)
                EventLogger2.reportSimple(act, when (mode.ordinal) {
                    0 -> Strings.decode("", "")
                    1 -> Strings.decode("", "")
                    2 -> Strings.decode("", "")
                    3 -> Strings.decode("", "")
                    4 -> Strings.decode("", "")
                    else -> throw NoWhenBranchMatchedException()
                })
                ReminderHelper.sendTypeNotice(act, mode)
            }
            DisplayType = mode
            lastDisplayType = mode
            activeAIChartPage = false
            refreshHistoryList(4)
            adjustViewPagerPosition(IntroPosition, false)
        }
    }

    class FragmentHolder(val fragment: VelmeVioFragment)

    private suspend fun fadeGuide(host: VelmeVioFragment) {
        (host.guideBgViewLazy.value)?.let { animateEaseOut(it, 1f, 0f, 300) }
        (host.guideTipViewLazy.value)?.let { animateEaseOut(it, 1f, 0f, 300) }
        delay(300)
        host.guideBgViewLazy.value?.hide()
        host.guideTipViewLazy.value?.hide()
    }

    private suspend fun updateTopInfoBitmap(host: VelmeVioFragment) {
        if (host.topInfoView().width == 0 || host.topInfoView().height == 0) {
            delay(500)
        }

        val img = withContext(Dispatchers.Default) { loadBlurredBitmap(host) }

        try {
            host.topInfoBgImage().setBackgroundResource(0)
            if (img != null) {
                host.topInfoBgImage().setImageBitmap(img)
                host.topInfoBgImage().tag = 1
            } else {
                host.topInfoBgImage().tag = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            host.topInfoBgImage().tag = null
        }
    }

    private suspend fun loadBlurredBitmap(host: VelmeVioFragment): Bitmap? {
        return try { host.topInfoView().blur(10f)
        } catch (e: Exception) { e.printStackTrace(); null }
    }

    class FragmentCallbackHolder(val fragment: VelmeVioFragment, val dialog: TypeSelectDialog)

    class FragmentRefHolder(val fragment: VelmeVioFragment)

    class FragmentCallbackPair(val fragment: VelmeVioFragment, val dialog: TypeSelectDialog)

    class FragmentRefCarrier(val fragment: VelmeVioFragment)

    class ScrollToPositionTask(
        private val fragment: VelmeVioFragment,
        private val targetPosition: Int
    ) : Runnable {
        override fun run() {
            // Row height: on tablets the third display mode uses a taller row
            val totalOffset = (if (ScreenUtils.isTablet(fragment.headerView().context)) {
                if (fragment.DisplayType.ordinal == 2) 
                    fragment.headerView().context.resources.getDimension(R.dimen.ui_storage_block_tall)
                else 
                    fragment.headerView().context.resources.getDimension(R.dimen.ui_item_h)
            } else fragment.headerView().context.resources.getDimension(R.dimen.ui_icon_big)) * (targetPosition + 1) + fragment.headerView().height + fragment.topOffsetLazy.value + fragment.headerView().context.resources.getDimension(R.dimen.ui_roundset_w)

            if (targetPosition >= 0 && totalOffset >= fragment.rootLayoutLazy.value.height) {
                fragment.headerView().f(false, false, true)
                fragment.mealRecyclerView().l0(targetPosition)
            } else {
                if (!fragment.headerLocked) {
                    fragment.headerView().f(true, false, true)
                }
                val layoutManager = fragment.mealRecyclerView().layoutManager
                if (layoutManager is LinearLayoutManager) {
                    layoutManager.scrollToPositionWithOffset(0, 0)
                }
            }
        }
    }
}
