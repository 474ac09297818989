package app.ui.lookup

import challenge.ui.ChallengeData

/** Lazy initializer picked by [kind]: 11 makes the explore page's challenge row adapter. */
class LazyLayoutLookup(val target: Any, val kind: Int) : () -> ChallengeData {
    override fun invoke(): ChallengeData = ChallengeData()
}
