package support;

import android.view.View;

import kotlin.jvm.functions.Function0;

import ob.LayoutDirectionHelper;

// Lazy value of a view (index 2: MineMedalProgressBar): whether its context lays out right to left.
public final class RtlInitializer implements Function0<Boolean> {
    public final Object owner;
    public final int index;

    public RtlInitializer(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Boolean invoke() {
        return LayoutDirectionHelper.isRtl(((View) this.owner).getContext());
    }
}
