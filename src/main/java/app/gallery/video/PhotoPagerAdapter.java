/*
 * Pager adapter that shows one zoomable image page per file path in paths. Each page is inflated
 * from row_view_pager_layout, filled with the decoded file and added to the container, and that
 * same view is the page key that isViewFromObject and destroyItem receive.
 */
package app.gallery.video;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.lanbetec.galleryapp.R;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class PhotoPagerAdapter extends PagerAdapter {

    public ArrayList<String> paths;
    public Context context;
    public LayoutInflater inflater;

    public PhotoPagerAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key is cast to LinearLayout, so the layout's root must be a LinearLayout or this
        // cast and the one in destroyItem throw.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = inflater.inflate(R.layout.row_view_pager_layout, container, false);



        RelativeLayout rl_photo = (RelativeLayout) itemView.findViewById(R.id.rl_photo);

        PhotoView imageView = (PhotoView) itemView.findViewById(R.id.img_alll);
        // The file is decoded at full size on the calling thread; if it cannot be decoded,
        // decodeFile returns null and the page shows no image.
        imageView.setImageBitmap(BitmapFactory.decodeFile(paths.get(position)));

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
