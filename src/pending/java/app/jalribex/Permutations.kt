/*
 * Builds strings from word lists: every ordering of a list, a formatted food text assembled from
 * keywords, categories, nutrition totals and flags, and a word list split from one string.
 * permutations drives permuteRecursive, which reorders the caller's list in place and restores it
 * after each step. buildTextWithDefaults forwards to buildText with no allergies. buildText
 * composes a keyword section and an extras section into a body, adds a title, and passes the whole
 * to GoalTextFormatter with the calorie total before logging the result.
 */
package app.jalribex

import app.ads2.TextBuilder
import goals.GoalTextFormatter
import app.feedback2.KeyFormatter
import app.analytics.Logger
import strings.Strings
import textformat.TextFormatter

object Permutations {

    @JvmStatic
    fun permutations(arr: ArrayList<String>): ArrayList<ArrayList<String>> {
        val result = ArrayList<ArrayList<String>>()
        if (arr.isNotEmpty()) {
            if (arr.size == 1) {
                result.add(arr)
            } else {
                permuteRecursive(arr, result, 0)
            }
        }
        return result
    }

    // Collects at most 720 permutations by swapping elements in place.
    @JvmStatic
    fun permuteRecursive(arr: ArrayList<String>, result: ArrayList<ArrayList<String>>, k: Int) {
        if (k == arr.size) {
            // A copy is stored because arr keeps changing after this point.
            val permuted = ArrayList<String>()
            permuted.addAll(arr)
            if (result.size < 720) {
                result.add(permuted)
            }
            return
        }
        for (i in k until arr.size) {
            val temp = arr[k]
            arr[k] = arr[i]
            arr[i] = temp
            // Checking before recursing stops further descent once 720 entries are stored, which
            // cuts the work for lists of seven or more elements.
            if (result.size < 720) {
                permuteRecursive(arr, result, k + 1)
            }
            arr[i] = arr[k]
            arr[k] = temp
        }
    }

    // Bit 0x40 of the mask selects the default value for oil.
    @JvmStatic
    fun buildTextWithDefaults(
        keywords: List<String>,
        categories: ArrayList<List<String>>,
        totalCalories: Int,
        totalProtein: Int,
        organic: Boolean,
        oil: Boolean,
        mask: Int
    ): String = buildText(
        keywords,
        categories,
        totalCalories,
        totalProtein,
        organic,
        emptyList(),
        if (mask and 0x40 != 0) true else oil
    )

    @JvmStatic
    fun buildText(
        keywords: List<String>,
        categories: ArrayList<List<String>>,
        totalCalories: Int,
        totalProtein: Int,
        organic: Boolean,
        allergies: List<String>,
        oil: Boolean
    ): String {
        val hlStart = Strings.pick("", "")
        val hlEnd = Strings.pick("", "")
        val hlToken = Strings.pick("", "")
        // The three patterns built here mark a keyword as needing a highlight marker, and the
        // title code reverses them with replace.
        val hlStartSingleEx = KeyFormatter.combine(hlStart, hlEnd)
        val hlEndSingleEx = KeyFormatter.combine(hlStart, hlToken)
        val hlStartCombined = hlStart + hlStart

        val display = StringBuilder()

        // With oil set, the text comes from categories, one group per inner list, and keywords
        // only feed the title. Without oil, each keyword becomes one entry and categories feed
        // nothing.
        if (oil) {
            for (category in categories) {
                // The separator goes between groups, so none precedes the first. An empty inner
                // list still adds its opening and closing text.
                if (display.isNotEmpty()) {
                    display.append(Strings.pick("", ""))
                }
                display.append(Strings.pick("", ""))
                // highlight becomes true once any keyword in the group contains a marker pattern,
                // and a single marker is appended after the whole group rather than after each
                // keyword.
                var highlight = false
                for (keyword in category) {
                    if (!highlight && (keyword.contains(hlStartSingleEx) || keyword.contains(
                            hlEndSingleEx
                        ) || keyword.contains(hlStartCombined))
                    ) {
                        highlight = true
                    }
                    val item = StringBuilder()
                    TextBuilder.appendWrapped("", "", keyword, item)
                    display.append(item.append(Strings.pick("", "")).toString())
                }
                display.append(Strings.pick("", ""))
                if (highlight) {
                    val marker = StringBuilder()
                    TextBuilder.appendWrapped("", "", hlStart, marker)
                    display.append(marker.append(Strings.pick("", "")).toString())
                }
            }
        } else {
            for ((categoryIndex, category) in keywords.withIndex()) {
                // Each keyword is cleaned once, then wrapped twice into a single entry that
                // TextFormatter finishes.
                val cleanedCategory = category.replace(Strings.pick("", ""), Strings.pick("", ""))
                val line = StringBuilder().append(Strings.pick("", ""))
                val first = StringBuilder()
                TextBuilder.appendWrapped("", "", cleanedCategory, first)
                line.append(first.append(Strings.pick("", "")).toString())
                val second = StringBuilder()
                TextBuilder.appendWrapped("", "", cleanedCategory, second)
                val entry = TextFormatter.finish("", "", line.append(second.append(Strings.pick("", "")).toString()))
                // Here the separator depends on the index rather than on display's length, so it
                // is added before every entry except the first.
                if (categoryIndex > 0) display.append(Strings.pick("", ""))
                display.append(entry)
                if (category.contains(hlStartSingleEx) || category.contains(hlEndSingleEx) || category.contains(
                        hlStartCombined
                    )
                ) {
                    val marker = StringBuilder()
                    TextBuilder.appendWrapped("", "", hlStart, marker)
                    display.append(marker.append(Strings.pick("", "")).toString())
                }
            }
        }

        val additional = ArrayList<String>()
        if (organic)
            additional.add(Strings.pick("", ""))
        // Allergies are rendered with ThemeReader and joined into one extra item, so two allergies
        // produce one item, not two.
        if (allergies.isNotEmpty()) {
            val joined = allergies.joinToString(
                separator = Strings.pick("", ""),
                transform = ThemeReader()
            )
            val allergyText = StringBuilder()
            TextBuilder.appendWrapped("", "", joined, allergyText)
            additional.add(allergyText.append(Strings.pick("", "")).toString())
        }

        val text = StringBuilder()
        text.append(Strings.pick("", ""))
        // The body is the fixed prefix, then the wrapped display if it is not empty, then a
        // separator only when both parts exist, then the extras. With neither part, only the
        // prefix remains.
        if (display.isNotEmpty()) {
            text.append(Strings.pick("", "") + display + Strings.pick("", ""))
            if (additional.isNotEmpty()) {
                text.append(Strings.pick("", ""))
            }
        }
        if (additional.isNotEmpty()) {
            text.append(additional.joinToString(Strings.pick("", "")))
        }
        val recipe = text.toString()

        val title: String
        if (oil) {
            // The heading is used only when keywords has exactly one element; with zero or several
            // elements it is empty.
            val heading = if (keywords.isEmpty() || keywords.size > 1) ""
            else {
                val keyword = keywords[0]
                val sb = StringBuilder()
                TextBuilder.appendWrapped("", "", keyword, sb)
                TextBuilder.appendWrapped("", "", keyword, sb)
                TextFormatter.finish("", "", sb)
            }

            val sb = StringBuilder()
            // Only the first category list feeds the title. The replacements run in order: the
            // doubled start marker is collapsed first, then the two combined patterns, with each
            // pass seeing the output of the one before.
            if (categories.isNotEmpty()) {
                for ((ci, category) in categories[0].withIndex()) {
                    if (ci > 0) {
                        sb.append(Strings.pick("", ""))
                    }
                    val cleaned = category
                        .replace(hlStartCombined, hlStart)
                        .replace(hlStartSingleEx, hlEnd)
                        .replace(hlEndSingleEx, hlToken)
                    val item = StringBuilder()
                    TextBuilder.appendWrapped("", "", cleaned, item)
                    sb.append(item.append(Strings.pick("", "")).toString())
                }
            }
            title = TextFormatter.finish(
                "",
                "",
                StringBuilder().append(Strings.pick("", "")).append(heading).append(sb)
            )
        } else title = Strings.pick("", "")

        // The final text is the body, a space, the title, fixed text and totalProtein, formatted
        // with totalCalories; it is logged before being returned.
        val result = GoalTextFormatter.format(
            totalCalories,
            "",
            "",
            StringBuilder().append(Strings.pick("", ""))
                .append(recipe).append(" ").append(title).append(Strings.pick("", ""))
                .append(totalProtein)
        )
        Logger.log(Strings.pick("", "") + result)
        return result
    }

    @JvmStatic
    fun splitWords(value: String): List<String> {
        val colon = Strings.pick("", "")
        val colonCombined = Strings.pick("", "")
        val colonSingleEx = Strings.pick("", "")
        val combinedKey = KeyFormatter.combine(colon, colonCombined)
        val singleExKey = KeyFormatter.combine(colon, colonSingleEx)

        // The replacement order matters: colon is doubled before the other two patterns are
        // replaced, so the later passes see the doubled text.
        var words: List<String> = value
            .replace(colon, colon + colon)
            .replace(colonCombined, combinedKey)
            .replace(colonSingleEx, singleExKey)
            .replace(Strings.pick("", ""), Strings.pick("", ""))
            .trim()
            .split(" ")

        // Only a split result that contains an empty word, such as one from two adjacent spaces,
        // is copied and sorted with StringOrder; otherwise the words come back in split order.
        if (words.contains("")) {
            val sorted = words.toMutableList()
            words = sorted
            sorted.sortWith(StringOrder())
        }
        return words
    }

}
