// Stand-in for Android's media library (MediaStore's provider, authority "media") on the Robolectric host: one SQLite table over real files in the emulated external storage.
package host;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.MediaStore.Files.FileColumns;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Serves content://media/{volume}/audio/media, .../video/media and .../file (and their /{id} rows); every volume
 * name maps to the one emulated external storage. Register it under Robolectric with
 * {@code Robolectric.setupContentProvider(MediaLibraryProvider.class, MediaStore.AUTHORITY)}, then {@link #scan}.
 */
public class MediaLibraryProvider extends ContentProvider {
    private static final String TABLE = "files";
    private static final int AUDIO = 1, VIDEO = 2, FILES = 3, ITEM = 4;
    private static final UriMatcher URIS = new UriMatcher(UriMatcher.NO_MATCH);
    private static final Map<String, String> MIME_TYPES = Map.ofEntries(
            Map.entry("mp3", "audio/mpeg"), Map.entry("m4a", "audio/mp4"), Map.entry("aac", "audio/aac"),
            Map.entry("wav", "audio/x-wav"), Map.entry("ogg", "audio/ogg"), Map.entry("opus", "audio/ogg"),
            Map.entry("flac", "audio/flac"), Map.entry("amr", "audio/amr"), Map.entry("wma", "audio/x-ms-wma"),
            Map.entry("mp4", "video/mp4"), Map.entry("3gp", "video/3gpp"), Map.entry("mkv", "video/x-matroska"),
            Map.entry("webm", "video/webm"), Map.entry("avi", "video/avi"), Map.entry("mov", "video/quicktime"),
            Map.entry("flv", "video/x-flv"), Map.entry("jpg", "image/jpeg"), Map.entry("png", "image/png"));

    static {
        // Only audio, video and file uris are matched; images and other MediaStore paths throw
        // IllegalArgumentException here, where MediaStore serves them.
        URIS.addURI(MediaStore.AUTHORITY, "*/audio/media", AUDIO);
        URIS.addURI(MediaStore.AUTHORITY, "*/audio/media/#", AUDIO | ITEM);
        URIS.addURI(MediaStore.AUTHORITY, "*/video/media", VIDEO);
        URIS.addURI(MediaStore.AUTHORITY, "*/video/media/#", VIDEO | ITEM);
        URIS.addURI(MediaStore.AUTHORITY, "*/file", FILES);
        URIS.addURI(MediaStore.AUTHORITY, "*/file/#", FILES | ITEM);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // With a null name SQLiteOpenHelper keeps the table in memory, so rows last only as long
        // as this provider instance, unlike MediaStore's database, which persists.
        db = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase d) {
                d.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                        + " title TEXT, mime_type TEXT, media_type INTEGER, _size INTEGER, date_added INTEGER,"
                        + " date_modified INTEGER, duration INTEGER, relative_path TEXT, volume_name TEXT,"
                        + " bucket_id INTEGER, bucket_display_name TEXT, is_pending INTEGER DEFAULT 0, album TEXT,"
                        + " artist TEXT, album_id INTEGER, bookmark INTEGER, is_music INTEGER DEFAULT 0,"
                        + " is_alarm INTEGER DEFAULT 0, is_ringtone INTEGER DEFAULT 0,"
                        + " is_notification INTEGER DEFAULT 0, is_podcast INTEGER DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase d, int from, int to) {
            }
        }.getWritableDatabase();
        return true;
    }

    /** Pending rows are left out of a table's listing unless MediaStore.QUERY_ARG_MATCH_PENDING asks for them. */
    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal signal) {
        Bundle a = queryArgs != null ? queryArgs : Bundle.EMPTY;
        List<String> args = new ArrayList<>();
        String where = where(uri, a.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                a.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS),
                a.getInt(MediaStore.QUERY_ARG_MATCH_PENDING) == MediaStore.MATCH_INCLUDE, args);
        Cursor c = db.query(TABLE, projection, where, args.toArray(new String[0]), null, null,
                a.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), a.getString(ContentResolver.QUERY_ARG_SQL_LIMIT));
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return query(uri, projection, ContentResolver.createSqlQueryBundle(selection, selectionArgs, sortOrder), null);
    }

    /** Without _data the file is created at <external storage>/<RELATIVE_PATH>/<DISPLAY_NAME> ("name (1).ext" when taken). */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int table = match(uri);
        if ((table & ITEM) != 0) throw new IllegalArgumentException("Insert into an item: " + uri);
        ContentValues v = new ContentValues(values != null ? values : new ContentValues());
        File file;
        if (v.getAsString(FileColumns.DATA) != null) {
            file = new File(v.getAsString(FileColumns.DATA));
        } else {
            String name = v.getAsString(FileColumns.DISPLAY_NAME);
            if (name == null) name = String.valueOf(System.currentTimeMillis());
            String dir = v.getAsString(FileColumns.RELATIVE_PATH);
            if (dir == null) dir = table == AUDIO ? Environment.DIRECTORY_MUSIC
                    : table == VIDEO ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_DOWNLOADS;
            file = freeName(new File(new File(Environment.getExternalStorageDirectory(), dir), name));
        }
        try {
            file.getParentFile().mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot create " + file, e);
        }
        String mime = v.getAsString(FileColumns.MIME_TYPE);
        if (mime == null) mime = mimeType(file.getName());
        v.put(FileColumns.MIME_TYPE, mime);
        v.put(FileColumns.MEDIA_TYPE, table == AUDIO ? FileColumns.MEDIA_TYPE_AUDIO
                : table == VIDEO ? FileColumns.MEDIA_TYPE_VIDEO : mediaType(mime));
        long id = db.insertOrThrow(TABLE, null, describeNew(v, file, !isTrue(v.getAsInteger(FileColumns.IS_PENDING))));
        notifyChange(uri);
        return ContentUris.withAppendedId(uri, id);
    }

    /**
     * A new _data, DISPLAY_NAME or RELATIVE_PATH moves the file (to "name (1).ext" when another file has the name);
     * IS_PENDING=0 publishes it and reads its duration and tags.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int n = 0;
        try (Cursor c = rows(uri, selection, selectionArgs, FileColumns.IS_PENDING)) {
            while (c.moveToNext()) {
                ContentValues v = new ContentValues(values);
                File old = new File(c.getString(1)), file = old;
                if (v.getAsString(FileColumns.DATA) != null) {
                    file = new File(v.getAsString(FileColumns.DATA));
                } else if (v.containsKey(FileColumns.DISPLAY_NAME) || v.containsKey(FileColumns.RELATIVE_PATH)) {
                    String name = v.containsKey(FileColumns.DISPLAY_NAME) ? v.getAsString(FileColumns.DISPLAY_NAME) : old.getName();
                    if (baseName(name).equals(name)) name += old.getName().substring(baseName(old.getName()).length());
                    String dir = v.getAsString(FileColumns.RELATIVE_PATH);
                    file = new File(dir != null ? new File(Environment.getExternalStorageDirectory(), dir) : old.getParentFile(), name);
                }
                if (!file.equals(old)) {
                    file = freeName(file);
                    if (old.exists()) {
                        file.getParentFile().mkdirs();
                        if (!old.renameTo(file)) throw new IllegalStateException("Cannot move " + old + " to " + file);
                    }
                }
                describe(v, file);
                if (c.getInt(2) != 0 && v.containsKey(FileColumns.IS_PENDING) && !isTrue(v.getAsInteger(FileColumns.IS_PENDING))) probe(v, file);
                n += db.update(TABLE, v, FileColumns._ID + "=?", new String[]{c.getString(0)});
            }
        }
        if (n > 0) notifyChange(uri);
        return n;
    }

    /** Deletes the rows and their files. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int n = 0;
        try (Cursor c = rows(uri, selection, selectionArgs, FileColumns.IS_PENDING)) {
            while (c.moveToNext()) {
                new File(c.getString(1)).delete();
                n += db.delete(TABLE, FileColumns._ID + "=?", new String[]{c.getString(0)});
            }
        }
        if (n > 0) notifyChange(uri);
        return n;
    }

    /** Opens the row's file; mode is "r", "w", "wt", "rw", ... as ParcelFileDescriptor.parseMode reads it. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // No permission or ownership check is made here or in query, update or delete, unlike
        // MediaStore, which limits access to other apps' items.
        if (URIS.match(uri) < ITEM) throw new FileNotFoundException("No media item: " + uri);
        try (Cursor c = rows(uri, null, null, FileColumns.MIME_TYPE)) {
            if (!c.moveToFirst()) throw new FileNotFoundException("No media row: " + uri);
            return ParcelFileDescriptor.open(new File(c.getString(1)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public String getType(Uri uri) {
        // For a table uri this gives null, where MediaStore gives a directory MIME type such as
        // the audio table's content type.
        if (URIS.match(uri) < ITEM) return null;
        try (Cursor c = rows(uri, null, null, FileColumns.MIME_TYPE)) {
            return c.moveToFirst() ? c.getString(2) : null;
        }
    }

    /**
     * Adds (or refreshes) a row for every file under folder, read as the media scanner would. A folder outside the
     * emulated external storage is first copied into it as <external storage>/<folder name>/. Returns the rows' uris
     * (audio, video or files table by the file's type).
     */
    public List<Uri> scan(File folder) throws IOException {
        Path root = Environment.getExternalStorageDirectory().getAbsoluteFile().toPath();
        Path dir = folder.getAbsoluteFile().toPath();
        if (!dir.startsWith(root)) {
            Path to = root.resolve(dir.getFileName().toString());
            try (Stream<Path> all = Files.walk(dir)) {
                for (Path p : (Iterable<Path>) all::iterator) {
                    Path q = to.resolve(dir.relativize(p).toString());
                    if (Files.isDirectory(p)) Files.createDirectories(q);
                    else Files.copy(p, q, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
                }
            }
            dir = to;
        }
        List<Uri> uris = new ArrayList<>();
        try (Stream<Path> all = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) all::iterator) {
                File f = p.toFile();
                if (!f.isFile() || f.getName().startsWith(".")) continue;
                String mime = mimeType(f.getName());
                int type = mediaType(mime);
                ContentValues v = new ContentValues();
                v.put(FileColumns.MIME_TYPE, mime);
                v.put(FileColumns.MEDIA_TYPE, type);
                v.put(FileColumns.DATE_ADDED, f.lastModified() / 1000);
                describeNew(v, f, true);
                long id;
                try (Cursor c = db.query(TABLE, new String[]{FileColumns._ID}, FileColumns.DATA + "=?",
                        new String[]{f.getAbsolutePath()}, null, null, null)) {
                    id = c.moveToFirst() ? c.getLong(0) : -1;
                }
                if (id < 0) id = db.insertOrThrow(TABLE, null, v);
                else db.update(TABLE, v, FileColumns._ID + "=?", new String[]{String.valueOf(id)});
                uris.add(ContentUris.withAppendedId(type == FileColumns.MEDIA_TYPE_AUDIO ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        : type == FileColumns.MEDIA_TYPE_VIDEO ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL), id));
            }
        }
        if (!uris.isEmpty()) notifyChange(MediaStore.AUTHORITY_URI);
        return uris;
    }

    private static int match(Uri uri) {
        int m = URIS.match(uri);
        if (m == UriMatcher.NO_MATCH) throw new IllegalArgumentException("Unknown media uri: " + uri);
        return m;
    }

    /** Selection for the uri's table (and row), joined with the caller's; its arguments go to args. */
    private static String where(Uri uri, String selection, String[] selectionArgs, boolean withPending, List<String> args) {
        int m = match(uri);
        String where = null;
        if ((m & ~ITEM) != FILES) {
            where = FileColumns.MEDIA_TYPE + "=?";
            args.add(String.valueOf((m & ~ITEM) == AUDIO ? FileColumns.MEDIA_TYPE_AUDIO : FileColumns.MEDIA_TYPE_VIDEO));
        }
        if ((m & ITEM) != 0) {
            where = DatabaseUtils.concatenateWhere(where, FileColumns._ID + "=?");
            args.add(String.valueOf(ContentUris.parseId(uri)));
        } else if (!withPending) {
            where = DatabaseUtils.concatenateWhere(where, FileColumns.IS_PENDING + "=0");
        }
        if (selectionArgs != null) args.addAll(List.of(selectionArgs));
        return DatabaseUtils.concatenateWhere(where, selection);
    }

    /** _id, _data and column of the rows that uri and the selection name, pending ones included. */
    private Cursor rows(Uri uri, String selection, String[] selectionArgs, String column) {
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, selectionArgs, true, args);
        return db.query(TABLE, new String[]{FileColumns._ID, FileColumns.DATA, column}, where,
                args.toArray(new String[0]), null, null, null);
    }

    /** The columns that follow from the file's place and state. */
    private static ContentValues describe(ContentValues v, File file) {
        File dir = file.getAbsoluteFile().getParentFile();
        Path root = Environment.getExternalStorageDirectory().getAbsoluteFile().toPath();
        v.put(FileColumns.DATA, file.getAbsolutePath());
        v.put(FileColumns.DISPLAY_NAME, file.getName());
        v.put(FileColumns.RELATIVE_PATH, dir.toPath().startsWith(root) ? root.relativize(dir.toPath()) + "/" : null);
        v.put(FileColumns.BUCKET_ID, dir.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
        v.put(FileColumns.BUCKET_DISPLAY_NAME, dir.getName());
        v.put(FileColumns.VOLUME_NAME, MediaStore.VOLUME_EXTERNAL_PRIMARY);
        v.put(FileColumns.SIZE, file.length());
        v.put(FileColumns.DATE_MODIFIED, file.lastModified() / 1000);
        return v;
    }

    /** describe() for a new row, with its dates, title, and, when published, what the file tells. */
    private static ContentValues describeNew(ContentValues v, File file, boolean published) {
        describe(v, file);
        if (v.getAsLong(FileColumns.DATE_ADDED) == null) v.put(FileColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        if (v.getAsString(FileColumns.TITLE) == null) v.put(FileColumns.TITLE, baseName(file.getName()));
        if (published) probe(v, file);
        if (v.getAsInteger(FileColumns.MEDIA_TYPE) == FileColumns.MEDIA_TYPE_AUDIO) {
            if (v.getAsString(MediaStore.Audio.AudioColumns.ARTIST) == null) v.put(MediaStore.Audio.AudioColumns.ARTIST, MediaStore.UNKNOWN_STRING);
            if (v.getAsString(MediaStore.Audio.AudioColumns.ALBUM) == null) v.put(MediaStore.Audio.AudioColumns.ALBUM, file.getAbsoluteFile().getParentFile().getName());
            v.put(MediaStore.Audio.AudioColumns.ALBUM_ID, v.getAsString(MediaStore.Audio.AudioColumns.ALBUM).hashCode() & 0x7fffffff);
        }
        return v;
    }

    /** Duration (ms) and title/artist/album tags from Debian's ffprobe; nothing for an empty or non-media file. */
    private static void probe(ContentValues v, File file) {
        v.put(FileColumns.SIZE, file.length());
        if (file.length() == 0) return;
        try {
            // Duration and tags are read only when an ffprobe binary is on the host's path;
            // without one, start throws IOException, whereas Android's scanner reads them itself.
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
                    "format=duration:format_tags=title,artist,album", "-of", "default=noprint_wrappers=1", file.getPath())
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                for (String line; (line = r.readLine()) != null; ) {
                    int eq = line.indexOf('=');
                    if (eq < 0) continue;
                    String key = line.substring(0, eq).toLowerCase(Locale.ROOT), value = line.substring(eq + 1);
                    if (key.equals("duration") && !value.equals("N/A")) {
                        v.put(FileColumns.DURATION, Math.round(Double.parseDouble(value) * 1000));
                    } else if (key.startsWith("tag:") && !value.isEmpty()) {
                        v.put(key.substring(4), value);
                    }
                }
            }
            p.waitFor();
        } catch (IOException | NumberFormatException e) {
            // not read: the row keeps the duration it was given
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }

    private static boolean isTrue(Integer value) {
        return value != null && value != 0;
    }

    /** file, or "name (n).ext" beside it when a file of that name exists. */
    private static File freeName(File file) {
        String base = baseName(file.getName()), ext = file.getName().substring(base.length());
        for (int n = 1; file.exists(); n++) file = new File(file.getParentFile(), base + " (" + n + ")" + ext);
        return file;
    }

    private static String baseName(String name) {
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    private static String mimeType(String name) {
        String mime = MIME_TYPES.get(name.substring(baseName(name).length()).replace(".", "").toLowerCase(Locale.ROOT));
        if (mime == null) mime = URLConnection.guessContentTypeFromName(name);
        return mime != null ? mime : "application/octet-stream";
    }

    private static int mediaType(String mime) {
        return mime.startsWith("audio/") ? FileColumns.MEDIA_TYPE_AUDIO : mime.startsWith("video/") ? FileColumns.MEDIA_TYPE_VIDEO
                : mime.startsWith("image/") ? FileColumns.MEDIA_TYPE_IMAGE : FileColumns.MEDIA_TYPE_NONE;
    }
}
