package com.google.android.gms.internal.ads;

/**
 * The app's singleton DI module (own code under this name). Its bindings are built in
 * SingletonCImpl.ProviderFactory; the component only checks that the module is there.
 */
public final class r00 {
}
