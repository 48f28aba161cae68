package com.fenlatro.volume_bootster.interfaces;

/**
 * Reports a click on a list row by its adapter position.
 */
public interface OnListener {
    void onClickItem(int position);
}
