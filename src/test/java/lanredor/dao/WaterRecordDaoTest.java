/*
 * Stores three drinks at times 100, 200 and 300 through the water record DAO on a worker thread.
 * It checks that a range read of 100 to 200 returns two records in time order and that a full read
 * returns all three.
 */
package lanredor.dao;

import static org.junit.Assert.assertEquals;

import com.zaldadex.workout.lanredor.data.WaterRecordRepository;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The water log's store: drinks are kept and read back by time, both range ends included. */
@RunWith(RobolectricTestRunner.class)
public class WaterRecordDaoTest {
    @Test
    public void drinksAreReadBackInTheirTimeRangeWithBothEndsIncluded() throws Exception {
        // Results are passed back in array slots, since a lambda cannot assign local variables.
        // join() makes the worker's writes visible to this thread.
        ArrayList[] read = new ArrayList[2];
        Thread worker = new Thread(() -> read(read)); // as the app does, off the main thread
        worker.start();
        worker.join();

        assertEquals(2, read[0].size());
        assertEquals(100L, ((WaterRecord) read[0].get(0)).recordTime);
        assertEquals(200L, ((WaterRecord) read[0].get(1)).recordTime);
        assertEquals(3, read[1].size());
    }

    private static void read(ArrayList[] read) {
        WaterRecordDao dao = WaterRecordRepository.Companion.getInstance(RuntimeEnvironment.getApplication()).waterRecordDao();
        // The store comes from a shared repository instance, so it is emptied first, which keeps
        // records from other tests out of the counts.
        dao.clearAll();
        for (long time : new long[] {100L, 200L, 300L}) {
            WaterRecord drink = new WaterRecord();
            // Each drink gets an identity, record time and record date equal to its time, so the
            // three differ in every field.
            drink.identity = time;
            drink.recordTime = time;
            drink.recordDate = time;
            dao.insert(drink);
        }

        // 100 and 200 are returned and 300 is not, which shows that both ends of the range count.
        read[0] = dao.getRecordsInRange(100L, 200L);
        read[1] = dao.getAll();
    }
}
