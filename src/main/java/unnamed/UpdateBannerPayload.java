/*
 * The payload object of the server response, holding the banner configs to merge.
 */
package unnamed;

public class UpdateBannerPayload {
    public BannerConfig[] banners;
}
