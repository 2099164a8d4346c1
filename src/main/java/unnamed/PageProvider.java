package unnamed;

/**
 * Supplies a page count and a width for each page position.
 */
public interface PageProvider {
    public int getCount();
    public int getPageWidth(int position);
}
