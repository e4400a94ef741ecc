/*
 * Keeps the swipe viewer's toolbar title and activity.position in step with the ViewPager.
 */
package app.gallery.video;

import androidx.viewpager.widget.ViewPager;

import com.lanbetec.galleryapp.AllVideo.AllSwipeActivity;
import com.lanbetec.galleryapp.R;
import com.lanbetec.galleryapp.activity.MainActivity;

public class SwipePageChangeListener implements ViewPager.OnPageChangeListener {
    public final AllSwipeActivity activity;

    @Override
    public void onPageScrollStateChanged(int value) {
    }

    public SwipePageChangeListener(AllSwipeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The title counts from 1 over the whole list, so position 0 with 12 paths gives "1 of
        // 12", where "of" comes from R.string.of. It is rewritten on every scroll callback.
        activity.toolbar.setTitle((position + 1) + " " + activity.getString(R.string.of) + " " + MainActivity.mediaPaths.size());
    }

    @Override
    public void onPageSelected(int position) {
        // The toolbar menu reads this index for share, delete and edit.
        activity.position = position;
    }
}
