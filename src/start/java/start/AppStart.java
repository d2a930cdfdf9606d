/*
 * Drives the whole app once under Robolectric to capture screens. It starts a local center server
 * on the port taken from the service base URL and launches the splash screen. It then builds
 * whichever activity the previous screen started, lets it settle, and writes its decor view to a
 * numbered PNG. The loop ends when a screen starts no other activity, and then the server is
 * stopped.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.net.URI;
import java.nio.file.Paths;
import java.time.Duration;

import pk.gov.elsatix.nrclocator.android.activity.SplashActivity;
import pk.gov.elsatix.rahbar.android.R;
import server.CenterServer;

/**
 * The host: starts the center server stand-in on this machine, launches the app as a device does,
 * runs each screen until idle, follows every activity the app starts and saves a PNG of each
 * screen under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // Reading the port from the configured base URL makes the app's requests reach this local
        // server without changing the app.
        int port = URI.create(RuntimeEnvironment.getApplication().getString(R.string.service_base_url)).getPort();
        CenterServer server = CenterServer.start(port, Paths.get("src/test/resources/server/centers.json"));
        Paths.get("target/start").toFile().mkdirs();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        // screen numbers the files in launch order, so the first file is 1-SplashActivity.png.
        for (int screen = 1; intent != null; screen++) {
            Class<? extends Activity> shown = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(shown, intent).setup().get();
            runUntilIdle();
            System.out.println("Showing: " + activity.getClass().getSimpleName());
            save(activity, "target/start/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
            // Null when the screen started nothing, which ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        server.stop();
    }

    /**
     * Lets the main looper's delayed work and the app's worker threads and server calls finish.
     */
    private static void runUntilIdle() throws InterruptedException {
        // Twenty rounds of 500 ms of looper time plus a 100 ms real sleep: about 10 s of simulated
        // time and 2 s of wall time for background threads to answer.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
    }

    private static void save(Activity activity, String file) throws Exception {
        View view = activity.getWindow().getDecorView();
        // setup has already laid the view out, so its size is the bitmap size; under the
        // configured w360dp-h640dp-xhdpi qualifiers that is 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
