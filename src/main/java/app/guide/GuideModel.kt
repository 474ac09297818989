package app.guide

/**
 * The guide's content that a [app.dialog.ContentBottomSheet] shows. Gap of the first commit, written
 * from its one caller, which keeps it and reads no member of it.
 */
class GuideModel
