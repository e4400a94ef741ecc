/*
 * Runnable that shows the short affix error toast through the combine task's activity, so a
 * background thread can post it to the UI thread.
 */
package app.listener;

import android.widget.Toast;

import com.lanbetec.galleryapp.R;

public class AffixErrorToast implements Runnable {
    public final ImageCombineTask task;

    @Override
    public void run() {
        Toast.makeText(task.activity.getApplicationContext(), R.string.affix_error, Toast.LENGTH_SHORT).show();
    }

    public AffixErrorToast(ImageCombineTask task){
        this.task = task;
    }
}
