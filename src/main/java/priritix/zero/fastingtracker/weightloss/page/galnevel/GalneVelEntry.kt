package priritix.zero.fastingtracker.weightloss.page.galnevel

/** Entry into the AI food flow; [Source] tells where the flow was opened from. */
class GalneVelEntry {
    enum class Source
}
