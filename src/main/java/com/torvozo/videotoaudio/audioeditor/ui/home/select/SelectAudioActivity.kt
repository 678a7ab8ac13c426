/*
 * Lists audio files grouped by folder, with a folder spinner, name search and ad items merged into
 * the list. viewModel.selectedItems holds the full audio list of the folder now shown. The files
 * observer and the spinner fill it, the search watcher filters it, and handleBackPress restores
 * it. The mode from the "arg_mode" extra decides whether search is offered and how back works.
 * Confirmed actions open other screens or set a ringtone. A ringtone that lacks the write-settings
 * permission is held in pendingAudio and retried in onResume.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.select

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import ads.NativeAdItem
import ui.adapters.AlbumAdapter
import ui.adapters.AudioAdapter
import com.google.android.gms.internal.ads.addFragment
import com.videotoaudio.videotomp3.R
import com.torvozo.videotoaudio.audioeditor.ui.home.MainAudioViewModel
import com.torvozo.videotoaudio.audioeditor.ui.home.loadRecentAdd
import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.GarsaTecActivity
import com.torvozo.videotoaudio.audioeditor.ui.home.formataudio.FormatAudioActivity
import databinding.LayoutAdBannerBinding
import databinding.SelectAudioBinding
import ext.normalizeForSearch
import ext.openWriteSettings
import ext.setGone
import ext.setRingtoneFromUri
import ext.setVisible
import ext.showContextToast
import filedialog.WriteSettingsDialog
import javax.inject.Inject
import kotlinx.coroutines.launch
import listeners.SearchClickListener
import listeners.SpinnerClickListener
import app.export2.MergeAudioFragment
import model.Audio
import model.AudioFolder
import app.preview.BottomPlayAudioFragment
import app.premium.ConvertDialogActionListener
import app.premium.MultiSearchClickListener
import search.SearchResultFragment
import app.select.InjectableAudioActivity
import app.select.SearchToggleListener
import app.select.SelectAudioItemAction
import settings.AppPrefs

class SelectAudioActivity :
    InjectableAudioActivity<SelectAudioBinding>(),
    BottomPlayAudioFragment.BottomPlayAudioFragmentListener,
    SearchResultFragment.SearchResultListener,
    WriteSettingsDialog.WriteSettingsListener {
    @Inject
    lateinit var sharePref: AppPrefs
    val viewModel: MainAudioViewModel by viewModels()
    private var audioAdapter: AudioAdapter? = null
    private var albumAdapter: AlbumAdapter? = null
    /**
     * While true, onResume closes search by clicking btnClose, and a back press in default mode
     * restores the folder view instead of leaving.
     */
    @JvmField var isSearching: Boolean = false
    /**
     * Set only by action 3 of onCutConfirmed when writing system settings is not yet allowed. It
     * is consumed and cleared in onResume.
     */
    private var pendingAudio: Audio? = null
    /**
     * Read in initViews. Value 1 hides the search button and adds SearchResultFragment. Only
     * DEFAULT_INDEX gets the search and reset handling on back.
     */
    @JvmField var mode: Int = DEFAULT_INDEX

    companion object {
        /**
         * Zero serves both as the default mode and as the index of the first folder in the files
         * list.
         */
        const val DEFAULT_INDEX = 0
        const val DEFAULT_CODE = DEFAULT_INDEX
    }

    override fun createBinding(): SelectAudioBinding = SelectAudioBinding.inflate(layoutInflater)

    /**
     * Runs on every return to the screen, so the recent list reloads, open search closes, and VIP
     * users lose native ads each time.
     */
    override fun onResume() {
        super.onResume()
        with(viewModel) {
            val recentAdded = getString(R.string.recent_added)
            // Launched in viewModelScope, so the load is tied to the view model and not to this
            // activity's lifecycle.
            viewModelScope.launch {
                loadRecentAdd(recentAdded)
            }
        }
        if (isSearching) {
            binding.btnClose.performClick()
        }
        val isVip = sharePref.isVip()
        if (isVip) {
            // Native ad items are dropped for VIP users
            audioAdapter?.apply {
                val removeNativeItem = arrayListOf<Int>()
                items.forEachIndexed { index, item ->
                    if (item is NativeAdItem) {
                        // Adding each index at the front yields descending order, so each removal
                        // leaves lower indices valid. For example, ads at 2 and 5 give [5, 2].
                        // Removing 5 and then 2 is correct, whereas removing 2 first would shift
                        // the second ad to 4.
                        removeNativeItem.add(0, index)
                    }
                }
                removeNativeItem.forEach {
                    items.removeAt(it)
                    notifyItemRemoved(it)
                }
            }
        }
        // Retry the pending ringtone once the write-settings permission is granted
        pendingAudio.let {
            // Does nothing while permission is still missing, so the audio stays pending until a
            // later resume finds it granted.
            if (it != null && Settings.System.canWrite(this)) {
                if (this.setRingtoneFromUri(it.url, it.uri)) {
                    lifecycleScope.launchWhenCreated {
                        showContextToast(this@SelectAudioActivity, R.string.set_ringtone_done)
                    }
                } else {
                    lifecycleScope.launchWhenCreated {
                        showContextToast(this@SelectAudioActivity, R.string.error_common)
                    }
                }
                // Cleared before finishing, so the ringtone is set at most once per confirmation.
                // The screen closes whether setting succeeded or failed.
                this.pendingAudio = null
                finish()
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Resets the unlimited-merge flag each time the views are built.
        sharePref.setUnlimitedMergeAudio(false)
        mode = intent.getIntExtra("arg_mode", DEFAULT_INDEX)
        audioAdapter = AudioAdapter(this)
        binding.rcvAudio.adapter = audioAdapter
        // Item clicks go to SelectAudioItemAction, which receives this activity.
        audioAdapter?.clickListener = SelectAudioItemAction(this)
        albumAdapter = AlbumAdapter(binding.powerSpinner)
        binding.powerSpinner.apply {
            albumAdapter?.let { adapter ->
                setSpinnerAdapter(adapter)
                lifecycleOwner = this@SelectAudioActivity
                dismissWhenNotifiedItemSelected = true
            }
        }
        // Mode 1 shows SearchResultFragment in the player area and offers no search button.
        if (mode == 1) {
            binding.btnSearch.isVisible = false
            addFragment(this, SearchResultFragment(), binding.layoutPlayer.id)
        }
    }

    override fun setupObservers() {
        with(viewModel) {
            isProcessing.observe(this@SelectAudioActivity) {
                val loading = it == true
                if (loading) {
                    binding.layoutLoading.setVisible()
                } else {
                    binding.layoutLoading.setGone()
                }
            }

            // An empty or null folder list hides the audio list and disables the spinner.
            // Otherwise the first folder is shown, its audios become selectedItems for search, and
            // all folders fill the spinner.
            files.observe(this@SelectAudioActivity) {
                if (it.isNullOrEmpty()) {
                    binding.rcvAudio.isVisible = false
                    binding.layoutEmpty.isVisible = true
                    binding.powerSpinner.isEnabled = false
                } else {
                    val temp1 = arrayListOf<Any>()
                    it.get(DEFAULT_INDEX).audios.let { item ->
                        temp1.addAll(item)
                    }
                    // The list is widened to Any so mergeWithAds can mix ad entries among the
                    // Audio items.
                    audioAdapter?.submitList(viewModel.mergeWithAds(temp1))
                    viewModel.selectedItems.clear()
                    viewModel.selectedItems.addAll(it[DEFAULT_INDEX].audios)
                    binding.tvLabel.text = it.get(DEFAULT_INDEX).name
                    albumAdapter?.setItems(it)
                    binding.powerSpinner.isEnabled = true
                }
            }

            // An empty or null list swaps the audio list for the empty layout. Otherwise the items
            // are shown with ads merged in.
            items.observe(this@SelectAudioActivity) {
                when (it.isNullOrEmpty()) {
                    true -> {
                        binding.rcvAudio.setGone()
                        binding.layoutEmpty.setVisible()
                    }

                    else -> {
                        binding.rcvAudio.setVisible()
                        binding.layoutEmpty.setGone()
                        val temp1 = arrayListOf<Any>()
                        it.let { item ->
                            temp1.addAll(item)
                        }
                        audioAdapter?.submitList(viewModel.mergeWithAds(temp1))
                    }
                }
            }
        }
    }

    override fun setupListeners() {
        binding.btnBack.setOnClickListener(ConvertDialogActionListener(1, this))
        binding.btnSearch.setOnClickListener(SearchClickListener(1, this))
        binding.btnClose.setOnClickListener(SearchToggleListener(this))
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Filters on every text change. Empty text restores the whole folder list itself, not
            // a copy. Otherwise both the name and the query are normalized, then a
            // case-insensitive contains check runs, so "ock" matches "Rock Mix".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.apply {
                    val value = s.toString()
                    Log.d("search_debug", "search: ${value.isEmpty()}")
                    val searchByAudio = value.isEmpty()
                    val filteredList: ArrayList<Audio> = ArrayList()
                    val fullList = selectedItems
                    if (searchByAudio) {
                        mutableItems.value = fullList
                    } else {
                        fullList.forEach { item ->
                            if (item.name.normalizeForSearch().contains(value.normalizeForSearch(), ignoreCase = true)) {
                                filteredList.add(item)
                            }
                        }
                        mutableItems.value = filteredList
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.btnClearSearchText.setOnClickListener(MultiSearchClickListener(1, this))
        binding.powerSpinner.setOnClickListener(SpinnerClickListener(3, this))
        // Choosing a folder replaces the shown list and selectedItems, so later searches filter
        // only the new folder.
        binding.powerSpinner.setOnSpinnerItemSelectedListener<AudioFolder> { _, _, _, newItem ->
            val temp = newItem.audios
            val temp1 = arrayListOf<Any>()
            temp.let { item ->
                temp1.addAll(item)
            }
            audioAdapter?.submitList(viewModel.mergeWithAds(temp1))
            viewModel.selectedItems.clear()
            viewModel.selectedItems.addAll(temp)
            binding.tvLabel.text = newItem.name
        }
        // Restores the drop-down and back icons when the spinner closes.
        binding.powerSpinner.setOnSpinnerDismissListener {
            binding.imgDrop.setImageResource(R.drawable.ic_down)
            binding.imgBack.setImageResource(R.drawable.ic_back)
        }
    }

    /**
     * In default mode, a back press during search only closes search and shows the full folder
     * list again with ads. A back press outside search clears the view model's selection, results
     * and ad flag before the normal back handling. Any other mode goes straight to the normal
     * handling.
     */
    override fun handleBackPress() {
        when (mode) {
            DEFAULT_INDEX -> {
                when (isSearching) {
                    true -> {
                        binding.layoutSearch.isVisible = false
                        binding.layoutFolder.isVisible = true
                        isSearching = false
                        val temp = arrayListOf<Any>()
                        viewModel.selectedItems.let { item ->
                            temp.addAll(item)
                        }
                        audioAdapter?.submitList(viewModel.mergeWithAds(temp))
                        // Returning here keeps the activity open. Only the search layout is
                        // closed.
                        return
                    }

                    else -> {
                        viewModel.selectedItem.value = null
                        viewModel.results.value = arrayListOf()
                        viewModel.isAdLoaded.value = false
                    }
                }
                super.handleBackPress()
            }

            else -> {
                super.handleBackPress()
            }
        }
    }

    /**
     * Adds MergeAudioFragment over frgContainer with slide animations. It goes on the back stack
     * under its simple class name, so back removes it. The zero exit animations mean popping has
     * none.
     */
    override fun showMergeFragment() {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_from_left, 0, 0)
            .add(binding.frgContainer.id, MergeAudioFragment(), MergeAudioFragment::class.java.simpleName).addToBackStack(MergeAudioFragment::class.java.simpleName)
            .commit()
    }

    override fun openWriteSettingsScreen() {
        openWriteSettings(this)
    }

    /**
     * Closing the preview goes through handleBackPress, so it closes an active search first.
     */
    override fun onPreviewClosed() {
        handleBackPress()
    }

    override fun getBannerAd(): LayoutAdBannerBinding {
        return binding.layoutAdBanner
    }

    override fun onCutConfirmed(
        audio: Audio,
        action: Int,
    ) {
        // Only actions 0, 2 and 3 are handled. Any other value, 1 included, does nothing.
        when (action) {
            0 -> {
                startActivity(GarsaTecActivity.Launcher.createIntent(this, audio))
            }

            2 -> {
                // The audio is passed under "arg_audio", so FormatAudioActivity reads it from that
                // extra.
                val intent = Intent(this, FormatAudioActivity::class.java)
                intent.putExtra("arg_audio", audio)
                startActivity(intent)
            }

            3 -> {
                // Setting a ringtone needs the system write-settings permission. With it, the
                // ringtone is set now and the screen closes. Without it, the audio is held and
                // WriteSettingsDialog is shown, and onResume retries after the user returns.
                when (Settings.System.canWrite(this)) {
                    true -> {
                        if (this.setRingtoneFromUri(audio.url, audio.uri)) {
                            lifecycleScope.launchWhenCreated {
                                showContextToast(this@SelectAudioActivity, R.string.set_ringtone_done)
                            }
                        } else {
                            lifecycleScope.launchWhenCreated {
                                showContextToast(this@SelectAudioActivity, R.string.error_common)
                            }
                        }
                        finish()
                    }

                    else -> {
                        pendingAudio = audio
                        WriteSettingsDialog().apply {
                            show(
                                this@SelectAudioActivity.supportFragmentManager,
                                WriteSettingsDialog::class.java.simpleName,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Dismissing the dialog also routes through handleBackPress. pendingAudio stays set, so a
     * later resume with permission still applies it.
     */
    override fun onDismissed() {
        handleBackPress()
    }
}
