package priritix.zero.fastingtracker.weightloss.page.fasts.processing

import android.view.View

/**
 * The header of the fasting page while its content scrolls: the header icon fades out over the
 * first [fadeDistancePx] pixels of scrolling and is hidden once scrolled past them.
 */
class HeaderScrollController(private val header: View, private val fadeDistancePx: Int) {
    private var lastScrollY = 0

    fun onScrolled(content: View, scrollY: Int) {
        lastScrollY = scrollY
        header.alpha = (1f - scrollY.toFloat() / fadeDistancePx).coerceIn(0f, 1f)
    }

    fun updateHeader(content: View) {
        header.visibility = if (lastScrollY >= fadeDistancePx) View.INVISIBLE else View.VISIBLE
    }
}

/** The page title over the scrolled content: it stays on top of it while the content is scrolled. */
class TitleBarHelper(private val title: View) {
    fun sync(content: View) {
        title.translationZ = if (content.scrollY > 0) content.resources.displayMetrics.density else 0f
    }
}

/** The shadow under the page title: shown once the content is scrolled away from the top. */
class ShadowHelper(private val title: View) {
    fun update(content: View) {
        title.elevation = if (content.scrollY > 0) 4 * content.resources.displayMetrics.density else 0f
    }
}
