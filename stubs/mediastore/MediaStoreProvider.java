package mediastore;

import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the device's MediaStore provider (authority "media"), which the Robolectric host
 * lacks. It indexes the image, video and audio files under a folder into an in-memory table and
 * answers the queries, inserts and deletes made on MediaStore's content URIs
 * (content://media/external/{images,video,audio}/media[/id] and .../file). Deleting a row deletes
 * its file, as the device's provider does. Selections are what the app writes: terms
 * "column = ?" or "column like ?" joined by AND; sort orders "column [ASC|DESC]", comma-separated.
 * It keeps its rows in memory rather than in SQLite, whose native library the host lacks on Arm.
 * Like the device's media scanner, it re-indexes the path each ACTION_MEDIA_SCANNER_SCAN_FILE
 * broadcast names (a file: or scheme-less Uri): see {@link #rescan(File)}.
 */
public class MediaStoreProvider extends ContentProvider {

    private static final String[] COLUMNS = {"_id", "_data", "_display_name", "title", "_size", "duration",
            "date_added", "date_modified", "datetaken", "bucket_id", "bucket_display_name", "mime_type",
            "media_type", "width", "height", "resolution"};
    private static final Pattern TERM = Pattern.compile("(\\w+)\\s*(=|like)\\s*\\?", Pattern.CASE_INSENSITIVE);

    private final List<ContentValues> rows = new ArrayList<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        filter.addDataScheme("file");
        filter.addDataScheme("");
        getContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                rescan(new File(intent.getData().getPath()));
            }
        }, filter, Context.RECEIVER_EXPORTED);
        return true;
    }

    /** Indexes every media file below {@code folder}, as the device's media scanner would. */
    public void scan(File folder) {
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                scan(child);
            } else {
                index(child);
            }
        }
    }

    /** Adds or updates the row of a media file, keeping the id of a row it already has. */
    private synchronized void index(File file) {
        if (mediaType(file.getName()) == MediaStore.Files.FileColumns.MEDIA_TYPE_NONE) {
            return;
        }
        ContentValues values = describe(file);
        for (ContentValues row : rows) {
            if (file.getAbsolutePath().equals(row.getAsString("_data"))) {
                row.putAll(values);
                return;
            }
        }
        insert(MediaStore.Files.getContentUri("external"), values);
    }

    /**
     * What the scanner does with a path: the rows at or below it whose file is gone are dropped,
     * and the file, or the files below the folder, that exist get their rows.
     */
    synchronized void rescan(File path) {
        String data = path.getAbsolutePath();
        rows.removeIf(row -> {
            String rowData = row.getAsString("_data");
            return (rowData.equals(data) || rowData.startsWith(data + "/")) && !new File(rowData).exists();
        });
        if (path.isDirectory()) {
            scan(path);
        } else if (path.isFile()) {
            index(path);
        }
    }

    private static ContentValues describe(File file) {
        String name = file.getName();
        int type = mediaType(name);
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("_display_name", name);
        values.put("title", name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name);
        values.put("_size", file.length());
        // Here date_added is the file's modification time in seconds, while the device's provider
        // records the time the row was added.
        values.put("date_added", file.lastModified() / 1000);
        values.put("date_modified", file.lastModified() / 1000);
        values.put("datetaken", file.lastModified());
        values.put("bucket_id", String.valueOf(file.getParent().hashCode()));
        values.put("bucket_display_name", file.getParentFile().getName());
        values.put("mime_type", mimeType(name));
        values.put("media_type", type);
        if (type == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
            values.put("width", bounds.outWidth);
            values.put("height", bounds.outHeight);
        } else {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getAbsolutePath());
                values.put("duration", parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
                long width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                long height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                values.put("width", width);
                values.put("height", height);
                values.put("resolution", width + "x" + height);
            } catch (RuntimeException unreadable) {
                values.put("duration", 0);
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        return values;
    }

    private static long parse(String number) {
        return number == null ? 0 : Long.parseLong(number);
    }

    private static String extension(String name) {
        return name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    }

    private static int mediaType(String name) {
        switch (extension(name)) {
            case "jpg": case "jpeg": case "png": case "gif": case "webp": case "bmp":
                return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
            case "mp4": case "3gp": case "mkv": case "webm": case "avi": case "mov":
                return MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
            case "mp3": case "m4a": case "wav": case "ogg": case "aac": case "flac":
                return MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
            default:
                return MediaStore.Files.FileColumns.MEDIA_TYPE_NONE;
        }
    }

    private static String mimeType(String name) {
        String ext = extension(name);
        switch (mediaType(name)) {
            case MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE:
                return "image/" + (ext.equals("jpg") ? "jpeg" : ext);
            case MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO:
                return "video/" + (ext.equals("3gp") ? "3gpp" : ext);
            default:
                return "audio/" + (ext.equals("mp3") ? "mpeg" : ext);
        }
    }

    /** The media type a URI such as content://media/external/video/media/7 addresses, or -1 for all. */
    private static int uriType(Uri uri) {
        List<String> segments = uri.getPathSegments();
        String kind = segments.size() > 1 ? segments.get(1) : "";
        switch (kind) {
            case "images":
                return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
            case "video":
                return MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
            case "audio":
                return MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
            default:
                return -1;
        }
    }

    private static boolean matches(ContentValues row, Uri uri, String selection, String[] args) {
        int type = uriType(uri);
        Integer rowType = row.getAsInteger("media_type");
        if (type >= 0 && (rowType == null || rowType != type)) {
            return false;
        }
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+") && !last.equals(row.getAsString("_id"))) {
            return false;
        }
        if (selection == null || selection.trim().isEmpty()) {
            return true;
        }
        String[] terms = selection.trim().split("(?i)\\s+and\\s+");
        for (int i = 0; i < terms.length; i++) {
            Matcher term = TERM.matcher(terms[i].trim());
            // Only terms of the form "column = ?" or "column like ?" joined by AND are accepted.
            // Anything else, such as OR, IN, inline literals or other operators, throws
            // IllegalArgumentException here, as does a term with no matching argument. The
            // device's provider hands general SQL WHERE clauses to SQLite.
            if (!term.matches() || args == null || i >= args.length) {
                throw new IllegalArgumentException("unsupported selection: " + selection);
            }
            String value = row.getAsString(term.group(1));
            boolean like = term.group(2).equalsIgnoreCase("like");
            if (value == null || !(like ? likePattern(args[i]).matcher(value).matches() : value.equals(args[i]))) {
                return false;
            }
        }
        return true;
    }

    /** SQL LIKE: % is any run, _ any one character, ASCII letters match either case. */
    private static Pattern likePattern(String like) {
        StringBuilder regex = new StringBuilder();
        for (char c : like.toCharArray()) {
            regex.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c)));
        }
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    }

    private static Comparator<ContentValues> order(String sortOrder) {
        Comparator<ContentValues> order = (a, b) -> 0;
        if (sortOrder == null) {
            return order;
        }
        for (String key : sortOrder.split(",")) {
            // Only the column name and an optional ASC or DESC are read from each key. Anything
            // after them, such as COLLATE NOCASE or a trailing LIMIT, has no effect here, whereas
            // the device's provider passes the whole sort order to SQLite.
            String[] parts = key.trim().split("\\s+");
            Comparator<ContentValues> byColumn = (a, b) -> compare(a.get(parts[0]), b.get(parts[0]));
            order = order.thenComparing(parts.length > 1 && parts[1].equalsIgnoreCase("DESC") ? byColumn.reversed() : byColumn);
        }
        return order;
    }

    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return a.toString().compareTo(b.toString());
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<ContentValues> found = new ArrayList<>();
        for (ContentValues row : rows) {
            if (matches(row, uri, selection, selectionArgs)) {
                found.add(row);
            }
        }
        found.sort(order(sortOrder));
        // A projection column that no row holds reads as null in every row here, while the
        // device's SQL-backed provider rejects a column name its table lacks.
        MatrixCursor cursor = new MatrixCursor(projection == null ? COLUMNS : projection);
        for (ContentValues row : found) {
            Object[] values = new Object[cursor.getColumnCount()];
            for (int i = 0; i < values.length; i++) {
                values[i] = row.get(cursor.getColumnName(i));
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // For a collection URI this gives the mime_type of the first matching row, or null when
        // none match. The device's provider answers a collection URI with a directory type such as
        // vnd.android.cursor.dir/image.
        try (Cursor cursor = query(uri, new String[]{"mime_type"}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** Adds a row; a row for the same file replaces the old one, as _data is unique. */
    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        int type = uriType(uri);
        if (type >= 0) {
            row.put("media_type", type);
        }
        String data = row.getAsString("_data");
        rows.removeIf(old -> data != null && data.equals(old.getAsString("_data")));
        long id = nextId++;
        row.put("_id", id);
        rows.add(row);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        for (Iterator<ContentValues> it = rows.iterator(); it.hasNext(); ) {
            ContentValues row = it.next();
            if (matches(row, uri, selection, selectionArgs)) {
                new File(row.getAsString("_data")).delete();
                it.remove();
                count++;
            }
        }
        return count;
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = 0;
        for (ContentValues row : rows) {
            if (matches(row, uri, selection, selectionArgs)) {
                row.putAll(values);
                count++;
            }
        }
        return count;
    }
}
