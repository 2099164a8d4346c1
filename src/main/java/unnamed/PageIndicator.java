package unnamed;

/**
 * Adds no members of its own; every indicator is also a page change listener.
 */
public interface PageIndicator extends PageChangeListener {
}
