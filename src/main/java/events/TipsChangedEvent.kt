package events

/** Gap of the first commit, written from its subscriber (`GuideQuickPlanProcessingNewFragment`): the tips changed. Nothing posts it. */
class TipsChangedEvent
