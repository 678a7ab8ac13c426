/*
 * Lists media items taking part in an export and shows each row in one of these states: finished
 * with audio, pending, running, or flagged by extractAudio. bindItem picks view visibilities from
 * item.thumbnail, the adapter-wide isPending flag, item.extractAudio and showTools, in that order,
 * so later checks override earlier ones. It also stores each row's percent TextView under the
 * item's video url in percentViews, so the view can be found by url. removeItem and markFinished
 * find rows by url and notify a single position, while getItemId and getItemViewType tie ids and
 * view types to each position.
 */
package app.media.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.internal.ads.gc1;
import kotlin.collections.CollectionsKt;
import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.base.ads.native_ad.SmallNativeNoMediaTemplate;

import java.util.HashMap;
import java.util.List;

import app.base.BaseListAdapter;
import app.media.MediaItem;
import databinding.ExportItemBinding;
import model.Audio;
import model.Video;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExportProgressAdapter extends BaseListAdapter<MediaItem, ViewBinding> {
   /**
    * Keyed by video url; binding a row again with the same url replaces the entry, and nothing in
    * this class removes entries.
    */
   public final HashMap<String, TextView> percentViews = new HashMap<>();
   /**
    * Together with isPending, decides whether bindItem sets the tool area's visibility at all.
    */
   public boolean showTools;
   public boolean isPending;
   public ag.l_2<? super MediaItem, ?> onItemCancel;
   public ag.p<? super Audio, ? super View, ?> onItemClick;
   public ag.l_2<? super Audio, ?> onItemMoreClick;

   public ExportProgressAdapter() {
      super(0);
   }

   @Override
   public final void bindItem(ViewBinding newBinding, MediaItem data, int position, Context context) {
      ExportItemBinding binding = (ExportItemBinding) newBinding;
      MediaItem item = (MediaItem) data;
      HashMap<String, TextView> map = this.percentViews;
      String url = item.video.url;
      TextView tvPercent = binding.tvPercent;
      // Stored before any state check, so every bound row gets an entry, finished or not.
      map.put(url, tvPercent);
      Audio audio = item.thumbnail;
      AppCompatImageView imgMusic = binding.imgMusic;
      TextView tvDuration = binding.tvDuration;
      TextView tvError = binding.tvError;
      TextView tvCancel = binding.tvCancel;
      SpinKitView progressBar = binding.progressBar;
      String name;
      // A non-null thumbnail audio marks a finished row: progress, cancel and error views are
      // hidden, and the duration and music icon are shown.
      if (audio != null) {
         tvPercent.setVisibility(View.GONE);
         tvCancel.setVisibility(View.GONE);
         tvError.setVisibility(View.GONE);
         progressBar.setVisibility(View.GONE);
         tvDuration.setVisibility(View.VISIBLE);
         imgMusic.setVisibility(View.VISIBLE);
         // The duration text is whatever gc1.b returns for the audio's duration.
         tvDuration.setText(gc1.b(item.thumbnail.duration));
         name = item.thumbnail.name;
      } else {
         // Without audio the row is either pending, with the cancel text and icon shown, or
         // running, with the percent text and progress bar shown and the icon hidden. isPending
         // applies to all rows alike, not to single items.
         if (this.isPending) {
            tvPercent.setVisibility(View.GONE);
            tvCancel.setVisibility(View.VISIBLE);
            tvError.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            imgMusic.setVisibility(View.VISIBLE);
         } else {
            tvPercent.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
            tvError.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            imgMusic.setVisibility(View.GONE);
         }

         // For rows without audio, the name shown is item.audioFile.id.
         name = item.audioFile.id;
      }

      binding.tvName.setText(name);
      // This runs after the state branches, so it overrides them for percent, duration, cancel and
      // error. progressBar and imgMusic keep what the branches above set.
      if (item.extractAudio) {
         tvPercent.setVisibility(View.GONE);
         tvDuration.setVisibility(View.GONE);
         tvCancel.setVisibility(View.GONE);
         tvError.setVisibility(View.VISIBLE);
      }

      FrameLayout btnResume = binding.btnResume;
      FrameLayout btnMore = binding.btnMore;
      // When neither flag is set, layoutTool, btnMore and btnResume keep whatever visibility the
      // layout or an earlier bind gave them.
      if (this.showTools || this.isPending) {
         FrameLayout layoutTool = binding.layoutTool;
         if (!item.extractAudio) {
            layoutTool.setVisibility(View.VISIBLE);
            // Finished rows offer the more button and unfinished rows the resume button; flagged
            // rows hide the whole tool area.
            if (item.thumbnail != null) {
               btnMore.setVisibility(View.VISIBLE);
               btnResume.setVisibility(View.GONE);
            } else {
               btnMore.setVisibility(View.GONE);
               btnResume.setVisibility(View.VISIBLE);
            }
         } else {
            layoutTool.setVisibility(View.GONE);
         }
      }

      // Listeners are made anew on each bind so that each one holds the current item and binding.
      btnMore.setOnClickListener(new MoreClickListener(binding, this, item));
      ContentClickListener contentClickListener = new ContentClickListener(item, this);
      binding.layoutContentAudio.setOnClickListener(contentClickListener);
      btnResume.setOnClickListener(new ResumeClickListener(binding, this, item));
   }

   @Override
   public final ViewBinding createBinding(RecyclerView parent) {
      // Inflated with attachToRoot false because RecyclerView adds the row view to the parent
      // itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio_export, parent, false);
      // missingId is advanced before each lookup, so when a lookup returns null it names the view
      // that was missing in the exception below.
      int missingId = R.id.btnMore;
      FrameLayout btnMore = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btnMore);
      if (btnMore != null) {
         missingId = R.id.btnResume;
         FrameLayout btnResume = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btnResume);
         if (btnResume != null) {
            missingId = R.id.imgMusic;
            AppCompatImageView imgMusic = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgMusic);
            if (imgMusic != null) {
               missingId = R.id.itemAd;
               // itemAd and layoutImg are only checked for presence; ExportItemBinding does not
               // receive them.
               if ((SmallNativeNoMediaTemplate) ViewBindings.findChildViewById(view, R.id.itemAd) != null) {
                  missingId = R.id.layoutAdAudio;
                  FrameLayout layoutAdAudio = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layoutAdAudio);
                  if (layoutAdAudio != null) {
                     missingId = R.id.layoutContentAudio;
                     CardView layoutContentAudio = (CardView) ViewBindings.findChildViewById(view, R.id.layoutContentAudio);
                     if (layoutContentAudio != null) {
                        missingId = R.id.layoutImg;
                        if ((CardView) ViewBindings.findChildViewById(view, R.id.layoutImg) != null) {
                           missingId = R.id.layoutPopup;
                           FrameLayout layoutPopup = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layoutPopup);
                           if (layoutPopup != null) {
                              missingId = R.id.layoutText;
                              FrameLayout layoutText = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layoutText);
                              if (layoutText != null) {
                                 missingId = R.id.layoutTool;
                                 FrameLayout layoutTool = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layoutTool);
                                 if (layoutTool != null) {
                                    missingId = R.id.progressBar;
                                    SpinKitView progressBar = (SpinKitView) ViewBindings.findChildViewById(view, R.id.progressBar);
                                    if (progressBar != null) {
                                       missingId = R.id.tvCancel;
                                       TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, R.id.tvCancel);
                                       if (tvCancel != null) {
                                          missingId = R.id.tvDuration;
                                          TextView tvDuration = (TextView) ViewBindings.findChildViewById(view, R.id.tvDuration);
                                          if (tvDuration != null) {
                                             missingId = R.id.tvError;
                                             TextView tvError = (TextView) ViewBindings.findChildViewById(view, R.id.tvError);
                                             if (tvError != null) {
                                                missingId = R.id.tvName;
                                                TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                                                if (tvName != null) {
                                                   missingId = R.id.tvPercent;
                                                   TextView tvPercent = (TextView) ViewBindings.findChildViewById(view, R.id.tvPercent);
                                                   if (tvPercent != null) {
                                                      // The root view is cast to ConstraintLayout, so a
                                                      // layout with another root type fails here with
                                                      // ClassCastException.
                                                      return new ExportItemBinding((ConstraintLayout) view, btnMore,
                                                              btnResume, imgMusic, layoutAdAudio, layoutContentAudio,
                                                              layoutPopup, layoutText, layoutTool, progressBar,
                                                              tvCancel, tvDuration, tvError, tvName, tvPercent);
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; getResourceName turns the id into its full
      // resource name for the message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final void removeItem(Audio audio) {
      List list = this.items;
      int index = 0;
      int found = -1;
      // keeps the last position whose audio has the same url
      for (Object o : list) {
         int next = index + 1;
         // Kotlin-style index overflow guard: throwIndexOverflow throws, so the throw null after
         // it is not reached.
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
            throw null;
         }

         // Rows without audio are skipped, so this method can only remove finished rows. Example:
         // rows 0 and 2 both hold audio with the given url; found ends as 2, and only row 2 is
         // removed.
         Audio itemAudio = ((MediaItem) o).thumbnail;
         if (itemAudio != null) {
            // Whether two urls match is decided by bg.k_2.a.
            if (bg.k_2.a(itemAudio.url, audio.url)) {
               found = index;
            }
         }

         index = next;
      }

      if (found > -1) {
         // The row is removed from the list before notifyItemRemoved receives its position.
         list.remove(found);
         this.notifyItemRemoved(found);
      }
   }

   /**
    * Every row with the same video url is flagged extractAudio, but only the last match's position
    * is passed to notifyItemChanged.
    */
   public final void markFinished(Video video) {
      int index = 0;
      int found = -1;
      for (Object o : this.items) {
         int next = index + 1;
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
            throw null;
         }

         MediaItem item = (MediaItem) o;
         // Rows match on the video url through bg.k_2.a, whether or not the row already has audio.
         if (bg.k_2.a(item.video.url, video.url)) {
            item.extractAudio = true;
            found = index;
         }

         index = next;
      }

      if (found > -1) {
         // notifyItemChanged makes RecyclerView bind the row again, and bindItem then takes the
         // extractAudio branch for it.
         this.notifyItemChanged(found);
      }
   }

   @Override
   public final long getItemId(int position) {
      // Ids come from the row's video; RecyclerView uses them only when stable ids are enabled.
      return ((MediaItem) this.items.get(position)).video.id;
   }

   @Override
   public final int getItemViewType(int position) {
      // Each position is its own view type, so RecyclerView reuses a holder only for the position
      // it was first made for; createBinding ignores the type.
      return position;
   }
}
