/*
 * Sends notice-related analytics events through AnalyticsLogger and uses the saved key set in
 * FastingState to avoid sending the same one twice. Each NoticeSaver method builds a key from
 * decoded strings, the user's login status and the content or type, using KeyBuilder, Base64Helper
 * and TextBuilder. When deduplication is asked for, a key already in savedKeys() ends the call;
 * otherwise the key is added before the event goes out. removeNotice, saveNotice, saveNoticeOnce
 * and saveNoticeIfAbsent first return when AppSettings.isNoticeEnabled is false. Each send calls
 * AnalyticsLogger.initialize before logEvent.
 */
package app.analytics

import android.content.Context
import app.ads2.TextBuilder
import app.repository.AppPreferences2
import app.repository.AppSettings
import app.repository.FastingState
import app.texture.KeyBuilder
import app.encoding.Base64Helper
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.page.galnevel.CameraScanFoodActivity3
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment

/**
 * 工具类，用于去重上报通知相关事件
 */
object NoticeHelper {



    private val logger = Strings.decode("", "")


    /**
     * NoticeSaver has no fields of its own. All deduplication state is in FastingState, so a key
     * written by one method can stop a later call of any method that builds the same key.
     */
    object NoticeSaver {

        /**
         * 检查字符串内容是否已经保存过
         * @param context Application or activity context
         * @param content Content to check
         * @param logType Log type to check
         * @return true if the content is already saved, false otherwise
         */

        fun isContentSaved(context: Context, content: String, logType: String): Boolean {
            // The user part of the key depends on login state. The first branch is used only when
            // the user is logged in and is not a guide-login user; every other state uses the
            // second branch.
            val userId = if (AppPreferences2.getInstance(context).isUserLoggedIn
                    && !AppPreferences2.getInstance(context).isGuideLoginUser
            ) Strings.decode("", "") else Strings.decode("", "")
            // The key is built in three steps, in this order: user part, then content, then
            // logType. These are the same calls saveNotice makes when it appends the content, so
            // this lookup matches the records saveNotice writes with force on that path.
            val prefKey = Base64Helper.newBuilder(KeyBuilder.build("", "", userId, StringBuilder()))
            TextBuilder.appendTo("", "", content, prefKey)
            val flag = KeyBuilder.build("", "", logType, prefKey)
            // This method only reads: it returns true only when the exact key is already present
            // and never adds one.
            return FastingState.getInstance(context).savedKeys()
                .contains(flag)
        }

        /**
         * 保存内容并上报事件
         * @param context Application or activity context
         * @param logType 内容
         * @param onlyOnce 是否只保存一次
         */
        fun saveContent(context: Context, logType: String, onlyOnce: Boolean) {
            // eventType is used twice: it starts the key and it is the event name sent below. The
            // records and the events of this method therefore share one name.
            val eventType = Strings.decode("", "")
            val dateKey = Base64Helper.newBuilder(eventType)
            val prefKey = KeyBuilder.build(
                "",
                "",
                logType,
                dateKey
            )

            // 如果只保存一次且已经保存过，则直接返回
            if (onlyOnce && FastingState.getInstance(context)
                    .savedKeys()
                    .contains(prefKey)
            ) {
                return
            }

            // 标记已保存
            if (onlyOnce) {
                // The key is stored before the event is sent. If logEvent then fails, the record
                // remains and a later onlyOnce call will not try again.
                FastingState.getInstance(context).addKey(prefKey)
            }

            // 上报数据
            AnalyticsLogger.initialize(context)
            AnalyticsLogger.logEvent(
                context,
                eventType,
                logType,
                true
            )
        }

        /**
         * 保存内容并上报，不做去重
         * @param context Application or activity context
         * @param logType 内容
         */
        fun saveContentOnce(context: Context, logType: String) {
            // This passes onlyOnce as false, so the event is sent on every call and the saved keys
            // are neither read nor written.
            saveContent(context, logType, false)
        }

        /**
         * 保存用户通知日志
         * @param context Application or activity context
         * @param content 内容
         * @param type 通知标识
         * @param force 是否只记录一次
         */
        fun saveNotice(context: Context, content: String, type: String, force: Boolean) {
            val isAppSettingsEnabled = AppSettings.isNoticeEnabled(context)
            if (!isAppSettingsEnabled) {
                return
            }

            // CameraScanFoodActivity3 存在实例时不上报
            if (CameraScanFoodActivity3.current != null) {
                return
            }

            // VelmeVioFragment 标记为真时不上报
            if (VelmeVioFragment.isActive) {
                return
            }

            val userId = if (AppPreferences2.getInstance(context).isUserLoggedIn
                    && !AppPreferences2.getInstance(context).isGuideLoginUser
            ) Strings.decode("", "") else Strings.decode("", "")
            val contentDesc = KeyBuilder.build("", "", userId, StringBuilder())

            val contentStart: StringBuilder
            // When the content contains the decoded marker, it is left out of the key. All such
            // contents with the same type then share one key. For example, with force true, two
            // different marked contents of one type send only the first.
            if (content.contains(Strings.decode("", ""))) {
                contentStart = Base64Helper.newBuilder(contentDesc)
            } else {
                contentStart = Base64Helper.newBuilder(contentDesc)
                TextBuilder.appendTo("", "", content, contentStart)
            }

            val flag = KeyBuilder.build("", "", type, contentStart)

            // 检查是否已经记录过
            if (force && FastingState.getInstance(
                    context
                ).savedKeys().contains(flag)
            ) {
                return
            }


            // 标记已上报
            if (force) {

                // A key is stored only when force is true. A call with force false neither checks
                // nor records, so it does not block a later forced call.
                FastingState.getInstance(context).addKey(flag)
            }

            // 上报事件
            AnalyticsLogger.initialize(context)
            // The event name is the user part of the key, and the value is the raw content.
            AnalyticsLogger.logEvent(context, contentDesc, content, true)
        }


        /**
         * 保存用户通知日志，不带标识且不去重
         * @param context Application or activity context
         * @param content 内容
         */
        fun saveNoticeDefault(context: Context, content: String) {
            // This passes "" as the type and false for force, so the notice gate and the
            // suppression checks still apply but nothing is deduplicated.
            saveNotice(
                context,
                content,
                "",
                false
            )
        }

        /**
         * 移除用户通知日志
         * @param context Application or activity context
         * @param content   内容
         * @param allId 通知标识
         * @param forceEvent 是否删除记录缓存
         */
        fun removeNotice(
            context: Context,
            content: String,
            allId: String,
            forceEvent: Boolean
        ) {
            val isAppSettingsEnabled = AppSettings.isNoticeEnabled(context)
            if (!isAppSettingsEnabled) {
                return
            }

            // 先删除缓存
            if (forceEvent) {
                // With forceEvent, the key named allId is removed from the saved keys before the
                // check below. The check itself reads dismissedIds(), a different collection.
                FastingState.getInstance(context).removeKey(allId)
            }

            // 是否还存在
            val existsInAll = FastingState.getInstance(context).dismissedIds()
                .contains(allId)

            // Nothing is sent unless allId is in dismissedIds.
            if (!existsInAll) {
                return
            }

            // saveNotice runs with allId as its type and with deduplication on. It can return
            // early, but the three checks below still run after it either way.
            saveNotice(context, content, allId, true)


            // Each of the three comparisons is checked on its own. Content equal to one decoded
            // value sends the event paired with it through CoreEventAnalyticsHelper.
            if (content == Strings.decode("", "")) {
                CoreEventAnalyticsHelper.getInstance(context).send(Strings.decode("", ""))
            }
            if (content == Strings.decode("", "")) {
                CoreEventAnalyticsHelper.getInstance(context).send(Strings.decode("", ""))
            }
            if (content == Strings.decode("", "")) {
                CoreEventAnalyticsHelper.getInstance(context).send(Strings.decode("", ""))
            }
        }

        /**
         * 保存用户通知日志，但只记录一次
         * @param context Application or activity context
         * @param type 内容
         */
        fun saveNoticeOnce(
            context: Context,
            type: String
        ) {
            val isAppSettingsEnabled = AppSettings.isNoticeEnabled(context)
            if (!isAppSettingsEnabled) {
                return
            }

            val eventType = Strings.decode("", "")

            val dateKey = Base64Helper.newBuilder(eventType)

            val prefKey = KeyBuilder.build(
                "",
                "",
                type,
                dateKey
            )

            // 如果已经记录过，则直接返回
            if (FastingState.getInstance(context).savedKeys()
                    .contains(prefKey)
            ) {
                // Unlike saveContent, this method always deduplicates: once the key is stored,
                // later calls with the same type send nothing.
                return
            }

            // 标记已记录
            FastingState.getInstance(context).addKey(prefKey)

            // 上报事件
            AnalyticsLogger.initialize(context)
            AnalyticsLogger.logEvent(context, eventType, type, true)
        }

        // This takes the same steps as saveNoticeOnce: notice gate, key from the decoded event
        // type plus type, return if the key is present, then record it and send.
        fun saveNoticeIfAbsent(
            context: Context,
            type: String
        ) {
            val isAppSettingsEnabled = AppSettings.isNoticeEnabled(context)
            if (!isAppSettingsEnabled) {
                return
            }

            val eventType = Strings.decode("", "")

            val dateKey = Base64Helper.newBuilder(eventType)

            val prefKey = KeyBuilder.build(
                "",
                "",
                type,
                dateKey
            )


            // 如果已经记录过，则直接返回
            if (FastingState.getInstance(context).savedKeys()
                    .contains(prefKey)
            ) {
                return
            }
            // 标记已记录
            FastingState.getInstance(context).addKey(prefKey)
            // 上报事件
            AnalyticsLogger.initialize(context)
            AnalyticsLogger.logEvent(context, eventType, type, true)
        }

    }







}
