/*
 * Groups integer attribute identifiers as static final constants in an abstract class with no
 * other members, so it works only as a namespace.
 */
package unnamed;

public abstract class AttributeIds {

    /**
     * The four state_date_* values are consecutive and appear in declaration order.
     */
    public static final int state_date_disabled = 2130904223;

    public static final int state_date_prev_next_month = 2130904224;

    public static final int state_date_selected = 2130904225;

    public static final int state_date_today = 2130904226;

    /**
     * The style constants are not declared in value order, so code must not infer one constant
     * from another by position.
     */
    public static final int styleCaldroidNormalCell = 2130904242;

    public static final int styleCaldroidSquareCell = 2130904244;

    public static final int styleCaldroidGridView = 2130904239;

    public static final int styleCaldroidViewLayout = 2130904245;

    public static final int styleCaldroidWeekdayView = 2130904246;

    public static final int styleCaldroidMonthName = 2130904241;

    public static final int styleCaldroidLeftArrow = 2130904240;

    public static final int styleCaldroidRightArrow = 2130904243;

    public static final int coordinatorLayoutStyle = 2130903417;

    /**
     * The font and font-provider values lie close together but are not contiguous, with a gap
     * after font and another after fontProviderQuery.
     */
    public static final int font = 2130903636;

    public static final int fontProviderAuthority = 2130903638;

    public static final int fontProviderCerts = 2130903639;

    public static final int fontProviderFetchStrategy = 2130903640;

    public static final int fontProviderFetchTimeout = 2130903641;

    public static final int fontProviderPackage = 2130903642;

    public static final int fontProviderQuery = 2130903643;

    public static final int fontStyle = 2130903645;

    public static final int fontVariationSettings = 2130903646;

    public static final int fontWeight = 2130903647;

    public static final int keylines = 2130903758;

    public static final int layout_anchor = 2130903774;

    public static final int layout_anchorGravity = 2130903775;

    public static final int layout_behavior = 2130903776;

    public static final int layout_dodgeInsetEdges = 2130903825;

    public static final int layout_insetEdge = 2130903835;

    public static final int layout_keyline = 2130903836;

    public static final int statusBarBackground = 2130904233;

    public static final int ttcIndex = 2130904481;

    /**
     * alpha holds the smallest value in the class even though it is declared last.
     */
    public static final int alpha = 2130903099;
}
