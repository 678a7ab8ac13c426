/*
 * Each function hands its argument to StringExKt's same-named method and returns that result.
 */
package ext

import app.ext.StringExKt

// Kotlin forms of app.ext.StringExKt.

fun String.normalizeForSearch(): String = StringExKt.normalizeForSearch(this)

fun removeStoragePrefix(path: String): String = StringExKt.removeStoragePrefix(path)
