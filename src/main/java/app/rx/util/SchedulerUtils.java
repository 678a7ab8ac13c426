package app.rx.util;

import errors.Exceptions;

import exceptions.CompositeException;
import exceptions.MissingBackpressureException;
import exceptions.OnErrorNotImplementedException;
import exceptions.UndeliverableException;

import java.util.concurrent.Callable;

import schedulers.Service;

public final class SchedulerUtils {
    /**
     * Творит шедулер из колбека, переданного через параметр.
     * Само собой, возвращённый колбеком результат не может
     * являться нулом.
     *
     * @param callback Источник шедулера для дальнейшего использования.
     */
    public static Service createScheduler(Callable<Service> callback) {
        try {
            Service result = callback.call();
            if (result == null) {
                throw new NullPointerException("Scheduler Callable result can't be null");
            }
            return result;
        } catch (Throwable e) {
            throw Exceptions.propagate(e);
        }
    }

    /**
     * Репорт о неотправлении ошибки, с выкидыванием исключения в UncaughtException обработчик
     *
     * @param error Ошибка для репорта.
     */
    public static void reportUndeliverable(Throwable error) {
        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!(error instanceof OnErrorNotImplementedException)
                && !(error instanceof MissingBackpressureException)
                && !(error instanceof IllegalStateException)
                && !(error instanceof NullPointerException)
                && !(error instanceof IllegalArgumentException)
                && !(error instanceof CompositeException)) {
            // прочие ошибки оборачиваются перед репортом
            error = new UndeliverableException(error);
        }
        error.printStackTrace();
        Thread currentThread = Thread.currentThread();
        // Goes to the current thread's handler; if none is set, Java falls back to the thread
        // group.
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, error);
    }

    /**
     * Проверяет, что бегатель передан и не является нулом.
     *
     * @param run Бегатель для проверки.
     */
    public static void requireRunnable(Runnable run) {
        if (run == null) {
            throw new NullPointerException("run is null");
        }
    }
}
