/*
 * Local record for one banner that pairs its server config with schedule fields kept as epoch
 * milliseconds.
 */
package unnamed;

public class BannerState {
    public String bannerId;

    public long lastShownTime;
    public long nextShowTime;

    // 0 = active, 1 = expired
    public int status;
    public int shownCount;

    public BannerConfig config;

    /**
     * True only while the banner is active, inside its config window and past nextShowTime. Config
     * times are in seconds, so a startTime of 1000 compares as 1,000,000 ms.
     */
    public boolean isDisplayable() {
        long now = System.currentTimeMillis();
        boolean validTime = (now >= config.startTime * 1000 && now <= config.endTime
                * 1000);

        boolean isInterval = (now > nextShowTime);

        return (status == 0 && validTime && isInterval);

    }
}
