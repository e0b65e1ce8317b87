/*
 * Maps names to fixed integer IDs, one constant per name, with no state or behaviour. Each field
 * is a compile-time constant, so Java inlines its number into calling code, and a changed value
 * reaches callers only when they are recompiled.
 */
package com.talrevo.dst;

/**
 * Final and holding only static fields, so it is used purely through its constants.
 */
public final class R$mipmap {
	/**
	 * Values are distinct and rise in declaration order; device_safe is the lowest, and icon_logo
	 * sits nine above it.
	 */
	public static final int device_safe = 2131623936;
	public static final int icon_logo = 2131623945;
	/**
	 * After a gap, this block starts at 2131624014, and each field is one above the previous, up
	 * to 2131624043.
	 */
	public static final int xo_out_home_gif_clean_success_ic = 2131624014;
	public static final int xo_out_home_icon_clean_fan_bg = 2131624015;
	public static final int xo_out_home_icon_clean_ing_fan = 2131624016;
	public static final int xo_out_home_icon_clean_trash_can = 2131624017;
	public static final int xo_out_home_icon_rocket_airflow = 2131624018;
	public static final int xo_out_ic_battery_not_ok = 2131624019;
	public static final int xo_out_ic_battery_ok = 2131624020;
	public static final int xo_out_ic_close2 = 2131624021;
	public static final int xo_out_ic_close_black = 2131624022;
	public static final int xo_out_ic_close_white = 2131624023;
	public static final int xo_out_ic_power_battery = 2131624024;
	public static final int xo_out_ic_power_bg = 2131624025;
	public static final int xo_out_ic_power_item_level = 2131624026;
	public static final int xo_out_ic_power_item_speed = 2131624027;
	public static final int xo_out_ic_power_item_state = 2131624028;
	public static final int xo_out_ic_power_item_temp = 2131624029;
	public static final int xo_out_ic_power_item_time = 2131624030;
	public static final int xo_out_ic_wf_success = 2131624031;
	public static final int xo_out_icon_radar = 2131624032;
	public static final int xo_out_icon_uninstall_garbage_ic = 2131624033;
	public static final int xo_out_icon_vitro_clean_success = 2131624034;
	public static final int xo_out_img_hk1 = 2131624035;
	public static final int xo_out_img_hk2 = 2131624036;
	public static final int xo_out_monitor_icon_dialog_center_point_blue = 2131624037;
	public static final int xo_out_monitor_icon_dialog_center_point_white = 2131624038;
	public static final int xo_out_monitor_icon_dialog_scale_blue = 2131624039;
	public static final int xo_out_monitor_icon_dialog_scale_white = 2131624040;
	public static final int xo_out_monitor_icon_dialog_wf_bg_blue = 2131624041;
	public static final int xo_out_monitor_icon_dialog_wf_bg_white = 2131624042;
	public static final int xo_out_monitor_icon_wf_disconnect_radar = 2131624043;
	/**
	 * These five IDs equal the same-named fields in com.talrevo.luck.R$mipmap, so both classes resolve
	 * to one resource.
	 */
	public static final int xy_out_ic_wp_defa = 2131624044;
	public static final int xy_out_ic_wp_tp = 2131624045;
	/**
	 * This field has no same-named counterpart in com.talrevo.luck.R$mipmap; it falls between the
	 * shared values 2131624045 and 2131624047.
	 */
	public static final int xy_out_record_close = 2131624046;
	public static final int y_close = 2131624047;
	public static final int yb_out_ic_wp_wg = 2131624048;
	/**
	 * Highest value in the class.
	 */
	public static final int yb_out_trans_logo = 2131624049;
}
