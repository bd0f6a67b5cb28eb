/*
 * Holds sixty-three public static final int constants, with no methods and nothing that changes.
 * They are listed in alphabetical order of name, not by value. The values are all distinct and
 * fall between 2131361792 and 2131361874, but they are not contiguous. No field here takes
 * 2131361814 through 2131361818, or 2131361827 through 2131361841. As compile-time constants, the
 * numbers are copied into each class that reads them when that class is compiled.
 */
package android.support.v7.b;

/**
 * Final and made of constants only. A changed value reaches other classes only after they are
 * recompiled against this one.
 */
public final class f
{
  public static final int action_bar = 2131361861;
  /**
   * Lowest value in the class, 2131361792, even though the alphabetical listing puts it second.
   */
  public static final int action_bar_activity_content = 2131361792;
  public static final int action_bar_container = 2131361860;
  public static final int action_bar_root = 2131361856;
  public static final int action_bar_spinner = 2131361793;
  public static final int action_bar_subtitle = 2131361843;
  public static final int action_bar_title = 2131361842;
  public static final int action_context_bar = 2131361862;
  public static final int action_menu_divider = 2131361794;
  public static final int action_menu_presenter = 2131361795;
  public static final int action_mode_bar = 2131361858;
  public static final int action_mode_bar_stub = 2131361857;
  public static final int action_mode_close_button = 2131361844;
  public static final int activity_chooser_view_content = 2131361845;
  /**
   * Plain-word names such as always, never, ifRoom and withText are ordinary int fields like the
   * rest. Their values 2131361819 to 2131361823 run in a block of their own.
   */
  public static final int always = 2131361819;
  public static final int beginning = 2131361811;
  public static final int checkbox = 2131361853;
  public static final int collapseActionView = 2131361820;
  public static final int decor_content_parent = 2131361859;
  public static final int default_activity_button = 2131361848;
  public static final int dialog = 2131361824;
  public static final int disableHome = 2131361804;
  public static final int dropdown = 2131361825;
  public static final int edit_query = 2131361863;
  public static final int end = 2131361812;
  public static final int expand_activities_button = 2131361846;
  public static final int expanded_menu = 2131361852;
  public static final int home = 2131361796;
  public static final int homeAsUp = 2131361805;
  public static final int icon = 2131361850;
  public static final int ifRoom = 2131361821;
  public static final int image = 2131361847;
  public static final int listMode = 2131361801;
  public static final int list_item = 2131361849;
  public static final int middle = 2131361813;
  public static final int never = 2131361822;
  public static final int none = 2131361806;
  public static final int normal = 2131361802;
  public static final int progress_circular = 2131361797;
  public static final int progress_horizontal = 2131361798;
  public static final int radio = 2131361855;
  public static final int search_badge = 2131361865;
  public static final int search_bar = 2131361864;
  public static final int search_button = 2131361866;
  public static final int search_close_btn = 2131361871;
  public static final int search_edit_frame = 2131361867;
  public static final int search_go_btn = 2131361873;
  public static final int search_mag_icon = 2131361868;
  public static final int search_plate = 2131361869;
  public static final int search_src_text = 2131361870;
  /**
   * Highest value, 2131361874. Since 2131361874 - 2131361792 = 82, the range spans 83 numbers, of
   * which only 63 are used.
   */
  public static final int search_voice_btn = 2131361874;
  public static final int shortcut = 2131361854;
  public static final int showCustom = 2131361807;
  public static final int showHome = 2131361808;
  public static final int showTitle = 2131361809;
  public static final int split_action_bar = 2131361799;
  public static final int submit_area = 2131361872;
  public static final int tabMode = 2131361803;
  public static final int title = 2131361851;
  public static final int up = 2131361800;
  public static final int useLogo = 2131361810;
  public static final int withText = 2131361823;
  public static final int wrap_content = 2131361826;
}
