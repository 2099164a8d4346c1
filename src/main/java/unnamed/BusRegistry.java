package unnamed;

import java.util.HashMap;

/**
 * This class provides a registry of buses. In most scenarios, you should only need one event bus.
 * This class allows you to get a reference to an {@link EventBus}
 * <pre>
 * EventBus mBus = BusRegistry.getBus("com.example.SOME_EVENT");
 * </pre>
 * Or, in terms of global events, where errors or something else can be posted to allow
 * this bus to obtain the information and do something global to all activities with
 * what's registered, you can use the global bus.
 * <pre>
 * EventBus mBus = BusRegistry.getGlobalBus();
 * </pre>
 */
public class BusRegistry {

    /**
     * Maps bus name to EventBus. Entries are never removed, so a bus lasts as long as the class.
     */
    private static final HashMap buses = new HashMap();

    /** 
     * Returns the bus with the name __global__
     * 
     * @return EventBus object.
     */
    public static EventBus getGlobalBus() {
        // The global bus is an ordinary named bus, so getBus("__global__") returns the same
        // instance.
        return getBus("__global__");
    }

    /** 
     * Returns the bus with the name {name}, creating it on first use.
     * 
     * @return EventBus object.
     */
    public static synchronized EventBus getBus(String name) {
        EventBus returnBus = null;
        if (buses.containsKey(name)) {
            returnBus = (EventBus) buses.get(name);
        } else {
            // Buses made here use ThreadEnforcer.NONE, so they accept calls from any thread.
            returnBus = new EventBus(ThreadEnforcer.NONE);
            buses.put(name, returnBus);
        }
        return returnBus;
    }

    /**
     * Unregisters an object from the global bus
     */
    public static void postToGlobal(Object object) {
        // Any exception thrown while unregistering is swallowed, so callers get no sign that it
        // failed.
        try {
            getGlobalBus().unregister(object);
        } catch (Exception ex) { }
    }

    /**
     * Unregisters an object from a bus
     */
    public static void postToBus(String name, Object object) {
        try {
            getBus(name).unregister(object);
        } catch (Exception ex) { }
    }
}
