/*
 * Holds the suspended state of UserProfilePictureDownloadRepository.initPicturesByChallenges: the
 * resumed result, the label and a list of image views. On resume it stores the result, sets the
 * sign bit of label and calls initPicturesByChallenges again on the stored repository.
 */
package download;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.download.UserProfilePictureDownloadRepository", f = "UserProfilePictureDownloadRepository.kt", l = {231,
        239}, m = "initPicturesByChallenges")
public final class InitPicturesContinuation extends ContinuationImpl {

    public final  UserProfilePictureDownloadRepository repository;

    public List imageViews;

    public Object result;
    public int label;

    public InitPicturesContinuation(UserProfilePictureDownloadRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Three null references and two zeros stand in for the arguments, so this object carries
        // the state.
        return repository.initPicturesByChallenges(null, null, null, 0, 0, this);
    }
}
