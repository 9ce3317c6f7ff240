package profile.stalkers.spy;

import java.util.ArrayList;

/** The viewers that MainActivity loads and both tabs show. */
public class TAGS {
    /** Stalkers, in the order Facebook gives them. */
    public static ArrayList<Viewers> mViewers = new ArrayList<Viewers>();
    /** Admirers: the same people in reverse order. */
    public static ArrayList<Viewers> mViewersNew = new ArrayList<Viewers>();
    /** Set once the lists are loaded; load more reveals nothing before that. */
    public static boolean userList;
}
