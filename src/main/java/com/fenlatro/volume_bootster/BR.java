package com.fenlatro.volume_bootster;

/**
 * Ids of the bindable variables, as the item bindings pass them to notifyPropertyChanged and
 * setVariable.
 */
public class BR {
  public static final int _all = 0;

  public static final int effect = 1;

  public static final int theme = 2;

  public static final int typeequalizer = 3;
}
