package tracker.fasting.app.core.data.repository

import app.ui2.InsightConfig
import model.ContentItem

/** The learn articles in the explore page's five sections, as the insight guide reads them (InsightConfig's source). */
class ArticleRepository private constructor(sections: InsightConfig.InsightSections) {
    @JvmField
    val catalog = Catalog(sections)

    /** The sections in the explore page's order: recommended, beginning, tricks, losing weight, eating. */
    class Catalog(sections: InsightConfig.InsightSections) {
        @JvmField val firstGroup: ArrayList<ContentItem> = sections.recommendList
        @JvmField val secondGroup: ArrayList<ContentItem> = sections.beginningList
        @JvmField val thirdGroup: ArrayList<ContentItem> = sections.tricksList
        @JvmField val fourthGroup: ArrayList<ContentItem> = sections.loseList
        @JvmField val fifthGroup: ArrayList<ContentItem> = sections.eatList
    }

    companion object {
        /** The articles as the learn repository holds them now. */
        fun getInstance(): ArticleRepository = ArticleRepository(InsightConfig.dataSource.getData())
    }
}
