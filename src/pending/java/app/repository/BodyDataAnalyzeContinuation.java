/*
 * Holds the saved locals of getBodyDataAnalyze across a suspension: score, step, profile, weight
 * repository, weight and analysis lists, context and result. invokeSuspend stores the resume
 * value, sets the top bit of label and calls AdRequestInfo.getBodyDataAnalyze with a null argument
 * and itself.
 */
package app.repository;

import android.content.Context;

import app.plan.FastingPlan;

import java.util.ArrayList;

@Xc.f_2(c = "priritix.zero.fastingtracker.weightloss.data.repository.YGuideDataAnalyzeRepository", f = "YGuideRepository.kt", l = 550, m = "getBodyDataAnalyze")
public final class BodyDataAnalyzeContinuation extends Xc.d_2{
    public float scoreValue;
    public WeightRepository weightRepository;
    public int step;
    public FastingPlan profile;
    public Object result;
    public ArrayList weightList;
    public int label;
    public ArrayList analysisList;
    public Context context;

    // Not meant to be called; always throws.
    public BodyDataAnalyzeContinuation(){
        super(null);
        throw null;
    }

    /**
     * The only usable constructor; it hands the given continuation to the superclass.
     */
    public BodyDataAnalyzeContinuation(Vc.e_2 continuation){
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj){
        result = obj;
        label = label | 0x80000000;
        return AdRequestInfo.getBodyDataAnalyze(null, this);
    }
}
