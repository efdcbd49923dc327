package app.cart.state;

import kotlin.time.DurationKt;

public class CartCountdownState {
    public boolean visible;
    /**
     * Value is a kotlin.time Duration in its raw long encoding, not milliseconds, so read it with
     * Duration APIs.
     */
    public long timeout = DurationKt.getMinutes(30);
    public boolean checked;
    public boolean selected;

    public boolean isSelected() {
        return this.selected;
    }

    public long getTimeout() {
        return this.timeout;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public boolean isVisible() {
        return this.visible;
    }
}
