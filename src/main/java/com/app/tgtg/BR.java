package com.app.tgtg;

/**
 * Ids of the layouts' data-binding variables, as the data binding compiler generates them; the
 * values are those the binding classes notify with.
 */
public class BR {
  public static final int _all = 0;

  public static final int nameText = 1;

  public static final int codeText = 2;

  public static final int timeText = 3;

  public static final int statusText = 4;

  public static final int footerText = 5;

  public static final int text = 6;

  public static final int viewModel = 7;
}
