/*
 * Declares five of the com.talrevo.dst.R$mipmap constants with identical values, so either package
 * gets the same number per name.
 */
package com.talrevo.luck;

public final class R$mipmap {
	/**
	 * Values mirror the same-named fields in com.talrevo.dst.R$mipmap.
	 */
	public static final int xy_out_ic_wp_defa = 2131624044;
	public static final int xy_out_ic_wp_tp = 2131624045;
	public static final int y_close = 2131624047;
	public static final int yb_out_ic_wp_wg = 2131624048;
	public static final int yb_out_trans_logo = 2131624049;
}
