/*
 * Serves an in-memory gallery as a content provider. addPhoto writes a one-colour PNG into the
 * public DCIM/Camera folder and records its media columns. Both query forms turn their limit into
 * a page of rows. An address whose last segment equals a row's id picks that one picture for
 * query, getType and openFile alike. Insert, delete and update change nothing.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's media store (Robolectric has none): the pictures in its gallery, each a file on the phone's storage,
 * answered in the columns asked for and opened by their content address. Register it with
 * Robolectric.setupContentProvider(PhoneGallery.class, MediaStore.AUTHORITY).
 */
public class PhoneGallery extends ContentProvider {

    private final List<ContentValues> pictures = new ArrayList<>();

    /** A photo of one colour, width x height, saved as a PNG in the camera folder. */
    public PhoneGallery addPhoto(String name, int color, int width, int height) throws IOException {
        File file = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM), "Camera/" + name);
        // Creates DCIM/Camera if it is missing, so that the FileOutputStream below can create the
        // file.
        file.getParentFile().mkdirs();
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues row = new ContentValues();
        // Ids are 1, 2, 3 in order of adding, and picture() compares them as strings with an
        // address's last segment.
        row.put(MediaStore.MediaColumns._ID, pictures.size() + 1);
        row.put(MediaStore.MediaColumns.DATA, file.getPath());
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        row.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        row.put(MediaStore.MediaColumns.SIZE, file.length());
        row.put(MediaStore.MediaColumns.WIDTH, width);
        row.put(MediaStore.MediaColumns.HEIGHT, height);
        // DATE_ADDED is in seconds, so the file's time in milliseconds is divided by 1000.
        row.put(MediaStore.MediaColumns.DATE_ADDED, file.lastModified() / 1000);
        row.put(MediaStore.MediaColumns.BUCKET_ID, 1);
        row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, "Camera");
        row.put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        pictures.add(row);
        return this;
    }

    /** The picture a content address names (its last segment is the id), or null for a whole table. */
    private ContentValues picture(Uri uri) {
        for (ContentValues row : pictures) {
            // A whole-table address such as .../images/media ends in a segment that no id equals,
            // so it matches nothing.
            if (uri.getLastPathSegment().equals(row.getAsString(MediaStore.MediaColumns._ID))) return row;
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, android.os.Bundle args, android.os.CancellationSignal signal) {
        // The bundle form reads its page from the SQL-limit query argument, for example "20 offset
        // 40". With no bundle or no such argument, every row is returned.
        return rows(uri, projection, args == null ? null : args.getString("android:query-arg-sql-limit"));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // The older form finds the page in the sort order: "date_added desc limit 20 offset 40"
        // yields "20 offset 40". Without "limit ", the page is null.
        int limit = order == null ? -1 : order.toLowerCase().indexOf("limit ");
        return rows(uri, projection, limit < 0 ? null : order.substring(limit + 6));
    }

    /** The rows asked for, or the page of them a limit asks for ("count offset first"), as a pager reads them. */
    private Cursor rows(Uri uri, String[] projection, String page) {
        // "20 offset 40" gives count 20 starting at index 40, "5" gives count 5 starting at 0, and
        // no page gives every picture starting at 0.
        String[] bounds = page == null ? new String[0] : page.trim().split("\\s+offset\\s+");
        int first = bounds.length > 1 ? Integer.parseInt(bounds[1].trim()) : 0;
        int count = bounds.length > 0 ? Integer.parseInt(bounds[0].trim()) : pictures.size();
        MatrixCursor cursor = new MatrixCursor(projection);
        ContentValues one = picture(uri);
        // Both ends are clamped to the list. With one picture, count 20 from 40 becomes subList(1,
        // 1), which gives an empty cursor.
        for (ContentValues row : pictures.subList(Math.min(first, pictures.size()), Math.min(first + count, pictures.size()))) {
            // For a single-picture address, the id is checked only within the page, so that
            // picture is left out if it falls outside the page.
            if (one != null && row != one) continue;
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        ContentValues row = picture(uri);
        return row == null ? null : row.getAsString(MediaStore.MediaColumns.MIME_TYPE);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        ContentValues row = picture(uri);
        // An address that names no picture has no file to open.
        if (row == null) throw new FileNotFoundException(uri.toString());
        // The file is always opened read-only, whatever mode the caller asks for.
        return ParcelFileDescriptor.open(new File(row.getAsString(MediaStore.MediaColumns.DATA)), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override public boolean onCreate() { return true; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
