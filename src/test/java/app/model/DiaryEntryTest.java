/*
 * Checks that the food log's analysis step hands back the same entry object it was given when fed
 * an empty JSON object, running the suspend call to completion from Java through runBlocking.
 */
package app.model;

import static org.junit.Assert.assertSame;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A food scan's analysis result as the food log takes it in. */
@RunWith(RobolectricTestRunner.class)
public class DiaryEntryTest {
    @Test
    public void aFullAnalysisWithNoItemsIsStillTakenIn() throws Exception {
        DiaryEntry entry = new DiaryEntry();
        // runBlocking passes its continuation into the lambda, which forwards it as the suspend
        // function's last argument, and the function's result comes back typed as Object.
        Object taken = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                DiaryEntry.EntryFactory.applyAnalysis(RuntimeEnvironment.getApplication(), "scan", entry, new JSONObject(), true, continuation));
        assertSame(entry, taken);
    }
}
