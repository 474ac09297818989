package priritix.zero.fastingtracker.weightloss.views.countdown

/** The fasting countdown ring: the pages name it FastingCountdownView; it is FastingCountdownNewView. */
typealias FastingCountdownView = FastingCountdownNewView
