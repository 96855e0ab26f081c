/*
 * Serves an in-memory list of contacts' phone numbers as a content provider. Each add appends a
 * row and returns the provider so calls can chain, and query returns every row in the columns
 * asked for. Selection, its arguments and the sort order are ignored, and insert, delete and
 * update change nothing.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's contacts provider (Robolectric has none): its phone numbers, each with the contact's name, answered
 * in the columns asked for. Register it with Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY).
 */
public class PhoneContacts extends ContentProvider {

    private final List<ContentValues> numbers = new ArrayList<>();

    public PhoneContacts add(String name, String number) {
        ContentValues row = new ContentValues();
        // Ids run 1, 2, 3 in order of adding, so the second add gets _ID 2.
        row.put(BaseColumns._ID, numbers.size() + 1);
        row.put(Phone.DISPLAY_NAME, name);
        row.put(Phone.NUMBER, number);
        numbers.add(row);
        return this;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // The projection must not be null, because its length sizes every row below.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : numbers) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // A column the row lacks, meaning anything other than _ID, name or number, comes
                // back as null.
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
