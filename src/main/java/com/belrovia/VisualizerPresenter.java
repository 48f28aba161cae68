package com.belrovia;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import java.util.Calendar;
import java.util.Random;

/**
 * 可视化 Presenter, 把音频采集数据转换成对 IVisualizerView 的调用.
 * onFftDataCapture 和 onWaveFormDataCapture 接收采集到的数据
 */

public class VisualizerPresenter {
    private final static String TAG = "VisualizerPresenter";
    private IVisualizerView iView;
    private Random random;
    private int silentFrames = 0;
    private Context context;
    private int delay = 100;
    private long time;
    private float amplitude;
    private Handler handlerRandom;
    /**
     * Reschedules itself every delay ms until its callbacks are removed, and adds a random bar
     * about 75% of the time.
     */
    private Runnable runnableRandom = new Runnable() {
        @Override
        public void run() {
            float r = random.nextFloat();
            if (r > 0.25) {
                iView.add(r, random.nextFloat() * 0.1f, random.nextInt(3));
            }
            handlerRandom.postDelayed(this, delay);
        }
    };

    VisualizerPresenter(IVisualizerView iView, Context context) {
        this.context = context;
        this.iView = iView;
        this.random = new Random();
        this.handlerRandom = new Handler();
    }

    /**
     * Each enable starts another self-repeating chain; disable removes every pending post of it.
     */
    public void setEnableRandom(boolean enable) {
        if (enable) {
            handlerRandom.post(runnableRandom);
        } else {
            handlerRandom.removeCallbacks(runnableRandom);
        }
    }

    /**
     * FFT 数据回调
     */
    public void onFftDataCapture(byte[] fft, float[] levels, float[] magnitudes) {
        // Silent or throttled frames count up. The view is cleared on the 5th in a row, and the 10
        // to 5 wrap keeps that from firing again until real data resets silentFrames to 0.
        if (!(hasSignal(levels) && intervalElapsed())) {
            silentFrames++;
            if (silentFrames == 5) {
                iView.remove();
            }
            if (silentFrames == 10) {
                silentFrames = 5;
            }
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null && !audioManager.isMusicActive()){
                iView.remove();
            }
            return;
        }
        // levels is indexed by magnitudes' indices, so it must be at least as long as magnitudes.
        for (int i = 0; i < magnitudes.length; i++) {
            if (magnitudes[i] > amplitude) {
                amplitude = magnitudes[i];
                if (levels[i] > 0.25) {
                    iView.add(levels[i], magnitudes[i], i);
                }
            } else {
                // With mix 0.8, amplitude 1.0 and a sample of 0.5 give 0.2 + 0.4 = 0.6.
                amplitude = smooth(amplitude, magnitudes[i], 0.8f);
            }
        }
        silentFrames = 0;
    }

    /**
     * 波形回调
     */
    public void onWaveFormDataCapture(byte[] waveform) {
        // Shares the timestamp with the FFT path, so the two callbacks throttle each other.
        if (intervalElapsed()) {
            iView.waveformChange(waveform);
        }
    }

    /**
     * 根据 mass 调整刷新间隔
     *
     * @param mass 0.0 -> 1.0 之间的数
     */
    public void setMass(float mass) {
        // A mass of 0 gives 400 ms and a mass of 1 gives 100 ms.
        delay = (int) (400 - mass * 300);
    }

    /**
     * ↓↓↓  内部方法
     */

    private boolean hasSignal(float[] fft) {
        for (float f : fft) {
            if (f > 0.0f) {
                return true;
            }
        }
        return false;
    }

    private boolean intervalElapsed() {
        long timeMillis = Calendar.getInstance().getTimeInMillis();
        if (time == 0 || timeMillis - time >= delay) {
            time = timeMillis;
            return true;
        }
        return false;
    }

    private float smooth(float amplitude1, float amplitude2, float mix) {
        return amplitude1 * (1f - mix) + amplitude2 * mix;
    }
}
