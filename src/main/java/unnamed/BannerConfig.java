/*
 * Server-sent settings for one banner, decoded from JSON and kept inside each BannerState.
 */
package unnamed;

public class BannerConfig {
    public String bannerId;
    public int displayType;
    /**
     * Among the displayable banners, the one with the highest priority is shown.
     */
    public int priority;
    public long startTime; // in seconds
    public long endTime; // in seconds
    /**
     * Zero means the one-hour default that markBannerShown applies.
     */
    public int intervalSeconds;
    public BannerContent content;

}
