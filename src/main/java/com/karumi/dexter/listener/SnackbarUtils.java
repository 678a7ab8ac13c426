/*
 * Builds a Snackbar by hand and enqueues it by editing the shared SnackbarManager's records
 * directly instead of going through the library's own show path. show first asks
 * findSuitableParent for a container, which throws before anything is inflated if none qualifies.
 * It then picks a content layout from two theme attributes, fills in the message, duration,
 * optional action and callback, and finally queues or promotes the snackbar while holding the
 * manager's lock.
 */
package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;
import com.karumi.dexter.R;

import java.util.ArrayList;

import listeners.SnackbarActionListener;

public class SnackbarUtils {

    /**
     * The action button is only touched when actionText and actionListener are both non-null; if
     * either is null it keeps its inflated state. A null callback is simply skipped.
     */
    public static void show(final View view,
                            final String message,
                            final int duration,
                            final String actionText,
                            final View.OnClickListener actionListener,
                            BaseTransientBottomBar.BaseCallback<Snackbar> callback) {

        ViewGroup parent = findSuitableParent(view);
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        int snackbarLayoutResId = 0;
        // Reads the attributes listed in Snackbar.D; a missing attribute yields the -1 default
        // passed to getResourceId.
        TypedArray a = context.obtainStyledAttributes(Snackbar.D);
        int backgroundOverlayColorAlphaAttrResIdId = a.getResourceId(0, -1);
        int backgroundTintAttrResId = a.getResourceId(1, -1);
        a.recycle();
        // Both ids must resolve. For example, if the theme defines only the first attribute, index
        // 1 gives -1, isMaterial is false and the design layout is inflated.
        boolean isMaterial = backgroundOverlayColorAlphaAttrResIdId != -1 && backgroundTintAttrResId != -1;
        snackbarLayoutResId = isMaterial
                ? R.layout.mtrl_layout_snackbar_include
                : R.layout.design_layout_snackbar_include;
        // attachToRoot is false, so parent is used only for layout params here; the content is
        // handed to the Snackbar constructor in two argument slots.
        SnackbarContentLayout content = (SnackbarContentLayout)inflater.inflate(
                snackbarLayoutResId, parent, false);
        Snackbar snackbar = new Snackbar(context, parent, content, content);
        ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().setText(message);
        snackbar.k = duration;
        if(actionText != null && actionListener != null){
            Button button = ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView();
            // An empty but non-null actionText hides the button and clears its listener. Any other
            // text shows the button and wraps actionListener in a SnackbarActionListener built
            // with this snackbar and 0.
            if (TextUtils.isEmpty(actionText)) {
                button.setVisibility(View.GONE);
                button.setOnClickListener(null);
                snackbar.C = false;
            } else {
                snackbar.C = true;
                button.setVisibility(View.VISIBLE);
                button.setText(actionText);
                button.setOnClickListener(new SnackbarActionListener(snackbar, 0,actionListener));
            }
        }
        if(null != callback) {
            // The list is created lazily on the first callback. The same callback passed in two
            // calls is stored twice.
            if(null == snackbar.s) {
                snackbar.s = new ArrayList<>();
            }
            snackbar.s.add(callback);
        }
        // Show the snackbar now or queue it behind the current one
        SnackbarManager manager = SnackbarManager.b();
        // The value handed to the manager comes from snackbar.g(), read after duration was written
        // to the snackbar, not from the argument directly.
        int mDuration = snackbar.g();
        SnackbarManager.Callback callbackBT = snackbar.u;
        int duration1 = mDuration;
        // Every read and write of the manager's c and d records below happens under this one lock.
        synchronized (manager.a) {
            // When manager.c(callbackBT) is true, the new duration goes into record c, messages
            // tagged with c are removed from manager.b, f is called on c, and nothing is queued.
            if (manager.c(callbackBT)) {
                SnackbarManager.SnackbarRecord current = manager.c;
                current.b = duration1;
                manager.b.removeCallbacksAndMessages(current);
                manager.f(manager.c);
                return;
            }  else {
                SnackbarManager.SnackbarRecord next = manager.d;
                // Record d is reused only when its a.get() is this very callback object (identity
                // comparison); otherwise a new record replaces d and drops whatever was there.
                if (next != null && callbackBT != null && next.a.get() == callbackBT) {
                    manager.d.b = duration1;
                } else {
                    manager.d = new SnackbarManager.SnackbarRecord(duration1, callbackBT);
                }
                // If c exists and manager.a(c, 4) holds, the call returns with d left waiting.
                // Otherwise d moves into c, d is cleared, and b() runs on its callback; if a.get()
                // gives null, c is reset to null instead.
                if (manager.c != null && manager.a(manager.c, 4)) {
                    return;
                } else {
                    manager.c = null;
                    SnackbarManager.SnackbarRecord anotherCurrent = manager.d;
                    if(null != anotherCurrent){
                        manager.c = anotherCurrent;
                        manager.d = null;
                        SnackbarManager.Callback anotherCallBactBT = anotherCurrent.a.get();
                        if(null != anotherCallBactBT){
                            anotherCallBactBT.b();
                        } else {
                            manager.c = null;
                        }
                    }
                }
            }
        }
    }

    /**
     * Walks from view up through parents that are Views. A CoordinatorLayout, or a FrameLayout
     * with id 16908290, is returned at once. Any other FrameLayout is remembered and the walk goes
     * on, so the highest one is kept. Example: a view inside FrameLayout A, inside FrameLayout B,
     * with no coordinator, returns B. A null view, or a chain with no FrameLayout, throws.
     */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;

        do {
            if (view instanceof CoordinatorLayout) {
                return (ViewGroup)view;
            }

            if (view instanceof FrameLayout) {
                if (view.getId() == 16908290) {
                    return (ViewGroup)view;
                }

                fallback = (ViewGroup)view;
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                // A parent that is not itself a View ends the walk.
                view = parent instanceof View ? (View)parent : null;
            }
        } while(view != null);

        if (fallback == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        } else {
            return fallback;
        }
    }
}
