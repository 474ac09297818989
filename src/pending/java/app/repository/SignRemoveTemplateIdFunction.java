package app.repository;

import app.model.DiaryEntry;
import app.data.dao.ChallengeProgressDao;

@Xc.f_2( c = "priritix.zero.fastingtracker.weightloss.data.repository.FoodAIRepository$signRemoveTemplateId$2", f = "FoodAIRepository.kt", l = {}, m = "invokeSuspend")
public final class SignRemoveTemplateIdFunction extends Xc.j_2 implements ed.p_2{

    public final long templateId;
    public final AppDatabase owner    ;

    public SignRemoveTemplateIdFunction(long templateId, Vc.e_2 continuation  , AppDatabase appDatabase ) {
        super(2, continuation);
        this.owner = appDatabase;
        this.templateId = templateId;
    }

    @Override
    public final Vc.e_2 create(Object obj, Vc.e_2 continuation){
        return new SignRemoveTemplateIdFunction( this.templateId, continuation,    this.owner );
    }

    @Override
    public final Object invoke(Object obj, Object obj1){
        return ((SignRemoveTemplateIdFunction)create((od.H_2)obj, (Vc.e_2)obj1)).invokeSuspend(Qc.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj){
        Wc.a_2 coroutinesingletons = Wc.a_2.COROUTINE_SUSPENDED;
        Qc.k_2.b(obj);

       AppDatabase appDatabase  = this.owner  ;
       Qc.q_2 unit = null;
       ChallengeProgressDao dao = appDatabase.progressDao;
       DiaryEntry  rs = dao != null ? dao.getLatestRecord(this.templateId   )   : null   ;
       if(rs != null) {
           rs.createdTime = System.currentTimeMillis() ;
           rs.templateId = 0L   ;

            ChallengeProgressDao dao2   = appDatabase.progressDao ;
           if(dao2 != null) {
                dao2.saveState(rs);
               unit = Qc.q_2.a ;
           }
       }

       return unit  ;

    }

}
