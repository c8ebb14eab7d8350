/*
 * Acts as the media store content provider for tests. install registers it under the media store's
 * authority, insert hands out rising IDs, and openFile maps each ID to its own temp file, which
 * the app writes and tests read back through fileOf. Queries return nothing, updates report one
 * row and deletes report none.
 */
package testing;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;

/** The phone's media store, for tests: keeps each inserted image in a file of its own. */
public class MediaStoreProvider extends ContentProvider {
    /**
     * Static, so IDs keep rising across tests in one JVM and earlier tests' files are not reused
     * by number.
     */
    private static long lastId;

    public static void install() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    public static File fileOf(Uri uri) {
        // The same URI always maps to the same file, for example an ID of 7 to "media-7" in the
        // temp folder.
        return new File(System.getProperty("java.io.tmpdir"), "media-" + ContentUris.parseId(uri));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Values are ignored, and the first insert returns the URI with /1 appended.
        return ContentUris.withAppendedId(uri, ++lastId);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        // Write modes such as "w" include create, so an inserted URI can be opened before its file
        // exists.
        return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Reports one row changed without storing anything.
        return 1;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        // Every URI is reported as a JPEG image.
        return "image/jpeg";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
