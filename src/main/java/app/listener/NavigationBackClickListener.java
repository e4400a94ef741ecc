/*
 * Toolbar navigation handler that routes the click to the main activity's onBackPressed, so it
 * behaves like the system back key.
 */
package app.listener;

import android.view.View;

import com.lanbetec.galleryapp.activity.MainActivity;

public class NavigationBackClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public void onClick(View v) {
       activity.onBackPressed();
    }

    public NavigationBackClickListener(MainActivity activity){
        this.activity=activity;
    }
}
