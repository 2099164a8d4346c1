/*
 * Lets the owner of a swipe handler veto dragging and hear about the start, moves, cancellation
 * and dismissal of a drag.
 */
package unnamed;

public interface SwipeCallback {

    public boolean canDrag();
    
    public void onDragStart();
    
    public void onDragMove();
    
    public void onCancel();
    
    public void onDismiss();
}
