/*
 * Holds sixteen public static final int constants and nothing else. Their values rise by one, in
 * name order, from 2131492897 to 2131492912, so none repeats. Callers compiled against them carry
 * the numbers themselves, because Java inlines compile-time constants.
 */
package android.support.v7.b;

public final class i
{
  public static final int abc_action_bar_home_description = 2131492897;
  public static final int abc_action_bar_home_description_format = 2131492898;
  public static final int abc_action_bar_home_subtitle_description_format = 2131492899;
  public static final int abc_action_bar_up_description = 2131492900;
  public static final int abc_action_menu_overflow_description = 2131492901;
  public static final int abc_action_mode_done = 2131492902;
  public static final int abc_activity_chooser_view_see_all = 2131492903;
  public static final int abc_activitychooserview_choose_application = 2131492904;
  public static final int abc_searchview_description_clear = 2131492905;
  public static final int abc_searchview_description_query = 2131492906;
  public static final int abc_searchview_description_search = 2131492907;
  public static final int abc_searchview_description_submit = 2131492908;
  public static final int abc_searchview_description_voice = 2131492909;
  public static final int abc_shareactionprovider_share_with = 2131492910;
  public static final int abc_shareactionprovider_share_with_application = 2131492911;
  /**
   * Last field: 2131492897 + 15 = 2131492912.
   */
  public static final int abc_toolbar_collapse_description = 2131492912;
}
