package events

/** EventBus event: select the day [date] (yyyyMMdd) on the daily page; [refresh] shows the page again. */
class DateSelectEvent(@JvmField val date: Long, @JvmField val refresh: Boolean)
