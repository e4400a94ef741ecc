/*
 * Shows three views in one activity: the album grid, one opened album's items, and the flat view
 * of every item. The flags showAlbums, galleryMode and selectionMode decide which layout, adapter,
 * counts, menu items and back behaviour apply. getAlbum returns allMediaAlbum in the flat view and
 * otherwise the application's current source. AlbumLoadTask and MediaLoadTask load in the
 * background, then fill the adapters and refresh the empty text and subtitle on the UI thread. The
 * static methods give the listener classes access to the private views and flags. Selection lives
 * in the album's selectedItems for items and in the collection's albumsToDelete for albums.
 */
package com.lanbetec.galleryapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbetec.galleryapp.AllVideo.AllSwipeActivity;
import com.lanbetec.galleryapp.AllVideo.GetAllVideoActivity;
import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;
import com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities.Max_Player_check;
import com.lanbetec.galleryapp.MyApplication;
import com.lanbetec.galleryapp.R;
import com.lanbetec.galleryapp.UI.BaseActivity.SplashScreen;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ads.AdsHelper;
import app.listener.NavigationBackClickListener;
import app.listener.GalleryTabClickListener;
import app.listener.ImageCombineTask;
import app.listener.MainActionClickListener;
import app.listener.MainButtonClickListener;
import app.listener.MainRefreshListener;
import app.listener.MediaRefreshTask;
import app.listener.MenuItemClickListener;
import app.listener.OpenDocumentTreeClickListener;
import app.listener.PhotoLongClickListener;
import app.media.Album;
import app.media.AlbumCollection;
import app.media.AllMediaAlbum;
import app.media.MediaItem;
import app.media.model.SortBy;
import app.media.model.SortOrder;
import app.state.SharedState;
import app.ui.AlbumAdapter;
import app.ui.ImageSaveOptions;
import app.ui.MediaAdapter;
import app.ui.PasswordManager;
import app.ui.activity.RepositoryActivity;

/**
 * The gallery: the album grid ("All"), an album's photos, and the flat "Gallery" view of every
 * photo, with selection, delete, combine, sort, hidden albums and SD-card access.
 */
public class MainActivity extends RepositoryActivity {
    /** The photo pager's path list (AllSwipeActivity reads it under all three names). */
    public static final ArrayList<String> imagePaths = new ArrayList<String>();
    /**
     * Both aliases name the same list object as imagePaths, so clearing or filling any one of the
     * three changes them all.
     */
    public static final ArrayList<String> mediaPaths = imagePaths;
    public static final ArrayList<String> mediaList = imagePaths;

    /**
     * Only these values tell the folder-picker result and the settings result apart in
     * onActivityResult.
     */
    private static final int TREE_REQUEST_CODE = 42;
    private static final int SETTINGS_REQUEST_CODE = 43;

    /**
     * True while the album grid is up. Together with galleryMode it picks which adapter
     * updateEmptyState and updateCounts read, and what back does.
     */
    public boolean showAlbums = true;
    public View albumLayout;
    private View galleryLayout;
    private boolean galleryMode = false;
    /**
     * Turned on by a long click or setSelectionMode(true). updateCounts turns it off again as soon
     * as the current selection is empty.
     */
    private boolean selectionMode = false;
    /**
     * Read from the launching intent. While true, a tap on an item returns a content URI to the
     * caller instead of opening a viewer.
     */
    private boolean pickMode = false;
    private Toolbar toolbar;
    private SwipeRefreshLayout swipeRefresh;
    private TextView emptyText;
    private TextView mainButton;
    private AlbumAdapter albumAdapter;
    private MediaAdapter mediaAdapter;
    private AllMediaAlbum allMediaAlbum;
    private PasswordManager passwordManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new NavigationBackClickListener(this));
        albumLayout = findViewById(R.id.album_layout);
        galleryLayout = findViewById(R.id.gallery_layout);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new MainRefreshListener(this));
        emptyText = findViewById(R.id.empty_text);
        emptyText.setOnClickListener(new MainActionClickListener(this));
        mainButton = findViewById(R.id.main_button);
        mainButton.setOnClickListener(new MainButtonClickListener(this));
        passwordManager = new PasswordManager(this);
        // Built once over the same repository. getAlbum hands it out whenever galleryMode is true.
        allMediaAlbum = new AllMediaAlbum(getApplicationContext(), getAlbumCollection());

        // The adapter is given the collection's album list and delete list. Code here calls
        // notifyDataSetChanged after changing either of them.
        albumAdapter = new AlbumAdapter(getAlbumCollection().albums, getAlbumCollection().albumsToDelete,
                new AlbumClick(), new AlbumLongClick());
        RecyclerView albums = findViewById(R.id.albums_recycler);
        // Albums show in two columns and items in three.
        albums.setLayoutManager(new GridLayoutManager(this, 2));
        albums.setAdapter(albumAdapter);
        mediaAdapter = new MediaAdapter(new PhotoClick(), new PhotoLongClickListener(this));
        RecyclerView media = findViewById(R.id.media_recycler);
        media.setLayoutManager(new GridLayoutManager(this, 3));
        media.setAdapter(mediaAdapter);

        // The Video and Album icons share one listener class, which chooses the screen to open
        // from the clicked view's id.
        findViewById(R.id.img_video).setOnClickListener(new VideoTabClick());
        findViewById(R.id.img_album).setOnClickListener(new VideoTabClick());
        findViewById(R.id.img_all_click).setOnClickListener(new AllTabClick());
        findViewById(R.id.img_gallery).setOnClickListener(new GalleryTabClickListener(this));

        Intent intent = getIntent();
        pickMode = intent.getBooleanExtra(SplashScreen.EXTRA_FOR_RESULT, false);
        // 23: the splash prefetched the albums; anything else rescans
        if (intent.getIntExtra(SplashScreen.EXTRA_DELAY, 0) == 23 && !getAlbumCollection().albums.isEmpty()) {
            // The adapter was created over a list that is already filled, so it must be told to
            // redraw.
            albumAdapter.notifyDataSetChanged();
            updateEmptyState(this);
            updateCounts(this);
        } else {
            // The constructor argument is ignored, so null is passed.
            new AlbumLoadTask(null).execute();
        }
        // This runs at once, while any load is still going. The counts it shows are refreshed
        // again by the task's onPostExecute.
        showAlbumGrid();
        // the video screens' Gallery tab ("Gallary") opens the flat view; the rest the albums
        if ("Gallary".equals(AdsHelper.shareTarget)) new GalleryTabClickListener(this).onClick(null);
    }

    /**
     * Every selection, sort and load goes through this method, so switching galleryMode switches
     * which album they act on.
     */
    public Album getAlbum() {
        if (galleryMode) return allMediaAlbum;
        return ((MyApplication) getApplicationContext()).getCurrentSource();
    }

    public AlbumCollection getAlbumCollection() {
        return getRepository();
    }

    /**
     * clearSelection runs while galleryMode still holds its old value. This lets getAlbum return
     * the album being left, so that album's selection is the one cleared.
     */
    private void showAlbumGrid() {
        clearSelection();
        showAlbums = true;
        galleryMode = false;
        albumLayout.setVisibility(View.VISIBLE);
        galleryLayout.setVisibility(View.GONE);
        setTitleText(this, getString(getAlbumCollection().hidden ? R.string.gallery_hidden_albums : R.string.gallery_albums));
        updateEmptyState(this);
        updateCounts(this);
        invalidateOptionsMenu();
    }

    /**
     * The selection is cleared before setCurrentAlbum, so it is the previous album's selected
     * items that get dropped. The items are then loaded in the background.
     */
    private void openAlbum(Album album) {
        clearSelection();
        getAlbumCollection().setCurrentAlbum(album);
        showAlbums = false;
        galleryMode = false;
        albumLayout.setVisibility(View.GONE);
        galleryLayout.setVisibility(View.VISIBLE);
        setTitleText(this, album.getName());
        new MediaLoadTask(null).execute();
    }

    /**
     * Clears the item selection and the album selection alike, whichever view is showing, and ends
     * selection mode.
     */
    public void clearSelection() {
        getAlbum().clearSelection();
        getAlbumCollection().albumsToDelete.clear();
        selectionMode = false;
        mediaAdapter.notifyDataSetChanged();
        albumAdapter.notifyDataSetChanged();
        updateCounts(this);
        invalidateOptionsMenu();
    }

    @Override
    public void onBackPressed() {
        // Back first ends a selection, then leaves an opened album for the grid. In the flat view
        // or on the grid it falls through to the default, which leaves the activity.
        if (selectionMode) {
            clearSelection();
        } else if (!showAlbums && !galleryMode) {
            showAlbumGrid();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // the pager or the viewer may have deleted or changed files
        if (!showAlbums) new MediaLoadTask(null).execute();
    }

    // ---- statics called by the listeners

    public static boolean isShowingAlbums(MainActivity activity) {
        return activity.showAlbums;
    }

    public static void setTitleText(MainActivity activity, String title) {
        activity.setTitle(title);
        activity.toolbar.setTitle(title);
    }

    /** Turns the flat gallery view on (and loads every photo) or off. */
    public static void setGalleryMode(MainActivity activity, boolean galleryMode) {
        // Only the flag, a reload and the menu change here. The layouts, title and showAlbums are
        // left as they are.
        activity.galleryMode = galleryMode;
        if (galleryMode) activity.new MediaLoadTask(null).execute();
        activity.invalidateOptionsMenu();
    }

    public static View getGalleryLayout(MainActivity activity) {
        return activity.galleryLayout;
    }

    public static Toolbar getToolbar(MainActivity activity) {
        return activity.toolbar;
    }

    /**
     * Passing false ends selection mode fully through clearSelection. Passing true sets only the
     * flag and refreshes the subtitle.
     */
    public static void setSelectionMode(MainActivity activity, boolean selectionMode) {
        if (!selectionMode) {
            activity.clearSelection();
            return;
        }
        activity.selectionMode = true;
        updateCounts(activity);
    }

    public static boolean isSelectionMode(MainActivity activity) {
        return activity.selectionMode;
    }

    public static MediaAdapter getMediaAdapter(MainActivity activity) {
        return activity.mediaAdapter;
    }

    public static AlbumAdapter getAlbumAdapter(MainActivity activity) {
        return activity.albumAdapter;
    }

    public static SwipeRefreshLayout getSwipeRefresh(MainActivity activity) {
        return activity.swipeRefresh;
    }

    public static void updateEmptyState(MainActivity activity) {
        // The grid counts albums and the other views count items. A count of 0 shows the empty
        // text.
        int count = activity.showAlbums ? activity.albumAdapter.getItemCount() : activity.mediaAdapter.getItemCount();
        activity.emptyText.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }

    /** Subtitle with the number of albums, items or selected items; an empty selection ends selection mode. */
    public static void updateCounts(MainActivity activity) {
        // The grid counts the albums marked for deletion; the other views count the album's
        // selected items.
        int selected = activity.showAlbums ? activity.getAlbumCollection().albumsToDelete.size()
                : activity.getAlbum().selectedItems.size();
        // For example, deselecting the last photo leaves 0 selected items. Selection mode then
        // ends here, and the subtitle falls back to the item count.
        if (activity.selectionMode && selected == 0) {
            activity.selectionMode = false;
            activity.invalidateOptionsMenu();
        }
        String subtitle;
        if (activity.selectionMode) {
            subtitle = activity.getString(R.string.gallery_selected, selected);
        } else if (activity.showAlbums) {
            subtitle = activity.getString(R.string.gallery_album_count, activity.albumAdapter.getItemCount());
        } else {
            subtitle = activity.getString(R.string.gallery_item_count, activity.mediaAdapter.getItemCount());
        }
        activity.toolbar.setSubtitle(subtitle);
    }

    public static void showError(MainActivity activity) {
        Toast.makeText(activity, R.string.gallery_delete_error, Toast.LENGTH_SHORT).show();
        activity.clearSelection();
    }

    /** The main button switches between the visible albums and the hidden ones (behind the password). */
    public static void handleMainButton(MainActivity activity) {
        // Going back to the visible albums never asks for a password. Opening the hidden ones asks
        // only when the lock is on and also covers hidden albums.
        AlbumCollection collection = activity.getAlbumCollection();
        if (collection.hidden) {
            activity.setHiddenAlbums(false);
        } else if (activity.passwordManager.usePassword && activity.passwordManager.usePasswordOnHidden) {
            activity.askPassword(new Runnable() {
                @Override
                public void run() {
                    activity.setHiddenAlbums(true);
                }
            });
        } else {
            activity.setHiddenAlbums(true);
        }
    }

    public static int getTreeRequestCode(MainActivity activity) {
        return TREE_REQUEST_CODE;
    }

    /**
     * The flag is set before showAlbumGrid, so the title uses the hidden-albums text. It is also
     * set before the scan, which reads collection.hidden.
     */
    private void setHiddenAlbums(boolean hidden) {
        getAlbumCollection().hidden = hidden;
        mainButton.setText(hidden ? R.string.gallery_show_visible : R.string.gallery_show_hidden);
        showAlbumGrid();
        new AlbumLoadTask(null).execute();
    }

    /** Runs action after the right password, or at once when no password is set. */
    private void askPassword(final Runnable action) {
        // Settings are reloaded first, since they may have changed in SettingsActivity since this
        // manager was created.
        passwordManager.loadSettings();
        if (!passwordManager.usePassword) {
            action.run();
            return;
        }
        // The password manager fills in the dialog and runs action when the password matches. Only
        // the cancel button is added here.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        passwordManager.askPassword(this, builder, action);
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }

    /**
     * The same delete action runs after either the password or the confirm dialog.
     * MediaRefreshTask is given the activity and an empty argument array.
     */
    private void deleteSelection() {
        Runnable delete = new Runnable() {
            @Override
            public void run() {
                new MediaRefreshTask(MainActivity.this).execute(new String[0]);
            }
        };
        passwordManager.loadSettings();
        if (passwordManager.usePassword && passwordManager.usePasswordOnDelete) {
            askPassword(delete);
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.gallery_delete)
                    .setMessage(R.string.gallery_delete_message)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(R.string.gallery_delete, (d, w) -> delete.run())
                    .show();
        }
    }

    /**
     * The first selected item's folder becomes the output folder, so the selection must not be
     * empty. The combined image is written as JPEG at quality 90, stacked vertically or side by
     * side.
     */
    private void combineSelection(boolean vertical) {
        List<MediaItem> selected = getAlbum().selectedItems;
        String folder = new File(selected.get(0).path).getParent();
        new ImageCombineTask(this).execute(new ImageSaveOptions[]{new ImageSaveOptions(folder, Bitmap.CompressFormat.JPEG, 90, vertical)});
    }

    // ---- menu

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Only the selection-count item gets its own listener. Every other item is handled in
        // onOptionsItemSelected.
        menu.findItem(R.id.action_selected).setOnMenuItemClickListener(new MenuItemClickListener(this));
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // For example, with one photo selected in an opened album, open, delete, both combine
        // items and sort are all shown. On the grid in selection mode, only the count and delete
        // are shown.
        boolean inMedia = !showAlbums;
        menu.findItem(R.id.action_selected).setVisible(selectionMode).setTitle(getString(R.string.gallery_selected,
                showAlbums ? getAlbumCollection().albumsToDelete.size() : getAlbum().selectedItems.size()));
        menu.findItem(R.id.action_open).setVisible(selectionMode && inMedia && getAlbum().selectedItems.size() == 1);
        // Delete appears during a selection, or in an opened album with nothing selected. The flat
        // view shows it only during a selection.
        menu.findItem(R.id.action_delete).setVisible(selectionMode || (inMedia && !galleryMode));
        menu.findItem(R.id.action_affix_vertical).setVisible(selectionMode && inMedia);
        menu.findItem(R.id.action_affix_horizontal).setVisible(selectionMode && inMedia);
        menu.findItem(R.id.action_sort).setVisible(inMedia);
        // The checked state mirrors the current order. The ascending handler below reads it to
        // decide which way to flip.
        menu.findItem(R.id.sort_ascending).setChecked(getAlbum().getSortOrder() == SortOrder.ASCENDING);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_open) {
            // Open is shown only when exactly one item is selected, so get(0) is that item.
            openInViewer(getAlbum().selectedItems.get(0));
        } else if (id == R.id.action_delete) {
            deleteSelection();
        } else if (id == R.id.action_affix_vertical || id == R.id.action_affix_horizontal) {
            combineSelection(id == R.id.action_affix_vertical);
        } else if (id == R.id.action_sd_card) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.gallery_sd_card)
                    .setMessage(R.string.gallery_sd_card_message)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, new OpenDocumentTreeClickListener(this))
                    .show();
        } else if (id == R.id.action_settings) {
            startActivityForResult(new Intent(this, SettingsActivity.class), SETTINGS_REQUEST_CODE);
        } else if (id == R.id.sort_ascending) {
            // A checked box means the order is ascending now, so the tap switches to descending
            // and keeps the current sort key.
            sort(getAlbum().getSortBy(), item.isChecked() ? SortOrder.DESCENDING : SortOrder.ASCENDING);
        } else if (id == R.id.sort_name || id == R.id.sort_date || id == R.id.sort_size
                || id == R.id.sort_type || id == R.id.sort_numeric) {
            // Ids are matched in turn, and the only id left, sort_numeric, maps to NUMERIC.
            SortBy by = id == R.id.sort_name ? SortBy.NAME : id == R.id.sort_date ? SortBy.DATE
                    : id == R.id.sort_size ? SortBy.SIZE : id == R.id.sort_type ? SortBy.TYPE : SortBy.NUMERIC;
            sort(by, getAlbum().getSortOrder());
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * The album re-sorts its items, then the adapter is refilled from the album's display list and
     * the menu redraws its checked state.
     */
    private void sort(SortBy by, SortOrder order) {
        getAlbum().setSort(by, order);
        mediaAdapter.updateItems(getAlbum().getDisplayItems());
        invalidateOptionsMenu();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The grant is persisted so the tree URI stays usable after a restart. The URI is saved
        // under Album.PREF_TREE_URI.
        if (requestCode == TREE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri tree = data.getData();
            getContentResolver().takePersistableUriPermission(tree,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            preferences.edit().putString(Album.PREF_TREE_URI, tree.toString()).apply();
            Toast.makeText(this, R.string.gallery_sd_card_granted, Toast.LENGTH_SHORT).show();
        } else if (requestCode == SETTINGS_REQUEST_CODE) {
            // back from the settings: the password lock as set there, the albums with or without
            // videos (an open album's items reload in onRestart)
            passwordManager.loadSettings();
            // Only the grid is reloaded here. An opened album reloads through onRestart when this
            // activity comes back.
            if (showAlbums) new AlbumLoadTask(null).execute();
        }
    }

    // ---- clicks

    private class AlbumClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The row view's tag is read as its Album.
            Album album = (Album) v.getTag();
            if (selectionMode) {
                toggleAlbum(album);
            } else {
                openAlbum(album);
            }
        }
    }

    private class AlbumLongClick implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // A long click starts selection mode and toggles the album, so an unmarked album ends
            // up marked.
            selectionMode = true;
            toggleAlbum((Album) v.getTag());
            return true;
        }
    }

    private void toggleAlbum(Album album) {
        List<Album> selected = getAlbumCollection().albumsToDelete;
        // remove returns false when the album is absent, and only then is it added. An album is
        // therefore never listed twice.
        if (!selected.remove(album)) selected.add(album);
        albumAdapter.notifyDataSetChanged();
        updateCounts(this);
        invalidateOptionsMenu();
    }

    private class AllTabClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            showAlbumGrid();
        }
    }

    /** Video: all videos; Album: the video player's entry (its folder list). */
    private class VideoTabClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The Video icon opens the list of all videos, and any other icon opens the player's
            // folder list. finish() removes this activity, so back from there does not come here.
            Intent intent = new Intent(getApplicationContext(),
                    v.getId() == R.id.img_video ? GetAllVideoActivity.class : Max_Player_check.class);
            intent.putExtra("MEDIA_TYPE", "video");
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
        }
    }

    private class PhotoClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The MediaItem is stored as the tag of the photo_path child view, not of the row
            // itself.
            MediaItem item = (MediaItem) v.findViewById(R.id.photo_path).getTag();
            Album album = getAlbum();
            if (selectionMode) {
                // The item's own flag and the album's selectedItems list are flipped together so
                // they stay in step.
                item.selected = !item.selected;
                if (item.selected) album.selectedItems.add(item);
                else album.selectedItems.remove(item);
                // Only the changed cell is redrawn, at the index the album reports for the item.
                mediaAdapter.notifyItemChanged(album.getItemIndex(item));
                updateCounts(MainActivity.this);
                invalidateOptionsMenu();
            } else if (pickMode) {
                returnPicked(item);
            } else {
                openItem(item);
            }
        }
    }

    /** The single-item viewer pages through the open album; from the flat view it shows the one file. */
    private void openInViewer(MediaItem item) {
        Intent intent = new Intent(this, SingleMediaActivity.class);
        // SingleMediaActivity pages through the application's current source, not allMediaAlbum.
        // So the flat view passes a file URI, from which that screen builds a one-item album.
        if (galleryMode) {
            intent.setData(Uri.fromFile(new File(item.path)));
        } else {
            intent.putExtra(SingleMediaActivity.EXTRA_POSITION, getAlbum().getItemIndex(item));
        }
        // The selection is cleared before leaving, so this screen comes back without it.
        clearSelection();
        startActivity(intent);
    }

    private void returnPicked(MediaItem item) {
        // The authority is the package name plus a fixed suffix and must match the FileProvider
        // declared for the app. The read flag lets the caller open the URI.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".my.package.name.provider", new File(item.path));
        Intent result = new Intent();
        result.setDataAndType(uri, item.type);
        result.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    /**
     * A photo opens the pager over the shown photos (imagePaths); a video opens the album video
     * player on its folder (with the '/', so that a folder whose name begins the same is left
     * out), at its row in the player's own query.
     */
    private void openItem(MediaItem item) {
        if (item.isVideo()) {
            SharedState.currentAlbum = new File(item.path).getParent() + "/";
            // Rows are counted in the player's own query order, DATE_TAKEN descending, until the
            // path matches. For example, the third video gives row 2; if no path matches, row ends
            // at the row count.
            int row = 0;
            try (Cursor videos = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Video.Media.DATA}, MediaStore.Video.Media.DATA + " like?",
                    new String[]{"%" + SharedState.currentAlbum + "%"}, MediaStore.Images.Media.DATE_TAKEN + " DESC")) {
                while (videos.moveToNext() && !item.path.equals(videos.getString(0))) row++;
            }
            Intent intent = new Intent(this, VideoShowTmp.class);
            intent.putExtra("songpostion", row);
            intent.putExtra("videofilename", item.path);
            startActivity(intent);
            return;
        }
        // Videos are skipped, so the pager position differs from the grid position. With items
        // [photo A, video B, photo C], tapping C passes Poss 1.
        imagePaths.clear();
        for (MediaItem m : mediaAdapter.items) {
            if (!m.isVideo()) imagePaths.add(m.path);
        }
        Intent intent = new Intent(this, AllSwipeActivity.class);
        intent.putExtra("Poss", imagePaths.indexOf(item.path));
        startActivity(intent);
    }

    // ---- loading

    public class AlbumLoadTask extends AsyncTask<Void, Void, ArrayList<Album>> {
        /**
         * The argument is ignored.
         */
        public AlbumLoadTask(Object ignored) {
        }

        @Override
        public void onPreExecute() {
            swipeRefresh.setRefreshing(true);
        }

        @Override
        public ArrayList<Album> doInBackground(Void... voids) {
            AlbumCollection collection = getAlbumCollection();
            // The hidden flag makes the scan return either the hidden albums or the visible ones.
            return new app.media.scan.MediaScanner(getApplicationContext()).getAlbums(getApplicationContext(), collection.hidden);
        }

        @Override
        public void onPostExecute(ArrayList<Album> found) {
            // The collection's album list is replaced first, then the adapter is told to redraw
            // it.
            getAlbumCollection().setAlbums(found);
            albumAdapter.notifyDataSetChanged();
            swipeRefresh.setRefreshing(false);
            updateEmptyState(MainActivity.this);
            updateCounts(MainActivity.this);
            // The flat view is rebuilt from the albums, so its items reload once the album list
            // has changed.
            if (galleryMode) new MediaLoadTask(null).execute();
        }
    }

    public class MediaLoadTask extends AsyncTask<Void, Void, Album> {
        public MediaLoadTask(Object ignored) {
        }

        @Override
        public void onPreExecute() {
            swipeRefresh.setRefreshing(true);
        }

        @Override
        public Album doInBackground(Void... voids) {
            // getAlbum is read on the background thread, and that album's reload runs there too.
            Album album = getAlbum();
            album.reload();
            return album;
        }

        @Override
        public void onPostExecute(Album album) {
            // If the view changed during the load, getAlbum now returns a different album, and the
            // result is dropped. This keeps one album's items out of another view.
            if (album != getAlbum()) return;
            mediaAdapter.updateItems(album.getDisplayItems());
            swipeRefresh.setRefreshing(false);
            updateEmptyState(MainActivity.this);
            updateCounts(MainActivity.this);
            invalidateOptionsMenu();
        }
    }
}
