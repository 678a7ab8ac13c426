/*
 * Wraps the controller's runControllerTask in a Runnable, so the call can be scheduled and run
 * later.
 */
package app.ui.listeners2;

public final class ControllerTaskRunnable implements Runnable {
    public final ControlViewLayoutManager controller;

    public ControllerTaskRunnable(ControlViewLayoutManager controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        ControlViewLayoutManager this$0 = controller;

        this$0.runControllerTask();
    }
}
