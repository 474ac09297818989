/*
 * Shows the diet history row of the mine page: a horizontal list of history items with meal and
 * snack tabs. Setup in init wires the tab and setting click listeners, picks one of two layouts
 * from AppNavi.isEnabled, and attaches the layout manager, adapter, spacing decoration and scroll
 * listener to the list. Each bind stores the theme, swaps the theme icon and calls updateList,
 * which loads history on the IO dispatcher and applies it to the adapter on the main thread.
 * selectedMealType and lastSelectedIndex are state shared between these steps and the listeners
 * given this holder.
 */
package app.mine

import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fasting.ui.SettingItemClickListener
import app.fasting.ui.TimelineAdapter
import app.listeners.ScrollRunnable
import app.repository.AppDatabase2
import app.repository.AppNavi
import app.strings.Strings
import app.theme.ThemeType
import app.ui2.DateHelpers
import app.ui2.hide
import app.ui2.show
import app.utils.DimenUtils
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.mine.MineFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MineDietHistoryViewHolder(
    itemView: View,
    page: MineFragment
) : MineFragment.MineViewHolder(itemView, page) {

    // 0 = meal tab, 1 = snack tab
    var selectedMealType: Int = 0
    var lastRefreshTime = 0L

    val mealSelectView by lazy { itemView.findViewById<TextView>(R.id.history_select_meal_tv) }
    val snackSelectView by lazy { itemView.findViewById<TextView>(R.id.history_select_snack_tv) }
    val mealLabelView by lazy { itemView.findViewById<TextView>(R.id.meal_label_tv) }
    val themeIconView by lazy { itemView.findViewById<ImageView>(R.id.theme_icon_iv) }
    /**
     * Each view is looked up once, on first access, and the result is kept for the life of the
     * holder.
     */
    val recyclerViewLazy by lazy { itemView.findViewById<RecyclerView>(R.id.history_rv) }

    val titleViewLazy by lazy { itemView.findViewById<TextView>(R.id.title_tv) }
    val headerView by lazy { itemView.findViewById<View>(R.id.header_view) }
    val weightCardTitle by lazy { itemView.findViewById<TextView>(R.id.weight_card_title_tv) }
    val weightCardIcon by lazy { itemView.findViewById<ImageView>(R.id.weight_card_icon_iv) }

    val mealGroup by lazy { itemView.findViewById<Group>(R.id.meal_group) }
    val snackGroup by lazy { itemView.findViewById<Group>(R.id.snack_group) }
    /**
     * Gap in pixels between list items; the decoration in init gives the first item half of it.
     */
    val itemSpacing by lazy { itemView.resources.getDimensionPixelSize(R.dimen.history_item_spacing) }
    /**
     * DietHistoryAdapterProvider builds the adapter lazily; the adapter, recyclerView and
     * titleView getters below just expose these lazy values under plain types.
     */
    val adapterLazy by lazy(DietHistoryAdapterProvider(0, itemView, page))
    val layoutManagerLazy by lazy { LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false) }

    var themeType: ThemeType = ThemeType.defaultPosition
    /**
     * Selected index from the load that last posted a scroll; updateList compares the loaded
     * selectedIndex against it, so the list scrolls only when that index changes.
     */
    var lastSelectedIndex = 0

    init {
        // Each of these local lazy lookups is read right after it is declared, so it acts as a
        // plain findViewById call scoped to init.
        val titleTextView by lazy { itemView.findViewById<TextView>(R.id.title_text_tv) }
        val subtitleTextView by lazy { itemView.findViewById<TextView>(R.id.subtitle_text_tv) }
        val hintTextView by lazy { itemView.findViewById<TextView>(R.id.hint_text_tv) }
        val settingEntryView by lazy { itemView.findViewById<View>(R.id.setting_entry_view) }
        val themeToggleView by lazy { itemView.findViewById<View>(R.id.theme_toggle_view) }
        val weightCardGroup by lazy { itemView.findViewById<Group>(R.id.weight_card_group) }
        val footerView by lazy { itemView.findViewById<View>(R.id.footer_view) }

        themeToggleView.setOnClickListener(ThemeToggleClickListener())
        settingEntryView.setOnClickListener(SettingItemClickListener(itemView, 1))
        titleTextView.text = Strings.decode("", "")
        subtitleTextView.text = Strings.decode("", "")
        hintTextView.text = Strings.decode("", "")

        // Styles the tabs from the starting selectedMealType of 0, so the meal tab shows as active
        // before any click.
        refreshTabs()

        mealSelectView.setOnClickListener(MineModeZeroClickListener(this, itemView))
        snackSelectView.setOnClickListener(MineModeOneClickListener(this, itemView))

        // With AppNavi enabled, the weight card group shows, the footer hides and the list's
        // bottom margin uses one dimension; otherwise the reverse, with a different margin.
        if (AppNavi.isEnabled(itemView.context)) {
            weightCardGroup.show()
            footerView.hide()
            recyclerViewLazy.updateLayoutParams<ConstraintLayout.LayoutParams> {
                bottomMargin = DimenUtils.dimenOf(itemView, R.dimen.diet_history_list_margin).toInt()
            }
        } else {
            weightCardGroup.hide()
            footerView.show()
            recyclerViewLazy.updateLayoutParams<ConstraintLayout.LayoutParams> {
                bottomMargin = DimenUtils.dimenOf(itemView, R.dimen.ir_flower).toInt()
            }
        }
        recyclerViewLazy.layoutManager = layoutManagerLazy
        // Reading adapter here is what first builds the lazy adapter.
        recyclerViewLazy.adapter = adapter
        recyclerViewLazy.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val pos = parent.getChildAdapterPosition(view)
                // Position 0 gets half the spacing on its left and every later item the full
                // spacing; with itemSpacing 16 that is 8 px, then 16 px between items.
                if (pos == 0) {
                    outRect.left = itemSpacing / 2
                } else {
                    outRect.left = itemSpacing
                }
            }
        })
        recyclerViewLazy.setOnScrollChangeListener(MineMonthHeaderScrollListener(this, itemView))
        // Set last, so the first updateList with changeDate true finds a different selectedIndex
        // (unless that is also -1) and posts the initial scroll.
        lastSelectedIndex = -1
    }

    /**
     * Every bind starts a fresh database load through updateList with changeDate true.
     */
    override fun bind(themeType: ThemeType) {
        this.themeType = themeType
        themeIconView.setImageResource(
            if (themeType == ThemeType.defaultPosition) R.drawable.dad_in else R.drawable.dad
        )
        updateList(themeType, true)
    }

    val adapter: TimelineAdapter
        get() = adapterLazy

    val recyclerView: RecyclerView
        get() = recyclerViewLazy

    val titleView: TextView
        get() = titleViewLazy

    /**
     * The database load runs on IO, and all adapter and view changes happen inside
     * withContext(Dispatchers.Main), because views may only be touched on the main thread. With
     * changeDate false, the list refreshes without scrolling.
     */
    fun updateList(themeType: ThemeType, changeDate: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            val c = itemView.context
            val result = AppDatabase2.getInstance(itemView.context).loadHistory(c)
            withContext(Dispatchers.Main) {
                val historyAdapter = adapter
                val dataList = result.dataList
                // Read on the main thread when the result is applied, so a tab switch made during
                // the load still takes effect.
                val mode = selectedMealType

                historyAdapter.todayStart = DateHelpers.toDateCode(System.currentTimeMillis())
                historyAdapter.mode = mode
                historyAdapter.themeType = themeType
                // Items are replaced wholesale and the whole list is redrawn.
                historyAdapter.items.clear()
                historyAdapter.items.addAll(dataList)
                historyAdapter.notifyDataSetChanged()
                // The layout manager may still report positions from the previous layout, so
                // firstPosition can exceed the new list size; the resulting exception is caught
                // and only printed.
                try {
                    val firstPosition = layoutManagerLazy
                        .findFirstCompletelyVisibleItemPosition()
                    if (firstPosition >= 0) {
                        val item = adapter.items[firstPosition]
                        if (item.content.isNotEmpty()) {
                            // Only a highlighted item with content whose code ends in the digit 1
                            // is cleared; for example code 31 gives 31 % 10 = 1 and qualifies,
                            // while 32 does not.
                            if ((item.code % 10).toInt() == 1) {
                                if (item.highlighted) {
                                    adapter.items[firstPosition].highlighted = false
                                    adapter.notifyItemChanged(firstPosition)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Example: lastSelectedIndex -1 and result.selectedIndex 5 store 5 and post one
                // ScrollRunnable; a later load that again returns 5 posts nothing. Posting defers
                // the scroll to a later main-thread pass, after the data change.
                if (changeDate && (lastSelectedIndex != result.selectedIndex)) {
                    lastSelectedIndex = result.selectedIndex
                    recyclerView.post(ScrollRunnable(this@MineDietHistoryViewHolder, 2))
                }
            }
        }
    }

    /**
     * Restyles both tabs from selectedMealType and shows the views for the chosen mode; it does
     * not reload data.
     */
    fun refreshTabs() {
        fun applyTabStyle(view: TextView, active: Boolean) {
            // The active tab is opaque and bold, with a background and an elevation taken from a
            // dimension; the inactive tab drops to 0.55 alpha, normal weight, no background and
            // zero elevation.
            if (active) {
                view.alpha = 1f
                view.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                view.setBackgroundResource(R.drawable.only_one_real_day)
                val elev = view.context.resources.getDimension(R.dimen.one_loss_visits)
                view.elevation = elev
            } else {
                view.alpha = 0.55f
                view.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                view.background = null
                view.elevation = 0f
            }
        }

        snackSelectView.visibility = View.VISIBLE
        applyTabStyle(mealSelectView, selectedMealType == 0)
        applyTabStyle(snackSelectView, selectedMealType == 1)

        // With AppNavi enabled, a value of 0 shows only the meal group and 1 only the snack group;
        // any other value hides both.
        if (AppNavi.isEnabled(itemView.context)) {

            mealGroup.visibility = if (selectedMealType == 0) View.VISIBLE else View.GONE
            snackGroup.visibility = if (selectedMealType == 1) View.VISIBLE else View.GONE

        } else {
            weightCardTitle.visibility = View.VISIBLE
            weightCardIcon.visibility = View.VISIBLE

            // For selectedMealType 0 or 1 all four views end visible; for any other value, such as
            // 2, all four end GONE, overriding the two assignments just above.
            mealLabelView.visibility = if (selectedMealType == 0 || selectedMealType == 1) View.VISIBLE else View.GONE
            themeIconView.visibility = if (selectedMealType == 0 || selectedMealType == 1) View.VISIBLE else View.GONE
            weightCardTitle.visibility = if (selectedMealType == 0 || selectedMealType == 1) View.VISIBLE else View.GONE
            weightCardIcon.visibility = if (selectedMealType == 0 || selectedMealType == 1) View.VISIBLE else View.GONE
        }
    }


    companion object {
        const val defaultPosition = 0
    }
}
