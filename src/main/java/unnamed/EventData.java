/*
 * Plain mutable holder for one event's key, value, extras, attributes and item list, with no
 * behaviour of its own.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class EventData
{
  public Object key;
  public HashMap extras;
  public HashMap attributes;
  public Object value;
  public ArrayList items;

  public EventData()
  {
  }
}
