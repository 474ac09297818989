/*
 * Provides a two-argument callback whose work depends on kind. Kind 0 drives the body data screen:
 * it moves the list to a position and, 300 ms later, runs BodyDataLoadTask for that row. Every
 * other kind treats source as a list of delimiter strings and searches input1 from index input2
 * through findInRange. The matched delimiter is then reduced to its length.
 */
package app.ui.callbacks

import app.bodydata.BodyDataType
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity

/**
 * Two-argument callback: either scrolls the body data list to a tapped type and opens its entry,
 * or finds the first of the delimiters in [source] at or after an index, returning its index and length.
 */
class DelimitedRangeFinder(val source: Any, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(input1: Any?, input2: Any?): Any? {
        when (kind) {
            0 -> {
                val bodyDataType = input1 as BodyDataType
                val position = input2 as Int
                val activity = source as DailyBodyDataActivity
                activity.layoutManager.o1(position, 0)
                // BodyDataLoadTask looks up the row's view holder, which may not be laid out right
                // after the move. The delay gives the list time to settle, and the task tolerates
                // a missing holder.
                activity.recyclerView.postDelayed(
                    BodyDataLoadTask(activity, position, bodyDataType),
                    300
                )
                // Returning Unit gives the caller a non-null result for the scroll path.
                return Unit
            }

            else -> {
                val findInRange = findInRange(input1, input2 as Int, source as List<*>)
                // Only the delimiter's length is kept, so a 2-character delimiter found at index 5
                // becomes (5, 2). Nothing found gives null.
                return findInRange?.let { Pair(it.first, it.second.length) }
            }
        }
    }

    /**
     * A single delimiter goes straight to one search call. Otherwise each index in the range is
     * tried in ascending order, and at each index the delimiters are tried in list order with
     * firstOrNull. The first index with a hit returns that delimiter.
     */
    private fun findInRange(input1: Any?, start: Int, list: List<*>): Pair<Int, String>? {
        val str = input1 as CharSequence
        if (list.size == 1) {
            val delimiter = list.single() as String
            val index = md.o_2.B(str, delimiter, start, false, 4)
            return if (index >= 0) Pair(index, delimiter) else null
        }
        // A negative start is clamped to 0, and the range includes str.length itself. For example,
        // start -2 on a 3-character string tries 0..3, while start 5 gives an empty range and
        // null.
        val indices = (if (start >= 0) start else 0)..str.length
        return if (str is String) {
            var i = indices.first
            val itr = indices.last
            val inc = indices.step
            // With the range's step of 1, this guard only checks that the range is not empty.
            if (inc > 0 && i <= itr || inc < 0 && itr <= i) {
                while (true) {
                    val element = list.firstOrNull {
                        md.l_2.o(
                            0,
                            i,
                            (it as String).length,
                            (it as String),
                            str as String,
                            false
                        )
                    }
                    if (element != null) return Pair(i, element as String)
                    // Stopping at the last index before incrementing keeps i from stepping past
                    // the range's end.
                    if (i == itr) break
                    i += inc
                }
            }
            null
        } else {
            var i = indices.first
            val itr = indices.last
            val inc = indices.step
            if (inc > 0 && i <= itr || inc < 0 && itr <= i) {
                while (true) {
                    val element = list.firstOrNull {
                        md.o_2.I(
                            it as String,
                            0,
                            str,
                            i,
                            (it as String).length,
                            false
                        )
                    }
                    // The non-String branch repeats the String loop's order, using a different
                    // per-index check.
                    if (element != null) return Pair(i, element as String)
                    if (i == itr) break
                    i += inc
                }
            }
            null
        }
    }
}
