/*
 * Builds a list of recipe id and version pairs from three sources, loads a cached recipe into a
 * model, and renders parts of that model as newline-separated text. The remote list comes from a
 * stored preference string, local entries from templates whose name is a number, and disk entries
 * from cache subfolders whose names hold two numbers. For each id, loadCounts returns one entry,
 * preferring remote over local over disk. formatTree relies on appendTree to walk nested items
 * depth-first.
 */
package app.helpers

import android.content.Context
import app.model.CloudRecipeConfigModel
import app.model.Template
import app.model.FoodItem
import app.ui2.FileUtils
import download.RecipeCache.ConfigEntry
import download.RecipeCache.CacheUtils
import download.RecipeCache.PrefsStore
import java.io.File
import app.text.Strings

object DataUtils {

    @JvmStatic val CHARSET = Charsets.UTF_8

    /**
     * The four short and eight long option strings are fetched once, when DataUtils is first
     * initialized.
     */
    @JvmStatic val OPTIONS_SHORT = listOf(
            Strings.get("", ""), Strings.get("", ""),
                    Strings.get("", ""), Strings.get("", ""))

    @JvmStatic val OPTIONS_LONG = listOf(
            Strings.get("", ""), Strings.get("", ""),
                    Strings.get("", ""), Strings.get("", ""),
                    Strings.get("", ""), Strings.get("", ""),
                    Strings.get("", ""), Strings.get("", ""))

    @JvmStatic
    fun loadCounts(context: Context, locals: List<Template>): List<ConfigEntry> {
        // Any failure to read or parse the stored configs gives an empty list, and entries with a
        // non-positive id or version are dropped.
        val remotes = runCatching {
            CacheUtils.parseIdConfigs(PrefsStore.store.getInstance(context).getString(Strings.get("", "")))
        }.getOrNull().orEmpty().filter { it.recipeId > 0 && it.version > 0 }

        // A template counts only if its name parses as a positive integer and its level is
        // positive. For example, name "12" with level 3 gives ConfigEntry(12, 3), while name "abc"
        // is skipped.
        val keysLocal = locals.mapNotNull {
            val entry = it
            val name = entry.name
            val id = name.toIntOrNull()
            val version = entry.level
            when {
                id != null && id > 0 && version > 0 -> ConfigEntry(id, version)
                else -> null
            }
        }

        // If getCacheDir throws, the File("") fallback still goes through the exists and
        // isDirectory check below.
        val dir = runCatching { File(CacheUtils.getCacheDir(context)) }
                .getOrNull() ?: File("")

        val keysDisk = when {
            // A missing or non-directory cache yields no disk entries, and a null listFiles result
            // is treated as empty.
            !dir.exists() || !dir.isDirectory -> emptyList()
            else -> dir.listFiles().orEmpty()
                    .filter { it.isDirectory }
                    .mapNotNull {
                        val folder = it
                        val name = folder.name
                        // Only folder names that split into exactly two tokens, both positive
                        // integers, become entries.
                        val tokens = name.split(Strings.get("", ""))
                        when {
                            tokens.size != 2 -> null
                            else -> {
                                val id = tokens[0].toIntOrNull()
                                val version = tokens[1].toIntOrNull()
                                when {
                                    id != null && version != null && id > 0 && version > 0 -> ConfigEntry(id, version)
                                    else -> null
                                }
                            }
                        }
                    }
        }

        // associateBy keeps the last entry for a repeated id, so among duplicate remote or local
        // ids the later one in the list is used.
        val latestRemote = remotes.associateBy { it.recipeId }
        val latestLocal = keysLocal.associateBy { it.recipeId }
        // For each id on disk keep the folder with the highest version
        val latestDisk = keysDisk.groupBy { it.recipeId }
                .mapValues { group -> group.value.maxByOrNull { it.version } }
                .mapNotNull {
                    val entry = it
                    val value = entry.value
                    when {
                        value != null -> entry.key to value
                        else -> null
                    }
                }
                .toMap()

        // The union keeps insertion order: remote ids first, then local-only ids, then disk-only
        // ids, and the result follows that order.
        val all = (
                latestRemote.keys +
                        latestLocal.keys +
                        latestDisk.keys
                        ).toSet()

        // Remote entries win over local templates, which win over cached folders
        return all.mapNotNull {
            val k = it
            val selected = when {
                // Priority ignores versions. With remote v2, local v3 and a disk folder at v7 for
                // the same id, the remote v2 entry is returned.
                latestRemote.containsKey(k) -> latestRemote.get(k)
                latestLocal.containsKey(k) -> latestLocal.get(k)
                else -> latestDisk.get(k)
            }
            selected
        }
    }

    @JvmStatic
    fun loadRecord(context: Context, entry: ConfigEntry, version: String): CloudRecipeConfigModel? {
        return try {
            val path = CacheUtils.getRecipePath(context, entry.cacheKey(), version)
            val data: String? = FileUtils.readFileText(path)
            data?.takeIf { it.isNotBlank() }?.let {
                CloudRecipeConfigModel.Parser.fromJson(it, entry)
            }
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun formatDirs(config: CloudRecipeConfigModel): String {
        // Section titles are trimmed, but blank ones are still joined. The final trim only strips
        // leading and trailing whitespace from the whole text.
        return when {
            config.sections.isEmpty() -> ""
            else -> config.sections.sortedWith(SectionComparator()).joinToString("\n", transform = { dir ->
                dir.title.trim()
            }).trim()
        }
    }

    @JvmStatic
    fun formatEntries(config: CloudRecipeConfigModel): String {
        return when {
            // Unlike formatDirs, blank ingredient titles are dropped before joining.
            config.ingredients.isEmpty() -> ""
            else -> config.ingredients.map { it.itemTitle.trim() }
                    .filter { !it.isBlank() }
                    .joinToString("\n")
                    .trim()
        }
    }

    @JvmStatic
    fun formatTree(config: CloudRecipeConfigModel): String {
        when {
            // Each root step starts at depth 0, and its lines are appended in depth-first order.
            config.steps.isEmpty() -> return ""
        }
        val lines = arrayListOf<String>()
        for (root in config.steps) {
            appendTree(root, lines, 0)
        }
        return lines.joinToString("\n").trim()
    }

    @JvmStatic
    fun formatSteps(config: CloudRecipeConfigModel?, template: Template?): String {
        // Uses the config's enabled list when it is non-empty. Otherwise, including when config is
        // null, it falls back to the template's tags, and returns "" if both are missing or empty.
        val labels = config
                ?.enabled
                ?.takeIf { it.isNotEmpty() }
                ?: template
                        ?.tags
                        ?.takeIf { it.isNotEmpty() }
                        ?: return ""
        return labels
                .map { it.text.trim() }
                .filter { !it.isBlank() }
                .joinToString("\n")
    }

    @JvmStatic
    fun appendTree(node: FoodItem, out: ArrayList<String>, depth: Int) {
        val name = node.name.trim()
        val rank = node.rank
        when {
            // A node with a blank name prints nothing, yet its children are still placed one level
            // deeper because its rank is not 1.
            rank != 1 && !name.isBlank() -> {
                val indent = when {
                    // The indent is the same token repeated once per depth level, followed by a
                    // space. Depth 0 has no indent.
                    depth > 0 -> Strings.get("", "").repeat(depth) + " "
                    else -> ""
                }
                val amount = node.amount
                val number = when {
                    // Whole amounts print without a fraction, so 2.0 gives "2" and 1.5 gives
                    // "1.5".
                    amount % 1.0 == 0.0 -> amount.toLong().toString()
                    else -> amount.toString()
                }
                val unit = when {
                    node.unit.isBlank() -> number
                    else -> number + " " + node.unit
                }
                out.add((indent + name + " " + unit).trim())
            }
        }
        // Nodes with rank 1 are not printed, so their children start again without indent
        val childLevel = when (rank) {
            1 -> 0
            else -> depth + 1
        }
        for (child in node.children) {
            appendTree(child, out, childLevel)
        }
    }

    data class FileKey(@JvmField val folder: File, @JvmField val major: Int, @JvmField val minor: Int)
}
