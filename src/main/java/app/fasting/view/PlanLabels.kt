package app.fasting.view

/**
 * Hidden-string call of the plan taps: the label's text comes in two pieces, returned joined and
 * unchanged (it decodes nothing), followed by the plan's code.
 */
fun buildLabel(code: Int, first: String, second: String): String = first + second + code
