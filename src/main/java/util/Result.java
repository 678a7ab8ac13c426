/*
 * Encodes an outcome as either a plain value or a Failure that wraps a non-null Throwable.
 * exceptionOrNull takes the stored outcome as an Object and tells the two apart by instanceof
 * alone, so any object that is not a Failure, null included, counts as success.
 */
package util;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Outcome holder; a failed outcome is represented by {@link Failure}.
 */
public final class Result<T> implements Serializable {

    /** Get the exception when present; null when success. */
    public static Throwable exceptionOrNull(Object result) {
        if (result instanceof Result.Failure) {
            Throwable throwable = ((Result.Failure) result).exception;
            return throwable;
        }
        return null;
    }

    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            super();
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        /**
         * Two failures are equal when their exceptions are equal by the exception's own equals,
         * and hashCode follows that same exception.
         */
        public boolean equals(Object other) {
            return (other instanceof Result.Failure) &&
                    Intrinsics.areEqual(this.exception, ((Result.Failure) other).exception);
        }

        public int hashCode() {
            return this.exception.hashCode();
        }

        public String toString() {
            return "Failure(" + this.exception + ')';
        }
    }
}
