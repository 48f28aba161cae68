package com.fenlatro.volume_bootster.interfaces;

/**
 * Told the new level of a watched stream, with that stream's maximum level.
 */
public interface OnAudioVolumeChangedListener {
    void onAudioVolumeChanged(int currentVolume, int maxVolume);
}
