/*
 * Returns the stored mode for any Resources passed in, unused.
 */
package rate

import android.content.res.Resources

class DarkModeCheckTwo(@JvmField val mode: Boolean) : Function1<Resources, Any> {
	override fun invoke(p1: Resources): Any = mode
}
