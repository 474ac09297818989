/*
 * Holds the suspended state of UserProfilePictureDownloadRepository.getAvatarDeque: the value it
 * resumes with, its label, and an ArrayDeque slot. The parent continuation given to
 * ContinuationImpl is resumed when the call completes.
 */
package download;

import kotlin.collections.ArrayDeque;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.download.UserProfilePictureDownloadRepository", f = "UserProfilePictureDownloadRepository.kt", l = 253, m = "getAvatarDeque")
public final class AvatarDequeContinuation extends ContinuationImpl {

    public final UserProfilePictureDownloadRepository repository;

    public Object result;
    public int label;
    public ArrayDeque deque;

    public AvatarDequeContinuation(UserProfilePictureDownloadRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit is set on label first. Then getAvatarDeque is re-entered with null and 0
        // for its arguments, so this object is the only state passed in.
        return this.repository.getAvatarDeque(null, 0, this);
    }
}
