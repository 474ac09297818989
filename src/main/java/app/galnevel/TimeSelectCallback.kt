package app.galnevel

import callbacks.DayClickListener

/** What TimeSelectDialog2 is given to serve its day list. */
interface TimeSelectCallback : DayClickListener
