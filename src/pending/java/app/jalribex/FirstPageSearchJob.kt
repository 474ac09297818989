/*
 * Builds the first page of at most 60 preset-food results for a keyword query. The preferred
 * results come from one DAO query kept to ids in idFilter. The other results come from a second
 * query kept to ids outside it, whose builder receives the preferred ids. When the database key
 * differs from a decoded value, both lists are sorted and concatenated. Otherwise the page is the
 * preferred results, then FirstPageQueryJob's results without preferred ids, then the other
 * results without first-page ids, with prefix matches optionally moved forward.
 */
package app.jalribex

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.analytics.Logger
import app.model.Item
import app.repository.FoodRepository
import app.repository.PresetFoodDbManager
import sql.QuerySpec
import strings.StringsHelper

class FirstPageSearchJob(
    private val context: Context,
    private val keywords: List<String>,
    private val idFilter: HashMap<String, Item>,
    private val query: String,
) {
    suspend fun run(): List<Item> {
        // This flag picks between the two merge strategies below and is passed to both query
        // builders.
        val isSuggestedLang =
            PresetFoodDbManager.getDbKey(context) == StringsHelper.decode(
                "",
                "",
            )

        val kwSetList = SearchQueryBuilder.permutations(ArrayList(keywords))
        val s2 = SearchQueryBuilder.buildTextWithDefaults(
            keywords,
            kwSetList,
            0,
            30,
            true,
            isSuggestedLang,
            32,
        )
        // A null DAO gives an empty list instead of failing, so the job still returns a page.
        val preferredList =
            FoodRepository.getPresetFoodDao(context)?.query(
                QuerySpec(s2),
            )?.filter {
                idFilter.containsKey(it.id)
            } ?: ArrayList<Item>()
        Logger.info(StringsHelper.decode("", "") + preferredList.size)
        // The preferred ids are handed to the second query builder.
        val idList = ArrayList<String>(preferredList.size)
        for (item in preferredList) {
            idList.add(item.id)
        }

        val s3 = SearchQueryBuilder.buildText(
            keywords,
            kwSetList,
            0,
            61,
            false,
            idList,
            isSuggestedLang,
        )
        val otherResults = FoodRepository.getPresetFoodDao(context)?.query(
            QuerySpec(s3),
        )?.filter {
            !idFilter.containsKey(it.id)
        } ?: ArrayList<Item>()
        Logger.info(StringsHelper.decode("", "") + otherResults.size)

        // 合并结果
        val mergedResults = ArrayList<Item>()
        if (!isSuggestedLang) {
            // Preferred items are ordered using idFilter, and the other results with a null map.
            mergedResults.addAll(preferredList.sortedWith(IdMapComparator(DefaultItemComparator(), idFilter)))
            mergedResults.addAll(otherResults.sortedWith(IdMapComparator(DefaultItemComparator(), null)))
            // Truncation keeps the order, so 45 preferred plus 30 others gives 60 items, dropping
            // the last 15 others.
            val finalList =
                mergedResults.take(
                    60,
                )
                    .toMutableList()

            val stringBuilder = StringBuilder()
            stringBuilder.append("").append(preferredList.size).append("")
            stringBuilder.append("").append(otherResults.size).append("")
            stringBuilder.append(
                StringsHelper.decode(
                    "",
                    "",
                ),
            )
            stringBuilder.append(finalList.size)
            Logger.info(stringBuilder.toString())
            return finalList
        }

        val preferredSorted =
            preferredList.sortedWith(FilterOrderComparator(IdFilterComparator(idFilter)))
        val preferredIds = HashSet<String>()
        for (item in preferredSorted) {
            preferredIds.add(item.id)
        }

        // 遍历结果二，如果存在于结果一，从结果二中删除
        val firstPageResults =
            withContext(Dispatchers.IO) {
                // The nested query runs on Dispatchers.IO, and any item already in the preferred
                // list is removed from its results.
                FirstPageQueryJob(context, query).run()
            }.filter {
                !preferredIds.contains(it.id)
            }
        val firstPageIdSet = HashSet<String>()
        for (item in firstPageResults) {
            firstPageIdSet.add(item.id)
        }
        // Copying lets the reordering below leave otherResults itself untouched.
        val otherResultsUnDuplicate =
            otherResults.toMutableList()
        keywords.toMutableList()

        // The prefix reordering applies only when the database key equals this second decoded
        // value.
        if (PresetFoodDbManager.getDbKey(context) == StringsHelper.decode("", "")) {
            val exclusionList = listOf(
                StringsHelper.decode(
                    "",
                    "",
                ),
                StringsHelper.decode(
                    "",
                    "",
                ),
            )
            val normalizedQuery = query.lowercase().trim()
            var exclusion = false
            for (word in exclusionList) {
                // The query counts as excluded when, after lowercasing and trimming, it equals a
                // listed word or is a leading part of one.
                if (normalizedQuery == word || word.startsWith(normalizedQuery)) {
                    exclusion = true
                }
            }
            if (!exclusion) {
                // 结果二开头连续以查询词开头的项目排到最前
                val otherFrontSet = ArrayList<Item>()
                // Only the leading run of labels that start with the query, ignoring case, is
                // collected; e.g. with matches at positions 0, 1 and 5, only the first two move.
                for (item in otherResultsUnDuplicate) {
                    if (!item.label.lowercase()
                            .startsWith(query.lowercase())
                    ) {
                        break
                    }
                    otherFrontSet.add(item)
                }
                if (otherFrontSet.isNotEmpty()) {
                    // The run is removed, then reinserted at index 0 sorted by
                    // PrefixItemComparator, so it stays at the front in its new order.
                    otherResultsUnDuplicate.removeAll(otherFrontSet)
                    otherResultsUnDuplicate.addAll(0, otherFrontSet.sortedWith(PrefixItemComparator()))
                }
            } else {
                val stringBuilder = StringBuilder()
                stringBuilder.append("").append("").append(query)
                Logger.warn(
                    stringBuilder.append(
                        StringsHelper.decode(
                            "",
                            "",
                        ),
                    ).toString(),
                )
            }
        }

        mergedResults.addAll(preferredSorted)
        mergedResults.addAll(firstPageResults)
        // Other results already present on the first page are dropped, so each id appears at most
        // once in the merged list.
        val finResults = otherResultsUnDuplicate.filterNot {
            it.id in firstPageIdSet
        }.toMutableList()
        mergedResults.addAll(finResults)

        // As in the other branch, the merged list is cut to its first 60 items.
        val finalList =
            mergedResults.take(
                60,
            )
                .toMutableList()

        val stringBuilder = StringBuilder()
        stringBuilder.append("").append(preferredSorted.size).append("")
        stringBuilder.append("").append(firstPageResults.size).append("")
        stringBuilder.append("").append(otherResultsUnDuplicate.size).append("")
        stringBuilder.append(
            StringsHelper.decode(
                "",
                "",
            ),
        )
        stringBuilder.append(finalList.size)
        Logger.info(stringBuilder.toString())
        return finalList
    }
}
