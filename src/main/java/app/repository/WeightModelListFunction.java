/*
 * Coroutine body that reads weight records up to untilMillis from the weight DAO, copies them into
 * a new list, then switches to the main dispatcher to hand that list to the caller's callback.
 * invokeSuspend is a two-step state machine driven by label: step 0 does the read and starts the
 * switch, and step 1 is the resume after the callback has run. The nested Callback is the block
 * run on the main dispatcher; it only invokes the callback with the list it was given.
 */
package app.repository;

import app.model.WeightModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import app.text.Strings;

import java.util.ArrayList;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.repository.WeightRepository$getWeightModelList$2", f = "WeightRepository.kt", l = 133, m = "invokeSuspend")
public final class WeightModelListFunction extends SuspendLambda implements Function2<Object, Object, Object>{

    public int label;
    public final WeightRepository owner;
    /**
     * Upper bound of the read, passed as the second argument to getRange, with 0 as the lower
     * bound.
     */
    public final long untilMillis;
    public final Function1<ArrayList<WeightModel>, Unit> callback;

    public WeightModelListFunction(long startTime, Continuation continuation, Function1 callback, WeightRepository weightRepository){
        super(2 , continuation );
        this.owner = weightRepository;
        this.untilMillis = startTime;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation){
        return new WeightModelListFunction(this.untilMillis , continuation, this.callback, this.owner );
    }

    @Override
    public final Object invoke(Object obj, Object obj1){
        return ((WeightModelListFunction)create((CoroutineScope)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj){
        CoroutineSingletons obj1 = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // Any label other than 0 or 1 means the body was entered in an unexpected state, so it
        // throws.
        if (i != 0){
            if (i != 1){
                String s = Strings.decode("", "");
                throw new IllegalStateException(s);
            } 
            // Label 1: the main-thread callback has already run, so only a failure carried in obj
            // is rethrown before Unit is returned.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            WeightRepository weightRepository = this.owner;
            long startTime = this.untilMillis;

            ArrayList weightList = weightRepository.getWeightDao().getRange(0L , startTime );
            // The copy gives the callback its own list object, so adding to it or removing from it
            // does not change the list returned by getRange.
            ArrayList rs1 = new ArrayList<>(weightList); 
            CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
            MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
            Function1<ArrayList<WeightModel>, Unit> callback = this.callback;
            Callback callbackTask = new WeightModelListFunction.Callback( callback, rs1, null );
            // label must be 1 before withContext, because a suspended withContext resumes by
            // calling invokeSuspend again, which then takes the label-1 path instead of reading
            // the DAO a second time.
            this.label = 1;
            // A suspended withContext returns the COROUTINE_SUSPENDED marker, which is passed up
            // unchanged; otherwise the callback finished at once and Unit is returned.
            if (BuildersKt.withContext( mainDispatcher, callbackTask, this) == obj1) {
                return obj1;
            }
        }
        return Unit.INSTANCE;
    }





    /**
     * Runs on the main dispatcher and passes items to callback once per run.
     */
    public static final class Callback extends SuspendLambda implements Function2<Object, Object, Object> {


        public final Function1<ArrayList<WeightModel>, Unit> callback;
        public final ArrayList<WeightModel> items;

        public Callback(Function1 callback, ArrayList<WeightModel> weightList, Continuation continuation ){
            super(2 , continuation);
            this.callback = callback;
            this.items = weightList;
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation){
            return new WeightModelListFunction.Callback(this.callback, this.items, continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj1){
            return ((WeightModelListFunction.Callback)create((CoroutineScope)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj){
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);

            this.callback.invoke(this.items);

            return Unit.INSTANCE;
        }

    }
}
