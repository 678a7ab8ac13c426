/*
 * Loads a song's artwork into an image view with Glide when i() is invoked as a no-argument Kotlin
 * lambda. The constructor fixes the song, the placeholder resource and the target view. i() then
 * chooses the image model and requests a center-cropped 100 by 100 load, returning Unit.
 */
package app.media2;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Lambda;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.torvozo.videotoaudio.audioeditor.ui.utils.BindThumbHelper;

import model.Audio;

import kotlin.Unit;

public final class AlbumArtLoader extends Lambda implements ag.a_2 {
      public final Audio song;

      public final BindThumbHelper thumbHelper;

      public final Context context;

      public final int size;

      public final int thumbSize;

      public final ImageView imageView;

      // Uses the song's own source when set, otherwise the MediaStore album art
      @Override
      public final Object i() {
            Object uri = null;
            String lyrics = song.lyrics;
            // song.lyrics must be non-null, and any non-empty value is passed straight to Glide as
            // the model.
            if (lyrics.length() > 0) {
                  uri = song.lyrics;
            }
            else {
                  // With empty lyrics and a null albumArt, uri stays null and Glide receives a
                  // null model.
                  if (song.albumArt != null) {
                        // The album-art row id appended to the URI is taken from song.size.
                        long id = song.size;
                        uri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), id);
                  }
            }

            RequestManager requestManager = Glide.with(context);

            // size is used as the placeholder drawable resource, and thumbSize gives the square
            // override.
            requestManager.load(uri).placeholder(size).centerCrop().override(thumbSize, thumbSize).into(imageView);
            return Unit.INSTANCE;
      }

      public AlbumArtLoader(Audio song, BindThumbHelper thumbHelper, Context context, int size, AppCompatImageView imageView) {
            super(0);
            this.song = song;
            this.thumbHelper = thumbHelper;
            this.context = context;
            this.size = size;
            this.thumbSize = 100;
            this.imageView = imageView;
      }

}
