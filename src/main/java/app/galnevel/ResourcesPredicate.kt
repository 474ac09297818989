/*
 * A predicate over Resources that returns true for every input without inspecting it.
 */
package app.galnevel

import android.content.res.Resources

class ResourcesPredicate : Function1<Resources, Boolean> {
    override fun invoke(it: Resources): Boolean {
        return true
    }
}
