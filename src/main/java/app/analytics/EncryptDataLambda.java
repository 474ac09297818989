/*
 * Runs one coroutine body that encrypts a text with DataCipher.calculate using the stored Context
 * and URL-encodes the result. create copies the captured context and text into a fresh instance
 * bound to a new completion. invoke chains create and invokeSuspend, passing Unit as the first
 * resumed value, so each call works on its own copy.
 */
package app.analytics;

import android.content.Context;

import java.net.URLEncoder;

import app.crypto.DataCipher;
import codec.StringDecoder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.utils.analytics.UserProfileAnalyticsUtil$getEncryptData$2", f = "UserProfileAnalyticsUtil.kt", l = {}, m = "invokeSuspend")
public final class EncryptDataLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String text;

    public EncryptDataLambda(Continuation completion, Context context, String text) {
        super(2, completion);
        this.context = context;
        this.text = text;
    }

    @Override
    public Object invokeSuspend(Object value) {
        try {
            // If the value handed in is a Kotlin Result failure, this rethrows it, so a failed
            // start never reaches the cipher.
            ResultKt.throwOnFailure(value);
            // The charset name comes from StringDecoder.decode; a name URLEncoder does not support
            // makes encode throw UnsupportedEncodingException, which the catch passes on
            // unchanged.
            return URLEncoder.encode(DataCipher.calculate(this.context, this.text), StringDecoder.decode("", ""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new EncryptDataLambda(completion, this.context, this.text);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The scope is cast but not used further; the result is the encoded string or a thrown
        // exception.
        return ((EncryptDataLambda)this.create(((CoroutineScope) scope), ((Continuation) completion))).invokeSuspend(Unit.INSTANCE);
    }

    // Rethrows checked exceptions unchanged, since invokeSuspend declares none.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
