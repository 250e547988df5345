// Stand-in for the device's MediaStore (authority "media"): answers image and video queries from the files on external storage.
package mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class MediaStoreProvider extends ContentProvider {
    private static final Map<String, String> TYPES = new HashMap<>();

    static {
        String[] pairs = ("jpg image/jpeg jpeg image/jpeg png image/png webp image/webp "
                + "mp4 video/mp4 3gp video/3gpp mkv video/x-matroska webm video/webm").split(" ");
        for (int i = 0; i < pairs.length; i += 2) TYPES.put(pairs[i], pairs[i + 1]);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String kind;
        if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) kind = "image/";
        else if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) kind = "video/";
        else return null;
        final SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE media (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
                + " bucket_display_name TEXT, bucket_id INTEGER, datetaken INTEGER, date_added INTEGER,"
                + " date_modified INTEGER, duration INTEGER, mime_type TEXT, size INTEGER)");
        scan(db, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParentFile(), kind);
        return new CursorWrapper(db.query("media", projection, selection, selectionArgs, null, null, sortOrder)) {
            @Override
            public void close() {
                super.close();
                db.close();
            }
        };
    }

    private void scan(SQLiteDatabase db, File dir, String kind) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            String name = file.getName();
            if (name.startsWith(".") || name.equals("Android")) continue;
            if (file.isDirectory()) {
                scan(db, file, kind);
                continue;
            }
            int dot = name.lastIndexOf('.');
            String type = dot < 0 ? null : TYPES.get(name.substring(dot + 1).toLowerCase());
            if (type == null || !type.startsWith(kind)) continue;
            String parent = file.getParentFile().getAbsolutePath();
            long modified = file.lastModified();
            db.execSQL("INSERT INTO media VALUES (NULL,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{file.getAbsolutePath(),
                    name, name.substring(0, dot), file.getParentFile().getName(), parent.toLowerCase().hashCode(),
                    modified, modified / 1000, modified / 1000, kind.equals("video/") ? duration(file) : null,
                    type, file.length()});
        }
    }

    /**
     * Runs ffprobe once per video for milliseconds; any failure leaves the column null.
     */
    private static Long duration(File file) {
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "csv=p=0", file.getAbsolutePath()).start();
            String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
            process.waitFor();
            return (long) (Double.parseDouble(line.trim()) * 1000);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Inserts, deletes and updates change nothing here and getType gives null, whereas MediaStore
     * records such writes.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
