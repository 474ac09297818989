package priritix.zero.fastingtracker.weightloss.utils.debug

import android.content.Context
import java.io.File

/**
 * The language dictionaries kept as files in the app's "dic" folder, one a language, each named by its language
 * code (the debug language page lists them, app/jalribex/ToggleClickAction). Gap class written from that caller:
 * the folder's name and the file naming are not given by any file.
 */
class DicAssetManager private constructor(context: Context) {

    private val folder = File(context.filesDir, "dic")

    private val languageItems = LinkedHashMap<String, DicLanguageItem>()

    /** The dictionaries found by the last [createLanguageItemsMap]. */
    val downloadedLangItems: Collection<DicLanguageItem>
        get() = languageItems.values

    /** Reads the folder anew: a dictionary file for each language code. */
    @Synchronized
    fun createLanguageItemsMap(): Map<String, DicLanguageItem> {
        languageItems.clear()
        folder.listFiles()?.filter { it.isFile }?.sortedBy { it.name }?.forEach { file ->
            val code = file.name.substringBefore('.')
            languageItems[code] = DicLanguageItem(code, file.name)
        }
        return languageItems
    }

    class DicLanguageItem(val langCode: String, val fileName: String)

    companion object {
        @Volatile
        private var instance: DicAssetManager? = null

        @JvmStatic
        fun getInstance(context: Context): DicAssetManager =
            instance ?: synchronized(this) {
                instance ?: DicAssetManager(context.applicationContext).also { instance = it }
            }
    }
}
