// Stand-in for the GarriMex help-desk SDK, which no registry serves: the handle a listener would
// answer an event through.
package net.garrimex.event;

public interface Acknowledgment {
}
