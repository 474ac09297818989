package priritix.zero.fastingtracker.weightloss.page.mine

/**
 * Settings of the Me tab's cards (written from `app/mine/FastingStatusHolder`, its one reader).
 * No first-commit line sets them.
 */
object MineConfig {
    /**
     * What the fasting card shows beside a monthly plan's day parts: 0 a label posted once the icon is laid out
     * (`app.tasks.DelayedCreatePopupTask`), 1 the plan's week label, else nothing. No line sets it; 1 is the form
     * that the card spells out itself.
     */
    @JvmStatic
    var fastingDurationTextKey: Int = 1
}
