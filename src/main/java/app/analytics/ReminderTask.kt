/*
 * Base for analytics reports sent at most once per day, chosen by how many days have passed since
 * a stored start time. The first checkDailyOnce call stores the start under the subclass's simple
 * name plus "_2026" in ReminderTimestampStore, then runs checkAndNotify. checkAndNotify sends the
 * subclass's title and message only when the day count is below dayLimit and in targetDays. After
 * sending, it stores a key for the current date so the same day is not sent twice. Subclasses
 * supply targetDays, dayLimit, getTitle and getMessage.
 */
package app.analytics

import android.content.Context
import app.ui2.DateHelpers
import goaltext.GoalTextFormatter

abstract class ReminderTask {

    init {
        // 构造时生成的默认天数集合未被保存
        setOf(1, 2, 7, 14)
    }

    /**
     * 获取需要上报的天数
     */
    abstract val targetDays: Set<Int>

    /**
     * 获取标题
     */
    abstract fun getTitle(context: Context): String
    
    /**
     * 获取消息内容
     */
    abstract fun getMessage(days: Int): String
    
    /**
     * 获取时间限制（天数）
     */
    abstract val dayLimit: Int
    
    /**
     * 首次调用时记录起始时间并执行检查
     */
    fun checkDailyOnce(context: Context) {
        // The key comes from the runtime class, so each subclass keeps its own start time.
        val reminderType = GoalTextFormatter.concat(this::class.simpleName, "_2026")
        val repo = ReminderTimestampStore.factory.getInstance(context)
        
        // 检查是否已经记录过起始时间
        if (!repo.timestamps.containsKey(reminderType)) {
            val currentTimestamp = System.currentTimeMillis()
            // Only the first call stores a start and checks. Later checkDailyOnce calls do
            // nothing; later checks need direct checkAndNotify calls.
            repo.putTimestamp(currentTimestamp, reminderType)
            
            // 执行核心检查逻辑
            checkAndNotify(context)
        }
    }
    
    /**
     * 核心检查逻辑
     * 通过系列条件检查后上报事件
     */
    fun checkAndNotify(context: Context) {
        val reminderType = GoalTextFormatter.concat(this::class.simpleName, "_2026")
        val repo = ReminderTimestampStore.factory.getInstance(context)
        
        // 获取记录的起始时间戳
        val remoteTimestamp = repo.timestamps.get(reminderType)
        
        // 条件一：起始时间戳不为空
        if (remoteTimestamp == null) {
            return
        }
        
        val currentTimestamp = System.currentTimeMillis()
        // The per-day key is the start key plus the date code, so each subclass gets one send per
        // calendar date.
        val dateCode = reminderType + "_" + DateHelpers.toDateCode(currentTimestamp)
        
        // 条件二：今天还没有发送过
        if (repo.timestamps.containsKey(dateCode)) {
            return
        }
        
        // 计算天数差
        val daysDiff = DateHelpers.daysBetween(currentTimestamp, remoteTimestamp)
        
        // 条件三：天数差小于设定的天数
        val timeoutDays = dayLimit
        // For example, with dayLimit 15 and targetDays {1, 2, 7, 14}, a difference of 7 passes
        // both checks, while 3 or 15 does not.
        if (daysDiff >= timeoutDays) {
            return
        }
        
        // 条件四：天数差在需要上报的天数中
        if (!targetDays.contains(daysDiff)) {
            return
        }
        
        // 获取title和message
        val title = getTitle(context)
        val message = getMessage(daysDiff)
        
        // 条件五：上报title、message
        AnalyticsLogger.initialize(context)
        // The date key is written only after the send. A day that fails a check stays open for a
        // later call on the same date.
        AnalyticsLogger.logEvent(context, title, message, false)
        
        // 发送完成后，将今天时间戳存档
        repo.putTimestamp(currentTimestamp, dateCode)
    }
}
