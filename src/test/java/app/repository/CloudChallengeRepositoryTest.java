/*
 * Writes one JSON text file per language into a challenge folder under the app's files directory,
 * then reads the same key through one repository before and after the device locale changes, so
 * the second read must follow the current language rather than repeat the first answer.
 */
package app.repository;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A downloaded challenge's texts come from the file of the app's language, also after the language changes. */
@RunWith(RobolectricTestRunner.class)
public class CloudChallengeRepositoryTest {
    @Test
    public void aChangedLanguageReadsTheTextsOfTheNewLanguage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File folder = new File(app.getFilesDir(), "c1");
        folder.mkdirs();
        Files.write(new File(folder, "en").toPath(), "{\"title\":\"Hello\"}".getBytes());
        Files.write(new File(folder, "fr").toPath(), "{\"title\":\"Bonjour\"}".getBytes());
        CloudChallengeRepository repository = new CloudChallengeRepository(app);
        assertEquals("Hello", repository.getConfigValue(app, "c1", "title"));
        // Robolectric's qualifier switch changes the configuration's locale to French while the
        // same repository object stays in use.
        RuntimeEnvironment.setQualifiers("fr");
        assertEquals("Bonjour", repository.getConfigValue(app, "c1", "title"));
    }
}
