package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.viewpagerindicator.LinePageIndicator;

/**
 * Parcel creator for LinePageIndicator saved state. newArray returns a typed array, so callers can
 * cast it to SavedState[].
 */
public class LinePageSavedStateCreator implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel in) {
    return createState(in);
  }

  public LinePageIndicator.SavedState createState(Parcel in) {
    return new LinePageIndicator.SavedState(in, null);
  }

  @Override
  public Object[] newArray(int size) {
    return createStateArray(size);
  }

  public LinePageIndicator.SavedState[] createStateArray(int size) {
    return new LinePageIndicator.SavedState[size];
  }

}
