package b.x;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.IOException;

/**
 * App helpers: a numeric-aware name compare, a dialog filler and hiding a media folder.
 */
public class Q {

    /** Compares two paths with digit runs taken as numbers, so "img2" comes before "img10". */
    public static int b(String s1, String s2) {
        int i = 0, j = 0;
        while (i < s1.length() && j < s2.length()) {
            char c1 = s1.charAt(i), c2 = s2.charAt(j);
            if (Character.isDigit(c1) && Character.isDigit(c2)) {
                int e1 = i, e2 = j;
                while (e1 < s1.length() && Character.isDigit(s1.charAt(e1))) e1++;
                while (e2 < s2.length() && Character.isDigit(s2.charAt(e2))) e2++;
                String n1 = s1.substring(i, e1).replaceFirst("^0+(?=.)", "");
                String n2 = s2.substring(j, e2).replaceFirst("^0+(?=.)", "");
                if (n1.length() != n2.length()) return n1.length() - n2.length();
                int c = n1.compareTo(n2);
                if (c != 0) return c;
                i = e1;
                j = e2;
            } else {
                if (c1 != c2) return c1 - c2;
                i++;
                j++;
            }
        }
        return (s1.length() - i) - (s2.length() - j);
    }

    public static void a(Activity activity, AlertDialog.Builder builder, int titleRes, int msgRes) {
        builder.setTitle(activity.getString(titleRes));
        builder.setMessage(activity.getString(msgRes));
    }

    /** Hides the target's folder from the gallery by writing a .nomedia marker into it. */
    public static void a(View anchor, Activity activity, File target) {
        File folder = target.isDirectory() ? target : target.getParentFile();
        try {
            new File(folder, ".nomedia").createNewFile();
        } catch (IOException e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        anchor.setVisibility(View.GONE);
    }
}
