package app.media.model;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MessageUtil {

    /**
     * The primary external storage, then each other volume (SD card) found through the app's
     * external files folders, cut back to the volume root.
     */
    public static ArrayList<File> getStorageRoots(Context context) {
        ArrayList<File> roots = new ArrayList<File>();
        File primary = Environment.getExternalStorageDirectory();
        roots.add(primary);
        for (File dir : context.getExternalFilesDirs(null)) {
            if (dir == null) continue;
            int cut = dir.getAbsolutePath().indexOf("/Android/data/");
            if (cut <= 0) continue;
            File root = new File(dir.getAbsolutePath().substring(0, cut));
            if (!roots.contains(root) && !root.equals(primary.getAbsoluteFile())) roots.add(root);
        }
        return roots;
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Copies src over dst; false when either cannot be read or written. */
    public static boolean copyFile(Context context, File src, File dst) {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
