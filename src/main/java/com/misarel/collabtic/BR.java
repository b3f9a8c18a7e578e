/*
 * Gives each bindable property name a fixed integer id from 0 to 16. DataBinderMapperImpl's name
 * table maps these same numbers back to strings, so the two lists must stay in step.
 */
package com.misarel.collabtic;

public class BR {
  /**
   * The data binding library reserves id 0 to mean that every property changed, not just one.
   */
  public static final int _all = 0;

  public static final int applyClickListener = 1;

  public static final int dismissClickListener = 2;

  public static final int itemClickListener = 3;

  public static final int makeAdapter = 4;

  public static final int message = 5;

  public static final int modelAdapter = 6;

  public static final int ocrFlashInterface = 7;

  public static final int ocrMainUserInterface = 8;

  public static final int ocrScanResultDataModel = 9;

  public static final int ocrViewModel = 10;

  public static final int odoDecimal = 11;

  public static final int odoInteger = 12;

  public static final int odoReadingListUserInterface = 13;

  public static final int odoUserInterface = 14;

  public static final int serialNumberAdapter = 15;

  public static final int vinUserInterface = 16;
}
