/*
 * A list fragment for liked posts that reads its items only from the local repository. It reports
 * itself as not refreshable, overrides onListScroll with an empty body and hides the loading
 * footer. Each activation refills the list from the repository.
 */
package com.evmevo.android.wrapper.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.evmevo.android.wrapper.db.PostListItem;

import unnamed.AppConfig;
import unnamed.IdResources;
import unnamed.PostRepository;
import unnamed.StringResources;

public class LikedPostListBaseFragment extends PostListBaseFragment {

    public static LikedPostListBaseFragment newInstance(int position, String feed) {
        // The target feed is the feed with AppConfig's like suffix, which the base onCreate() uses
        // as the ObjectCache key; every liked fragment shares the "liked" bus scope.
        String targetFeed = AppConfig.getInstance().appendLikeSuffix(feed);
        LikedPostListBaseFragment fragment = new LikedPostListBaseFragment();
        Bundle args = new Bundle();
        args.putInt("pager_position", position);
        args.putString("feed", feed);
        args.putString("target_feed", targetFeed);
        args.putString("scope", "liked");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void activate() {
        super.activate();
        reload();
    }

    @Override
    protected boolean isRefreshable() {
        return false;
    }

    @Override
    public void onListScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                int totalItemCount) {
    }

    /**
     * Replaces the items with the repository rows for the feed, not the target feed, and does not
     * call loadNewer() as the base reload() does.
     */
    @Override
    public void reload() {
        getController().clearItems();
        PostRepository postRepository = PostRepository.getInstance();
        PostListItem[] items = postRepository.queryListItems(getFeed());
        getController().addItems(items);
        notifyListChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Must follow super.onCreateView(), which builds the LoadingAdapter that setLoadingVisible
        // uses.
        setLoadingVisible(false);

        TextView emptyView = (TextView) v.findViewById(IdResources.listViewEmptyView);
        emptyView.setText(StringResources.liked_list_view_empty);

        return v;
    }
}
