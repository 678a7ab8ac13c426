/*
 * Screen that lists the audio results of the activity-scoped MainAudioViewModel as AudioState
 * rows, which the user can reorder by dragging and tap to preview. initViews builds the
 * MediaPlayer with this fragment as all of its listeners and wraps the ArrangeAudioAdapter in a
 * ChainRoot drag adapter. It then attaches the DragSwipeHelper to the RecyclerView and installs
 * AudioItemClickHandler as the row listener. The handler starts asynchronous preparation,
 * onPrepared starts playback, and onError clears the flag on every row; onPause pauses the player
 * and onViewDestroyed releases it.
 */
package app.export2;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.Lazy;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MergeAudioBinding;
import app.recycler.RecyclerViewUtils;
import app.ui.adapter.ArrangeAudioAdapter;
import app.torvira.ActionClickListener;
import app.torvira.ZoomInInstagramClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.ui.home.MainAudioViewModel;

import java.util.ArrayList;

import ui.draggable.ChainRoot;
import ui.draggable.DragSwipeHelper;
import ui.draggable.HorizontalSwipeManager;
import ui.draggable.ItemReorderHelper;
import ui.draggable.VerticalSwipeManager;

import model.Audio;

import audio.AudioState;
import androidx.viewbinding.ViewBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

public final class MergeAudioFragment extends BaseHiltFragment implements
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnCompletionListener {

    /**
     * The view model comes from the store, extras and factory of fragment.requireActivity(), so its results are
     * shared beyond this fragment.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainAudioViewModel.class),
            new ActivityViewModelStoreProvider(this),
            new ActivityCreationExtrasProvider(this),
            new ActivityViewModelFactoryProvider(this));
    /**
     * The unwrapped list adapter, assigned in initViews; AudioItemClickHandler and onError read
     * its audios and call notifyDataSetChanged on it.
     */
    public ArrangeAudioAdapter adapter;
    public MediaPlayer mediaPlayer;
    public static final int DEFAULT_PLAYBACK_STATE;

    static {
        DEFAULT_PLAYBACK_STATE = 0;
    }

    @Override
    public final void onPause() {
        super.onPause();

        MediaPlayer mp = this.mediaPlayer;
        if (mp != null) {
            // Pausing keeps the player and its source, so rows keep their flags while the fragment
            // is in the background.
            mp.pause();
        }
    }

    @Override
    public final void onViewDestroyed() {
        MediaPlayer mp = this.mediaPlayer;
        if (mp != null) {
            mp.release();
        }
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent; the root must be a ConstraintLayout because the binding is
        // built with that cast.
        View view = getLayoutInflater().inflate(R.layout.fragment_merge_audio, null, false);
        // id always names the view being looked up, so the exception reports the first missing
        // one; for example, with btn_back present but btnExport absent, id is R.id.btnExport when
        // the lookup fails.
        int id = R.id.btn_back;
        FrameLayout btnBack = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_back);
        if (btnBack != null) {
            id = R.id.btnExport;
            TextView btnExport = (TextView) ViewBindings.findChildViewById(view, R.id.btnExport);
            if (btnExport != null) {
                id = R.id.constraintLayout;
                // constraintLayout and tv_header are only checked for presence; the binding does
                // not keep them.
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout) != null) {
                    id = R.id.rvAudio;
                    RecyclerView rvAudio = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvAudio);
                    if (rvAudio != null) {
                        id = R.id.tv_header;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_header) != null) {
                            return new MergeAudioBinding((ConstraintLayout) view, btnBack, btnExport, rvAudio);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setWakeMode(requireContext(), 1);
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(2)
                .setUsage(1).build());

        mediaPlayer.setOnPreparedListener(MergeAudioFragment.this);
        mediaPlayer.setOnCompletionListener(MergeAudioFragment.this);
        mediaPlayer.setOnErrorListener(MergeAudioFragment.this);
        mediaPlayer.setOnBufferingUpdateListener(MergeAudioFragment.this);
        mediaPlayer.setOnSeekCompleteListener(MergeAudioFragment.this);
        // Puts the player in the idle state before the click handler sets a data source.
        mediaPlayer.reset();

        DragSwipeHelper dragSwipeHelper = new DragSwipeHelper();

        // The first access here resolves the view model through the activity providers, so it is
        // the instance the activity holds.
        MainAudioViewModel mainAudioViewModel = (MainAudioViewModel) viewModel$delegate.getValue();
        ArrayList<AudioState> audioStates = new ArrayList<>();
        // Each Audio gets a new AudioState wrapper; a null results value gives an empty list.
        ArrayList<Audio> audios = (ArrayList<Audio>) mainAudioViewModel.results.getValue();
        if (audios != null) {
            for (Audio audio : audios) {
                AudioState state = new AudioState(audio);
                audioStates.add(state);
            }
        }

        ArrangeAudioAdapter adapter = new ArrangeAudioAdapter(audioStates);

        // The list adapter is wrapped so that its items can be reordered by dragging.
        if (!adapter.hasStableIds())
            throw new IllegalArgumentException("The passed adapter does not support stable IDs");
        // A helper can wrap only one adapter.
        if ((ChainRoot) dragSwipeHelper.wrappedAdapter != null)
            throw new IllegalStateException("already have a wrapped adapter");

        // The RecyclerView gets the ChainRoot wrapper, while this.adapter keeps the inner adapter
        // whose list the handlers change.
        ChainRoot wrappedAdapter =
                dragSwipeHelper.wrappedAdapter = new ChainRoot<>(dragSwipeHelper, adapter);
        ((MergeAudioBinding) getBinding()).rvAudio.setAdapter(wrappedAdapter);
        this.adapter = adapter;

        RecyclerView recyclerView = ((MergeAudioBinding) getBinding()).rvAudio;
        RecyclerView.OnItemTouchListener observer = dragSwipeHelper.adapterObserver;
        // A null observer is treated as a released helper.
        if ((observer == null ? 1 : 0) != 0)
            throw new IllegalStateException("Accessing released object");
        if ((RecyclerView) dragSwipeHelper.recyclerView != null)
            throw new IllegalStateException("RecyclerView instance has already been set");

        // The RecyclerView must be set first, because density, touch slop and the swipe manager
        // below are all read from it.
        dragSwipeHelper.recyclerView = recyclerView;
        dragSwipeHelper.recyclerView.addOnScrollListener(dragSwipeHelper.itemTouchListener);
        dragSwipeHelper.recyclerView.addOnItemTouchListener(observer);

        dragSwipeHelper.density = dragSwipeHelper.recyclerView.getResources().getDisplayMetrics().density;
        dragSwipeHelper.touchSlop = ViewConfiguration.get(dragSwipeHelper.recyclerView.getContext()).getScaledTouchSlop();
        // Rounds 1.5 times the slop to the nearest int by adding 0.5 before truncating; a slop of
        // 8 gives 12.5, which is stored as 12.
        dragSwipeHelper.scaledSlopThreshold = (int) (dragSwipeHelper.touchSlop * 1.5F + 0.5F);
        dragSwipeHelper.scrollListener = new DragSwipeHelper.ScrollListener((DragSwipeHelper) dragSwipeHelper);

        ItemReorderHelper swipeManager;

        // The manager type follows the list's layout orientation.
        int layoutOrientation = RecyclerViewUtils.getOrientation(dragSwipeHelper.recyclerView);
        // Orientation 0 gets a horizontal manager and 1 a vertical one; any other value leaves
        // swipeManager unchanged.
        if (layoutOrientation == 0) {
            swipeManager =
                    new HorizontalSwipeManager((RecyclerView) dragSwipeHelper.recyclerView);
            dragSwipeHelper.swipeManager = swipeManager;
        } else if (layoutOrientation == 1) {
            swipeManager =
                    new VerticalSwipeManager((RecyclerView) dragSwipeHelper.recyclerView);
            dragSwipeHelper.swipeManager = swipeManager;
        }

        ItemReorderHelper currentManager = dragSwipeHelper.swipeManager;
        // The attached flag keeps the manager from being added as a decoration twice; index -1
        // appends it after any existing decorations.
        if ((currentManager != null) &&
                !currentManager.attached) {

            currentManager.startSwipeDirections =
                    currentManager.getSwipeDirections(0);
            currentManager.endSwipeDirections =
                    currentManager.getSwipeDirections(1);
            currentManager.recyclerView.addItemDecoration(currentManager,
                    -1);
            currentManager.attached = true;
        }

        ArrangeAudioAdapter adapter1 = this.adapter;
        if (adapter1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        // Rows react to taps only from here on; the handler reads this.adapter, which is assigned
        // above.
        adapter1.listener = new AudioItemClickHandler(this);
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        // An item that failed to prepare is no longer shown as playing.
        for (AudioState state : adapter.audios) {
            // Every row is unmarked, not only the one that failed.
            state.isSelect = false;
        }
        adapter.notifyDataSetChanged();
        // Returning true marks the error as handled, so MediaPlayer does not follow it with
        // onCompletion.
        return true;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Called once the prepareAsync call from the click handler finishes, so playback starts
        // only when the source is ready.
        if (mediaPlayer != null)
            mediaPlayer.start();
    }

    @Override
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
    }

    @Override
    public final void setupObservers() {
        ((MergeAudioBinding) getBinding()).btnBack.setOnClickListener(new ZoomInInstagramClickListener(1, this));
        ((MergeAudioBinding) getBinding()).btnExport.setOnClickListener(new ActionClickListener(1, this));
    }

    @Override
    public final void handleBackPress() {
        // An exception from the back-press call is printed and swallowed rather than propagated.
        try {
            com.google.android.gms.internal.ads.w0_2.b(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
