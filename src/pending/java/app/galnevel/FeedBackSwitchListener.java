package app.galnevel;

public final class FeedBackSwitchListener implements ed.l_2 {
    @Override
    public final Object invoke(Object obj) {
        ((Boolean)obj).booleanValue();
        priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelFeedBackActivity.FeedBackCompanion companion = priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelFeedBackActivity.companion;
        return Qc.q_2.a;
    }
}
