package priritix.zero.fastingtracker.weightloss.data.repository

import app.enums.DefaultConfig

/** The meal type a fasting plan was last set to on the month list, and when ([time], millis). */
class CalendarFadeJob(val time: Long, val config: DefaultConfig)
