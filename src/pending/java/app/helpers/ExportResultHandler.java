package app.helpers;

import android.widget.Toast;

import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity;

import ed.p_2;
import Vc.e_2;
import Qc.q_2;
import Qc.k_2;
import Wc.a_2;
import Xc.f_2;
import Xc.j_2;
import app.strings.Strings;
import app.ads2.TextBuilder;
import app.format.IntAppender;
import app.format.IntSuffixAppender;

@f_2(c = "priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity$exportCloudRecipesXlsx$1$2", f = "DebugLanguageActivity.kt", l = {}, m = "invokeSuspend")
public final class ExportResultHandler extends j_2 implements p_2 {
    public final DebugLanguageActivity $activity;
    public final DataUtils.FileKey $fileKey;

    public ExportResultHandler(DebugLanguageActivity debugLanguageActivity, DataUtils.FileKey fileKey, e_2<? super ExportResultHandler> continuation) {
        super(2, (e_2) continuation);
        this.$activity = debugLanguageActivity;
        this.$fileKey = fileKey;
    }

    @Override
    public final e_2<q_2> create(Object obj, e_2<?> continuation) {
        return (e_2<q_2>) (e_2) new ExportResultHandler(this.$activity, this.$fileKey, (e_2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ExportResultHandler) create(coroutineScope, (e_2) continuation)).invokeSuspend(q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        k_2.b(obj);
        DataUtils.FileKey fileKey = this.$fileKey;
        DebugLanguageActivity.shareFile(this.$activity, fileKey.folder, Strings.decode("", ""), Strings.decode("", ""));
        String name = fileKey.folder.getName();
        StringBuilder sb = new StringBuilder();
        TextBuilder.append("", "", name, sb);
        sb.append(Strings.decode("", ""));
        IntAppender.append(fileKey.major, "", "", sb);
        Toast.makeText(this.$activity, IntSuffixAppender.appendAndBuild(fileKey.minor, "", "", sb), 0).show();
        return q_2.a;
    }
}
