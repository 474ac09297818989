package app.repository

/** The timeline load's gap callback of the water query (queryRecords): the timeline lists each day that has water, so the gap count is not used. */
class HungerFilter : (Int) -> Unit {
    override fun invoke(gap: Int) {}
}
