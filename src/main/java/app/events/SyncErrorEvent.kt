package app.events

import app.model.DiaryEntry

/** Posted by app.food.coroutines.SyncHelper when an ongoing food log is split: [entry] is the new copy. */
class SyncErrorEvent(val entry: DiaryEntry, val message: String)
