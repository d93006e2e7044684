package models;

/**
 * One app of the more-apps list: its name, icon URL and package name, in the order the server
 * gives them.
 */
public class MoreAppItem {
    public String name;
    public String iconUrl;
    public String packageName;

    public MoreAppItem(String name, String iconUrl, String packageName) {
        this.name = name;
        this.iconUrl = iconUrl;
        this.packageName = packageName;
    }
}
