/*
 * The single test method drives the whole run in a fixed order. Storage is filled by makeMedia or
 * copy, the MediaStore provider scans it, and async tasks are made to run inline; only then does
 * the launch loop begin. settle is called after each activity launch and again after each
 * permission answer, so timers and posted work finish before the next started intent is read.
 * printTexts and the optional bitmap draw then describe the last activity reached.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;

import mediastore.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The start: Robolectric is the host here. Copies the media folder given as -Dmedia (or a small
 * made one) onto the device's storage, serves it through the MediaStore stand-in, launches the
 * manifest's launcher activity as Android would, answers each permission prompt with "allow",
 * follows every activity that is started (background tasks run at once), then prints the screen it ends on and writes
 * target/start.png (where Robolectric's native graphics run; elsewhere the text alone).
 * Run it with ./start [media-folder].
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File storage = Environment.getExternalStorageDirectory();
        // An unset or empty -Dmedia property selects the generated media. Otherwise the folder
        // keeps its own name under the storage root, so /x/pics becomes pics under the storage
        // directory.
        String media = System.getProperty("media", "");
        if (media.isEmpty()) {
            makeMedia(storage);
        } else {
            copy(new File(media), new File(storage, new File(media).getName()));
        }
        // The scan has to follow the copy so that the provider indexes files that already exist.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media").scan(storage);
        // With this executor each AsyncTask runs on the calling thread during execute, before the
        // next line.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // At most 10 activities are followed, which ends a chain of activities that keep starting
        // one another; a null intent ends the loop sooner.
        for (int step = 0; intent != null && step < 10; step++) {
            Class<? extends Activity> next = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(next, intent).setup().get();
            System.out.println("started " + next.getName());
            settle();
            // Only the last permission request of this activity is answered. The app's shadow
            // first grants the same permissions, so later permission checks also see them as
            // granted, and every result is set to granted.
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != null) {
                shadowOf(app).grantPermissions(request.requestedPermissions);
                int[] results = new int[request.requestedPermissions.length];
                java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                settle();
            }
            // Started intents without a component, such as implicit ones, are skipped, so only
            // explicit activity starts are followed.
            do {
                intent = shadowOf(app).getNextStartedActivity();
            } while (intent != null && intent.getComponent() == null);
        }

        System.out.println("screen: " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            // Math.max keeps each side at least 1, so a decor view that was never laid out still
            // gives a 1 x 1 bitmap instead of a failing createBitmap.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The relative path resolves against the working directory, whose target folder must
            // already exist for FileOutputStream to open.
            File png = new File("target/start.png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getAbsolutePath());
        }
    }

    /** Runs what the main looper has due, giving delayed starts (splash, 1.5 s timers) their time. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden branch is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * For i = 0 this writes a red 64 x 48 photo1.png and a 1024-byte clip1.mp4 of zeros; for i = 1
     * it writes a blue photo2.png and a 2048-byte clip2.mp4. The clips hold no real video.
     */
    private static void makeMedia(File storage) throws IOException {
        File camera = new File(storage, "DCIM/Camera");
        File movies = new File(storage, "Movies");
        camera.mkdirs();
        movies.mkdirs();
        int[] colors = {Color.RED, Color.BLUE};
        for (int i = 0; i < colors.length; i++) {
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colors[i]);
            try (OutputStream out = new FileOutputStream(new File(camera, "photo" + (i + 1) + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Files.write(new File(movies, "clip" + (i + 1) + ".mp4").toPath(), new byte[1024 * (i + 1)]);
        }
    }

    private static void copy(File from, File to) throws IOException {
        if (from.isDirectory()) {
            to.mkdirs();
            for (File child : from.listFiles()) {
                copy(child, new File(to, child.getName()));
            }
        } else {
            // Files.copy throws if the target file already exists.
            Files.copy(from.toPath(), to.toPath());
        }
    }
}
