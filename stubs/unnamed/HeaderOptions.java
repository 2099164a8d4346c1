package unnamed;

/**
 * Stand-in for ActionBar-PullToRefresh's header options (the library is not served by any
 * registry). Enabled means the attached layouts can be pulled; the colour, when set, is the
 * spinner colour.
 */
public class HeaderOptions {
    private boolean mEnabled = true;
    private boolean mHasColor;
    private int mColor;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setColor(int color) {
        mColor = color;
        mHasColor = true;
    }

    public boolean hasColor() {
        return mHasColor;
    }

    public int getColor() {
        return mColor;
    }
}
