package activity.base;

import app.util.FunctionBase;
import app.util.Intrinsics;
import com.torvozo.videotoaudio.audioeditor.ui.home.MainActivity;
import feature.HomeFunction;
import functions.OneArgFunction;

import kotlin.Unit;

/**
 * Runs the chosen home function now if all permissions are held, otherwise asks for the missing
 * ones.
 */
public final class MainActivityResultHandler
extends FunctionBase
implements OneArgFunction {
    public final MainActivity activity;

    public MainActivityResultHandler(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object object) {
        HomeFunction function = (HomeFunction) object;
        Intrinsics.checkNotNullParameter(function, "it");
        MainActivity mainActivity = this.activity;
        // The function is stored in every case, including when a permission request follows.
        mainActivity.pendingFunction = function;
        if (mainActivity.hasAllPermissions()) {
            mainActivity.handleFunction(function);
        } else {
            MainActivity.requestMissingPermissions(mainActivity);
        }
        return Unit.INSTANCE;
    }
}
