package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.viewpagerindicator.CirclePageIndicator;

/**
 * Parcel creator for CirclePageIndicator saved state. newArray returns a typed array, so callers
 * can cast it to SavedState[].
 */
public class CirclePageSavedStateCreator implements Parcelable.Creator {
  @Override
  public Object createFromParcel(Parcel in) {
    return createState(in);
  }

  public CirclePageIndicator.SavedState createState(Parcel in) {
    return new CirclePageIndicator.SavedState(in, null);
  }

  @Override
  public Object[] newArray(int size) {
    return createStateArray(size);
  }

  public CirclePageIndicator.SavedState[] createStateArray(int size) {
    return new CirclePageIndicator.SavedState[size];
  }
}
