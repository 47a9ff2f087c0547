package androidx.recyclerview;

public final class R {
  private R() {}

  public static final class attr {
    public static int fastScrollEnabled      = 0x7f0301da;
    public static int fastScrollHorizontalThumbDrawable = 0x7f0301db;
    public static int fastScrollHorizontalTrackDrawable = 0x7f0301dc;
    public static int fastScrollVerticalThumbDrawable = 0x7f0301dd;
    public static int fastScrollVerticalTrackDrawable = 0x7f0301de;
    public static int layoutManager          = 0x7f030275;
    public static int recyclerViewStyle      = 0x7f03039e;
    public static int reverseLayout          = 0x7f0303a4;
    public static int spanCount              = 0x7f0303dd;
    public static int stackFromEnd           = 0x7f0303e8;

    private attr() {}
  }

  public static final class dimen {
    public static int fastscroll_default_thickness = 0x7f0600c0;
    public static int fastscroll_margin      = 0x7f0600c1;
    public static int fastscroll_minimum_range = 0x7f0600c2;
    public static int item_touch_helper_max_drag_scroll_per_frame = 0x7f0600d3;
    public static int item_touch_helper_swipe_escape_max_velocity = 0x7f0600d4;
    public static int item_touch_helper_swipe_escape_velocity = 0x7f0600d5;

    private dimen() {}
  }

  public static final class id {
    public static int item_touch_helper_previous_elevation = 0x7f0801c1;

    private id() {}
  }

  public static final class styleable {
    public static int RecyclerView_android_clipToPadding = 1;
    public static int RecyclerView_android_descendantFocusability = 2;
    public static int RecyclerView_android_orientation = 0;
    public static int RecyclerView_fastScrollEnabled = 3;
    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static int RecyclerView_layoutManager = 8;
    public static int RecyclerView_reverseLayout = 9;
    public static int RecyclerView_spanCount = 10;
    public static int RecyclerView_stackFromEnd = 11;
    public static int[] RecyclerView = new int[] {
      16842948, 16842987, 16842993, 2130903514, 2130903515, 2130903516, 2130903517, 2130903518, 2130903669, 2130903972, 2130904029, 2130904040
    };

    private styleable() {}
  }
}
