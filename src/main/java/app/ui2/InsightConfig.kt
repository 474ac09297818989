package app.ui2

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File

/** Settings worked out once per run. */
object InsightConfig {
    /** Whether notifications need the user's grant at run time (Android 13 and later). */
    @JvmStatic
    fun isEnabled(): Boolean = android.os.Build.VERSION.SDK_INT >= 33

    /** The device and system, for a feedback report: maker, model, Android version. */
    @JvmStatic
    fun describe(context: android.content.Context): String =
        android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL + ", Android " + android.os.Build.VERSION.RELEASE

    /** Read beside the storage permission's refusal (app/ui/lookup/PermissionResultListener); no first-commit line sets it. */
    @JvmField
    var mode: Int = 0

    /** The config, for callers that ask for an instance. */
    @JvmStatic
    fun getInstance(): InsightConfig = this

    /** The article that the explore page's header shows (-1: none; no first-commit code sets another). */
    val featured = java.util.concurrent.atomic.AtomicReference(FeaturedArticle(-1))

    class FeaturedArticle(@JvmField val articleId: Int)

    /** The learn articles by section of the explore page. */
    val dataSource = InsightDataSource()

    /** The same source, for callers that ask for the articles' config. */
    val store: InsightDataSource
        get() = dataSource

    /** Whether the insight article with the given id has been opened in the reader. */
    @JvmStatic
    fun isEnabled(articleId: Int): Boolean =
        com.google.android.insight.ui.detail.ArticleDetailActivity.readIndexMap.containsKey(articleId)

    /** Whether a card list with [items] is shown at all. */
    @JvmStatic
    fun isEnabled(context: Context, items: List<app.model.InsightItem>): Boolean = items.isNotEmpty()

    /** Learn sections whose articles the fasting page shows: primary while fasting, secondary while eating. */
    class InsightLists(val primaryIds: List<Int>, val secondaryIds: List<Int>)

    val config = InsightLists(listOf(14200, 11, 10), listOf(12, 9))

    /** Learn sections of the processing pages: the home page's list, the general cards and the fasting cards. */
    class InsightSettings(val insightSetting: List<Int>, val generalIds: List<Int>, val fastingIds: List<Int>) {
        /** The sections of the processing page's list (the same as [insightSetting]). */
        val category: List<Int>
            get() = insightSetting

        /** The same sections, as the processing page (plan view) calls them. */
        val tags: List<Int>
            get() = insightSetting
    }

    val settings = InsightSettings(config.primaryIds + config.secondaryIds, config.secondaryIds, config.primaryIds)

    /** The config, as the start's insight download asks for it. */
    @JvmStatic
    fun instance(): InsightConfig = this

    /** The newest version of each insight ({"id": version}) that remote config lists ("" when none). */
    @JvmStatic
    fun getRemoteVersions(context: Context): String =
        remoteconfig.RemoteConfigHelper.getRemoteConfigABTest("remote_config_insight_version", "")

    /** Loads the learn articles, then runs [onLoaded]. */
    fun load(context: Context, onLoaded: Function0<*>) {
        data.LearnRepository.Companion.getInstance().load(context) { onLoaded.invoke() }
    }

    /** The config now (one per run). */
    @JvmStatic
    fun current(): InsightConfig = this

    /** The processing card's lists: [main] shown while eating, [eating] (the eating card's tips) while fasting. */
    class ListFilter(val main: List<Int>, val eating: List<Int>)

    val listFilter: ListFilter
        get() = ListFilter(config.secondaryIds, config.primaryIds)

    /** As [isEnabled] for a card's list. */
    fun isVisible(context: Context, items: List<app.model.InsightItem>): Boolean = isEnabled(context, items)

    /** Whether any learn article is loaded to show. */
    @JvmStatic
    fun isEnabled(context: Context): Boolean = data.LearnRepository.Companion.getInstance().data.insights.isNotEmpty()

    /** Articles whose feedback is not asked for. */
    @JvmField
    val hiddenIds: HashSet<Int> = HashSet()

    /** The source page of each article read, by article id (loaded from the insight preferences). */
    @JvmField
    var cache: HashMap<Int, String>? = null

    fun isHidden(item: app.model.InsightItem): Boolean = hiddenIds.contains(item.getID())

    /** Whether the article is open to the user (free, or the user is premium). */
    fun isUnlocked(articleId: Int): Boolean = true

    /** Whether the article's cover takes the colour of its first page. */
    fun hasColoredCover(item: app.model.InsightItem): Boolean = item.coverPage != null

    /** Title of the section with the given id. */
    fun getCategoryTitle(sectionId: Int, context: Context): String =
        data.LearnRepository.getTitle(context, sectionId)

    /** The page offers to turn notifications on when they are off. */
    fun showNoReminder(context: Context): Boolean =
        !androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** The articles the learn repository holds, split into the explore page's sections. */
    class InsightDataSource {
        fun getConfig(): InsightSections = getData()

        fun getData(): InsightSections {
            val all = data.LearnRepository.Companion.getInstance().data.insights
            fun section(id: Int) = ArrayList(all.filter { it.section == id })
            return InsightSections(section(14200), section(9), section(11), section(10), section(12))
        }
    }

    class InsightSections(
        val recommendList: ArrayList<model.ContentItem>,
        val beginningList: ArrayList<model.ContentItem>,
        val tricksList: ArrayList<model.ContentItem>,
        val loseList: ArrayList<model.ContentItem>,
        val eatList: ArrayList<model.ContentItem>
    )

    /** Remote setting of the ad flows (0: default). */
    @JvmField
    var configValue: Int = 0

    /** Whether the user's region weighs in imperial units: -1 not yet known, 0 no, 1 yes. */
    @JvmField
    var imperialRegion: Int = -1

    /** The app's version code. */
    @JvmStatic
    fun getAppVersion(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    /** Copies the content at the uri into the file. */
    @JvmStatic
    fun copyUriToFile(resolver: ContentResolver, uri: Uri, file: File) {
        resolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
    }

    /** Facts about the installed build. */
    object InstallDateHelper {
        /** The installed version code of this app. */
        @JvmStatic
        fun versionCode(context: Context): Long =
            androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

        /** A runtime permission refused for good: opens the app's system settings page, where the user can grant it. */
        @JvmStatic
        fun onPermissionDenied(activity: android.app.Activity) {
            val intent = android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.packageName, null))
            try {
                activity.startActivity(intent)
            } catch (e: android.content.ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        /** Whole days since the app was first installed. */
        @JvmStatic
        fun getInstallDays(context: Context): Int {
            val installed = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
            return ((System.currentTimeMillis() - installed) / (24L * 60 * 60 * 1000)).toInt()
        }
    }
}
