package app.galnevel

import androidx.fragment.app.FragmentActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment

/** The food log page (its activity and the log's fragment) that a food picker reports to. */
class VelmeVioHost(val activity: FragmentActivity, val fragment: VelmeVioFragment)
