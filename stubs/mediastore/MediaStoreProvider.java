package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the device's MediaStore provider (authority "media"), which the Robolectric host
 * lacks. It indexes the image, video and audio files under a folder into an in-memory table and
 * answers the queries, inserts and deletes made on MediaStore's content URIs
 * (content://media/external/{images,video,audio}/media[/id] and .../file). Deleting a row deletes
 * its file, as the device's provider does.
 */
public class MediaStoreProvider extends ContentProvider {

    private static final String TABLE = "files";
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE,"
                + " _display_name TEXT, title TEXT, _size INTEGER, duration INTEGER, date_added INTEGER,"
                + " date_modified INTEGER, datetaken INTEGER, bucket_id TEXT, bucket_display_name TEXT,"
                + " mime_type TEXT, media_type INTEGER, width INTEGER, height INTEGER, resolution TEXT)");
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
            } else if (mediaType(child.getName()) != MediaStore.Files.FileColumns.MEDIA_TYPE_NONE) {
                db.insertWithOnConflict(TABLE, null, describe(child), SQLiteDatabase.CONFLICT_REPLACE);
            }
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

    private static String where(Uri uri, String selection) {
        StringBuilder where = new StringBuilder();
        int type = uriType(uri);
        if (type >= 0) {
            where.append("media_type=").append(type);
        }
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) {
            where.append(where.length() > 0 ? " AND " : "").append("_id=").append(last);
        }
        if (selection != null && !selection.isEmpty()) {
            where.append(where.length() > 0 ? " AND " : "").append('(').append(selection).append(')');
        }
        return where.length() > 0 ? where.toString() : null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(TABLE);
        return builder.query(db, projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor cursor = query(uri, new String[]{"mime_type"}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        int type = uriType(uri);
        if (type >= 0) {
            row.put("media_type", type);
        }
        long id = db.insertWithOnConflict(TABLE, null, row, SQLiteDatabase.CONFLICT_REPLACE);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String where = where(uri, selection);
        try (Cursor cursor = db.query(TABLE, new String[]{"_data"}, where, selectionArgs, null, null, null)) {
            while (cursor.moveToNext()) {
                new File(cursor.getString(0)).delete();
            }
        }
        return db.delete(TABLE, where, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(TABLE, values, where(uri, selection), selectionArgs);
    }
}
