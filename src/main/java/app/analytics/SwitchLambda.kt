/*
 * One function object whose behaviour is fixed by the constructor value: 0 formats a map entry as
 * key, separator, value; 1 joins a list through JoinFormatter; any other value dismisses a
 * ConfirmDialog and returns Unit. Input of the wrong type throws on the cast.
 */
package app.analytics

import app.dialog.ConfirmDialog
import app.helpers.JoinFormatter
import app.text.Strings

class SwitchLambda(private val switchingField: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any {
        return when (switchingField) {
            0 -> {
                val entry = input as Map.Entry<*, *>
                "${entry.key}${Strings.text("", "")}${entry.value}"
            }
            1 -> (input as List<*>).joinToString(Strings.text("", ""), transform = JoinFormatter())
            else -> {
                (input as ConfirmDialog).dismiss()
                Unit
            }
        }
    }
}
