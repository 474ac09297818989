/*
 * Builds a dialog where the user picks a day from a horizontal date strip and types a weight in
 * kilograms or pounds. onCreateView first reads the saved theme and default unit, then binds the
 * views and gives each button a listener object built from this fragment. It then refreshes the
 * unit labels, the navigation arrows, the selected date and the scroll position, in that order.
 * Dates move between the adapter and this class as yyyyMMdd numbers, which onDateSelected and
 * setWeightInput split into fields and turn into UTC-midnight timestamps for WeightRepository
 * lookups. parseWeight returns kilograms or null, and setWeightInput converts kilograms back for
 * display, so the value kept in currentValue stays in one unit while the field shows unitSystem.
 */
package app.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actions.LambdaExecutor
import app.base.BaseDialogFragment
import app.clicks.ClickRouter
import app.fasting.dispatch.UiVisibilityFunction
import app.fasting.handlers.ViewClickDispatcher
import app.fasting.view.FastingClickListener
import app.listeners.FeedbackClickListener
import app.listeners.ViewClickListener
import app.listeners.ViewFadeRunnable
import app.medal.ActionClickListener
import app.model.ThemeType
import app.model.WeightUnit
import app.repository.UserProfileStore
import app.repository.WeightRepository
import app.text.Strings
import app.ui.callbacks.ClickDispatcher
import app.ui.callbacks.ClickDispatcher2
import app.ui.callbacks.ClickHandler6
import app.ui2.DateFormats
import app.ui2.DateHelpers
import app.ui2.ThemeResources
import app.ui2.clearText
import app.ui2.formatTwoDecimals
import app.ui2.parseFloatValue
import priritix.zero.fastingtracker.weightloss.R
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.abs

/**
 * Passes itself to DateAdapter as its OnDateSelectedListener; onCreateView also calls
 * onDateSelected directly for the first render.
 */
class WeightEntryFragment : BaseDialogFragment(), DateAdapter.OnDateSelectedListener {

    lateinit var prevButton: View
    lateinit var nextButton: View
    lateinit var dateText: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: DateAdapter
    lateinit var inputField: EditText
    lateinit var unitOneButton: TextView
    lateinit var unitTwoButton: TextView
    lateinit var closeButton: View
    lateinit var saveView: View
    lateinit var plusButton: View
    lateinit var minusButton: View
    lateinit var hintText: TextView
    lateinit var warningText: TextView
    lateinit var resultCard: CardView

    /**
     * Loaded from UserProfileStore in onCreateView and read by parseWeight, setWeightInput and
     * updateUnitLabels, so after it changes the labels and the shown number match only once those
     * run again.
     */
    var unitSystem: WeightUnit = WeightUnit.KG
    var themeMode: ThemeType = ThemeType.LIGHT
    /**
     * Handed to DateAdapter as its starting selection when the view is built, so it only has an
     * effect if set before onCreateView.
     */
    var selectedDate: Long = -1
    /**
     * Weight in kilograms from the last updateWeightFromInput call; null when the field was empty
     * or could not be parsed.
     */
    var currentValue: Float? = null
    var listener: OnWeightChangeListener? = null

    /** The typed weight as text, in [unitSystem]. */
    val inputValue: String
        get() = inputField.text.toString().trim().replace(',', '.')

    /** The input field and the warning under it, as the save button's handler names them. */
    val valueInput: EditText
        get() = inputField
    val errorText: TextView
        get() = warningText

    /**
     * Any failure while fetching the input service or hiding the keyboard is printed and ignored,
     * so callers never see an exception.
     */
    fun hideKeyboard() {
        try {
            (inputField.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(inputField.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.dialog_weight_entry, container)

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        isCancelable = true

        // Theme and unit are loaded before any view is touched, so that updateUnitLabels at the
        // end of this method styles the buttons for the saved preference.
        activity?.let { ctx ->
            themeMode = UserProfileStore.getInstance(ctx).themeType
            unitSystem = UserProfileStore.getInstance(ctx).getDefaultUnit(ctx)
            val today = DateHelpers.DateHelper.startOfDayNow(null)
            // Asks for the weight stored for the current day; the result goes to a
            // ViewFadeRunnable built from this fragment.
            WeightRepository.getInstance(ctx).getUserWeightByTimestamp(today, ViewFadeRunnable(this, 3))
        }

        // Every lateinit view is bound here; if root were null, the listener wiring below would
        // throw UninitializedPropertyAccessException.
        root?.let {
            prevButton = it.findViewById(R.id.button_previous)
            nextButton = it.findViewById(R.id.button_next)
            dateText = it.findViewById(R.id.text_date)
            recyclerView = it.findViewById(R.id.recycler)
            inputField = it.findViewById(R.id.edit_weight)
            unitOneButton = it.findViewById(R.id.button_unit_1)
            unitTwoButton = it.findViewById(R.id.button_unit_2)
            saveView = it.findViewById(R.id.save)
            plusButton = it.findViewById(R.id.button_add)
            minusButton = it.findViewById(R.id.button_less)
            hintText = it.findViewById(R.id.text_hint)
            closeButton = it.findViewById(R.id.close)
            warningText = it.findViewById(R.id.text_warning)
            resultCard = it.findViewById(R.id.layoutResult)
        }

        activity?.let {
            adapter = DateAdapter(it, selectedDate, null, this)
            // stackFromEnd lays the items out from the end of the list, so the strip opens at its
            // last entries instead of its first.
            recyclerView.layoutManager = LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false).apply { stackFromEnd = true }
            recyclerView.adapter = adapter

            // The spacing is added to both sides of every item, so two neighbouring days end up
            // twice the dimension apart.
            recyclerView.addItemDecoration(SpacingDecoration().apply {
                activity?.let { c -> spacing = c.resources.getDimension(R.dimen.weight_add_margin).toInt() }
            })
        }

        // Each button gets its own listener object, built from this fragment and an integer
        // argument.
        closeButton.setOnClickListener(ActionClickListener(this, 3))
        minusButton.setOnClickListener(ClickDispatcher(this, 10))
        prevButton.setOnClickListener(ClickHandler6(this, 6))
        nextButton.setOnClickListener(ClickDispatcher2(this, 6))
        unitOneButton.setOnClickListener(ClickRouter(this, 6))
        unitTwoButton.setOnClickListener(ViewClickListener(this, 5))
        saveView.setOnClickListener(FeedbackClickListener(this, 5))
        plusButton.setOnClickListener(FastingClickListener(this, 7))
        // The watcher's only effect is to hide the warning once the value is plausible; it does
        // not update currentValue.
        inputField.addTextChangedListener(WeightTextWatcher(this))

        resultCard.setOnClickListener(ViewClickDispatcher(this, 6))

        // updateNavButtons and onDateSelected read the adapter, so they must come after it is
        // created above; scrollToCurrent runs last so the strip lands on the selected day.
        updateUnitLabels()
        updateNavButtons()
        onDateSelected(adapter.getSelectedDate())
        scrollToCurrent()

        return root
    }

    // OnDateSelectedListener
    override fun onDateSelected(date: Long) {
        // Returns before anything is refreshed when the fragment is detached, including the arrow
        // visibility.
        val ctx = activity ?: return
        updateNavButtons()

        // date is encoded as yyyyMMdd
        val calendar = Calendar.getInstance()
        // For a value whose last four digits are 0315, the day is 15 and the month index is 2,
        // because Calendar counts months from 0.
        val selectedDay = (date % 100).toInt()
        val selectedMonth = ((date / 100) % 100).toInt() - 1
        val selectedYear = ((date / 10_000) % 10_000).toInt()
        // This calendar is not cleared, so it keeps the current time of day; only the date label
        // uses it.
        calendar.set(selectedYear, selectedMonth, selectedDay)
        dateText.setText(DateFormats.DateFormatter.describeDateOrToday(ctx, calendar.timeInMillis.toLong()))

        val dateParsed = LambdaExecutor(this, 21)

        activity?.let {
            val dayStart = Calendar.getInstance()
            // clear() plus a UTC zone make pickedDate exactly midnight UTC of the chosen day, the
            // same form setWeightInput builds, so both query with one timestamp per day.
            dayStart.clear()
            dayStart.timeZone = TimeZone.getTimeZone("GMT+00:00")
            dayStart.set(selectedYear, selectedMonth, selectedDay)
            val pickedDate = dayStart.timeInMillis
            WeightRepository.getInstance(it)
                .getUserWeightByTimestamp(pickedDate, WeightGoalSaveCallback(0, this, dateParsed))
        }
        val n = adapter.getSelectedDate()
        val now = Calendar.getInstance()
        val todayYear = now.get(Calendar.YEAR)
        val todayMonth = now.get(Calendar.MONTH) + 1
        val todayDay = now.get(Calendar.DAY_OF_MONTH)
        // Rebuilds today in the adapter's yyyyMMdd form: MONTH is zero-based, hence +1, so the
        // fifteenth of March gives year*10000 + 315.
        val today = (((todayYear * 10_000) + (todayMonth * 100) + todayDay) as Number).toLong()
        // INVISIBLE, not GONE, keeps the card's space when today is selected, so the layout does
        // not jump when the user switches days.
        resultCard.visibility = if (n == today) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    override fun dismiss() {
        // The keyboard is hidden before super.dismiss, while the field still has its window token.
        val view = inputField
        try {
            (view.context.getSystemService(Strings.b("", "")) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.dismiss()
    }

    /**
     * Returns kilograms: in pound mode 150 becomes 150 × 0.45359236 ≈ 68.04. Empty input or any
     * parse exception gives null.
     */
    fun parseWeight(value: String?): Float? {
        if (value.isNullOrEmpty()) return null
        return try {
            if (unitSystem == WeightUnit.KG) {
                parseFloatValue(value)
            } else {
                parseFloatValue(value) * 0.45359236f
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun updateWeightFromInput() {
        currentValue = parseWeight(inputField.text.toString())
    }

    fun scrollToCurrent() {
        // Scrolls so that two days show before the selection, clamped at the start: selectedIndex
        // 5 targets position 3, while 1 targets 0.
        val index = maxOf(0, adapter.selectedIndex - 2)
        activity?.let {
            val offset = it.resources.getDimension(R.dimen.space_2sdp).toInt()
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                try {
                    layoutManager.scrollToPositionWithOffset(index, offset)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun updateNavButtons() {
        // prevButton follows canLoadNewer and nextButton follows canLoadOlder; INVISIBLE keeps
        // both arrows' places in the layout.
        if (adapter.canLoadNewer()) prevButton.visibility = View.VISIBLE else prevButton.visibility = View.INVISIBLE
        if (adapter.canLoadOlder()) nextButton.visibility = View.VISIBLE else nextButton.visibility = View.INVISIBLE
    }

    fun updateUnitLabels() {
        // The two unit buttons swap their background and text styles between modes, and the hint
        // names the unit the field expects.
        if (unitSystem == WeightUnit.KG) {
            unitOneButton.setBackgroundResource(ThemeResources.instance.getOverlayResId(themeMode))
            unitOneButton.setTextColor(resources.getColor(ThemeResources.instance.getLinkResId(themeMode)))
            unitTwoButton.setBackgroundResource(ThemeResources.instance.getFooterResId(themeMode))
            unitTwoButton.setTextColor(resources.getColor(ThemeResources.instance.getHighlightResId(themeMode)))
            hintText.setText(resources.getString(R.string.kiloWeightUnit))
        } else {
            unitOneButton.setBackgroundResource(ThemeResources.instance.getShadowResId(themeMode))
            unitOneButton.setTextColor(resources.getColor(ThemeResources.instance.getHighlightResId(themeMode)))
            unitTwoButton.setBackgroundResource(ThemeResources.instance.getHeaderResId(themeMode))
            unitTwoButton.setTextColor(resources.getColor(ThemeResources.instance.getLinkResId(themeMode)))
            hintText.setText(resources.getString(R.string.poundWeightUnit))
        }
    }

    fun setWeightInput(weight: Float?) {
        val ctx = activity ?: return
        try {
            // Starts a fresh lookup for the adapter's selected day; a failure there is printed and
            // does not stop the field update below.
            val selected = adapter.getSelectedDate()
            val day = (selected % 100).toInt()
            val month = ((selected / 100) % 100).toInt() - 1
            val year = ((selected / 10_000) % 10_000).toInt()
            val calendar = Calendar.getInstance()
            calendar.clear()
            calendar.timeZone = TimeZone.getTimeZone("GMT+00:00")
            calendar.set(year, month, day)
            val date = calendar.timeInMillis
            WeightRepository.getInstance(ctx).getUserWeightByTimestamp(date, UiVisibilityFunction(this, 2))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Values within 0.00001 of zero count as missing, so the field is cleared instead of
        // showing 0.00.
        if (weight == null || abs(weight) < 0.00001) {
            clearText(inputField)
        } else if (unitSystem == WeightUnit.KG) {
            inputField.setText(formatTwoDecimals(weight))
        } else {
            // Converts kilograms back to pounds for display: 68.04 × 2.2046225 ≈ 150.00.
            inputField.setText(formatTwoDecimals(weight * 2.2046225f))
        }
    }

    // ── inner helpers ──────────────────────────────────────────────────────

    inner class SpacingDecoration : RecyclerView.ItemDecoration() {
        /**
         * Set once when the decoration is created in onCreateView; it is applied to both
         * horizontal sides of every item.
         */
        var spacing = 0
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            outRect.left = spacing
            outRect.right = spacing
        }
    }

    /**
     * Callback shape for unit and value changes; the date comes first in onUnitChanged but second
     * in onValueChanged.
     */
    interface OnWeightChangeListener {
        fun onUnitChanged(date: Long, unit: WeightUnit)
        fun onValueChanged(unit: WeightUnit, date: Long, value: Float)
    }
}
