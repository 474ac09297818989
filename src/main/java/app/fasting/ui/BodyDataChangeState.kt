package app.fasting.ui

/** Whether the chart's data changed since it last scrolled, and whether a scroll waits for the new data. */
class BodyDataChangeState {
    var changed: Boolean = true
    var pending: Boolean = false
}
