/*
 * Banner text. By display type, an empty button text or url is either hidden or replaced with a
 * default.
 */
package unnamed;

public class BannerContent {
    public String message;
    public String url;
    public String buttonText;
}
