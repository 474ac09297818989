package priritix.zero.fastingtracker.weightloss;

import android.app.Activity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command runs this: it launches the app as a new user does and saves a PNG of
 * each screen it reaches under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppStart {
    @Test
    public void run() throws Exception {
        File dir = new File("target/screens");
        for (Activity screen : AppRun.fromLauncher(10, dir)) System.out.println("screen: " + screen.getClass().getName());
    }
}
