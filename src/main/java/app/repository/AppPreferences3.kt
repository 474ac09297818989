/*
 * Declares an enabled flag delegated to b_2.b with false, and returns prefName from d().
 */
package app.repository

import app.text.Strings
import pc.b_2

object AppPreferences3 : b_2(0) {
    @JvmField
    val prefName = Strings.decode("", "")

    var enabled by b_2.b(this, false, Strings.decode("", ""), 12)

    override fun d(): String = prefName
}
