/*
 * Implements the enforcer as a no-op, so any thread may use the bus.
 */
package unnamed;

class NoOpThreadEnforcer implements ThreadEnforcer {

    @Override
    public void enforce(EventBus bus) {
    }
}
