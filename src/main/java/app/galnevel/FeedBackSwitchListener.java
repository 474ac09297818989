/*
 * One-argument callback that expects a Boolean; any other argument type throws ClassCastException,
 * and it always returns Unit.
 */
package app.galnevel;

public final class FeedBackSwitchListener implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((Boolean)obj).booleanValue();
        priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelFeedBackActivity.FeedBackCompanion companion = priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelFeedBackActivity.companion;
        return kotlin.Unit.INSTANCE;
    }
}
