package app.galnevel;

import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity;

import java.io.File;

@Xc.f_2(c = "priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity$uploadFoodImg$2", f = "GalneVelDetailsActivity.kt", l = 2202, m = "invokeSuspend")
public final class UploadFoodImgContinuation extends Xc.j_2 implements ed.p_2 {
    public final GalneVelDetailsActivity activity;
    public final File file;
    public int label;

    public UploadFoodImgContinuation(GalneVelDetailsActivity galneVelDetailsActivity, File file, Vc.e_2<? super UploadFoodImgContinuation> continuation) {
        super(2, (Vc.e_2) continuation);
        this.activity = galneVelDetailsActivity;
        this.file = file;
    }


    @Override
    public final Vc.e_2<Qc.q_2> create(Object obj, Vc.e_2<?> continuation) {
        return (Vc.e_2<Qc.q_2>) (Vc.e_2) new UploadFoodImgContinuation(activity, file, (Vc.e_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadFoodImgContinuation) (Object) create((od.H_2) obj, (Vc.e_2) obj2)).invokeSuspend(Qc.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Wc.a_2 coroutineSingletons = Wc.a_2.COROUTINE_SUSPENDED;
        int i = label;
        if (i == 0) {
            Qc.k_2.b(obj);
            app.food.coroutines.ImageHelper imageHelper = app.food.coroutines.ImageHelper.instance;
            this.label = 1;
            File file = this.file;
            imageHelper.getClass();
            obj = app.food.coroutines.ImageHelper.uploadFile(activity, file, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i != 1) {
            throw new IllegalStateException(app.util.Strings.decode("", ""));
        } else {
            Qc.k_2.b(obj);
        }
        return (app.food.coroutines.ImageHelper.UploadMeta) obj;
    }
}
