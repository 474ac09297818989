package app.helpers;

import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity;

import app.strings.Strings;
import od.Y_2;
import od.h_2;
import td.t_2;
import vd.c_2;
import pd.g_2;
import ed.p_2;
import Vc.e_2;
import Qc.q_2;
import Qc.k_2;
import Wc.a_2;
import Xc.f_2;
import Xc.j_2;

@f_2(c = "priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity$exportCloudRecipesXlsx$1", f = "DebugLanguageActivity.kt", l = {549, 553, 554, 564}, m = "invokeSuspend")
public final class ExportCloudRecipesJob extends j_2 implements p_2 {
    public int label;
    public final DebugLanguageActivity $activity;

    public ExportCloudRecipesJob(DebugLanguageActivity debugLanguageActivity, e_2<? super ExportCloudRecipesJob> continuation) {
        super(2, (e_2) continuation);
        this.$activity = debugLanguageActivity;
    }

    @Override
    public final e_2<q_2> create(Object obj, e_2<?> continuation) {
        return (e_2<q_2>) (e_2) new ExportCloudRecipesJob(this.$activity, (e_2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ExportCloudRecipesJob) create(coroutineScope, (e_2) continuation)).invokeSuspend(q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        int state = this.label;
        DebugLanguageActivity debugLanguageActivity = this.$activity;
        Throwable error;
        // Every failure after the start toast ends in the error toast below.
        exportFailed:
        {
            fileReady:
            {
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state != 3) {
                                if (state != 4) {
                                    throw new java.lang.IllegalStateException(Strings.decode("", ""));
                                }
                                k_2.b(obj);
                                return q_2.a;
                            }
                            try {
                                k_2.b(obj);
                                return q_2.a;
                            } catch (Throwable th) {
                                error = th;
                                break exportFailed;
                            }
                        }
                        try {
                            k_2.b(obj);
                            break fileReady;
                        } catch (Throwable th) {
                            error = th;
                            break exportFailed;
                        }
                    }
                    k_2.b(obj);
                } else {
                    k_2.b(obj);
                    c_2 defaultDispatcher = Y_2.a;
                    g_2 mainDispatcher = t_2.a;
                    ExportStartedToast exportStartedToast = new ExportStartedToast(debugLanguageActivity, null);
                    this.label = 1;
                    if (h_2.d(mainDispatcher, exportStartedToast, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                try {
                    this.label = 2;
                    obj = h_2.d(Y_2.b, new BaseResourceDownload(debugLanguageActivity, null), this);
                    if (obj == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } catch (Throwable th) {
                    error = th;
                    break exportFailed;
                }
            }
            try {
                DataUtils.FileKey fileKey = (DataUtils.FileKey) obj;
                c_2 defaultDispatcher = Y_2.a;
                g_2 mainDispatcher = t_2.a;
                ExportResultHandler exportResultHandler = new ExportResultHandler(debugLanguageActivity, fileKey, null);
                this.label = 3;
                if (h_2.d(mainDispatcher, exportResultHandler, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                return q_2.a;
            } catch (Throwable th) {
                error = th;
            }
        }
        error.printStackTrace();
        c_2 defaultDispatcher = Y_2.a;
        g_2 mainDispatcher = t_2.a;
        ExportErrorToast exportErrorToast = new ExportErrorToast(debugLanguageActivity, error, null);
        this.label = 4;
        if (h_2.d(mainDispatcher, exportErrorToast, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return q_2.a;
    }
}
