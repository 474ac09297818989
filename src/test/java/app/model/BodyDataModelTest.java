package app.model;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A body-data record is one record by its key, whatever its value or edit time. */
@RunWith(RobolectricTestRunner.class)
public class BodyDataModelTest {
    @Test
    public void anEditedRecordIsTheSameInASet() {
        BodyDataModel stored = new BodyDataModel("1_100", 100L, 80f, false, 100L, 1, 0L, "");
        BodyDataModel edited = new BodyDataModel("1_100", 100L, 79.5f, false, 200L, 1, 0L, "");
        assertEquals(1, new HashSet<>(List.of(stored, edited)).size());
    }
}
