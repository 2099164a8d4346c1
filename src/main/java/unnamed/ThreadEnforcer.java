package unnamed;

/**
 * ThreadEnforcer decides which threads an {@link EventBus} will allow method calls from.
 * 負責事件和線程是否可對應
 */
public interface ThreadEnforcer {
    /**
     * Does nothing.
     */
    ThreadEnforcer NONE = new NoOpThreadEnforcer();

    /**
     * Enforces method calls are made from the main thread.
     * 確保事件是從UI thread 發出
     */
    ThreadEnforcer MAIN_THREAD = new MainThreadEnforcer();

    /**
     * Checks that the call was made from a valid thread, if applicable.
     * 檢查事件和線程是否可以對應
     *
     * @param bus The associated event bus that is calling enforce.
     */
    void enforce(EventBus bus);
}
