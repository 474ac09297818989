/*
 * Three-argument callback that dispatches on kind. Kind 0 opens insight navigation from a fasting
 * status activity with the given list, index and source. Any other kind treats the first argument
 * as a Long result for a GalneVelSaver and, on a negative result, clears the food cache and
 * launches a reload. Both branches return Unit.
 */
package app.ui

import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelLoader
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelSaver
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.status.FastingStatusActivity
import cache.FoodCache
import helper.InsightNavigator
import launcher.TaskLauncher
import scopes.ScopeProvider
import tracking.ItemInsightFrom
import java.util.ArrayList

class ResultHandler (@JvmField val target:Any, @JvmField val kind:Int):Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any{
        when(kind){
            0 ->{
                val listArray = p1 as ArrayList<Any>
                val index = p2 as Int
                val itemInsightFrom = p3 as ItemInsightFrom
                InsightNavigator.open(
                    target as FastingStatusActivity,
                    listArray,
                    index,
                    itemInsightFrom,
                    false
                )
            }
            else ->{
                val saver = target as GalneVelSaver
                // Only negative values go on; 0 or 5 return at once, while -1 clears the cache and
                // starts the reload.
                if ((p1 as Long) > -1) return Unit
                FoodCache.items.clear()
                // If starting the reload throws, the exception is printed and swallowed, so the
                // cache stays cleared with no reload queued.
                try {
                    TaskLauncher.start(ScopeProvider.scopeOf(saver.owner), null,
                        GalneVelLoader.Reload(saver, null) , 3)
                } catch (e:Exception) {
                    e.printStackTrace()
                }
            }
        }
        return Unit
    }
}
