/*
 * Holds one row of either tab: the index in its own list (viewid), the Facebook id, the name and
 * the picture URL, assigned only by the constructor.
 */
package profile.stalkers.spy;

/** One viewer: its position in its list (the view id), Facebook id, name and picture URL. */
public class Viewers {
    int viewid;
    String id, name, image;

    public Viewers(int viewid, String id, String name, String image) {
        this.viewid = viewid;
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public int getViewid() {
        return viewid;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
