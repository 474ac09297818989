package priritix.zero.fastingtracker.weightloss.page.water;

import ik.g_2;

import tk.a_2;

import uk.j_2;

public final class NoOpAction extends j_2 implements a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object a() {
        return g_2.a;
    }
}
