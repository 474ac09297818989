package app.analytics

import android.content.Context
import android.os.Bundle
import app.premium.ui.CloudRecipeTab
import strings.Strings

object EventLogger {
    /**
     * 将参数转换为 Bundle 后记录事件
     *
     * @param context Context 对象
     * @param eventName 事件名称
     * @param values 事件参数
     */
    fun logEvent(context: Context, eventName: String, values: Map<String, String?>) {
        val bundle = try {
            val result = Bundle()
            for (key in values.keys) {
                result.putString(key, values[key])
            }
            result
        } catch (e: Exception) {
            e.printStackTrace()
            Bundle()
        }
        AnalyticsLogger.initialize(context)
        AnalyticsLogger.logEventBundle(context, bundle, eventName)
        // 调试日志文本，未输出
        val msg = eventName + Strings.decode("", "") + values
        val tag = Strings.decode("", "")
    }



    fun logEventFrom(context: Context, eventName: String, fromType: CloudRecipeTab) {
        EventLogger.logEvent(
            context,
            eventName,
            mapOf(
                Strings.decode("", "") to ScreenTracker.EventNames.typeName(fromType)
            )
        )
    }
}
