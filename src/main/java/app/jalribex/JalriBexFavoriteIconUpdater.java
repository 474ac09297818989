package app.jalribex;

import android.util.TypedValue;
import android.widget.ImageView;

import app.model.DiaryEntry;
import app.repository.FoodRepository;
import app.repository.IsFoodFavoriteCheck;
import app.text.Strings;
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Suspending task that asks the repository whether a diary entry is a favorite and updates the
 * activity's favorite icon to match. It reads the entry's id and type, runs IsFoodFavoriteCheck on
 * the IO dispatcher through withContext, and marks the favorite image view selected or not from
 * the result. invokeSuspend is a two-state machine: label 0 starts the check and may return the
 * suspended marker, and label 1 resumes with the check's Boolean. create copies the activity and
 * entry into a new instance, and invoke runs that copy from the start.
 */
@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity$updateFavoriteIv$1$1", f = "JalriBexDetailsActivity.kt", l = {562}, m = "invokeSuspend")
public final class JalriBexFavoriteIconUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    // Keeps the favorite image view across the suspension, so the resumed call updates the view
    // obtained before the check.
    public ImageView L$0;
    // The value is 0 before the check and 1 once it has been started. Any other value throws in
    // invokeSuspend.
    public int label;
    public final JalriBexDetailsActivity this$0;
    public final DiaryEntry $food;

    public JalriBexFavoriteIconUpdater(Continuation continuation, JalriBexDetailsActivity jalriBexDetailsActivity, DiaryEntry diaryEntry) {
        super(2, continuation);
        this.this$0 = jalriBexDetailsActivity;
        this.$food = diaryEntry;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new JalriBexFavoriteIconUpdater(continuation, this.this$0, this.$food);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((JalriBexFavoriteIconUpdater) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ImageView favoriteIv;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        JalriBexDetailsActivity jalriBexDetailsActivity = this.this$0;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(Strings.decode("",
                        ""));
            }
            favoriteIv = this.L$0;
            // A failure from the favorite check is rethrown here, before setSelected, so on error
            // the icon is left unchanged.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            JalriBexDetailsActivity.Companion companion = JalriBexDetailsActivity.Companion;
            favoriteIv = jalriBexDetailsActivity.getFavoriteIv();
            FoodRepository foodRepository = FoodRepository.INSTANCE;
            String str = DiaryEntry.KEY_ID;
            DiaryEntry diaryEntry = this.$food;
            String readString = diaryEntry.readString(str);
            String readString2 = diaryEntry.readString(DiaryEntry.KEY_TYPE);
            // The view and the next label are stored before withContext because the call may
            // suspend and come back through the label 1 branch.
            this.L$0 = favoriteIv;
            this.label = 1;
            foodRepository.getClass();
            Object d = BuildersKt.withContext(Dispatchers.getIO(), new IsFoodFavoriteCheck(jalriBexDetailsActivity, readString, readString2, null), this);
            if (d == coroutineSingletons) {
                return coroutineSingletons;
            }
            obj = d;
        }
        // The check's result is cast to Boolean, and true selects the view.
        favoriteIv.setSelected(((Boolean) obj).booleanValue());
        JalriBexDetailsActivity.Companion companion2 = JalriBexDetailsActivity.Companion;
        // Pick the themed icon that matches the current selection state
        int resourceId;
        // The choice follows the selected state set just above and picks between two theme
        // attributes. Passing true to resolveAttribute resolves references, so resourceId holds
        // the image resource to show.
        if (jalriBexDetailsActivity.getFavoriteIv().isSelected()) {
            TypedValue value = new TypedValue();
            jalriBexDetailsActivity.getTheme().resolveAttribute(2130904069, value, true);
            resourceId = value.resourceId;
        } else {
            TypedValue value = new TypedValue();
            jalriBexDetailsActivity.getTheme().resolveAttribute(2130904068, value, true);
            resourceId = value.resourceId;
        }
        jalriBexDetailsActivity.getFavoriteIv().setImageResource(resourceId);
        return Unit.INSTANCE;
    }
}
