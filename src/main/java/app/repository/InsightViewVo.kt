/*
 * Holds the insight items for one view: a map of all items keyed by Int plus seven category lists,
 * each defaulting to an empty collection.
 */
package app.repository

import app.model.InsightItem

/**
 * The data class copy() reuses the same mutable map and lists, while copyCollections gives
 * separate ones.
 */
data class InsightViewVo(
    val allInsightMap: HashMap<Int, InsightItem> = HashMap(),
    val recommendList: ArrayList<InsightItem> = ArrayList(),
    val beginnerGuideList: ArrayList<InsightItem> = ArrayList(),
    val fastingTricksList: ArrayList<InsightItem> = ArrayList(),
    val loseWeightList: ArrayList<InsightItem> = ArrayList(),
    val eatRightList: ArrayList<InsightItem> = ArrayList(),
    val recipeList: ArrayList<InsightItem> = ArrayList(),
    val otherList: ArrayList<InsightItem> = ArrayList(),
) {
    /**
     * Returns a new instance whose map and lists are fresh collections holding the same items.
     */
    fun copyCollections(): InsightViewVo {
        // Adding to or clearing a list of the result leaves this instance unchanged, but a change
        // to an item itself is seen by both.
        val result = InsightViewVo()
        result.allInsightMap.putAll(allInsightMap)
        result.recommendList.addAll(recommendList)
        result.beginnerGuideList.addAll(beginnerGuideList)
        result.fastingTricksList.addAll(fastingTricksList)
        result.loseWeightList.addAll(loseWeightList)
        result.eatRightList.addAll(eatRightList)
        result.recipeList.addAll(recipeList)
        result.otherList.addAll(otherList)
        return result
    }
}
