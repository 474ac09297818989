/*
 * Shows a list with an optional header of measurement summaries, followed by one chart card per
 * body measurement type. All of it reads from one shared BodyDataRepository.BodyDataPage.
 * getItemViewType turns positions into view types, onCreateViewHolder builds a SizeViewHolder or
 * BodyDataViewHolder for each type, and onBindViewHolder fills it from the page list that matches
 * the type. selectedTime and selectedKey decide which day the header and each card show. One
 * BodyDataChangeState per type is kept in dataStates, so a chart's state carries over when a
 * holder is rebound. Clicks go out through sizeClickListener, dataClickListener and
 * insightListener.
 */
package priritix.zero.fastingtracker.weightloss.page.daily

import app.fasting.ui.BodyDataChangeState
import app.fasting.ui.ExecutionMode as ChartRange
import app.fasting.ui.KgUnitStyle
import app.fasting.ui.WeightChartController
import codec.StringDecoder
import text.TextJoiner
import app.fasting.ui.DataPoint
import app.ui2.dp
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.views.weight_chart.WeightLineChart
import app.ui2.setClickHandler
import app.ui2.formatTwoDecimals
import app.ui2.DrawableUtils
import app.ui2.TimeUtils
import app.model.ThemeType
import app.model.WeightUnit
import priritix.zero.fastingtracker.weightloss.data.enumerate.BodyDataType
import app.repository.BodyDataRepository
import java.util.ArrayList
import java.util.HashMap

/**
 * unit is a var that is read only in onBindViewHolder, so a new value takes effect the next time
 * items are rebound.
 */
class BodyDataAdapter(
    var unit: WeightUnit,
    private val showHeader: Boolean,
    private val themeType: ThemeType,
    private val insightListener: InsightListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only in onCreateViewHolder and captured by each SizeViewHolder, so assigning it later
     * reaches only holders created after that.
     */
    var sizeClickListener: DelimitedRangeFinder? = null
    /**
     * Captured by each BodyDataViewHolder when it is created, so it must be set before the holders
     * are created.
     */
    var dataClickListener: BodyDataListLoader? = null
    /**
     * The same page instance is used for the adapter's whole life, and every bind reads whatever
     * its four lists hold at that moment.
     */
    private val bodyDataPage = BodyDataRepository.BodyDataPage()

    /**
     * When its type id matches a card's view type, that card gets this exact time as its record
     * date instead of the start of the selectedTime day.
     */
    var selectedKey: BodyDataKey? = null

    // One card per body data type, plus the size summary header when shown
    override fun getItemCount(): Int {
        return if (showHeader) {
            5
        } else 4
    }

    // The size summary header uses view type -1
    override fun getItemViewType(position: Int): Int {
        // With the header, position 0 becomes view type -1 and the others shift down by one, so
        // position 4 gives type 3. Without the header, the position is the type.
        return if (showHeader) {
            position - 1
        }else {
            position
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dataPage = bodyDataPage
        if (holder is BodyDataViewHolder) {
            // The selected card gets selectedKey.time unchanged. Other cards get the start of the
            // selectedTime day, or null while selectedTime is negative, as with the default -1.
            val recordDate = if (selectedKey != null && getItemViewType(position) == selectedKey!!.type.id) {
                selectedKey?.time
            } else {
                if (selectedTime >= 0) {
                    TimeUtils.getDayStartTime(TimeUtils.getCalendar(selectedTime, false).timeInMillis)
                } else {
                    null
                }
            }

            // The first bind of a type creates its state and later binds reuse it, so any holder
            // that rebinds that type receives the same object.
            val dataState = dataStates.getOrPut(getItemViewType(position)) {
                BodyDataChangeState()
            }
            holder.apply {
                val unit = unit
                // An unknown type falls back to the waist list, matching the waist fallback in
                // onCreateViewHolder.
                val data = when (getItemViewType(position)) {
                    BodyDataType.WAIST.id -> dataPage.waistList
                    BodyDataType.HIPS.id -> dataPage.hipsList
                    BodyDataType.THIGH.id -> dataPage.thighList
                    BodyDataType.BUST.id -> dataPage.bustList
                    else -> dataPage.waistList
                }
                this.setChartData(themeType, unit, dataState, data, recordDate)
            }
        }else if (holder is SizeViewHolder) {
            holder.apply {
                val date = selectedTime
                val unit = unit
                val listener = insightListener
                // All four summaries use the same date and unit, and each takes its value from its
                // own list.
                bindSize(bustSizeTv.value, date, unit, dataPage.bustList)
                bindSize(waistSizeTv.value, date, unit, dataPage.waistList)
                bindSize(hipsSizeTv.value, date, unit, dataPage.hipsList)
                bindSize(thighSizeTv.value, date, unit, dataPage.thighList)
                // Visibility follows isInsightEnabled at bind time and changes only when this item
                // is bound again.
                insightButton.value.visibility = if (listener.isInsightEnabled()) {
                    View.VISIBLE
                }else {
                    View.GONE
                }
                // Passes the opposite of the current value, so each click asks the listener to
                // flip the setting.
                insightButton.value.setOnClickListener {
                    listener.onInsightToggled(!listener.isInsightEnabled())
                }
            }
        }
    }

    /**
     * The header gets its own layout and SizeViewHolder. Every measurement type shares one card
     * layout and differs only in the BodyDataType passed in, and an unknown type builds a waist
     * card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            -1 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131427617, parent, false)
                SizeViewHolder(view, sizeClickListener)
            }

            BodyDataType.WAIST.id -> {
                val view = LayoutInflater.from(parent.context).inflate(2131427616, parent, false)
                BodyDataViewHolder(view, BodyDataType.WAIST, themeType, dataClickListener)
            }

            BodyDataType.HIPS.id -> {
                val view = LayoutInflater.from(parent.context).inflate(2131427616, parent, false)
                BodyDataViewHolder(view, BodyDataType.HIPS, themeType, dataClickListener)
            }

            BodyDataType.THIGH.id -> {
                val view = LayoutInflater.from(parent.context).inflate(2131427616, parent, false)
                BodyDataViewHolder(view, BodyDataType.THIGH, themeType, dataClickListener)
            }

            BodyDataType.BUST.id -> {
                val view = LayoutInflater.from(parent.context).inflate(2131427616, parent, false)
                BodyDataViewHolder(view, BodyDataType.BUST, themeType, dataClickListener)
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(2131427616, parent, false)
                BodyDataViewHolder(view, BodyDataType.WAIST, themeType, dataClickListener)
            }
        }
    }

    /**
     * Any negative value means no day is chosen; a value of 0 or more is turned into the start of
     * its day before use.
     */
    var selectedTime: Long = -1L

    /**
     * As a data class, two keys are equal when both type and time match.
     */
    data class BodyDataKey(
        val type: BodyDataType,
        val time: Long
    )

    /**
     * Keyed by view type, which is the BodyDataType id for measurement cards.
     */
    private val dataStates = HashMap<Int, BodyDataChangeState>()

    /**
     * The four layout clicks are wired once at construction, and each one reports its own
     * BodyDataType. Nothing happens when the listener is null.
     */
    class SizeViewHolder(itemView: View, listener: DelimitedRangeFinder?) : RecyclerView.ViewHolder(itemView) {
        val bustSizeTv = lazy { itemView.findViewById<TextView>(R.id.bust_size_tv) }
        val waistSizeTv = lazy { itemView.findViewById<TextView>(R.id.waist_size_tv) }
        val hipsSizeTv = lazy { itemView.findViewById<TextView>(R.id.hips_size_tv) }
        val thighSizeTv = lazy { itemView.findViewById<TextView>(R.id.thigh_size_tv) }
        val insightButton = lazy { itemView.findViewById<TextView>(R.id.insight_tv) }
        init {
            val bustSizeLayout = lazy { itemView.findViewById<View>(R.id.bust_size_layout) }
            val waistSizeLayout = lazy { itemView.findViewById<View>(R.id.waist_size_layout) }
            val hipsSizeLayout = lazy { itemView.findViewById<View>(R.id.hips_size_layout) }
            val thighSizeLayout = lazy { itemView.findViewById<View>(R.id.thigh_size_layout) }
            bustSizeLayout.value.setOnClickListener {
                listener?.onSizeClicked(BodyDataType.BUST)
            }
            waistSizeLayout.value.setOnClickListener {
                listener?.onSizeClicked(BodyDataType.WAIST)
            }
            hipsSizeLayout.value.setOnClickListener {
                listener?.onSizeClicked(BodyDataType.HIPS)
            }
            thighSizeLayout.value.setOnClickListener {
                listener?.onSizeClicked(BodyDataType.THIGH)
            }
        }

        @SuppressLint("SetTextI18n")
        fun bindSize(view: TextView, selectedTime: Long, unit: WeightUnit, data: ArrayList<DataPoint>) {
            val list = data
            var data: Float? = null
            // An empty list leaves data null and falls through to the placeholder text below.
            if (list.size > 0) {
                if (selectedTime >= 0) {
                    val time = TimeUtils.getDayStartTime(TimeUtils.getCalendar(selectedTime, false).timeInMillis)
                    // Latest value recorded on or before the selected day
                    for (point in list) {
                        // The break assumes points are in ascending time order. With day start T
                        // and points at T-86400000, T and T+3600000, the first two are taken, the
                        // third stops the loop, and the value comes from the point at T.
                        if (time >= point.time) {
                            data = point.value.toFloat()
                        } else {
                            break
                        }
                    }
                }else {
                    // With no date chosen, the last element of the list is shown.
                    data = list.last().value.toFloat()
                }
            }
            if (data != null) {
                val data = data
                // For example, 80 cm becomes 80 × 0.3937 = 31.496 before formatting.
                val convert = if (unit == WeightUnit.METRIC) {
                    TextJoiner.join("", "",
                        itemView.context.resources.getString(2131823295, data.formatTwoDecimals()),
                        StringBuilder())
                }else {
                    // cm to inch
                    TextJoiner.join("", "",
                        itemView.context.resources.getString(2131823323, (data * 0.3937f).formatTwoDecimals()),
                        StringBuilder())
                }
                // A null join result skips this return and leaves the placeholder to be set below.
                if (convert != null) {
                    view.text = convert
                    return
                }
            }
            // Reached when there is no value, or when convert was null. It uses the same format
            // resource as the value branch for that unit.
            view.text = if (unit == WeightUnit.METRIC) {
                TextJoiner.join("", "",
                    itemView.context.resources.getString(2131823295, StringDecoder.decode("", "")),
                    StringBuilder())
            }else {
                TextJoiner.join("", "",
                    itemView.context.resources.getString(2131823323, StringDecoder.decode("", "")),
                    StringBuilder())
            }
        }
    }

    /**
     * Everything that depends on type and theme is set once in init, so a holder always shows the
     * type it was created with. setChartData refreshes the data on each bind.
     */
    class BodyDataViewHolder(
        itemView: View,
        val bodyDataType: BodyDataType,
        themeType: ThemeType,
        private val listener: BodyDataListLoader?
    ) : RecyclerView.ViewHolder(itemView) {
        private val dataHintTv = lazy { itemView.findViewById<TextView>(R.id.data_hint_tv) }
        private val inputYourDataTv = lazy { itemView.findViewById<TextView>(R.id.input_your_data_tv) }
        val cardLayout = lazy { itemView.findViewById<View>(R.id.card_layout) }
        private val editIcon = lazy { itemView.findViewById<ImageView>(R.id.iv_edit) }
        private val emptyGroup = lazy { itemView.findViewById<Group>(R.id.empty_group) }
        private val weightChart = lazy { itemView.findViewById<WeightLineChart>(R.id.weight_chart) }
        /**
         * The controller is created on first access and wraps the chart found in this item view.
         */
        internal val chartController = lazy { WeightChartController(itemView.context, KgUnitStyle(), weightChart.value) }

        /** The value and the day of the chart's picked point (WeightLabelUpdater writes them). */
        val weightValue = lazy { itemView.findViewById<TextView>(R.id.weight_value_tv) }
        val weightTime = lazy { itemView.findViewById<TextView>(R.id.weight_time_tv) }

        init {
            val titleTv = lazy { itemView.findViewById<TextView>(R.id.title_tv) }
            val unitLabelTv = lazy { itemView.findViewById<ImageView>(R.id.iv_unit) }
            val iconSize = itemView.dp(2131100376).toInt()
            val cornerRadius = itemView.dp(2131100220).toInt()
            titleTv.value.setText(bodyDataType.title)
            titleTv.value.setCompoundDrawablesRelativeWithIntrinsicBounds(
                DrawableUtils.createDotDrawable(bodyDataType.color, iconSize, iconSize),
                null,
                null,
                null
            )
            inputYourDataTv.value.background = DrawableUtils.createCornerDrawable(bodyDataType.color, cornerRadius, -0x666667)
            // The light theme uses one set of unit icons and every other theme uses the second
            // set.
            unitLabelTv.value.setImageResource(
                if (themeType == ThemeType.LIGHT) {
                    when (bodyDataType) {
                        BodyDataType.WAIST -> 2131166533
                        BodyDataType.HIPS -> 2131166529
                        BodyDataType.THIGH -> 2131166531
                        BodyDataType.BUST -> 2131166527
                        else -> 2131166533
                    }
                }else {
                    when (bodyDataType) {
                        BodyDataType.WAIST -> 2131166534
                        BodyDataType.HIPS -> 2131166530
                        BodyDataType.THIGH -> 2131166532
                        BodyDataType.BUST -> 2131166528
                        else -> 2131166534
                    }
                }
            )
            editIcon.value.setImageResource(bodyDataType.iconRes)
            weightChart.value.setMarkerClickEnable(true)
            weightChart.value.setNoDataText("")
        }

        fun setChartData(
            themeType: ThemeType,
            unit: WeightUnit,
            dataChangeState: BodyDataChangeState,
            data: ArrayList<DataPoint>,
            selectedTime: Long?,
        ) {
            // Assigned on every bind, including empty ones, so the controller always holds the
            // state for the type this holder shows.
            chartController.value.selectionState = dataChangeState
            val dataEmpty = data.size <= 0
            // With no data, updateChart is skipped, the empty group is shown and the hint is
            // hidden but still takes up its space.
            if (dataEmpty) {
                emptyGroup.value.visibility = View.VISIBLE
                dataHintTv.value.visibility = View.INVISIBLE
            }else {
                emptyGroup.value.visibility = View.GONE
                dataHintTv.value.visibility = View.VISIBLE
                chartController.value.updateChart(themeType, unit, 0f, ChartRange.DAY, data, selectedTime)
            }
            // All handlers are replaced on every bind and capture this bind's list. The input text
            // reports onChartEmptyClick when the list is empty and onTextEmptyClick otherwise.
            inputYourDataTv.value.setClickHandler {
                if (dataEmpty) {
                    listener?.onChartEmptyClick(
                        this.bodyDataType,
                        data
                    )
                }else {
                    listener?.onTextEmptyClick(
                        this.bodyDataType,
                        data
                    )
                }
            }
            // The edit icon always reports onChartEmptyClick, whether or not the list has data.
            editIcon.value.setClickHandler {
                listener?.onChartEmptyClick(
                    this.bodyDataType,
                    data
                )
            }
            // The chart's value callback forwards its value to onMarkClick along with this
            // holder's type.
            chartController.value.onValueChanged = {
                listener?.onMarkClick(
                    this.bodyDataType,
                    it
                )
            }
        }
    }

    /**
     * isInsightEnabled is read at both bind and click time, and onInsightToggled receives its
     * negation.
     */
    interface InsightListener {
        fun onInsightToggled(enabled: Boolean)
        fun isInsightEnabled(): Boolean
    }
}
