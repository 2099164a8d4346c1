/*
 * Redraws the adapter reached through its handler when a post refetch answers; the intent is not
 * read.
 */
package unnamed;

import android.content.Intent;

class PostReloadCallback extends IntentCallback {

    final PostAdapterHandler parentHandler;

    PostReloadCallback(PostAdapterHandler h){
        super();
        parentHandler = h;
    }

    @Override
    public void onBroadcast(Intent i) {
        parentHandler.adapter.notifyDataSetChanged();
    }
    
}
