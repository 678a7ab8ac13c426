/*
 * Applies a chosen track when its row is clicked. It copies the player's current track parameters,
 * overrides subtitleSource with the single track index from trackInfo, enables that track's type,
 * and writes the result back to the player. It then calls O on the holder and dismisses the
 * holder's popup.
 */
package app.ui.listeners2;

import android.view.View;

import com.google.android.exoplayer2.ui.e_2;

import collections.ImmutableSeq;
import player.PlayerHandle;
import source.TrackGroupData;
import tracks.TrackOverride;
import tracks.TrackParams;

/** Click listener for a track selection item. */
public final class AudioTrackSelectClickListener implements View.OnClickListener {

  public final e_2.k_2 holder;
  public final PlayerHandle player;
  public final TrackGroupData subtitleSource;
  public final e_2.j_2 trackInfo;

  public AudioTrackSelectClickListener(
          e_2.k_2 holder, PlayerHandle player, TrackGroupData subtitleSource, e_2.j_2 trackInfo) {
    this.holder = holder;
    this.player = player;
    this.subtitleSource = subtitleSource;
    this.trackInfo = trackInfo;
  }

  @Override
  public final void onClick(View view) {
    e_2.k_2 this$0 = holder;

    PlayerHandle player = this.player;

    // The click is ignored, with nothing changed, unless the player reports command 29 as
    // available.
    boolean veryLongHorizontalDistance = !player.hasCommand(29);

    if (veryLongHorizontalDistance) {
      return;
    }

    TrackParams.Builder builder = player.getTrackParams().buildUpon();
    TrackGroupData subtitleSource = this.subtitleSource;
    e_2.j_2 trackInfo = this.trackInfo;
    // The override holds a one-element list, so only that one track of the group is selected.
    TrackParams.Builder builder1 = builder.setOverrideForType(new TrackOverride(subtitleSource, ImmutableSeq.of(trackInfo.b)));
    TrackParams.Builder builder2 = builder1.enableTrackType(trackInfo.a.v.w);
    TrackParams trackSelectionParameters = builder2.build();

    player.setTrackParams(trackSelectionParameters);

    this$0.O(trackInfo.c);
    this$0.this$0.E.dismiss();
  }
}
