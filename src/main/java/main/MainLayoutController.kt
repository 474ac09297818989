package main

import android.view.ViewGroup
import priritix.zero.fastingtracker.weightloss.page.MainActivity

/**
 * The layout controller of the main page: the page and the layout ([parent]) that holds its tabs.
 * Gap of the first commit, written from its caller (ViewFinder2 kind 19, a lazy of MainActivity).
 */
class MainLayoutController(@JvmField val activity: MainActivity, @JvmField val parent: ViewGroup)
