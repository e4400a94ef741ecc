/*
 * Click handler that opens the text entry dialog of the held TextActivity, whichever view was
 * clicked.
 */
package app.listener;

import android.view.View;

import com.lanbetec.galleryapp.activity.TextActivity;

public class TextActivityClickListener implements View.OnClickListener {
    public final TextActivity activity;

    @Override
    public void onClick(View v) {
        TextActivity.showTextDialog(activity);
    }

    public TextActivityClickListener(TextActivity activity){
        this.activity =activity;
    }
}
