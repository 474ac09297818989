package app.listeners

import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingNewFeedBackActivity

/** Keeps the feedback screen's chosen tags in step with the tag list: (tag, now selected). */
class LabelToggleHandler(val activity: FastingNewFeedBackActivity) : (String, Boolean) -> Unit {
    override fun invoke(tag: String, selected: Boolean) {
        if (selected) {
            activity.selectedTags.add(tag)
        } else {
            activity.selectedTags.remove(tag)
        }
        activity.updateDoneButton()
    }
}
