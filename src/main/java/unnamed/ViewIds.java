/*
 * Integer view id constants gathered under one abstract class with no behaviour, so it holds only
 * values. Each field is a compile-time constant, so code that uses it copies the number when
 * compiled, and changing a value here needs every user recompiled. Values rise in the same order
 * as the field names, which are sorted alphabetically.
 */
package unnamed;

public abstract class ViewIds {
    public static final int action0 = 2131230772;
    public static final int action_container = 2131230784;
    public static final int action_divider = 2131230786;
    public static final int action_image = 2131230787;
    public static final int action_text = 2131230794;
    public static final int actions = 2131230795;
    public static final int async = 2131230844;
    public static final int blocking = 2131230875;
    public static final int bottom = 2131230876;
    /**
     * The six calendar ids, from calendar_gridview to calendar_tv, are consecutive values one
     * apart.
     */
    public static final int calendar_gridview = 2131230924;
    public static final int calendar_left_arrow = 2131230925;
    public static final int calendar_month_year_textview = 2131230926;
    public static final int calendar_right_arrow = 2131230927;
    public static final int calendar_title_view = 2131230928;
    public static final int calendar_tv = 2131230929;
    public static final int cancel_action = 2131230931;
    public static final int chronometer = 2131231019;
    public static final int end = 2131231130;
    public static final int end_padder = 2131231132;
    public static final int forever = 2131231267;
    public static final int icon = 2131231326;
    public static final int icon_group = 2131231328;
    public static final int info = 2131231340;
    public static final int italic = 2131231344;
    public static final int left = 2131231457;
    public static final int line1 = 2131231465;
    public static final int line3 = 2131231466;
    public static final int media_actions = 2131231550;
    public static final int months_infinite_pager = 2131231589;
    public static final int none = 2131231642;
    public static final int normal = 2131231643;
    /**
     * notification_background is two above normal, and the two notification_main_column ids follow
     * it one apart.
     */
    public static final int notification_background = 2131231645;
    public static final int notification_main_column = 2131231646;
    public static final int notification_main_column_container = 2131231647;
    public static final int right = 2131231742;
    public static final int right_icon = 2131231744;
    public static final int right_side = 2131231745;
    public static final int start = 2131231840;
    public static final int status_bar_latest_event_content = 2131231848;
    /**
     * tag_transition_group and the two tag_unhandled ids are three consecutive values.
     */
    public static final int tag_transition_group = 2131231877;
    public static final int tag_unhandled_key_event_manager = 2131231878;
    public static final int tag_unhandled_key_listeners = 2131231879;
    public static final int text = 2131231883;
    public static final int text2 = 2131231884;
    public static final int time = 2131231937;
    public static final int title = 2131231944;
    public static final int top = 2131231949;
    public static final int weekday_gridview = 2131232178;
}
