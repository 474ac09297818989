package app.repository;

import app.model.WeightModel;
import app.text.Strings;

import java.util.ArrayList;

@Xc.f_2(c = "priritix.zero.fastingtracker.weightloss.data.repository.WeightRepository$getWeightModelList$2", f = "WeightRepository.kt", l = 133, m = "invokeSuspend")
public final class WeightModelListFunction extends Xc.j_2 implements ed.p_2{

    public int label;
    public final WeightRepository owner;
    public final long untilMillis;
    public final ed.l_2<ArrayList<WeightModel>, Qc.q_2> callback;

    public WeightModelListFunction(long startTime, Vc.e_2 continuation, ed.l_2 callback, WeightRepository weightRepository){
        super(2 , continuation );
        this.owner = weightRepository;
        this.untilMillis = startTime;
        this.callback = callback;
    }

    @Override
    public final Vc.e_2 create(Object obj, Vc.e_2 continuation){
        return new WeightModelListFunction(this.untilMillis , continuation, this.callback, this.owner );
    }

    @Override
    public final Object invoke(Object obj, Object obj1){
        return ((WeightModelListFunction)create((od.H_2)obj, (Vc.e_2)obj1)).invokeSuspend(Qc.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj){
        Wc.a_2 obj1 = Wc.a_2.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0){
            if (i != 1){
                String s = Strings.decode("", "");
                throw new IllegalStateException(s);
            } 
            Qc.k_2.b(obj);
        } else {
            Qc.k_2.b(obj);
            WeightRepository weightRepository = this.owner;
            long startTime = this.untilMillis;

            ArrayList weightList = weightRepository.weightDao.getWeightList(0L , startTime );
            ArrayList rs1 = new ArrayList<>(weightList); 
            vd.c_2 ioDispatcher = od.Y_2.a;
            pd.g_2 mainDispatcher = td.t_2.a;
            ed.l_2<ArrayList<WeightModel>, Qc.q_2> callback = this.callback;
            Callback callbackTask = new WeightModelListFunction.Callback( callback, rs1, null );
            this.label = 1;
            if (od.h_2.d( mainDispatcher, callbackTask, this) == obj1) {
                return obj1;
            }
        }
        return Qc.q_2.a;
    }





    public static final class Callback extends Xc.j_2 implements ed.p_2 {


        public final ed.l_2<ArrayList<WeightModel>, Qc.q_2> callback;
        public final ArrayList<WeightModel> items;

        public Callback(ed.l_2 callback, ArrayList<WeightModel> weightList, Vc.e_2 continuation ){
            super(2 , continuation);
            this.callback = callback;
            this.items = weightList;
        }

        @Override
        public final Vc.e_2 create(Object obj, Vc.e_2 continuation){
            return new WeightModelListFunction.Callback(this.callback, this.items, continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj1){
            return ((WeightModelListFunction.Callback)create((od.H_2)obj, (Vc.e_2)obj1)).invokeSuspend(Qc.q_2.a);
        }

        @Override
        public final Object invokeSuspend(Object obj){
            Wc.a_2 coroutineSingletons = Wc.a_2.COROUTINE_SUSPENDED;
            Qc.k_2.b(obj);

            this.callback.invoke(this.items);

            return Qc.q_2.a;
        }

    }
}
