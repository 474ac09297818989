/*
 * Holds the suspended state of UserProfilePictureDownloadRepository.getDailyAvatarPaths: the
 * resumed result, a key, a count and a state field named label2. When resumed it stores the
 * result, sets the sign bit of label2 and re-enters getDailyAvatarPaths.
 */
package download;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.download.UserProfilePictureDownloadRepository", f = "UserProfilePictureDownloadRepository.kt", l = 176, m = "getDailyAvatarPaths")
public final class DailyAvatarPathsContinuation extends ContinuationImpl {

    public final  UserProfilePictureDownloadRepository repository;

    public String key;
    public int label2;

    public Object result;
    public int count;

    public DailyAvatarPathsContinuation(UserProfilePictureDownloadRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Unlike the other continuations in this package, the flag goes into label2, not a field
        // named label.
        this.label2 |= Integer.MIN_VALUE;
        return repository.getDailyAvatarPaths(null, 0, this);
    }
}
