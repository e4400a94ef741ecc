/*
 * Lists every video in external MediaStore, newest first by date taken, in a three-column grid
 * with banner and interstitial ads and a search field in the toolbar. Each load goes through
 * requestStoragePermissionAndLoad. That method loads at once when a storage permission is already
 * held, and otherwise requests both and loads from onRequestPermissionsResult. loadVideos refills
 * the static videoItems and folderItems lists and sets a fresh adapter on the grid. Startup,
 * pull-to-refresh and the refresh menu item are the triggers, each handled by a listener built
 * with this activity.
 */
package com.lanbetec.galleryapp.AllVideo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ads.AdsHelper;
import app.ads.ItemClickSupport;
import app.data.FileEntry;
import app.model.FileInfo;
import app.gallery.video.AllVideoAdapter;
import app.gallery.video.AllVideoGalleryClickListener;
import app.gallery.video.GalleryClickListener;
import app.gallery.video.MaxPlayerClickListener;
import app.gallery.video.RefreshListener;
import app.gallery.video.RefreshRunnable;
import app.gallery.video.SearchQueryListener;
import app.gallery.video.AdListener;
import app.gallery.video.VideoItemClickListener;

import com.google.android.gms.ads.InterstitialAd;

import com.facebook.ads.z;
import com.lanbetec.galleryapp.R;

import java.io.File;
import java.util.ArrayList;

public class GetAllVideoActivity extends AppCompatActivity  {


    /**
     * Static, so both lists outlive the activity. Both are cleared on each load.
     */
    public static ArrayList<FileEntry> videoItems = new ArrayList<>();
    /**
     * Filled from videoItems after each load, one entry per video in the same order.
     */
    public static ArrayList<FileInfo> folderItems = new ArrayList<>();
    public SwipeRefreshLayout swipeLayout;
    public Toolbar toolbar;
    public GridLayoutManager gridLayoutManager;
    public RecyclerView recyclerView ;
    public  int selectedIndex = 0;
    /**
     * Holds the interstitial created by AdsHelper in onCreate.
     */
    public InterstitialAd interstitialAd;

    public AllVideoAdapter videoAdapter;



    @SuppressLint("NewApi")
    public ImageView albumButton;
    /**
     * Shows the interstitial through AdsHelper and then finishes without calling super.
     */
    @Override
    public void onBackPressed() {
        AdsHelper.showInterstitial();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videofolder);
        Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "CircularStd-Medium.otf");

        TextView txtVideo = (TextView)findViewById(R.id.txt_video);
        TextView txtalbum = (TextView)findViewById(R.id.txt_album);
        TextView txt_gallery = (TextView)findViewById(R.id.txt_gallery);
        TextView txt_all = (TextView)findViewById(R.id.txt_all);
        txtVideo.setTypeface(font);
        txtalbum.setTypeface(font);
        txt_all.setTypeface(font);
        txt_gallery.setTypeface(font);

        RelativeLayout adContainer = findViewById(R.id.rl_ads);
        AdsHelper.loadFacebookBanner(getApplicationContext(),adContainer);

        ImageView imgAll = (ImageView)findViewById(R.id.img_all_click);
        imgAll.setOnClickListener(new AllVideoGalleryClickListener(this));

        ImageView imgGallery = (ImageView)findViewById(R.id.img_gallery);

        imgGallery.setOnClickListener(new GalleryClickListener(this));

        interstitialAd = AdsHelper.createInterstitial(getApplicationContext());
        AdsHelper.loadInterstitial();


        swipeLayout = (SwipeRefreshLayout)findViewById(R.id.swipe_layout);
        albumButton = (ImageView)findViewById(R.id.img_album);
        albumButton.setOnClickListener(new MaxPlayerClickListener(this));
        toolbar = (Toolbar) findViewById(R.id.my_toolbarsss);

        setSupportActionBar(toolbar);

        toolbar.setTitleMargin(100,0,0,0);
        toolbar.setPaddingRelative(0,0,0,0);
        toolbar.setTitle("All Video");
        recyclerView = (RecyclerView)findViewById(R.id.recy_view) ;
        // Three columns scrolling vertically.
        gridLayoutManager = new GridLayoutManager(getApplicationContext(),3,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Pull-to-refresh is handled by RefreshListener.
        swipeLayout.setOnRefreshListener(new RefreshListener(this));
        // Taps on grid items go to VideoItemClickListener.
        ItemClickSupport.get(recyclerView).setOnItemClickListener(new VideoItemClickListener(this));

        // Queues RefreshRunnable on the UI thread, so it runs after onCreate returns.
        swipeLayout.post(new RefreshRunnable(this));


    }

    /**
     * Static entry point for code holding only the activity; it goes through the permission check
     * before loading.
     */
    public static void refreshVideos(GetAllVideoActivity videoActivity) {
        videoActivity.requestStoragePermissionAndLoad();
    }

    /**
     * Nothing happens unless AdsHelper reports a network; the callback set on the ad is an
     * AdListener built with this activity and the ad.
     */
    public void showFullScreenAd() {

        if (AdsHelper.isNetworkAvailable(getApplicationContext())) {
            final z fullScreenAd = new z(this, getResources().getString(R.string.fb_full));
            fullScreenAd.g = new AdListener(this, fullScreenAd);
            fullScreenAd.a();
        }

    }

    /**
     * Clears both static lists, then reads every external video row sorted by DATE_TAKEN
     * descending. For each row it builds a FileEntry whose name is the full path and whose path is
     * the bare file name. A new AllVideoAdapter over videoItems is set on the grid, and
     * folderItems is rebuilt from the same entries.
     */
    public void loadVideos() {
        videoItems.clear();
        folderItems.clear();
        String[] projection = { MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME ,BaseColumns._ID,MediaStore.Video.Thumbnails.DATA};
        Cursor cursor = getApplicationContext().getContentResolver().query( MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Video.Media.DATE_TAKEN+" DESC");
        int column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        int column_index_folder_name = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
        int column_id = cursor.getColumnIndexOrThrow(BaseColumns._ID);
        int thum = cursor.getColumnIndexOrThrow(MediaStore.Video.Thumbnails.DATA);

        while (cursor.moveToNext()){
            String absolutePathOfImage = cursor.getString(column_index_data);
            Log.e("Column", absolutePathOfImage);
            Log.e("Folder", String.valueOf(cursor.getString(column_index_folder_name)));
            Log.e("column_id", cursor.getString(column_id));
            Log.e("thum", cursor.getString(thum));
            FileEntry fileEntry = new FileEntry();
            fileEntry.name = absolutePathOfImage;
            fileEntry.path = cursor.getString(thum);
            String img = new File(absolutePathOfImage).getName();

            // Replaces the thumbnail value set above with the file name. For
            // "/storage/emulated/0/DCIM/clip.mp4", name keeps that full path and path becomes
            // "clip.mp4".
            fileEntry.path = img;

            videoItems.add(fileEntry);
    }
        cursor.close();
        videoAdapter = new AllVideoAdapter(videoItems,this);
        recyclerView.setAdapter(videoAdapter);

        // Maps each FileEntry the other way round: the file name goes to fileName, and the full
        // path goes to both folderPath and path.
        for (int i = 0;i<videoItems.size();i++)
        {
            FileInfo fileInfo = new FileInfo();
            fileInfo.setFileName(videoItems.get(i).path);
            fileInfo.setFolderPath(videoItems.get(i).name);
            fileInfo.setPath(videoItems.get(i).name);
            fileInfo.setFileName(videoItems.get(i).path);
            folderItems.add(fileInfo);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.folders_menu, menu);
        MenuItem itemsearch = menu.findItem(R.id.listsearch1);
        // The search view's built-in search and close icons are replaced with the app's own
        // drawables.
        SearchView searchView = (SearchView)itemsearch.getActionView();
        searchView.setIconifiedByDefault(true);

        ImageView icon = (ImageView)
                searchView.findViewById(R.id.search_button);

        Drawable myIcon = ContextCompat.getDrawable(this, R.drawable.fvp_ic_search_black_24dp);
        icon.setImageDrawable(myIcon);

        MenuItem itemRefresh = menu.findItem(R.id.listrefresh);

        ImageView close = (ImageView)
                searchView.findViewById(R.id.search_close_btn);
        close.setImageResource(R.drawable.fvp_ic_close);

        searchView.setFocusable(false);
        searchView.setQueryHint("Search");
        // Query text changes go to SearchQueryListener.
        searchView.setOnQueryTextListener(new SearchQueryListener(this));

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {

            case R.id.listrefresh:
                // Refresh goes through the same permission check as startup before reloading.
                requestStoragePermissionAndLoad();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the request code used in requestStoragePermissionAndLoad. If both permissions
        // are granted, there is one load and no toast; if write is denied and read granted, there
        // is one toast and one load.
        if (requestCode == 100) {
            // Runs once per result. The first grant loads the videos, once; each denial shows its
            // own toast.
            boolean loaded = false;
            for(int index = 0; index < grantResults.length; ++index) {
                if (grantResults.length > 0 && grantResults[index] == 0) {
                    if (!loaded) loadVideos();
                    loaded = true;
                } else {
                    Toast.makeText(this, "The app was not allowed to read or write to your storage. Hence, it cannot function properly. Please consider granting it this permission", Toast.LENGTH_LONG).show();
                }
            }

        }
    }

    public final void requestStoragePermissionAndLoad() {
        int write = ContextCompat.checkSelfPermission(getApplicationContext(),Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int read = ContextCompat.checkSelfPermission(getApplicationContext(),Manifest.permission.READ_EXTERNAL_STORAGE);
        // Only when neither is granted are they requested. If either is already granted, the
        // else branch loads at once.
        if (write != PackageManager.PERMISSION_GRANTED && read != PackageManager.PERMISSION_GRANTED) {
                // After the request, loading continues only from onRequestPermissionsResult under
                // code 100.
                ActivityCompat.requestPermissions(this,new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},100);
                return;


        }else {
            Log.e("Else","Else");
            loadVideos();
        }
    }

}
