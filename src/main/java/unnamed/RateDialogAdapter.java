/*
 * Supplies the three rows of the rating dialog's list. Each row is a text view inflated from the
 * rating row layout, with a label from string resources.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evmevo.android.wrapper.ui.fragment.dialog.RateDialogFragment;

public class RateDialogAdapter extends BaseAdapter {

  final RateDialogFragment fragment;
  
  public RateDialogAdapter(RateDialogFragment fragment) {
    this.fragment = fragment;
  }
  
  /**
   * Positions 0, 1 and 2 give the yes, later and no labels, matching the item indices that the
   * dialog's click handler acts on.
   */
  private String getLabel(Context ctx, int position) {
    String label = "";
    switch(position) {
      case 0:
        label = ctx.getString(StringResources.rate_prompt_yes);
        break;
      case 1:
        label = ctx.getString(StringResources.rate_prompt_later);
        break;
      case 2:
        label = ctx.getString(StringResources.rate_prompt_no);
        break;
      default:
        label = fragment.getString(StringResources.rate_on_play_store);
        break;
    }
    return label;
  }
  
  @Override
  public int getCount() {
    // The count fixes the row positions at 0 to 2.
    return 3;
  }
  @Override
  public Object getItem(int position) {
    return null;
  }
  @Override
  public long getItemId(int position) {
    return 0;
  }
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if(convertView == null) {
      // Uses the inflater the dialog fragment stores before it creates this adapter, so the
      // adapter works only inside that dialog. A recycled row is reused as is and only relabelled.
      convertView = fragment.layoutInflater.inflate(LayoutIds.dialog_rating_list, null);
    }
    TextView txt = (TextView) convertView.findViewById(IdResources.text);
    txt.setText( getLabel(parent.getContext(), position) );
    return convertView;
  }
  
  
}
