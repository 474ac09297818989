/*
 * Shows diary entries as swipeable rows, each wrapped in a FoodSearchItem that also says whether a
 * date header sits above it. The owner fills items and sets the three listener fields. The
 * listeners are read when a tap happens, so they can be set after binding. Binding picks the
 * header label relative to today, fills the detail line from a per-timestamp cache, and wires the
 * add, row and delete taps to FoodRowActionListener, addListener and InfoDialogListener.
 * updateItem swaps in an entry matched by timestamp and rebinds only that row.
 */
package app.jalribex

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ext.dimen
import app.model.DiaryEntry as FoodRecord
import app.repository.FoodRepository as FoodTextHelper
import codec.StringDecoder
import app.ui2.DateHelper
import app.utils.tapWithoutBusy
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchActivity
import priritix.zero.fastingtracker.weightloss.views.KeywordEllipsizeTextView
import priritix.zero.fastingtracker.weightloss.views.SlideRecyclerView
import priritix.zero.fastingtracker.weightloss.views.SwipeState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap

class FoodSearchAdapter2: RecyclerView.Adapter<RecyclerView.ViewHolder>()  {
    /**
     * The position in this list is the adapter position. Direct changes to it are not reported to
     * the adapter; only updateItem notifies.
     */
    val items = ArrayList<FoodSearchItem>()
    var clickListener: JalriBexSearchActivity.ClickListener? = null
    var addListener: JalriBexSearchActivity.AddListener? = null
    var deleteListener: JalriBexSearchActivity.DeleteListener? = null
    /**
     * Maps an entry's timestamp to its last formatted serving text, so a rebound row keeps that
     * text even if the entry now has no items.
     */
    val nameCache = HashMap<Long, String>()

    /**
     * Each view is found on first access and then kept for the holder's lifetime, so a recycled
     * holder does not search its view tree again.
     */
    inner class FoodViewHolder(val itemView: View): SlideRecyclerView.SlideViewHolder(itemView) {
        val nameView: TextView by lazy { itemView.findViewById(2131363299) }
        val iv_food_add: View by lazy { itemView.findViewById(2131363859) }
        val detailView: TextView by lazy { itemView.findViewById(2131363038) }
        val dateView: TextView by lazy { itemView.findViewById(2131363324) }
        val spacerView: View by lazy { itemView.findViewById(2131363742) }
        val iv_delete: ImageView by lazy { itemView.findViewById(2131363800) }

        // Only a LEFT swipe makes the add icon visible and tappable. RIGHT and MIDDLE hide and
        // disable it, and INVISIBLE keeps its layout space so the row does not shift.
        override fun onSwipeStateChanged(swipeState: SwipeState) {
            when (swipeState) {
                SwipeState.LEFT -> {
                    iv_food_add.visibility = View.VISIBLE
                    iv_food_add.isEnabled = true
                    iv_food_add.isClickable = true
                }

                SwipeState.RIGHT -> {
                    iv_food_add.visibility = View.INVISIBLE
                    iv_food_add.isEnabled = false
                    iv_food_add.isClickable = false
                }

                SwipeState.MIDDLE -> {
                    iv_food_add.visibility = View.INVISIBLE
                    iv_food_add.isEnabled = false
                    iv_food_add.isClickable = false
                }
                else -> {}
            }
        }

    }

    companion object {
        /**
         * The position whose date view gets the other top margin in onBindViewHolder.
         */
        const val ITEM_INDEX = 0
    }

    fun updateItem(updatedData: FoodRecord) {
        // Timestamp is the match key. If two entries share one, only the first is replaced, and an
        // unknown timestamp changes nothing and sends no notification.
        val index = items.indexOfFirst { it.item.timestamp == updatedData.timestamp }
        if (index != -1) {
            items[index].item = updatedData
            notifyItemChanged(index)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row uses the same layout, so viewType is ignored.
        return FoodViewHolder(LayoutInflater.from(parent.context).inflate(2131427624, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is FoodViewHolder) {
            val item = items[position]
            val firstItem = (position == ITEM_INDEX)
            val ctx = holder.itemView
            // The margin is set on every bind because a recycled holder keeps whatever margin its
            // previous position gave it.
            if (firstItem) {
                (holder.dateView.layoutParams as ConstraintLayout.LayoutParams).topMargin = ctx.dimen(2131100376).toInt()
            } else {
                (holder.dateView.layoutParams as ConstraintLayout.LayoutParams).topMargin = ctx.dimen(2131100188).toInt()
            }
            // Closes any swipe left open on a recycled holder before it shows the new entry.
            holder.slideTo(0f)
            if (item.showDate) {
                holder.spacerView.visibility = View.GONE
                holder.dateView.visibility = View.VISIBLE
                (holder.dateView as TextView).also {
                    val context = it.context

                    val time = item.item.startTime
                    // Both calendars are moved to the start of their day, so the checks below
                    // compare days and ignore the time of day.
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = DateHelper.startOfDayFor(System.currentTimeMillis())
                    val itemCalendar = Calendar.getInstance()
                    itemCalendar.timeInMillis = DateHelper.startOfDayFor(time)

                    // The checks run in order and the first match wins: today, one day ahead, one
                    // day behind, same week as a weekday name, same year without a year, and
                    // otherwise the full date. For example, a day-old entry shows the yesterday
                    // label even if DateHelper.isSameWeek would also be true.
                    val showDateStr =
                        if (calendar.timeInMillis == itemCalendar.timeInMillis) { //same date
                            context.getString(2131823049)
                        } else if (DateHelper.daysBetween(
                                calendar.timeInMillis,
                                itemCalendar.timeInMillis
                            ) == 1 &&
                            itemCalendar.timeInMillis > calendar.timeInMillis
                        ) {//tomorrow
                            context.getString(2131823053)
                        } else if (DateHelper.daysBetween(
                                calendar.timeInMillis,
                                itemCalendar.timeInMillis
                            ) == 1 &&
                            itemCalendar.timeInMillis < calendar.timeInMillis
                        ) {//yesterday
                            context.getString(2131823361)
                        } else if (DateHelper.isSameWeek(
                                calendar.timeInMillis,
                                itemCalendar.timeInMillis,
                                null
                            )
                        ) {//same week
                            SimpleDateFormat(
                                "EEE",
                                context.resources.configuration.locales[0]
                            )
                                .format(Date(time))
                        } else if (itemCalendar[Calendar.YEAR] == calendar[Calendar.YEAR]) { //same year
                            val locale = context.resources.configuration.locales[0]
                            // getBestDateTimePattern reorders the month, day and weekday fields
                            // into the locale's usual order. The skeleton string itself is never
                            // used as the pattern.
                            val pattern =
                                DateFormat.getBestDateTimePattern(locale, "MMM d EEE")
                            SimpleDateFormat(
                                pattern,
                                locale
                            ).format(Date(time))
                        } else { //other time
                            val locale = context.resources.configuration.locales[0]
                            val pattern = DateFormat.getBestDateTimePattern(locale, "yyyy M d EEE")
                            SimpleDateFormat(
                                pattern,
                                locale
                            ).format(
                                Date(time)
                            )
                        }
                    it.text = showDateStr
                }
            } else {
                holder.spacerView.visibility = View.VISIBLE
                holder.dateView.visibility = View.GONE
            }

            (holder.nameView as KeywordEllipsizeTextView).text = item.item.name
            // Cached text fills the detail line first. If the entry has items, fresh text
            // overwrites it and replaces the cached value.
            nameCache[item.item.timestamp]?.let { holder.detailView.text = it }
            if ((item.item.items?.size ?: 0) > 0) {
                holder.detailView.context.run {
                    val desc = FoodTextHelper.formatLoggedServing(this, item.item)
                    holder.detailView.text = desc
                    nameCache[item.item.timestamp] = desc
                }
            }

            // This coroutine rewrites the entry's food names in place through
            // Translator.translateAI2CN after binding and never touches the views, so the new
            // names only show on a later bind.
            CoroutineScope(Dispatchers.IO).launch {
                item.item.items?.run {
                    forEach { foodItem ->
                        foodItem.foodName = Translator.translateAI2CN(ctx.context, foodItem.foodName)
                    }
                    item.item.items = this
                }
            }

            // Kind 0 of FoodRowActionListener, capturing this adapter, the holder and the item.
            holder.iv_food_add
                .tapWithoutBusy(FoodRowActionListener(this, holder, item, 0))
            holder.itemView
                .tapWithoutBusy {
                    addListener?.onItemClick(item.item)
                }
            holder.iv_delete
                .tapWithoutBusy(InfoDialogListener(holder, this, item))
        }
    }

    /**
     * Equality and hash use both the entry and showDate, so the same entry with and without a
     * header counts as two different items.
     */
    class FoodSearchItem(var item: FoodRecord, val showDate: Boolean) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FoodSearchItem) return false
            if (item != other.item) return false
            if (showDate != other.showDate) return false
            return true
        }

        override fun hashCode(): Int {
            var result = item.hashCode()
            result = 31 * result + showDate.hashCode()
            return result
        }

        override fun toString(): String {
            return StringDecoder.decode("", "") + item +
                    StringDecoder.decode("", "") + showDate + StringDecoder.decode("", "")
        }
    }
}
