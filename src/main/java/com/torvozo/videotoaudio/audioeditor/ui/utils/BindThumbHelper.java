package com.torvozo.videotoaudio.audioeditor.ui.utils;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.media2.AlbumArtLoader;

import model.Audio;

/**
 * Shows an audio file's cover art in a list row or player (the loading is AlbumArtLoader), with a
 * placeholder while it loads or when there is none. Nothing loads once the owner is destroyed.
 */
public final class BindThumbHelper {
    public final Lifecycle lifecycle;

    public BindThumbHelper(LifecycleOwner owner) {
        this(owner.getLifecycle());
    }

    public BindThumbHelper(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public final void bindThumb(Context context, AppCompatImageView imageView, Audio audio, int placeholder) {
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
            new AlbumArtLoader(audio, this, context, placeholder, imageView).i();
        }
    }
}
