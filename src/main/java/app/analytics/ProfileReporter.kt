/*
 * Collects the user's onboarding answers, body measurements, device details and purchase events as
 * labelled JSON, and posts it to a server at most once per install. Each getter reads one stored
 * answer from UserProfileStore, PreferenceStore, WeightRepository or StreakRepository and maps it
 * to a fixed label. Many getters first require that their page name is in the seen-pages set kept
 * by recordPage and getSeenPages. buildProfileJson groups the labels into three nested objects,
 * buildUserInfo adds ids, device info and a cached object and passes the text through
 * EncryptDataLambda, and sendDeviceReport posts it once checkDailyReminder allows. PrefsStore is
 * the one SharedPreferences file behind the seen pages, the one-shot flag, the last accepted
 * response and the logged subscription event.
 */
package app.analytics

import android.content.Context
import android.content.SharedPreferences
import android.icu.util.TimeZone
import android.os.Build
import app.feedback2.KeyFormatter
import ad.helper.AdHelper
import app.texture.KeyBuilder
import app.ui2.PreferenceStore
import app.ui2.InstallDateHelper
import s4.ViewUtils.formatDecimal
import app.ui2.formatTwoDecimals
import app.repository.AppConstants
import app.repository.AppPreferences2
import app.repository.StreakRepository
import app.repository.UserProfileStore
import app.repository.WeightRepository
import app.billing.PurchaseConfig
import app.crashlog.CrashReporter
import app.format.TextFormatter
import app.encoding.Base64Helper
import network.Network
import network.RequestFactory
import storage.PreferenceWriter
import localization.LocaleHolder
import priritix.zero.fastingtracker.weightloss.data.enumerate.NewGenderType as FastingPlan
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingType
import priritix.zero.fastingtracker.weightloss.data.enumerate.YDietType as DietType
import priritix.zero.fastingtracker.weightloss.data.enumerate.YGoalType as Gender
import app.analytics.ProfilePlanType as PlanType
import app.analytics.ProfilePhase as FastingPhase
import priritix.zero.fastingtracker.weightloss.data.enumerate.ActivityLevel
import priritix.zero.fastingtracker.weightloss.data.enumerate.AllergenType
import model.FastingMealType
import priritix.zero.fastingtracker.weightloss.data.enumerate.YCountedCaloriesType as CountedCaloriesType
import priritix.zero.fastingtracker.weightloss.data.enumerate.YLoseWeightTimeType as LoseWeightTime
import priritix.zero.fastingtracker.weightloss.data.enumerate.HealthConcernType as HealthConcern
import priritix.zero.fastingtracker.weightloss.data.enumerate.MotivateType
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.dialog.DebugFlags
import base.BaseActivity as ActivityHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.HashSet
import java.util.Properties

/**
 * A process-wide singleton whose state is the seen-pages cache and the one-shot flag below. Every
 * other value is read fresh from its store on each call, so labels reflect the latest saved
 * answers.
 */
object ProfileReporter {
    /**
     * Each of these keys has two roles. It is the page name that recordPage stores and the getters
     * look up in seenPages, and it is also the JSON key the getter's label is written under in
     * buildProfileJson or buildHealthJson.
     */
    val keyWeightGoal: String = Strings.decode("", "")
    /**
     * keyAlcohol is also returned as a label value by getDietLabel and getGenderLabel, so changing
     * it changes those outputs as well.
     */
    val keyAlcohol: String = Strings.decode("", "")
    val keyDiet: String = Strings.decode("", "")
    val keyGender: String = Strings.decode("", "")
    val keyFastingPlan: String = Strings.decode("", "")
    val keyExercise: String = Strings.decode("", "")
    val keyHealthIssue: String = Strings.decode("", "")
    /**
     * A null value means the one-shot flag has not yet been read from PrefsStore in this process.
     * After the first checkDailyReminder call it stays true for the rest of the process.
     */
    var reminderChecked: Boolean? = null

    /**
     * Holds the app's own SharedPreferences file. The private constructor means the only way to
     * get an instance is holder.getInstance.
     */
    class PrefsStore private constructor() {

        /**
         * Set once by createInstance before the instance is published, so reading it through
         * getInstance never hits an uninitialized lateinit.
         */
        lateinit var prefs: SharedPreferences

        /**
         * Writes a string under the key through PreferenceWriter. Used for the seen-pages array,
         * the accepted server response and the subscription event.
         */
        fun put(key: String, value: String) {
            PreferenceWriter.putString(prefs, key, value)
        }

        companion object {
            /**
             * Volatile, so a thread that sees a non-null value on the unlocked fast path also sees
             * its prefs field already assigned.
             */
            @Volatile
            var cachedInstance: PrefsStore? = null

            init {
                Strings.decode("", "")
            }

            val holder = PrefsStoreHolder()
        }

        class PrefsStoreHolder {
            /**
             * Double-checked locking. The first read skips the lock once the instance exists, and
             * the second read inside synchronized stops two threads from each building their own
             * store.
             */
            fun getInstance(context: Context): PrefsStore {
                return cachedInstance ?: synchronized(this) {
                    cachedInstance ?: createInstance(context).also { s -> cachedInstance = s }
                }
            }

            /**
             * Uses applicationContext, so the cached singleton keeps no reference to the Activity
             * or Service it was first requested from.
             */
            private fun createInstance(context: Context): PrefsStore {
                val history = PrefsStore()
                history.prefs = context.applicationContext
                    .getSharedPreferences(Strings.decode("", ""), Context.MODE_PRIVATE)
                return history
            }
        }
    }

    // Pages already seen by the user; loaded once from the stored JSON array.
    var seenPages: HashSet<String>? = null


    /**
     * Changes the shared in-memory set returned by getSeenPages and then rewrites the whole set as
     * one JSON array. Duplicates collapse because it is a HashSet, and the array order follows the
     * set's iteration order, not the order pages were recorded.
     */
    fun recordPage(context: ActivityHost, page: String) {
        val pages = getSeenPages(context)
        pages.add(page)
        val array = JSONArray()
        pages.forEach { array.put(it) }
        PrefsStore.holder.getInstance(context)
            .put(Strings.decode("", ""), array.toString())
    }

    /**
     * Returns one label until the keyFastingPlan page is recorded. After that it maps the stored
     * activity level name to one label per ActivityLevel value.
     */
    fun getFastingPlan(context: Context): String {
        if (!getSeenPages(context).contains(keyFastingPlan)) {
            return Strings.decode("", "")
        }
        var level: ActivityLevel? = null
        try {
            // An empty saved string leaves level null. A name that is not an ActivityLevel
            // constant makes valueOf throw, and the empty catch also leaves it null, so both cases
            // share the null label.
            val savedLevel = UserProfileStore.storeProvider.getInstance(context).getActivityLevel2(context)
            if (savedLevel.isNotEmpty()) {
                level = ActivityLevel.valueOf(savedLevel)
            }
        } catch (ignore: Exception) { }
        return when (level) {
            null -> Strings.decode("", "")
            ActivityLevel.SEDENTARY -> Strings.decode("", "")
            ActivityLevel.LIGHTLY_ACTIVE -> Strings.decode("", "")
            ActivityLevel.MODERATELY_ACTIVE -> Strings.decode("", "")
            ActivityLevel.VERY_ACTIVE -> Strings.decode("", "")
        }
    }

    /**
     * Gated on the keyGender page. It switches on the stored userGender2 value, giving one label
     * per constant and a separate one for null.
     */
    fun getSleepHabit(context: Context): String {
        if (!getSeenPages(context).contains(keyGender)) {
            return Strings.decode("", "")
        }
        return when (UserProfileStore.storeProvider.getInstance(context).userGender2) {
            null -> Strings.decode("", "")
            FastingPlan.MALE -> Strings.decode("", "")
            FastingPlan.FEMALE -> Strings.decode("", "")
            FastingPlan.NON_BINARY -> Strings.decode("", "")
        }
    }

    /**
     * Gated on the keyWeightGoal page. It switches on the store's gender property, giving one
     * label for each of the five constants and one for null.
     */
    fun getGoalType(context: Context): String {
        if (!getSeenPages(context).contains(keyWeightGoal)) {
            return Strings.decode("", "")
        }
        return when (UserProfileStore.storeProvider.getInstance(context).gender) {
            null -> Strings.decode("", "")
            Gender.LOSE_WEIGHT -> Strings.decode("", "")
            Gender.OPTION_2 -> Strings.decode("", "")
            Gender.OPTION_3 -> Strings.decode("", "")
            Gender.OPTION_4 -> Strings.decode("", "")
            Gender.OPTION_5 -> Strings.decode("", "")
        }
    }

    /**
     * Looks up a weight through getWeightAtTimestamp with -1L. A non-null result is bucketed by
     * getBmiLabel, and a null result gets a separate label.
     */
    suspend fun getWeightAsync(context: Context): String {
        val weight = WeightRepository.getInstance(context).getWeightAtTimestamp(-1L)
        return if (weight != null) getBmiLabel(weight) else Strings.decode("", "")
    }

    /**
     * The input goes through formatTwoDecimals and is parsed back to a Float. It is then bucketed
     * in steps of 5 from below 40 up to 95 and above. For example, 72.3 fails the checks through
     * below 70, matches below 75, and gets the eighth label. A parse failure is caught and gets
     * its own label.
     */
    fun getBmiLabel(value: Float): String {
        try {
            val d = formatTwoDecimals(value).toFloat()
            return when {
                d < 40 -> Strings.decode("", "")
                d < 45 -> Strings.decode("", "")
                d < 50 -> Strings.decode("", "")
                d < 55 -> Strings.decode("", "")
                d < 60 -> Strings.decode("", "")
                d < 65 -> Strings.decode("", "")
                d < 70 -> Strings.decode("", "")
                d < 75 -> Strings.decode("", "")
                d < 80 -> Strings.decode("", "")
                d < 85 -> Strings.decode("", "")
                d < 90 -> Strings.decode("", "")
                d < 95 -> Strings.decode("", "")
                else -> Strings.decode("", "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return Strings.decode("", "")
        }
    }

    /**
     * Builds one combined string from the motivate set, taken in sortKey order so the output does
     * not depend on set order. countMode picks which of two labels each constant contributes.
     */
    fun getFoodPreferences(context: Context, countMode: Boolean): String {
        var result = ""
        for (item in UserProfileStore.storeProvider.getInstance(context).yMotivateSet.sortedWith(
            compareBy<MotivateType> { it.sortKey }
        )) {
            // Each pass feeds the text built so far and the current label to KeyFormatter.combine,
            // then Base64Helper.encode, then TextFormatter.wrap. The output becomes the new
            // result, so each entry depends on all the earlier ones.
            result = TextFormatter.wrap(
                "", "",
                Base64Helper.encode(
                    KeyFormatter.combine(
                        result,
                        when (item) {
                            MotivateType.OPTION_1 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            MotivateType.OPTION_2 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            MotivateType.OPTION_3 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            MotivateType.OPTION_4 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            MotivateType.OPTION_5 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            MotivateType.OPTION_6 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            MotivateType.OPTION_7 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            MotivateType.OPTION_8 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            MotivateType.OPTION_9 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            MotivateType.OPTION_10 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            MotivateType.OPTION_11 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            MotivateType.OPTION_12 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            MotivateType.OPTION_13 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            MotivateType.OPTION_14 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            MotivateType.OPTION_15 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            MotivateType.OPTION_16 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            MotivateType.OPTION_17 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            MotivateType.OPTION_18 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            MotivateType.OPTION_19 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            MotivateType.OPTION_20 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            MotivateType.OPTION_21 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            MotivateType.OPTION_22 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            MotivateType.OPTION_23 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            MotivateType.OPTION_24 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            MotivateType.OPTION_25 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            MotivateType.OPTION_26 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                        }
                    )
                )
            )
        }
        // Drop the trailing character added after the last entry
        if (result.length > 0) {
            // Trims exactly one character, and only when something was built. An empty motivate
            // set skips the loop, leaves result empty, and returns the fallback label instead.
            result = result.substring(0, result.length - 1)
        } else {
            result = Strings.decode("", "")
        }
        return result
    }

    /**
     * Works the same way as getFoodPreferences but over getAllergySet in sortKey order. Each
     * AllergenType constant, including NONE, contributes one of two labels chosen by countMode.
     */
    fun getAlcoholTags(context: Context, countMode: Boolean): String {
        var result = ""
        for (item in UserProfileStore.storeProvider.getInstance(context).getAllergySet().sortedWith(
            compareBy<AllergenType> { it.sortKey }
        )) {
            result = TextFormatter.wrap(
                "", "",
                Base64Helper.encode(
                    KeyFormatter.combine(
                        result,
                        when (item) {
                            AllergenType.DAIRY ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            AllergenType.EGGS ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            AllergenType.PEANUTS ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            AllergenType.TREE_NUTS ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            AllergenType.SOY ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            AllergenType.GLUTEN ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            AllergenType.SEAFOOD ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            AllergenType.OTHER ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            AllergenType.NONE ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                        }
                    )
                )
            )
        }
        // Trims one trailing character from a non-empty result. An empty allergy set returns the
        // fallback label.
        if (result.length > 0) {
            result = result.substring(0, result.length - 1)
        } else {
            result = Strings.decode("", "")
        }
        return result
    }

    /**
     * Works the same way as getFoodPreferences but over yChallengesSet sorted by sortKey. There is
     * one case for each FastingType constant, so the when needs no else branch.
     */
    fun getExerciseTags(context: Context, countMode: Boolean): String {
        var result = ""
        for (item in UserProfileStore.storeProvider.getInstance(context).yChallengesSet.sortedWith(
            compareBy<FastingType> { it.sortKey }
        )) {
            result = TextFormatter.wrap(
                "", "",
                Base64Helper.encode(
                    KeyFormatter.combine(
                        result,
                        when (item) {
                            FastingType.OPTION_1 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            FastingType.OPTION_2 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            FastingType.OPTION_3 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            FastingType.OPTION_4 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            FastingType.OPTION_5 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            FastingType.OPTION_6 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            FastingType.OPTION_7 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            FastingType.OPTION_8 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            FastingType.OPTION_9 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            FastingType.OPTION_10 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            FastingType.OPTION_11 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            FastingType.OPTION_12 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            FastingType.OPTION_13 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            FastingType.OPTION_14 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            FastingType.OPTION_15 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            FastingType.OPTION_16 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            FastingType.OPTION_17 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            FastingType.OPTION_18 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "ShefbPnS")
                            FastingType.OPTION_19 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            FastingType.OPTION_20 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            FastingType.OPTION_21 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            FastingType.OPTION_22 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            FastingType.OPTION_23 ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                        }
                    )
                )
            )
        }
        // Trims one trailing character when at least one challenge was added. Otherwise it returns
        // the fallback label.
        if (result.length > 0) {
            result = result.substring(0, result.length - 1)
        } else {
            result = Strings.decode("", "")
        }
        return result
    }

    /**
     * Gated on the keyDiet page. It reads a saved PlanType name from PreferenceStore. An empty or
     * unknown name is caught and falls to the null label.
     */
    fun getDietLabel(context: Context): String {
        if (!getSeenPages(context).contains(keyDiet)) {
            return Strings.decode("", "")
        }
        var planType: PlanType? = null
        try {
            val savedType = PreferenceStore.getInstance(context).getString("")
            if (savedType.isNotEmpty()) {
                planType = PlanType.valueOf(savedType)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return when (planType) {
            null -> Strings.decode("", "")
            PlanType.OPTION_1 -> Strings.decode("", "")
            PlanType.OPTION_2 -> Strings.decode("", "")
            // This case returns the keyAlcohol constant itself rather than a separate label.
            PlanType.OPTION_3 -> keyAlcohol
            PlanType.OPTION_4 -> Strings.decode("", "")
            PlanType.OPTION_5 -> Strings.decode("", "")
        }
    }

    /**
     * Works the same way as getFoodPreferences over healthConcernsSet in sortKey order.
     * buildProfileJson only calls it when isFoodAiEnabled is true.
     */
    fun getHealthConditions(context: Context, countMode: Boolean): String {
        var result = ""
        for (item in UserProfileStore.storeProvider.getInstance(context).healthConcernsSet.sortedWith(
            compareBy<HealthConcern> { it.sortKey }
        )) {
            result = TextFormatter.wrap(
                "", "",
                Base64Helper.encode(
                    KeyFormatter.combine(
                        result,
                        when (item) {
                            HealthConcern.PCOS ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            HealthConcern.HIGH_BLOOD_PRESSURE ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            HealthConcern.HIGH_BLOOD_SUGAR ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            HealthConcern.THYROID ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            HealthConcern.FATTY_LIVER ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            HealthConcern.HIGH_NRIC_ACID ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            HealthConcern.MIGRAINES ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                            HealthConcern.NOT_SURE ->
                                if (countMode) Strings.decode("", "") else Strings.decode("", "")
                        }
                    )
                )
            )
        }
        // Trims one trailing character from a non-empty result. An empty concern set returns the
        // fallback label.
        if (result.length > 0) {
            result = result.substring(0, result.length - 1)
        } else {
            result = Strings.decode("", "")
        }
        return result
    }

    /**
     * Has no seen-pages check, so a label is returned even before any page is recorded. FIRST
     * reuses the keyAlcohol constant as its value.
     */
    fun getGenderLabel(context: Context): String {
        return when (UserProfileStore.storeProvider.getInstance(context).countedCaloriesType) {
            null -> Strings.decode("", "")
            CountedCaloriesType.FIRST -> keyAlcohol
            CountedCaloriesType.SECOND -> Strings.decode("", "")
            CountedCaloriesType.THIRD -> Strings.decode("", "")
        }
    }

    /**
     * Gated on the keyHealthIssue page. It maps the stored loseWeightTime value to one of four
     * labels, or to a separate label for null.
     */
    fun getMealPlan(context: Context): String {
        if (!getSeenPages(context).contains(keyHealthIssue)) {
            return Strings.decode("", "")
        }
        return when (UserProfileStore.storeProvider.getInstance(context).loseWeightTime) {
            null -> Strings.decode("", "")
            LoseWeightTime.OPTION_1 -> Strings.decode("", "")
            LoseWeightTime.OPTION_2 -> Strings.decode("", "")
            LoseWeightTime.OPTION_3 -> Strings.decode("", "")
            LoseWeightTime.OPTION_4 -> Strings.decode("", "")
        }
    }

    /**
     * Reads a birth year as an int that defaults to -1. A missing or negative value returns the
     * fallback label before any age arithmetic.
     */
    fun getAgeGroup(context: Context): String {
        val birthYear = PreferenceStore.getInstance(context).getInt("", -1)
        if (birthYear < 0) {
            return Strings.decode("", "")
        }
        // Age is the current calendar year minus the birth year. A stored year later than now
        // gives a negative age, which is raised to 0, and anything over 200 is capped.
        var age = Calendar.getInstance().get(Calendar.YEAR) - birthYear
        if (age < 0) {
            age = 0
        }
        if (age > 200) {
            age = 200
        }
        // The buckets are below 18, 18 to 25, 26 to 35, 36 to 45, 46 to 55, and older. For
        // example, age 30 fails the first two checks and gets the third label, and age 56 reaches
        // else.
        return when {
            age < 18 -> Strings.decode("", "")
            age <= 25 -> Strings.decode("", "")
            age <= 35 -> Strings.decode("", "")
            age <= 45 -> Strings.decode("", "")
            age <= 55 -> Strings.decode("", "")
            else -> Strings.decode("", "")
        }
    }

    /**
     * A null heightCm returns the fallback label early through the elvis return. Otherwise the
     * value is formatted to one decimal and parsed back before bucketing.
     */
    fun getHeightLabel(context: Context): String {
        val height = UserProfileStore.storeProvider.getInstance(context).heightCm
            ?: return Strings.decode("", "")
        try {
            val d = formatDecimal(height, 1).toFloat()
            // The buckets are 10 wide, from below 140 up to 200 and above. For example, 172.4
            // fails below 170, matches below 180, and gets the fifth label. A parse failure
            // returns the catch label.
            return when {
                d < 140 -> Strings.decode("", "")
                d < 150 -> Strings.decode("", "")
                d < 160 -> Strings.decode("", "")
                d < 170 -> Strings.decode("", "")
                d < 180 -> Strings.decode("", "")
                d < 190 -> Strings.decode("", "")
                d < 200 -> Strings.decode("", "")
                else -> Strings.decode("", "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return Strings.decode("", "")
        }
    }

    /**
     * The default is -1, so a missing value joins zero and negatives in the first label. Counts of
     * 1, 2 and 3 each have their own label, and 4 or more share the else label.
     */
    fun getMealCount(context: Context): String {
        val mealCount = PreferenceStore.getInstance(context).getInt("", -1)
        return when {
            mealCount < 1 -> Strings.decode("", "")
            mealCount == 1 -> Strings.decode("", "")
            mealCount == 2 -> Strings.decode("", "")
            mealCount == 3 -> Strings.decode("", "")
            else -> Strings.decode("", "")
        }
    }

    /**
     * Gated on the keyExercise page. It parses a saved DietType name, and a missing, empty or
     * unknown name becomes null. Null and NONE share one label.
     */
    fun getWorkLevel(context: Context): String {
        if (!getSeenPages(context).contains(keyExercise)) {
            return Strings.decode("", "")
        }
        var dietType: DietType? = null
        try {
            val savedType = PreferenceStore.getInstance(context).getString("")
            if (savedType.isNotEmpty()) {
                dietType = DietType.valueOf(savedType)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return when (dietType) {
            null, DietType.NONE -> Strings.decode("", "")
            DietType.OPTION_1 -> Strings.decode("", "")
            DietType.OPTION_2 -> Strings.decode("", "")
            DietType.OPTION_3 -> Strings.decode("", "")
            DietType.OPTION_4 -> Strings.decode("", "")
            DietType.OPTION_5 -> Strings.decode("", "")
            DietType.OPTION_6 -> Strings.decode("", "")
            DietType.OPTION_7 -> Strings.decode("", "")
            DietType.OPTION_8 -> Strings.decode("", "")
        }
    }

    /**
     * Reads an int code from StreakRepository's prefs with -1 as the default. If no
     * FastingMealType has that code, including the default, the null label is used.
     */
    fun getActivityLevel(context: Context): String {
        val code = StreakRepository.StreakPrefs.factory.getInstance(context)
            .getIntPref(Strings.decode("", ""), -1)
        // First meal type whose code matches the stored value
        return when (FastingMealType.entries.firstOrNull { it.code == code }) {
            null -> Strings.decode("", "")
            FastingMealType.OPTION_1 -> Strings.decode("", "")
            FastingMealType.OPTION_2 -> Strings.decode("", "")
            FastingMealType.OPTION_3 -> Strings.decode("", "")
            FastingMealType.OPTION_4 -> Strings.decode("", "")
        }
    }

    /**
     * Holds the body-related labels. The getSleepHabit label goes under keyGender, and the
     * getWeightAsync call is why this function suspends. A JSONException from put propagates to
     * the caller.
     */
    @Throws(JSONException::class)
    suspend fun buildHealthJson(context: Context): JSONObject {
        val health = JSONObject()
        health.put(keyGender, getSleepHabit(context))
        health.put(Strings.decode("", ""), getAgeGroup(context))
        health.put(Strings.decode("", ""), getHeightLabel(context))
        health.put(Strings.decode("", ""), getWeightAsync(context))
        health.put(Strings.decode("", ""), getWeightCategory(context))
        return health
    }

    /**
     * Reads goalWeight directly without a seen-pages check. It uses the same getBmiLabel buckets
     * as the current weight, so both weights share one label scale.
     */
    fun getWeightCategory(context: Context): String {
        val goalWeight = WeightRepository.getInstance(context).goalWeight
        return if (goalWeight != null) getBmiLabel(goalWeight) else Strings.decode("", "")
    }

    /**
     * Gated on the keyAlcohol page. It parses a saved ProfilePhase name, and an empty or unknown
     * name is caught and falls to the null label.
     */
    fun getAlcoholHabit(context: Context): String {
        if (!getSeenPages(context).contains(keyAlcohol)) {
            return Strings.decode("", "")
        }
        var phase: FastingPhase? = null
        try {
            val savedPhase = PreferenceStore.getInstance(context).getString("")
            if (savedPhase.isNotEmpty()) {
                phase = FastingPhase.valueOf(savedPhase)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return when (phase) {
            null -> Strings.decode("", "")
            FastingPhase.OPTION_1 -> Strings.decode("", "")
            FastingPhase.OPTION_2 -> Strings.decode("", "")
            FastingPhase.OPTION_3 -> Strings.decode("", "")
            FastingPhase.OPTION_4 -> Strings.decode("", "")
            FastingPhase.OPTION_5 -> Strings.decode("", "")
            FastingPhase.OPTION_6 -> Strings.decode("", "")
            FastingPhase.OPTION_7 -> Strings.decode("", "")
            FastingPhase.OPTION_8 -> Strings.decode("", "")
        }
    }

    /**
     * Assembles three nested objects: profile answers, the health object, and user answers. Every
     * key is always written except the three gated by isFoodAiEnabled, which are left out entirely
     * rather than set to empty.
     */
    @Throws(JSONException::class)
    suspend fun buildProfileJson(context: Context): JSONObject {
        val result = JSONObject()
        val profile = JSONObject()
        profile.put(keyWeightGoal, getGoalType(context))
        // countMode is false here and for every other tag call in this function, so the report
        // always carries the second label of each pair.
        profile.put(Strings.decode("", ""), getFoodPreferences(context, false))
        profile.put(keyAlcohol, getAlcoholHabit(context))
        profile.put(Strings.decode("", ""), getExerciseTags(context, false))
        profile.put(keyDiet, getDietLabel(context))
        profile.put(Strings.decode("", ""), getActivityLevel(context))

        result.put(Strings.decode("", ""), profile)
        result.put(Strings.decode("", ""), buildHealthJson(context))

        val user = JSONObject()
        user.put(Strings.decode("", ""), getMealCount(context))
        user.put(keyFastingPlan, getFastingPlan(context))
        // isFoodAiEnabled is read twice. If the setting changes between the two reads, the
        // health-conditions key and the allergy and calories keys can disagree.
        if (AppConstants.AppSettings.isFoodAiEnabled(context)) {
            user.put(Strings.decode("", ""), getHealthConditions(context, false))
        }
        user.put(keyExercise, getWorkLevel(context))
        if (AppConstants.AppSettings.isFoodAiEnabled(context)) {
            user.put(Strings.decode("", ""), getAlcoholTags(context, false))
            user.put(Strings.decode("", ""), getGenderLabel(context))
        }
        user.put(keyHealthIssue, getMealPlan(context))

        result.put(Strings.decode("", ""), user)
        return result
    }

    /**
     * Returns null when nothing is stored or when the stored text is not a JSON object. The parse
     * error is printed, not thrown, so buildUserInfo can fall back to emptyProfile.
     */
    fun getCachedObject(context: Context): JSONObject? {
        val text =
            PrefsStore.holder.getInstance(context).prefs.getString(Strings.decode("", ""), "") ?: ""
        var json: JSONObject? = null
        if (text.length > 0) {
            try {
                json = JSONObject(text)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return json
    }

    /**
     * The fallback used in place of getCachedObject when that returns null: one key set to false
     * and four keys set to empty strings.
     */
    @Throws(JSONException::class)
    fun emptyProfile(): JSONObject {
        val result = JSONObject()
        result.put(Strings.decode("", ""), false)
        result.put(Strings.decode("", ""), "")
        result.put(Strings.decode("", ""), "")
        result.put(Strings.decode("", ""), "")
        result.put(Strings.decode("", ""), "")
        return result
    }

    @Throws(JSONException::class)
    fun getDeviceInfo(context: Context): JSONObject {
        val info = JSONObject()
        info.put(
            Strings.decode("", ""),
            KeyBuilder.build("", "", Build.VERSION.RELEASE, StringBuilder())
        )
        info.put(Strings.decode("", ""), Build.MODEL)
        info.put(Strings.decode("", ""), AdHelper.getCountryCode(context))
        info.put(Strings.decode("", ""), LocaleHolder.locale.language)
        // rawOffset is in milliseconds and leaves out daylight saving. Integer division truncates
        // toward zero to whole hours, so 19800000 ms gives 5 and -18000000 ms gives -5.
        info.put(
            Strings.decode("", ""),
            TimeZone.getDefault().rawOffset / 1000 / 60 / 60
        )
        return info
    }

    /**
     * Builds the full user record, serializes it, and passes the text to EncryptDataLambda on the
     * IO dispatcher, with the result cast to String. Any exception, including a JSONException from
     * buildProfileJson, is printed and "" is returned, so callers never see a throw.
     */
    suspend fun buildUserInfo(context: Context): String {
        try {
            val info = JSONObject()

            // The state is 0 when isSupportedOnDevice is false. Otherwise it is 2 if the stored
            // boolean is true and 1 if not. The stored flag only matters on supported devices.
            val loginState =
                if (UserProfileStore.storeProvider.getInstance(context).isSupportedOnDevice(context)) {
                    if (PrefsStore.holder.getInstance(context)
                            .prefs.getBoolean(Strings.decode("", ""), false)
                    ) {
                        2
                    } else {
                        1
                    }
                } else {
                    0
                }
            info.put(Strings.decode("", ""), loginState)
            info.put(
                Strings.decode("", ""),
                UserProfileStore.storeProvider.getInstance(context).gaId2
            )
            info.put(
                Strings.decode("", ""),
                UserProfileStore.storeProvider.getInstance(context).adId2
            )
            info.put(Strings.decode("", ""), buildProfileJson(context))
            info.put(Strings.decode("", ""), Strings.decode("", ""))
            info.put(
                Strings.decode("", ""),
                if (Strings.decode(
                        "",
                        ""
                    ) == Strings.decode("", "")
                ) 1 else 0
            )
            info.put(Strings.decode("", ""), getDeviceInfo(context))
            // getCachedObject can return null, so emptyProfile keeps the key present with a fixed
            // shape.
            info.put(Strings.decode("", ""), getCachedObject(context) ?: emptyProfile())
            info.put(Strings.decode("", ""), AdHelper.getCountryCode(context))

            val raw = info.toString()
            Logger.log(Strings.decode("", ""))
            CrashReporter.logCrash("", Strings.decode("", ""))
            // invokeSuspend is called directly with Unit and its result is cast to String. A
            // non-String result throws ClassCastException, which the outer catch turns into an
            // empty return value.
            return withContext(Dispatchers.IO) {
                EncryptDataLambda(
                    null,
                    context,
                    raw
                ).invokeSuspend(Unit) as String
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    // Sends the report at most once, only when the stored timestamp equals the install time
    // and the user is not subscribed.
    suspend fun checkDailyReminder(context: Context) {
        // Any exception here, including one from the prefs or from sendDeviceReport, is printed
        // and swallowed, so the caller's coroutine continues.
        try {
            // The boolean is read from prefs only while the cached value is null. Later calls in
            // the same process go straight to the in-memory check.
            if (reminderChecked == null) {
                reminderChecked = PrefsStore.holder.getInstance(context)
                    .prefs.getBoolean(Strings.decode("", ""), false)
            }
            if (reminderChecked!!) {
                return
            }
            // The flag is set in memory and persisted before any eligibility check. A mismatched
            // timestamp, an active subscription or the debug flag therefore still uses up the
            // single attempt, and it is never retried.
            reminderChecked = true
            PrefsStore.holder.getInstance(context)
                .prefs.edit().putBoolean(Strings.decode("", ""), true).apply()
            val startTime =
                AppPreferences2.instanceProvider.getInstance(context).installTimestamp
            val referenceTime = InstallDateHelper.getInstallTime(context)
            // Continues only when AppPreferences2's installTimestamp equals
            // InstallDateHelper.getInstallTime. Any difference ends the call without sending.
            if (startTime != referenceTime) {
                return
            }
            if (AppConstants.AppSettings.isSubscribed(context)) {
                return
            }
            // DebugFlags.suppressPrompt is checked after the flag is saved, so enabling it for a
            // run still uses up the one attempt.
            if (DebugFlags.suppressPrompt) {
                return
            }
            sendDeviceReport(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts once and does not retry. Success is a response whose JSON has an int field equal to
     * 200. Every exception is printed and swallowed.
     */
    suspend fun sendDeviceReport(context: Context) {
        try {
            val packageName = context.packageName
            val appVersion = getAppVersion(context)
            // buildUserInfo returns "" on any failure, and the request is still sent in that case,
            // with an empty user-info part in the query.
            val userInfo = buildUserInfo(context)
            // The query is decoded separators joined with the package name, app version, the
            // literal 1, and the user-info text, all in that fixed order.
            val query = Strings.decode("", "") + packageName + Strings.decode("", "") + appVersion +
                Strings.decode("", "") + 1 + Strings.decode("", "") + userInfo
            val response = Network.post(
                context,
                RequestFactory.create(context, Strings.decode("", ""), query)
            )
            // optInt returns 0 for a missing or non-numeric field. Unparseable response text is
            // caught, so both cases count as failure and not as a crash.
            val isOk = try {
                JSONObject(response).optInt(Strings.decode("", "")) == 200
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            if (isOk) {
                CrashReporter.logEvent(Strings.decode("", ""), "")
                // Only an accepted response is saved, and its full text replaces whatever was
                // stored under that key before.
                PrefsStore.holder.getInstance(context).put(Strings.decode("", ""), response)
            } else {
                CrashReporter.logEvent(Strings.decode("", ""), "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads an optional suffix from a properties asset and appends it to the package versionName.
     * For example, "1.2" with suffix "b" gives "1.2b". A null versionName is written as the text
     * null.
     */
    fun getAppVersion(context: Context): String {
        var name = ""
        try {
            val props = Properties()
            // use closes the asset stream even if Properties.load throws. A missing asset is
            // caught below and "" is returned.
            context.assets.open(Strings.decode("", "")).use { props.load(it) }
            var versionSuffix = ""
            if (
                props.containsKey(
                    Strings.decode("", "")
                )
            ) {
                versionSuffix = props.getProperty(
                    Strings.decode(
                        "",
                        ""
                    )
                )
            }
            // name is assigned only after every step succeeds, so any failure above leaves it as
            // "" and never returns a partial version.
            name =
                "" + context.packageManager.getPackageInfo(context.packageName, 0).versionName + versionSuffix
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Error) {
            e.printStackTrace()
        }
        return name
    }

    /**
     * Builds a purchase event and always saves it, replacing any earlier event. flag additionally
     * sets a persisted boolean to true, and nothing here ever sets it back to false.
     */
    @Throws(JSONException::class)
    fun logSubscription(
        context: Context,
        configId: Int,
        startTime: Long,
        amount: Long,
        currency: String,
        flag: Boolean
    ) {
        val event = JSONObject()
        event.put(Strings.decode("", ""), true)
        try {
            // An unknown configId gives null, which maps to its own label. Every PurchaseConfig
            // constant has a case, so the when needs no else.
            val config = PurchaseConfig.fromType(configId)
            event.put(
                Strings.decode("", ""),
                when (config) {
                    null -> Strings.decode("", "")
                    PurchaseConfig.NOAD -> Strings.decode("", "")
                    PurchaseConfig.SPECIAL0 -> Strings.decode("", "")
                    PurchaseConfig.UNIMONTH -> Strings.decode("", "")
                    PurchaseConfig.UNIMONTH_NEW -> Strings.decode("", "")
                    PurchaseConfig.UNICONTINUE -> Strings.decode("", "")
                    PurchaseConfig.UNIYEAR -> Strings.decode("", "")
                    PurchaseConfig.UNIYEAR_NEW -> Strings.decode("", "")
                    PurchaseConfig.YEARDISCOUNT -> Strings.decode("", "")
                    PurchaseConfig.YEARDISCOUNT2023 -> Strings.decode("", "")
                    PurchaseConfig.UNICONTINUE_NEW -> Strings.decode("", "")
                    PurchaseConfig.UNI3MONTH -> Strings.decode("", "")
                    PurchaseConfig.SPECIALYEAR -> Strings.decode("", "")
                    PurchaseConfig.SPECIACALYEAR -> Strings.decode("", "")
                    PurchaseConfig.YEAR50 -> Strings.decode("", "")
                    PurchaseConfig.FASTICYEAR -> Strings.decode("", "")
                    PurchaseConfig.PREMIUMYEAR -> Strings.decode("", "")
                    PurchaseConfig.FASTIC3 -> Strings.decode("", "")
                    PurchaseConfig.PRIRITIX3 -> Strings.decode("", "")
                    PurchaseConfig.FASTICMONTH -> Strings.decode("", "")
                    PurchaseConfig.BODYFASTMONTH -> Strings.decode("", "")
                    PurchaseConfig.ANDROFIT_YEAR -> Strings.decode("", "")
                    PurchaseConfig.FITBOOK_YEAR -> Strings.decode("", "")
                    PurchaseConfig.FITPOINT_YEAR -> Strings.decode("", "")
                    PurchaseConfig.ANDROFIT_YEAR_SALE -> Strings.decode("", "")
                }
            )
            event.put(Strings.decode("", ""), startTime.toString())
            // Starts from the raw amount's decimal text, so if the division below throws, the
            // undivided value is what gets stored.
            var priceText = amount.toString()
            try {
                // Amount is stored in micro units
                priceText = BigDecimal(priceText)
                    .divide(BigDecimal(1000000L), 2, RoundingMode.HALF_UP)
                    .toDouble().toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            event.put(Strings.decode("", ""), priceText)
            event.put(Strings.decode("", ""), currency)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (flag) {
            PrefsStore.holder.getInstance(context)
                .prefs.edit().putBoolean(Strings.decode("", ""), true).apply()
        }
        PrefsStore.holder.getInstance(context)
            .put(Strings.decode("", ""), event.toString())
    }

    /**
     * Loads the persisted array into the shared seenPages set on the first call only. Later calls,
     * and recordPage's changes, all work on that same in-memory set.
     */
    fun getSeenPages(context: Context): HashSet<String> {
        if (seenPages == null) {
            val json =
                PrefsStore.holder.getInstance(context).prefs.getString(Strings.decode("", ""), "")
                    ?: ""
            seenPages = HashSet()
            // A missing value is stored as "", which fails to parse, and corrupt text also fails
            // to parse. Both become an empty array, leaving an empty set instead of an exception.
            val array = try {
                JSONArray(json)
            } catch (e: Exception) {
                JSONArray()
            }
            var index = 0
            val size = array.length()
            while (index < size) {
                // optString returns "" for a null or missing element, and such entries are
                // skipped, so empty names never enter the set.
                val page = array.optString(index, "")
                if (page.length > 0) {
                    seenPages!!.add(page)
                }
                index++
            }
        }
        return seenPages!!
    }
}
