/*
 * Turns post events posted on a scoped bus into actions: saving an image to the gallery, toggling
 * a like, sharing, showing a debug toast or opening the post overlay. The feed, target feed and
 * scope given at construction are passed on to each overlay it opens. attach has to run before
 * events arrive, because most handlers pass the stored context straight to helpers.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.evmevo.android.wrapper.otto.DebugToastEvent;
import com.evmevo.android.wrapper.otto.postlist.PostDownloadEvent;
import com.evmevo.android.wrapper.otto.postlist.PostLikeEvent;
import com.evmevo.android.wrapper.otto.postlist.PostOpenOverlayEvent;
import com.evmevo.android.wrapper.otto.postlist.PostShareEvent;

/**
 * Handles post events on the bus named by scope. Context is only set between attach and detach.
 */
public class PostEventSubscriber {

    Context context;
    String scope;
    String feed;
    String targetFeed;

    public PostEventSubscriber(String feed, String targetFeed, String scope) {
        this.scope = scope;
        this.feed = feed;
        this.targetFeed = targetFeed;
    }

    public void detach() {
        unregister();
        this.context = null;
    }

    /**
     * The context is set before registering, so no event can be handled while it is still null.
     */
    public void attach(Context context) {
        this.context = context;
        register();
    }

    public void register() {
        BusRegistry.getBus(this.scope).register(this);
    }

    public void unregister() {
        BusRegistry.postToBus(this.scope, this);
    }

    public
    @Subscribe
    void onDebugToast(DebugToastEvent event) {
        Toast.makeText(this.context, event.message, Toast.LENGTH_LONG).show();
    }

    public
    @Subscribe
    void onPostDownload(PostDownloadEvent event) {
        ImageSaveHelper.saveImageToGallery(this.context, event.feed, event.postId);
    }

    public
    @Subscribe
    void onPostLike(PostLikeEvent event) {
        // Of all the handlers, only the like toggle uses no context.
        ImageSaveHelper.toggleLike(event.feed, event.postId);
    }

    public
    @Subscribe
    void onPostOpenOverlay(PostOpenOverlayEvent event) {
        if (this.context != null) {
            // Passes the subscriber's feed, target feed and scope along with the event's post ID.
            NavigationHelper.openPostOverlay(this.context, this.feed, this.targetFeed, event.postId, this.scope);
        }
    }

    public
    @Subscribe
    void onPostShare(PostShareEvent event) {
        ImageSaveHelper.shareImage(this.context, event.feed, event.postId);
    }
}
