/*
 * Base activity that creates its view binding through the subclass's createBinding and uses the
 * binding's root as the content view. It then calls the setupViews, setupObservers and
 * setupListeners hooks in that order. releaseResources runs in onDestroy before the superclass
 * teardown.
 */
package app.base2;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.ninexgen.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BaseViewBindingActivity<T extends ViewBinding> extends MainActivity {

    /**
     * The binding is built on the first getBinding call, which onCreate makes before any hook, so
     * every hook can use it.
     */
    public final Lazy<T> binding = LazyKt.lazy(
            () -> createBinding()
    );

    public abstract T createBinding();

    public final T getBinding() {
        return this.binding.getValue();
    }

    /**
     * arr is EffectSettings.toFloatArray(): treble (index 6) goes into ChangeState's treble slot
     * and f stands for the volume (index 4). name must be non-null or checkNotNullParameter throws.
     */
    public final void applyState(float[] arr, float f, String name) {
        Intrinsics.checkNotNullParameter(name, "currentState");
        // arr needs at least nine elements or an ArrayIndexOutOfBoundsException is thrown; arr[4]
        // is never read, and f fills the seventh ChangeState argument.
        float value0 = arr[0];
        float value1 = arr[1];
        float value2 = arr[2];
        float value3 = arr[3];
        float value4 = arr[6];
        float value5 = arr[5];
        float value7 = arr[7];
        float value8 = arr[8];
        ChangeState(value0, value1, value2, value3, value4, value5, f, value7, value8, name);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this.getBinding().getRoot());
        this.setupViews(savedInstanceState);
        this.setupObservers();
        this.setupListeners();
    }

    public void setupViews(Bundle savedInstanceState) {
    }

    public void setupObservers() {
    }

    public void setupListeners() {
    }

    @Override
    public void onDestroy() {
        this.releaseResources();
        super.onDestroy();
    }

    public void releaseResources() {
    }
}
