package app.fasting.ui

/** A measured value at a time (for example the weight of a day). */
class DataPoint(var time: Long, var value: Float)
