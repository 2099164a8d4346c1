package unnamed;

/**
 * Stand-in for ActionBar-PullToRefresh's attacher options (the library is not served by any
 * registry): only the header options the app sets.
 */
public class AttacherOptions {
    public HeaderOptions headerOptions;
}
