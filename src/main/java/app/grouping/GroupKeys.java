package app.grouping;

/**
 * Keys under which a graph holds its grouping providers.
 */
public class GroupKeys {
  /**
   * The key strings all differ, so no two keys are equal.
   */
  public static final Object GROUP_KEY = "GroupKeys.GROUP_KEY";
  public static final Object NODE_ID_KEY = "GroupKeys.NODE_ID_KEY";
  public static final Object PARENT_ID_KEY = "GroupKeys.PARENT_ID_KEY";
  public static final Object INSETS_KEY = "GroupKeys.INSETS_KEY";
  public static final Object MIN_SIZE_KEY = "GroupKeys.MIN_SIZE_KEY";
}
