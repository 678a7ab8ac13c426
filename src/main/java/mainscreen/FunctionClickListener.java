/*
 * Handles a tap on a function item in MainActivity. The item is stored as pending. It then runs at
 * once if every required permission is granted; otherwise the missing permissions are requested.
 */
package mainscreen;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import com.torvozo.videotoaudio.audioeditor.ui.home.MainActivity;
import function.FunctionItem;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class FunctionClickListener
extends Lambda
implements Function1 {
    public final MainActivity activity;

    public FunctionClickListener(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object object) {
        FunctionItem function = (FunctionItem) object;
        Intrinsics.checkNotNullParameter(function, "it");
        MainActivity mainActivity = this.activity;
        // Stored before the permission check, so the pending item is set on both paths.
        mainActivity.pendingFunction = function;
        if (mainActivity.hasAllPermissions()) {
            mainActivity.handleFunction(function);
        } else {
            MainActivity.requestMissingPermissions(mainActivity);
        }
        return Unit.INSTANCE;
    }
}
