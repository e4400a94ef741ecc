/*
 * Click handler that forwards every click to MainActivity.handleMainButton for the held activity,
 * without inspecting the view.
 */
package app.listener;

import android.view.View;

import com.lanbetec.galleryapp.activity.MainActivity;

public class MainButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public void onClick(View v) {
        MainActivity.handleMainButton(activity);
    }

    public MainButtonClickListener(MainActivity activity){
        this.activity=activity;
    }
}
