package app.callback

import app.mine.HistoryViewHolder

/** Runs after a weight was deleted (kind 2: the weight card reloads its data). */
class WeightDeletedCallback(
    private val holder: HistoryViewHolder,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> holder.showThemeState(holder.fragment.themeType)
        }
    }
}
