package com.fenlatro.volume_bootster.utils;

/**
 * The type of Settings.equalizerModel. No code reads or writes its contents, so it declares none.
 */
public class EqualizerModel {
}
