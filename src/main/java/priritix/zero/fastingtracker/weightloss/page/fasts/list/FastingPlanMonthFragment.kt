/*
 * Shows one month plan: header icons, title and description from the AnimUtils in the arguments, a
 * three-segment timeline whose segment opacity follows the plan level, and a list of
 * DailyDataCallback rows bound by MonthAdapter. setupViews builds the adapter from the month item.
 * When the host is FastingPlanMonthListActivity, it then fills the adapter's planTypes and
 * planInfoMap, either at once from selectedPlans or through a listener queued on planItems.
 * MonthAdapter colours each row's connector lines and dot from those sets and from
 * FastingManager's fasting state. Clicking a row opens MonthPlanDetailWeeklyActivity for that
 * row's plan type.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts.list

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import app.challenge.FastingPlanHelper
import app.text.Strings
import app.model.ExploreType
import app.model.ThemeType
import monthplan.MonthPlan as AnimUtils
import monthplan.PlanItem as DailyDataCallback
import app.repository.FastingManager
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.MonthPlanDetailWeeklyActivity
import repository.PlanCardInfo
import app.repository.UserProfileStore
import app.ui2.ThemeResources
import app.ui2.setClickHandler

/**
 * 月计划 Fragment
 *
 * 展示一个月计划下的计划列表：左侧是竖线连接的圆点，右侧是计划标题和图标。
 */
class FastingPlanMonthFragment : BaseFragment() {

    /**
     * Both arguments are read lazily and force-cast to non-null types, so touching these before
     * newInstance has set the arguments, or with a missing entry, throws.
     */
    private val monthItem: AnimUtils by lazy { arguments?.getSerializable(Strings.decode("", "")) as AnimUtils }
    private val startFromType: ExploreType by lazy { arguments?.getSerializable(Strings.decode("", "")) as ExploreType }

    /**
     * Views are looked up lazily through requireView, which throws if the fragment currently has
     * no view, so these may only be used while the view exists.
     */
    private val leftIcon: ImageView by lazy { requireView().findViewById(R.id.iv_left) }
    private val rightIcon: ImageView by lazy { requireView().findViewById(R.id.iv_right) }
    private val titleView: TextView by lazy { requireView().findViewById(R.id.tv_title) }
    private val descriptionView: TextView by lazy { requireView().findViewById(R.id.tv_desc) }
    private val recyclerView: RecyclerView by lazy { requireView().findViewById(R.id.recycler_view) }
    private val timelineLine1: View by lazy { requireView().findViewById(R.id.view_line_1) }
    private val timelineLine2: View by lazy { requireView().findViewById(R.id.view_line_2) }
    private val timelineLine3: View by lazy { requireView().findViewById(R.id.view_line_3) }

    /**
     * Rebinding every row here picks up changes to checked items and fasting state made while the
     * fragment was stopped; the safe call makes it a no-op while no adapter is set.
     */
    override fun onStart() {
        super.onStart()
        // 刷新列表
        recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int = 2131427549

    override fun onInit() {
    }

    override fun setupViews() {
        leftIcon.setImageResource(monthItem.leftIconRes)
        rightIcon.setImageResource(monthItem.rightIconRes)
        titleView.text = monthItem.title
        descriptionView.text = monthItem.description

        // Without a host activity the header texts and icons are still shown, but the timeline,
        // the list and the plan-type listener are all skipped.
        val hostActivity = activity ?: return

        // The description's top margin is overwritten with a dimension resource and the params are
        // set back so the layout applies it.
        val params = descriptionView.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = resources.getDimension(2131100152).toInt()
        descriptionView.layoutParams = params
        timelineLine1.visibility = View.VISIBLE
        timelineLine2.visibility = View.VISIBLE
        timelineLine3.visibility = View.VISIBLE
        // 按等级决定时间线各段的透明度
        when (monthItem.level) {
            // Level 0 lights only the first segment; level 1 lights the first two; level 2 or any
            // other value, including negatives, lights all three. Dimmed segments use 0.2 alpha.
            0 -> {
                timelineLine1.alpha = 1f; timelineLine2.alpha = 0.2f; timelineLine3.alpha = 0.2f
            }
            1 -> {
                timelineLine1.alpha = 1f; timelineLine2.alpha = 1f; timelineLine3.alpha = 0.2f
            }
            else -> {
                timelineLine1.alpha = 1f; timelineLine2.alpha = 1f; timelineLine3.alpha = 1f
            }
        }

        // 列表
        recyclerView.layoutManager = LinearLayoutManager(hostActivity)
        // The decoration adds bottom space only under the row at the last adapter position, so the
        // list can scroll its final row clear of the bottom edge.
        val bottomSpace = resources.getDimension(2131100214).toInt()
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) {
                    outRect.bottom = bottomSpace
                }
            }
        })

        // The adapter starts with empty planTypes, so rows first bind with no highlighted plans
        // until the listener below fills them.
        recyclerView.adapter = MonthAdapter(
            activity = hostActivity,
            highlightColor = monthItem.highlightColor,
            checkIconRes = monthItem.checkIconRes,
            themeType = UserProfileStore.getInstance(hostActivity).themeType,
            items = monthItem.items,
            startFromType = startFromType
        )

        // 注册计划类型监听（使用 Activity 的 planTypes）
        if (hostActivity is FastingPlanMonthListActivity) {
            // The listener replaces both adapter collections rather than merging them, then
            // rebinds all rows. The safe cast makes it do nothing if the list holds a different
            // adapter.
            val listener: (HashSet<FastingPlanType>, Map<FastingPlanType, PlanCardInfo>) -> Unit = { types, planInfos ->
                (recyclerView.adapter as? MonthAdapter)?.let { adptr ->
                    adptr.planTypes.clear()
                    adptr.planTypes.addAll(types)
                    adptr.planInfoMap.clear()
                    adptr.planInfoMap.putAll(planInfos)
                    adptr.notifyDataSetChanged()
                }
            }
            // A non-null selectedPlans is applied at once, with plan card info taken from
            // UserProfileStore rather than from the activity.
            val planTypes = hostActivity.selectedPlans
            if (planTypes != null) {
                listener(planTypes, UserProfileStore.getInstance(hostActivity).getPlanCardInfoMap())
            } else {
                // 计划类型尚未加载，加载完成后回调
                hostActivity.planItems.add(listener)
            }
        }
    }

    // ================================================================
    //  RecyclerView Adapter
    // ================================================================

    /**
     * 月计划列表适配器。
     */
    class MonthAdapter(
        private val activity: FragmentActivity,
        private val highlightColor: Int,
        private val checkIconRes: Int,
        private val themeType: ThemeType,
        private val items: ArrayList<DailyDataCallback>,
        private val startFromType: ExploreType,
    ) : RecyclerView.Adapter<DayViewHolder>() {

        /** 需要高亮的计划类型 */
        val planTypes = HashSet<FastingPlanType>()
        /** 用于显示标题的预加载数据 */
        val planInfoMap = HashMap<FastingPlanType, PlanCardInfo>()

        /** 判断计划是否高亮 */
        private val isHighlighted: (FastingPlanType) -> Boolean = { planType -> planTypes.contains(planType) }

        /**
         * Fasting state is sampled once, at first use, and cached for the adapter's lifetime, so
         * notifyDataSetChanged does not switch modes. isAllowed and the dot logic still re-query
         * FastingManager on every bind.
         */
        private val isMultiPlanMode: Boolean by lazy { FastingManager.getInstance(activity).isFasting() }

        /**
         * 判断计划是否高亮，或是否为当前正在进行的计划。
         */
        private fun isAllowed(planType: FastingPlanType): Boolean {
            // Example: planTypes is empty and the user is fasting on an atom plan of type X. Only
            // rows of type X are allowed, so only lines between two adjacent X rows get the
            // highlight colour.
            if (isHighlighted(planType)) return true  // 已高亮的，必定返回 true

            val planState = FastingManager.getInstance(activity)
            if (!planState.isFasting()) return false  // 没有断食状态 → 非高亮都灰色

            val pt = planState.plan.planType
            return FastingPlanHelper.isAtomFastingPlan(pt) && pt == planType
        }

        /**
         * The item list is taken as given and never changed here, so the count stays fixed for the
         * adapter's lifetime.
         */
        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
            val inflater = LayoutInflater.from(parent.context).inflate(2131427645, parent, false)
            return DayViewHolder(inflater)
        }

        override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
            val item = items[position]

            // 竖线：当前节点与相邻节点都高亮 → 高亮色；否则默认线色
            if (!isMultiPlanMode) {
                // A segment is coloured only when both rows it joins are highlighted. Example:
                // planTypes {A, B} and rows A, B, C. Row 0 gets a coloured bottom line, row 1 a
                // coloured top line and a default bottom line, and row 2 default lines.
                holder.topLine.setBackgroundColor(
                    if (isHighlighted(item.planType) && position - 1 >= 0 && isHighlighted(items[position - 1].planType)) highlightColor
                    else ThemeResources.getLineColor(themeType)
                )
                holder.bottomLine.setBackgroundColor(
                    if (isHighlighted(item.planType) && position + 1 < items.size && isHighlighted(items[position + 1].planType)) highlightColor
                    else ThemeResources.getLineColor(themeType)
                )
            } else {
                // 竖线判断改为用 isAllowed
                holder.topLine.setBackgroundColor(
                    if (position - 1 >= 0 && isAllowed(items[position - 1].planType)
                        && isAllowed(item.planType)) highlightColor
                    else ThemeResources.getLineColor(themeType)
                )
                // Same pairing rule as the branch above, but each end may pass either by being
                // highlighted or by being the current atom fasting plan.
                holder.bottomLine.setBackgroundColor(
                    if (isAllowed(item.planType) && position + 1 < items.size
                        && isAllowed(items[position + 1].planType)) highlightColor
                    else ThemeResources.getLineColor(themeType)
                )
            }
            // 圆点图标
            if (!isMultiPlanMode) {
                // A highlighted row shows its own icon; any other row shows one fixed,
                // theme-dependent icon.
                val bodyImageRes = if (isHighlighted(item.planType)) {
                    item.iconRes
                } else {
                    // 根据主题选择固定图标
                    when (themeType) {
                        ThemeType.LIGHT -> 2131167630
                        ThemeType.DARK -> 2131167631
                    }
                }
                holder.dotIcon.setImageResource(bodyImageRes)
            } else {
                val selectedPlan = FastingManager.getInstance(activity)
                val selectedPlanType = selectedPlan.plan.planType
                // This repeats the second test in isAllowed. A highlighted row still shows its own
                // icon first, so the current-plan icon appears only on rows that are not
                // highlighted.
                val isSelectedFasting = selectedPlan.isFasting() &&
                    FastingPlanHelper.isAtomFastingPlan(selectedPlanType) &&
                    selectedPlanType == item.planType
                val bodyImageRes = if (isHighlighted(item.planType)) {
                    item.iconRes
                } else if (isSelectedFasting) {
                    2131167792  // 当前正在进行的计划
                } else {
                    // 根据主题选择固定图标
                    when (themeType) {
                        ThemeType.LIGHT -> 2131167630
                        ThemeType.DARK -> 2131167631
                    }
                }
                holder.dotIcon.setImageResource(bodyImageRes)
            }

            // 竖线显示
            holder.topLine.visibility = if (position > 0) View.VISIBLE else View.GONE
            // The first row hides its top line and the last hides its bottom line, so a single-row
            // list shows neither. This runs after the colouring, which is set regardless.
            holder.bottomLine.visibility = if (position < items.size - 1) View.VISIBLE else View.GONE

            // 文字
            holder.dayLabel.text = holder.dayLabel.context.getString(2131823182, "${position + 1}")
            // A plan card entry for the row's type supplies its style label as the title; without
            // one the item's own title is used.
            holder.titleLabel.text = planInfoMap[item.planType]?.let { info ->
                FastingPlanHelper.getMealCardStyle(holder.titleLabel.context, info.cardStyle, themeType).label
            } ?: item.title

            // 勾选图标
            holder.checkIcon.setImageResource(checkIconRes)
            // INVISIBLE rather than GONE keeps the check icon's space, so unchecked rows stay
            // aligned with checked ones.
            holder.checkIcon.visibility = if (item.checked) View.VISIBLE else View.INVISIBLE

            // 文字透明度：优先判断是否选中状态
            if (item.checked) {
                // Only checked rows on a device that is not supported are dimmed, with both labels
                // at 0.3. Every other row gets day 1 and title 0.5.
                val isSupported = UserProfileStore.getInstance(holder.checkIcon.context)
                    .isSupportedOnDevice(holder.checkIcon.context)
                if (!isSupported) {
                    holder.dayLabel.alpha = 0.3f
                    holder.titleLabel.alpha = 0.3f
                } else {
                    holder.dayLabel.alpha = 1f
                    holder.titleLabel.alpha = 0.5f
                }
            } else {
                holder.dayLabel.alpha = 1f
                holder.titleLabel.alpha = 0.5f
            }

            // The separator's opacity and colour are both chosen by theme. The when expressions
            // cover LIGHT and DARK, so they must be extended if ThemeType gains values.
            val lineAlpha = when (themeType) {
                ThemeType.DARK -> 0.2f
                ThemeType.LIGHT -> 1f
            }.toFloat()
            holder.lineView.alpha = lineAlpha
            holder.lineView.setBackgroundColor(when (themeType) {
                ThemeType.LIGHT -> 0xFFEEF3F6.toInt()
                ThemeType.DARK -> 0xFFEEEEEE.toInt()
            })

            // The click captures this bind's item, so a recycled holder opens the plan type of
            // whatever it was last bound to. The host activity is the launch context, with request
            // code 1011.
            holder.parentCl.setClickHandler {
                MonthPlanDetailWeeklyActivity.Launcher.startForType(MonthPlanDetailWeeklyActivity.LAUNCHER, activity, item.planType, 1011)
            }
        }
    }

    // ================================================================
    //  ViewHolder
    // ================================================================

    class DayViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each view is looked up at most once per holder and then reused across every rebind of
         * that holder.
         */
        val topLine: View by lazy { view.findViewById(R.id.view_top_line) }
        val bottomLine: View by lazy { view.findViewById(R.id.view_bottom_line) }
        val dotIcon: ImageView by lazy { view.findViewById(R.id.iv_dot) }
        val dayLabel: TextView by lazy { view.findViewById(R.id.tv_day) }
        val titleLabel: TextView by lazy { view.findViewById(R.id.tv_title) }
        val checkIcon: ImageView by lazy { view.findViewById(R.id.iv_check) }
        val lineView: View by lazy { view.findViewById(R.id.line_view) }
        val parentCl: View by lazy { view.findViewById(R.id.parent_cl) }
    }

    companion object {
        val ARG_KEY = Strings.decode("", "")

        /**
         * Both values go into a Bundle as Serializable; the fragment reads them back lazily
         * through monthItem and startFromType on first use.
         */
        fun newInstance(
            fastingPlanMonthItemVo: AnimUtils,
            fastingStartFromType: ExploreType,
        ): FastingPlanMonthFragment {
            return FastingPlanMonthFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(Strings.decode("", ""), fastingPlanMonthItemVo)
                    putSerializable(Strings.decode("", ""), fastingStartFromType)
                }
            }
        }
    }
}
