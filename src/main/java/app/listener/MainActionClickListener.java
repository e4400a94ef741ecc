/*
 * Click handler that only asks the main activity to recompute its empty state. The clicked view is
 * ignored.
 */
package app.listener;

import android.view.View;

import com.lanbetec.galleryapp.activity.MainActivity;

public class MainActionClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public void onClick(View v) {
       MainActivity.updateEmptyState(activity);
    }

    public MainActionClickListener(MainActivity activity){
        this.activity=activity;
    }
}
