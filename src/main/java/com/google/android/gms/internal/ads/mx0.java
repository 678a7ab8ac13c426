package com.google.android.gms.internal.ads;

/**
 * The app's activity DI module (own code under this name). Its bindings (BannerHelper,
 * NativeCacheHolder, PermissionHelper) are built in ActivityComponentImpl.
 */
public final class mx0 {
}
