package selection

import app.model.Template

/** Picks, of the candidates, the recipe least recently shown ([shownTime] gives the time by recipe id); null when none. */
class ShownTimeGetter(private val shownTime: (Any?) -> Any?, private val kind: Int) : (List<Template>) -> Template? {
    override fun invoke(candidates: List<Template>): Template? =
        candidates.minByOrNull { shownTime(it.name) as Long }
}
