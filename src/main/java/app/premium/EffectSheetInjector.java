/*
 * Component contract that BaseHiltBottomSheet uses to inject an EffectBottomSheet once, on first
 * attach.
 */
package app.premium;

public interface EffectSheetInjector {
    void injectInto(EffectBottomSheet effectBottomSheet);
}
