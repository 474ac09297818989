package models

/** An option of a single-choice list; options are the same when their [id]s are. */
open class SelectableOption(@JvmField val id: Int)
