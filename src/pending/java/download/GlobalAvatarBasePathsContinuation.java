/*
 * Holds the suspended state of UserProfilePictureDownloadRepository.getGlobalAvatarBasePaths,
 * keeping only the resumed result and the label. invokeSuspend saves the value, sets the sign bit
 * on label and calls getGlobalAvatarBasePaths on the same repository again.
 */
package download;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.download.UserProfilePictureDownloadRepository", f = "UserProfilePictureDownloadRepository.kt", l = 154, m = "getGlobalAvatarBasePaths")
public final class GlobalAvatarBasePathsContinuation extends ContinuationImpl {

    public final  UserProfilePictureDownloadRepository repository;

    public Object result;
    public int label;

    public GlobalAvatarBasePathsContinuation(UserProfilePictureDownloadRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The first argument is null on re-entry, so this object is the only state passed along.
        return repository.getGlobalAvatarBasePaths(null, this);
    }
}
