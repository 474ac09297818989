package priritix.zero.fastingtracker.weightloss.page.fasts.processing

import androidx.fragment.app.Fragment

/** A card of the processing page; its clicks open screens from the activity it is attached to. */
open class ProcessingCardFragment : Fragment()
