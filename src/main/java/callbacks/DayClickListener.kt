package callbacks

/** The day list's listener (DayListAdapter keeps it; the adapter calls none of its members). */
interface DayClickListener
