/*
 * Only asks GalneVelDetailsActivity to refresh its content, passing 51.
 */
package priritix.zero.fastingtracker.weightloss.page.galnevel

suspend fun initView18Coroutine(activity: GalneVelDetailsActivity) {
    GalneVelDetailsActivity.refreshContent(activity, 51)
}
