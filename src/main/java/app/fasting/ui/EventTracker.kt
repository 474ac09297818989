package app.fasting.ui

import app.model.Marker
import priritix.zero.fastingtracker.weightloss.page.mine.TimeLineActivity

/** ActionInvoker kind 0's water-state callback: the built [WaterDataHandler], handed the timeline's loaded rows. */
@Suppress("FunctionName", "UNCHECKED_CAST")
internal fun EventTracker(activity: TimeLineActivity, log: ArrayList<*>): WaterDataHandler =
    WaterDataHandler(activity, log as ArrayList<Marker>)
