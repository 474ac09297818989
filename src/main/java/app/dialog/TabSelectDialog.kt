/*
 * Shows a full-width dialog of four tabs and tracks which one is highlighted. selectTab first
 * restores the previous tab through resetTab. It then marks the new tab selected, swaps its
 * background and typeface, shows its extra view and posts a scroll to bring it into view.
 * selectedTab and selectedColor record the result. Window insets are applied to the tab container
 * rather than to the whole view.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.base.BaseDialog
import app.core.ScrollIntoViewRunnable
import app.tab.TabType
import app.ui.lookup.ViewProvider3
import app.util2.FontManager
import priritix.zero.fastingtracker.weightloss.R
import androidx.core.graphics.Insets as b_2

class TabSelectDialog(
    context: Context,
    val tabConfig: ViewProvider3
) : BaseDialog(context) {

    /**
     * iconRes is used as the ID of the tab's root view; labelRes, backgroundRes and indicatorRes
     * are looked up inside that root as the view marked selected, the view given the wave
     * background, and the view shown or hidden.
     */
    data class TabItem(
        val type: TabType,
        val iconRes: Int,
        val labelRes: Int = R.id.tvTitle,
        val backgroundRes: Int = R.id.flTabContainer,
        val indicatorRes: Int = R.id.clMember
    )

    init {
        lazy {
        }
    }

    /**
     * Only iconRes differs per tab, so all four tabs share the same child IDs and are told apart
     * by their roots.
     */
    val tabs = listOf(
        TabItem(TabType.GUIDE, R.id.clGuide),
        TabItem(TabType.HOME, R.id.clHome),
        TabItem(TabType.RECORD, R.id.clRecord),
        TabItem(TabType.PROFILE, R.id.clProfile)
    )

    var selectedTab: TabItem? = null
    /**
     * Starts at the home tab's code before any tab is selected; selectTab overwrites it.
     */
    var selectedColor: Int = TabType.HOME.code

    override fun onApplyWindowInsets(targetView: View, systemBars: b_2, ime: b_2) {
        val container = targetView.findViewById<View>(R.id.clTabContainer)
        // Passes the tab container rather than the root, so the base inset handling applies to
        // that container.
        super.onApplyWindowInsets(container, systemBars, ime)
    }

    override fun isFullWidth(): Boolean = true

    // ==================== Tab 操作 ====================

    /**
     * 选中 某个tab。
     * 高亮 icon/background，切换字体，显示 indicator，
     * 把该 tab 相关 view 滚动到可见区域。
     */
    fun selectTab(tab: TabItem) {
        // 先取消之前选中
        selectedTab?.let { resetTab(it) }

        // Because the previous tab was reset first, only one tab shows as selected; selecting the
        // same tab again resets it and then reselects it.
        val root = findViewById<ConstraintLayout>(tab.iconRes)
        // When the root is missing, no view changes, but selectedTab and selectedColor are still
        // updated below.
        if (root != null) {
            val imageView = root.findViewById<View>(tab.labelRes)
            val textView = root.findViewById<TextView>(tab.backgroundRes)
            val bgView = root.findViewById<ConstraintLayout>(tab.indicatorRes)

            imageView.isSelected = true
            textView.setBackgroundResource(R.drawable.bg_wave)

            // Child lookups are not null-checked, so a tab root missing any of these IDs throws.
            val selTv = root.findViewById<TextView>(R.id.tv_tab_selected_identifier)
            selTv.typeface = FontManager.getInstance().selectedTypeface()
            bgView.visibility = View.VISIBLE

            // 滚动到可见
            val scrollView = findViewById<NestedScrollView>(R.id.nestedScrollView)
            val items = listOf(imageView, bgView)
            // Posting delays the scroll until the queued layout pass has run and the views have
            // positions.
            scrollView?.post(ScrollIntoViewRunnable(2, ArrayList(items), scrollView))
        }

        selectedTab = tab
        selectedColor = tab.type.code
    }

    /**
     * 取消 某个tab选中，恢复默认样式。
     */
    fun resetTab(tab: TabItem) {
        // Unlike selectTab, this returns at once when the root is missing.
        val root = findViewById<ConstraintLayout>(tab.iconRes) ?: return
        val imageView = root.findViewById<View>(tab.labelRes)
        val textView = root.findViewById<TextView>(tab.backgroundRes)
        val bgView = root.findViewById<ConstraintLayout>(tab.indicatorRes)

        imageView.isSelected = false
        textView.setBackgroundResource(R.drawable.home_ic_background)

        val selTv = root.findViewById<TextView>(R.id.tv_tab_selected_identifier)
        selTv.typeface = FontManager.getInstance().normalTypeface()
        bgView.visibility = View.GONE
    }
}
