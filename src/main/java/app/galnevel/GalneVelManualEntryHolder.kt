package app.galnevel

import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelManualEntryNewActivity

/** The manual food entry page behind a content dialog, for the dialog's buttons. */
class GalneVelManualEntryHolder(val activity: GalneVelManualEntryNewActivity)
