/*
 * Suspendable lambda that builds a flat list of avatar bitmaps, count of them for each challenge
 * id, from 48 daily avatar paths. After getDailyAvatarPaths returns, possibly after a suspension,
 * each id gets a start index from its offset times seed. From there it reads count consecutive
 * paths, wrapping around the list. Bitmaps that fail to load are dropped, so the result can be
 * shorter than ids times count. An empty path list, a count of zero or less, or an empty id list
 * each return EmptyList.
 */
package download;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import challenge.ChallengeType;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import util.Strings;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.download.UserProfilePictureDownloadRepository$getAvatarPairsByChallenges$2", f = "UserProfilePictureDownloadRepository.kt", l = 189, m = "invokeSuspend")
public final class AvatarPairsLoader extends SuspendLambda implements Function2 {
    public int label;

    public final  Context context;

    public final  int count;

    public final  List<Integer> challengeIds;

    public final  int seed;

    public AvatarPairsLoader(Context context, int count, List challengeIds, int seed, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.count = count;
        this.challengeIds = challengeIds;
        this.seed = seed;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AvatarPairsLoader(context, count, challengeIds, seed, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AvatarPairsLoader) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
            label = 1;
            // Always asks for 48 paths. The count field only sets how many are read per challenge.
            obj = repository.getDailyAvatarPaths(context, 48, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        List paths = (List) obj;
        int size = paths.size();
        if (size == 0) {
            // With no paths there is nothing to index, so the result is empty even when ids were
            // given.
            return EmptyList.INSTANCE;
        }
        int perChallenge = count;
        if (perChallenge <= 0) {
            return EmptyList.INSTANCE;
        }
        List<Integer> list = challengeIds;
        if (list.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        // The capacity fits the full result of ids times count, e.g. 3 ids at 4 each reserve 12
        // slots.
        ArrayList arrayList = new ArrayList(list.size() * perChallenge);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            int challengeId = ((Number) it.next()).intValue();
            int seed = this.seed;
            int baseId = ChallengeType.BASE.id;
            // Each challenge type starts reading avatars at its own offset
            int offset = 0;
            // BASE and any id not matched below keep offset 0, so they start at index 0 whatever
            // the seed is.
            if (challengeId != baseId) {
                if (challengeId == ChallengeType.FIRST.id) {
                    offset = 1;
                } else if (challengeId == ChallengeType.SECOND.id) {
                    offset = 2;
                } else if (challengeId == ChallengeType.THIRD.id) {
                    offset = 3;
                } else if (challengeId == ChallengeType.FOURTH.id) {
                    offset = 4;
                } else if (challengeId == ChallengeType.FIFTH.id) {
                    offset = 5;
                } else if (challengeId == ChallengeType.SIXTH.id) {
                    offset = 6;
                } else if (challengeId == ChallengeType.SEVENTH.id) {
                    offset = 7;
                }
            }
            // Example: offset 3, seed 10 and 48 paths give 30 % 48 = 30. A negative seed leaves a
            // negative remainder, which is lifted into range here, e.g. -30 becomes 18.
            int start = offset * seed % size;
            if (start < 0) {
                start += size;
            }
            int j = 0;
            while (j < perChallenge) {
                // Reading wraps past the end: start 46 with count 4 over 48 paths reads indices
                // 46, 47, 0 and 1. With fewer paths than count, the same paths repeat.
                int index = (start + j) % size;
                if (index < 0) {
                    index += size;
                }
                Bitmap bitmap = UserProfilePictureDownloadRepository.loadBitmap(UserProfilePictureDownloadRepository.INSTANCE, context, (String) paths.get(index));
                if (bitmap != null) {
                    arrayList.add(bitmap);
                }
                j++;
            }
        }
        return arrayList;
    }
}
