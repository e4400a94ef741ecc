/*
 * Shows media items one per page in a ViewPager: either the application's current album, or a
 * one-item album built from a VIEW intent's file path. The pager adapter and getCurrentItem both
 * index album.getDisplayItems(), so a page position is also a list index. Page changes are written
 * back to album.currentIndex and the "n of m" title. The toolbar menu renames, deletes or maps the
 * current item; deletes go to removalCallback with the item's path. The static getters let
 * listener classes reach the pager, adapter, toolbar and app bar.
 */
package com.lanbetec.galleryapp.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.drew.imaging.ImageMetadataReader;
import com.drew.lang.GeoLocation;
import com.drew.metadata.exif.GpsDirectory;
import com.google.android.material.appbar.AppBarLayout;
import com.lanbetec.galleryapp.MyApplication;
import com.lanbetec.galleryapp.R;

import java.io.File;

import app.callback.ItemRemovalCallback;
import app.listener.MediaRemovedListener;
import app.listener.RenameDialogClickListener;
import app.media.Album;
import app.media.AlbumCollection;
import app.media.MediaItem;
import app.ui.OpenMapClickListener;
import app.ui.PasswordManager;
import app.ui.activity.RepositoryActivity;
import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Pages through the current album's items (from EXTRA_POSITION, else the album's currentIndex),
 * or shows one file opened with a VIEW intent. The toolbar renames or deletes the shown item (delete
 * behind the password lock) and opens its photo location on a map. Tapping the photo shows or hides
 * the bar.
 */
public class SingleMediaActivity extends RepositoryActivity {
    public static final String EXTRA_POSITION = "position";

    public Album album;
    public boolean singleItem;
    public ViewPager viewPager;
    public MediaPagerAdapter pagerAdapter;
    public Toolbar toolbar;
    public AppBarLayout controls;
    /**
     * Created with this activity at field setup; askDelete hands it the path of the item to
     * remove.
     */
    public ItemRemovalCallback removalCallback = new MediaRemovedListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_media);
        viewPager = findViewById(R.id.single_pager);
        toolbar = findViewById(R.id.single_toolbar);
        controls = findViewById(R.id.single_app_bar);
        toolbar.inflateMenu(R.menu.menu_single_media);
        toolbar.setOnMenuItemClickListener(this::onMenuItemClick);

        Uri data = getIntent().getData();
        if (data != null && data.getPath() != null) {
            File file = new File(data.getPath());
            // The one-file album takes the file's folder as its path and the folder's name as its
            // name, with an item count of 1.
            album = new Album(getApplicationContext(), file.getParent(), -1L, file.getParentFile().getName(), 1);
            album.items.add(new MediaItem(file.getAbsolutePath(), file.lastModified()));
            singleItem = true;
        } else {
            album = ((MyApplication) getApplicationContext()).getCurrentSource();
            // EXTRA_POSITION wins when present; otherwise the album's own currentIndex is kept as
            // the start page.
            album.currentIndex = getIntent().getIntExtra(EXTRA_POSITION, album.currentIndex);
        }
        pagerAdapter = new MediaPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // The listener is added after this jump, so the first page does not trigger it, and the
        // title is set by hand below.
        viewPager.setCurrentItem(album.currentIndex, false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Stored on the album so a later open without EXTRA_POSITION starts on this page.
                album.currentIndex = position;
                updateTitle();
            }
        });
        updateTitle();
    }

    public void updateTitle() {
        // For example, page index 2 in an album with itemCount 10 reads "3 of 10", with the word
        // coming from R.string.of.
        toolbar.setTitle((viewPager.getCurrentItem() + 1) + " " + getString(R.string.of) + " " + album.itemCount);
    }

    public Album getAlbum() {
        return album;
    }

    public AlbumCollection getAlbumCollection() {
        return getRepository();
    }

    public MediaItem getCurrentItem() {
        // Matches the pager's pages because the adapter reads the same display list.
        return album.getDisplayItems().get(viewPager.getCurrentItem());
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // When no view has focus, the pager's window token is used instead.
        imm.hideSoftInputFromWindow((focus != null ? focus : viewPager).getWindowToken(), 0);
    }

    public boolean onMenuItemClick(MenuItem item) {
        // Every action below needs getCurrentItem, which cannot index an empty list.
        if (album.getDisplayItems().isEmpty()) {
            return false;
        }
        if (item.getItemId() == R.id.single_rename) {
            EditText editText = new EditText(this);
            // The current name is shown as a hint; RenameDialogClickListener reads the typed name
            // from editText.
            editText.setHint(getCurrentItem().getName());
            new AlertDialog.Builder(this)
                    .setTitle(R.string.viewer_rename)
                    .setView(editText)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, new RenameDialogClickListener(this, editText))
                    .show();
        } else if (item.getItemId() == R.id.single_delete) {
            askDelete();
        } else if (item.getItemId() == R.id.single_map) {
            openMap();
        }
        return true;
    }

    /** With the password lock on for deletes, the right password deletes; else a confirm dialog. */
    public void askDelete() {
        // The path is captured now, so the item shown when the dialog opened is the one deleted,
        // even if the page changes meanwhile.
        final String path = getCurrentItem().path;
        final PasswordManager passwordManager = new PasswordManager(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setNegativeButton(R.string.cancel, null);
        if (passwordManager.usePassword && passwordManager.usePasswordOnDelete) {
            // The password manager adds its own input to the builder and runs the removal when the
            // password matches.
            passwordManager.askPassword(this, builder, () -> removalCallback.onMediaRemoved(path));
        } else {
            builder.setTitle(R.string.delete).setMessage(R.string.delete_photo_message)
                    .setPositiveButton(R.string.delete, (dialog, which) -> removalCallback.onMediaRemoved(path));
        }
        builder.show();
    }

    /** Reads the photo's GPS position from its metadata and opens it in a map app. */
    public void openMap() {
        GeoLocation location = null;
        try {
            // A missing GPS directory, or any error while reading the file, leaves location null
            // and leads to the no-location toast.
            GpsDirectory gps = ImageMetadataReader.readMetadata(new File(getCurrentItem().path))
                    .getFirstDirectoryOfType(GpsDirectory.class);
            location = gps == null ? null : gps.getGeoLocation();
        } catch (Exception e) {
        }
        if (location == null) {
            Toast.makeText(this, R.string.viewer_no_location, Toast.LENGTH_SHORT).show();
        } else {
            new OpenMapClickListener(location, this).onClick(viewPager);
        }
    }

    public static boolean isSingleItem(SingleMediaActivity activity) {
        return activity.singleItem;
    }

    public static void setSingleItem(SingleMediaActivity activity, boolean singleItem) {
        activity.singleItem = singleItem;
    }

    public static MediaPagerAdapter getPagerAdapter(SingleMediaActivity activity) {
        return activity.pagerAdapter;
    }

    public static ViewPager getViewPager(SingleMediaActivity activity) {
        return activity.viewPager;
    }

    public static Toolbar getToolbar(SingleMediaActivity activity) {
        return activity.toolbar;
    }

    public static AppBarLayout getControls(SingleMediaActivity activity) {
        return activity.controls;
    }

    /** One zoomable photo page per album item; pages are rebuilt when the items change. */
    public class MediaPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return album.getDisplayItems().size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.row_view_pager_layout, container, false);
            PhotoView photo = page.findViewById(R.id.img_alll);
            Glide.with(SingleMediaActivity.this).load(album.getDisplayItems().get(position).path).into(photo);
            photo.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    // A tap expands the app bar with animation.
                    controls.setExpanded(true, true);
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Each page's root is expected to be a LinearLayout, the view returned by
            // instantiateItem.
            container.removeView((LinearLayout) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes notifyDataSetChanged rebuild every page, so a removed
            // or renamed item shows up at once.
            return POSITION_NONE;
        }
    }
}
