/*
 * Holds one process-wide Stack of activities, created once in the companion; callers push and pop
 * it directly.
 */
package priritix.zero.fastingtracker.weightloss.page.hunger.test

import android.app.Activity
import java.util.Stack

/** The stack of the hunger test's pages. */
class ActivityStack private constructor() {
    val stack = Stack<Activity>()

    companion object {
        private val instance = ActivityStack()

        @JvmStatic
        fun instance(): ActivityStack = instance
    }
}
