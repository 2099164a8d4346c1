/*
 * Keeps the stored banner-state JSON in step with the server and with schedule resets.
 * loadFromServer fetches and decodes the response. applyServerResponse merges its configs into the
 * saved BannerState array through mergeBanners and saves the result. Matching is by bannerId: a
 * banner the server still sends keeps its schedule and shown count, a new one starts with an empty
 * schedule, and one the server dropped stays stored but expired. A failure before the save leaves
 * the saved JSON untouched.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.github.kevinsawicki.http.HttpRequest;

import java.util.ArrayList;

public class UpdateBannerStore {

    // merge banners from remote and local
    public static String mergeBanners(BannerState[] localBanners, BannerConfig[] newBanners) {
        // Example: local A and B merged with server B and C give B (new config, old schedule,
        // active), then C (new), then A (expired). A null server list returns null, which the
        // caller saves as is.
        if (newBanners != null) {

            ArrayList<BannerState> items = new ArrayList<BannerState>();
            if (localBanners != null) {
                for (BannerState b : localBanners) {

                    // mark as expired
                    b.status = 1;

                }
            }
            for (BannerConfig n : newBanners) {

                // An id that the server repeats and that exists locally matches the same object
                // each time. That object is added once per repeat and ends with the later config.
                BannerState localBanner = findBannerState(n.bannerId, localBanners);

                if (localBanner != null) {

                    localBanner.config = n;

                    // if was expired, reset as new
                    localBanner.status = 0;

                    items.add(localBanner);

                } else {
                    // A fresh state has zero times, so it can show as soon as its time window
                    // opens.
                    localBanner = new BannerState();
                    localBanner.bannerId = n.bannerId;
                    localBanner.config = n;

                    localBanner.status = 0;

                    items.add(localBanner);
                }

            }
            // Local banners that the server no longer sends stay, expired, with their schedule.
            if (localBanners != null) {
                for (BannerState b : localBanners) {
                    // Only entries not matched above are still at status 1 here, because matching
                    // reset the others to 0.
                    if (b.status == 1) {
                        items.add(b);
                    }
                }
            }
            return SerializationHelper.serialize(items.toArray(new BannerState[0]));

        } else {
            return null;
        }
    }

    private static BannerState findBannerState(String bannerId, BannerState[] localBanners) {
        BannerState n = null;
        // Returns the first local state with the id, or null when there is none or no local array.
        if (localBanners != null) {
            for (BannerState b : localBanners) {
                if (b.bannerId.equals(bannerId)) {
                    n = b;
                    break;
                }
            }
        }
        return n;
    }

    /**
     * Clears the schedule of banners that use the default interval, so the next displayBanner can
     * show them again. Banners with their own interval keep their schedule.
     */
    public static void resetSchedule(UpdateBanner banner) {
        String jsonData = banner.getSavedJson();
        if (jsonData != null) {
            BannerState[] items = (BannerState[]) SerializationHelper.deserialize(jsonData, BannerState[].class);
            if (items != null) {
                for (BannerState item : items) {
                    if (item.config.intervalSeconds == 0) {
                        item.lastShownTime = 0;
                        item.nextShowTime = 0;
                    }
                }
                banner.saveJson(SerializationHelper.serialize(items));
            }
        }
    }

    public static void loadFromServer(UpdateBanner banner, Context context, HttpRequest request) {
        Log.d("UpdateBannerHelper", "loadFromServer " + request);
        try {
            boolean needRetry = false;

            // A null request from createRequest means no fetch happens and stored state stays as
            // it is.
            if (request == null) {
                needRetry = true;

                Log.d("UpdateBannerHelper", "not network request");
            } else {
                // Timeouts are in milliseconds: 5 s to connect, 30 s to read.
                int connectTimeout = 5000;
                int readTimeout = 30000;
                request.connectTimeout(connectTimeout);
                request.readTimeout(readTimeout);
            }
            Log.d("UpdateBannerHelper", "here1 " + needRetry);

            if (!needRetry) {
                // body() performs the request and reads the whole response as a string.
                String body = request.body();

                Log.d("UpdateBannerHelper",
                        "requestBody " + request.getConnection().getURL() + " "
                                + body);

                UpdateBannerResponse update = (UpdateBannerResponse) SerializationHelper
                        .deserialize(body, UpdateBannerResponse.class);
                // When decoding gives null, nothing is merged.
                if (update != null) {
                    applyServerResponse(banner, update);

                }
            }

        } catch (HttpRequest.HttpRequestException e) {

            // just don't update anything, fails silently
            e.printStackTrace();
        } catch (Exception e) {
            // Any other failure, including a response without a payload, is printed and swallowed.
            e.printStackTrace();
        }

    }

    private static void applyServerResponse(UpdateBanner banner, UpdateBannerResponse update) {
        String savedJson = banner.getSavedJson();

        BannerState[] items = null;
        // With no saved JSON, the merge sees no local banners, and the server list becomes the
        // whole state.
        if (savedJson != null) {
            items = (BannerState[]) SerializationHelper.deserialize(savedJson, BannerState[].class);
        }
        String newJson = UpdateBannerStore.mergeBanners(items, update.payload.banners);
        banner.saveJson(newJson);
    }

}
