/*
 * Fills list rows from a list of post models, building or reusing each row's view holder and
 * tagging every control with its model. Taps, double taps, long presses and button clicks become
 * events posted on the bus named by busKey. A touch on an image goes through PostTouchListener,
 * which records the view before the shared GestureDetector calls back into handleSingleTap,
 * handleDoubleTap or handleLongPress. Bitmaps load through each model with this adapter's handler,
 * which later refetches a post or redraws the list. animatedPositions keeps the fade-in to once
 * per position, while the scroll listener trims it to the visible rows.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lordelio.android.common.widget.FitWidthImageView;
import com.evmevo.android.wrapper.otto.postlist.PostDownloadEvent;
import com.evmevo.android.wrapper.otto.postlist.PostLikeEvent;
import com.evmevo.android.wrapper.otto.postlist.PostOpenOverlayEvent;
import com.evmevo.android.wrapper.otto.postlist.PostShareEvent;

import java.util.ArrayList;
import java.util.List;

public class PostListAdapter extends BaseAdapter {

    /**
     * Raw list of PostItemModel; getView casts each entry.
     */
    private List items;
    /**
     * Positions whose image has already faded in, stored as Integer values autoboxed from int.
     */
    private ArrayList animatedPositions;
    /**
     * Blocks only the single-tap overlay; double tap, long press and the button clicks still act.
     */
    private boolean interactionDisabled = false;
    /**
     * Set by PostTouchListener on every touch so the gesture callbacks know which image was hit;
     * it is null until the first touch.
     */
    View touchedView = null;
    private String feed;
    private String busKey;
    GestureDetector gestureDetector;
    /**
     * Package visible so PostAdapterHandler can request a reload through it.
     */
    PostFetcher fetcher;

    /**
     * One instance of each listener is shared by all rows; each listener finds the post through
     * the view's tag.
     */
    private View.OnTouchListener touchListener = new PostTouchListener(this);
    private View.OnClickListener clickListener = new PostClickListener(this);

    public PostListAdapter(Context context, String feed, List items, PostFetcher fetcher, String busKey){
        super();
        this.items = items;
        this.fetcher = fetcher;
        this.feed = feed;
        this.animatedPositions = new ArrayList();
        this.busKey = busKey;

        initGestureDetector(context);

    }

    /**
     * =========================================
     * Handlers
     * =========================================
     */
    Handler handler = new PostAdapterHandler(this);

    private void initGestureDetector(Context context){
        GestureDetector.SimpleOnGestureListener gestureListener = new PostGestureListener(this);
        gestureDetector = new GestureDetector(context, gestureListener);
    }
    final void handleLongPress(){
        if(touchedView != null){
            sharePost(touchedView);
        }
    }
    
    
    /**
     * Does nothing before the first touch or while interaction is disabled.
     */
    final void handleSingleTap(){
        if(touchedView != null && !interactionDisabled){
            openPostOverlay(touchedView);
        }
    }
    private void openPostOverlay(View view) {
        // The image view's tag is the model set in bindTags.
        PostItemModel model = (PostItemModel) view.getTag();
        String postId = model.getPostId();
        Logger.logOverlayOpened(postId);
        getBus().post(new PostOpenOverlayEvent(postId, feed));
        
    }
    final void handleDoubleTap(){
        if(touchedView != null){
            likePost(touchedView);
        }
    }
    /**
     * Posts the like event, then redraws the button from PostRepository. The scale animation plays
     * only if the post is in the feed's list at that point.
     */
    final void likePost(View v){
        // Both the buttons and the image carry the model tag, so this works from a fav button
        // click and from a double tap on the image.
        PostItemModel model = (PostItemModel) v.getTag();
        String postId = model.getPostId();
        BusRegistry.getBus(getBusKey()).post(new PostLikeEvent(feed, postId));

        // Climbs from the button or image to the row view to reach that row's fav button.
        PostViewHolder holder = findHolder(v);
        updateFavButton(holder, model);

        boolean isLiked = PostRepository.getInstance().isPostInList(feed, postId);
        if(isLiked){
            Animation animation = AnimationUtils.loadAnimation(v.getContext(), AnimResources.anim_fav_btn_scale);
            holder.favButton.startAnimation(animation);
        }

    }
    private void updateFavButton(PostViewHolder holder, PostItemModel model){

        String postId = model.getPostId();
        // Chooses the liked or unliked icon from AppConfig according to whether the post is in the
        // feed's list.
        boolean isLiked = PostRepository.getInstance().isPostInList(feed, postId);

        if(isLiked){
            holder.favButton.setImageResource(AppConfig.getInstance().favAfterResId);
        }else{
            holder.favButton.setImageResource(AppConfig.getInstance().favBeforeResId);
        }

    }
    // Walks up the view tree to the view tagged with the PostViewHolder.
    private PostViewHolder findHolder(View v){
        PostViewHolder holder = null;

        View showPostContainer = v;
        // Checks v itself first, then walks up its parents; it returns null when a parent is null
        // before a holder tag is found.
        while(!(showPostContainer.getTag() instanceof PostViewHolder)){
            showPostContainer = (View) showPostContainer.getParent();
            if(showPostContainer == null){
                return null;
            }
        }
        holder = (PostViewHolder) showPostContainer.getTag();
        return holder;
    }
    final void sharePost(View v){
        PostItemModel model = (PostItemModel) v.getTag();
        String postId = model.getPostId();
        getBus().post(new PostShareEvent(feed, postId));
    }
    final void startDownload(View v){
        PostItemModel model = (PostItemModel) v.getTag();
        String postId = model.getPostId();

        PostViewHolder holder = findHolder(v);

        getBus().post(new PostDownloadEvent(feed, postId));
        // The row's download button plays a translate animation right after the event is posted.
        Animation animation = AnimationUtils.loadAnimation(v.getContext(), AnimResources.anim_download_btn_translate);
        holder.downloadButton.startAnimation(animation);
    }

    /**
     * =========================================
     * Public
     * =========================================
     */

    public String getBusKey(){
        return this.busKey;
    }
    
    // Keeps only the animated positions that lie in the visible range.
    public void trimAnimatedPositions(int firstVisible, int visibleCount){
        // Example: firstVisible 3 and visibleCount 4 give lastVisible 7, so only positions 3 to 6
        // are kept; a later getView at a dropped position fades in again.
        final int lastVisible = firstVisible+visibleCount;
        ArrayList newPositions = new ArrayList();
        for(int i=firstVisible; i<lastVisible; i++){
            if(animatedPositions.contains(i)){
                newPositions.add(i);
            }
        }
        animatedPositions.clear();
        animatedPositions = newPositions;
    }

    public void setInteractionDisabled(boolean b){
        interactionDisabled = b;
    }

    public EventBus getBus(){
        return BusRegistry.getBus(getBusKey());
    }

    @Override
    public int getCount() {
        // The adapter keeps a reference to the caller's list, so changes to that list appear after
        // notifyDataSetChanged.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0 for every row; getView reads the models
        // straight from items.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    private void bindListeners(PostViewHolder holder, PostItemModel model){

        // Listeners are bound only when a row is first inflated, since they are shared and read
        // the post from the tags.
        holder.favButton.setOnClickListener(clickListener);
        holder.shareButton.setOnClickListener(clickListener);
        holder.downloadButton.setOnClickListener(clickListener);

        holder.imageView.setOnTouchListener(touchListener);
        holder.imageView.setFocusable(true);
        holder.imageView.setFocusableInTouchMode(true);
    }

    private void bindTags(PostViewHolder holder, PostItemModel model){

        // Tags are reset on every call, including for reused rows, so each control points at the
        // model for the current position.
        holder.imageView.setTag(model);
        holder.favButton.setTag(model);
        holder.shareButton.setTag(model);
        holder.downloadButton.setTag(model);

    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        PostViewHolder holder;
        PostItemModel model = (PostItemModel) items.get(position);

        if(convertView == null){

            Context context = parent.getContext();
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(LayoutIds.post_list_item , null);

            holder = new PostViewHolder();

            holder.titleView = (TextView)convertView.findViewById(IdResources.title);
            holder.timeView = (TextView)convertView.findViewById(IdResources.timeInfo);
            holder.imageView = (FitWidthImageView)convertView.findViewById(IdResources.image);
            holder.favButton = (ImageButton) convertView.findViewById(IdResources.favBtn);
            holder.shareButton = (ImageButton) convertView.findViewById(IdResources.shareBtn);
            holder.downloadButton = (ImageButton) convertView.findViewById(IdResources.downloadBtn);

            bindListeners(holder, model);
            // The row view's tag is the holder, which reused rows read back and findHolder
            // searches for.
            convertView.setTag(holder);

        }else{
            holder = (PostViewHolder)convertView.getTag();
        }

        bindTags(holder, model);

        holder.titleView.setText(model.getTitle());
        holder.timeView.setText(model.getTimeAgo(parent.getContext()));
        // Sizes the image view from the original's dimensions before any bitmap is set; without an
        // original it gets 1 × 1.
        holder.imageView.setDimen(model.getImageWidth(), model.getImageHeight());

        // A null result shows the placeholder; the loader also gets this adapter's handler,
        // through which it can message later.
        Bitmap bm = model.loadBitmap(parent.getContext(), handler);
        if(bm == null){
            holder.imageView.setImageResource(AppConfig.getInstance().postPlaceholderResId); 
        }else{
            holder.imageView.setImageBitmap(bm);

            // fade in each position only once
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1){
                // Recording the position after starting the animation means that rebinding the
                // same position skips the fade-in.
                if(!animatedPositions.contains(position)){
                    Animation animation = AnimationUtils.loadAnimation(parent.getContext(), AnimResources.view_fade_in);
                    holder.imageView.startAnimation(animation);
                    animatedPositions.add(position);
                }
            }

        }

        // Refreshed on every bind, so a reused row never keeps the previous post's like state.
        updateFavButton(holder, model);

        return convertView;
    }

}
