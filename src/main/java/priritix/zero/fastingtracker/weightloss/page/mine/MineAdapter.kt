/*
 * Shows a mixed list of `Marker` entries in a RecyclerView, choosing the layout and holder from
 * each marker's `code`: 1–2 record rows with an amount and a target, 3–5 fasting history, 6
 * weight, 7 hunger logs, 8 challenges with medals, and any other code a row that only binds the
 * date header. `update` stores the list, the selected and today indices, a fresh weight unit and a
 * fresh `Calendar`, then redraws every row, so those fields must be set through it before binding
 * reflects new data. Each bind first handles the shared date header from `BaseViewHolder`, then
 * fills the holder's own views only when the payload has the expected type, and attaches a click
 * listener that receives the item and this adapter. Challenge rows hand their work to a coroutine
 * on the IO dispatcher instead of filling views inline.
 */
package priritix.zero.fastingtracker.weightloss.page.mine

import app.ui.lookup.ActionButtonClickListener
import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.views.DashView
import priritix.zero.fastingtracker.weightloss.views.medal.MedalIconView
import app.utils.CalendarUtils
import app.binding.ItemClickListener as PlanClickListener
import click.RecordClickListener
import com.nex3z.flowlayout.FlowLayout
import app.hunger.HungerSymptomType
import app.hunger.HungerType
import app.model.ThemeType
import app.model.WeightUnit
import app.util2.FontManager
import lanredor.util.ValueFormatter
import app.fasting.ui.BindMedalItemAction
import listener.MineItemClickListener
import app.model.ChallengeModel
import app.model.CloudItemModel
import app.model.FastingHistory
import app.model.HungerDayRecord
import app.model.HungerLog
import app.model.Marker
import app.model.WeightModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.challenge.ChallengeUiTextLambda
import app.challenge.FastingPlanHelper
import app.repository.UserProfileStore
import strings.Strings
import task.PlanLabelRunnable
import text.TextJoiner
import app.ui2.ActivityUtils2
import app.ui2.DateFormats
import app.ui2.TextSpans
import app.ui2.ThemeResources
import app.ui2.formatTwoDecimals
import lanredor.dao.LanreDorPrefs
import java.util.Calendar
import java.util.Locale

/**
 * 我的 - 适配器
 *
 */
class MineAdapter(
    val context: Context,
    val listener: ItemActionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * State shared by every adapter instance: `displayMode` is a mutable static, so changing it
     * affects the next bind of any monthly fasting row in any `MineAdapter`.
     */
    companion object {

        // How the stage label is filled: 0 posts a runnable, 1 sets the text directly, otherwise empty
        @JvmField
        var displayMode = 0

        // 设置显示时间文本
        @JvmStatic
        fun setDurationText(tvTime: AppCompatTextView, timeStamp: Long) {
            // Formats with the text view's own context rather than the adapter's, so any holder
            // can call it without a reference to this adapter.
            tvTime.text = DateFormats.formatShortDateTime(tvTime.context, timeStamp)
        }
    }

    /**
     * Both indices are only compared in record rows: a row dated today counts as reached when
     * `selectedIndex` is at least `todayIndex`, whatever its amount is.
     */
    private var selectedIndex = 0
    private var todayIndex = 0

    /**
     * Starts empty, so `getItemCount` returns 0 and nothing binds until `update` supplies a list.
     */
    private var items: List<Marker> = ArrayList()
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Read once at construction and never refreshed by `update`, so a theme change only shows up
     * in a new adapter; it picks the accent and chip colors and the dark or light medal icon.
     */
    private val userGender = UserProfileStore.getInstance(context).themeType
    /**
     * Re-read on every `update`, so a unit change is picked up the next time the list is
     * refreshed.
     */
    private var weightUnit = UserProfileStore.getInstance(context).getDefaultUnit(context)
    private var calendar = Calendar.getInstance()
    /**
     * Exposes whichever `Calendar` instance was created last, at construction or by the latest
     * `update`.
     */
    val nowCalendar: Calendar get() = calendar

    /**
     * All fields are assigned before `notifyDataSetChanged`, so the full rebind it triggers sees
     * the new indices, unit and list together. The list reference is kept as passed, so later
     * changes the caller makes to it appear on the next bind.
     */
    fun update(sIndex: Int, tIndex: Int, dataList: List<Marker>) {
        selectedIndex = sIndex
        todayIndex = tIndex
        items = dataList
        weightUnit = UserProfileStore.getInstance(context).getDefaultUnit(context)
        calendar = Calendar.getInstance()
        notifyDataSetChanged()
    }

    /**
     * The marker code doubles as the view type, and `onCreateViewHolder` maps it to a layout; a
     * code not listed there still gets a holder, one that binds only the header.
     */
    override fun getItemViewType(position: Int) = items[position].code

    override fun getItemCount() = items.size

    /**
     * Every holder class here extends `BaseViewHolder`, so the header step runs for every row
     * before the type-specific branch.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val gender = userGender
        val item = items[position]

        if (holder is BaseViewHolder) {
            // Only markers with `dirty` set show a header, and it holds the marker's time
            // formatted with its weekday.
            if (item.dirty) {
                holder.headerText.visibility = View.VISIBLE
                holder.headerText.text =
                    DateFormats.formatDateWithWeekday(context, item.time)

                // The first row drops its top padding so the list starts flush; later headers get
                // `room_detail_item_empty_height` above them to separate days. Both branches keep
                // the existing bottom padding and zero the sides.
                if (position == 0) {
                    holder.headerText.setPadding(
                        0, 0, 0,
                        holder.headerText.paddingBottom
                    )
                } else {
                    holder.headerText.setPadding(
                        0,
                        context.resources.getDimension(R.dimen.room_detail_item_empty_height).toInt(),
                        0,
                        holder.headerText.paddingBottom
                    )
                }
            } else {
                // Hidden explicitly because holders are recycled and may still carry a header from
                // an earlier row.
                holder.headerText.visibility = View.GONE
            }
        }

        if (holder is FastingViewHolder) {
            val type = item.code

            // Codes 3 and 4 share the red drawables and 5 uses yellow; -1 means no resource, so
            // the set call below is skipped and the view keeps what it already had.
            val leftBgResId = when (type) {
                3, 4 -> R.drawable.shape_red_left
                5 -> R.drawable.shape_yellow_left
                else -> -1
            }

            // left background
            if (leftBgResId != -1) {
                holder.leftBackground.setBackgroundResource(leftBgResId)
            }

            val rightBgResId = when (type) {
                3, 4 -> R.drawable.shape_red_right
                5 -> R.drawable.shape_yellow_right
                else -> -1
            }

            if (rightBgResId != -1) {
                holder.rightBackground.setBackgroundResource(rightBgResId)
            }

            val stageBgResId = when (type) {
                3, 4 -> R.drawable.shape_red_stage
                5 -> R.drawable.shape_yellow_stage
                else -> -1
            }

            if (stageBgResId != -1) {
                holder.stageBar.setBackgroundResource(stageBgResId)
            }

            // The same red and yellow split is applied to the dash color and, below, to both time
            // labels, so the row tints stay consistent for each code.
            val dashColorResId = when (type) {
                3, 4 -> R.color.color_fasting_red_dash
                5 -> R.color.color_fasting_yellow_dash
                else -> -1
            }

            if (dashColorResId != -1) {
                holder.dashView.setDashColor(context.resources.getColor(dashColorResId))
            }

            val timeColorResId = when (type) {
                3, 4 -> R.color.color_fasting_red_text
                5 -> R.color.color_fasting_yellow_text
                else -> -1
            }

            if (timeColorResId != -1) {
                holder.startLabel.setTextColor(context.resources.getColor(timeColorResId))
                holder.endLabel.setTextColor(context.resources.getColor(timeColorResId))
            }

            // When the payload is not a `FastingHistory`, all these views keep their recycled
            // contents, and only the click listener below is set.
            if (item.payload is FastingHistory) {
                val data = item.payload as FastingHistory

                // Monthly plans leave the title empty; every other plan shows the marker's text.
                holder.titleText.text =
                    if (FastingPlanHelper.isMonthlyPlan(data.fastingPlanModel.type)) {
                        ""
                    } else {
                        item.text
                    }

                // total time
                val totalTime = data.totalFastingTimestamp

                // Integer arithmetic on milliseconds: 5,430,600 ms gives 1 hour and 90 % 60 = 30
                // minutes; the leftover 600 ms is over 500, so seconds round up from 30 to 31.
                val hours = (totalTime / (1000 * 60 * 60)).toInt()
                var minutes = (totalTime / (1000 * 60)).toInt() % 60

                val seconds = if ((totalTime % 1000).toInt() > 500) {
                    ((totalTime % (1000 * 60)) / 1000).toInt() + 1
                } else {
                    ((totalTime % (1000 * 60)) / 1000).toInt()
                }

                // Seconds only serve to lift a sub-minute fast to one minute: 40,700 ms gives 0 h
                // and 0 min, with 41 seconds, so 1 minute is shown; 300 ms gives 0 seconds and
                // stays at 0 minutes.
                if (hours <= 0 && minutes <= 0) {
                    if (seconds > 0) {
                        minutes = 1
                    }
                }

                val timeHours = hours
                val timeMinutes = minutes

                var unitHours = ""
                var unitMinutes = ""
                var time1 = ""
                var time2 = ""

                // Three layouts: with zero hours only minutes are filled, even "0 minutes"; with
                // zero minutes only hours are filled and the minute text stays empty; otherwise
                // both are filled. Singular strings are used only for a count of exactly 1.
                if (timeHours == 0) {
                    time1 = "${minutes}"

                    if (minutes == 1) {
                        unitMinutes = context.getString(R.string.fasting_minute)
                    } else {
                        unitMinutes = context.getString(R.string.fasting_minutes)
                    }

                } else if (timeMinutes == 0) {
                    time2 = "${hours}"

                    if (hours == 1) {
                        unitHours = context.getString(R.string.fasting_hour)
                    } else {
                        unitHours = context.getString(R.string.fasting_hours)
                    }

                } else {
                    time2 = "${hours}"
                    time1 = "${minutes}"

                    if (hours == 1) {
                        unitHours = context.getString(R.string.fasting_hour)
                    } else {
                        unitHours = context.getString(R.string.fasting_hours)
                    }

                    if (minutes == 1) {
                        unitMinutes = context.getString(R.string.fasting_minute)
                    } else {
                        unitMinutes = context.getString(R.string.fasting_minutes)
                    }
                }

                // The hour views are hidden when hours are zero, while the minute views stay
                // visible and may just show empty text.
                if (timeHours == 0) {
                    holder.hoursValue.visibility = View.GONE
                    holder.hoursUnit.visibility = View.GONE
                } else {
                    holder.hoursValue.visibility = View.VISIBLE
                    holder.hoursUnit.visibility = View.VISIBLE
                    holder.hoursValue.text = time2
                    // `Locale.ROOT` keeps the lowercasing independent of the device language's
                    // special case rules.
                    holder.hoursUnit.text = unitHours.lowercase(Locale.ROOT)
                }

                holder.minutesValue.text = time1
                holder.minutesUnit.text = unitMinutes.lowercase(Locale.ROOT)

                // Cleared first so that a row recycled from a monthly plan never keeps its old
                // stage label; only the monthly branch fills it again.
                holder.stageText.text = ""

                val isMonthly = FastingPlanHelper.isMonthlyPlan(data.fastingPlanModel.type)

                // 月份方案
                if (isMonthly) {
                    // Monthly plans show the user's start time, the badge icon, and the detail
                    // group with its stage dots.
                    setDurationText(holder.startTimeText, data.userStartTimestamp)
                    holder.statusIcon.setImageResource(R.mipmap.icon_record_badge)
                    holder.detailGroup.visibility = View.VISIBLE
                    holder.infoPanel.visibility = View.VISIBLE

                    // Highlight one, two or three stage dots
                    when (FastingPlanHelper.getStage(data.fastingPlanModel.type).ordinal) {
                        0 -> {
                            holder.stage1Dot.alpha = 1.0f
                            holder.stage2Dot.alpha = 0.2f
                            holder.stage3Dot.alpha = 0.2f
                        }
                        1 -> {
                            holder.stage1Dot.alpha = 1.0f
                            holder.stage2Dot.alpha = 1.0f
                            holder.stage3Dot.alpha = 0.2f
                        }
                        2 -> {
                            holder.stage1Dot.alpha = 1.0f
                            holder.stage2Dot.alpha = 1.0f
                            holder.stage3Dot.alpha = 1.0f
                        }
                    }

                    val planType = data.fastingPlanModel.type
                    when (displayMode) {
                        // Mode 0 queues `PlanLabelRunnable` on `stage3Dot`, so the label is filled
                        // later on the UI thread rather than during this bind; mode 1 fills it at
                        // once from `getStageText`.
                        0 -> holder.stage3Dot.post(
                            PlanLabelRunnable(holder.stageText, holder.stage3Dot, planType, 1)
                        )
                        1 -> holder.stageText.text =
                            FastingPlanHelper.getStageText(holder.stage3Dot.context, planType)
                        else -> holder.stageText.text = ""
                    }
                } else if (FastingPlanHelper.isExtendedPlan(data.fastingPlanModel.type)) {
                    // 长期方案
                    holder.detailGroup.visibility = View.GONE
                    setDurationText(holder.startTimeText, data.userStartTimestamp)

                    // Code 5 rows get the second finish icon; rows with codes 3 and 4 get the
                    // third.
                    if (item.code == 5) {
                        holder.statusIcon.setImageResource(R.mipmap.fasting_record_finish_2)
                    } else {
                        holder.statusIcon.setImageResource(R.mipmap.fasting_record_finish_3)
                    }
                } else {
                    // For plans that are neither monthly nor extended, the start-time field is fed
                    // `fastingPlanModel.duration` through the same date formatter, and the first
                    // finish icon is shown.
                    holder.detailGroup.visibility = View.GONE
                    holder.infoPanel.visibility = View.VISIBLE
                    setDurationText(holder.startTimeText, data.fastingPlanModel.duration)
                    holder.statusIcon.setImageResource(R.mipmap.fasting_record_finish_1)
                }

                // 结束时间
                setDurationText(holder.dateText, data.userEndTimestamp)

                // 心情
                when (data.feelingType.ordinal) {
                    0 -> {
                        holder.phaseIcon.setImageResource(R.mipmap.fasting_faker_red)
                    }
                    1 -> {
                        holder.phaseIcon.setImageResource(R.mipmap.fasting_faker_yellow)
                    }
                    2 -> {
                        holder.phaseIcon.setImageResource(R.mipmap.fasting_faker_green)
                    }
                }
            }

            // Set on the whole row and outside the payload check, so every fasting row is
            // clickable even when it has no `FastingHistory`.
            holder.itemView.setOnClickListener(MineItemClickListener(item, this))
        } else if (holder is RecordViewHolder) {
            if (item.payload is HungerDayRecord) {
                val data = item.payload as HungerDayRecord

                // The unit preference is read on every bind: 0 selects ml, and any other value
                // selects oz.
                val usedUnit = LanreDorPrefs.instance.getCapacityUnit2()
                val value: String
                val target: String

                if (usedUnit == 0) {
                    // In ml mode the amount goes through `formatMl` while the target is its raw
                    // number plus the ml string; in oz mode both go through `formatOz`.
                    value = TextJoiner.join(
                        "", "",
                        ValueFormatter.formatMl(context, data.amount.toString()),
                        StringBuilder()
                    )
                    target = data.target.toString() + " " +
                            context.getString(R.string.ml)
                } else {
                    value = TextJoiner.join(
                        "", "",
                        ValueFormatter.formatOz(context, data.amount.toString()),
                        StringBuilder()
                    )
                    target = ValueFormatter.formatOz(
                        context,
                        data.target.toString()
                    )
                }

                // The target text is embedded in the `water_record_desc` format string, which
                // becomes the row's description.
                val descFormat = context.getString(
                    R.string.water_record_desc,
                    TextJoiner.join("", "", target, StringBuilder())
                )

                holder.valueText.text = value
                holder.descText.text = descFormat

                val time = System.currentTimeMillis()
                val date = Calendar.getInstance()
                // The marker time is turned into a `Calendar` so that it can be compared field by
                // field with the current date.
                val targetDate = CalendarUtils.toCalendar(date, item.time, time)

                // Today depends on the selected index, other days on the reached target
                val reached = if (date.get(Calendar.DAY_OF_YEAR) == targetDate.get(Calendar.DAY_OF_YEAR)
                    && date.get(Calendar.MONTH) == targetDate.get(Calendar.MONTH)
                    && date.get(Calendar.YEAR) == targetDate.get(Calendar.YEAR)
                ) {
                    selectedIndex >= todayIndex
                } else {
                    data.amount >= data.target
                }

                // Any exception thrown while styling is caught and ignored, leaving the
                // description color, bold state and done icon as a previous bind left them.
                try {
                    if (reached) {
                        holder.descText.setTextColor(context.resources.getColor(R.color.color_record_water))
                        holder.descText.paint.isFakeBoldText = true
                        holder.icon.visibility = View.VISIBLE
                    } else {
                        // Rows that are not reached use the theme's accent color, drop the fake
                        // bold, and hide the done icon.
                        holder.descText.setTextColor(
                            context.resources
                                .getColor(ThemeResources.getAccentResId(gender))
                        )
                        holder.descText.paint.isFakeBoldText = false
                        holder.icon.visibility = View.GONE
                    }

                } catch (e: Exception) {

                }

            }

            // The record listener gets the marker itself; it is set even when the payload does not
            // match.
            holder.root.setOnClickListener(RecordClickListener(1, this, item))

        } else if (holder is WeightViewHolder) {
            if (item.payload is WeightModel) {
                val data = item.payload as WeightModel

                // Weight in the user's unit (kg or lb).
                val value = data.weightKG
                // This raw value is overwritten in both branches below by the formatted text with
                // its unit span.
                holder.weightValue.text = value.toString()

                if (weightUnit == WeightUnit.KG) {
                    val result = formatTwoDecimals(value)
                    val spanned =
                        TextSpans.unitSpan(
                            context,
                            result,
                            context.getString(R.string.kg),
                            context.resources.getDimensionPixelSize(R.dimen.nexfast_font_14),
                            true
                        )

                    holder.weightValue.text = spanned
                } else {
                    // Kilograms are converted with the factor 2.2046225: 70 kg becomes 154.32357
                    // before it is passed to `formatTwoDecimals`.
                    val result = formatTwoDecimals(value * 2.2046225f)
                    val spanned =
                        TextSpans.unitSpan(
                            context,
                            result,
                            context.getString(R.string.lb),
                            context.resources.getDimensionPixelSize(R.dimen.nexfast_font_14),
                            true
                        )

                    holder.weightValue.text = spanned
                }

                // Weight change
                val lastWeek = weightUnit

                // When it is not empty, the marker text must parse as a Float, or `toFloat`
                // throws; it holds the weight change in kilograms and is converted like the weight
                // itself.
                var valueStr = item.text

                if (!TextUtils.isEmpty(valueStr)) {
                    val valueNumber = valueStr.toFloat()

                    // Positive changes are only converted; negative ones have their sign removed
                    // before conversion, so −1.5 kg in pounds becomes 1.5 × 2.2046225 ≈ 3.31. A
                    // change of zero gives an empty string, which hides the trend.
                    if (valueNumber > 0f) {
                        valueStr = when (lastWeek) {
                            WeightUnit.KG -> {
                                formatTwoDecimals(valueNumber)
                            }
                            WeightUnit.LB -> {
                                formatTwoDecimals(valueNumber * 2.2046225f)
                            }
                        }
                    } else if (valueNumber < 0f) {
                        valueStr = when (lastWeek) {
                            WeightUnit.KG ->
                                formatTwoDecimals(-valueNumber)
                            WeightUnit.LB ->
                                formatTwoDecimals(-valueNumber * 2.2046225f)
                        }
                        valueStr = TextJoiner.join("", "", valueStr, StringBuilder())
                    } else {
                        valueStr = ""
                    }

                    // When this check matches, the text is emptied, which hides the trend views
                    // below in the same way a zero change does.
                    if (valueStr.replace(
                            Strings.decode("", ""), ""
                        ) == Strings.decode("", "")
                    ) {
                        valueStr = ""
                    }
                }

                // An empty marker text also arrives here as empty, so rows without a change never
                // show a trend.
                val isEmpty = TextUtils.isEmpty(valueStr)

                if (isEmpty) {
                    holder.trendText.visibility = View.GONE
                    holder.trendIcon.visibility = View.GONE
                } else {
                    holder.trendText.visibility = View.VISIBLE
                    holder.trendIcon.visibility = View.VISIBLE

                    val unitStr = if (weightUnit == WeightUnit.KG) {
                        context.getString(R.string.kg)
                    } else {
                        context.getString(R.string.lb)
                    }

                    val trendSpan = TextSpans.unitSpan(
                        context,
                        valueStr,
                        unitStr,
                        context.resources.getDimensionPixelSize(R.dimen.nexfast_font_12),
                        true
                    )

                    holder.trendText.text = trendSpan

                    // Set the trend icon
                    if (valueStr.contains(Strings.decode("", ""), false)) {
                        holder.trendIcon.setImageResource(R.mipmap.icon_weight_desc_add)
                    } else {
                        holder.trendIcon.setImageResource(R.mipmap.icon_weight_desc_minus)
                    }
                }
            }
            // `PlanClickListener` is the imported `ItemClickListener`; it is attached to weight
            // rows whatever their payload.
            holder.root.setOnClickListener(PlanClickListener(1, item, this))
        } else if (holder is PlanViewHolder) {
            if (item.payload is HungerLog) {
                val data = item.payload as HungerLog

                // Only `SECONDARY` gets the secondary title and icon; every other hunger type uses
                // the primary ones.
                holder.titleText.setText(
                    if (data.hungerType == HungerType.SECONDARY) {
                        R.string.hunger_log_secondary_title
                    } else {
                        R.string.hunger_log_primary_title
                    }
                )

                val relativeDate = DateFormats.formatRelativeDateTime(holder.descriptionText.context, data.date)
                holder.descriptionText.text = relativeDate
                // The vertical padding comes from `page_indicator_height` for both kinds;
                // secondary icons use different start and end dimensions, and primary icons use
                // the same padding on all four sides. Relative padding swaps start and end in
                // right-to-left layouts.
                val padding = holder.iconView.resources.getDimension(R.dimen.page_indicator_height).toInt()

                if (data.hungerType == HungerType.SECONDARY) {
                    holder.iconView.setImageResource(R.drawable.hunger_secondary)
                    holder.iconView.setPaddingRelative(
                        holder.iconView.resources.getDimension(R.dimen.record_page_row_height).toInt(),
                        padding,
                        holder.iconView.resources.getDimension(R.dimen.action_row_width).toInt(),
                        padding
                    )
                } else {
                    holder.iconView.setImageResource(R.drawable.hunger_primary)
                    holder.iconView.setPaddingRelative(
                        padding,
                        padding,
                        padding,
                        padding
                    )
                }

                // A log with no symptoms hides the tag layout entirely instead of leaving an empty
                // flow layout.
                val count = data.symptoms.size

                if (count > 0) {
                    holder.tagLayout.visibility = View.VISIBLE

                    // Right-to-left layouts align the tags to the right
                    val isRtl = ActivityUtils2.isRtl(holder.tagLayout.context)

                    holder.tagLayout.setGravity(if (isRtl) Gravity.RIGHT else Gravity.LEFT)

                    // 5. ล้างของเก่า (ป้องกัน View ซ้อนกันเวลารีไซเคิล)
                    holder.tagLayout.removeAllViews()


                    // 4. สร้าง Chip ไอติม ทีละอัน
                    HungerSymptomType.values().filter { data.symptoms.contains(it) }.forEach { st ->
                        val chip = AppCompatTextView(holder.tagLayout.context, null).apply {

                            // Each chip wraps its text in width and takes a fixed height from
                            // `label_height_group`.
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                holder.tagLayout.resources.getDimension(R.dimen.label_height_group).toInt()
                            )

                            gravity = Gravity.CENTER

                            setPaddingRelative(
                                holder.tagLayout.resources.getDimension(R.dimen.padding_vertical).toInt(),
                                0,
                                holder.tagLayout.resources.getDimension(R.dimen.padding_small).toInt(),
                                0
                            )

                            // `getDimension` already returns pixels, so the PX unit stops the size
                            // from being scaled a second time as sp.
                            setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                holder.tagLayout.resources.getDimension(R.dimen.font_size_small)
                            )
                            setTextColor(
                                holder.tagLayout.resources.getColor(
                                    ThemeResources.getHighlightResId(gender)
                                )
                            )
                            typeface = FontManager.getInstance().getTypeface()

                            setText(st.label)

                            background =
                                holder.tagLayout.context.getDrawable(R.drawable.bg_app_chip_filled)
                        }

                        holder.tagLayout.addView(chip)
                    }
                } else {
                    holder.tagLayout.visibility = View.GONE
                }

                // The tag container's visibility depends on the note, not on the symptoms: an
                // empty note hides both it and the note text.
                if (TextUtils.isEmpty(data.note)) {
                    holder.tagContainer.visibility = View.GONE
                    holder.noteText.visibility = View.GONE
                } else {
                    holder.tagContainer.visibility = View.VISIBLE
                    holder.noteText.visibility = View.VISIBLE
                    holder.noteText.text = data.note
                }

                // The listener is built from the `HungerLog`, and is only set when the payload is
                // one, so other payloads leave any earlier listener in place.
                val itemListener = ActionButtonClickListener(1, this, data)
                holder.root.setOnClickListener(itemListener)
            }
        } else if (holder is MedalViewHolder) {
            if (item.payload is ChallengeModel) {
                val data = item.payload as ChallengeModel
                val challengeId = data.challengeId

                // Every bind launches a new coroutine on the IO dispatcher and returns at once;
                // `ChallengeUiTextLambda` receives the challenge id and a `BindMedalItemAction`
                // holding this adapter, the challenge and the holder, so any filling of the medal
                // row happens through that action.
                CoroutineScope(Dispatchers.IO).launch(
                    block =
                    ChallengeUiTextLambda(
                        context,
                        challengeId,
                        BindMedalItemAction(this, data, holder),
                        null
                    )
                )
            }
        }
    }

    /**
     * Type 9 medals use one of two fixed numeric resource ids, chosen by the dark theme, and the
     * mystery drawable id, both as strings; other medals pass `darkIcon` in the dark theme and
     * `firmwareSha256` otherwise, plus the medal name. Both branches pass the position, the dark
     * flag and 32 to `MedalIconView.parse`.
     */
    fun bindMedal(medalView: MedalIconView, medal: CloudItemModel, position: Int) {
        if (medal.type == 9) {
            MedalIconView.parse(
                medalView,
                if (userGender == ThemeType.DARK) {
                    2131166071
                } else {
                    2131166070
                }.toString(),
                R.drawable.img_medal_mystery.toString(),
                position,
                userGender == ThemeType.DARK,
                32
            )
        } else {
            MedalIconView.parse(
                medalView,
                if (userGender == ThemeType.DARK) {
                    medal.darkIcon
                } else {
                    medal.firmwareSha256
                }.toString(),
                medal.name, position, userGender == ThemeType.DARK,
                32
            )
        }
    }

    /**
     * Codes that are not listed inflate the fasting layout but wrap it in a plain
     * `BaseViewHolder`, so only the date header is bound for them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1, 2 -> {
                val view =
                    inflater.inflate(R.layout.item_marker_record, parent, false)
                RecordViewHolder(view)
            }

            3, 4, 5 -> {
                val view =
                    inflater.inflate(R.layout.item_marker_fasting, parent, false)
                FastingViewHolder(view)
            }

            6 -> {
                val view =
                    inflater.inflate(R.layout.item_marker_weight, parent, false)
                WeightViewHolder(view)
            }
            7 -> {
                val view =
                    inflater.inflate(R.layout.item_marker_plan, parent, false)
                PlanViewHolder(view)
            }
            8 -> {
                val view =
                    inflater.inflate(R.layout.item_marker_medal, parent, false)
                MedalViewHolder(view)
            }

            else -> {
                val view =
                    inflater.inflate(R.layout.item_marker_fasting, parent, false)
                BaseViewHolder(view)
            }
        }
    }

    /**
     * All lookups run once when the holder is created, so binds reuse these references; a missing
     * id throws at construction because each property is non-null.
     */
    class FastingViewHolder(view: View) : BaseViewHolder(view) {
        val leftBackground: View = view.findViewById(R.id.item_fasting_left_background)
        val rightBackground: View = view.findViewById(R.id.item_fasting_right_background)
        val statusIcon: AppCompatImageView = view.findViewById(R.id.item_fasting_left_icon)
        val labelText: AppCompatTextView = view.findViewById(2131234455)
        val titleText: AppCompatTextView = view.findViewById(R.id.item_fasting_title)
        val startLabel: AppCompatTextView = view.findViewById(R.id.item_fasting_time_label_start)
        val endLabel: AppCompatTextView = view.findViewById(R.id.item_fasting_time_label_end)
        val hoursValue: AppCompatTextView = view.findViewById(R.id.item_fasting_hours)
        val hoursUnit: AppCompatTextView = view.findViewById(R.id.item_fasting_hours_unit)
        val minutesValue: AppCompatTextView = view.findViewById(R.id.item_fasting_minutes)
        val minutesUnit: AppCompatTextView = view.findViewById(R.id.item_fasting_minutes_unit)
        val dashView: DashView = view.findViewById(R.id.item_fasting_dash_view)
        val phaseIcon: AppCompatImageView = view.findViewById(R.id.item_fasting_phase_icon)
        val stageBar: View = view.findViewById(R.id.item_fasting_stage)
        val startTimeText: AppCompatTextView = view.findViewById(R.id.item_fasting_start_time)
        val dateText: AppCompatTextView = view.findViewById(R.id.item_fasting_date_text)
        val infoPanel: AppCompatImageView = view.findViewById(R.id.item_fasting_info)
        val detailGroup: Group = view.findViewById(R.id.item_fasting_detail_group)
        val stage1Dot: AppCompatImageView = view.findViewById(R.id.item_fasting_stage_dot_1)
        val stage2Dot: AppCompatImageView = view.findViewById(R.id.item_fasting_stage_dot_2)
        val stage3Dot: AppCompatImageView = view.findViewById(R.id.item_fasting_stage_dot_3)
        val stageText: AppCompatTextView = view.findViewById(R.id.item_fasting_stage_text)
    }

    /**
     * Every layout inflated by this adapter must contain `item_marker_base_header`, since each
     * holder class extends this one and its non-null property fails on a missing view.
     */
    open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val headerText: AppCompatTextView = view.findViewById(R.id.item_marker_base_header)
    }

    /**
     * Callbacks for taps on weight and fasting entries, held in the nullable `listener` field.
     */
    interface ItemActionListener {

        fun onWeightClick(item: WeightModel)

        fun onFastingClick(item: FastingHistory)

    }

    /**
     * `root` is looked up by a raw numeric id, while the other views use named ids.
     */
    class WeightViewHolder(view: View) : BaseViewHolder(view) {
        val root: View = view.findViewById(2131231209)
        val weightValue: AppCompatTextView = view.findViewById(R.id.record_weight_value)
        val trendIcon: AppCompatImageView = view.findViewById(R.id.record_weight_trend_icon)
        val trendText: AppCompatTextView = view.findViewById(R.id.record_weight_trend_value)
    }

    class PlanViewHolder(view: View) : BaseViewHolder(view) {
        val root: View = view.findViewById(R.id.cl_plan_item)
        val titleText: TextView = view.findViewById(R.id.tv_hunger_title)
        val descriptionText: TextView = view.findViewById(R.id.tv_hunger_description)
        val iconView: ImageView = view.findViewById(R.id.iv_hunger_icon)
        val tagLayout: FlowLayout = view.findViewById(R.id.tag_layout)
        val tagContainer: View = view.findViewById(R.id.cl_tag_container)
        val noteText: TextView = view.findViewById(R.id.tv_note_content)
    }

    /**
     * `valueText` receives the formatted amount, `descText` the target description, and `icon`
     * shows only when the target counts as reached.
     */
    class RecordViewHolder(view: View) : BaseViewHolder(view) {
        val root: View = view.findViewById(R.id.record_item)
        val title: AppCompatImageView = view.findViewById(R.id.record_water_icon)
        val icon: AppCompatImageView = view.findViewById(R.id.record_water_icon_done)
        val desc: AppCompatTextView = view.findViewById(R.id.record_water_desc)
        val valueText: AppCompatTextView = view.findViewById(R.id.record_water_value)
        val descText: AppCompatTextView = view.findViewById(R.id.record_water_target)
    }

    /**
     * `medalTask` and `medalId` are mutable and start as null; the bind code here does not assign
     * them.
     */
    class MedalViewHolder(view: View) : BaseViewHolder(view) {
        var medalTask: Job? = null
        var medalId: Long? = null
        val container: View = view.findViewById(R.id.home_medal_item)
        val medalIcon: MedalIconView = view.findViewById(R.id.medal_icon)
        val titleView: TextView = view.findViewById(R.id.tv_home_medal_title)
        val subtitleView: TextView = view.findViewById(R.id.tv_home_medal_date)
        val divider: View = view.findViewById(R.id.v_home_card_divider)
        val arrowView: AppCompatImageView = view.findViewById(R.id.iv_home_medal_arrow)
    }

}
