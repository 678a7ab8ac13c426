package com.google.android.gms.internal.ads;

import kotlin.ResultKt;

/**
 * Kotlin's ResultKt under an obfuscated name; h is throwOnFailure. Kept for the billing purchase query alone.
 */
public final class z40 {

    public static void h(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
