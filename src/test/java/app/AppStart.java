/*
 * Boots the app under Robolectric from its welcome activity against the stub server, waits three
 * seconds and prints the texts on the screen and in any dialog. A picture is saved only in native
 * graphics mode. The finally block stops the stub server even if opening the activity or reading
 * the screen throws.
 */
package app;

import com.ixtetec.activity.WelActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

/**
 * The README's start (tools/start.sh), not a test of the suite: runs the app from its launcher in
 * Robolectric against the stubs/ server, prints what the screen shows and, where the machine has
 * Robolectric's native graphics (tools/start.sh asks for them there), saves it as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer.start();
        try {
            WelActivity activity = StubServer.open(WelActivity.class, null);
            Screen.idle(3000);
            // Newlines are replaced so each kind of output stays on a single console line.
            System.out.println(("screen: " + Screen.texts(activity)).replace('\n', ' '));
            System.out.println(("dialog: " + Screen.dialogTexts()).replace('\n', ' '));
            if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
                Screen.save(activity, new File("target/start.png"));
                System.out.println("saved target/start.png");
            } else {
                System.out.println("saved no picture: Robolectric draws screens only with its native graphics, which this machine lacks");
            }
        } finally {
            StubServer.stop();
        }
    }
}
