/*
 * Suspendable lambda that fills a caller-supplied ArrayDeque of bitmaps in place from the day's
 * avatar paths. It first asks getDailyAvatarPaths for count paths, which may suspend. It then
 * loads each path through loadBitmap and pushes each bitmap that loads onto the deque, returning
 * Unit. State 0 makes the request; state 1 is the resume, where obj already holds the path list.
 */
package download;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import util.Strings;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.download.UserProfilePictureDownloadRepository$getAvatarDeque$2", f = "UserProfilePictureDownloadRepository.kt", l = 254, m = "invokeSuspend")
public final class AvatarDequeFiller extends SuspendLambda implements Function2 {
    public int label;

    public final  Context context;

    public final  int count;

    public final  ArrayDeque<Bitmap> deque;

    public AvatarDequeFiller(Context context, int count, ArrayDeque<Bitmap> deque, Continuation<? super AvatarDequeFiller> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.count = count;
        this.deque = deque;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AvatarDequeFiller(context, count, deque, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AvatarDequeFiller) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = label;
        Context context = this.context;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(Strings.decode("", ""));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            UserProfilePictureDownloadRepository repository = UserProfilePictureDownloadRepository.INSTANCE;
            // label is set to 1 before the request, so a resume falls through to the loading loop
            // with the list taken from obj instead of asking again.
            label = 1;
            obj = repository.getDailyAvatarPaths(context, count, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        List paths = (List) obj;
        // A list of 10 or more paths (size minus 6 is at least 4) is passed with 6 to Rc.t_2.r. A
        // list of 9 or fewer is used as it is.
        List listTake = paths.size() - 6 >= 4 ? Rc.t_2.r((Iterable) paths, 6) : paths;
        Iterator<String> it = listTake.iterator();
        while (it.hasNext()) {
            Bitmap bitmap = UserProfilePictureDownloadRepository.loadBitmap(UserProfilePictureDownloadRepository.INSTANCE, context, it.next());
            if (bitmap != null) {
                // addFirst puts each new bitmap at the head, so the last path that loads ends up
                // first. Paths whose bitmap is null are skipped, and no error is raised for them.
                deque.addFirst(bitmap);
            }
        }
        return Unit.INSTANCE;
    }
}
