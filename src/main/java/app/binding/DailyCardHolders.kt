package app.binding

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import app.model.ThemeType
import app.ui.callbacks.BaseDailyViewHolder
import app.ui.callbacks.DailyAdapter
import app.ui.callbacks.DailyDateState
import app.ui.callbacks.DailyFragment
import app.data.FeatureFlags
import app.dialog.WeightEntryFragment
import app.model.WeightModel
import app.model.WeightUnit
import app.repository.WeightRepository
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.repository.UserDataRepository
import priritix.zero.fastingtracker.weightloss.iap.NewYearDiscountManager
import priritix.zero.fastingtracker.weightloss.iap.PremiumActivity
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.daily.DailyWeightSettingActivity
import priritix.zero.fastingtracker.weightloss.page.hunger.HungerAllHistoryActivity

/** A daily card with a title, a line of text and a button that opens its page. */
abstract class SimpleDailyCardHolder(itemView: View) : BaseDailyViewHolder(itemView) {
    protected val titleView: TextView = itemView.findViewById(R.id.daily_card_title)
    protected val textView: TextView = itemView.findViewById(R.id.daily_card_text)
    protected val actionButton: Button = itemView.findViewById(R.id.daily_card_action)

    /** The page the card's button opens. */
    protected abstract fun target(): Class<*>

    override fun bind(position: Int, unitSystem: ThemeType, dailyFragment: DailyFragment, dayState: DailyDateState) {
        actionButton.setOnClickListener { v -> v.context.startActivity(Intent(v.context, target())) }
        refresh()
    }

    /** Shows the card's content again. */
    abstract fun refresh()
}

/** The premium offer card. */
class IapViewHolder(itemView: View) : SimpleDailyCardHolder(itemView) {
    override fun target(): Class<*> = PremiumActivity::class.java

    override fun refresh() {
        titleView.setText(R.string.daily_card_premium)
        textView.setText(R.string.daily_card_premium_desc)
    }
}

/**
 * The weight card: the weigh-ins (`WeightListUpdater` shows them, or the no-data line) and the newest one in the
 * user's unit; a tap on the card opens the body-data page (`NavClickListener` kind 0).
 */
class FeedHolder(itemView: View) : SimpleDailyCardHolder(itemView) {
    val muscleItem: Lazy<View> = lazy { itemView.findViewById(R.id.muscle_item) }
    val fatItem: Lazy<View> = lazy { itemView.findViewById(R.id.fat_item) }
    val waterItem: Lazy<View> = lazy { itemView.findViewById(R.id.water_item) }
    val balanceItem: Lazy<View> = lazy { itemView.findViewById(R.id.balance_item) }
    val boneItem: Lazy<View> = lazy { itemView.findViewById(R.id.bone_item) }
    val headImg: Lazy<View> = lazy { itemView.findViewById(R.id.head_img) }
    val llNoData: Lazy<TextView> = lazy { itemView.findViewById(R.id.ll_no_data) }

    fun weightChart(): View = itemView.findViewById(R.id.weight_chart)

    fun weightSummary(): TextView = itemView.findViewById(R.id.weight_summary)

    /** Shows the newest of [list]'s weigh-ins (`WeightModel`s) in the user's unit. */
    fun bindWeights(list: ArrayList<*>) {
        val newest = list.filterIsInstance<WeightModel>().filter { !it.isDeleted }.maxByOrNull { it.timestamp } ?: return
        val unit = FeatureFlags.getInstance(itemView.context).getWeightUnit(itemView.context)
        weightSummary().text = String.format(Locale.US, "%.1f %s", newest.weightKG / WeightRepository.toKg(1f, unit), unit.name.lowercase())
    }

    override fun target(): Class<*> = DailyBodyDataActivity::class.java

    override fun bind(position: Int, unitSystem: ThemeType, dailyFragment: DailyFragment, dayState: DailyDateState) {
        refresh()
        actionButton.setOnClickListener(NavClickListener(0, this, dayState))
        WeightRepository.getInstance(itemView.context).getWeightModelList(WeightListUpdater(position, dailyFragment, dayState, this, unitSystem))
    }

    override fun refresh() {
        titleView.setText(R.string.daily_card_weight)
    }

    /** Opens the weight dialog at [state]'s day (today while it is the day shown as active); its answer goes to [callback]. */
    fun openEditor(state: DailyDateState, callback: WeightEntryFragment.OnWeightChangeListener) {
        val activity = itemView.context as? FragmentActivity ?: return
        val dialog = WeightEntryFragment()
        dialog.selectedDate = if (state.isActive) -1L else state.dateKey
        dialog.listener = callback
        dialog.show(activity.supportFragmentManager, null)
    }

    /** Saves ([value] not null) or deletes the weigh-in of [date] (yyyyMMdd), then shows the card's list again. */
    fun saveWeighIn(date: Long, unit: WeightUnit, value: Float?) {
        val context = itemView.context
        val day = Calendar.getInstance(TimeZone.getTimeZone("GMT+00:00")).run {
            clear()
            set((date / 10000 % 10000).toInt(), (date / 100 % 100).toInt() - 1, (date % 100).toInt())
            timeInMillis
        }
        val repository = WeightRepository.getInstance(context)
        val done: () -> Any? = { bindingAdapter?.notifyItemChanged(bindingAdapterPosition) }
        if (value != null) repository.addOrUpdateUserWeight(context, day, value, unit, done) else repository.deleteUserWeight(context, day, unit, done)
    }

    /** Binds the card as [bind] does; `BindItemAction` runs it later (then [refresh]). */
    fun bindItem(position: Int, unitSystem: ThemeType, dailyFragment: DailyFragment, dayState: DailyDateState) =
        bind(position, unitSystem, dailyFragment, dayState)

    /** The weight dialog's answer (`WeightItemClickListener`): the day's weigh-in is saved or deleted, then the card shows the list again. */
    class WeightEditListener(
        val holder: FeedHolder, val unit: WeightUnit, val state: DailyDateState, val fragment: DailyFragment,
        val position: Int, val themeType: ThemeType,
    ) : WeightEntryFragment.OnWeightChangeListener {
        override fun onValueChanged(unit: WeightUnit, date: Long, value: Float) = holder.saveWeighIn(date, unit, value)

        override fun onUnitChanged(date: Long, unit: WeightUnit) = holder.saveWeighIn(date, unit, null)
    }

    companion object {
        /** Shows [holder]'s content again (`BindItemAction`). */
        @JvmStatic
        fun refresh(holder: FeedHolder, dailyFragment: DailyFragment) = holder.refresh()
    }
}

/** The body-data card: the user's weight setting. */
class BodyDataViewHolder(itemView: View) : SimpleDailyCardHolder(itemView) {
    override fun target(): Class<*> = DailyWeightSettingActivity::class.java

    override fun refresh() {
        titleView.setText(R.string.daily_card_body_data)
        val unit = UserDataRepository.getInstance(itemView.context).getDefaultUnit(itemView.context)
        textView.text = unit.name
    }
}

/** The diet card of the selected day. */
class DietViewHolder(itemView: View) : SimpleDailyCardHolder(itemView) {
    override fun target(): Class<*> = DailyWeightSettingActivity::class.java

    override fun refresh() {
        titleView.setText(R.string.daily_card_diet)
        textView.text = UserDataRepository.getInstance(itemView.context).getGoalCalories().toString()
    }
}

/** The hunger card: how many hunger entries the selected day has. */
class HungerTrackViewHolder(itemView: View) : SimpleDailyCardHolder(itemView) {
    private var entryCount = 0

    override fun target(): Class<*> = HungerAllHistoryActivity::class.java

    override fun bind(position: Int, unitSystem: ThemeType, dailyFragment: DailyFragment, dayState: DailyDateState) {
        entryCount = dayState.entries.size
        super.bind(position, unitSystem, dailyFragment, dayState)
    }

    override fun refresh() {
        titleView.setText(R.string.daily_card_hunger)
        textView.text = entryCount.toString()
    }
}

/** The limited-time offer card; [iapCard] shows the offer while it runs. */
class AdViewHolder(itemView: View, val adapter: DailyAdapter) : SimpleDailyCardHolder(itemView) {

    /** The offer part of the card. */
    inner class IapCard {
        fun refresh() {
            val running = NewYearDiscountManager.getInstance().isPromoAvailable(itemView.context)
            textView.setText(if (running) R.string.daily_card_offer_running else R.string.daily_card_premium_desc)
        }
    }

    val iapCard = IapCard()

    override fun target(): Class<*> = PremiumActivity::class.java

    override fun refresh() {
        titleView.setText(R.string.daily_card_premium)
        iapCard.refresh()
    }
}

/**
 * The plan (food AI) card: shows the plan when there is one, else its guide. Its button is the card's tap of the
 * first commit (`ActionClickListener2` kind 0): it asks for the food log of the card's day and meal.
 */
class DailyFoodAIViewHolder(itemView: View) : SimpleDailyCardHolder(itemView) {
    val group_has_data: Group = itemView.findViewById(R.id.group_has_data)

    /** The card's plan part, as its click handler (ActionClickListener2 kind 0) reads it. */
    val aiGroup: Lazy<View> = lazy { group_has_data }

    /** The day the card shows (yyyyMMdd) and the meal a tap opens in the food log (-1: none picked). */
    var selectedDate: Long = 0L
    var selectedMeal: Int = -1

    override fun bind(position: Int, unitSystem: ThemeType, dailyFragment: DailyFragment, dayState: DailyDateState) {
        selectedDate = dayState.dateKey
        super.bind(position, unitSystem, dailyFragment, dayState)
        actionButton.setOnClickListener(ActionClickListener2(0, this, dailyFragment))
    }

    /** Shows the card's state again (after a tap). */
    fun updateState() = refresh()

    override fun target(): Class<*> = DailyWeightSettingActivity::class.java

    override fun refresh() {
        titleView.setText(R.string.daily_card_plan)
        val plan = UserDataRepository.loadMealPlan(itemView.context)
        if (plan != null) {
            group_has_data.visibility = View.VISIBLE
            textView.text = plan.planType.name
            guideShowing = false
        } else {
            group_has_data.visibility = View.GONE
            textView.setText(R.string.daily_card_plan_guide)
            guideShowing = true
        }
    }

    companion object {
        /** Whether the card's showing has been reported since the page came to the front. */
        @JvmField
        var hasTrackedShow = false

        private var guideShowing = false

        /** When the card's attention animation started (0: none runs). */
        @JvmStatic
        var animStartTime = 0L

        /** Whether the card's attention animation runs. */
        @JvmStatic
        fun isAnimPending(): Boolean = animStartTime > 0L

        /** Whether a plan card shows its guide now. */
        @JvmStatic
        fun isGuideShowing(): Boolean = guideShowing
    }
}

/** The weight dialog's answer to the weight card's editor (`ItemClickListener` kind 0): the day's weigh-in saved or deleted. */
class FeedHolderCallback(val kind: Int, val holder: FeedHolder, val state: DailyDateState) : WeightEntryFragment.OnWeightChangeListener {
    override fun onValueChanged(unit: WeightUnit, date: Long, value: Float) = holder.saveWeighIn(date, unit, value)

    override fun onUnitChanged(date: Long, unit: WeightUnit) = holder.saveWeighIn(date, unit, null)
}
