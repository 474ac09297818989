/*
 * Finishes a successful export on the main thread. It passes the file key's folder to
 * DebugLanguageActivity.shareFile, then shows a short toast that joins the folder name with the
 * key's major and minor numbers. The block has no suspension points, so invokeSuspend runs once to
 * the end. If sharing throws, no toast appears and the exception reaches the export job's error
 * path.
 */
package app.helpers;

import android.widget.Toast;

import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.text.Strings;
import app.ads2.TextBuilder;
import app.format.IntAppender;
import app.format.IntSuffixAppender;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity$exportCloudRecipesXlsx$1$2", f = "DebugLanguageActivity.kt", l = {}, m = "invokeSuspend")
public final class ExportResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DebugLanguageActivity $activity;
    // Result of the download step: folder is what gets shared, and major and minor are only shown
    // in the toast.
    public final DataUtils.FileKey $fileKey;

    public ExportResultHandler(DebugLanguageActivity debugLanguageActivity, DataUtils.FileKey fileKey, Continuation<? super ExportResultHandler> continuation) {
        super(2, (Continuation) continuation);
        this.$activity = debugLanguageActivity;
        this.$fileKey = fileKey;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExportResultHandler(this.$activity, this.$fileKey, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ExportResultHandler) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DataUtils.FileKey fileKey = this.$fileKey;
        // Sharing comes first, so the toast below is reached only if this call returns normally.
        DebugLanguageActivity.shareFile(this.$activity, fileKey.folder, Strings.decode("", ""), Strings.decode("", ""));
        String name = fileKey.folder.getName();
        StringBuilder sb = new StringBuilder();
        // The toast text builds up in one StringBuilder: folder name, a fixed string, then major
        // and minor, and the last helper returns the finished text.
        TextBuilder.append("", "", name, sb);
        sb.append(Strings.decode("", ""));
        IntAppender.append(fileKey.major, "", "", sb);
        Toast.makeText(this.$activity, IntSuffixAppender.append(fileKey.minor, "", "", sb), 0).show();
        return Unit.INSTANCE;
    }
}
