/*
 * Turns challenge configurations from CloudChallengeRepository and ChallengeCache into display
 * models, join checks, ordered id lists and formatted labels for the challenge screens. Single
 * lookups try the repository's challengeMap first and fall back to the cache, and
 * getChallengeOrDefault ends at the cache's default challenge, so callers of it never get null.
 * buildChallengeUiModel is the central step: it resolves a config, then fills the model's text and
 * path fields either from downloaded files and per-path values (custom items) or from string
 * resources. The async loaders run it on Dispatchers.IO and deliver the result on Main, while the
 * binding helpers style TextViews and medal ImageViews directly.
 */
package app.challenge

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.format.DateFormat
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity as n_2
import codec.StringCodec
import app.keys.AnnualChallengeKey
import app.keys.MedalKey
import app.model.ChallengeConfig
import app.model.CloudItemModel
import app.path.PathSegments
import app.repository.AppConstants
import app.repository.ChallengeManager
import app.repository.CloudChallengeRepository
import app.text.TextJoin
import app.types.ChallengeType
import app.ui2.ActivityUtils2
import app.ui2.DateHelper
import challenge.ui.ChallengeStyle
import download.ChallengeResourceDownloader
import download.MedalImageLoader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import priritix.zero.fastingtracker.weightloss.R

/**
 * Has no fields; every helper sits in the companion object, so callers use
 * ChallengeDataHelper.name(...) without an instance.
 */
class ChallengeDataHelper {

    companion object {

        /**
         * Builds a model for every repository challenge and every cached config, keyed as in their
         * source maps; because the cache loop runs second, a cache entry replaces a repository
         * entry under an equal key.
         */
        suspend fun loadAllChallengeModels(context: Context): HashMap<Any, Any> {
            val models = HashMap<Any, Any>()
            val repository = CloudChallengeRepository.getInstance(context)
            // Both sources are copied into new HashMaps before the IO switch, so the loops walk
            // fixed snapshots rather than the live maps.
            val challenges = HashMap(repository.challengeMap)
            val defaultCfg = HashMap(
                ChallengeCache.instance
                    .forContext(context)
                    .getConfigs()
            )

            withContext(Dispatchers.IO) {
                for (entry in challenges) {
                    val key = entry.key
                    val config = entry.value
                    val model = CloudItemModel.Factory.fromModel(config)
                    models[key] = model
                }

                for (entry in defaultCfg) {
                    val key = entry.key
                    val config = entry.value
                    val model = CloudItemModel.Factory.fromModel(config)
                    models[key] = model
                }
            }

            return models
        }

        /**
         * Each call launches on a new IO scope and posts the result back on Dispatchers.Main, so
         * result may touch views.
         */
        fun loadChallengeUiModelAsync(
            context: Context,
            challengeId: Int,
            result: (CloudItemModel) -> Unit
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                val model = fetchChallengeUiModel(context, challengeId)
                withContext(Dispatchers.Main) {
                    result(model)
                }
            }
        }

        /** Hands the challenge's title to [result], on the main thread. */
        fun loadChallengeName(context: Context, challengeId: Int, result: (String) -> Unit) {
            loadChallengeUiModelAsync(context, challengeId) { result(it.title) }
        }

        suspend fun fetchChallengeUiModel(
            context: Context,
            challengeId: Int
        ): CloudItemModel {
            return buildChallengeUiModel(context, challengeId, null)
        }

        /**
         * Resolution order: id 9 always uses the cache's default config and ignores
         * explicitChallenge; any other id uses explicitChallenge when given, else
         * getChallengeOrDefault, so an unknown id still yields a model.
         */
        suspend fun buildChallengeUiModel(
            context: Context,
            challengeId: Int,
            explicitChallenge: ChallengeConfig?
        ): CloudItemModel {
            val item = if (challengeId == 9) {
                CloudItemModel.Factory.fromModel(
                    ChallengeCache.instance
                        .forContext(context)
                        .getDefaultConfig()
                        .value
                )
            } else {
                CloudItemModel.Factory.fromModel(explicitChallenge ?: getChallengeOrDefault(challengeId, context))
            }

            // Custom items take file-based fields as paths under a per-challenge directory and
            // text fields from repo.getConfigValue by challenge path, then return early; none of
            // the resource-id parsing below applies to them.
            if (item.isCustom) {
                val path = item.challengePath
                // Local directory holding the downloaded files of this challenge
                val separator = File.separator
                // Path is filesDir, separator, the appended segments, the challenge path, one more
                // segment and a trailing separator; every file name below is concatenated straight
                // onto it, so the trailing separator must stay.
                val prefix = PathSegments.appendNext(
                    TextJoin.appendWith("", "", separator, StringBuilder().append(context.filesDir).append(separator))
                )
                    .append(StringCodec.decode("", ""))
                    .append(separator)
                    .append(path)
                    .append(separator)
                    .append(StringCodec.decode("", ""))
                    .append(separator)
                    .toString()
                item.name = prefix + item.nameFile
                item.category = prefix + item.categoryFile
                item.brand = prefix + item.brandFile
                val repo = CloudChallengeRepository.getInstance(context)
                item.description = repo.getConfigValue(context, path, item.descriptionRes)
                item.price = repo.getConfigValue(context, path, item.priceRes)
                item.unit = repo.getConfigValue(context, path, item.unitRes)
                item.weight = repo.getConfigValue(context, path, item.weightRes)
                item.size = repo.getConfigValue(context, path, item.sizeRes)
                item.color = repo.getConfigValue(context, path, item.colorRes)
                item.origin = prefix + item.originText
                item.code = repo.getConfigValue(context, path, item.codeRes)
                item.author = repo.getConfigValue(context, path, item.authorRes)
                item.date = repo.getConfigValue(context, path, item.dateRes)
                item.source = repo.getConfigValue(context, path, item.sourceRes)
                item.url = repo.getConfigValue(context, path, item.urlRes)
                item.formatPattern = repo.getConfigValue(context, path, item.formatPatternRes)
                item.caption = prefix + item.captionFile
                item.imagePath = prefix + item.imageFile
                item.tag = prefix + item.tagFile
                item.note = prefix + item.noteFile
                item.extra = repo.getConfigValue(context, path, item.extraRes)
                item.label = repo.getConfigValue(context, path, item.labelRes)
                return item
            }

            // A nameFile that does not parse as Int is prefixed with the downloader's target
            // location, and so are category and brand; a numeric nameFile leaves all three
            // unchanged, so one check decides for all three.
            if (item.nameFile.toIntOrNull() == null) {
                item.name = ChallengeResourceDownloader.resolveTarget(context) + item.nameFile
                item.category = ChallengeResourceDownloader.resolveTarget(context) + item.categoryFile
                item.brand = ChallengeResourceDownloader.resolveTarget(context) + item.brandFile
            } else {
                item.name = item.nameFile
                item.category = item.categoryFile
                item.brand = item.brandFile
            }

            // The *Res strings must parse as Int: toInt() throws NumberFormatException on an empty
            // or non-numeric value, which is why the optional fields further down are checked with
            // isNotEmpty first.
            item.description = context.getString(item.descriptionRes.toInt())
            item.price = context.getString(item.priceRes.toInt())
            item.unit = context.getString(item.unitRes.toInt())
            item.weight = context.getString(item.weightRes.toInt())

            // For the DAYS_100, DAYS_120 and DAYS_240 types the day count is passed as a format
            // argument, e.g. DAYS_120 gives getString(colorRes, "120"); every other id, DAYS_300
            // included, uses the resource without arguments.
            item.color = when (challengeId) {
                ChallengeType.DAYS_100.id -> context.getString(item.colorRes.toInt(), "100")
                ChallengeType.DAYS_120.id -> context.getString(item.colorRes.toInt(), "120")
                ChallengeType.DAYS_240.id -> context.getString(item.colorRes.toInt(), "240")
                else -> context.getString(item.colorRes.toInt())
            }

            item.size = when (challengeId) {
                ChallengeType.DAYS_100.id -> context.getString(item.sizeRes.toInt(), "100")
                ChallengeType.DAYS_120.id -> context.getString(item.sizeRes.toInt(), "120")
                ChallengeType.DAYS_240.id -> context.getString(item.sizeRes.toInt(), "240")
                else -> context.getString(item.sizeRes.toInt())
            }

            item.author = when (challengeId) {
                ChallengeType.DAYS_100.id -> context.getString(item.authorRes.toInt(), "100")
                ChallengeType.DAYS_120.id -> context.getString(item.authorRes.toInt(), "120")
                ChallengeType.DAYS_240.id -> context.getString(item.authorRes.toInt(), "240")
                else -> context.getString(item.authorRes.toInt())
            }

            // Unlike color, size and author, extra also formats DAYS_300 with "300".
            item.extra = when (challengeId) {
                ChallengeType.DAYS_120.id -> context.getString(item.extraRes.toInt(), "120")
                ChallengeType.DAYS_300.id -> context.getString(item.extraRes.toInt(), "300")
                ChallengeType.DAYS_240.id -> context.getString(item.extraRes.toInt(), "240")
                ChallengeType.DAYS_100.id -> context.getString(item.extraRes.toInt(), "100")
                else -> context.getString(item.extraRes.toInt())
            }

            // label, source, url and formatPattern are optional: with an empty resource string the
            // field keeps whatever fromModel set.
            if (item.labelRes.isNotEmpty()) {
                item.label = context.getString(item.labelRes.toInt())
            }

            // Non-custom items use originText as is, while custom items prefix it with the file
            // path.
            item.origin = item.originText
            item.code = context.getString(item.codeRes.toInt())
            item.date = context.getString(item.dateRes.toInt())
            if (item.sourceRes.isNotEmpty()) item.source = context.getString(item.sourceRes.toInt())
            if (item.urlRes.isNotEmpty()) item.url = context.getString(item.urlRes.toInt())
            if (item.formatPatternRes.isNotEmpty()) item.formatPattern = context.getString(item.formatPatternRes.toInt())
            return item
        }

        /**
         * Reads only the bit with value 8: when it is clear, excludeSpecial is true; e.g. flags 12
         * gives false and flags 4 gives true; includeDefault is always false here.
         */
        fun isChallengeJoinableWithFlags(
            context: Context,
            challengeId: Int,
            flags: Int
        ): Boolean {
            val freeOnly = (flags and 8) == 0
            return isChallengeJoinable(context, challengeId, false, freeOnly)
        }

        fun isChallengeJoinable(
            context: Context,
            challengeId: Int,
            includeDefault: Boolean,
            excludeSpecial: Boolean
        ): Boolean {
            // Both early returns answer true without consulting the sorted list.
            if (includeDefault && challengeId == 9) {
                return true
            }
            if (excludeSpecial && challengeId == ChallengeType.SPECIAL.id) {
                return true
            }
            // Otherwise the id must appear in getSortedChallengeIds with requireJoined true and
            // requireDatedFuture false, which lists every dated and non-dated challenge except
            // SPECIAL when the feature flag is off.
            val sorted = getSortedChallengeIds(context, true, false)
            return sorted.any { it == challengeId }
        }

        /**
         * True for id 9 or for any config of PeriodType.DATED; an id found in neither source gives
         * false.
         */
        fun isSpecialChallenge(challengeId: Int, context: Context): Boolean {
            return if (challengeId == 9) {
                true
            } else {
                // Repository configs are keyed by their own id, then putAll lets cache configs
                // replace them under the same id.
                val all = HashMap<Int, ChallengeConfig>()
                val repository = CloudChallengeRepository.getInstance(context)
                for (entry in repository.challengeMap) {
                    all[entry.value.id] = entry.value
                }
                all.putAll(
                    ChallengeCache.instance
                        .forContext(context)
                        .getConfigs()
                )
                val cfg = all[challengeId] ?: return false
                cfg.type == ChallengeConfig.PeriodType.DATED
            }
        }

        // Downloads the remote challenge data; returns an empty string on failure.
        fun fetchChallengeDataJson(): String {
            // Blocking network call with 10-second connect and read timeouts; it must run off the
            // main thread, since Android throws there and the catch below turns that into an empty
            // result.
            val url = URL("https://resource.example/appself/com.example.fasting/challengedata.json")
            var connection: HttpsURLConnection? = null
            var reader: InputStreamReader? = null
            var result = ""

            try {
                connection = url.openConnection() as HttpsURLConnection
                connection.connectTimeout = 10000
                connection.readTimeout = 10000
                connection.requestMethod = "GET"

                // Any status other than 200 leaves result empty without reading the body.
                if (200 == connection.responseCode) {
                    reader = InputStreamReader(connection.getInputStream())
                    val buffer = CharArray(8192)
                    val sb = StringBuffer()
                    var read: Int
                    // Reads 8192-char chunks until read returns -1, appending only the read count
                    // so a short last chunk adds no stale characters.
                    while (reader.read(buffer).also { read = it } != -1) {
                        sb.append(buffer, 0, read)
                    }
                    result = sb.toString()
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }

            // Closing the reader, then disconnecting, runs whether or not the request succeeded;
            // an IOException while closing still returns what was read.
            return try {
                reader?.close()
                connection?.disconnect()
                result
            } catch (e: IOException) {
                e.printStackTrace()
                result
            }
        }

        /**
         * Rounds a strictly positive fraction up to 1 when type is at least 1, otherwise truncates
         * toward zero: (0.4f, 1) gives 1, (0.4f, 0) gives 0, (2.7f, 1) gives 2, (-0.5f, 1) gives
         * 0.
         */
        fun floatToIntSafe(value: Float, type: Int): Int {
            return if (value > 0.0f && value < 1.0f && type >= 1) 1 else value.toInt()
        }

        fun createChallengeItem(
            context: Context,
            uiModel: CloudItemModel,
            currentChallengeId: Int
        ): ChallengeStyle {
            // The corner size comes from grid_shadow2 for ordinary challenges and common_margin
            // for those isSpecialChallenge accepts; both padding entries use the same value.
            val radius = if (!isSpecialChallenge(uiModel.id, context)) {
                context.resources.getDimension(R.dimen.grid_shadow2).toInt()
            } else {
                context.resources.getDimension(R.dimen.common_margin).toInt()
            }
            val padding = arrayOf(radius, radius)
            // note and origin are passed only when their source file fields are non-empty,
            // otherwise an empty string; the selected flag is true when the model id equals
            // currentChallengeId.
            return ChallengeStyle(
                uiModel.id,
                uiModel.key,
                uiModel.color,
                ChallengeConfig.parseColor(uiModel.colorCode),
                if (uiModel.noteFile.isEmpty()) "" else uiModel.note,
                ChallengeConfig.parseBackground(uiModel.backgroundCode),
                uiModel.name,
                currentChallengeId == uiModel.id,
                if (uiModel.originText.isEmpty()) "" else uiModel.origin,
                padding
            )
        }

        /**
         * Returns "start-end" formatted with the app date format, or an empty string when the key
         * is neither the SPECIAL_2024 medal nor a special medal whose parsed id is 0 or more.
         */
        fun getMedalDateRange(context: Context, medalKey: String): String {
            var dateRange = ""
            if (medalKey == MedalKey.SPECIAL_2024.key.value()) {
                // This medal uses fixed start and end date codes instead of a challenge config.
                val start = DateHelper.calendarForDateCode(20240101L, true)
                val end = DateHelper.calendarForDateCode(20240229L, true)
                val format = ActivityUtils2.dateFormat(context)
                dateRange = "${format.format(start.time)}-${format.format(end.time)}"
            } else {
                ChallengeManager.holder.getInstance(context)
                val challengeId = ChallengeManager.parseSpecialMedalId(medalKey)
                if (challengeId >= 0) {
                    // getChallengeOrDefault means an id with no config falls back to the default
                    // challenge's start and end.
                    val cfg = getChallengeOrDefault(challengeId, context)
                    val start = DateHelper.calendarForDateCode(cfg.startTime, true)
                    val end = DateHelper.calendarForDateCode(cfg.endTime, true)
                    val format = ActivityUtils2.dateFormat(context)
                    dateRange = "${format.format(start.time)}-${format.format(end.time)}"
                }
            }
            return dateRange
        }

        fun bindMedalCountView(
            joinTv: TextView,
            medalOneView: ImageView,
            medalTwoView: ImageView,
            medalThreeView: ImageView,
            value: Long,
            textSize: Int
        ) {
            val text = value.toString()
            // The count is bolded and set in sans-serif-medium at its first occurrence in the
            // formatted string; both spans cover the same range with flags 0.
            val string = joinTv.context.getString(R.string.activity_challenge_medal_count, text)
            val binding = SpannableString(string)
            val span = StyleSpan(Typeface.BOLD)
            binding.setSpan(
                span,
                string.indexOf(text),
                string.indexOf(text) + text.length,
                0
            )
            val typeface = TypefaceSpan("sans-serif-medium")
            binding.setSpan(
                typeface,
                string.indexOf(text),
                string.indexOf(text) + text.length,
                0
            )
            joinTv.text = binding
            // The size style goes to the text view and the second and third medal views; the first
            // medal view only gets its image from MedalImageLoader.
            val style = MedalCountViewStyle(textSize)
            style.invoke(joinTv)
            style.invoke(medalTwoView)
            style.invoke(medalThreeView)
            MedalImageLoader.bindMedalImages(medalOneView.context, medalOneView, medalTwoView, medalThreeView)
        }

        fun bindJoinedCountView(
            joinTv: TextView,
            medalOneView: ImageView,
            medalTwoView: ImageView,
            medalThreeView: ImageView,
            extraDays: Long,
            challengeId: Int,
            useRecommended: Boolean,
            textSize: Int
        ) {
            // The shown number is the value returned by ChallengeManager.addExtraDays for this
            // challenge, not extraDays itself.
            val days = ChallengeManager.holder
                .getInstance(joinTv.context)
                .addExtraDays(extraDays, challengeId, useRecommended)
                .toString()
            val string = joinTv.context.getString(R.string.activity_challenge_medal_joined_count, days)
            val binding = SpannableString(string)
            val span = StyleSpan(Typeface.BOLD)
            binding.setSpan(
                span,
                string.indexOf(days),
                string.indexOf(days) + days.length,
                0
            )
            val typeface = TypefaceSpan("sans-serif-medium")
            binding.setSpan(
                typeface,
                string.indexOf(days),
                string.indexOf(days) + days.length,
                0
            )
            joinTv.text = binding
            val style = JoinedCountViewStyle(textSize)
            style.invoke(joinTv)
            style.invoke(medalTwoView)
            style.invoke(medalThreeView)
            MedalImageLoader.bindMedalImages(medalOneView.context, medalOneView, medalTwoView, medalThreeView)
        }

        /**
         * Maps each annual key to its year argument for activity_annual; any unrecognised key gets
         * the same text as ANNUAL_2026.
         */
        fun getAnnualTitle(context: n_2, key: String): String {
            return when (key) {
                AnnualChallengeKey.ANNUAL_2023.key.value() -> context.getString(R.string.activity_annual, "2023")
                AnnualChallengeKey.ANNUAL_2024.key.value() -> context.getString(R.string.activity_annual, "2024")
                AnnualChallengeKey.ANNUAL_2025.key.value() -> context.getString(R.string.activity_annual, "2025")
                AnnualChallengeKey.ANNUAL_2026.key.value() -> context.getString(R.string.activity_annual, "2026")
                else -> context.getString(R.string.activity_annual, "2026")
            }
        }

        fun formatDateLabel(
            context: Context,
            now: Calendar,
            calendar: Calendar
        ): String {
            // Field 1 is Calendar.YEAR: a date in the current year uses the "MMM d" skeleton, e.g.
            // "Mar 5" in US English, otherwise "yyyy MMM d", e.g. "Mar 5, 2023".
            return if (now.get(1) == calendar.get(1)) {
                val locale = context.resources.configuration.locales[0]
                SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "MMM d"), locale)
                    .format(calendar.time)
            } else {
                val locale = context.resources.configuration.locales[0]
                SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "yyyy MMM d"), locale)
                    .format(calendar.time)
            }
        }

        /**
         * Repository challenges are tested in groupList order, skipping keys without a config, and
         * the default challenge is tested last and appended after them.
         */
        fun getFilteredChallengeIds(
            context: Context,
            requireDatedPast: Boolean,
            requireDatedFuture: Boolean,
            includeDatedOnly: Boolean
        ): ArrayList<Int> {
            val ids = ArrayList<Int>()
            val today = DateHelper.toDateCode(System.currentTimeMillis())
            // One matcher built from today's date code and the three flags decides every
            // inclusion, so all checks share the same day.
            val matcher = CalculateNutritional(
                today,
                requireDatedPast,
                requireDatedFuture,
                includeDatedOnly
            )

            val repository = CloudChallengeRepository.getInstance(context)
            for (item in repository.groupList) {
                val cfg = repository.challengeMap[item.getKey()]
                if (cfg != null && matcher.invoke(cfg)) {
                    ids.add(cfg.id)
                }
            }

            // If the default challenge's id also matched from groupList, it appears twice in the
            // result.
            val defaultCfg = getChallengeOrDefault(ChallengeType.DEFAULT.id, context)
            if (matcher.invoke(defaultCfg)) {
                ids.add(defaultCfg.id)
            }

            return ids
        }

        /**
         * Result order is all included dated challenges first, then all non-dated ones, each group
         * in source order; e.g. repository A dated and running, B non-dated, cache C dated and
         * running gives [A, C, B].
         */
        fun getSortedChallengeIds(
            context: Context,
            requireJoined: Boolean,
            requireDatedFuture: Boolean
        ): ArrayList<Int> {
            // The user's current challenge id is read once, so a cached dated challenge that is
            // not running is still kept when it is the one in progress.
            val userChallengeId = ChallengeManager.holder
                .getInstance(context)
                .getProcessChallenge()
                .challengeId
            val ids = ArrayList<Int>()
            val inProgress = ArrayList<Int>()
            val others = ArrayList<Int>()
            val timestamp = DateHelper.toDateCode(System.currentTimeMillis())
            val repository = CloudChallengeRepository.getInstance(context)

            for (item in repository.groupList) {
                val cfg = repository.challengeMap[item.getKey()]
                if (cfg == null) continue
                // Dated challenges are kept only when requireJoined is true; with
                // requireDatedFuture also true they must satisfy startTime <= today <= endTime,
                // both ends inclusive.
                if (cfg.type == ChallengeConfig.PeriodType.DATED) {
                    if (requireJoined) {
                        if (requireDatedFuture) {
                            if (cfg.startTime <= timestamp && cfg.endTime >= timestamp) {
                                inProgress.add(cfg.id)
                            }
                        } else {
                            inProgress.add(cfg.id)
                        }
                    }
                } else {
                    // Non-dated challenges are always kept, whatever the flags.
                    others.add(cfg.id)
                }
            }

            val code = DateHelper.toDateCode(System.currentTimeMillis())
            val features = AppConstants
            val smrpEnabled = features.isSmrpEnabled(context)
            val cache = ChallengeCache.instance

            // Cached ids come from getSortedIds, and ids without a config in getConfigs are
            // skipped.
            for (key in cache.forContext(context).getSortedIds().value) {
                val cfg2 = cache.forContext(context).getConfigs()[key] ?: continue
                // SPECIAL is dropped only from this cache loop, and only when AppConstants reports
                // the feature as disabled.
                if (cfg2.id == ChallengeType.SPECIAL.id && !smrpEnabled) continue

                if (cfg2.type == ChallengeConfig.PeriodType.DATED) {
                    if (requireJoined) {
                        if (requireDatedFuture) {
                            if (cfg2.startTime <= code && cfg2.endTime >= code) {
                                inProgress.add(key)
                            } else if (cfg2.id == userChallengeId) {
                                inProgress.add(key)
                            }
                        } else {
                            inProgress.add(key)
                        }
                    }
                } else {
                    others.add(key)
                }
            }

            ids.addAll(inProgress)
            ids.addAll(others)
            return ids
        }

        /**
         * Repository entries are matched by their config id and checked before cache entries,
         * which are matched by map key, so the repository wins when both have the id.
         */
        fun findChallengeById(id: Int, context: Context): ChallengeConfig? {
            val repository = CloudChallengeRepository.getInstance(context)
            for (entry in repository.challengeMap) {
                if (entry.value.id == id) {
                    return entry.value
                }
            }

            for (entry in ChallengeCache.instance.forContext(context).getConfigs()) {
                if (entry.key == id) {
                    return entry.value
                }
            }
            return null
        }

        /**
         * Falls back to ChallengeCache.defaultChallenge, so the return is never null and unknown
         * ids resolve to the default config.
         */
        fun getChallengeOrDefault(id: Int, context: Context): ChallengeConfig {
            return findChallengeById(id, context) ?: run {
                ChallengeCache.instance
                    .forContext(context)
                ChallengeCache.defaultChallenge(context)
            }
        }
    }
}
