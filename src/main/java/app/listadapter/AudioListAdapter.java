/*
 * Binds a mixed list of Audio rows and native ad rows into one item layout, showing either the
 * content card or the ad frame for each row. Each bind attaches fresh click handlers that capture
 * the row's data and report back through the adapter's public callback fields. Selection state
 * lives in each Audio's isFavorite flag and is shown only while selectionMode is on.
 * getSelectedAudios reads those flags, and selectMatching toggles or clears them. createBinding
 * builds the view binding and fails fast when the layout lacks a required view.
 */
package app.listadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.NativeAd;
import app.base.BaseListAdapter;
import androidx.viewbinding.ViewBinding;
import app.databinding.ItemMyAudioBinding;
import app.ext.ViewExKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.nativebridge.NativeProvider;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.internal.ads.gc1;
import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.base.ads.native_ad.SmallNativeNoMediaTemplate;

import java.util.ArrayList;

import model.Audio;

import kotlin.Unit;

public final class AudioListAdapter extends BaseListAdapter {
    /**
     * Receives the tapped audio and the row's layoutPopup view; while null, the more button does
     * nothing.
     */
    public Function2<? super Audio, ? super View, Unit> popupListener;
    /**
     * Called for a debounced tap on the content card.
     */
    public Function1<? super Audio, Unit> itemClickListener;
    /**
     * Called after the select button has toggled the item's isFavorite flag.
     */
    public Function1<? super Audio, Unit> moreClickListener;
    /**
     * Called after a long press has flipped selectionMode.
     */
    public Function1<? super Audio, Unit> longClickListener;
    /**
     * Called with the native ad each time an ad row is bound, not on a tap.
     */
    public Function1<? super NativeAd, Unit> audioSelectListener;

    /**
     * Flipped by LongClickListener. bindItem reads it to show the select control instead of the
     * more button, and selectMatching reads it to choose between toggling and clearing.
     */
    public boolean selectionMode = false;

    @Override
    public void bindItem(ViewBinding binding, Object data, int position, Context context) {
        ItemMyAudioBinding b = (ItemMyAudioBinding)binding;
        Intrinsics.checkNotNullParameter(b, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        // Both view groups are set on every bind because rows are recycled between audio and ad
        // data; data of any other type leaves the views as they were last bound.
        if (data instanceof Audio) {
            View contentAudio = b.layoutAdAudio;
            Intrinsics.checkNotNullExpressionValue(contentAudio, "binding.layoutAdAudio");
            contentAudio.setVisibility(View.GONE);

            View se = b.layoutContentAudio;
            Intrinsics.checkNotNullExpressionValue(se, "binding.layoutContentAudio");
            se.setVisibility(View.VISIBLE);

            Audio audio = (Audio) data;

            String du = gc1.b(audio.duration);
            b.tvDuration.setText(du);
            b.tvName.setText(audio.name);

            // In selection mode imgSelected mirrors isFavorite, so an item whose flag is true
            // shows as selected. Outside selection mode the indicator is forced off even if the
            // flag is still set.
            if (this.selectionMode) {
                b.btnSelected.setVisibility(View.VISIBLE);
                b.imgSelected.setSelected(audio.isFavorite);

                FrameLayout more = b.btnMore;
                Intrinsics.checkNotNullExpressionValue(more, "binding.btnMore");
                more.setVisibility(View.GONE);
            } else {
                b.btnSelected.setVisibility(View.GONE);
                b.imgSelected.setSelected(false);

                FrameLayout more = b.btnMore;
                Intrinsics.checkNotNullExpressionValue(more, "binding.btnMore");
                more.setVisibility(View.VISIBLE);
            }

            // Handlers are replaced on each bind so they capture the current data, binding and
            // position, not those of the row's earlier item.
            b.btnMore.setOnClickListener(new PopupClickListener(this, data, b));

            b.btnSelected.setOnClickListener(new SelectClickListener(data, this, position));

            ViewExKt.setDebouncedClickListener(b.layoutContentAudio, new PreviewClickAction(this, data));

            b.layoutContentAudio.setOnLongClickListener(new LongClickListener(this, data));
        }

        else if (data instanceof NativeProvider) {
            View adAudio = b.layoutAdAudio;
            Intrinsics.checkNotNullExpressionValue(adAudio, "binding.layoutAdAudio");
            adAudio.setVisibility(View.VISIBLE);

            View se = b.layoutContentAudio;
            Intrinsics.checkNotNullExpressionValue(se, "binding.layoutContentAudio");
            se.setVisibility(View.GONE);

            // When getNative returns null, the ad frame is still shown but nothing is bound into
            // it, and audioSelectListener is not called.
            NativeAd admobNativeAd = ((NativeProvider) data).getNative();
            if (admobNativeAd != null) {
                b.itemAd.bind(admobNativeAd);
                Function1 oneArgFunction = this.audioSelectListener;
                if (oneArgFunction != null) {
                    // This runs on every bind of the row, so scrolling it back into view calls the
                    // listener again with the same ad.
                    oneArgFunction.invoke(admobNativeAd);
                }
            }
        }
    }

    @Override
    public ViewBinding createBinding(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_audio, parent, false);
        // i always holds the ID of the view being looked up, so when a lookup returns null the
        // exception below names that view. For example, if layoutPopup is absent, the checks stop
        // there with i set to R.id.layoutPopup.
        int i = R.id.btnMore;
        FrameLayout imageButton = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btnMore);

        if (imageButton != null) {
            i = R.id.btnSelected;
            FrameLayout imageButton2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btnSelected);

            if(imageButton2 != null) {
                i = R.id.imgMusic;
                AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgMusic);

                if(imageView != null) {
                    i = R.id.imgSelected;
                    AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgSelected);

                    if (imageView2 != null) {
                        i = R.id.itemAd;
                        SmallNativeNoMediaTemplate appsflyerAdTemplate = (SmallNativeNoMediaTemplate) ViewBindings.findChildViewById(view, R.id.itemAd);

                        if (appsflyerAdTemplate != null) {
                            i = R.id.layoutAdAudio;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layoutAdAudio);

                            if (frameLayout != null) {
                                i = R.id.layoutContentAudio;
                                CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.layoutContentAudio);

                                if(cardView != null) {
                                    i = R.id.layoutImg;
                                    CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, R.id.layoutImg);

                                    if(cardView2 != null) {
                                        i = R.id.layoutPopup;
                                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layoutPopup);

                                        if(frameLayout2 != null) {
                                            i = R.id.layoutTool;
                                            FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layoutTool);

                                            if(frameLayout3 != null) {
                                                i = R.id.tvDuration;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvDuration);

                                                if(textView != null) {
                                                    i = R.id.tvName;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);

                                                    if (textView2 != null)
                                                        return new ItemMyAudioBinding((ConstraintLayout) view, imageButton, imageButton2, imageView2, appsflyerAdTemplate, frameLayout, cardView, frameLayout2, frameLayout3, textView, textView2);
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
        // Reached only when a lookup failed; the message carries the full resource name of the
        // missing ID.
        String resName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    /**
     * Returns the Audio items whose isFavorite flag is set, in list order, without checking
     * selectionMode. Ad entries are skipped, and the list is empty when nothing is flagged.
     */
    public final ArrayList<Audio> getSelectedAudios() {
        ArrayList<Audio> selectedList = new ArrayList<>();

        for (Object data: this.items) {
            if (data instanceof Audio) {
                Audio audio = (Audio) data;
                boolean isSelected = audio.isFavorite;
                if (isSelected) selectedList.add(audio);
            }
        }

        return selectedList;
    }

    /**
     * In selection mode, flips isFavorite on every Audio whose url equals the argument's, so items
     * with the same url flip together; outside it, clears the flag on all Audio items. For
     * example, with items x(false) and y(true), selectMatching(x) in selection mode gives x true
     * and y true; outside it gives both false.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void selectMatching(Audio audio) {
        Intrinsics.checkNotNullParameter(audio, "audio");

        for(Object o: this.items) {
            if (o instanceof Audio) {
                Audio data = (Audio) o;

                boolean v;

                if (this.selectionMode) {
                    // Only the matching item is toggled; the others keep their state
                    if (!Intrinsics.areEqual(data.url, audio.url)) {
                        continue;
                    }
                    v = !data.isFavorite;
                } else {
                    // Outside selection mode the argument's url is not consulted.
                    v = false;
                }

                data.isFavorite = v;
            }
        }

        // A full refresh is needed because any number of rows may have changed; it also redraws
        // rows for a changed selectionMode.
        this.notifyDataSetChanged();
    }

    public AudioListAdapter() {
        super(0);
    }
}
