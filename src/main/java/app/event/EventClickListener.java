/*
 * Forwards a click to the owning EventAdapter's onEventClick callback with the bound EventBean.
 * The clicked View is not read, so each listener instance carries its own event.
 */
package app.event;

import android.view.View;

public final class EventClickListener implements View.OnClickListener {
    public final EventAdapter owner;
    public final EventBean event;

    public EventClickListener(EventAdapter owner, EventBean event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void onClick(View view) {
        EventAdapter owner = this.owner;
        EventBean event = this.event;
        owner.onEventClick.invoke(event);
    }
}
