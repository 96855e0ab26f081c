// Stand-in for MediaPicker (com.dmcbig.mediapicker), which no registry serves: instead of its own gallery
// screen it opens the system picker for pictures (select_mode 100), pictures and videos (101) or videos (102),
// several at once when max_select_count > 1, and returns the picks as Media under "select_result" with
// result code 19901026, like the library. Must be declared in the manifest like the real one.
package com.dmcbig.mediapicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import com.dmcbig.mediapicker.entity.Media;
import java.util.ArrayList;

public class PickerActivity extends Activity {
    public static final int RESULT_CODE = 19901026;
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        int mode = getIntent().getIntExtra("select_mode", 101);
        int max = getIntent().getIntExtra("max_select_count", 40);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType(mode == 100 ? "image/*" : mode == 102 ? "video/*" : "*/*");
        if (mode == 101) pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        startActivityForResult(pick, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int max = getIntent().getIntExtra("max_select_count", 40);
        long maxSize = getIntent().getLongExtra("max_select_size", Long.MAX_VALUE);
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<Media> result = new ArrayList<>();
        for (Uri uri : uris) {
            if (result.size() >= max) break;
            Media media = toMedia(uri);
            if (media.size <= maxSize) result.add(media);
        }
        setResult(RESULT_CODE, new Intent().putParcelableArrayListExtra("select_result", result));
        finish();
    }

    private Media toMedia(Uri uri) {
        String type = getContentResolver().getType(uri);
        int mediaType = type != null && type.startsWith("video") ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                : MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        // The path starts as the content URI string and becomes a file path only if the provider
        // returns a DATA value, whereas the library's own gallery fills it from the file path it
        // read.
        Media media = new Media(uri.toString(), uri.getLastPathSegment(), mediaType);
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE};
        try (Cursor c = getContentResolver().query(uri, columns, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                int data = c.getColumnIndex(columns[0]);
                if (data >= 0 && c.getString(data) != null) media.path = c.getString(data);
                int name = c.getColumnIndex(columns[1]);
                if (name >= 0) media.name = c.getString(name);
                int size = c.getColumnIndex(columns[2]);
                if (size >= 0) media.size = c.getLong(size);
            }
        } catch (RuntimeException ignored) {
            // a provider without these columns: keep the uri as the path
        }
        // The id here is the hash code of the path, not a MediaStore row id as in the library.
        media.id = media.path.hashCode();
        return media;
    }
}
