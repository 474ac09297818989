/*
 * Shows a one-month calendar and gives the adapter the days on which a stored entry starts, plus a
 * next-month button that is disabled on the current month. loadDays is the central step: it
 * queries the entries for currentTime on an IO coroutine and collects their day-of-month numbers
 * into dayLabels. Then, on the main thread, it updates the title, sets up the next button and
 * refills the adapter. selectedTime is the chosen date, while currentTime is the month being
 * viewed, and the next button moves only currentTime.
 */
package app.dialog

import android.text.format.DateFormat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.galnevel.TimeSelectCallback
import app.base.BaseDialog
import androidx.core.graphics.Insets
import app.report.ErrorReporter
import app.repository.AppDatabase2
import app.model.ThemeType
import app.ui2.CalendarGrid
import app.ui2.DateHelpers
import priritix.zero.fastingtracker.weightloss.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap

class TimeSelectDialog2 (activity: FragmentActivity, val listener: ThemeType, @JvmField var selectedTime: Long, val dataProvider: TimeSelectCallback) : BaseDialog(activity, 2131886381) {


	companion object {
		val DEFAULT_POSITION: Int = 0
	}

	var weekLabel: TextView? = null
	var monthLabel: TextView? = null
	var yearLabel: TextView? = null
	var hintLabel: TextView? = null
	var prevButton: ImageView? = null
	var nextButton: ImageView? = null
	var recyclerView: RecyclerView? = null
	var headerSpace: View? = null
	var dateTitle: TextView? = null
	var startLabel: TextView? = null
	var endLabel: TextView? = null
	var dayLabel: TextView? = null


	/**
	 * Starts at selectedTime and is stored as a DateHelpers code, which the next button advances
	 * one month at a time.
	 */
	var currentTime: Long = selectedTime
	/**
	 * Maps each day-of-month string with an entry to itself; it is rebuilt on every load and
	 * copied into the adapter's selectedKeys.
	 */
	val dayLabels = HashMap<String, String>()
	val adapterLazy = lazy { DayListAdapter(dataProvider) }

	override fun onApplyInsets(view: View, systemBars: Insets, ime: Insets) {
		try {
			// The spacer takes the larger inset, e.g. a 48 px bar and a 300 px keyboard give 300.
			val bottomHeight = Math.max(systemBars.bottom, ime.bottom)
			val controlBottomView = findViewById<View>(R.id.action_stroke_width)
			val ly = controlBottomView?.layoutParams
			ly?.let {
				ly.height = bottomHeight
			}
			controlBottomView?.setLayoutParams(ly)
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}


	override fun shouldHandleBack(): Boolean {
		return false
	}


	fun loadDays() {
		// Cleared first so days from the previously shown month do not carry over.
		this.dayLabels.clear()
		// The scope is created per call and is not cancelled with the dialog.
		CoroutineScope(Dispatchers.IO).launch {
			val entries = AppDatabase2.getInstance(this@TimeSelectDialog2.context).getEntriesForMonth(currentTime)
			for (entry in entries) {
				val firstDay = Calendar.getInstance()
				firstDay.setTimeInMillis(entry.startTime)
				val day = firstDay.get(Calendar.DAY_OF_MONTH).toString()
				// Several entries starting on the same day collapse into one key, e.g. two on the
				// 5th give a single "5".
				if (!dayLabels.containsKey(day)) {
					dayLabels[day] = day
				}
			}
			withContext(Dispatchers.Main) {
				val time = currentTime
				this@TimeSelectDialog2.dateTitle?.let { titleView ->
					val monthMillis = DateHelpers.calendarForDateCode(time, true).timeInMillis
					val today = Calendar.getInstance()
					today.setTimeInMillis(DateHelpers.dayStart(System.currentTimeMillis()))
					val shown = Calendar.getInstance()
					shown.setTimeInMillis(DateHelpers.dayStart(monthMillis))
					val locale = this@TimeSelectDialog2.context.resources.configuration.locale
					// Same year: month name only, otherwise year and short month
					val text = if (shown.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
						SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "MMMM"), locale).format(shown.time)
					} else {
						SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "yyyy MMM"), locale).format(shown.time)
					}
					titleView.text = text
				}
				val todayCode = DateHelpers.calendarToDateCode(Calendar.getInstance())
				val cal = DateHelpers.calendarForDateCode(time, true)
				// Normalising to midnight on the first makes the year-month code depend only on
				// year and month.
				cal.set(Calendar.DAY_OF_MONTH, 1)
				cal.set(Calendar.HOUR_OF_DAY, 0)
				cal.set(Calendar.MINUTE, 0)
				cal.set(Calendar.SECOND, 0)
				cal.set(Calendar.MILLISECOND, 0)
				val month = cal.get(Calendar.MONTH)
				val yearMonth = DateHelpers.toYearMonthCode(Calendar.getInstance().apply { setTimeInMillis(cal.timeInMillis) })
				val todayYearMonth = DateHelpers.toYearMonthCode(DateHelpers.calendarForDateCode(todayCode, true))
				// On the current month the button is dimmed, made unclickable and stripped of its
				// listener; on other months setOnClickListener makes it clickable again.
				if (yearMonth == todayYearMonth) {
					nextButton?.alpha = 0.4f
					nextButton?.isClickable = false
					nextButton?.setOnClickListener(null)
				} else {
					nextButton?.alpha = 1f
					nextButton?.setOnClickListener {
						val next = DateHelpers.calendarForDateCode(this@TimeSelectDialog2.currentTime, true)
						next.add(Calendar.MONTH, 1)
						this@TimeSelectDialog2.currentTime = DateHelpers.calendarToDateCode(next)
						this@TimeSelectDialog2.loadDays()
					}
				}
				val days = CalendarGrid.buildMonthDays(time, selectedTime, listener)
				adapterLazy.value.let {
					// Calendar.MONTH is zero-based, so January gives 0.
					it.selectedPosition = month
					it.items.run {
						clear()
						// Null cells from buildMonthDays are dropped before they reach the
						// adapter.
						addAll(days.filterNotNull())
					}
					it.selectedKeys.run {
						clear()
						putAll(dayLabels)
					}
					it.notifyDataSetChanged()
				}
			}
		}
	}

	/**
	 * The selection is always stored, but a reload happens only when the value differs from
	 * currentTime and recyclerView is set. Exceptions thrown inside the coroutine are not caught
	 * here.
	 */
	fun setSelectedTime(i: Long) {
		selectedTime = i
		if (currentTime != i) {
			currentTime = i
			if (this.recyclerView != null) {
				try {
					loadDays()
				} catch (e: Exception) {
					ErrorReporter.reportIfSerious(e, e)
				}
			}
		}
	}

}
