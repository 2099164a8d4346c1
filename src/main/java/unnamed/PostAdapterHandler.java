/*
 * Turns messages posted for the list adapter into either a refetch of one post or a plain redraw
 * of the list.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class PostAdapterHandler extends Handler{

    final PostListAdapter adapter;

    PostAdapterHandler(PostListAdapter a){
        super();
        adapter = a;
    }

    @Override
    public void handleMessage(Message message) {
        
        // What 1 means the data bundle holds post_id and feed, the same keys PostItemModel puts in
        // its bundle; the reload callback redraws the list once the fetch answers.
        if(message.what == 1){
            
            Bundle b = message.getData();
            String postId = b.getString("post_id");
            String feed = b.getString("feed");

            //reload data
            adapter.fetcher.sendPostRequest(feed, postId, new PostReloadCallback(this));
            
        }else{
            adapter.notifyDataSetChanged();
        }
    }

}
