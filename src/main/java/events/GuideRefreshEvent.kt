package events

/** Gap of the first commit, written from its subscriber (`GuideQuickPlanProcessingNewFragment`): the guide over the quick-plan page is to show its step again. Nothing posts it. */
class GuideRefreshEvent
