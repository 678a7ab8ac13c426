package nativead;

/** Second name of app.nativead.NativeManager. */
public interface NativeManager extends app.nativead.NativeManager {
}
