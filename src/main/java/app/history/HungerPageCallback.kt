package app.history

/**
 * Handed a page of hunger entries and whether more follow (more than five loaded), as
 * app/jalribex/ViewActionHandler2 kind 1 calls it. Gap of the first commit.
 */
typealias HungerPageCallback = (Boolean, ArrayList<*>) -> Any?
