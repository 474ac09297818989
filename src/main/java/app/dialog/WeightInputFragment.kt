/*
 * Shows a dialog for entering one body value for a day picked from a horizontal strip of dates,
 * tinted throughout with the accent color of dayData. onCreateView reads the theme and unit system
 * from UserProfileStore, binds and colors the views, and builds a DateAdapter that reports each
 * picked date back through onDateSelected. Each picked date code is turned into a GMT midnight
 * timestamp, looked up in entries, and the stored value is shown in the field. Every edit is
 * parsed back into currentValue, which is kept in metric units whatever unit is on screen. Button
 * taps go to listener classes that receive this fragment and a kind number.
 */
package app.dialog

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseDialogFragment
import app.fasting.handlers.ActionClickListener
import app.fasting.handlers.MultiActionClickListener
import app.fasting.ui.DataPoint
import priritix.zero.fastingtracker.weightloss.data.enumerate.BodyDataType
import app.model.ThemeType
import app.model.WeightUnit
import app.repository.UserProfileStore
import app.ui.callbacks.ActivityClickListener
import app.ui.callbacks.DialogClickListener
import app.ui.callbacks.DispatchingClickListener
import app.ui.callbacks.ScreenActionListener
import app.ui.dispatch.ClickDispatcher
import app.ui.listeners.DispatchClickListener
import app.ui2.DateFormats
import app.ui2.DateHelpers
import app.ui2.DrawableUtils
import app.ui2.ThemeResources
import app.ui2.ViewUtils
import app.ui2.clearText
import app.ui2.formatTwoDecimals
import app.ui2.parseFloatValue
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity.BodyDataCallback
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.abs

/**
 * initialDate is only passed on to DateAdapter, and dayData supplies the title and the one accent
 * color reused for every tinted view.
 */
class WeightInputFragment(
    val initialDate: Long,
    val dayData: BodyDataType,
    val entries: ArrayList<DataPoint>,
    val callback: BodyDataCallback
) : BaseDialogFragment(), DateAdapter.OnDateSelectedListener {
    /**
     * Chooses whether typed and shown numbers are converted; it is replaced by the stored default
     * once an activity is attached.
     */
    var unitSystem = WeightUnit.METRIC
    lateinit var previousButton: View
    /**
     * Last parsed input in metric units; null when the field is empty or does not parse.
     */
    var currentValue: Float? = null
    var themeStyle = ThemeType.LIGHT

    /** The system rebuilds a shown dialog through this (rotation, restored process); the page's data is gone then. */
    constructor() : this(-1L, BodyDataType.WEIGHT, ArrayList(), BodyDataCallback { _, _ -> })

    lateinit var weightInput: AppCompatEditText
    lateinit var calendarIcon: View
    lateinit var confirmButton: View
    lateinit var dateButton: View
    lateinit var titleText: TextView
    lateinit var subtitleText: TextView
    lateinit var calendarCard: CardView
    lateinit var hintText: TextView
    lateinit var unitLabel: TextView
    lateinit var btnUnit1: TextView
    lateinit var btnUnit2: TextView
    lateinit var adapter: DateAdapter
    lateinit var leftArrow: View
    lateinit var rightArrow: View
    lateinit var dateTitle: TextView
    lateinit var rv: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A rebuilt dialog has lost the page's entries and callback: it closes, and the page opens it anew.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_weight_insert, container)

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        isCancelable = true

        // Today's entry seeds currentValue before anything is typed, so the field's starting value
        // and currentValue agree.
        if (activity != null) {
            themeStyle = UserProfileStore.getInstance(requireActivity()).themeType
            unitSystem = UserProfileStore.getInstance(requireActivity()).getDefaultUnit(requireActivity())
            val today = DateHelpers.DateHelper.startOfDayCalendar(null).timeInMillis
            currentValue = findEntry(today)
        }

        if (view != null) {
            leftArrow = view.findViewById(R.id.leftArrow)
            rightArrow = view.findViewById(R.id.rightArrow)
            dateTitle = view.findViewById(R.id.dateTitle)
            rv = view.findViewById(R.id.recyclerView)
            weightInput = view.findViewById(R.id.weight_input)
            btnUnit1 = view.findViewById(R.id.unit_1)
            btnUnit2 = view.findViewById(R.id.unit_2)
            confirmButton = view.findViewById(R.id.confirm_btn)
            dateButton = view.findViewById(R.id.date_btn)
            calendarIcon = view.findViewById(R.id.calendar_icon)
            hintText = view.findViewById(R.id.bottom_hint)
            previousButton = view.findViewById(R.id.arrow_back)
            titleText = view.findViewById(R.id.title)
            subtitleText = view.findViewById(R.id.subtitle)
            calendarCard = view.findViewById(R.id.calendar_card)
            unitLabel = view.findViewById(R.id.unit_label)
        }

        // The adapter is only created here when an activity is attached, and later calls such as
        // updateArrows and onDateSelected use it.
        if (activity != null) {
            val colorPrimary = dayData.color
            val colorHighlight = dayData.color

            adapter = DateAdapter(
                requireActivity(),
                initialDate, colorPrimary,
                this
            )
            val stateLayout = LinearLayoutManager(
                requireActivity(), RecyclerView.HORIZONTAL, false)
            // Laying items out from the end keeps a short strip against its end edge instead of
            // its start.
            stateLayout.stackFromEnd = true
            rv.setLayoutManager(stateLayout)
            rv.setAdapter(adapter)

            // Each item gets dp_1 on both its left and right, so neighbouring items end up two
            // dp_1 apart.
            val spacingDecoration = SpacingDecoration()
            if (activity != null) {
                spacingDecoration.spacing = requireActivity().resources.getDimension(R.dimen.dp_1).toInt()
            }
            rv.addItemDecoration(spacingDecoration)

            unitLabel.setTextColor(colorHighlight)
            unitLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                DrawableUtils.tintedDrawable(requireActivity(), R.drawable.base_menu_arrow, colorHighlight),
                null, null, null
            )
        }

        // Worked value: 0.2 × 255 = 51.0, truncated to 51, so the clamps leave it unchanged; 51
        // shl 24 is 0x33000000, and adding the color's low 24 bits gives the accent color at alpha
        // 0x33 for selected text.
        run {
            val color = dayData.color
            var highlight = (0.2F * 255).toInt()
            if (highlight < 0) highlight = 0
            if (highlight > 255) highlight = 255
            weightInput.setHighlightColor(
                (highlight shl 24) + (color and 0x00FFFFFF))
        }

        run {
            val colorPrimary = dayData.color
            // From Q onward the cursor is a plain shape in the accent color, cursor_width wide
            // with height -1 so it has no intrinsic height of its own.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val shape = GradientDrawable()
                shape.setColor(colorPrimary)
                shape.setSize(weightInput.resources.getDimension(R.dimen.cursor_width).toInt(), -1)
                weightInput.textCursorDrawable = shape
            } else {
                // On older releases reflection reads a drawable resource id and a holder object
                // from TextView, builds two copies of that drawable tinted with SRC_IN, and writes
                // the pair into the holder; any failure leaves the cursor as it was.
                try {
                    val resIdField = TextView::class.java!!.getDeclaredField(Strings.decode("", ""))
                    resIdField.isAccessible = true
                    val drawableResId = resIdField.getInt(weightInput)
                    val holderField = TextView::class.java!!.getDeclaredField(Strings.decode("", ""))
                    holderField.isAccessible = true
                    val obj = holderField[weightInput]
                    val drawablesField = obj.javaClass.getDeclaredField(Strings.decode("", ""))
                    drawablesField.isAccessible = true
                    val drawables = arrayOfNulls<Drawable>(2)
                    drawables[0] = weightInput.context.resources.getDrawable(drawableResId)
                    drawables[1] = weightInput.context.resources.getDrawable(drawableResId)
                    drawables[0]!!.setColorFilter(colorPrimary, PorterDuff.Mode.SRC_IN)
                    drawables[1]!!.setColorFilter(colorPrimary, PorterDuff.Mode.SRC_IN)
                    drawablesField[obj] = drawables
                } catch (ex: Exception) {
                    // Ignored: the cursor keeps its default color
                }

            }
        }

        run {
            val color = dayData.color
            weightInput.backgroundTintList = ColorStateList.valueOf(color)
        }

        // Rounded background with a dp_16 radius in the accent color; the third argument is an
        // opaque gray.
        run {
            val shape = DrawableUtils.createRoundBackground(
                dayData.color, resources.getDimension(R.dimen.dp_16).toInt(), 0xFF999999.toInt()
            )
            confirmButton.background = shape
        }

        titleText.setText(dayData.title)

        // Each listener gets this fragment plus a kind number, and the listener class decides
        // which method that number runs.
        previousButton.setOnClickListener(ScreenActionListener(this@WeightInputFragment, 4))
        calendarIcon.setOnClickListener(ClickDispatcher(this@WeightInputFragment, 6))
        leftArrow.setOnClickListener(ActivityClickListener(this@WeightInputFragment, 9))
        rightArrow.setOnClickListener(DialogClickListener(this@WeightInputFragment, 8))
        btnUnit1.setOnClickListener(DispatchingClickListener(this@WeightInputFragment, 8))
        btnUnit2.setOnClickListener(DispatchClickListener(this@WeightInputFragment, 6))
        confirmButton.setOnClickListener(MultiActionClickListener(this@WeightInputFragment, 6))
        dateButton.setOnClickListener(app.fasting.ui.DialogClickListener(this@WeightInputFragment, 6))

        // Reparsing on every keystroke keeps currentValue matching the field, including null after
        // the text is cleared.
        weightInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateValueFromInput()
            }
        })

        calendarCard.setOnClickListener(
            ActionClickListener(this@WeightInputFragment, 3))

        // Order matters: the unit labels must be set before showValue formats a number, and
        // onDateSelected then replaces today's value with the one for the adapter's selected date
        // before the strip scrolls to it.
        updateUnitLabels()
        val today = DateHelpers.DateHelper.startOfDayCalendar(null).timeInMillis
        if (activity != null) {
            val entry = findEntry(today)
            showValue(entry)
        }
        if (activity != null) {
            ViewUtils.focusAndSelectAll(weightInput)
        }

        updateArrows()
        onDateSelected(adapter.getSelectedDate())
        scrollToSelected()

        return view
    }

    /** The weight field. */
    val editText: android.widget.EditText
        get() = weightInput

    /** Leaves the input (ScreenActionListener kind 4): hides the keyboard of [input] and closes. */
    fun submitInput(input: android.widget.EditText) {
        val imm = input.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        imm.hideSoftInputFromWindow(input.windowToken, 0)
        dismiss()
    }

    /**
     * Linear scan needing an exact millisecond match, so a timestamp that is not the same midnight
     * finds nothing; with duplicate times the first one wins, and an empty list returns null.
     */
    fun findEntry(date: Long): Float? {
        var value: Float? = null
        for (entry in entries) {
            if (entry.time == date) {
                value = entry.value
                break
            }
        }
        return value
    }

    /**
     * Non-metric text is divided by 0.3937 so the result is stored in metric, e.g. 100 gives about
     * 254.0; empty text or a parse error returns null instead of throwing.
     */
    fun parseValue(s: String): Float? {
        try {
            if (s.length == 0) return null
            return if (unitSystem == WeightUnit.METRIC) {
                parseFloatValue(s)
            } else {
                parseFloatValue(s) / 0.3937f
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

    }

    fun updateValueFromInput() {
        currentValue = parseValue(weightInput.text.toString())
    }

    /**
     * Date codes split as day = code % 100, month = (code / 100) % 100 minus one because Calendar
     * months start at zero, and year = code / 10000.
     */
    override fun onDateSelected(date: Long) {
        val ctx = activity ?: return
        updateArrows()
        // Dates are coded as yyyymmdd
        val day = (date % 100).toInt()
        val month = ((date / 100) % 100).toInt() - 1
        val year = ((date / 10000) % 10000).toInt()

        dateTitle.setText(DateFormats.DateFormatter.describeDateOrToday(ctx, DateHelpers.DateHelper.calendarForDateCode(date, false).timeInMillis))

        // clear() drops the current time of day, and the GMT zone makes this the UTC midnight
        // timestamp that findEntry compares against.
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+00:00"))
        calendar.set(year, month, day)

        val value = findEntry(calendar.timeInMillis)
        if (activity != null) {
            showValue(value)
        }

        ViewUtils.focusAndSelectAll(weightInput)

        // Today's code is built in the same yyyymmdd form but in the device time zone, and
        // calendarCard is hidden only while today itself is selected.
        val now = Calendar.getInstance()
        val todayDateCode = now.get(Calendar.YEAR) * 10000L +
                (now.get(Calendar.MONTH) + 1L) * 100 + now.get(Calendar.DAY_OF_MONTH)
        calendarCard.setVisibility(
            if (adapter.getSelectedDate() == todayDateCode) View.INVISIBLE else View.VISIBLE)
    }

    /**
     * Scrolls to two items before the selection so earlier dates stay in view, e.g. selectedIndex
     * 5 scrolls to position 3, while indexes 0 and 1 clamp to position 0.
     */
    fun scrollToSelected() {
        var position = adapter.selectedIndex - 2
        if (position < 0) position = 0

        if (activity == null) return

        val layoutManager = rv.getLayoutManager()
        val offset = requireActivity().resources.getDimension(R.dimen.dp_4).toInt()
        if (layoutManager is LinearLayoutManager) {
            try {
                layoutManager.scrollToPositionWithOffset(position, offset)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * The left arrow follows canLoadNewer and the right arrow follows canLoadOlder; hidden arrows
     * use INVISIBLE, so they keep their space in the layout.
     */
    fun updateArrows() {
        if (adapter.canLoadNewer()) {
            leftArrow.setVisibility(View.VISIBLE)
        } else {
            leftArrow.setVisibility(View.INVISIBLE)
        }

        if (adapter.canLoadOlder()) {
            rightArrow.setVisibility(View.VISIBLE)
        } else {
            rightArrow.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * Metric and the other unit swap the background and text colors of the two unit buttons, so
     * one of them looks selected, and each unit shows its own hint text.
     */
    fun updateUnitLabels() {
        if (unitSystem == WeightUnit.METRIC) {
            btnUnit1.setBackgroundResource(
                ThemeResources.getOverlayResId(themeStyle)
            )
            btnUnit1.setTextColor(
                resources.getColor(
                    ThemeResources.getLinkResId(themeStyle)
                )
            )
            btnUnit2.setBackgroundResource(
                ThemeResources.getFooterResId(themeStyle)
            )
            btnUnit2.setTextColor(
                resources.getColor(
                    ThemeResources.getHighlightResId(themeStyle)
                )
            )
            hintText.setText(resources.getString(R.string.string_00081966496d8324))
        } else {
            btnUnit1.setBackgroundResource(
                ThemeResources.getShadowResId(themeStyle)
            )
            btnUnit1.setTextColor(
                resources.getColor(
                    ThemeResources.getHighlightResId(themeStyle)
                )
            )
            btnUnit2.setBackgroundResource(
                ThemeResources.getHeaderResId(themeStyle)
            )
            btnUnit2.setTextColor(
                resources.getColor(
                    ThemeResources.getLinkResId(themeStyle)
                )
            )
            hintText.setText(resources.getString(R.string.string_00081966496d8835))
        }
    }

    fun showValue(value: Float?) {
        if (activity == null) return

        // calendarIcon shows only when the selected date already has an entry; if the date lookup
        // throws, the trace is printed and the value is still displayed below.
        try {
            val date = adapter.getSelectedDate()
            val day = (date % 100).toInt()
            val month = ((date / 100) % 100).toInt() - 1
            val year = ((date / 10000) % 10000).toInt()

            val calendar = Calendar.getInstance()
            calendar.clear()
            calendar.setTimeZone(TimeZone.getTimeZone("GMT+00:00"))
            calendar.set(year, month, day)
            val entry = findEntry(calendar.timeInMillis)
            calendarIcon.setVisibility(if (entry != null) View.VISIBLE else View.GONE)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Null or a value within 0.00001 of zero empties the field instead of showing 0.00.
        if (value == null || abs(value) < 0.00001) {
            clearText(weightInput)
            return
        }

        // Non-metric display multiplies by 0.3937, the inverse of parseValue, so about 254.0
        // stored shows as 100.00.
        if (unitSystem == WeightUnit.METRIC) {
            weightInput.setText(formatTwoDecimals(value))
        } else {
            weightInput.setText(formatTwoDecimals(value * 0.3937f))
        }
    }

    /**
     * Adds the same horizontal inset on both sides of every item and adds no vertical inset.
     */
    internal class SpacingDecoration : RecyclerView.ItemDecoration() {
        var spacing: Int = 0

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.left = spacing
            outRect.right = spacing
        }
    }
}
