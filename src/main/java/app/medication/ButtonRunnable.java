/*
 * Deferred trigger for a B1SpringButton's spring effect: mode 0 calls the static startSpring with
 * the button, and every other mode calls the button's endSpring.
 */
package app.medication;

import com.bp.healthtracker.ui.widget.B1SpringButton;

public final class ButtonRunnable implements Runnable {
    public final int mode;
    public final B1SpringButton button;

    public ButtonRunnable(B1SpringButton button, int mode) {
        this.mode = mode;
        this.button = button;
    }

    @Override
    public final void run() {
        B1SpringButton button = this.button;
        switch (this.mode) {
            case 0:
                B1SpringButton.startSpring(button);
                return;
            default:
                int stable = B1SpringButton.$stable;
                button.endSpring();
                return;
        }
    }
}
