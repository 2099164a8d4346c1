/*
 * Holds fixed permission-name arrays and builds a request key by formatting the timestamp, app id
 * and device id with a run-time pattern, then passing the result through HexDigest.sha1 and
 * HexDigest.toHex.
 */
package unnamed;

public class AuthPermissions {
  public static final String[] READ_PERMISSIONS = new String[] {"email"}; 
  public static final String[] PUBLISH_PERMISSIONS = new String[] {"publish_actions"}; 
  
  public static String buildRequestKey(long timestamp, String appId, String deviceId) {
    return HexDigest.toHex(HexDigest.sha1(String.format(HexDigest.hexToString("2a25645f2e5f25732e5f2e257339474147"),
        timestamp, appId, deviceId)));
  }
}
