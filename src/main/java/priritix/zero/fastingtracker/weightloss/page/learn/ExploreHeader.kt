package priritix.zero.fastingtracker.weightloss.page.learn

/** The explore page's header banners. */
class ExploreHeader {
    /** What a header page shows: the plan banner, the explore picture, the featured article. */
    enum class Type {
        TYPE_PLAN,
        TYPE_EXPLORE_IMG,
        TYPE_ARTICLE,
    }
}
