/*
 * Gathers audio-file helpers: MediaStore column names, recognised audio extensions, and the
 * conversion formats, bitrates and sample rates offered, all built once in the static initializer.
 * addToMediaStore first probes a file's duration with getDuration, then writes or updates its
 * MediaStore row and hands off to LocalAudioProvider to load the resulting Audio, passing
 * suspension through. isAudioFile checks a path's extension against audioExtensions, ignoring
 * case. The static initializer reads a string resource through App.Companion.instance(), so the
 * application instance must exist before any member of this class is first touched.
 */
package app.media2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import app.audio.LocalAudioProvider;
import app.media.ConvertOptions;

import kotlin.collections.CollectionsKt;
import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.App;

import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.coroutines.Dispatchers;

import model.Audio;

import rf.d_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MediaStoreHelper {
      public static final String titleColumn;
      public static final String artistColumn;


      public static final String albumColumn;
      public static final String dateAddedColumn;
      public static final String dateModifiedColumn;
      public static final String sizeColumn;
      public static final String mimeTypeColumn;
      public static final String isMusicColumn;
      public static final String isAlarmColumn;
      public static final String isRingtoneColumn;
      public static final ArrayList<String> audioExtensions;


      /**
       * AAC-iconed option built with the seven-argument constructor, and it also appears second in
       * formats.
       */
      public static final ConvertOptions defaultFormat;
      /** Second names of the column names above. */
      public static final String COLUMN_TITLE = "title", COLUMN_ARTIST = "artist", COLUMN_ALBUM = "album",
              COLUMN_DATE_ADDED = "date_added", COLUMN_DATE_MODIFIED = "date_modified", COLUMN_SIZE = "_size",
              COLUMN_MIME_TYPE = "mime_type", COLUMN_IS_MUSIC = "is_music", COLUMN_IS_ALARM = "is_alarm",
              COLUMN_IS_RINGTONE = "is_ringtone";
      /**
       * The order matches the static block: MP3 first, then the default, then four more entries.
       */
      public static final ArrayList<ConvertOptions> formats;
      /**
       * Ascending from 32 kbps to 320 kbps, the reverse of the enum's declaration order.
       */
      public static final ArrayList<Bitrate> bitrates;



      /**
       * Holds all nine rates in ascending order, 8000 Hz to 48000 Hz.
       */
      public static final ArrayList<SampleRate> sampleRates;

      // Registers the file in MediaStore before Android 11 and returns its Audio entry
      public static Object addToMediaStore(Context context, String path, d_2 continuation) {
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            int defaultValue = MediaConstants.DEFAULT;
            // From Android 11 onward, nothing is written and null is returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                  return null;
            } else {
                  File file = new File(path);
                  if (!file.exists()) {
                        return null;
                  } else {
                        // getDuration yields 0 for unreadable media, so such files return null and
                        // are never registered.
                        long duration = MediaStoreHelper.getDuration(path);
                        if (duration > 0L) {
                              long nowMillis = System.currentTimeMillis();
                              // MediaStore date columns are in seconds, so for example 5250 ms
                              // becomes 5 s by integer division.
                              long nowSeconds = nowMillis / (long) 1000;
                              ContentValues values = new ContentValues();
                              Long value = duration;
                              values.put("duration", (Long) value);
                              values.put(MediaStoreHelper.titleColumn, file.getName());
                              Long value1 = nowSeconds;
                              values.put(MediaStoreHelper.dateAddedColumn, (Long) value1);
                              values.put(MediaStoreHelper.dateModifiedColumn, (Long) value1);
                              Long value2 = file.length();
                              values.put(MediaStoreHelper.sizeColumn, (Long) value2);
                              values.put(MediaStoreHelper.mimeTypeColumn, "audio/*");
                              values.put("_data", path);
                              Boolean value3 = true;
                              // The one true value is reused for the music, alarm and ringtone
                              // flags.
                              values.put(MediaStoreHelper.isMusicColumn, (Boolean) value3);
                              values.put(MediaStoreHelper.isAlarmColumn, (Boolean) value3);
                              values.put(MediaStoreHelper.isRingtoneColumn, (Boolean) value3);
                              ContentResolver resolver = context.getContentResolver();
                              // Looks up an existing row by its _data path to decide between
                              // update and insert.
                              Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "_data = ?", new String[]{path}, null);
                              if (cursor != null && cursor.getCount() > 0) {
                                    Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                                    String selection = "_data = ?";
                                    String[] selectionArgs = new String[]{path};
                                    resolver.update(contentUri, values, selection, selectionArgs);
                              } else {
                                    // A new row also triggers a media-scanner broadcast for the
                                    // inserted URI, while an updated row does not.
                                    Uri inserted = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                                    Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", inserted);
                                    context.sendBroadcast(scanIntent);
                              }

                              if (cursor != null) {
                                    cursor.close();
                              }

                              LocalAudioProvider provider = new LocalAudioProvider(context);
                              // queryAudioFromUrl may suspend. The suspension marker is handed
                              // back unchanged so the caller resumes with the Audio later;
                              // otherwise the result is cast to Audio.
                              Object result = provider.queryAudioFromUrl(path, continuation);
                              return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : (Audio) result;
                        } else {
                              return null;
                        }
                  }
            }
      }

      /**
       * Runs synchronously on the calling thread and returns the duration in milliseconds as a
       * long. It returns 0 if the source cannot be opened, the key is missing or the text does not
       * parse. Release is always attempted, and its errors are ignored.
       */
      public static final long getDuration(String path) {
            long duration = 0L;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();

            try {
                  retriever.setDataSource(path);
                  String durationText = retriever.extractMetadata(9);
                  if (durationText != null) {
                        duration = Long.parseLong(durationText);
                  }
            } catch (Exception e) {
            } finally {
                  try {
                        retriever.release();
                  } catch (Exception e) {
                  }
            }

            return duration;

      }

      static {
            // App.Companion.instance() must already be available, since this runs on the first use
            // of any member.
            String unknownLabel = App.Companion.instance().getString(R.string.unknown);
            titleColumn = "title";
            artistColumn = "artist";
            albumColumn = "album";
            dateAddedColumn = "date_added";
            dateModifiedColumn = "date_modified";
            sizeColumn = "_size";
            mimeTypeColumn = "mime_type";
            isMusicColumn = "is_music";
            isAlarmColumn = "is_alarm";
            isRingtoneColumn = "is_ringtone";
            // Lower-case with a leading dot, matching what isAudioFile extracts; the comparison
            // ignores case.
            audioExtensions = CollectionsKt.arrayListOf(new String[]{".mp3", ".aac", ".wma", ".flac", ".wav", ".ogg", ".m4a"});


            defaultFormat = (new ConvertOptions(3, true, true, false, R.drawable.ic_format_aac, true, R.string.acc_fast_conversion));

            ConvertOptions mp3Format = new ConvertOptions(1, true, R.drawable.ic_format_mp3, R.string.mp3_popular_format, 32);

            ConvertOptions format7 = new ConvertOptions(7, true, 0, 0, 112);

            ConvertOptions flacFormat = new ConvertOptions(9, false, R.drawable.ic_format_flac, R.string.flac_slow_conversion_but_high_quality, 32);

            formats = CollectionsKt.arrayListOf(new ConvertOptions[]{mp3Format, defaultFormat, format7, flacFormat, new ConvertOptions(5, true, 0, 0, 112), new ConvertOptions(2, false, 0, 0, 112)});
            bitrates = CollectionsKt.arrayListOf(new Bitrate[]{Bitrate.B32kbs, Bitrate.B96kbs, Bitrate.B128kbs, Bitrate.B192kbs, Bitrate.B256kbs, Bitrate.B320kbs});

            ArrayList rates = CollectionsKt.arrayListOf(new SampleRate[]{SampleRate.S8000Hz, SampleRate.S11025Hz, SampleRate.S12000Hz, SampleRate.S16000Hz, SampleRate.S22050Hz, SampleRate.S24000Hz, SampleRate.S32000Hz, SampleRate.S44100Hz, SampleRate.S48000Hz});
            sampleRates = rates;

      }

      public static final ConvertOptions getDefaultFormat() {
            return defaultFormat;
      }

      /**
       * Matches the text from the last dot to the end against audioExtensions, ignoring case.
       */
      public static boolean isAudioFile(String path) {

            if (StringsKt.contains(path, ".", false)) {

                  // The extracted text includes everything from the last dot, so "Song.MP3" gives
                  // ".MP3" and matches, while "/a.b/file" gives ".b/file" and fails.
                  String extension = path.substring(StringsKt.lastIndexOf(path, ".", StringsKt.getLastIndex(path), false));
                  ArrayList<String> extensions = audioExtensions;

                  Iterator<String> iterator = extensions.iterator();

                  while (iterator.hasNext()) {
                        if (StringsKt.equals(extension, iterator.next(), true)) {

                              return true;
                        }
                  }
            }
            // Reached for paths without a dot and for unrecognised extensions.
            return false;
      }

}
