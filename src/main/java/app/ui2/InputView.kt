package app.ui2

import kotlinx.coroutines.flow.MutableStateFlow

/** How marked texts are shown: as HTML when preferred or forced, else with spans. */
object InputView {
    @JvmField
    val preferHtml = MutableStateFlow(false)

    @JvmField
    val forceHtml = MutableStateFlow(false)
}
