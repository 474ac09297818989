/*
 * Defines a singleton downloader, built on BaseResourceDownloader, that decides which challenge
 * resource files to fetch and whether a challenge item shows a status badge. listFiles builds each
 * download list from the visible ChallengeType entries, and the list's shape depends on the
 * requested file name. onDownloaded stores the finished file name in a lazily created AppPrefs
 * store, and resolveVersion reads a string from that same store. getStatusIconRes checks the
 * item's resource id, the ChallengeSettings completeness flag and versions parsed by parseVersion,
 * then returns either 0 or a theme-dependent icon.
 */
package download

import android.content.Context
import model.ChallengeType
import app.repository.AppPrefs
import repository.ChallengeSettings
import app.repository.UserProfileStore
import codec.StringDecoder

object ChallengeConfig : BaseResourceDownloader(StringDecoder.decode("", "")) {

    /**
     * Holds one AppPrefs per process. It is built from the application context on the first
     * getInstance call, so no Activity is retained.
     */
    class Settings {
        companion object {
            /**
             * Volatile so that a store assigned inside the synchronized block is seen by threads
             * that take the unsynchronized fast path.
             */
            @Volatile
            private var instance: AppPrefs? = null

            init {
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
            }

            fun getInstance(context: Context): AppPrefs =
                instance ?: synchronized(this) {
                    // Second null check: another thread may have created the store while this one
                    // waited for the lock.
                    instance ?: AppPrefs(context.applicationContext).also {
                        instance = it
                    }
                }
        }
    }

    val marker: String = StringDecoder.decode("", "")

    init {
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
    }

    val primaryFileName: String = StringDecoder.decode("", "")
    val secondaryFileName: String = StringDecoder.decode("", "")
    val tertiaryFileName: String = StringDecoder.decode("", "")
    val fileNamePrefix: String = StringDecoder.decode("", "")

    init {
        StringDecoder.decode("", "")
    }

    /**
     * The prefix also acts as the target version that SPECIAL ids are compared against in
     * getStatusIconRes.
     */
    override fun getFileName(): String =
        fileNamePrefix

    /**
     * Chooses between two icon resources by the dark-theme flag in UserProfileStore.
     */
    fun getIconResId(context: Context): Int {
        val isDark = UserProfileStore.getInstance(context).isDarkTheme()
        return if (isDark) 2131166545 else 2131166544
    }

    /**
     * Removes every occurrence of primaryFileName and parses what is left as an Int. A non-numeric
     * or empty remainder gives 0, so an unreadable version compares as the lowest. For example,
     * primaryFileName followed by 12 gives 12, while 12x gives 0.
     */
    fun parseVersion(value: String): Int {
        val cleaned = value.replace(primaryFileName, "")
        return cleaned.toIntOrNull() ?: 0
    }

    override fun resolveVersion(context: Context): String {
        return Settings.getInstance(context).getString(StringDecoder.decode("", ""), "")
    }

    /**
     * Hidden types are dropped first, and each branch then builds a fresh list from the remaining
     * ones.
     */
    override fun listFiles(context: Context, fileName: String): ArrayList<String> {
        val list = ArrayList<String>()
        val types = ArrayList(ChallengeType.values().filter { !it.hidden })

        return when (fileName) {
            // Every type except ADDED_FIRST and ADDED_SECOND adds its code plus three suffixed
            // variants, and three fixed names follow. For example, five eligible types give 5*4+3
            // = 23 entries.
            primaryFileName, secondaryFileName -> {
                for (type in types) {
                    if (type == ChallengeType.ADDED_FIRST || type == ChallengeType.ADDED_SECOND) continue

                    list.add(type.code)
                    list.add(type.code + StringDecoder.decode("", ""))
                    list.add(type.code + StringDecoder.decode("", ""))
                    list.add(type.code + StringDecoder.decode("", ""))
                }
                list.add(StringDecoder.decode("", ""))
                list.add(StringDecoder.decode("", ""))
                list.add(StringDecoder.decode("", ""))
                list
            }

            // SPECIAL is skipped here, and each other type adds its code plus two variants.
            tertiaryFileName -> {
                for (type in types) {
                    if (type == ChallengeType.SPECIAL) continue
                    list.add(type.code)
                    list.add(type.code + StringDecoder.decode("", ""))
                    list.add(type.code + StringDecoder.decode("", ""))
                }
                list
            }

            else -> {
                // Any other file name includes all visible types, each with its code plus two
                // variants.
                for (type in types) {
                    list.add(type.code)
                    list.add(type.code + StringDecoder.decode("", ""))
                    list.add(type.code + StringDecoder.decode("", ""))
                }
                list
            }
        }
    }

    /**
     * Only records the file name; no other state is updated here.
     */
    override fun onDownloaded(context: Context, currentFIle: String) {

        val key = StringDecoder.decode("", "")
        val settings = Settings.getInstance(context)
        settings.putString(key, currentFIle)
    }

    // Returns 0 when no badge is needed, otherwise the theme's icon resource.
    fun getStatusIconRes(context: Context, resId: String): Int {
        // An id without the marker never gets a badge.
        val codeIndex = resId.indexOf(marker)
        if (codeIndex < 0) return 0
        val utils = ChallengeSettings.getInstance(context)
        // When challenge data is incomplete, every marked id falls through to the icon.
        if (utils.challengeDataComplete) {
            // A SPECIAL badge is cleared only if resId contains the cached version and that
            // version parses to at least the one in fileNamePrefix. For example, cached 3 against
            // target 2 returns 0, while cached 1 returns the icon. A null cached version becomes
            // an empty string, which indexOf finds at 0 and which parses to 0.
            if (resId.indexOf(ChallengeType.SPECIAL.code) >= 0) {
                val currentVersion = readCachedVersion(context) ?: ""
                if (resId.indexOf(currentVersion) >= 0) {
                    val currentVersionValue = parseVersion(currentVersion)
                    val targetVersionValue = parseVersion(fileNamePrefix)
                    if (currentVersionValue >= targetVersionValue) {
                        return 0
                    }
                }
                return getIconResId(context)
            }

            // Other marked ids need no badge unless they carry an ADDED_FIRST or ADDED_SECOND
            // code. Those ids are then checked the same way, against tertiaryFileName's parsed
            // version.
            if (resId.indexOf(ChallengeType.ADDED_FIRST.code) < 0 && resId.indexOf(
                    ChallengeType.ADDED_SECOND.code
                ) < 0
            ) {
                return 0
            }
            val currentVersion = readCachedVersion(context) ?: ""
            if (resId.indexOf(currentVersion) >= 0) {
                val currentVersionValue = parseVersion(currentVersion)
                val targetVersionValue = parseVersion(tertiaryFileName)
                if (currentVersionValue >= targetVersionValue) {
                    return 0
                }
            }
        }
        return getIconResId(context)
    }

}
