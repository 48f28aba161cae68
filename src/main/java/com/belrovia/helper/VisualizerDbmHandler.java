package com.belrovia.helper;

import android.content.Context;
import android.media.audiofx.Visualizer;
import android.util.Log;

/**
 * Captures what an audio session plays through android.media.audiofx.Visualizer and hands each
 * frame to the listener: the waveform as it comes, and the FFT bytes with one level and one
 * magnitude per layer. The layers split the spectrum on a log scale from low to high; with three
 * layers and 44.1 kHz audio that is about 0-300 Hz, 300 Hz-2.7 kHz and the rest.
 * <p>
 * A level is the band's loudest bin in dB over the loudest possible bin, 0 to 1. A magnitude is the
 * band's mean bin magnitude over the loudest possible bin, 0 to 1 but small for real music.
 */
public class VisualizerDbmHandler implements Visualizer.OnDataCaptureListener {
    private static final String TAG = "VisualizerDbmHandler";
    private static final int CAPTURE_SIZE = 1024;
    /**
     * A bin whose real and imaginary parts are both at the 8-bit limit.
     */
    private static final float MAX_MAGNITUDE = (float) Math.hypot(128, 128);
    private static final float MAX_DB = (float) (20 * Math.log10(MAX_MAGNITUDE));
    private final int audioSessionId;
    private final OnDataReceivedImplListener listener;
    private int layersCount;
    private Visualizer visualizer;

    public VisualizerDbmHandler(Context context, int audioSessionId, int layersCount, OnDataReceivedImplListener listener) {
        this.audioSessionId = audioSessionId;
        this.layersCount = layersCount;
        this.listener = listener;
    }

    /**
     * The Visualizer is made on the first enable. Without RECORD_AUDIO it cannot be made; the
     * failure is logged and the next enable tries again.
     */
    public void setEnabled(boolean enabled) {
        if (visualizer == null && enabled) {
            try {
                Visualizer v = new Visualizer(audioSessionId);
                v.setCaptureSize(CAPTURE_SIZE);
                v.setDataCaptureListener(this, Visualizer.getMaxCaptureRate(), true, true);
                visualizer = v;
            } catch (RuntimeException e) {
                Log.w(TAG, "no visualizer on session " + audioSessionId, e);
                return;
            }
        }
        if (visualizer != null) {
            visualizer.setEnabled(enabled);
        }
    }

    public void setLayersCount(int layersCount) {
        this.layersCount = layersCount;
    }

    public void release() {
        if (visualizer != null) {
            visualizer.release();
            visualizer = null;
        }
    }

    @Override
    public void onWaveFormDataCapture(Visualizer visualizer, byte[] waveform, int samplingRate) {
        listener.onWaveFormDataCapture(waveform);
    }

    @Override
    public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
        // fft[0] and fft[1] are the real parts at 0 Hz and at half the sampling rate; bin k from 1
        // to bins - 1 is fft[2k] + i fft[2k + 1]. Bands run from bins^(i/n) to bins^((i+1)/n).
        int bins = fft.length / 2;
        float[] levels = new float[layersCount];
        float[] magnitudes = new float[layersCount];
        int start = 1;
        for (int i = 0; i < layersCount; i++) {
            int end = Math.max(start + 1, (int) Math.pow(bins, (i + 1f) / layersCount));
            float peak = 0;
            float sum = 0;
            for (int k = start; k < end; k++) {
                float magnitude = (float) Math.hypot(fft[2 * k], fft[2 * k + 1]);
                peak = Math.max(peak, magnitude);
                sum += magnitude;
            }
            levels[i] = peak > 1 ? (float) (20 * Math.log10(peak)) / MAX_DB : 0;
            magnitudes[i] = sum / (end - start) / MAX_MAGNITUDE;
            start = end;
        }
        listener.onFftDataCapture(fft, levels, magnitudes);
    }

    public interface OnDataReceivedImplListener {
        void onFftDataCapture(byte[] fft, float[] levels, float[] magnitudes);

        void onWaveFormDataCapture(byte[] bytes);
    }
}
