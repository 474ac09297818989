package app.ui2

/** The date helpers of DateHelpers, under the name most callers import. */
typealias DateHelper = DateHelpers.DateHelper
