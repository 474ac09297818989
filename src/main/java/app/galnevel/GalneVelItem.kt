package app.galnevel

/**
 * One row of the allergen page's list ([priritix.zero.fastingtracker.weightloss.page.galnevel.FoodAdapter]): the
 * allergen's [id], its [viewType] (-1 for "none", which clears the others when picked) and the [name] shown.
 * Gap of the first commit, written from its callers (FoodItemClickListener, ItemWidthCacheTask).
 */
class GalneVelItem(@JvmField val id: Int, @JvmField val viewType: Int, val name: String)
