/*
 * Shows the audios chosen for a merge, lets each be removed, and opens the merge step through the
 * host activity. The MainAudioViewModel is taken from the activity, so the picker and this
 * fragment read and write the same results list. Removing a row writes a new list back, and the
 * results observer turns it into a new adapter list, count text and merge button state.
 */
package search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.torvozo.videotoaudio.audioeditor.ui.home.MainAudioViewModel;
import com.videotoaudio.videotomp3.R;

import java.util.ArrayList;

import app.ui.adapter.SelectedAudioAdapter;
import kotlin.Unit;
import model.Audio;

/**
 * The merge selection of the audio picker (mode 1): the chosen audios (MainAudioViewModel.results),
 * each with a remove button, the limit notice, and the button that opens the merge screen.
 */
public final class SearchResultFragment extends Fragment {
    private SearchResultListener listener;

    public interface SearchResultListener {
        void showMergeFragment();

        void onDismissed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_result, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The listener is set only when the host activity implements SearchResultListener;
        // otherwise the merge button does nothing.
        if (requireActivity() instanceof SearchResultListener) {
            listener = (SearchResultListener) requireActivity();
        }
        MainAudioViewModel viewModel = new ViewModelProvider(requireActivity()).get(MainAudioViewModel.class);
        TextView tvCount = view.findViewById(R.id.tvCount);
        TextView tvLimit = view.findViewById(R.id.tvLimit);
        TextView btnMerge = view.findViewById(R.id.btnMerge);
        RecyclerView rvSelected = view.findViewById(R.id.rvSelected);
        SelectedAudioAdapter adapter = new SelectedAudioAdapter();
        rvSelected.setAdapter(adapter);
        // A removed row leaves the selection too.
        adapter.listener = audio -> {
            // A fresh copy is built and set rather than changing the current list in place, which
            // is the same object the adapter was given; a null value counts as empty.
            ArrayList<Audio> selected = new ArrayList<>();
            if (viewModel.results.getValue() != null) {
                selected.addAll(viewModel.results.getValue());
            }
            // remove drops the first equal audio; if none matches, the unchanged copy is still
            // set.
            selected.remove(audio);
            viewModel.results.setValue(selected);
            return Unit.INSTANCE;
        };
        viewModel.results.observe(getViewLifecycleOwner(), audios -> {
            ArrayList<Audio> selected = audios != null ? audios : new ArrayList<>();
            adapter.submitList(selected);
            tvCount.setText(getString(R.string.count_selected_audio, selected.size()));
            // A merge needs two files at least.
            btnMerge.setEnabled(selected.size() >= 2);
        });
        // isAdLoaded drives the limit notice: true shows it, while false or null hides it.
        viewModel.isAdLoaded.observe(getViewLifecycleOwner(), limited ->
                tvLimit.setVisibility(Boolean.TRUE.equals(limited) ? View.VISIBLE : View.GONE));
        btnMerge.setOnClickListener(v -> {
            if (listener != null) {
                listener.showMergeFragment();
            }
        });
    }
}
