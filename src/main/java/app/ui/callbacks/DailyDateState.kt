package app.ui.callbacks

import app.model.HungerLog
import app.repository.WaterHistoryRepository
import app.binding.DailyViewHolder3
import com.google.android.gms.internal.ads.h_2
import java.util.ArrayList
import java.util.Calendar

/**
 * `DailyAdapter` 绑定单日视图时使用的日期与相关数据状态集合
 *
 * dateKey 由当天的年、月、日组合而成的日期键
 *
 * 使用场景：
 * 用于 `DailyFragment` 内部的列表适配器 (Adapter)
 */
data class DailyDateState(
    var dateKey: Long = Calendar.getInstance().let { calendar ->
        h_2.b(calendar.get(Calendar.MONTH) + 1L, 100, calendar.get(Calendar.YEAR) * 10000L, calendar.get(Calendar.DAY_OF_MONTH))
    },
    var isActive: Boolean = true,
    val metrics: DailyViewHolder3.DayInfo = DailyViewHolder3.DayInfo(),
    var bodyData: WaterHistoryRepository.WaterState = WaterHistoryRepository.WaterState(),
    val entries: ArrayList<HungerLog> = ArrayList()
)
