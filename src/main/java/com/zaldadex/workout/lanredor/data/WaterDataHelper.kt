package com.zaldadex.workout.lanredor.data

import android.content.Context
import app.ui2.PreferenceStore2
import lanredor.dao.WaterCloudItem
import org.json.JSONArray
import java.util.Calendar

object WaterDataHelper {
    /** A calendar at the start (00:00) of the day of [millis]. */
    @JvmStatic
    fun getDayCalendar(millis: Long): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar
    }

    /** The goal settings that older versions kept (a JSON list under "ps_wci"); empty if none. */
    @JvmStatic
    fun loadCloudItems(context: Context): ArrayList<WaterCloudItem> {
        val items = ArrayList<WaterCloudItem>()
        try {
            val saved = PreferenceStore2.getInstance(context).getString("ps_wci", "")
            if (!saved.isNullOrEmpty()) {
                val array = JSONArray(saved)
                for (i in 0 until array.length()) items.add(WaterCloudItem.fromJson(array.getJSONObject(i)))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return items
    }
}
