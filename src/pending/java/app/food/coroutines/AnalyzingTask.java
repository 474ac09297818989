/*
 * Analyses one diary entry as a resumable coroutine and reports the outcome through
 * FoodRecognitionManager.finishTask or handleFailure. It first checks canAnalyze, then fetches a
 * token and sends either the entry source (type 11) or its text and details to the manager's
 * request methods. It then reads the returned FoodApi.Result and branches on its code. A 200
 * result goes to DiaryEntry.Companion.parseResult: a parsed entry is finished with 3, a null parse
 * finishes the original entry with -3. Other codes map to failure codes, and codes 10001 and 10008
 * go to handleFailure with an EnqueueTask that can put the entry back in the queue.
 */
package app.food.coroutines;

import android.content.Context;

import app.analytics.SettingsStore;
import app.model.DiaryEntry;
import app.text.Strings;
import app.util.StringParts;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import org.json.JSONObject;

@DebugMetadata(c = "com.example.app.utils.food.FoodDefaultExecutor$startAnalyzingLoop$1$taskJob$1", f = "FoodDefaultExecutor.kt", l = {518, 524, 538, 540, 553, 578, 590, 599, 607, 619, 629}, m = "invokeSuspend")
public final class AnalyzingTask extends SuspendLambda implements Function2 {
    // Handed to canAnalyze, getToken, the request and finish calls and parseResult.
    public final Context $context;
    // The entry being analysed; its timestamp tags the log lines and is what EnqueueTask matches
    // duplicates on.
    public final DiaryEntry $entry;
    // Holds the token while a request is suspended (states 3 and 4) and the Result while
    // parseResult is suspended (state 7); set to null before each final call.
    public Object L$0;
    // Resume point; 2, 5, 6 and 8 to 11 mark final calls, after which the task only returns.
    public int label;

    public AnalyzingTask(DiaryEntry diaryEntry, Context context, Continuation<? super AnalyzingTask> continuation) {
        super(2, (Continuation) continuation);
        this.$entry = diaryEntry;
        this.$context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The receiver scope is not kept; the new instance shares the same entry and context.
        return (Continuation<Unit>) (Continuation) new AnalyzingTask(this.$entry, this.$context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AnalyzingTask) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        DiaryEntry diaryEntry = this.$entry;
        Context context = this.$context;
        FoodRecognitionManager manager = FoodRecognitionManager.INSTANCE;
        try {
            String token;
            Object response;
            FoodApi.Result result;
            Object parsedResponse;
            // The two labeled blocks let resumed states skip ahead: breaking responseReady lands
            // on Result handling, breaking entryParsed lands on parsed-entry handling.
            entryParsed:
            {
                responseReady:
                {
                    switch (state) {
                        case 0:
                            ResultKt.throwOnFailure(obj);
                            // An entry without a source waits 1.5 s first.
                            if (diaryEntry.source.length() == 0) {
                                this.label = 1;
                                if (DelayKt.delay(1500L, this) == coroutineSingletons) {
                                    return coroutineSingletons;
                                }
                            }
                            // States 0 and 1 both leave the switch here and run the full analysis
                            // path below.
                            break;
                        case 1:
                            ResultKt.throwOnFailure(obj);
                            break;
                        case 3:
                        case 4:
                            token = (String) this.L$0;
                            ResultKt.throwOnFailure(obj);
                            // The resume value is the request's Result; the token is restored from
                            // L$0 because parseResult still needs it.
                            response = obj;
                            break responseReady;
                        case 7:
                            result = (FoodApi.Result) this.L$0;
                            ResultKt.throwOnFailure(obj);
                            // The resume value is the parsed entry; result is restored so its
                            // detail can still reach finishTask.
                            parsedResponse = obj;
                            break entryParsed;
                        case 2:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                            // Each final call is the last step of its branch, so resuming after
                            // one just completes the task.
                            ResultKt.throwOnFailure(obj);
                            return Unit.INSTANCE;
                        default:
                            throw new IllegalStateException(Strings.decode("", ""));
                    }
                    FoodRecognitionManager.log(Strings.decode("", "") + diaryEntry.timestamp + Strings.decode("", ""));
                    // When canAnalyze is false no request is sent; the entry is finished with -301
                    // and a fixed reason.
                    if (!FoodRecognitionManager.canAnalyze(context)) {
                        FoodRecognitionManager.log(Strings.decode("", "") + diaryEntry.timestamp + Strings.decode("", ""));
                        String reason = Strings.decode("", "");
                        this.label = 2;
                        if (FoodRecognitionManager.finishTask(manager, context, diaryEntry, -301, reason, this, 48) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                        return Unit.INSTANCE;
                    }
                    token = FoodApi.getToken(context);
                    // Type 11 entries clear a stored boolean setting and are sent by source; every
                    // other type is sent by text and details.
                    if (diaryEntry.getType() == 11) {
                        SettingsStore.Companion.getInstance(context).putBoolean(Strings.decode("", ""), false);
                        String source = diaryEntry.source;
                        // Saved before the call so the token survives suspension into state 3 or
                        // 4.
                        this.L$0 = token;
                        this.label = 3;
                        response = FoodRecognitionManager.requestBySource(manager, context, token, source, this);
                        if (response == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    } else {
                        String text = diaryEntry.text;
                        String details = diaryEntry.getDetails();
                        this.L$0 = token;
                        this.label = 4;
                        response = FoodRecognitionManager.requestByFields(manager, context, token, text, details, this);
                        if (response == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    }
                }
                result = (FoodApi.Result) response;
                int code = result.code;
                String message = result.message;
                // Example: code 10005 falls in 10003..10007 and finishes with -3, while 10002
                // matches none of the listed codes and finishes with -301 in the last branch.
                if (code != 200) {
                    if (code == 400) {
                        FoodRecognitionManager.log(Strings.decode("", "") + diaryEntry.timestamp + Strings.decode("", "") + code
                                + Strings.decode("", "") + message);
                        String detail = result.detail;
                        // Cleared so the token is not held during the final call.
                        this.L$0 = null;
                        this.label = 10;
                        if (FoodRecognitionManager.finishTask(manager, context, diaryEntry, -301, detail, this, 48) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    } else if (code == 40000 || code == 10000 || (code >= 10003 && code <= 10007)) {
                        FoodRecognitionManager.log(Strings.decode("", "") + diaryEntry.timestamp + Strings.decode("", "") + code
                                + Strings.decode("", "") + message);
                        String detail = result.detail;
                        this.L$0 = null;
                        this.label = 6;
                        if (FoodRecognitionManager.finishTask(manager, context, diaryEntry, -3, detail, this, 48) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    } else if (code == 10001 || code == 10008) {
                        FoodRecognitionManager.log(Strings.decode("", "") + diaryEntry.timestamp + Strings.decode("", ""));
                        int tier = UserState.getTier(context);
                        // Only 10008 sets the limited flag; 10001 passes false.
                        boolean limited = result.code == 10008;
                        String reason = Strings.decode("", "");
                        // Built here but run only if handleFailure invokes it; it adds the entry
                        // back to pendingQueue unless an entry with the same timestamp is already
                        // queued.
                        EnqueueTask requeue = new EnqueueTask(diaryEntry, null);
                        this.L$0 = null;
                        this.label = 5;
                        if (manager.handleFailure(context, diaryEntry, tier, -301, limited, false, false, reason, requeue, this) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    } else {
                        FoodRecognitionManager.log(Strings.decode("", "") + diaryEntry.timestamp + Strings.decode("", "") + code
                                + Strings.decode("", "") + message);
                        String detail = result.detail;
                        this.L$0 = null;
                        this.label = 11;
                        if (FoodRecognitionManager.finishTask(manager, context, diaryEntry, -301, detail, this, 48) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    }
                    // Each non-200 branch ends here when its final call did not suspend.
                    return Unit.INSTANCE;
                }
                FoodRecognitionManager.log(Strings.decode("", "") + diaryEntry.timestamp + Strings.decode("", "") + code
                        + Strings.decode("", "") + message);
                DiaryEntry.Companion companion = DiaryEntry.Companion;
                JSONObject data = result.data;
                boolean complete = result.complete;
                // The Result is kept so its detail is still available after parseResult resumes.
                this.L$0 = result;
                this.label = 7;
                parsedResponse = companion.parseResult(context, token, diaryEntry, data, complete, this);
                if (parsedResponse == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            DiaryEntry parsedEntry = (DiaryEntry) parsedResponse;
            // A null parse counts as failure: the original entry is finished with -3 and a fixed
            // reason instead of the parsed one.
            if (parsedEntry != null) {
                FoodRecognitionManager.log(Strings.decode("", "") + diaryEntry.timestamp + Strings.decode("", ""));
                String detail = result.detail;
                this.L$0 = null;
                this.label = 8;
                // On success the parsed entry, not $entry, is the one passed to finishTask.
                if (FoodRecognitionManager.finishTask(manager, context, parsedEntry, 3, detail, this, 48) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } else {
                FoodRecognitionManager.log(Strings.decode("", "") + diaryEntry.timestamp + Strings.decode("", ""));
                String reason = Strings.decode("", "");
                this.L$0 = null;
                this.label = 9;
                if (FoodRecognitionManager.finishTask(manager, context, diaryEntry, -3, reason, this, 48) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            return Unit.INSTANCE;
        } catch (CancellationException e) {
            // Log the cancellation, then pass it on.
            long timestamp = diaryEntry.timestamp;
            StringBuilder builder = new StringBuilder();
            StringParts.append(timestamp, "", "", builder);
            String s = builder.append(Strings.decode("", "")).toString();
            FoodRecognitionManager.log(s);
            // Rethrowing lets the coroutine end as cancelled instead of completing normally.
            throw e;
        }
    }
}
