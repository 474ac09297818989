package selection

import app.model.Template

/** Orders recipes least recently shown first, by [shownTime]. */
class ShownTimeComparator(private val shownTime: (Template) -> Long, private val kind: Int) : Comparator<Template> {
    override fun compare(a: Template, b: Template): Int = shownTime(a).compareTo(shownTime(b))
}
