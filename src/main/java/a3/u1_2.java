package a3;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine block of the settings page's data reset: clears the user profile's saved sets (the settings page writes the first launch time back itself when asked to keep it). */
public final class u1_2 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final boolean keepFirstLaunch;
    public final Context context;
    public final app.repository.UserProfileStore profileStore;
    public u1_2(boolean keepFirstLaunch, Context context, app.repository.UserProfileStore profileStore, Continuation<?> continuation) {
        this.keepFirstLaunch = keepFirstLaunch;
        this.context = context;
        this.profileStore = profileStore;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        context.getSharedPreferences("user_profile_sets", Context.MODE_PRIVATE).edit().clear().commit();
        return Unit.INSTANCE;
    }
}
