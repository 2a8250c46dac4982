package app;

import com.ixtetec.activity.WelActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start (tools/start.sh), not a test of the suite: runs the app from its launcher in
 * Robolectric against the stubs/ server, prints what the screen shows and saves it as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer.start();
        try {
            WelActivity activity = Robolectric.buildActivity(WelActivity.class).setup().visible().get();
            Screen.idle(3000);
            System.out.println(("screen: " + Screen.texts(activity)).replace('\n', ' '));
            System.out.println(("dialog: " + Screen.dialogTexts()).replace('\n', ' '));
            Screen.save(activity, new File("target/start.png"));
            System.out.println("saved target/start.png");
        } finally {
            StubServer.stop();
        }
    }
}
