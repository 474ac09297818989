package repository

import app.model.Template

/** Among recipes shown equally long ago, the better ranked (lower rank) comes first. */
class RecipeTieBreakComparator : Comparator<Template> {
    override fun compare(a: Template, b: Template): Int = a.rank.compareTo(b.rank)
}
