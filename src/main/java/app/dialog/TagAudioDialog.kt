/*
 * Edits the title, artist and album tags of an audio file and passes the result to a listener on
 * the host activity or parent fragment. The current tags come from VideoToAudioViewModel, shared
 * with the activity through activityViewModels. OK builds a new TagAudio from the text fields and
 * hands it over; the view model itself is not written here.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseDialogFragment
import com.videotoaudio.videotomp3.R
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.viewmodel.VideoToAudioViewModel
import databinding.DialogTagAudioBinding
import app.media.TagAudio
import androidx.viewbinding.ViewBindings

class TagAudioDialog : BaseDialogFragment<DialogTagAudioBinding>() {

    private val viewModel: VideoToAudioViewModel by activityViewModels()

    /**
     * Private and set only in onAttach. A host implementing the interface neither as activity nor
     * as parent fragment leaves it null, and OK then just closes the dialog.
     */
    private var listener: TagVideoDialogListener? = null

    interface TagVideoDialogListener {
        fun onTagsSaved(tag: TagAudio)
    }

    /**
     * Activity first, then parent fragment. A failed cast, a null parent included, is caught and
     * only printed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as TagVideoDialogListener
        } catch (_: Exception) {
            try {
                listener = parentFragment as TagVideoDialogListener
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun createBinding(): DialogTagAudioBinding {
        val view = layoutInflater.inflate(R.layout.dialog_tag_audio, null, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<View>(view, id) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )

        // rcvGender and tvGenre are looked up only to confirm they exist. Neither is kept in the
        // binding, and the dialog has no field for typing a genre.
        val btnCancel = findRequired<TextView>(R.id.btnCancel)
        val btnOK = findRequired<TextView>(R.id.btnOK)
        val edtAlbum = findRequired<EditText>(R.id.edtAlbum)
        val edtArtist = findRequired<EditText>(R.id.edtArtist)
        val edtTitle = findRequired<EditText>(R.id.edtTitle)
        val layoutView = findRequired<FrameLayout>(R.id.layoutView)
        findRequired<Guideline>(R.id.lineCenter)
        findRequired<RecyclerView>(R.id.rcvGender)
        findRequired<TextView>(R.id.tvAlbum)
        findRequired<TextView>(R.id.tvArtist)
        findRequired<TextView>(R.id.tvGenre)
        findRequired<TextView>(R.id.tvHeader)
        findRequired<TextView>(R.id.tvTitle)

        return DialogTagAudioBinding(
            view as ConstraintLayout,
            btnCancel,
            btnOK,
            edtAlbum,
            edtArtist,
            edtTitle,
            layoutView
        )
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Prefill only when the view model holds tags. Otherwise the fields keep their layout
        // defaults.
        viewModel.tagAudio?.let {
            binding.apply {
                edtTitle.setText(it.title)
                edtAlbum.setText(it.album)
                edtArtist.setText(it.artist)
            }
        }
    }

    override fun setupObservers() {
        binding.apply {
            btnCancel.setOnClickListener { dismiss() }
            // OK hands the typed tags to the host; Cancel only closes the dialog.
            btnOK.setOnClickListener { listener?.onTagsSaved(TagAudio(edtTitle.text.toString(), edtArtist.text.toString(), edtAlbum.text.toString(), viewModel.tagAudio?.genre ?: "")); dismiss() }
        }
    }

    companion object {
        private const val DEFAULT_INDEX: Int = 0
    }
}
