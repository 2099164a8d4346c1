/*
 * Routes clicks on the three row buttons to the matching adapter action by comparing the view id;
 * a click on any other view does nothing.
 */
package unnamed;

import android.view.View;

class PostClickListener  implements View.OnClickListener {

    final PostListAdapter adapter;

    PostClickListener(PostListAdapter a){
        adapter = a;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id ==  IdResources.favBtn){
            adapter.likePost(v);
        }else if(id == IdResources.shareBtn){
            adapter.sharePost(v);
        }else if(id == IdResources.downloadBtn){
            adapter.startDownload(v);
        }
    }
    
}
