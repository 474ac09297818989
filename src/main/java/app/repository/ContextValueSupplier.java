/*
 * A no-argument function bound to a Context. Each invoke returns
 * AppPreferences2.InstanceProvider.readTimeFormat for that context, and first throws
 * NullPointerException if registry is null.
 */
package app.repository;

import android.content.Context;

public final class ContextValueSupplier implements kotlin.jvm.functions.Function0<Object> {

    public final AppPreferences2 registry;

    public final Context context;

    public ContextValueSupplier(AppPreferences2 appRegistry, Context context) {
        this.registry = appRegistry;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        this.registry.getClass();
        return AppPreferences2.InstanceProvider.readTimeFormat(this.context);
    }
}
