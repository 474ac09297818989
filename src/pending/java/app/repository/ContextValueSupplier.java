package app.repository;

import android.content.Context;

public final class ContextValueSupplier implements ed.Function0 {

    public final AppRegistry registry;

    public final Context context;

    public ContextValueSupplier(AppRegistry appRegistry, Context context) {
        this.registry = appRegistry;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        this.registry.getClass();
        return AppRegistry.resolve(this.context);
    }
}
