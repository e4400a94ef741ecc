package app.media;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import app.media.model.DateComparator;
import app.media.model.MediaFileFilter;
import app.media.model.NameComparator;
import app.media.model.NumericComparator;
import app.media.model.SizeComparator;
import app.media.model.SortBy;
import app.media.model.SortOrder;
import app.media.model.TypeComparator;
import app.ui.AppPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * One folder of media items. items holds the folder's files that pass MediaFileFilter, sorted by
 * sortBy/sortOrder; it is filled by reload().
 */
public class Album {
    public static final String PREF_SORT_BY = "album_sort_by";
    public static final String PREF_SORT_ORDER = "album_sort_order";
    /** Persisted tree URI of the SD card granted through the document tree picker. */
    public static final String PREF_TREE_URI = "sd_card_tree_uri";

    public Context context;
    public String path;
    public long id;
    public String name;
    public int itemCount;
    public MediaItem cover;
    public int currentIndex = 0;
    public List<MediaItem> items = new ArrayList<MediaItem>();
    public List<MediaItem> selectedItems = new ArrayList<MediaItem>();

    public Album(Context context, String path, long id, String name, int count) {
        this.context = context;
        this.path = path;
        this.id = id;
        this.name = name;
        this.itemCount = count;
    }

    public static Album getDefault() {
        return new Album(null, "", -1L, "", 0);
    }

    public String getName() {
        return name;
    }

    public void setCover(MediaItem cover) {
        this.cover = cover;
    }

    public MediaItem getCover() {
        return cover;
    }

    /** Number of selected items; with getItem(int) it walks the selection (combine images). */
    public int getCount() {
        return selectedItems.size();
    }

    public MediaItem getItem(int index) {
        return selectedItems.get(index);
    }

    public List<MediaItem> getDisplayItems() {
        return items;
    }

    public int getItemIndex(MediaItem item) {
        return items.indexOf(item);
    }

    public static Comparator getComparator(SortBy sortBy, SortOrder order) {
        switch (sortBy) {
            case NAME:
                return new NameComparator(order);
            case SIZE:
                return new SizeComparator(order);
            case TYPE:
                return new TypeComparator(order);
            case NUMERIC:
                return new NumericComparator(order);
            default:
                return new DateComparator(order);
        }
    }

    public SortBy getSortBy() {
        return SortBy.fromCode(AppPreferences.getInstance(context).getInt(PREF_SORT_BY, SortBy.DATE.getCode()));
    }

    public SortOrder getSortOrder() {
        return SortOrder.fromCode(AppPreferences.getInstance(context).getInt(PREF_SORT_ORDER, SortOrder.DESCENDING.getCode()));
    }

    /** Stores the sort for every album and re-sorts this one. */
    public void setSort(SortBy sortBy, SortOrder order) {
        AppPreferences preferences = AppPreferences.getInstance(context);
        preferences.putInt(PREF_SORT_BY, sortBy.getCode());
        preferences.putInt(PREF_SORT_ORDER, order.getCode());
        Collections.sort(items, getComparator(sortBy, order));
    }

    /** Relists the folder (videos only with "set_include_video") and drops the selection. */
    public void reload() {
        clearSelection();
        items.clear();
        if (context == null) return;
        listItems();
        Collections.sort(items, getComparator(getSortBy(), getSortOrder()));
        itemCount = items.size();
    }

    /** Adds the folder's media files to items. */
    protected void listItems() {
        boolean includeVideo = AppPreferences.getInstance(context).getBoolean("set_include_video", false);
        File[] files = new File(path).listFiles(new MediaFileFilter(includeVideo));
        if (files != null) {
            for (File file : files) items.add(new MediaItem(file.getAbsolutePath(), file.lastModified()));
        }
    }

    public void clearSelection() {
        for (MediaItem item : selectedItems) item.selected = false;
        selectedItems.clear();
    }

    /** Deletes the file (through the granted SD-card tree when a plain delete fails) and its MediaStore row. */
    public boolean deleteItem(Context context, MediaItem item) {
        File file = new File(item.path);
        boolean deleted = file.delete() || deleteThroughTree(context, file) || !file.exists();
        if (deleted) forget(context, item.path);
        return deleted;
    }

    /** Drops the MediaStore row of a file that is gone; a provider that refuses is left as is. */
    private static void forget(Context context, String path) {
        try {
            context.getContentResolver().delete(MediaStore.Files.getContentUri("external"),
                    MediaStore.MediaColumns.DATA + "=?", new String[]{path});
        } catch (SecurityException e) {
            // the row belongs to another app; the system scanner drops it once the file is gone
        }
    }

    private static boolean deleteThroughTree(Context context, File file) {
        String tree = AppPreferences.getInstance(context).getString(PREF_TREE_URI, null);
        if (tree == null) return false;
        try {
            Uri treeUri = Uri.parse(tree);
            String treeId = DocumentsContract.getTreeDocumentId(treeUri);
            // tree ids look like "1234-ABCD:"; the file's id is that volume plus its path on the volume
            String volume = treeId.substring(0, treeId.indexOf(':') + 1);
            String onVolume = file.getAbsolutePath().replaceFirst("^/storage/[^/]+/", "");
            Uri doc = DocumentsContract.buildDocumentUriUsingTree(treeUri, volume + onVolume);
            return DocumentsContract.deleteDocument(context.getContentResolver(), doc);
        } catch (Exception e) {
            return false;
        }
    }

    /** Renames the current item's file (the one at currentIndex), keeping its extension. */
    public void rename(Context context, String newName) {
        if (currentIndex < 0 || currentIndex >= items.size()) return;
        MediaItem item = items.get(currentIndex);
        File from = new File(item.path);
        String name = from.getName();
        int dot = name.lastIndexOf('.');
        File to = new File(from.getParentFile(), newName + (dot >= 0 ? name.substring(dot) : ""));
        if (!to.exists() && from.renameTo(to)) {
            forget(context, item.path);
            item.path = to.getAbsolutePath();
            MediaScannerConnection.scanFile(context, new String[]{item.path}, null, null);
        }
    }

    /** Deletes the item with this path and drops it from the album. */
    public void removeMedia(Context context, String path) {
        for (int i = 0; i < items.size(); i++) {
            MediaItem item = items.get(i);
            if (item.path.equals(path)) {
                deleteItem(context, item);
                items.remove(i);
                selectedItems.remove(item);
                break;
            }
        }
        itemCount = items.size();
    }
}
