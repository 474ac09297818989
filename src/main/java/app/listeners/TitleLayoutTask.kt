package app.listeners

/** Posted on the fasting page's views: after the title's layout, the title and promotion follow the page state. */
class TitleLayoutTask(val fragment: FastingPageFragment, val kind: Int) : Runnable {
    override fun run() {
        fragment.updateTitle("")
    }
}
