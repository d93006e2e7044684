package d3;

/**
 * A quote category, or (type 1021, no id) a native-ad row in the category list.
 */
public class CategoryItem {
    public int id;
    public String name;
    public int type;

    public CategoryItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /** An ad slot. */
    public CategoryItem() {
        this.type = 1021;
    }
}
