package star

/** The stars of a rating dialog and the one picked ([selectedIndex], -1 for none); fills a run of stars. */
class StarCheckHelper {
    var stars: Array<StarCheckView?>? = null
    var selectedIndex = -1
    var stopped = false

    /** Sets the stars [from] to [to] (indexes) checked or not, unless stopped. */
    fun animateStars(from: Int, to: Int, checked: Boolean) {
        val all = stars ?: return
        for (i in from..to) {
            if (stopped) return
            all.getOrNull(i)?.setCheck(checked)
        }
    }
}
