package priritix.zero.fastingtracker.weightloss.page;

import a5.y_2;

import data.DataLoader;

import ik.g_2;

import tk.l_2;

import uk.i_2;
import uk.j_2;

public final class ResultObserver extends j_2 implements l_2 {
    public static final ResultObserver INSTANCE = new ResultObserver();

    public ResultObserver() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        i_2.e((DataLoader.Result) value, y_2.p("", ""));
        return g_2.a;
    }
}
