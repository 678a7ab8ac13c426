/*
 * Completion callback that settles a j_2 completion source. A non-null exception is passed to b.
 * Otherwise, when shouldWait is set, it blocks the calling thread for up to two seconds while a
 * new thread runs a j1.b_2 built from the action and a latch, then passes result to c.
 */
package tasks;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import k4.h_2;

import o8.j_2;

import ra.d0;
import ra.z0_2;

public final class AwaitingFailureHandler implements h_2 {
    public final BackgroundAction action;

    public final j_2 completionSource;
    public final boolean shouldWait;

    public final d0 result;

    public AwaitingFailureHandler(BackgroundAction backgroundAction, j_2 completionSource, boolean shouldWait, d0 result) {
        this.action = backgroundAction;
        this.completionSource = completionSource;
        this.shouldWait = shouldWait;
        this.result = result;
    }

    @Override // k4.h_2
    public final void a(Exception exc) {
        // Throws NullPointerException if action is null, before either outcome is reported.
        this.action.getClass();
        j_2 completionSource = this.completionSource;
        if (exc != null) {
            completionSource.b(exc);
            return;
        }
        if (this.shouldWait) {
            BackgroundAction backgroundAction = this.action;
            CountDownLatch countDownLatch = new CountDownLatch(1);
            new Thread(new j1.b_2(backgroundAction, 2, countDownLatch)).start();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            ExecutorService executorService = z0_2.a;
            // Wait up to two seconds, going on after interrupts and restoring the interrupt flag afterwards.
            long remainingNanos = timeUnit.toNanos(2L);
            long deadline = System.nanoTime() + remainingNanos;
            boolean interrupted = false;
            try {
                while (true) {
                    try {
                        // A false return on timeout is ignored, so c still runs after two seconds
                        // even if the latch never reached zero. For example, an interrupt at 0.5 s
                        // leaves about 1.5 s for the next await.
                        countDownLatch.await(remainingNanos, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException e) {
                        interrupted = true;
                        remainingNanos = deadline - System.nanoTime();
                    }
                }
            } finally {
                if (interrupted) {
                    // Restoring the flag lets code further up the stack still see the interrupt.
                    Thread.currentThread().interrupt();
                }
            }
        }
        completionSource.c(this.result);
    }
}
