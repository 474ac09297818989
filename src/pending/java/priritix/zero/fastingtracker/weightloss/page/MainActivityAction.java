package priritix.zero.fastingtracker.weightloss.page;

import checks.Preconditions;

import codec.StringDecoder;

import data.MainState;

import functions.Function1;

import lambdas.Lambda;

import types.Unit;

public final class MainActivityAction extends Lambda implements Function1 {
    public static final MainActivityAction INSTANCE = new MainActivityAction();

    public MainActivityAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Preconditions.checkNotNull((MainState.Snapshot) o, StringDecoder.decode("", ""));
        return Unit.INSTANCE;
    }
}
