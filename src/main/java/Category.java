/**
 * A game category: the resource name prefix of its topics and how many
 * topics it has.
 */
public class Category {
    public String prefix;
    public int count;

    /**
     * Creates a new category.
     */
    public Category(String prefix, int count) {
        this.prefix = prefix;
        this.count = count;
    }
}
