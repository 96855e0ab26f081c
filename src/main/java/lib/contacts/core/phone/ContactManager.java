package lib.contacts.core.phone;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.xp.lib.baseutil.LibLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone's contacts through the application's ContentResolver. The caller must hold
 * READ_CONTACTS.
 */
public class ContactManager {

    private static final ContactManager INSTANCE = new ContactManager();

    public static ContactManager getInstance() {
        return INSTANCE;
    }

    /**
     * Every phone number in the contacts with its contact's name, ordered by name. A contact with
     * several numbers gives one entry per number.
     */
    public List<ContactInfo> getContacts() {
        List<ContactInfo> contacts = new ArrayList<>();
        String[] projection = {Phone.DISPLAY_NAME, Phone.NUMBER};
        try (Cursor cursor = LibLoader.getApplication().getContentResolver()
                .query(Phone.CONTENT_URI, projection, null, null, Phone.DISPLAY_NAME)) {
            while (cursor != null && cursor.moveToNext()) {
                contacts.add(new ContactInfo(cursor.getString(0), cursor.getString(1)));
            }
        }
        return contacts;
    }
}
