// Stand-in for the GarriMex help-desk SDK, which no registry serves: a listener for the SDK's
// asynchronous events (a JSON payload); the stand-in raises none.
package net.garrimex.event;

public interface AsyncEventListener {
    void onAsyncEventReceived(String jsonEventData, Acknowledgment acknowledgment);
}
