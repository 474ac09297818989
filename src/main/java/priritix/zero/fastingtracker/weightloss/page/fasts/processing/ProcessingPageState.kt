package priritix.zero.fastingtracker.weightloss.page.fasts.processing

/** What the fasting page (new) last showed; the page keeps a slot for it. */
class ProcessingPageState
