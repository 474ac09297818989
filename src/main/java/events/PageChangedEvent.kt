package events

/** Gap of the first commit, written from its subscriber (`GuideQuickPlanProcessingNewFragment`, which scrolls back up after types 1 and 4): the main page changed tab. Nothing posts it. */
class PageChangedEvent(val type: Int)
