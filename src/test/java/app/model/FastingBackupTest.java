package app.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings backup as the sync reads it (its keys are hidden strings, "" with the stand-in decoder). */
@RunWith(RobolectricTestRunner.class)
public class FastingBackupTest {
    @Test
    public void backupWithoutTheFoodProfileEntryKeepsItsOtherSettings() {
        FastingBackup backup = FastingBackup.Parser.fromJson(RuntimeEnvironment.getApplication(), "{\"\":{\"ps_fui\":\"a\"}}");
        assertEquals("a", backup.stringValues.get("ps_fui"));
    }

    /** With every key "", a backup whose one value is a number has no extra section; the fields after it are still read. */
    @Test
    public void backupWithoutItsExtraSectionKeepsItsVersion() {
        assertEquals(3, FastingBackup.Parser.fromJson(RuntimeEnvironment.getApplication(), "{\"\":3}").version);
    }
}
