/*
 * Renders an audio-driven animation by keeping a list of BaseVisualizer objects and drawing each
 * of them every frame. FFT data arrives through onFftDataCapture and goes to a VisualizerPresenter
 * that is built around this view, while add and remove are the callbacks that grow or shrink the
 * list according to the current TypeVisualizer. Some types create a new short-lived visualizer on
 * each add and drop it in onDrawEnd. The rest reuse one long-lived instance whose data is
 * refreshed, and it is added only when the list is empty. The draw loop reschedules itself only
 * while the list holds something, and setType, setClockWise and setNormalOrMirrored empty the list
 * so new settings apply to visualizers created afterwards.
 */
package com.belrovia;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.belrovia.amplitude.Amplitude;
import com.belrovia.animate.ChaseAround;
import com.belrovia.animate.CornerOut;
import com.belrovia.animate.DarkNezz;
import com.belrovia.animate.FireDance;
import com.belrovia.animate.FlatBarHorizontal;
import com.belrovia.animate.FlatBarVertical;
import com.belrovia.animate.FlatRipples;
import com.belrovia.animate.Galaxy;
import com.belrovia.animate.Lanovian;
import com.belrovia.animate.LightDance;
import com.belrovia.animate.MirrorRain;
import com.belrovia.animate.SideRipples;
import com.belrovia.animate.Siri;
import com.belrovia.animate.SoundWave;
import com.belrovia.animate.Victory;
import com.belrovia.base.BaseVisualizer;
import com.belrovia.helper.VisualizerDbmHandler;
import com.belrovia.utils.MethodUtils;
import com.belrovia.utils.TypeVisualizer;

import java.util.ArrayList;

public class VisualizerView extends View
        implements VisualizerDbmHandler.OnDataReceivedImplListener, IVisualizerView, BaseVisualizer.OnDrawListener {
    private static final String TAG = "VisualizerView";
    /**
     * Last amplitude read in getAudio; it stays 0 until startRecord has created the Amplitude
     * sampler.
     */
    private int audio = 0;
    /**
     * Frame counter passed to the bar, light dance and wave types; add cycles it through 0, 1, 2,
     * 3 and back to 0.
     */
    private int checkAudio = 0;
    private int color1 = Color.parseColor("#BE78C0");
    private int color2 = Color.parseColor("#0079AC");
    private int color3 = Color.parseColor("#BCABE2");
    private int width;
    private int height;
    private int size;
    private Paint paint;
    private VisualizerPresenter visualizerPresenter;
    private ArrayList<BaseVisualizer> visualizers;
    private DarkNezz darkNezz;
    private Galaxy galaxy;
    private FlatBarVertical flatBarVertical;
    private FlatBarHorizontal flatBarHorizontal;
    private LightDance mLightDance;
    private Amplitude testAmplitude;
    /**
     * Kept here so a dbmHandler created later by setEnable starts with the current layer count.
     */
    private int layerCount = 3;
    private boolean enableRandom;
    private boolean isRandom;
    private VisualizerDbmHandler dbmHandler;
    private float thickness;
    private float spread;
    private float length;
    private float speed = 1f;
    private float mass;
    private boolean clockWise;
    private boolean normal;
    private int direction;
    private SoundWave mSoundWave;
    private Lanovian mLanovian;
    private Siri mSiri;
    private Victory mVictory;
    /**
     * Chooses the add branch, and decides which visualizers onDrawEnd and remove take out of the
     * list.
     */
    private TypeVisualizer type = TypeVisualizer.Mirror_Rain;

    public VisualizerView(Context context) {
        super(context);
        init();
    }

    public VisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VisualizerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    public void init() {
        // Draws this view in a software layer; every visualizer shares the paint configured below.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // ADD sums source and destination colours, so overlapping strokes brighten where they
        // cross instead of covering each other.
        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.ADD);
        paint.setXfermode(xfermode);

        // The presenter receives this view, and the list must exist before anything can call add.
        visualizerPresenter = new VisualizerPresenter(this, getContext());
        visualizers = new ArrayList<>();

        // Must run after paint setup, because initVisualizer ends in setColor, which needs the
        // shared instances to exist. Width and height are still 0 here until onLayout sets them.
        initVisualizer();
    }

    /**
     * Starts sampling the recording amplitude.
     */
    public void startRecord() {
        // Each call replaces the sampler. getAudio reads from whichever instance was created last.
        testAmplitude = new Amplitude();
        testAmplitude.start();
        invalidate();
    }

    private void initVisualizer() {
        darkNezz = new DarkNezz();
        galaxy = new Galaxy();
        flatBarVertical = new FlatBarVertical();
        mLightDance = new LightDance();
        flatBarHorizontal = new FlatBarHorizontal();
        mSoundWave = new SoundWave();
        mLanovian = new Lanovian();
        mVictory = new Victory();
        mSiri = new Siri();
        // Pushes the initial palette into the instances just created; width and height are still
        // their default 0.
        setColor(this.color1, this.color2, this.color3, this.width, this.height);
    }


    public void setType(TypeVisualizer type) {
        this.type = type;
        // Clears visualizers built for the previous type, so onDraw stops drawing them and only
        // the new type's output appears.
        destroyAllVisualizer();
        // Each type change resets thickness 10, spread 1, length 150 and mass 1; speed, direction,
        // clockWise and normal keep their values.
        setThickness(10f);
        setSpread(1f);
        setLength(150f);
        setMass(1f);
    }

    public void setColor(int color1, int color2, int color3, int w, int h) {
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.width = w;
        this.height = h;
        // Only the DarkNezz, Galaxy, both flat bar, SoundWave and LightDance instances receive the
        // colours here. Short-lived visualizers get their colour per add call instead.
        darkNezz.setColor(this.color1, this.color2, this.color3);
        galaxy.setColor(this.color1, this.color2, this.color3);
        flatBarVertical.setColor(this.color1, this.color2, this.color3);
        mSoundWave.setColor(this.color1, this.color2, this.color3);
        mLightDance.setColor(this.color1, this.color2, this.color3);
        flatBarHorizontal.setColor(this.color1, this.color2, this.color3);
        invalidate();
    }

    public void setEnable(boolean enable) {
        // The handler is created lazily on the first call. After release it is set to null, so the
        // next call builds a new one with the current layerCount.
        if (dbmHandler == null) {
            dbmHandler = new VisualizerDbmHandler(getContext(), 0, layerCount, this);
        }
        dbmHandler.setEnabled(enable);
    }

    public void setSize(int size) {
        this.size = size;
        // Re-applies the current colours and size before the relayout. Size is later subtracted
        // from width and height as a margin in add.
        setColor(this.color1, this.color2, this.color3, this.width, this.height);
        requestLayout();
    }

    public void setDirection(int direction) {
        this.direction = direction;
        requestLayout();
    }

    public void setEnableRandom(boolean enableRandom) {
        this.enableRandom = enableRandom;
    }


    public void setLayerCount(int layerCount) {
        // Forwarded only when a handler exists; otherwise the stored value is used when setEnable
        // creates one.
        this.layerCount = layerCount;
        if (dbmHandler != null) {
            dbmHandler.setLayersCount(layerCount);
        }
    }

    private void destroyAllVisualizer() {
        // Calls destroy on every entry before clearing, so no visualizer is dropped without being
        // torn down.
        for (int i = 0; i < visualizers.size(); i++) {
            visualizers.get(i).destroy();
        }
        visualizers.clear();
    }

    public void release() {
        destroyAllVisualizer();
        if (dbmHandler != null) {
            dbmHandler.release();
            // Setting the handler to null lets a later setEnable call build a fresh one.
            dbmHandler = null;
        }
    }

    public void setThickness(float thickness) {
        this.thickness = thickness;
    }

    public void setSpread(float spread) {
        this.spread = spread;
    }

    public void setLength(float length) {
        this.length = length;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setMass(float mass) {
        this.mass = mass;
        // The presenter keeps its own copy of mass, so this setter must go through here rather
        // than assign the field directly.
        visualizerPresenter.setMass(this.mass);
    }

    public float getThickness() {
        return this.thickness;
    }

    public float getSpread() {
        return this.spread;
    }

    public float getLength() {
        return this.length;
    }

    public float getSpeed() {
        return this.speed;
    }

    public float getMass() {
        return this.mass;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching releases the handler and stops sampling, so no data reaches a view that is off
        // screen.
        release();
        if (testAmplitude != null) {
            testAmplitude.stopGetAmplitude();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Cached size used by add to size the visualizers. Objects created before the first layout
        // receive 0.
        width = getWidth();
        height = getHeight();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draws every visualizer with the same paint, in list order, so later entries draw over
        // earlier ones, combined by the ADD mode.
        for (int i = 0; i < visualizers.size(); i++) {
            visualizers.get(i).draw(canvas, paint);
        }

        // Schedules the next frame about 15 ms ahead, roughly 66 frames per second, but only while
        // something remains to draw. An empty list ends the loop, which is why add calls
        // invalidate when it fills an empty list.
        if (visualizers.size() > 0) {
            postInvalidateDelayed(15);
        }

    }


    @Override
    public void onFftDataCapture(byte[] fft, float[] levels, float[] magnitudes) {
        // Silence, meaning an all-zero FFT, switches to random mode only when random mode has been
        // enabled. With it disabled, zero data is forwarded like any other data.
        if (MethodUtils.allElementsAreZero(fft) && enableRandom) {
            // The presenter is notified only on transitions. For example, zero, zero, non-zero
            // calls setEnableRandom(true) once, then setEnableRandom(false) once, and forwards the
            // third buffer.
            if (!isRandom) {
                isRandom = true;
                visualizerPresenter.setEnableRandom(true);
            }

        } else {
            if (isRandom) {
                visualizerPresenter.setEnableRandom(false);
            }
            isRandom = false;
            // Real data always clears random mode before it is passed to the presenter.
            visualizerPresenter.onFftDataCapture(fft, levels, magnitudes);

        }
    }

    @Override
    public void onWaveFormDataCapture(byte[] bytes) {

    }

    @Override
    public void waveformChange(byte[] bytes) {

    }

    @Override
    public void onDrawEnd(BaseVisualizer baseVisualizer) {
        // Only these types remove a visualizer when it reports that its drawing has ended. Other
        // types keep their entry until remove or destroyAllVisualizer takes it out.
        if (type == TypeVisualizer.Mirror_Rain || type == TypeVisualizer.Chase_Around
                || type == TypeVisualizer.Corner_Out || type == TypeVisualizer.Fire_Dance
                || type == TypeVisualizer.Flat_Ripples || type == TypeVisualizer.Side_Ripples
                || type == TypeVisualizer.siri
                || type == TypeVisualizer.circle) {
            // Matches by identity and stops after the first match, so only the finished instance
            // leaves the list.
            for (int i = 0; i < visualizers.size(); i++) {
                if (visualizers.get(i) == baseVisualizer) {
                    visualizers.remove(visualizers.get(i));
                    return;
                }
            }
        }
    }

    @Override
    public void add(float percent, float amplitude, int position) {
        // Position 0 maps to color1 and position 1 to color2; any other position, such as 2 or 7,
        // maps to color3.
        int color = position == 0 ? this.color1 : (position == 1 ? this.color2 : this.color3);
        BaseVisualizer visualizer;
        switch (type) {

            case Mirror_Rain:
                // Short-lived types build a new object for each add call, capturing the current
                // geometry, style and direction at that moment. Changing a setting later does not
                // affect objects already in the list.
                visualizer = new MirrorRain(percent, amplitude, this.clockWise, this.width, this.height, this.thickness, this.spread, this.length, this.speed, this.mass, color, this.size);

                break;
            case Chase_Around:
                visualizer = new ChaseAround(percent, amplitude, clockWise, this.width, this.height, this.thickness, this.length, this.speed, this.mass, color, this.size);
                break;
            case Corner_Out:
                visualizer = new CornerOut(percent, amplitude, this.normal, this.width, this.height, this.thickness, this.spread, this.length, this.speed, this.mass, color, this.size);
                break;
            case Fire_Dance:
                visualizer = new FireDance(percent, amplitude, this.normal, this.width, this.height, this.thickness, this.spread, this.length, this.speed, this.mass, color, this.size);
                break;
            case Flat_Ripples:
                visualizer = new FlatRipples(percent, amplitude, this.width, this.height, this.thickness, this.spread, this.length, this.speed, this.mass, color, this.size);
                break;
            case Side_Ripples:
                visualizer = new SideRipples(percent, amplitude, this.width, this.height, this.thickness, this.spread, this.length, this.speed, this.mass, color, this.size);
                break;

            case Dark_Nezz:
                getAudio();
                // Long-lived types draw inside a margin. For example, width 1080, height 600 and
                // size 20 give 1040 by 580. Here thickness is tripled and length divided by 50, so
                // the defaults become 30 and 3.
                darkNezz.setData(this.width - this.size * 2, this.height - this.size, this.thickness * 3,
                        this.spread, this.length / 50, this.mass, this.size, audio);
                // The shared instance enters the list only when the list is empty, which keeps it
                // from being added twice, and invalidate restarts the stopped draw loop.
                if (visualizers.size() == 0) {
                    visualizers.add(darkNezz);
                    invalidate();
                }
                // Returns early because the instance is already registered; the code after the
                // switch applies only to newly created visualizers.
                return;

            case Galaxy:
                getAudio();
                galaxy.setData(this.width - this.size * 2, this.height - this.size, this.thickness, this.length, this.size, audio);
                if (visualizers.size() == 0) {
                    visualizers.add(galaxy);
                    invalidate();
                }
                return;

            case Flat_Bar_Vertical:

                getAudio();

                flatBarVertical.setData(this.width - this.size * 2, this.height - this.size, this.thickness, this.length,
                        this.mass, this.size, this.direction, audio, checkAudio);
                if (visualizers.size() == 0) {
                    visualizers.add(flatBarVertical);
                    invalidate();
                }
                // Advances the frame counter modulo 4, so 3 becomes 4 and is reset to 0. Dark_Nezz
                // and Galaxy do not advance it.
                checkAudio++;
                if (checkAudio == 4) {
                    checkAudio = 0;
                }
                return;
            case Flat_Bar_Horizontal:


                getAudio();

                flatBarHorizontal.setData(this.width - this.size * 2, this.height - this.size, this.thickness,
                        this.length, this.mass, this.size, this.direction, audio, checkAudio);
                if (visualizers.size() == 0) {
                    visualizers.add(flatBarHorizontal);
                    invalidate();
                }

                checkAudio++;
                if (checkAudio == 4) {
                    checkAudio = 0;
                }
                return;
            case light_dance:

                getAudio();

                mLightDance.setData(this.width - this.size * 2, this.height - this.size, this.thickness,
                        this.length, this.mass, this.size, 1, audio, checkAudio);
                if (visualizers.size() == 0) {
                    visualizers.add(mLightDance);
                    invalidate();
                }

                checkAudio++;
                if (checkAudio == 4) {
                    checkAudio = 0;
                }
                return;
            // The circle type adds nothing to draw here.
            case circle:


                return;
            case sound_wave:
                getAudio();

                // Thickness is scaled by two thirds in float arithmetic, so the default 10 becomes
                // about 6.67, and length 150 becomes 3.
                mSoundWave.setData(this.width - this.size * 2, this.height - this.size, this.thickness * 2 / 3,
                        this.spread, this.length / 50, this.mass, this.size, audio);
                if (visualizers.size() == 0) {
                    visualizers.add(mSoundWave);
                    invalidate();
                }
                checkAudio++;
                if (checkAudio == 4) {
                    checkAudio = 0;
                }
                return;
            case lanovian:
                getAudio();

                mLanovian.setData(this.width - this.size * 2, this.height - this.size, this.thickness * 2 / 3,
                        this.spread, this.length / 50, this.mass, this.size, audio);
                if (visualizers.size() == 0) {
                    visualizers.add(mLanovian);
                    invalidate();
                }
                checkAudio++;
                if (checkAudio == 4) {
                    checkAudio = 0;
                }
                return;
            case victory:
                getAudio();

                mVictory.setData(this.width - this.size * 2, this.height - this.size, this.thickness * 2 / 3,
                        this.spread, this.length / 50, this.mass, this.size, audio);
                if (visualizers.size() == 0) {
                    visualizers.add(mVictory);
                    invalidate();
                }
                checkAudio++;
                if (checkAudio == 4) {
                    checkAudio = 0;
                }
                return;

            case siri:
                getAudio();

                mSiri.setData(this.width - this.size * 2, this.height - this.size, this.thickness * 2 / 3,
                        this.spread, this.length / 50, this.mass, this.size, audio, getContext());
                if (visualizers.size() == 0) {
                    visualizers.add(mSiri);
                    invalidate();
                }
                checkAudio++;
                if (checkAudio == 4) {
                    checkAudio = 0;
                }
                return;
            default:
                visualizer = new MirrorRain(percent, amplitude, this.clockWise, this.width, this.height, this.thickness, this.spread, this.length, this.speed, this.mass, color, this.size);

        }
        // Registering the listener lets the visualizer report through onDrawEnd when it has
        // finished drawing.
        visualizer.setOnDrawListener(this);
        // Only adding to an empty list needs invalidate, because a non-empty list already has a
        // frame scheduled by onDraw.
        if (visualizers.size() == 0) {
            visualizers.add(visualizer);
            invalidate();
        } else {
            visualizers.add(visualizer);
        }
    }

    public void setStrokeRect() {
        if (mLightDance != null) {
            mLightDance.setPaintStrokeRect();
            requestLayout();

        }
    }

    @Override
    public void remove() {
        // Only the long-lived types are cleared here. Short-lived ones leave the list through
        // onDrawEnd, and once the list is empty onDraw stops rescheduling.
        if (type == TypeVisualizer.Dark_Nezz
                || type == TypeVisualizer.Galaxy
                || type == TypeVisualizer.Flat_Bar_Vertical
                || type == TypeVisualizer.Flat_Bar_Horizontal
                || type == TypeVisualizer.light_dance
                || type == TypeVisualizer.sound_wave
                || type == TypeVisualizer.siri
                || type == TypeVisualizer.lanovian
                || type == TypeVisualizer.victory
                || type == TypeVisualizer.circle) {
            for (int i = 0; i < visualizers.size(); i++) {
                visualizers.remove(visualizers.get(i));
            }


        }

    }

    // Requests a fresh sample and keeps the last amplitude when recording has not started
    private void getAudio() {
        if (testAmplitude != null) {
            // Message.obtain reuses a pooled Message rather than allocating a new one each call.
            Message msg = Message.obtain();
            msg.obj = "message";
            testAmplitude.getHandler().sendMessage(msg);
            // sendMessage only queues the message, so the value read right after it may be a
            // sample taken earlier.
            audio = testAmplitude.amplitude();

        }
    }

    public void setClockWise(boolean isClockWise) {
        this.clockWise = isClockWise;
        // Existing visualizers were built with the old direction, so they are cleared. MirrorRain
        // and ChaseAround read clockWise when they are created.
        destroyAllVisualizer();
    }

    public void setNormalOrMirrored(boolean normal) {
        this.normal = normal;
        // CornerOut and FireDance read this flag when they are created, so the ones already
        // running are cleared.
        destroyAllVisualizer();
    }


}
