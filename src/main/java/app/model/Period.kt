/*
 * Holds five numeric fields, built from JSON by PeriodFactory.fromJson and written back by toJson
 * under fixed jn_ keys. Both methods catch exceptions, print them and still return the object
 * built so far.
 */
package app.model

import app.text.Strings
import org.json.JSONObject

/**
 * 周期数据模型类
 * 
 * 核心功能：
 * - 存储索引、单位、容量及两个时间值
 * - 提供工厂方法从 JSON 解析
 * - 支持转换为 JSON
 */
class Period {

    var cycle: Int = 3      // 默认 3
    var unit: Int = 0
    var volume: Int = 0
    var lead: Long = 0
    var lect: Long = 0

    object PeriodFactory {
        /**
         * 从 JSON 解析周期数据
         * 
         * @param periodJSONObject JSON 对象
         * @return 解析后的 Period 实例
         */
        fun fromJson(periodJSONObject: JSONObject): Period {
            val period = Period()
            try {
                // optInt yields 0 for a missing key, so a parsed Period loses the default cycle of
                // 3 when the key is absent.
                period.cycle = periodJSONObject.optInt(Strings.decode("", ""))
                period.unit = periodJSONObject.optInt(Strings.decode("", ""))
                period.volume = periodJSONObject.optInt(Strings.decode("", ""))
                period.lead = periodJSONObject.optLong(Strings.decode("", ""))
                period.lect = periodJSONObject.optLong(Strings.decode("", ""))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return period
        }
    }

    /**
     * 将 Period 转换为 JSON 格式
     * 
     * @return JSON 对象
     */
    public fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        try {
            // cycle is written under jn_index and lead under jn_leit, so these key names differ
            // from the field names.
            jsonObject.put("jn_index", cycle)
            jsonObject.put("jn_unit", unit)
            jsonObject.put("jn_volume", volume)
            jsonObject.put("jn_leit", lead)
            jsonObject.put("jn_lect", lect)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return jsonObject
    }

}
