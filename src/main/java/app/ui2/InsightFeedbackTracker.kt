/*
 * Records analytics and reading state for the insight article pages, and launches the article
 * screen. ArticleLauncher.open builds the launch intent, picking the start page from a saved quit
 * index, and a guard flag stops a second launch while one is pending. While pages are shown,
 * recordArticleShown resets per-article state (lastArticleId, isBackward, shownKeys).
 * trackPageShow then reads that state to sort each page into a first, middle or finish branch and
 * to send each notification once. Read lists, the id-to-source cache and once-per-day event
 * timestamps are loaded from and saved back to preference stores on each relevant call.
 */
package app.ui2

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AlertDialog
import app.ads2.AdGate
import app.ads2.TextBuilder
import app.analytics.AnalyticsLogger
import app.analytics.AnalyticsLogger2
import app.analytics.ColorPalette
import app.analytics.CoreEventAnalyticsHelper
import app.analytics.ImpressionTracker
import app.analytics.NotificationHelpers
import app.model.InsightItem
import app.ids.IdText
import app.page.PageHook
import app.preload.PreloadHelper
import app.push.PushHelper
import app.repository.AppPreferences2
import app.repository.AppPrefs
import app.repository.FastingManager
import app.ui2.InsightConfig
import app.repository.InsightManager
import app.repository.InsightPrefs
import app.repository.UserProfileStore
import app.repository.VisitDurationHelper
import app.text.Strings
import app.format.TextFormatter
import priritix.zero.fastingtracker.weightloss.base.BaseApplication
import priritix.zero.fastingtracker.weightloss.page.start.StartPageHelper
import priritix.zero.fastingtracker.weightloss.utils.debug.FastingFlagCache
import com.google.android.insight.ui.detail.ArticleDetailActivity
import insight.FeedbackPrefs
import org.json.JSONArray
import org.json.JSONObject

/**
 * Insight 文章页的埋点及标记已读逻辑：
 *   - track each page show (展示每页埋点)
 *   - track "content show" report (上报 content show)
 *   - track unhelpful reason (不喜欢原因埋点)
 *   - mark articles as read (标记文章已读)
 */
class InsightFeedbackTracker(var application: BaseApplication) : PageHook() {

    /**
     * Article ids for which the page-2 interstitial is skipped when the source is TODAY; other
     * sources ignore this set.
     */
    var excludedIds: HashSet<Int> = HashSet()
    /**
     * Ids that each get a deduplicated notification when the unhelpful reason is 7 and the article
     * is not hidden.
     */
    var pendingIds: ArrayList<Int> = ArrayList()
    /**
     * Notification keys already sent for the current article; recordArticleShown clears it, so
     * each article can send each key once per visit.
     */
    var shownKeys: LinkedHashSet<String> = LinkedHashSet()
    /**
     * Id of the last article passed to recordArticleShown; it starts at 0, so the first article
     * with a positive id counts as forward.
     */
    var lastArticleId = 0
    /**
     * True when the current id is less than or equal to the previous one, which includes reopening
     * the same article; it stops the finish-page notification.
     */
    var isBackward = false
    var pendingFlag = false

    /**
     * Changes only article 32 at position 1. The size check returns unless there are at least two
     * day entries. The loop finds the first text run containing the marker string and replaces
     * every occurrence in it with the fasting window end, formatted with AM/PM. It then returns,
     * so later matching runs stay unchanged.
     */
    override fun applyTextReplacement(activity: Activity?, item: InsightItem?, position: Int) {
        // 文章 32 的第 2 页：把第一个含有标记串的文本替换为格式化后的断食时间
        if (activity != null && item != null && item.getID() == 32 && position == 1) {
            val dayList = item.getDays()
            if (position >= (dayList?.size ?: 0)) {
                return
            }
            if (dayList != null) {
                val afterDay = dayList[position]
                if (afterDay != null) {
                    val lines = afterDay.getLines()
                    if (lines != null) {
                        val lineIterator = lines.iterator()
                        while (lineIterator.hasNext()) {
                            val line = lineIterator.next()
                            for (textRun in line) {
                                val value = textRun.getValue()
                                if (value != null && value.indexOf(Strings.text("", "")) >= 0) {
                                    val replace = value.replace(
                                        Strings.text("", ""),
                                        DateFormats.formatTimeWithAmPm(
                                            activity,
                                            FastingManager.getInstance(activity).windowEnd
                                        )
                                    )
                                    textRun.setValue(replace)
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the first page, index 0, asks the ad gate to try showing.
     */
    fun handleFirstPage(activity: ArticleDetailActivity?, pageIndex: Int) {
        if (pageIndex == 0) {
            AdGate.tryShow(activity)
        }
    }

    /**
     * Returns 0 for ids in the hidden set and 2 otherwise, including when the item is null.
     */
    fun getFeedbackType(item: InsightItem?): Int {
        val isHidden = item != null &&
                InsightConfig.hiddenIds.contains(item.getID())
        return if (isHidden) 0 else 2
    }

    /**
     * Devices the profile store marks as supported always get true. Otherwise only the TODAY,
     * RESULT, PLAN and HOME sources qualify, and only when today's insight list holds this item's
     * id; any other source gives false.
     */
    fun shouldShowFeedback(activity: Activity?, item: InsightItem?, pageType: String?): Boolean {
        if (activity == null || item == null) return false
        val profileStore = UserProfileStore.storeProvider.get(activity)
        val isSupported = profileStore.isSupportedOnDevice(activity)
        val result: Boolean = if (isSupported) {
            true
        } else if (TextUtils.equals(pageType, ColorPalette.TODAY.tag)
            || TextUtils.equals(pageType, ColorPalette.RESULT.tag)
            || TextUtils.equals(pageType, ColorPalette.PLAN.tag)
            || TextUtils.equals(pageType, ColorPalette.HOME.tag)
        ) {
            val insightState = InsightManager.getInstance().loadState(activity)
            insightState.todayInsightList.contains(item.getID())
        } else false
        return result
    }

    /**
     * Must run before trackPageShow for a new article: it updates lastArticleId, isBackward and
     * shownKeys, which the finish-page branch reads. For example, moving from id 12 to id 9 sets
     * isBackward to true.
     */
    fun recordArticleShown(activity: Activity, item: InsightItem?, pageType: String?) {
        if (item == null) return

        val currentId = item.getID()
        isBackward = currentId <= lastArticleId
        if (currentId != lastArticleId) {
            lastArticleId = currentId
        }
        shownKeys.clear()

        // Article 31 also updates the red point state. A value of -2 or lower is reloaded from
        // preferences with a default of -1. A value of 1 is then set to 0 in memory and in
        // preferences.
        if (item.getID() == 31) {
            if (StartPageHelper.redPointState <= -2) {
                StartPageHelper.redPointState = PreferenceStore.getInstance(activity).getInt("pi_icstr", -1)
            }
            if (StartPageHelper.redPointState == 1) {
                StartPageHelper.redPointState = 0
                PreferenceStore.getInstance(activity).setInt(0, "pi_icstr")
            }
        }

        // Loads the state, adds the id to the read list and saves the whole state back, so every
        // call writes to storage.
        val insightState = InsightManager.getInstance().loadState(activity)
        insightState.readList.add(item.getID())
        InsightManager.saveState(activity, insightState)
    }

    /**
     * 不喜欢对话框中的原因 type 埋点
     *
     * @param reason   int: 选中的原因 id
     * @param activity 触发页面
     * @param item     当前 insight
     * @param pageType 页面来源 tag
     */
    fun trackUnhelpfulReason(
        reason: Int,
        activity: Activity?,
        item: InsightItem?,
        pageType: String?
    ) {
        // Returns without logging if any argument is null.
        if (activity == null || item == null || pageType == null) return
        val inHiddenList = InsightConfig.getInstance().isHidden(item)
        if (reason == 7 && !inHiddenList && pendingIds.isNotEmpty()) {
            for (id in pendingIds) {
                NotificationHelpers.sendDeduped(activity, Strings.text("", "") + id, false)
            }
        }

        val itemId = item.getID()
        // Reasons 1 to 7 each map to their own tag; any other value falls through to the default
        // tag.
        val tagName: String = when (reason) {
            1 -> Strings.text("", "")
            2 -> Strings.text("", "")
            3 -> Strings.text("", "")
            4 -> Strings.text("", "")
            5 -> Strings.text("", "")
            6 -> Strings.text("", "")
            7 -> Strings.text("", "")
            else -> Strings.text("", "")
        }
        // The reason event is logged only while the usage count is at or below the stored limit.
        // Its label joins the item id, tag and source with underscores, e.g. item 12 with source
        // tag s gives "12_" + tag + "_s".
        if (UsageCounter.getCount(activity) <= AppPreferences2.instanceProvider.get(activity).getLimit()) {
            AnalyticsLogger.getProvider().getInstance(activity)
                .logEventSafely(activity, "insight_daily7_unhelp_reason", "" + itemId + "_" + tagName + "_" + pageType)
        }
    }

    /**
     * 页面展示埋点；第 2 页时按来源触发广告逻辑。
     *
     * @param pageContent 页号（从 0 始）
     * @param activity    触发页面
     * @param item        当前 insight item
     * @param pageType    页面来源 tag
     */
    fun trackPageShow(
        pageContent: Int,
        activity: Activity?,
        item: InsightItem?,
        pageType: String?
    ) {
        // Returns without tracking if any argument is null.
        if (activity == null || item == null || pageType == null) return

        // Page index 1 triggers an interstitial for every source except the two preview sources;
        // for TODAY the id also must not be in excludedIds.
        if (pageContent == 1) {
            val isPreview = TextUtils.equals(ColorPalette.PREVIEW.tag, pageType)
                    || TextUtils.equals(ColorPalette.PREVIEW_MORE.tag, pageType)
            if (!isPreview) {
                if (TextUtils.equals(ColorPalette.TODAY.tag, pageType)) {
                    if (!excludedIds.contains(item.getID())) {
                        AdGate.showInterstitial(activity)
                    }
                } else {
                    AdGate.showInterstitial(activity)
                }
            }
        }

        val itemId = item.getID()
        val provider = AnalyticsLogger.getProvider()
        // Article 170 reports its first four pages as show_1 to show_4; page index 0 gives show_1.
        if (itemId == 170 && pageContent < 4) {
            val shownPage = pageContent + 1
            Log.e("WIDGETS_TRACK_EVENTS", "sendOnPassedInsight: widgetinsight_all show_" + shownPage)
            AnalyticsLogger.logEventWithFirebase(activity, "widgetinsight_all", "show_" + shownPage, true)
        }

        // Page 0 is the first page. Indexes at or past the day count are the finish page; e.g.
        // with 3 days, indexes 1 and 2 are middle pages and 3 is the finish page. With a single
        // day, index 1 goes to the finish branch instead of the middle one.
        if (pageContent <= 0) {
            if (AnalyticsLogger2.EventLogger.isInsightSource(pageType)) {
                provider.getInstance(activity)
                    .logEventSafely(
                        activity, "insight_contentshow_daily7",
                        "" + item.getID() + "_" + pageType
                    )
                AnalyticsLogger2.EventLogger.trackInsightContentShow(
                    activity, item.getID(), pageContent, pageType
                )
            }
            // Sends the notification once per article visit; hidden articles never send it.
            val isHidden = InsightConfig.getInstance().isHidden(item)
            val shownKey = TextFormatter.decodeWith("", "", IdText.of(item.getID()))
            if (!isHidden && !shownKeys.contains(shownKey)) {
                shownKeys.add(shownKey)
                NotificationHelpers.sendDeduped(activity, Strings.text("", ""), false)
            }
        } else if (pageContent >= item.getDays().size) {
            if (AnalyticsLogger2.EventLogger.isInsightSource(pageType)) {
                provider.getInstance(activity)
                    .logEventSafely(
                        activity, "insight_finishpage_daily7",
                        "" + item.getID() + "_" + pageType
                    )
                val insightId = item.getID()
                // The extra "_new" finish event uses the same usage-count limit as the unhelpful
                // reason event.
                if (UsageCounter.getCount(activity) <= AppPreferences2.instanceProvider.get(activity).getLimit()) {
                    provider.getInstance(activity)
                        .logEventSafely(
                            activity, "insight_finishpage_daily7_new",
                            "" + insightId + "_" + pageType
                        )
                }
            }
            val logTag = Strings.text("", "")
            val loggedId = item.getID()
            val builder = StringBuilder()
            TextBuilder.appendDecoded("", "", pageType, builder)
            Log.e(logTag, builder.append(Strings.text("", "")).append(loggedId).toString())
            // Sources other than the three TODAY variants only update storage when the source is
            // CHALLENGE; the TODAY variants add the id to today's read set instead.
            if (!TextUtils.equals(pageType, ColorPalette.TODAY.tag)
                && !TextUtils.equals(pageType, ColorPalette.TODAY_LIST.tag)
                && !TextUtils.equals(pageType, ColorPalette.TODAY_REMINDER.tag)
            ) {
                if (TextUtils.equals(pageType, ColorPalette.CHALLENGE.tag)) {
                    val mng = VisitDurationHelper.getInstance(activity)
                    val currentId = item.getID()
                    // Removing before adding keeps each id once and moves a re-read id to the end.
                    // The whole list is then saved as a JSON array of ints.
                    if (mng.getinsightReadDays().contains(currentId)) {
                        mng.getinsightReadDays().remove(Integer.valueOf(currentId))
                    }
                    mng.getinsightReadDays().add(Integer.valueOf(currentId))
                    val arr = JSONArray()
                    for (day in mng.getinsightReadDays()) {
                        arr.put(day.toInt())
                    }
                    AppPrefs.getInstance(mng.applicationContext)
                        .putString("challenge_insight_read_over", arr.toString())
                }
            } else {
                Log.e(Strings.text("", ""), Strings.text("", "") + item.getID())
                val insightState = InsightManager.getInstance().loadState(activity)
                insightState.todayReadSet.add(item.getID())
                InsightManager.saveState(activity, insightState)
            }
            val config = InsightConfig.getInstance()
            val itemId2 = item.getID()
            // The id-to-source map is loaded lazily from the "insight_data" JSON on first use. A
            // key that is not numeric makes parseInt throw; the catch then ends loading, and the
            // keys read before it stay in the cache.
            var map = config.cache
            if (map == null) {
                config.cache = HashMap()
                val prefs = InsightPrefs.getInstance(activity)
                val json = prefs.prefs.getString("insight_data", "") ?: ""
                if (!TextUtils.isEmpty(json)) {
                    try {
                        val jsonObject = JSONObject(json)
                        val keys = jsonObject.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            config.cache!!.put(
                                Integer.parseInt(key),
                                jsonObject.optString(key)
                            )
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                map = config.cache!!
            }
            // Records the latest source for this id, overwriting any earlier one, then rewrites
            // the whole map as a JSON object. For example, {12: "a"} plus id 9 from "b" is saved
            // as {"12":"a","9":"b"}.
            map.put(itemId2, pageType)
            val insightPref = InsightPrefs.getInstance(activity)
            val jsonObject = JSONObject()
            for (key in map.keys) {
                jsonObject.put(key.toString(), map[key])
            }
            insightPref.prefs.edit()
                .putString("insight_data", jsonObject.toString()).apply()
            val feedbackHelper = CoreEventAnalyticsHelper.get(activity)
            val feedbackCalendar = feedbackHelper.addEightTimeZoneCalendar
            // Fires the feedback core event at most once per calendar day, comparing date codes
            // from the helper's calendar. The 0L default maps to the epoch day, so the first
            // finish page fires it.
            val lastFeedbackDateCode = DateCodes.toDateCodeWith(
                feedbackHelper.getEventJson().optLong("insight_show_feedback", 0L), feedbackCalendar
            )
            if (lastFeedbackDateCode != DateCodes.toDateCodeWith(System.currentTimeMillis(), feedbackCalendar)) {
                feedbackHelper.getEventJson().put("insight_show_feedback", System.currentTimeMillis())
                val appContext = feedbackHelper.applicationContext
                val store = CoreEventAnalyticsHelper.EventStore.getInstance(appContext)
                store.save("save_analytics", feedbackHelper.getEventJson().toString())
                AnalyticsLogger2.EventLogger.trackCoreEvent(appContext, "insight_show_feedback")
            }
            val isHidden = InsightConfig.getInstance().isHidden(item)
            val shownKey = TextFormatter.decodeWith("", "", IdText.of(item.getID()))
            // Unlike page 0, the finish page skips the notification when the user arrived by going
            // back to the same or an earlier id.
            if (!isHidden && !shownKeys.contains(shownKey) && !isBackward) {
                shownKeys.add(shownKey)
                NotificationHelpers.sendDeduped(activity, Strings.text("", ""), false)
            }
        } else {
            if (AnalyticsLogger2.EventLogger.isInsightSource(pageType)) {
                // The details label joins id, page index and source, e.g. "12_2_s" for page 2 of
                // article 12.
                provider.getInstance(activity)
                    .logEventSafely(
                        activity, "insight_details_daily7",
                        "" + item.getID() + "_" + pageContent + "_" + pageType
                    )
                AnalyticsLogger2.EventLogger.trackInsightContentShow(
                    activity, item.getID(), pageContent, pageType
                )
            }
            // Page index 1 records the first-page core event at most once per day, using the same
            // date code check as the feedback event and saving the event JSON before tracking.
            if (pageContent == 1) {
                val profileHelper = CoreEventAnalyticsHelper.get(activity)
                val calendar = profileHelper.addEightTimeZoneCalendar
                val lastShowDateCode =
                    profileHelper.getEventJson().optLong("insight_show_firstPage", 0L)
                val shownToday = DateCodes.toDateCodeWith(lastShowDateCode, calendar) ==
                        DateCodes.toDateCodeWith(System.currentTimeMillis(), calendar)
                if (!shownToday) {
                    profileHelper.getEventJson()
                        .put("insight_show_firstPage", System.currentTimeMillis())
                    val appContext = profileHelper.applicationContext
                    val store = CoreEventAnalyticsHelper.EventStore.getInstance(appContext)
                    val json = profileHelper.getEventJson().toString()
                    store.save("save_analytics", json)
                    AnalyticsLogger2.EventLogger.trackCoreEvent(appContext, "insight_show_firstPage")
                }
            }
        }
    }

    /**
     * Opens the article detail screen for one article in a list and runs the launch-time tracking.
     */
    object ArticleLauncher {
        @JvmStatic
        fun open(
            context: Activity,
            articles: ArrayList<InsightItem>,
            initialIndex: Int,
            fastingInsightFrom: ColorPalette,
            skipBackgroundUpdate: Boolean
        ) {
            // In debug mode, shows a dialog listing the read ids, then the shown ids, each
            // followed by a separator string.
            val dbg = FastingFlagCache.instanceProvider.get(context).debugEnabled
            if (dbg) {
                val insightState = InsightManager.getInstance().loadState(context)
                val dialogBuilder = AlertDialog.Builder(context)
                val sb = StringBuilder()
                sb.append(Strings.text("", ""))
                for (id in insightState.readList) {
                    sb.append("" + id + Strings.text("", ""))
                }
                sb.append("\n")
                sb.append(Strings.text("", ""))
                for (showId in insightState.showList) {
                    sb.append("" + showId + Strings.text("", ""))
                }
                dialogBuilder.setMessage(sb)
                dialogBuilder.show()
            }

            // getOrNull makes an out-of-range index skip this step. Only the first category of
            // type 13 sends the two notifications, because of the break.
            val selected = articles.getOrNull(initialIndex)
            if (selected != null) {
                val categories = selected.getCategories()
                if (categories.isNotEmpty()) {
                    for (cat in categories) {
                        if (cat.getType() == 13) {
                            NotificationHelpers.sendDedupedChecked(context, Strings.text("", ""), true)
                            NotificationHelpers.sendDeduped(context, Strings.text("", ""), true)
                            break
                        }
                    }
                }
            }
            // Records a locked or unlocked impression for the selected article. Any exception
            // here, such as a bad index, is caught and printed, so launching continues.
            if (!skipBackgroundUpdate) {
                try {
                    val article = articles[initialIndex]
                    val isUnlocked = InsightConfig.getInstance().isUnlocked(article.getID())
                    if (isUnlocked) {
                        val appContext = CoreEventAnalyticsHelper.get(context).applicationContext
                        ImpressionTracker.record(appContext, ImpressionTracker.ImpressionType.UNLOCKED)
                        Strings.text("", "")
                    } else {
                        val appContext = CoreEventAnalyticsHelper.get(context).applicationContext
                        ImpressionTracker.record(appContext, ImpressionTracker.ImpressionType.LOCKED)
                        Strings.text("", "")
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            PreloadHelper.refresh(context)
            PushHelper.refresh(context)
            val tracker = CoreEventAnalyticsHelper.get(context)
            val appContext = tracker.applicationContext
            // track core event： "insightpeople"
            AnalyticsLogger2.EventLogger.trackCoreEvent(appContext, "insightpeople")
            // Stores the dark theme as 1 or 0 in the in-memory feedback state and as a boolean in
            // the feedback preferences.
            val isDarkTheme = UserProfileStore.storeProvider.get(context).isDarkTheme()
            val darkFlag = if (isDarkTheme) 1 else 0
            FeedbackPrefs.getState().darkModeFlag = darkFlag
            FeedbackPrefs.getPrefs(context)
                .edit().putBoolean("dark_mode", darkFlag != 0).apply()
            val insightManager = InsightManager.getInstance()
            var pageIndex = 0
            // Resumes at the saved quit page only for TODAY or TODAY_LIST with exactly one
            // article, and only if the saved index is below the day count. For example, a saved 2
            // with 4 days opens page 2; a saved 5 with 4 days stays at 0.
            if ((fastingInsightFrom == ColorPalette.TODAY || fastingInsightFrom == ColorPalette.TODAY_LIST) && articles.size == 1) {
                val readState = insightManager.loadState(context)
                val id = articles[0].getID()
                val map = readState.lastQuitIndexMap
                val savedIndex = map[id]
                if (savedIndex != null) {
                    val articleIdx = savedIndex.toInt()
                    val dayCount = articles[0].getDays().size
                    if (articleIdx < dayCount) pageIndex = articleIdx
                }
            }
            val pageFrom = fastingInsightFrom.tag
            // While isLaunching is true, later calls skip starting the activity; the flag is set
            // with a timestamp before the intent is sent.
            if (!ArticleDetailActivity.isLaunching) {
                ArticleDetailActivity.isLaunching = true
                ArticleDetailActivity.lastLaunchTime = System.currentTimeMillis()
                val intent = Intent(context, ArticleDetailActivity::class.java)
                intent.putExtra("articles", articles)
                intent.putExtra("article_index", initialIndex)
                intent.putExtra("page_index", pageIndex)
                intent.putExtra("page_from", pageFrom)
                context.startActivity(intent)
                val currentItem = articles[initialIndex]
                val firstDay = currentItem.firstDay
                // After the activity is started, the stored first day is put at index 0 of the
                // selected article's days when prependFirst is set.
                if (firstDay != null && currentItem.prependFirst) {
                    currentItem.getDays().add(0, firstDay)
                }
            }
        }
    }
}
