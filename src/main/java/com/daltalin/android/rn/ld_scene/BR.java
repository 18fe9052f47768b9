/*
 * Ids of this package's bindable variables as the data binding library numbers them; _all, 0,
 * stands for every property at once.
 */
package com.daltalin.android.rn.ld_scene;

public class BR {
  public static final int _all = 0;

  public static final int admin = 1;

  public static final int checked = 2;

  public static final int item = 3;

  public static final int member = 4;

  public static final int qqBind = 5;

  public static final int showDelete = 6;

  public static final int showSort = 7;

  public static final int viewModel = 8;

  public static final int wechatBind = 9;
}
