/*
 * One change listener shared by four seek bars, told apart by view id: text size, shadow radius,
 * shadow offset and text alpha. Each change updates the stored value and the preview at once.
 * Touch start and stop do nothing.
 */
package app.listener;

import android.graphics.Color;
import android.widget.SeekBar;

import com.lanbetec.galleryapp.R;
import com.lanbetec.galleryapp.activity.TextActivity;

public class TextSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final TextActivity activity;

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {

        switch (seekBar.getId()) {
            case R.id.seekBar:
                TextActivity.setTextSize(activity, i);
                activity.previewText.setTextSize((float) TextActivity.getTextSize(activity));
                return;
            case R.id.shadowRadiosSeekBar:
                // Integer division, so progress 23 gives a radius of 4 and progress 0 to 4 gives
                // 0.
                TextActivity.setTextOpacity(activity, i / 5);
                activity.previewText.setShadowLayer((float) TextActivity.getTextOpacity(activity), (float) TextActivity.getShadowOffset(activity), (float) TextActivity.getShadowOffset(activity), Color.parseColor(TextActivity.getShadowColor(activity)));
                activity.previewText.invalidate();
                return;
            case R.id.shadwoXYSeekBar:
                // Offset is progress / 5 minus 10, applied to both x and y. Progress 0 gives -10,
                // 50 gives 0 and 100 gives 10.
                TextActivity.setShadowOffset(activity, (i / 5) - 10);
                activity.previewText.setShadowLayer((float) TextActivity.getTextOpacity(activity), (float) TextActivity.getShadowOffset(activity), (float) TextActivity.getShadowOffset(activity), Color.parseColor(TextActivity.getShadowColor(activity)));
                activity.previewText.invalidate();
                return;
            case R.id.textOpacitySeekBar:
                try {
                    // Alpha is progress over 100, so progress 40 gives 0.4. Only the view changes
                    // here; nothing is stored on the activity.
                    activity.previewText.setAlpha(((float) i) / 100.0f);
                    return;
                } catch (Exception unused) {

                    return;
                }
            // Seek bars with any other id are ignored.
            default:
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


    public TextSeekBarListener(TextActivity activity){
        this.activity = activity;
    }
}
