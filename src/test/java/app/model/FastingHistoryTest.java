/*
 * Checks that copying a fasting record whose plan holds one period gives an object equal to the
 * original with the same hash code, as equals and hashCode must agree.
 */
package app.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A fasting record compared with its copy. */
@RunWith(RobolectricTestRunner.class)
public class FastingHistoryTest {
    @Test
    public void aRecordEqualsItsCopy() {
        FastingHistory record = new FastingHistory();
        record.getFastingPlanModel().getPeriodModelList().add(new FastingPeriod());
        FastingHistory copy = record.copy();
        assertEquals(record, copy);
        assertEquals(record.hashCode(), copy.hashCode());
    }
}
