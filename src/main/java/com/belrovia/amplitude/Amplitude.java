package com.belrovia.amplitude;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Records from the microphone on this thread's own Looper. Each message sent to handler triggers
 * one read, and amplitude() returns the peak from the latest read.
 */
public class Amplitude extends Thread {
    private AudioRecord ar = null;
    private int minSize;
    public Handler handler;

    private int amplitudeAudio;

    @Override
    public void run() {
        Looper.prepare();
        startGetAmplitude();
        // handler stays null until run() reaches this line, so getHandler() called earlier returns
        // null.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                readAmplitude();
            }
        };
        Looper.loop();
        ar.release();
    }

    public Handler getHandler(){
        return handler;
    }

    public void startGetAmplitude() {
        minSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // Tạo ra đối tượng AudioRecord;
        ar = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minSize);
        // Bắt đầu thâu âm.
        ar.startRecording();
    }

    public void stopGetAmplitude() {
        if (ar != null) ar.stop();
        // Ends the loop in run(), which then releases the record on this thread.
        if (handler != null) handler.getLooper().quit();

    }

    /**
     * set (short[] buffer «dữ liệu thâu âm», int offsetInShorts «đọc dữ liệu từ vị trí nào? «,
     * int sizeInShorts «muốn đọc đến vị trí nào?»)
     * */
    public void readAmplitude() {
        // Keeps the largest absolute 16-bit sample of one read. For example, samples {-300, 120,
        // 45} give 300. s is widened to int first, so -32768 gives 32768.
        short[] buffer = new short[minSize];
        ar.read(buffer, 0, minSize);
        int max = 0;
        for (short s : buffer) {
            if (Math.abs(s) > max) max = Math.abs(s);
        }
        amplitudeAudio=max;
    }

    public int amplitude(){
        return amplitudeAudio;
    }
}
