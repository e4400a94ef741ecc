/*
 * Shows the images in MainActivity.imagePaths in a swipeable ViewPager, opening at the index
 * passed as the "Poss" extra, with a banner ad and a toolbar title that counts the current page
 * against the list size. The toolbar items share the current image, open EditActivity on it, or
 * ask to delete it. Deleting either removes the file directly after a storage permission request,
 * or removes the matching MediaStore row. Both ways then drop the entry at position from the
 * shared list and rebuild the pager. The position and filePath fields are the state these steps
 * share.
 */
package com.lanbetec.galleryapp.AllVideo;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import b.x.Q;

import app.ads.AdsHelper;
import app.gallery.video.AllSwipeMenuListener;
import app.gallery.video.DeleteConfirmListener;
import app.gallery.video.FacebookAdCallback;
import app.gallery.video.PhotoPagerAdapter;
import app.gallery.video.SwipePageChangeListener;

import com.facebook.ads.z;
import com.lanbetec.galleryapp.R;
import com.lanbetec.galleryapp.activity.MainActivity;

import java.io.File;

public class AllSwipeActivity extends AppCompatActivity {
    public ViewPager viewPager;
    public PhotoPagerAdapter adapter;
    public String filePath;
    public Toolbar toolbar;
    /**
     * Index of the shown image in MainActivity.imagePaths; share, edit and both delete paths read
     * it.
     */
    public int position;
    public RelativeLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pager_two);
        adContainer = findViewById(R.id.rl_ads);
        AdsHelper.loadBannerAd(getApplicationContext(),adContainer);

        viewPager = (ViewPager) findViewById(R.id.photos_pager);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.menu_view_pager_two);

        toolbar.setOnMenuItemClickListener(new AllSwipeMenuListener(this));

        Intent i = getIntent();
        // Defaults to 1 when the extra is missing, so the pager then opens on the second image.
        // With position 0 and five paths, the title reads "1", the of string, then "5".
        position = i.getIntExtra("Poss",1);

        adapter = new PhotoPagerAdapter(this, MainActivity.imagePaths);
        toolbar.setTitle((position+1)+" "+getString(R.string.of)+" "+MainActivity.imagePaths.size());


        viewPager.setAdapter(adapter);

        // displaying selected photo
        viewPager.setCurrentItem(position);

        // Page changes are handed to SwipePageChangeListener, which gets this activity.
        viewPager.setOnPageChangeListener(new SwipePageChangeListener(this));
    }

    /**
     * Static entry point into requestStoragePermission for code that holds only the activity.
     */
    public static void startDelete(AllSwipeActivity allSwipeActivity) {
        allSwipeActivity.requestStoragePermission();
    }

    /**
     * Static entry point into deleteMediaFile with the given path.
     */
    public static void deleteMedia(AllSwipeActivity allSwipeActivity, String path) {
        allSwipeActivity.deleteMediaFile(path);
    }

    /**
     * On API 23 and above this only asks for the permission, and deletion waits for
     * onRequestPermissionsResult with code 786. Below that, runtime permissions do not exist, so
     * it deletes at once.
     */
    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 786);
        } else {
            deleteCurrentFile();
        }
    }

    /**
     * Deletes the file at filePath and removes the list entry at position from the shared
     * MainActivity.imagePaths, then rebuilds the adapter so the pager shows the shorter list.
     */
    public final void deleteCurrentFile() {
        File file = new File(filePath);
        file.delete();
        MainActivity.imagePaths.remove(position);
        Log.e("Tagsize" , "+++"+MainActivity.imagePaths.size());
        Log.e("Tagsize" , "+++"+position);
        adapter = new PhotoPagerAdapter(this, MainActivity.imagePaths);
        viewPager.setAdapter(adapter);
        // This title uses position, which can now be one past the end of the shorter list.
        toolbar.setTitle((position+1)+" "+getString(R.string.of)+" "+MainActivity.imagePaths.size());
        // ViewPager clamps the index to the last page. For example, deleting index 2 of three
        // paths leaves two and shows index 1.
        viewPager.setCurrentItem(position);
        // Rebuilt from the page the pager actually shows, so the example above reads "2" of "2".
        toolbar.setTitle((viewPager.getCurrentItem()+1)+" "+getString(R.string.of)+" "+MainActivity.imagePaths.size());
    }


    /**
     * Looks up the MediaStore image row whose DATA column equals the absolute path and deletes it
     * through its content URI. If no row matches, nothing is deleted, but the list entry at
     * position is still removed and the pager is rebuilt as in deleteCurrentFile.
     */
    public final void deleteMediaFile(String path) {
        File file = new File(path);

        String selection = MediaStore.Images.Media.DATA + " = ?";
        String[] selectionArgs = new String[] {file.getAbsolutePath()};
        ContentResolver contentResolver = getContentResolver();

        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, selection, selectionArgs, null);
        if (cursor.moveToFirst()) {
            long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
            Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            contentResolver.delete(deleteUri, null, null);
        }
        cursor.close();
        MainActivity.imagePaths.remove(position);
        Log.e("Tagsize" , "+++"+MainActivity.imagePaths.size());
        Log.e("Tagsize" , "+++"+position);
        adapter = new PhotoPagerAdapter(this, MainActivity.imagePaths);
        viewPager.setAdapter(adapter);
        toolbar.setTitle((position+1)+" "+getString(R.string.of)+" "+MainActivity.imagePaths.size());
        viewPager.setCurrentItem(position);
        toolbar.setTitle((viewPager.getCurrentItem()+1)+" "+getString(R.string.of)+" "+MainActivity.imagePaths.size());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_view_pager_two, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id)
        {
            case R.id.action_share:
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);

                AdsHelper.shareImage(this, MainActivity.imagePaths.get(position));
                return true;
            case R.id.action_delete:

                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                Q.a(this, builder, R.string.delete, R.string.delete_photo_message);

                builder.setNegativeButton(getString(R.string.cancel).toUpperCase(), null);
                // Confirming hands control to DeleteConfirmListener; cancel only dismisses the
                // dialog.
                builder.setPositiveButton(getString(R.string.delete).toUpperCase(), new DeleteConfirmListener(this));

                builder.show();



                return true;

            case R.id.action_edits:




                // The full screen ad is started first, then EditActivity opens with the current
                // path as its "Path" extra.
                showFullScreenAd();
                Log.e("TagssClick","Ckkk");
                Intent i = new Intent(getApplicationContext(),EditActivity.class);
                i.putExtra("Path", MainActivity.imagePaths.get(position));
                startActivity(i);

        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Nothing happens unless AdsHelper reports a network. The callback set on the ad is a
     * FacebookAdCallback built with this activity and the ad.
     */
    public void showFullScreenAd() {

        if (AdsHelper.isNetworkAvailable(getApplicationContext())) {
            final z fullScreenAd = new z(this, getResources().getString(R.string.fb_full));
            fullScreenAd.g = new FacebookAdCallback(this, fullScreenAd);
            fullScreenAd.a();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {

        // Only the first result is checked; a denial leaves the file in place with no message.
        if (requestCode == 786) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                deleteCurrentFile();
                return;
            }
        }
    }
}
