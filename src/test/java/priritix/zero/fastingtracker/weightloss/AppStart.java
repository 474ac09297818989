package priritix.zero.fastingtracker.weightloss;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import priritix.zero.fastingtracker.weightloss.page.MainActivity;

/**
 * The README's start command runs this: it launches the app as a new user does and saves a PNG of
 * each screen it reaches under target/screens; then it starts MainActivity as the app starts it and
 * saves that screen too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppStart {
    @Test
    public void run() throws Exception {
        File dir = new File("target/screens");
        for (Activity screen : AppRun.fromLauncher(10, dir)) System.out.println("screen: " + screen.getClass().getName());
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.Companion.start(from, false, false, false, true);
        Activity main = AppRun.show(shadowOf(from).getNextStartedActivity());
        AppRun.save(main, new File(dir, "main-" + main.getClass().getSimpleName() + ".png"));
        System.out.println("screen: " + main.getClass().getName());
    }
}
