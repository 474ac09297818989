/*
 * Builds the catalogue of challenge configurations, one ChallengeConfig per ChallengeType id. The
 * class is itself a zero-argument function, and invoke returns the map. Most entries are literals
 * filled in through apply blocks: ids, source id lists, numeric values, tier, difficulty, reward,
 * quota, period, ARGB colour strings, and Android resource ids stored as text. Apart from the
 * annual entry, which comes from ChallengeCache.createDefault, only the summer event entry depends
 * on outside state. A feature flag picks its source ids, and its date window comes from remote
 * config, the ChallengeManager time-range map or a hard-coded fallback, with a remote window also
 * written to AppPrefs.
 */
package app.challenge

import android.content.Context
import priritix.zero.fastingtracker.weightloss.R
import app.model.ChallengeConfig
import remoteconfig.RemoteConfigHelper
import app.repository.AppConstants
import app.repository.AppPrefs
import app.repository.ChallengeManager
import app.repository.FeatureFlags
import app.types.ChallengeType
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implementing the function type () -> HashMap lets an instance be passed or called wherever a map
 * supplier is expected, as provider() or provider.invoke(). The context is needed by invoke for
 * the annual default, the summer feature flag and the ChallengeManager lookup.
 */
class ChallengeConfigProvider(val store: ChallengeCache, val context: Context) : () -> HashMap<Int, ChallengeConfig> {

    /**
     * Every call builds a fresh HashMap and fresh ChallengeConfig objects, and nothing is cached
     * here. Each call therefore repeats the remote config read for the summer entry, and when that
     * read returns a non-empty value it also repeats the AppPrefs write. Callers that need a
     * stable map should keep the result rather than invoking again.
     */
    override fun invoke(): HashMap<Int, ChallengeConfig> {
        // Keys are ChallengeType ids, and each entry also sets its own id field to the same value,
        // so map key and config id agree. If two types ever shared an id, hashMapOf would keep
        // only the later pair, silently dropping the earlier challenge.
        return hashMapOf<Int, ChallengeConfig>(
            ChallengeType.ANNUAL.id to ChallengeCache.createDefault(context),
            ChallengeType.WEIGHT_7.id to ChallengeConfig("", false).apply {
                id = ChallengeType.WEIGHT_7.id
                // sourceIds lists differ in length per challenge, from one to five ids here. Some
                // ids appear in more than one entry; for example 7 is used by both the 16_28 and
                // the summer entries.
                sourceIds = arrayOf(53, 54, 55, 56)
                category = ChallengeType.WEIGHT_7.label
                // value and secondaryValue are fixed literals per entry and are not derived from
                // anything in this file. The 16_28 and 204_8 entries happen to share the same
                // value but differ in secondaryValue.
                value = 9291
                secondaryValue = 8790
                applyType(ChallengeConfig.ChallengeType.GENERAL)
                // Every GENERAL entry built here sets both times to -1, while the summer EVENT
                // entry is the only one that fills them from a computed range.
                startTime = -1
                endTime = -1
                applyTier(ChallengeConfig.Tier.ADVANCED)
                applyDifficulty(ChallengeConfig.Difficulty.NORMAL)
                reward = 4
                quota = -1
                periodDays = 7
                applyTarget(ChallengeConfig.Target.DAILY)
                // The three icon names follow one pattern, a base name, then the base with a _0
                // suffix, then the _0 suffix plus _dark. The summer entry breaks this pattern by
                // storing resource ids instead.
                iconName = "pic_challenge_weight_7"
                iconNameAlt = "pic_challenge_weight_7_0"
                iconNameDark = "pic_challenge_weight_7_0_dark"
                // R.string and R.drawable values are Ints, so toString() stores the decimal
                // resource id, not the localized text or the image. Whoever reads these fields
                // gets digits and has to convert them back to an Int before resolving them through
                // a Context.
                setTitle(R.string.challenge_title_weight_7_1.toString())
                setIcon(R.drawable.img_challenge_weight_7.toString())
                subtitle = ""
                description = ""
                // Colours are #AARRGGBB strings with the alpha byte first. This is the form
                // android.graphics.Color.parseColor accepts, and here ff means fully opaque.
                backgroundColor = "#ffFFEFD7"
                primaryColor = "#ffFF9900"
                secondaryColor = "#ffFF9900"
                gradientColors = "#ffFFEFD7"
                AppConstants.appKey
                // The start, end, button and cancel labels are per-challenge string resources,
                // each again stored as its numeric id in text form.
                setStartLabel(R.string.start_challenge_target_9291_this_week.toString())
                setEndLabel(R.string.start_challenge_end_date.toString())
                setButtonLabel(R.string.start_challenge.toString())
                setCancelLabel(R.string.start_challenge_cancel.toString())
                setShortTitle(R.string.challenge_title_weight_7_1.toString())
                textColor = "#ff5C3300"
                setStatLabelA(R.string.start_challenge_stat_weight_7.toString())
                setStatLabelB(R.string.start_challenge_cumulative_weight_7.toString())
                setStatLabelC(R.string.challenge_title_weight_7_1.toString())
                cardBackground = "#ffFFEFD7"
                cardTextColor = "#ff5C3300"
                subTextColor = "#ff525d6a"
                // challenge_note is shared by the weight, fasting and food entries, while the kcal
                // entries use challenge_note_kcal instead.
                setNote(R.string.challenge_note.toString())
                setFooter(R.string.challenge_footer_world_with_seoul.toString())
            },
            ChallengeType.CHALLENGE_168_7.id to ChallengeConfig("", false).apply {
                id = ChallengeType.CHALLENGE_168_7.id
                sourceIds = arrayOf(50, 51, 52)
                category = ChallengeType.CHALLENGE_168_7.label
                value = 7893
                secondaryValue = 7212
                type = ChallengeConfig.ChallengeType.GENERAL
                startTime = -1
                endTime = -1
                applyTier(ChallengeConfig.Tier.BASIC)
                difficulty = ChallengeConfig.Difficulty.NORMAL
                reward = 3
                // A positive quota (16 here, 20 for 204_8 and 10 for summer) appears alongside the
                // WEEKLY, MONTHLY and summer setups. The other general entries all use -1.
                quota = 16
                periodDays = 7
                // This is the only entry with a WEEKLY target.
                applyTarget(ChallengeConfig.Target.WEEKLY)
                iconName = "pic_challenge_168_7"
                iconNameAlt = "pic_challenge_168_7_0"
                iconNameDark = "pic_challenge_168_7_0_dark"
                setTitle(R.string.challenge_title_168_7.toString())
                setIcon(R.drawable.img_challenge_168_7.toString())
                subtitle = ""
                description = ""
                backgroundColor = "#ffE7E5F9"
                primaryColor = "#ff6063EF"
                secondaryColor = "#ff8F91FF"
                gradientColors = "#ffE7E5F9"
                setStartLabel(R.string.start_challenge_target_weekly.toString())
                setEndLabel(R.string.start_challenge_end_date_168_7.toString())
                setButtonLabel(R.string.start_challenge_168_7.toString())
                setCancelLabel(R.string.start_challenge_cancel_168_7.toString())
                setShortTitle(R.string.challenge_title_168_7.toString())
                textColor = "#ff363B77"
                setStatLabelA(R.string.start_challenge_target_7212_this_week.toString())
                setStatLabelB(R.string.start_challenge_cumulative.toString())
                setStatLabelC(R.string.challenge_title_168_7.toString())
                cardBackground = "#ffE7E5F9"
                cardTextColor = "#ff363B77"
                subTextColor = "#ff495670"
                setNote(R.string.challenge_note.toString())
                setFooter(R.string.challenge_footer_meet_1_per_day.toString())
            },
            ChallengeType.CHALLENGE_16_28.id to ChallengeConfig("", false).apply {
                id = ChallengeType.CHALLENGE_16_28.id
                // Four source ids here, including 7, which the summer entry also uses in both of
                // its variants.
                sourceIds = arrayOf(7, 87, 88, 89)
                category = ChallengeType.CHALLENGE_16_28.label
                value = 12603
                secondaryValue = 9792
                type = ChallengeConfig.ChallengeType.GENERAL
                startTime = -1
                endTime = -1
                tier = ChallengeConfig.Tier.BASIC
                difficulty = ChallengeConfig.Difficulty.NORMAL
                reward = 16
                quota = -1
                periodDays = 28
                target = ChallengeConfig.Target.DAILY
                iconName = "pic_challenge_16_28"
                iconNameAlt = "pic_challenge_16_28_0"
                iconNameDark = "pic_challenge_16_28_0_dark"
                setTitle(R.string.challenge_title_16_28.toString())
                // Unlike its neighbours, this entry takes its icon from an ic_ drawable rather
                // than an img_ drawable.
                setIcon(R.drawable.ic_cha_16_28_2.toString())
                subtitle = ""
                description = ""
                backgroundColor = "#ffECE5F7"
                primaryColor = "#ff8859B6"
                secondaryColor = "#ff8859B6"
                gradientColors = "#ffECE5F7"
                setStartLabel(R.string.start_challenge_target_9792_this_week.toString())
                setEndLabel(R.string.start_challenge_end_date_16_28.toString())
                setButtonLabel(R.string.start_challenge_16_28.toString())
                setCancelLabel(R.string.start_challenge_cancel_16_28.toString())
                setShortTitle(R.string.challenge_title_16_28.toString())
                textColor = "#ff422E5C"
                setStatLabelA(R.string.start_challenge_time_burned_9792_this_week.toString())
                setStatLabelB(R.string.start_challenge_cumulative_16_28.toString())
                setStatLabelC(R.string.challenge_title_16_28.toString())
                cardBackground = "#ffECE5F7"
                cardTextColor = "#ff422E5C"
                subTextColor = "#ff505c70"
                setNote(R.string.challenge_note.toString())
                setFooter(R.string.challenge_footer_burn_once_per_week.toString())
            },
            ChallengeType.CHALLENGE_204_8.id to ChallengeConfig("", false).apply {
                id = ChallengeType.CHALLENGE_204_8.id
                // The 204_8 entry pairs a 28-day period with a MONTHLY target, the only MONTHLY
                // target in this map.
                sourceIds = arrayOf(82, 83, 84, 85, 86)
                category = ChallengeType.CHALLENGE_204_8.label
                value = 12603
                secondaryValue = 11987
                type = ChallengeConfig.ChallengeType.GENERAL
                startTime = -1
                endTime = -1
                tier = ChallengeConfig.Tier.BASIC
                difficulty = ChallengeConfig.Difficulty.NORMAL
                reward = 8
                quota = 20
                periodDays = 28
                applyTarget(ChallengeConfig.Target.MONTHLY)
                iconName = "pic_challenge_204_8"
                iconNameAlt = "pic_challenge_204_8_0"
                iconNameDark = "pic_challenge_204_8_0_dark"
                setTitle(R.string.challenge_title_204_8.toString())
                setIcon(R.drawable.img_challenge_204_8.toString())
                subtitle = ""
                description = ""
                backgroundColor = "#ffE1EBE6"
                primaryColor = "#ff2F8058"
                secondaryColor = "#ff2F8058"
                gradientColors = "#ffE1EBE6"
                setStartLabel(R.string.start_challenge_target_11987_this_week.toString())
                setEndLabel(R.string.start_challenge_end_date_204_8.toString())
                setButtonLabel(R.string.start_challenge_204_8.toString())
                setCancelLabel(R.string.start_challenge_cancel_204_8.toString())
                setShortTitle(R.string.challenge_title_204_8.toString())
                textColor = "#ff004423"
                setStatLabelA(R.string.start_challenge_target_11987.toString())
                setStatLabelB(R.string.start_challenge_cumulative_204_8.toString())
                setStatLabelC(R.string.challenge_title_204_8.toString())
                cardBackground = "#ffE1EBE6"
                cardTextColor = "#ff004423"
                subTextColor = "#ff4d5c6d"
                setNote(R.string.challenge_note.toString())
                setFooter(R.string.challenge_footer_max_20_per_month.toString())
            },
            ChallengeType.DAY_28_300.id to ChallengeConfig("", false).apply {
                id = ChallengeType.DAY_28_300.id
                // The source list ends with 2, out of ascending order with the rest; the order is
                // kept exactly as written in the array.
                sourceIds = arrayOf(78, 79, 80, 81, 2)
                category = ChallengeType.DAY_28_300.label
                value = 74125
                secondaryValue = 65972
                type = ChallengeConfig.ChallengeType.GENERAL
                startTime = -1
                endTime = -1
                tier = ChallengeConfig.Tier.BASIC
                applyDifficulty(ChallengeConfig.Difficulty.EASY)
                // The three kcal entries (28_300, 28_240 and 14_100) use much larger rewards
                // (18000, 14400 and 6000) than the other entries, which range from 3 to 16. They
                // also all use EASY difficulty.
                reward = 18000
                quota = -1
                periodDays = 28
                target = ChallengeConfig.Target.DAILY
                iconName = "pic_challenge_day_28_300"
                iconNameAlt = "pic_challenge_day_28_300_0"
                iconNameDark = "pic_challenge_day_28_300_0_dark"
                setTitle(R.string.challenge_title_28_300.toString())
                setIcon(R.drawable.img_challenge_290_28.toString())
                subtitle = ""
                description = ""
                backgroundColor = "#ffDFE7FF"
                primaryColor = "#ff1F72FF"
                secondaryColor = "#ff5695FF"
                gradientColors = "#ffDFE7FF"
                // The 28_300 entry and the 28_240 entry share the same end-date label resource and
                // footer, but keep separate start, button and cancel labels.
                setStartLabel(R.string.start_challenge_target_kcal_daily_avg.toString())
                setEndLabel(R.string.start_challenge_end_date_kcal.toString())
                setButtonLabel(R.string.start_challenge_28_300.toString())
                setCancelLabel(R.string.start_challenge_cancel_28_300.toString())
                setShortTitle(R.string.challenge_title_28_300.toString())
                textColor = "#ff002C77"
                setStatLabelA(R.string.start_challenge_achieved_kcal_daily_avg.toString())
                setStatLabelB(R.string.start_challenge_cumulative_28_300.toString())
                setStatLabelC(R.string.challenge_title_28_300.toString())
                cardBackground = "#ffDFE7FF"
                cardTextColor = "#ff002C77"
                subTextColor = "#ff4e5b70"
                setNote(R.string.challenge_note_kcal.toString())
                setFooter(R.string.challenge_check_in_every_other_day.toString())
            },
            ChallengeType.DAY_28_240.id to ChallengeConfig("", false).apply {
                id = ChallengeType.DAY_28_240.id
                sourceIds = arrayOf(20, 41, 44, 45)
                category = ChallengeType.DAY_28_240.label
                value = 54125
                secondaryValue = 32781
                type = ChallengeConfig.ChallengeType.GENERAL
                startTime = -1
                endTime = -1
                tier = ChallengeConfig.Tier.BASIC
                difficulty = ChallengeConfig.Difficulty.EASY
                reward = 14400
                quota = -1
                periodDays = 28
                target = ChallengeConfig.Target.DAILY
                iconName = "pic_challenge_day_28_240"
                iconNameAlt = "pic_challenge_day_28_240_0"
                iconNameDark = "pic_challenge_day_28_240_0_dark"
                setTitle(R.string.challenge_title_28_240.toString())
                setIcon(R.drawable.img_challenge_240_28.toString())
                subtitle = ""
                description = ""
                backgroundColor = "#ffF0EDD5"
                primaryColor = "#ff498C14"
                secondaryColor = "#ffA9ED73"
                gradientColors = "#ffF0EDD5"
                setStartLabel(R.string.start_challenge_target_kcal_daily_avg_28_240.toString())
                setEndLabel(R.string.start_challenge_end_date_kcal.toString())
                setButtonLabel(R.string.start_challenge_28_240.toString())
                setCancelLabel(R.string.start_challenge_cancel_28_240.toString())
                setShortTitle(R.string.challenge_title_28_240.toString())
                textColor = "#ff1B3D00"
                setStatLabelA(R.string.start_challenge_achieved_kcal_daily_avg_28_240.toString())
                setStatLabelB(R.string.start_challenge_cumulative_28_240.toString())
                setStatLabelC(R.string.challenge_title_28_240.toString())
                cardBackground = "#ffF0EDD5"
                cardTextColor = "#ff1B3D00"
                subTextColor = "#ff4f5d69"
                setNote(R.string.challenge_note_kcal.toString())
                setFooter(R.string.challenge_check_in_every_other_day.toString())
            },
            ChallengeType.CHALLENGE_14_100.id to ChallengeConfig("", false).apply {
                id = ChallengeType.CHALLENGE_14_100.id
                sourceIds = arrayOf(10, 25, 31, 33)
                category = ChallengeType.CHALLENGE_14_100.label
                value = 84125
                secondaryValue = 62348
                type = ChallengeConfig.ChallengeType.GENERAL
                startTime = -1
                endTime = -1
                tier = ChallengeConfig.Tier.BASIC
                difficulty = ChallengeConfig.Difficulty.EASY
                reward = 6000
                quota = -1
                periodDays = 14
                target = ChallengeConfig.Target.DAILY
                iconName = "pic_challenge_14_100"
                iconNameAlt = "pic_challenge_14_100_0"
                iconNameDark = "pic_challenge_14_100_0_dark"
                // Here setIcon is called before setTitle, the reverse of the other entries.
                // Nothing shown ties the result to the order of these calls.
                setIcon(R.drawable.ic_challenge_weight_14_prev.toString())
                setTitle(R.string.challenge_title_14_100.toString())
                subtitle = ""
                description = ""
                backgroundColor = "#ffFFEAD7"
                primaryColor = "#ffFF7A00"
                secondaryColor = "#ffFF922D"
                gradientColors = "#ffFFEAD7"
                setStartLabel(R.string.start_challenge_target_kcal.toString())
                setEndLabel(R.string.start_challenge_end_date_kcal.toString())
                setButtonLabel(R.string.start_challenge_14_100.toString())
                setCancelLabel(R.string.start_challenge_cancel_14_100.toString())
                setShortTitle(R.string.challenge_title_14_100.toString())
                textColor = "#ff602E00"
                setStatLabelA(R.string.start_challenge_achieved_14.toString())
                setStatLabelB(R.string.start_challenge_cumulative_14_100.toString())
                setStatLabelC(R.string.challenge_title_14_100.toString())
                cardBackground = "#ffFFEAD7"
                cardTextColor = "#ff602E00"
                subTextColor = "#ff525d6b"
                setNote(R.string.challenge_note_kcal.toString())
                setFooter(R.string.challenge_check_in_every_other_day.toString())
            },
            ChallengeType.SUMMER_FAT_LOSS.id to ChallengeConfig("", false).apply {
                // summerType and summerId are read once and reused for the id, the category and
                // the time-range map key.
                val summerType = ChallengeType.SUMMER_FAT_LOSS
                val summerId = summerType.id
                id = summerId
                // The flag is loaded fresh on each invoke. When isSummer is true the entry gets
                // five source ids; otherwise it keeps only 7.
                sourceIds = if (FeatureFlags.loader.load().isSummer(context)) {
                    arrayOf(7, 26, 31, 33, 35)
                } else {
                    arrayOf(7)
                }
                category = summerType.label
                value = 89315
                secondaryValue = 82842
                // This is the only entry built in this block with the EVENT type, and the only one
                // that gets real start and end times.
                applyType(ChallengeConfig.ChallengeType.EVENT)

                // 서버 활성화 시간 가져오기
                val manager = ChallengeManager.pool.getInstance(context)
                // timeRanges is keyed by challenge id as a string, which is why
                // summerId.toString() is used both for writing and for reading it below.
                val timeRanges = manager.timeRanges

                // The default is an empty string, so an absent or blank remote value sends control
                // to the cached or hard-coded range below.
                val summerRemoteTimeRange =
                    RemoteConfigHelper.getRemoteConfigABTest("remote_config_summer_fat_loss_time_range", "")

                val summerRange =
                    (if (summerRemoteTimeRange.isNotEmpty()) {
                        // A non-empty remote value is put into the manager's time-range map under
                        // this challenge's id before it is parsed.
                        timeRanges[summerId.toString()] = summerRemoteTimeRange

                        // The whole time-range map, not just the summer pair, is rebuilt as a
                        // JSONObject so the stored string holds every range the map currently
                        // contains.
                        val timeRangesStr = JSONObject().apply {
                            timeRanges.forEach { (k ,v) -> put(k, v) }
                        }
                        // The map is saved to AppPrefs before parsing below. As a result, the raw
                        // remote string is stored whether or not it turns out to be a valid
                        // two-element array.
                        AppPrefs.getInstance(manager.applicationContext).putString(
                            "event_challenge_time_range", timeRangesStr.toString()
                        )
                        summerRemoteTimeRange
                    } else {
                        // With no remote value, the cached entry for this id is used, and if there
                        // is none, the hard-coded JSON array literal is used.
                        timeRanges[summerId.toString()]
                            ?: "[\"20240809\",\"20240922\"]"
                    }).let { range ->
                        try {
                            // The range must be a JSON array of at least two items, each
                            // convertible to a Long. For example, ["100","200"] gives start 100
                            // and end 200, because org.json converts numeric strings in getLong.
                            val jArray = JSONArray(range)
                            ChallengeManager.DateRange(jArray.getLong(0), jArray.getLong(1))
                        } catch (_: Exception) {
                            // Any failure falls back to the same literal used above. This covers
                            // text that is not JSON, a single-item array such as ["5"] whose
                            // getLong(1) throws, or a non-numeric item.
                            val jArray = JSONArray("[\"20240809\",\"20240922\"]")
                            ChallengeManager.DateRange(jArray.getLong(0), jArray.getLong(1))
                        }
                    }

                // These are the only non-negative start and end times set in this map, taken
                // straight from the parsed DateRange.
                startTime = summerRange.start
                endTime = summerRange.end

                applyTier(ChallengeConfig.Tier.STANDARD)
                applyDifficulty(ChallengeConfig.Difficulty.NORMAL)
                reward = 3
                quota = 10
                periodDays = 7
                applyTarget(ChallengeConfig.Target.DAILY)

                // This entry stores drawable resource ids in the icon name fields, where the other
                // entries store plain names, so a reader of iconName sees digits here.
                iconName = R.drawable.thumb_event_challenge_summer.toString()
                iconNameAlt = R.drawable.thumb_event_challenge_summer_0.toString()
                iconNameDark = R.drawable.thumb_event_challenge_summer_dark.toString()
                setIcon(R.drawable.ic_event_cha_summer.toString())
                setTitle(R.string.challenge_title_week.toString())
                subtitle = ""
                description = ""

                backgroundColor = "#ffD6EFFF"
                primaryColor = "#ff4B95F5"
                secondaryColor = "#ff4E9BFF"
                // gradientColors here is a JSON array string holding a leading "1" and two
                // colours, not a single colour, so it cannot go straight to Color.parseColor.
                gradientColors = "[\"1\",\"#ffC7F6FF\",\"#ffBFDFFF\"]"
                accentColor = "#ff163F59"
                // This six-digit colour has no alpha byte; Color.parseColor reads it as fully
                // opaque.
                highlightColor= "#ffffff"
                dimColor="#ff303030"


                // The summer entry uses its own challenge_summer strings for the start, button and
                // cancel labels, and reuses the date-range format resource for both the end label
                // and the note.
                setStartLabel(R.string.challenge_summer_intro.toString())
                setEndLabel(R.string.alwayson_date_format_range.toString())
                setButtonLabel(R.string.challenge_summer_start.toString())
                setCancelLabel(R.string.challenge_summer_title_a.toString())

                setShortTitle(R.string.challenge_title_week.toString())
                textColor = "#ff163F59"
                setStatLabelA(R.string.challenge_summer_title_8.toString())
                setStatLabelB(R.string.challenge_summer_title_7.toString())
                setStatLabelC(R.string.challenge_title_week.toString())

                // cardBackground repeats the gradient JSON array in the same shape, rather than a
                // single #AARRGGBB colour as in the other entries.
                cardBackground = "[\"1\",\"#ffC7F6FF\",\"#ffBFDFFF\"]"
                cardTextColor = "#ff163F59"
                // The 33 alpha byte makes this colour partly transparent, unlike the opaque text
                // colours elsewhere in this entry.
                subTextColor = "#334E9BFF"
                setNote(R.string.alwayson_date_format_range.toString())
                // ctaText, ctaSubText and statusText are set only on this entry, and are assigned
                // directly as resource id strings rather than through setters.
                ctaText = R.string.challenge_summer_cta.toString()
                ctaSubText = R.string.challenge_summer_desc.toString()
                setFooter(R.string.challenge_summer_title_desc_1.toString())
                statusText = R.string.health_connect_already_joined.toString()
            },
            ChallengeType.FOOD_7.id to ChallengeConfig("", false).apply {
                // This entry's source ids are not in ascending order, and the array keeps them in
                // the order written.
                id = ChallengeType.FOOD_7.id
                sourceIds = arrayOf(48, 17, 19, 18)
                category = ChallengeType.FOOD_7.label
                value = 88905
                secondaryValue = 86328
                applyType(ChallengeConfig.ChallengeType.GENERAL)
                startTime = -1
                endTime = -1
                // This is the only entry set to the PREMIUM tier.
                applyTier(ChallengeConfig.Tier.PREMIUM)
                difficulty = ChallengeConfig.Difficulty.NORMAL
                reward = 3
                quota = -1
                periodDays = 7
                target = ChallengeConfig.Target.DAILY
                iconName = "pic_challenge_food_7"
                iconNameAlt = "pic_challenge_food_7_0"
                iconNameDark = "pic_challenge_food_7_0_dark"
                setTitle(R.string.challenge_title_food_7_1.toString())
                setIcon(R.drawable.img_challenge_food_7.toString())
                subtitle = ""
                description = ""
                // These colours use uppercase FF for alpha; Color.parseColor is case-insensitive,
                // so they read the same as the lowercase ff used elsewhere.
                backgroundColor = "#FFFFE6E6"
                primaryColor = "#FFF55151"
                secondaryColor = "#FFF55151"
                gradientColors = "#FFFED4D4"
                AppConstants.appKey
                setStartLabel(R.string.start_challenge_target_14.toString())
                setEndLabel(R.string.start_challenge_end_date_food_7.toString())
                setButtonLabel(R.string.start_challenge_food_7.toString())
                setCancelLabel(R.string.start_challenge_cancel_food_7.toString())
                setShortTitle(R.string.challenge_title_food_7_1.toString())
                textColor = "#FF5C2E2E"
                setStatLabelA(R.string.start_challenge_target_14_this_week.toString())
                setStatLabelB(R.string.start_challenge_cumulative_food_7.toString())
                setStatLabelC(R.string.challenge_title_food_7_1.toString())
                cardBackground = "#FFFFE6E6"
                cardTextColor = "#FF5C2E2E"
                // Like the summer subtext colour, this one uses a 33 alpha byte and so is partly
                // transparent.
                subTextColor = "#33FED4D4"
                setNote(R.string.challenge_note.toString())
                setFooter(R.string.challenge_footer_add_any_meals.toString())
            },
        )
    }
}
