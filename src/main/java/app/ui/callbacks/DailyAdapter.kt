/*
 * Drives the mixed list of DailyFragment. viewTypes holds one type code per row, and its size and
 * order decide which rows exist. onCreateViewHolder maps each code to a layout and holder class.
 * onBindViewHolder hands every holder the shared unitSystem, fragment and dayState, and the attach
 * and exposure hooks send analytics per card type. Changes to viewTypes, unitSystem or dayState
 * reach rows only on a later bind, because this adapter makes no notify calls itself.
 */
package app.ui.callbacks

import app.binding.BodyDataViewHolder
import app.binding.ChallengeDailyViewHolder
import app.binding.DailyFoodAIViewHolder
import app.binding.DailyViewHolder
import app.binding.DailyViewHolder2
import app.binding.DailyViewHolder3
import app.binding.AdViewHolder
import app.binding.DietViewHolder
import app.binding.FeedHolder
import app.binding.HungerTrackViewHolder
import app.binding.IapViewHolder
import app.analytics.AnalyticsLogger2
import app.analytics.ChallengeAnalytics
import app.analytics.ExposureAdapter
import app.analytics.Logger
import app.analytics.SendThrottle
import app.model.ThemeType
import app.repository.AppPreferences2 as AppRegistry
import settings.FeatureSettings
import app.ui.lookup.ValueLookup
import app.ui.lookup.ViewLookup3
import app.ui.lookup.ViewSupplier2
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList

/**
 * 负责管理 `DailyFragment` 内部综合列表的适配器，以混合视图模式组合不同的独立区块
 *
 * @param dailyFragment 列表所在的 Fragment
 */
class DailyAdapter(val dailyFragment: DailyFragment) : ExposureAdapter() {
    /**
     * Passed unchanged to every bind; it stays ThemeType.LIGHT until a caller sets it.
     */
    var unitSystem: ThemeType = ThemeType.LIGHT
    /**
     * One view type code per row; getItemCount and getItemViewType both read it, so a position
     * outside its bounds throws IndexOutOfBoundsException.
     */
    val viewTypes = ArrayList<Int>()
    /**
     * Shared date and data state handed to every bind; replacing the object affects only rows
     * bound afterwards.
     */
    var dayState = DailyDateState()

    var needsRefresh = false

    /**
     * Holds the most recently created type 1 header, so its two diffusion views can be stopped
     * when another type 1 header is created.
     */
    var diffusionHolder: DailyViewHolder3? = null

    override fun getItemCount(): Int {
        return viewTypes.size
    }

    override fun getItemViewType(position: Int): Int {
        return viewTypes[position]
    }

    /**
     * 以视图类型作为条目的标识键
     */
    override fun getItemTypeKey(position: Int): String {
        // Rows with the same type get the same key, so two rows of type 2 both report "2".
        return getItemViewType(position).toString()
    }

    /**
     * 在对应 ViewHolder 即将展示到用户眼前时进行绑定填充
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseDailyViewHolder).bind(position, unitSystem, dailyFragment, dayState)
    }

    /**
     * 按视图类型创建对应的 ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Codes 8 and 12, and any other unlisted value, fall to the else branch. That branch
        // builds the same header as type 1 but does not store it in diffusionHolder.
        return when (viewType) {
            1 -> {
                // 替换旧的头部视图前先停止其扩散动画
                val header = DailyViewHolder3(LayoutInflater.from(parent.context).inflate(2131427782, parent, false))
                diffusionHolder?.let {
                    it.diffusionView.stop()
                    it.diffusionViewAlt.stop()
                }
                diffusionHolder = header
                header
            }
            2 -> {
                DailyViewHolder(LayoutInflater.from(parent.context).inflate(2131427781, parent, false))
            }
            3 -> {
                IapViewHolder(LayoutInflater.from(parent.context).inflate(2131427785, parent, false))
            }
            4 -> {
                FeedHolder(LayoutInflater.from(parent.context).inflate(2131427787, parent, false))
            }
            5 -> {
                BodyDataViewHolder(LayoutInflater.from(parent.context).inflate(2131427784, parent, false))
            }
            6 -> {
                DietViewHolder(LayoutInflater.from(parent.context).inflate(2131427786, parent, false))
            }
            7 -> {
                HungerTrackViewHolder(LayoutInflater.from(parent.context).inflate(2131427783, parent, false))
            }
            9 -> {
                AdViewHolder(LayoutInflater.from(parent.context).inflate(2131427789, parent, false), this)
            }
            10 -> {
                ChallengeDailyViewHolder(LayoutInflater.from(parent.context).inflate(2131427780, parent, false), -1)
            }
            11 -> {
                val daily2Holder = DailyViewHolder2(LayoutInflater.from(parent.context).inflate(2131427779, parent, false))
                daily2Holder.setItemVisible(false)
                daily2Holder
            }
            13 -> {
                DailyFoodAIViewHolder(LayoutInflater.from(parent.context).inflate(2131427619, parent, false))
            }
            else -> DailyViewHolder3(LayoutInflater.from(parent.context).inflate(2131427782, parent, false))
        }
    }

    /**
     * 视图附着到窗口时上报对应卡片的展示事件
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // The cast throws ClassCastException for any holder that is not a BaseDailyViewHolder, so
        // every type from onCreateViewHolder must be one.
        val dailyHolder = holder as BaseDailyViewHolder
        super.onViewAttachedToWindow(dailyHolder)
        val context = dailyHolder.itemView.context
        when (dailyHolder) {
            is HungerTrackViewHolder -> {
                SendThrottle.throttle("sendHungerTrackAnalytics_show_hungertrack", ViewSupplier2(context, 1))
            }
            is IapViewHolder -> {
                SendThrottle.throttle("logXIap_dailyiap_show", ViewLookup3(context, 1))
            }
            is DietViewHolder -> {
                // The diet card is reported only for users who are not VIP.
                if (!AppRegistry.getInstance(context).isVip(context)) {
                    SendThrottle.throttle("logXIap_dailydiet_show", ValueLookup(context, 1))
                }
            }
            is DailyFoodAIViewHolder -> {
                Logger.log("DailyFoodAIViewHolder-2-onViewAttachedToWindow")
                // The food AI card refreshes on every attach until the user has used food AI;
                // after that it keeps its bound state.
                if (!AppRegistry.getInstance(context).hasUsedFoodAi()) {
                    dailyHolder.refresh()
                }
            }
        }
    }

    /**
     * 上报条目曝光事件
     *
     * @param position 曝光条目所在的位置
     */
    override fun logItemExposure(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch needs both the row's type code and the holder class to match; a mismatched
        // pair logs nothing.
        if (getItemViewType(position) == 10 && holder is ChallengeDailyViewHolder) {
            // A negative currentDay logs nothing; for currentDay 3 the event is "daily_3_show".
            if (holder.currentDay >= 0) {
                val analytics = ChallengeAnalytics.ChallengeAnalyticsProvider().getInstance(holder.itemView.context)
                val day = holder.currentDay
                AnalyticsLogger2.EventLogger.challengeDaily(analytics.applicationContext, "daily_${day}_show")
            }
        }
        if (getItemViewType(position) == 11 && holder is DailyViewHolder2) {
            // Same guard on challengeId; for challengeId 5 two events are sent, "daily2_5_show"
            // and "dailycard_show_5".
            if (holder.challengeId >= 0) {
                val analytics = ChallengeAnalytics.ChallengeAnalyticsProvider().getInstance(holder.itemView.context)
                val day = holder.challengeId
                AnalyticsLogger2.EventLogger.challengeDaily(analytics.applicationContext, "daily2_${day}_show")

                AnalyticsLogger2.EventLogger.trackChallengeCloudJoin(holder.itemView.context, "dailycard_show_${holder.challengeId}")
            }
        }
        if (getItemViewType(position) == 13 && holder is DailyFoodAIViewHolder) {
            val context = holder.itemView.context
            // Food AI counts as on when it is enabled for this context or forced. updateFoodAi is
            // called only then, and only while hasShownFoodAi is still false.
            if (FeatureSettings.getInstance(context).isFoodAiEnabled(context) || FeatureSettings.getInstance(context).isFoodAiForced()) {
                val settings = FeatureSettings.getInstance(context)
                if (!settings.hasShownFoodAi) {
                    AppRegistry.getInstance(context).updateFoodAi(context)
                }
            }
        }
    }
}
