/*
 * A Resources predicate that ignores its argument and always returns true.
 */
package app.ui.callbacks

import android.content.res.Resources

class ResourcesAlwaysTrue : Function1<Resources, Boolean> {
    override fun invoke(resources: Resources): Boolean {
        return true
    }
}
