/*
 * Integer view-tag keys in an abstract constant holder with no other members.
 */
package unnamed;

public abstract class ViewTags {

    public static final int fragment_container_view_tag = 2131231273;

    public static final int special_effects_controller_view_tag = 2131231828;

    public static final int visible_removing_fragment_view_tag = 2131232177;

}
