/*
 * Top-level shape of the server's banner JSON, decoded by UpdateBannerStore.loadFromServer.
 */
package unnamed;

public class UpdateBannerResponse {
    public UpdateBannerPayload payload;
}
