/*
 * Declares named int constants and nothing else, with no methods and no changing state. Each field
 * is a public static final int set from a literal, so it is a compile-time constant that Java
 * copies into every class that reads it. A value changed here therefore reaches callers only after
 * they are compiled again.
 */
package app.ui.id;

/**
 * Final and made only of static fields, so no instance is needed to read any value.
 */
public final class ViewIds {
    /**
     * Values rise as the field names rise in plain string order, and this first constant holds the
     * lowest value in the class.
     */
    public static final int accessibility_action_clickable_span = 2131296269;
    /**
     * The 32 numbered custom-action constants, suffixes 0 through 31, take one consecutive run of
     * values, from 2131296270 here to 2131296301 at custom_action_9.
     */
    public static final int accessibility_custom_action_0 = 2131296270;
    public static final int accessibility_custom_action_1 = 2131296271;
    public static final int accessibility_custom_action_10 = 2131296272;
    public static final int accessibility_custom_action_11 = 2131296273;
    public static final int accessibility_custom_action_12 = 2131296274;
    public static final int accessibility_custom_action_13 = 2131296275;
    public static final int accessibility_custom_action_14 = 2131296276;
    public static final int accessibility_custom_action_15 = 2131296277;
    public static final int accessibility_custom_action_16 = 2131296278;
    public static final int accessibility_custom_action_17 = 2131296279;
    public static final int accessibility_custom_action_18 = 2131296280;
    public static final int accessibility_custom_action_19 = 2131296281;
    /**
     * The order is by string, not by number, so suffix 2 comes after 19 and takes the next value:
     * 19 holds 2131296281 and 2 holds 2131296282.
     */
    public static final int accessibility_custom_action_2 = 2131296282;
    public static final int accessibility_custom_action_20 = 2131296283;
    public static final int accessibility_custom_action_21 = 2131296284;
    public static final int accessibility_custom_action_22 = 2131296285;
    public static final int accessibility_custom_action_23 = 2131296286;
    public static final int accessibility_custom_action_24 = 2131296287;
    public static final int accessibility_custom_action_25 = 2131296288;
    public static final int accessibility_custom_action_26 = 2131296289;
    public static final int accessibility_custom_action_27 = 2131296290;
    public static final int accessibility_custom_action_28 = 2131296291;
    public static final int accessibility_custom_action_29 = 2131296292;
    public static final int accessibility_custom_action_3 = 2131296293;
    public static final int accessibility_custom_action_30 = 2131296294;
    public static final int accessibility_custom_action_31 = 2131296295;
    public static final int accessibility_custom_action_4 = 2131296296;
    public static final int accessibility_custom_action_5 = 2131296297;
    public static final int accessibility_custom_action_6 = 2131296298;
    public static final int accessibility_custom_action_7 = 2131296299;
    public static final int accessibility_custom_action_8 = 2131296300;
    public static final int accessibility_custom_action_9 = 2131296301;
    /**
     * The values have gaps: the run above ends at 2131296301 and the next value is 2131296310.
     * More gaps follow, so a constant's value cannot be worked out from its neighbour's.
     */
    public static final int action_container = 2131296310;
    public static final int action_divider = 2131296312;
    public static final int action_image = 2131296313;
    public static final int action_text = 2131296319;
    public static final int actions = 2131296320;
    public static final int async = 2131296346;
    public static final int blocking = 2131296355;
    public static final int chronometer = 2131296396;
    public static final int dialog_button = 2131296426;
    public static final int forever = 2131296456;
    public static final int icon = 2131296472;
    public static final int icon_group = 2131296473;
    public static final int info = 2131296482;
    public static final int italic = 2131296485;
    public static final int line1 = 2131296502;
    public static final int line3 = 2131296503;
    public static final int normal = 2131296536;
    public static final int notification_background = 2131296537;
    public static final int notification_main_column = 2131296538;
    public static final int notification_main_column_container = 2131296539;
    public static final int right_icon = 2131296572;
    public static final int right_side = 2131296573;
    /**
     * The eight constants prefixed tag_ form one consecutive run, 2131296627 to 2131296634, still
     * in name order.
     */
    public static final int tag_accessibility_actions = 2131296627;
    public static final int tag_accessibility_clickable_spans = 2131296628;
    public static final int tag_accessibility_heading = 2131296629;
    public static final int tag_accessibility_pane_title = 2131296630;
    public static final int tag_screen_reader_focusable = 2131296631;
    public static final int tag_transition_group = 2131296632;
    public static final int tag_unhandled_key_event_manager = 2131296633;
    public static final int tag_unhandled_key_listeners = 2131296634;
    /**
     * text and text2 hold adjacent values. The last two constants, time and title, are two apart,
     * and title holds the highest value in the class.
     */
    public static final int text = 2131296637;
    public static final int text2 = 2131296638;
    public static final int time = 2131296647;
    public static final int title = 2131296649;
}
