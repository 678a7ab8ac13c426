/*
 * Runs the home screen: builds the view binding, loads the header images, fills the function list,
 * handles notification permission and starts the startup manager. The two large buttons call
 * handleFunction straight away when every media permission is granted. Otherwise they store the
 * chosen item in pendingFunction and request the missing permissions with code 100.
 * onRequestPermissionsResult and onResume share pendingFunction and permissionDialogShown: a
 * denial shows a permission dialog and sets the flag, and a later full grant replays the stored
 * item. handleFunction maps an item's type to the audio or video picker with a mode extra, or to
 * AlroLioActivity.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home;

import adapter.FunctionAdapter;

import ag.p;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import base.BaseAdapter;
import app.base.BaseDialogFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import com.karumi.dexter.Dexter;
import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.App;
import com.torvozo.videotoaudio.audioeditor.ui.home.alrolio.AlroLioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.select.SelectAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.select.SelectVideoActivity;

import databinding.ActivityMainBinding;
import databinding.DialogPermissionBinding;
import databinding.LayoutAdBannerBinding;

import extension.ViewExtensions;

import function.FunctionItem;
import function.Functions;

import java.util.ArrayList;

import jg.a0_2;

import listener.PermissionErrorListener;

import mainscreen.FunctionClickListener;
import mainscreen.ProClickListener;
import mainscreen.SettingsClickListener;
import mainscreen.StartupCallback;
import mainscreen.VideoToAudioBaseActivity;

import notification.NotificationHelper;
import notification.NotificationPermissionListener;
import notification.NotificationPermissions;

import permission.PermissionDialog;
import permission.PermissionHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import selection.VideoSelection;

import startup.StartupManager;
import androidx.viewbinding.ViewBinding;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

/**
 * The activity never calls createBinding, initViews or setupObservers itself, so they are hooks
 * that the base activity is expected to drive.
 */
public final class MainActivity extends VideoToAudioBaseActivity {
    public static final int DEFAULT_MODE = 0;
    /**
     * Holds the item tapped while permissions were missing. The click handlers set it, a full
     * grant in onRequestPermissionsResult or onResume replays it, and handleFunction sets it back
     * to null.
     */
    public FunctionItem pendingFunction;
    /**
     * Set to true just before the denial dialog is shown and cleared once every permission is
     * granted. While it is true, openSelectAudio and openSelectVideo start the picker directly
     * instead of going through runAction.
     */
    public boolean permissionDialogShown;
    /**
     * Created in initViews. Each access checks it for null and throws the uninitialized-property
     * exception, so it must not be used before initViews runs.
     */
    public FunctionAdapter funcAdapter;
    /**
     * Read by hasAllPermissions and requestMissingPermissions. Both throw the
     * uninitialized-property exception if it is still null, so it must be set before any click or
     * permission result reaches them.
     */
    public PermissionHelper permissionHelper;

    /**
     * Built on the first getValue, which happens at the end of initViews, from
     * StartupManager.Companion.getInstance with this activity.
     */
    public final Lazy<StartupManager> viewModel = LazyKt.lazy(new ViewModelInitializer());

    /**
     * Zero-argument lambda whose i() supplies the lazy value.
     */
    final class ViewModelInitializer extends Lambda implements ag.a_2 {
        ViewModelInitializer() {
            super(0);
        }

        @Override
        public final Object i() {
            return StartupManager.Companion.getInstance(MainActivity.this);
        }
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent and not attached; the root becomes the binding's root view.
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // id always holds the view being looked up at that moment, so the exception at the end
        // names the first required child that is missing.
        int id = R.id.btnAlroLio;
        ConstraintLayout btnAlroLio = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.btnAlroLio);
        if (btnAlroLio != null) {
            id = R.id.btnPro;
            ConstraintLayout btnPro = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.btnPro);
            if (btnPro != null) {
                id = R.id.btnSetting;
                FrameLayout btnSetting = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btnSetting);
                if (btnSetting != null) {
                    id = R.id.btnVideoToAudio;
                    ConstraintLayout btnVideoToAudio = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.btnVideoToAudio);
                    if (btnVideoToAudio != null) {
                        id = R.id.frgContainer;
                        FrameLayout frgContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frgContainer);
                        if (frgContainer != null) {
                            id = R.id.imgBg;
                            AppCompatImageView imgBg = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgBg);
                            if (imgBg != null) {
                                id = R.id.imgBtnMain;
                                AppCompatImageView imgBtnMain = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgBtnMain);
                                if (imgBtnMain != null) {
                                    id = R.id.imgStar;
                                    AppCompatImageView imgStar = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgStar);
                                    if (imgStar != null) {
                                        id = R.id.layoutAdBanner;
                                        View adBannerView = ViewBindings.findChildViewById(view, R.id.layoutAdBanner);
                                        if (adBannerView != null) {
                                            // The banner child is wrapped in its own binding,
                                            // which getBannerAd later returns.
                                            LayoutAdBannerBinding layoutAdBanner = LayoutAdBannerBinding.bind(adBannerView);
                                            id = R.id.layoutHeader;
                                            // layoutHeader and tvBtnMain are only checked for
                                            // presence; they are not stored in the binding.
                                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutHeader) != null) {
                                                id = R.id.rcvFunction;
                                                RecyclerView rcvFunction = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcvFunction);
                                                if (rcvFunction != null) {
                                                    id = R.id.tvBtnMain;
                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tvBtnMain) != null) {
                                                        return new ActivityMainBinding((ConstraintLayout) view, btnAlroLio,
                                                                btnPro, btnSetting, btnVideoToAudio, frgContainer, imgBg,
                                                                imgBtnMain, imgStar, layoutAdBanner, rcvFunction);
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
        // Reached only when one of the lookups returns null; a missing view fails here, at
        // inflation time, not later on first use.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        com.bumptech.glide.Glide.with(this).load(Uri.parse("file:///android_asset/gif_pro.gif")).into(((ActivityMainBinding) getBinding()).imgStar);
        com.bumptech.glide.Glide.with(this).load(R.drawable.bg_home_header).into(((ActivityMainBinding) getBinding()).imgBg);
        com.bumptech.glide.Glide.with(this).load(R.drawable.ic_video_to_audio_main).into(((ActivityMainBinding) getBinding()).imgBtnMain);
        // Every null check below re-reads the field that was just assigned here, so each one
        // passes.
        this.funcAdapter = new FunctionAdapter();
        RecyclerView recyclerView = ((ActivityMainBinding) getBinding()).rcvFunction;
        FunctionAdapter adapter = this.funcAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("funcAdapter");
            throw null;
        }
        recyclerView.setAdapter(adapter);
        BaseAdapter baseAdapter = this.funcAdapter;
        if (baseAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("funcAdapter");
            throw null;
        }
        // The list shows every entry of Functions.all.
        baseAdapter.setData(Functions.all);
        FunctionAdapter clickAdapter = this.funcAdapter;
        if (clickAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("funcAdapter");
            throw null;
        }
        clickAdapter.onItemClickListener = new FunctionClickListener(this);
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 33 and up, the notification permission must be requested before
        // NotificationHelper is set up. Below 33, setup runs at once.
        if (sdkInt >= 33) {
            // Inside this branch the condition is always true, so the list always holds
            // POST_NOTIFICATIONS.
            NotificationPermissions.permissions = sdkInt >= 33
                    ? CollectionsKt.arrayListOf(new String[]{"android.permission.POST_NOTIFICATIONS"})
                    : CollectionsKt.arrayListOf(new String[]{"android.permission.ACCESS_NOTIFICATION_POLICY"});
            // Receives an integer result. Only the value 1 sets up NotificationHelper; any other
            // value returns without doing anything.
            final class NotificationResultCallback extends Lambda implements ag.l_2 {
                NotificationResultCallback() {
                    super(1);
                }

                @Override
                public final Object a(Object o) {
                    if (((Number) o).intValue() == 1) {
                        MainActivity mainActivity = MainActivity.this;
                        new NotificationHelper(mainActivity).setup();
                    }
                    return Unit.INSTANCE;
                }
            }
            NotificationResultCallback callback = new NotificationResultCallback();
            // Uses the application context rather than the activity. The normal listener and the
            // error listener wrap the same callback, so both report through it.
            Dexter.withContext(App.Companion.getContext()).withPermissions(NotificationPermissions.permissions)
                    .withListener(new NotificationPermissionListener(callback))
                    .withErrorListener(new PermissionErrorListener(callback)).check();
        } else {
            new NotificationHelper(this).setup();
        }
        // Runs after the adapter and notification setup, and is the first use of the lazy
        // viewModel.
        viewModel.getValue().start(this, new StartupCallback());
    }

    @Override
    public final LayoutAdBannerBinding getBannerAd() {
        // Throws if the binding field is null, so callers always receive a non-null banner
        // binding.
        LayoutAdBannerBinding layoutAdBanner = ((ActivityMainBinding) getBinding()).layoutAdBanner;
        Intrinsics.checkNotNullExpressionValue(layoutAdBanner, "binding.layoutAdBanner");
        return layoutAdBanner;
    }

    @Override
    public final void setupObservers() {
        // The two large buttons use the single-click helper, while settings and pro get plain
        // click listeners.
        ConstraintLayout constraintLayout = ((ActivityMainBinding) getBinding()).btnVideoToAudio;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.btnVideoToAudio");
        final class VideoToAudioClick extends Lambda implements ag.l_2 {
            VideoToAudioClick() {
                super(1);
            }

            @Override
            public final Object a(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                MainActivity mainActivity = MainActivity.this;
                // A tap runs the function only when all four media permissions pass; otherwise the
                // function waits in pendingFunction.
                if (mainActivity.hasAllPermissions()) {
                    mainActivity.handleFunction(Functions.videoToAudio);
                } else {
                    // Stored before the request, so that the result callback or onResume can find
                    // it and replay it.
                    mainActivity.pendingFunction = Functions.videoToAudio;
                    MainActivity.requestMissingPermissions(mainActivity);
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtensions.setOnSingleClickListener(constraintLayout, new VideoToAudioClick());
        ConstraintLayout constraintLayout2 = ((ActivityMainBinding) getBinding()).btnAlroLio;
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.btnAlroLio");
        final class AlroLioClick extends Lambda implements ag.l_2 {
            AlroLioClick() {
                super(1);
            }

            @Override
            public final Object a(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                MainActivity mainActivity = MainActivity.this;
                if (mainActivity.hasAllPermissions()) {
                    mainActivity.handleFunction(Functions.alroLio);
                } else {
                    // Same gate as the video-to-audio button, here with the alroLio item.
                    mainActivity.pendingFunction = Functions.alroLio;
                    MainActivity.requestMissingPermissions(mainActivity);
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtensions.setOnSingleClickListener(constraintLayout2, new AlroLioClick());
        ((ActivityMainBinding) getBinding()).btnSetting.setOnClickListener(new SettingsClickListener(0, this));
        ((ActivityMainBinding) getBinding()).btnPro.setOnClickListener(new ProClickListener(this, 0));
    }

    /**
     * Dispatches on item.type: 0 opens the video picker with mode 1 and 1 with mode 2; 2 opens the
     * audio picker with mode 2, 3 with 0, 4 with 1 and 6 with 3. Type 5 opens AlroLioActivity
     * through runAction, and any other type does nothing.
     */
    public final void handleFunction(FunctionItem item) {
        int i;
        switch (item.type) {
            case 0:
                openSelectVideo(1);
                break;
            case 1:
                openSelectVideo(2);
                break;
            case 2:
                openSelectAudio(2);
                break;
            case 3:
                i = 0;
                openSelectAudio(i);
                break;
            case 4:
                openSelectAudio(1);
                break;
            case 5:
                final class OpenAlroLioAction extends Lambda implements ag.a_2 {
                    OpenAlroLioAction() {
                        super(0);
                    }

                    @Override
                    public final Object i() {
                        Context context = MainActivity.this;
                        Intrinsics.checkNotNullParameter(context, "context");
                        context.startActivity(new Intent(context, AlroLioActivity.class));
                        return Unit.INSTANCE;
                    }
                }
                // Handed to runAction rather than started here, unlike the direct path the pickers
                // take when permissionDialogShown is set.
                runAction(new OpenAlroLioAction());
                break;
            case 6:
                i = 3;
                openSelectAudio(i);
                break;
            default:
                break;
        }
        // Cleared for every type, unknown ones included, so a later grant or onResume never
        // replays the same item twice.
        this.pendingFunction = null;
    }

    /**
     * mode travels as the "arg_mode" extra. Both paths start SelectAudioActivity with that extra.
     */
    public final void openSelectAudio(int mode) {
        // The flag is true only after the denial dialog, and in that case the picker opens
        // immediately without runAction.
        if (this.permissionDialogShown) {
            Intent intent = new Intent(this, SelectAudioActivity.class);
            intent.putExtra("arg_mode", mode);
            startActivity(intent);
            return;
        }
        final class StartSelectAudioAction extends Lambda implements ag.a_2 {
            StartSelectAudioAction() {
                super(0);
            }

            @Override
            public final Object i() {
                Context context = MainActivity.this;
                Intrinsics.checkNotNullParameter(context, "context");
                Intent intent = new Intent(context, SelectAudioActivity.class);
                intent.putExtra("arg_mode", mode);
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
        runAction(new StartSelectAudioAction());
    }

    /**
     * Works the same way as openSelectAudio. On both paths it first empties the shared
     * VideoSelection lists, so the picker always starts with nothing selected.
     */
    public final void openSelectVideo(int mode) {
        if (this.permissionDialogShown) {
            VideoSelection.selectedVideos.clear();
            VideoSelection.selectedPositions.clear();
            Intent intent = new Intent(this, SelectVideoActivity.class);
            intent.putExtra("arg_mode", mode);
            startActivity(intent);
            return;
        }
        final class StartSelectVideoAction extends Lambda implements ag.a_2 {
            StartSelectVideoAction() {
                super(0);
            }

            @Override
            public final Object i() {
                VideoSelection.selectedVideos.clear();
                VideoSelection.selectedPositions.clear();
                Context context = MainActivity.this;
                Intrinsics.checkNotNullParameter(context, "context");
                Intent intent = new Intent(context, SelectVideoActivity.class);
                intent.putExtra("arg_mode", mode);
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
        runAction(new StartSelectVideoAction());
    }

    // WRITE_EXTERNAL_STORAGE counts as granted above Android 10.
    public static final void requestMissingPermissions(MainActivity activity) {
        // Uses the helper's activity for both the checks and the request, not this activity
        // directly.
        PermissionHelper helper = activity.permissionHelper;
        if (helper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionHelper");
            throw null;
        }
        // The same four permissions that hasAllPermissions checks, so the two methods agree on
        // what counts as missing.
        String[] permissions = new String[4];
        permissions[0] = PermissionHelper.PERMISSION_AUDIO;
        permissions[1] = PermissionHelper.PERMISSION_VIDEO;
        permissions[2] = PermissionHelper.PERMISSION_STORAGE;
        permissions[3] = "android.permission.WRITE_EXTERNAL_STORAGE";
        ArrayList<String> missing = new ArrayList<>();
        Activity helperActivity = helper.activity;
        for (int i = 0; i < 4; i++) {
            String permission = permissions[i];
            // A permission is treated as present if checkSelfPermission returns 0 (granted), or if
            // it is WRITE_EXTERNAL_STORAGE on an API level above Q. For example, on API 30 with
            // only audio denied, the missing list is just the audio permission.
            if (!(Intrinsics.areEqual(permission, "android.permission.WRITE_EXTERNAL_STORAGE") && Build.VERSION.SDK_INT > Build.VERSION_CODES.Q
                    || ContextCompat.checkSelfPermission(helperActivity, permission) == 0)) {
                missing.add(permission);
            }
        }
        // When nothing is missing no request is made, so no result with code 100 follows.
        if (!missing.isEmpty()) {
            int size = missing.size();
            String[] requested = new String[size];
            for (int i = 0; i < size; i++) {
                requested[i] = missing.get(i);
            }
            // Code 100 is the only request code onRequestPermissionsResult acts on.
            helperActivity.requestPermissions(requested, 100);
        }
    }

    /**
     * Applies the same rule as requestMissingPermissions and returns false at the first missing
     * permission.
     */
    public final boolean hasAllPermissions() {
        PermissionHelper helper = this.permissionHelper;
        if (helper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionHelper");
            throw null;
        }
        String[] permissions = new String[4];
        permissions[0] = PermissionHelper.PERMISSION_AUDIO;
        permissions[1] = PermissionHelper.PERMISSION_VIDEO;
        permissions[2] = PermissionHelper.PERMISSION_STORAGE;
        permissions[3] = "android.permission.WRITE_EXTERNAL_STORAGE";
        for (int i = 0; i < 4; i++) {
            String permission = permissions[i];
            if (!(Intrinsics.areEqual(permission, "android.permission.WRITE_EXTERNAL_STORAGE") && Build.VERSION.SDK_INT > Build.VERSION_CODES.Q
                    || ContextCompat.checkSelfPermission(helper.activity, permission) == 0)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // grantResults is not inspected; the decision comes from calling hasAllPermissions again.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results with any other request code are left to the superclass.
        if (requestCode == 100) {
            // On denial, the dialog is shown from a lifecycle-scoped coroutine. launchWhenCreated
            // holds it back until the lifecycle is at least CREATED.
            if (!hasAllPermissions()) {
                final class PermissionDeniedCoroutine extends tf.i_2 implements p<Object, Object, Object> {
                    PermissionDeniedCoroutine(rf.d_2<? super PermissionDeniedCoroutine> continuation) {
                        super(2, (rf.d_2) continuation);
                    }

                    @Override
                    public final Object h(Object o, Object o1) {
                        // h builds a fresh instance through m and runs its body q with Unit.
                        return ((PermissionDeniedCoroutine) (Object) m((a0_2) o, (rf.d_2) o1)).q(Unit.INSTANCE);
                    }

                    @Override
                    public final Object q(Object o) {
                        ResultKt.throwOnFailure(o);
                        MainActivity mainActivity = MainActivity.this;
                        // Set before the dialog appears, so a return to this screen triggers the
                        // retry in onResume, and later picker launches skip runAction.
                        mainActivity.permissionDialogShown = true;
                        BaseDialogFragment<DialogPermissionBinding> dialog = new PermissionDialog();
                        FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        dialog.showDialog(supportFragmentManager, PermissionDialog.class.getSimpleName());
                        return Unit.INSTANCE;
                    }

                    @Override
                    public final rf.d_2<Unit> m(Object o, rf.d_2<?> continuation) {
                        // Each invocation gets its own instance that carries the given
                        // continuation.
                        return (rf.d_2<Unit>) (rf.d_2) new PermissionDeniedCoroutine((rf.d_2) continuation);
                    }
                }
                LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new PermissionDeniedCoroutine(null));
                return;
            }
            // When everything is granted, the flag is cleared first and then the stored item is
            // replayed; handleFunction then sets pendingFunction to null.
            this.permissionDialogShown = false;
            FunctionItem item = this.pendingFunction;
            if (item != null) {
                handleFunction(item);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The pending function runs only if every permission is now granted. The flag is cleared
        // only then, so this retry happens at most once per dialog.
        if (this.permissionDialogShown && hasAllPermissions()) {
            FunctionItem item = this.pendingFunction;
            if (item != null) {
                handleFunction(item);
            }
            this.permissionDialogShown = false;
        }
    }

    public static final class IntentFactory {
        /**
         * 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing MainActivity in the task is
         * brought to the front and the activities above it are closed.
         */
        public static Intent createIntent(BaseActivity context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, MainActivity.class);
            intent.addFlags(67108864);
            return intent;
        }
    }

    /** Second name of IntentFactory. */
    public static final class Companion {
        /**
         * Delegates to IntentFactory, so both names build the same intent.
         */
        public static Intent createIntent(BaseActivity context) {
            return IntentFactory.createIntent(context);
        }
    }
}
