/*
 * Caches the debug-page switches and a few text values read from PreferenceStore2, so that callers
 * read plain fields instead of querying the store each time. Every field is read once, in the
 * constructor, under its own key. Each setter writes the field and then saves the same key, so the
 * cache and the store agree. The companion object and Provider keep a single instance, created on
 * first request, and every entry point goes through Provider.get.
 */
package priritix.zero.fastingtracker.weightloss.utils.debug

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.ui2.PreferenceStore2

class FastingFlagCache(context: Context) {
    var apFlag = false
    var arFlag = false
    /**
     * These four start true, unlike the other switches, and their init reads also default to true.
     * The field default and the stored default agree, so a missing key leaves the value unchanged.
     */
    var aaaFlag = true
    var aabFlag = true
    var aacFlag = true
    var aadFlag = true
    var etFlag = false

    /** Debug switch: article titles show their ids (kept under "dpb_said"). */
    var showArticleId: Boolean = app.ui2.PreferenceStore2.getInstance(context).getBoolean("dpb_said", false)
    /**
     * Assigned only in init and has no setter, so its value is fixed for the life of the cached
     * instance.
     */
    val nsaFlag: Boolean
    var flagA = false
    var flagB = false
    /**
     * These four strings, and bcifFlag, have no setter here. They change only by direct
     * assignment, which is not saved.
     */
    var facValue = ""
    var bacValue = ""
    var cacValue = ""
    var rvacValue = ""
    var bcifFlag = false
    var flagD = false
    var flagE = false
    var flagF = false
    var flagG = false
    var flagH = false
    var flagI = false

    /** The club-showcase switch of the debug page (kept as [etFlag]). */
    val flagJ: Boolean
        get() = etFlag

    /**
     * Reads run in field order after the property initializers. Each key falls back to the same
     * default as its field, so a fresh install keeps the declared values.
     */
    init {
        flagA = PreferenceStore2.getInstance(context).getBoolean("dpb_id2", false)
        aaaFlag = PreferenceStore2.getInstance(context).getBoolean("dpb_idaaa", true)
        aabFlag = PreferenceStore2.getInstance(context).getBoolean("dpb_idaab", true)
        aacFlag = PreferenceStore2.getInstance(context).getBoolean("dpb_idaac", true)
        aadFlag = PreferenceStore2.getInstance(context).getBoolean("dpb_idaad", true)
        etFlag = PreferenceStore2.getInstance(context).getBoolean("dpb_idet", false)
        apFlag = PreferenceStore2.getInstance(context).getBoolean("dpb_idap", false)
        arFlag = PreferenceStore2.getInstance(context).getBoolean("dpb_idar", false)
        nsaFlag = PreferenceStore2.getInstance(context).getBoolean("dpb_idnsa", false)
        flagB = PreferenceStore2.getInstance(context).getBoolean("dpb_ida", false)
        facValue = PreferenceStore2.getInstance(context).getString("dps_fac", "")
        bacValue = PreferenceStore2.getInstance(context).getString("dps_bac", "")
        cacValue = PreferenceStore2.getInstance(context).getString("dps_cac", "")
        rvacValue = PreferenceStore2.getInstance(context).getString("dps_rvac", "")
        // Stored under a "dps_" key, like the strings, though it is read as a Boolean.
        bcifFlag = PreferenceStore2.getInstance(context).getBoolean("dps_bcif", false)
        flagD = PreferenceStore2.getInstance(context).getBoolean("dpb_idd", false)
        flagE = PreferenceStore2.getInstance(context).getBoolean("dpb_ide", false)
        flagF = PreferenceStore2.getInstance(context).getBoolean("dpb_idf", false)
        flagG = PreferenceStore2.getInstance(context).getBoolean("dpb_idg", false)
        flagH = PreferenceStore2.getInstance(context).getBoolean("dpb_idh", false)
        flagI = PreferenceStore2.getInstance(context).getBoolean("dpb_idi", false)
    }

    /**
     * True only when both "dpb_id2" (flagA) and "dpb_ida" (flagB) are stored true. flagB has no
     * saving setter, so it comes from preferences at construction or from direct assignment.
     */
    fun isEnabled(): Boolean = flagA && flagB

    /** Whether the debug switches are on (the same as [isEnabled]). */
    val debugEnabled: Boolean
        get() = isEnabled()

    /** Debug mode: the same switches as [isEnabled]. */
    val debugMode: Boolean
        get() = isEnabled()

    /**
     * The field is set before the store is written, so readers of this instance see the new value
     * at once. The FragmentActivity is used only as a Context.
     */
    fun setFlagA(context: FragmentActivity, value: Boolean) {
        flagA = value
        PreferenceStore2.getInstance(context).putBoolean("dpb_id2", value)
    }

    fun setFlagD(context: FragmentActivity, value: Boolean) {
        flagD = value
        PreferenceStore2.getInstance(context).putBoolean("dpb_idd", value)
    }

    fun setFlagE(context: FragmentActivity, value: Boolean) {
        flagE = value
        PreferenceStore2.getInstance(context).putBoolean("dpb_ide", value)
    }

    /** The four analytics groups of the debug page (F, G, H, I); one is on at a time. */
    fun setGroupBEnabled(context: FragmentActivity, value: Boolean) {
        flagF = value
        PreferenceStore2.getInstance(context).putBoolean("dpb_idf", value)
    }

    fun setGroupCEnabled(context: FragmentActivity, value: Boolean) {
        flagG = value
        PreferenceStore2.getInstance(context).putBoolean("dpb_idg", value)
    }

    fun setGroupDEnabled(context: FragmentActivity, value: Boolean) {
        flagH = value
        PreferenceStore2.getInstance(context).putBoolean("dpb_idh", value)
    }

    fun setGroupEEnabled(context: FragmentActivity, value: Boolean) {
        flagI = value
        PreferenceStore2.getInstance(context).putBoolean("dpb_idi", value)
    }

    fun setEtFlag(context: FragmentActivity, value: Boolean) {
        etFlag = value
        PreferenceStore2.getInstance(context).putBoolean("dpb_idet", value)
    }

    fun setAaaFlag(context: FragmentActivity, value: Boolean) {
        aaaFlag = value
        PreferenceStore2.getInstance(context).putBoolean("dpb_idaaa", value)
    }

    fun setAabFlag(context: FragmentActivity, value: Boolean) {
        aabFlag = value
        PreferenceStore2.getInstance(context).putBoolean("dpb_idaab", value)
    }

    fun setAacFlag(context: FragmentActivity, value: Boolean) {
        aacFlag = value
        PreferenceStore2.getInstance(context).putBoolean("dpb_idaac", value)
    }

    fun setAadFlag(context: FragmentActivity, value: Boolean) {
        aadFlag = value
        PreferenceStore2.getInstance(context).putBoolean("dpb_idaad", value)
    }

    companion object {
        @Volatile
        @JvmField
        var instance: FastingFlagCache? = null

        /**
         * Calls the Provider through its invoke operator, so getInstance, initialize and
         * instanceProvider(context) all return the same object.
         */
        fun getInstance(context: Context): FastingFlagCache = instanceProvider(context)

        /** Reads the switches once, ahead of their first use (the duration picker does this on opening). */
        @JvmStatic
        fun initialize(context: Context): FastingFlagCache = instanceProvider(context)

        /** Hands out the one cache: instanceProvider(context), .get(context) or .getInstance(context). */
        @JvmField
        val instanceProvider = Provider()
    }

    /**
     * Holds no state of its own; all three methods read and write the companion's instance field.
     */
    class Provider {
        operator fun invoke(context: Context): FastingFlagCache = get(context)

        fun getInstance(context: Context): FastingFlagCache = get(context)

        /**
         * The fast path skips the lock once an instance exists. The second null check inside the
         * lock stops two racing threads from each building a cache. The context from the first
         * caller is the only one used, and later contexts are ignored.
         */
        fun get(context: Context): FastingFlagCache =
            instance ?: synchronized(FastingFlagCache::class.java) {
                instance ?: FastingFlagCache(context).also { instance = it }
            }
    }
}
