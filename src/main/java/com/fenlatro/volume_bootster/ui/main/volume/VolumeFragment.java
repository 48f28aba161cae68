/*
 * Runs the main volume screen, where a themed analog knob, a seek bar and four preset buttons (50,
 * 100, 150, max) set the music volume, and the 150 and max presets add a loudness boost tied to
 * the current media session id. onCreatedView does the setup: it reads the saved theme and
 * visualizer effect, builds the matching knob, wires the listeners, registers a broadcast receiver
 * and may load a banner ad. The knob, the seek bar, the system volume observer and service
 * broadcasts share the flags progressSend, isVolume150, isVolumeMax, numberStop and
 * isChangeSeekbar, and every chosen value reaches VolumeService through sendProcess. Active media
 * sessions supply the track title, switch the play and pause images and gate the transport
 * buttons. A reward video, once verified, is recorded by date in the "data" preferences so the
 * gated level applies without a video for the rest of that day.
 */
package com.fenlatro.volume_bootster.ui.main.volume;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.fenlatro.volume_bootster.R;
import com.fenlatro.volume_bootster.RewardAdvancedInfo;
import com.fenlatro.volume_bootster.RewardBundleModel;
import com.fenlatro.volume_bootster.SpUtil;
import com.fenlatro.volume_bootster.common.Const;
import com.fenlatro.volume_bootster.csjads.DislikeDialog;
import com.fenlatro.volume_bootster.csjads.TTAdManagerHolder;
import com.fenlatro.volume_bootster.csjads.TToast;
import com.fenlatro.volume_bootster.databinding.DialogPermissionBinding;
import com.fenlatro.volume_bootster.databinding.FragmentVolumeBinding;
import com.fenlatro.volume_bootster.interfaces.OnAudioVolumeChangedListener;
import com.fenlatro.volume_bootster.service.NotificationListener;
import com.fenlatro.volume_bootster.service.VolumeService;
import com.fenlatro.volume_bootster.ui.base.BaseAnolog;
import com.fenlatro.volume_bootster.ui.base.BaseFragment;
import com.fenlatro.volume_bootster.ui.customview.SnowFlakeView;
import com.fenlatro.volume_bootster.ui.customview.analog.AnalogControllerChristmas;
import com.fenlatro.volume_bootster.ui.customview.analog.AnalogControllerClassic;
import com.fenlatro.volume_bootster.ui.customview.analog.AnalogControllerDefault;
import com.fenlatro.volume_bootster.ui.customview.analog.AnalogControllerFootball;
import com.fenlatro.volume_bootster.ui.customview.analog.AnalogControllerGradient;
import com.fenlatro.volume_bootster.ui.customview.analog.AnalogControllerHalloween;
import com.fenlatro.volume_bootster.ui.customview.analog.AnalogControllerLightGod;
import com.fenlatro.volume_bootster.ui.customview.analog.AnalogControllerLightGreen;
import com.fenlatro.volume_bootster.ui.customview.analog.AnalogControllerLightScreen;
import com.fenlatro.volume_bootster.ui.main.MainViewModel;
import com.fenlatro.volume_bootster.utils.AudioUtils;
import com.fenlatro.volume_bootster.utils.AudioVolumeObserver;
import com.fenlatro.volume_bootster.utils.DataPreferenceManager;
import com.fenlatro.volume_bootster.utils.DensityUtils;
import com.fenlatro.volume_bootster.utils.PermissionUtils;
import com.belrovia.utils.TypeVisualizer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements OnAudioVolumeChangedListener so that onAudioVolumeChanged can follow music stream
 * changes made outside this screen, such as with the hardware keys. getViewModel and
 * bindingViewData are the overrides BaseFragment requires for its view model and layout.
 */
public class VolumeFragment extends BaseFragment<MainViewModel> implements OnAudioVolumeChangedListener {
    /**
     * Knob view built by the theme method that init selects. It is added to rll in init and then
     * driven by the seek bar listener and the preset helpers. It stays null when the saved theme
     * is outside cases 0 to 9.
     */
    private BaseAnolog baseAnolog = null;
    private static final String TAG = "VolumeFragment";
    /**
     * Held in a static field, so every getInstance call after the first returns the same fragment
     * together with all the state in its fields.
     */
    private static VolumeFragment INSTANCE;
    private FragmentVolumeBinding mVolumeBinding;
    /**
     * Seek bar value from the last onProgressChanged, raised to at least 10. It decides which
     * preset looks selected.
     */
    private int currentProcess = 0;
    /**
     * Permission prompt built by checkPermissionMedia. It is kept so onDestroy can dismiss it, and
     * each call that finds the permission missing replaces it with a new dialog.
     */
    private Dialog mDialog;
    /**
     * Activity context set in onCreatedView after the listeners are wired. The ad code uses it for
     * toasts, for the SDK and for the dislike callback, so ad loading has to come after it is set.
     */
    private Context mContext;
    /**
     * Observer of the music stream. It is built on the first onResume and registered again on each
     * later resume.
     */
    private AudioVolumeObserver mAudioVolumeObserver;
    /**
     * Receiver for the volume and record broadcasts. registerBroadcast registers it, and onDestroy
     * unregisters it with the same context.
     */
    private ListenerVolume mListenerVolume;

    /**
     * Set in onDestroy and cleared in onResume. onAudioVolumeChanged does nothing while it is
     * true, so no view work is scheduled after teardown.
     */
    private boolean destroy = false;

    public VolumeFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
        destroy = false;

        // The observer object is created once and then reused. register passes this fragment as
        // the listener, so onAudioVolumeChanged receives the STREAM_MUSIC changes.
        if (mAudioVolumeObserver == null)
            mAudioVolumeObserver = new AudioVolumeObserver(getActivity());
        mAudioVolumeObserver.register(AudioManager.STREAM_MUSIC, this);

    }

    /**
     * While true, reaching the seek bar limit selects the 100 preset. The 150 and max paths set it
     * false, so their selection is not replaced by 100 while the bar sits at the top. The 50, 100
     * and default selections set it true again.
     */
    private boolean enhanceLimit = true;
    /**
     * True while the user or the knob is moving the bar. During that time onProgressChanged writes
     * each step to the system volume and onAudioVolumeChanged ignores system changes.
     * enableControlVolumeSystem clears it.
     */
    private boolean isChangeSeekbar = false;
    private boolean isAnalogDriving = false;
    /**
     * This flag and isVolumeMax record whether a boosted preset is active. The seek bar listener
     * reads them to keep sending the boosted value while the bar is at the limit.
     * onAudioVolumeChanged clears both one DELAY_1000 after each system volume change.
     */
    private boolean isVolume150 = false;
    private boolean isVolumeMax = false;
    /**
     * Last boost level received with a SEND_VOLUME broadcast. While it is non-zero, getVolume
     * fills the bar and sends this level instead of the system level.
     */
    private int levelUnlimit = 0;
    /**
     * Obtained in onCreate on Lollipop and later. Below that it stays null, and updateMediaSession
     * skips session tracking.
     */
    private MediaSessionManager mediaSessionManager;
    /**
     * Controller of the session that getMediaController picked, or null when no session is active.
     * The transport buttons act only while it is set and has a playback state.
     */
    private MediaController mediaController;
    // The session listener and the controller callback last added, so each is added once.
    private MediaSessionManager.OnActiveSessionsChangedListener mSessionsListener;
    private MediaController.Callback mControllerCallback;
    /**
     * Ad loader for the banner, created in onCreatedView only when ads are enabled. loadAd builds
     * its own local loader for the reward video.
     */
    private TTAdNative mTTAdNative;
    /**
     * Non-zero during a drag and for DELAY_500 after a release or a preset tap. While it is
     * non-zero onAudioVolumeChanged leaves the bar alone, so the echo of the app's own volume
     * write does not pull the bar away from the user.
     */
    private int numberStop = 0;
    /**
     * Value sent to VolumeService when a drag or knob turn ends. It holds either a raw seek bar
     * percent or one of the VOLUME_ preset constants set by a select method.
     */
    private int progressSend = 0;
    /**
     * Media id read from the current track's metadata and cast to int. It is passed with every
     * boostLoudness call and sent to the service in onDestroy, and it stays 0 until metadata
     * arrives.
     */
    private int sessionId = 0;
    /**
     * Title of the current track. The session callbacks clear it when metadata changes or the
     * session ends, and setTitleArtist shows it.
     */
    private String track = "";
    /**
     * Visualizer style. It stays light_dance unless setTypeVolumeAndEffect maps a saved effect
     * index, and updateVisualizer can reset it when the style does not fit the theme.
     */
    private TypeVisualizer typeVisualizer = TypeVisualizer.light_dance;
    /**
     * Theme index that setTypeVolumeAndEffect reads from POSITION_THEME. It chooses the knob, the
     * drawables and how onCLickButtonControlVolume marks a preset.
     */
    private int typeVolume = Const.TYPE_VOLUME_CONTROL_DEFAULT;
    /**
     * Gives a short pulse for each new percent while the knob turns.
     */
    private Vibrator vib = null;

    /**
     * Banner ad currently loaded. onDestroy destroys it.
     */
    private TTNativeExpressAd mTTAd;

    /**
     * Layout that holds the rendered banner. It is emptied before each load, on a load error,
     * before a render result is added and when the user dislikes the ad.
     */
    private FrameLayout mExpressContainer;


    public static VolumeFragment getInstance() {
        // Created on the first call only. Later calls get the same object even after that fragment
        // was destroyed.
        if (INSTANCE == null) {
            INSTANCE = new VolumeFragment();
        }
        return INSTANCE;
    }

    @Override
    public Class<MainViewModel> getViewModel() {
        return MainViewModel.class;
    }

    @Override
    public ViewDataBinding bindingViewData(LayoutInflater inflater, ViewGroup container) {
        // The layout is inflated without attaching it, and the binding is kept. onCreatedView and
        // every method it calls read views through mVolumeBinding, so they depend on this having
        // run.
        mVolumeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_volume, container, false);
        return mVolumeBinding;
    }

    @Override
    public void onCreatedView(View view, Bundle savedInstanceState) {
        // Starts the visualizer recording at once when RECORD_AUDIO is already granted.
        checkRecordAudio();

        // init builds baseAnolog and onChangeListenerVolume attaches a listener to it, so these
        // two calls must keep this order.
        init();
        onListener();
        controlSeekbarMusic();
        onChangeListenerVolume();
        registerBroadcast();
        // Set after the listeners are wired but before any ad call, which all read mContext.
        mContext = getActivity();
        mExpressContainer = mVolumeBinding.bannerContainer;
        // Ads load only when SpUtil.getAd returns true and the "isAllowed" flag in the "data"
        // preferences is true. A missing flag counts as false.
        boolean isAllowed = mContext.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("isAllowed", false);

        if (SpUtil.getAd(mContext) && isAllowed) {
            TTAdManagerHolder.init(mContext);
            mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
            loadExpressAd("YOUR_EXPRESS_AD_CODE_ID");
        }

    }

    public void checkRecordAudio() {
        // Runtime permissions exist only from Android M, so below that this method does nothing.
        // The binding check allows it to run before the view is inflated. It is called from
        // onCreatedView and on each ACTION_START_RECORD broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = getContext().checkSelfPermission(Manifest.permission.RECORD_AUDIO);
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                if (mVolumeBinding != null)
                    mVolumeBinding.visualLizer.startRecord();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MEDIA_SESSION_SERVICE exists from Lollipop. On older systems mediaSessionManager stays
        // null and updateMediaSession returns early.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mediaSessionManager = (MediaSessionManager) Objects.requireNonNull(getContext()).getSystemService(Context.MEDIA_SESSION_SERVICE);
        }
        // Session tracking starts here only if PermissionUtils.checkPermissionMusic passes.
        // onStart repeats the attempt, so a permission granted later takes effect the next time
        // the fragment starts.
        updateMedia();
    }

    @Override
    public void onStart() {
        super.onStart();
        updateMedia();
    }

    private void getVolume() {
        // Runs 50 ms later on a Handler of the calling thread. It reads the current system level
        // through AudioUtils and pushes the matching seek bar position and service value.
        new Handler().postDelayed(new Runnable() {
            public final void run() {
                int progress;
                AudioUtils.init(getContext());
                int levelVolume = AudioUtils.getLevelVolume();
                // A stored boost level takes priority: the bar goes to the limit and the boost
                // level itself is sent, not a percent.
                if (levelUnlimit != 0) {
                    mVolumeBinding.icControlMusic.seekBar.setProgress(Const.MAX_SEEK_BAR_LIMIT_MAX);
                    sendProcess(levelUnlimit);
                } else if (levelVolume == AudioUtils.getMaxLevelVolume()) {
                    mVolumeBinding.icControlMusic.seekBar.setProgress(Const.MAX_SEEK_BAR_LIMIT_MAX);
                    sendProcess(Const.VOLUME_100);
                    selectVolume100();
                } else if (levelVolume == ((AudioUtils.getMaxLevelVolume() -1) / 2)) {
                    mVolumeBinding.icControlMusic.seekBar.setProgress(Const.HAFT_PROGRESS);
                    sendProcess(Const.VOLUME_50);
                } else {
                    // Percent of the maximum, for example level 9 of 15 gives 60.
                    progress = (levelVolume * 100) / AudioUtils.getMaxLevelVolume();
                    mVolumeBinding.icControlMusic.seekBar.setProgress(progress);
                    sendProcess(progress);
                }
            }
        }, 50);
    }

    private void checkPermissionMedia() {
        // The dialog is built only when PermissionUtils.checkPermissionMusic fails. Yes calls
        // PermissionUtils.permissionMedia and both buttons close it. This method does not wait for
        // the answer, so callers check the permission again themselves.
        if (!PermissionUtils.checkPermissionMusic(Objects.requireNonNull(getContext()))) {
            mDialog = new Dialog(getContext());
            // A transparent window background lets the layout's own shape show through.
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final DialogPermissionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_permission, null, false);
            mDialog.setContentView(binding.getRoot());
            binding.btnNo.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    mDialog.cancel();
                }
            });
            binding.btnYes.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    PermissionUtils.permissionMedia(getContext());
                    mDialog.cancel();
                }
            });
            mDialog.show();
        }
    }

    private void updateMediaSession() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // getActiveSessions is called with the NotificationListener component, and the platform
        // accepts that only when the component is an enabled notification listener of this app.
        ComponentName componentName = new ComponentName(getContext(), NotificationListener.class);
        if (mediaSessionManager != null) {
            // The current sessions are read once now. The listener registered below keeps
            // mediaController up to date afterwards.
            getMediaController(mediaSessionManager.getActiveSessions(componentName));
            // This runs from both onCreate and onStart. Without removing the earlier listener,
            // each start would add one more.
            if (mSessionsListener != null)
                mediaSessionManager.removeOnActiveSessionsChangedListener(mSessionsListener);
            mediaSessionManager.addOnActiveSessionsChangedListener(mSessionsListener = new MediaSessionManager.OnActiveSessionsChangedListener() {
                public void onActiveSessionsChanged(List<MediaController> controllers) {
                    // An empty list means no player is active, so mediaController is cleared and
                    // the transport buttons stop acting.
                    if (Objects.requireNonNull(controllers).size() <= 0) {
                        mediaController = null;
                    } else {
                        getMediaController(controllers);
                    }
                }
            }, componentName);
        }
    }

    private void getMediaController(List<MediaController> controllers) {
        // The callback is removed from the previous controller before another is chosen, so events
        // from an old session stop updating the title and the play and pause images.
        if (mediaController != null && mControllerCallback != null)
            mediaController.unregisterCallback(mControllerCallback);
        if (!Objects.requireNonNull(controllers).isEmpty()) {
            // The first non-null controller in the list is taken and the method returns there. If
            // the list is empty or holds only nulls, mediaController ends as null. A controller
            // with no playback state is still kept, but it gets no callback and no initial UI
            // update.
            for (int i = 0; i < controllers.size(); i++) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mediaController = controllers.get(i);
                    if (mediaController != null) {
                        if (mediaController.getPlaybackState() != null) {
                            statePlayPauseMusic(mediaController.getPlaybackState());
                            setInfoMusicWhenMetadataChanged(mediaController.getMetadata());
                            mediaController.registerCallback(mControllerCallback = new MediaController.Callback() {
                                @Override
                                public void onMetadataChanged(MediaMetadata mediaMetadata) {
                                    track = "";
                                    setInfoMusicWhenMetadataChanged(mediaMetadata);
                                    super.onMetadataChanged(mediaMetadata);
                                }

                                @Override
                                public void onSessionDestroyed() {
                                    // Ending a session clears only track. The shown title and
                                    // mediaController stay until the sessions listener reports a
                                    // change.
                                    track = "";
                                    super.onSessionDestroyed();
                                }

                                @Override
                                public void onPlaybackStateChanged(PlaybackState state) {
                                    super.onPlaybackStateChanged(state);
                                    statePlayPauseMusic(state);
                                }
                            });
                        }
                        return;
                    }
                }
            }
        }
        mediaController = null;
    }

    private void statePlayPauseMusic(PlaybackState playbackState) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // While paused the play image is shown. Every other state, playing included, shows the
        // pause image.
        if (playbackState.getState() == PlaybackState.STATE_PAUSED) {
            statePlay();
        } else {
            statePause();
        }
    }

    private void setInfoMusicWhenMetadataChanged(MediaMetadata mediaMetadata) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // Null metadata leaves the title, sessionId and the text view unchanged.
        if (mediaMetadata != null) {
            // sessionId is later passed to every boostLoudness call and to the service on destroy.
            track = mediaMetadata.getString(MediaMetadata.METADATA_KEY_TITLE);
            sessionId = (int) mediaMetadata.getLong(MediaMetadata.METADATA_KEY_MEDIA_ID);
            setTitleArtist();
        }
    }

    public void setTypeVolume(int typeVolume) {
        // Only replaces the field. init reads the theme from preferences again in
        // setTypeVolumeAndEffect, so a value set here before init is overwritten.
        this.typeVolume = typeVolume;
    }

    private void updateVisualizer() {
        // Drawing is enabled before the type and its parameters are applied. This method runs from
        // init when RECORD_AUDIO is granted, and again on each ACTION_START_RECORD broadcast.
        mVolumeBinding.visualLizer.setEnable(true);
        // victory is kept only with the football theme. With any other theme it falls back to
        // light_dance, and the saved effect is reset so that the next init reads the default as
        // well.
        if (typeVisualizer == TypeVisualizer.victory && typeVolume != Const.TYPE_VOLUME_CONTROL_FOOTBALl) {
            typeVisualizer = TypeVisualizer.light_dance;
            DataPreferenceManager.getInstance().writeIntData(Const.POSITION_EFFECT, Const.TYPE_VOLUME_EFFECT_DEFAULT);
        }
        // lanovian is kept only with the light god and Halloween themes. Halloween also shifts the
        // music panel down by a thirtieth of the screen height and the visualizer up by a quarter
        // of it, for example 64 and -480 px on a 1920 px screen.
        if (typeVisualizer == TypeVisualizer.lanovian) {
            if (typeVolume != Const.TYPE_VOLUME_CONTROL_LIGHT_GOD && typeVolume != Const.TYPE_VOLUME_MARRY_HALLOWEEN) {
                typeVisualizer = TypeVisualizer.light_dance;
                DataPreferenceManager.getInstance().writeIntData(Const.POSITION_EFFECT, Const.TYPE_VOLUME_EFFECT_DEFAULT);
            } else if (typeVolume == Const.TYPE_VOLUME_MARRY_HALLOWEEN) {
                mVolumeBinding.icControlMusic.getRoot().setTranslationY(DensityUtils.getScreenHeight(Objects.requireNonNull(getContext())) / 30f);
                mVolumeBinding.visualLizer.setTranslationY((-DensityUtils.getScreenHeight(getContext())) / 4f);
            }
        }
        // The type is set first and the other parameters after it. The update helpers below branch
        // on typeVisualizer, which is final only from this point.
        mVolumeBinding.visualLizer.setType(typeVisualizer);
        updateSize();
        updateThickness();
        updateSpread();
        updateLength();
        updateMass();
        updateNormalOrMirrored();
        updateClockWise();
        updateDirection();
    }

    private void updateNormalOrMirrored() {
        // Only Corner_Out and Fire_Dance are switched to mirrored. Nothing here sets false, so
        // other types keep whatever the visualizer view already holds.
        if (typeVisualizer == TypeVisualizer.Corner_Out) {
            mVolumeBinding.visualLizer.setNormalOrMirrored(true);
        } else if (typeVisualizer == TypeVisualizer.Fire_Dance) {
            mVolumeBinding.visualLizer.setNormalOrMirrored(true);
        }
    }

    private void updateSize() {
        // Size 0 and SPEED_DEFAULT are applied whatever the type is.
        mVolumeBinding.visualLizer.setSize(0);
        mVolumeBinding.visualLizer.setSpeed(Const.SPEED_DEFAULT);
    }

    private void updateClockWise() {
        // Only Mirror_Rain and Chase_Around turn clockwise drawing on. Other types are left as
        // they are.
        if (typeVisualizer == TypeVisualizer.Mirror_Rain) {
            mVolumeBinding.visualLizer.setClockWise(true);
        } else if (typeVisualizer == TypeVisualizer.Chase_Around) {
            mVolumeBinding.visualLizer.setClockWise(true);
        }
    }

    private void updateDirection() {
        // The default theme also gets a stroked rectangle. The flat bar checks compare
        // typeVisualizer.toString() with the Const names, so they match only when the enum's
        // string form equals those constants.
        if (typeVolume == Const.TYPE_VOLUME_CONTROL_DEFAULT) {
            mVolumeBinding.visualLizer.setStrokeRect();
        }
        if (typeVisualizer.toString().equals(Const.FLAT_BAR_VERTICAL)) {
            mVolumeBinding.visualLizer.setDirection(Const.DIRECTION_VISUALIZER_DEFAULT);
        }
        if (typeVisualizer.toString().equals(Const.Flat_Bar_Horizontal)) {
            mVolumeBinding.visualLizer.setDirection(Const.DIRECTION_VISUALIZER_DEFAULT);
        }
    }


    private void updateColor(final int red, final int green, final int blue) {
        // setColor runs inside post, which places it after layout. Before layout getWidth and
        // getHeight return 0, and setColor would receive a zero size.
        mVolumeBinding.visualLizer.post(new Runnable() {
            @Override
            public void run() {
                mVolumeBinding.visualLizer.setColor(red, green, blue, mVolumeBinding.visualLizer.getWidth(), mVolumeBinding.visualLizer.getHeight());
            }
        });
    }

    private void updateThickness() {
        // light_dance uses its own thickness constant. Every other type shares THICKNESS_DEFAULT.
        if (typeVisualizer == TypeVisualizer.light_dance) {
            mVolumeBinding.visualLizer.setThickness(Const.THINK_NESS_VISUALIZER_DEFAULT);
        } else {
            mVolumeBinding.visualLizer.setThickness(Const.THICKNESS_DEFAULT);
        }
    }

    private void updateSpread() {
        mVolumeBinding.visualLizer.setSpread(Const.SPREAD_DEFAULT);
    }

    private void updateLength() {
        mVolumeBinding.visualLizer.setLength(Const.LENGTH_DEFAULT);
    }

    private void updateMass() {
        mVolumeBinding.visualLizer.setMass(Const.MASS_DEFAULT);
    }

    private boolean mIsLoaded = false;
    private long startTime = 0;
    private boolean mHasShowDownloadActive = false;

    private void updateMedia() {
        // Session tracking needs the music permission. Without it nothing is registered and
        // mediaController keeps its current value.
        if (PermissionUtils.checkPermissionMusic(Objects.requireNonNull(getContext())))
            updateMediaSession();
    }

    private void init() {
        // The range is set before any setProgress call, so the positions set below are read
        // against MAX_SEEK_BAR.
        mVolumeBinding.icControlMusic.seekBar.setMax(Const.MAX_SEEK_BAR);
        // Theme and effect are read before updateVisualizer and the theme switch, because both
        // branch on them.
        setTypeVolumeAndEffect();
        startServiceVolume();
        vib = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // updateVisualizer runs only when RECORD_AUDIO is granted. Any exception from it is
            // printed and setup goes on, so the theme still loads. Below Android M this block is
            // skipped entirely.
            if (Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                try {
                    updateVisualizer();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // sound_wave is moved down by a twentieth of the screen height, for example 96 px on a
        // 1920 px screen.
        if (typeVisualizer == TypeVisualizer.sound_wave) {
            mVolumeBinding.visualLizer.setTranslationY(DensityUtils.getScreenHeight(getContext()) / 20f);
        }
        // Theme indexes 0 to 9 each build their own knob and drawables. Any other value leaves
        // baseAnolog null, and nothing is added below.
        switch (typeVolume) {
            case 0:
                stateDefault();
                break;
            case 1:
                stateLightGreen();
                break;
            case 2:
                stateGradient();
                break;
            case 3:
                stateLightScreen();
                break;
            case 4:
                stateLightGod();
                break;
            case 5:
                stateClassicBlack();
                break;
            case 6:
                stateClassicTurq();
                break;
            case 7:
                stateFootball();
                break;
            case 8:
                stateChristmas();
                break;
            case 9:
                stateHalloween();
                break;
        }

        if (baseAnolog != null) {
            // The knob is added only when one of the theme cases built it.
            mVolumeBinding.rll.addView(baseAnolog);
        }
    }

    private void setTypeVolumeAndEffect() {
        typeVolume = DataPreferenceManager.getInstance(Objects.requireNonNull(getContext())).getIntData(Const.POSITION_THEME);
        // Effect indexes 0 to 11 map to visualizer types. Any other saved value leaves
        // typeVisualizer unchanged, which on first use is light_dance.
        switch (DataPreferenceManager.getInstance(getContext()).getIntData(Const.POSITION_EFFECT)) {
            case 0:
                typeVisualizer = TypeVisualizer.light_dance;
                return;
            case 1:
                typeVisualizer = TypeVisualizer.sound_wave;
                return;
            case 2:
                typeVisualizer = TypeVisualizer.siri;
                return;
            case 3:
                typeVisualizer = TypeVisualizer.circle;
                return;
            case 4:
                typeVisualizer = TypeVisualizer.Fire_Dance;
                return;
            case 5:
                typeVisualizer = TypeVisualizer.Flat_Bar_Vertical;
                return;
            case 6:
                typeVisualizer = TypeVisualizer.Flat_Ripples;
                return;
            case 7:
                typeVisualizer = TypeVisualizer.Corner_Out;
                return;
            case 8:
                typeVisualizer = TypeVisualizer.Chase_Around;
                return;
            case 9:
                typeVisualizer = TypeVisualizer.Flat_Bar_Horizontal;
                return;
            case 10:
                typeVisualizer = TypeVisualizer.lanovian;
                return;
            case 11:
                typeVisualizer = TypeVisualizer.victory;
                return;
            default:
                return;
        }
    }

    private void startServiceVolume() {
        Intent intent = new Intent(getContext(), VolumeService.class);
        intent.setAction(Const.ACTION_NOTY_START_SERVICE);
        // From Android O a background app may not start a plain service, so startForegroundService
        // is used there. The platform then expects the service to call startForeground within a
        // few seconds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Objects.requireNonNull(getContext()).startForegroundService(intent);
        } else {
            getContext().startService(intent);
        }
    }

    private void updateDrawableTheme(Drawable dwSeekbar, Drawable DwBgMusic, Drawable imgVolumeSetting, Drawable imgPre, Drawable imgPause, Drawable imgNext, Drawable imgPlay_2, Drawable imgVolume50, Drawable imgVolume100, Drawable imgVolumeMax, Drawable imgVolume150) {
        // Applies one theme's drawables in parameter order: seek bar track, music panel
        // background, settings icon, then previous, pause, next and play. The last four are the
        // preset buttons in the order 50, 100, max, 150, which is not ascending.
        mVolumeBinding.icControlMusic.seekBar.setProgressDrawable(dwSeekbar);
        mVolumeBinding.icControlMusic.imgBgMusic.setImageDrawable(DwBgMusic);
        mVolumeBinding.imgVolumeSetting.setImageDrawable(imgVolumeSetting);
        mVolumeBinding.icControlMusic.imgMusicPre.setImageDrawable(imgPre);
        mVolumeBinding.icControlMusic.imgMusicPause.setImageDrawable(imgPause);
        mVolumeBinding.icControlMusic.imgMusicNext.setImageDrawable(imgNext);
        mVolumeBinding.icControlMusic.imgMusicPlay.setImageDrawable(imgPlay_2);
        mVolumeBinding.icControlVolume.imgVolume50.setImageDrawable(imgVolume50);
        mVolumeBinding.icControlVolume.imgVolume100.setImageDrawable(imgVolume100);
        mVolumeBinding.icControlVolume.imgVolumeMax.setImageDrawable(imgVolumeMax);
        mVolumeBinding.icControlVolume.imgVolume150.setImageDrawable(imgVolume150);
    }

    private void stateClassicTurq() {
        // Turquoise and black share AnalogControllerClassic and differ only in setType. Both give
        // the visualizer COLOR_GRADIENT with its components reversed.
        baseAnolog = new AnalogControllerClassic(getContext());
        baseAnolog.setType(Const.TYPE_VOLUME_CONTROL_CLASSIC_TURQUOISE);
        mVolumeBinding.cslVolumeBg.setBackground(Objects.requireNonNull(getContext()).getResources().getDrawable(R.drawable.bg_turq));
        updateColor(Const.COLOR_GRADIENT[2], Const.COLOR_GRADIENT[1], Const.COLOR_GRADIENT[0]);
        updateDrawableTheme(getResources().getDrawable(R.drawable.custom_seekbar_turq), getResources().getDrawable(R.drawable.bg_music_turq), getResources().getDrawable(R.drawable.menu_football), getResources().getDrawable(R.drawable.state_music_pre), getResources().getDrawable(R.drawable.state_music_pause_default), getResources().getDrawable(R.drawable.state_next_default), getResources().getDrawable(R.drawable.state_play_default), getResources().getDrawable(R.drawable.control_volume_turq), getResources().getDrawable(R.drawable.control_volume_turq), getResources().getDrawable(R.drawable.control_volume_turq), getResources().getDrawable(R.drawable.control_volume_turq));
        updateButtonSelected(getResources().getDrawable(R.drawable.control_volume_state_turq_select));
    }

    private void stateClassicBlack() {
        baseAnolog = new AnalogControllerClassic(getContext());
        // A solid color is used here instead of the background drawable that most other themes
        // set.
        mVolumeBinding.cslVolumeBg.setBackgroundColor(Color.parseColor("#1D2021"));
        updateColor(Const.COLOR_GRADIENT[2], Const.COLOR_GRADIENT[1], Const.COLOR_GRADIENT[0]);
        baseAnolog.setType(Const.TYPE_VOLUME_CONTROL_CLASSIC_BLACK);
        updateDrawableTheme(getResources().getDrawable(R.drawable.custom_seekbar_black), getResources().getDrawable(R.drawable.bg_music_light_green), getResources().getDrawable(R.drawable.menu_football), getResources().getDrawable(R.drawable.state_music_pre), getResources().getDrawable(R.drawable.state_music_pause_default), getResources().getDrawable(R.drawable.state_next_default), getResources().getDrawable(R.drawable.state_play_default), getResources().getDrawable(R.drawable.control_volume_state_black), getResources().getDrawable(R.drawable.control_volume_state_black), getResources().getDrawable(R.drawable.control_volume_state_black), getResources().getDrawable(R.drawable.control_volume_state_black));
        updateButtonSelected(getResources().getDrawable(R.drawable.control_volume_black_select));
    }

    private void stateLightGod() {
        // Light god also swaps the seek bar thumb and uses the Halloween colors for the
        // visualizer. It sets no selected-button drawable, and onCLickButtonControlVolume passes
        // visibleBg false for this theme.
        baseAnolog = new AnalogControllerLightGod(getContext());
        mVolumeBinding.cslVolumeBg.setBackgroundColor(Color.parseColor("#1D2021"));
        mVolumeBinding.icControlMusic.seekBar.setThumb(Objects.requireNonNull(getContext()).getResources().getDrawable(R.drawable.thumb_music_light_god));
        updateColor(Const.COLOR_HALLOWEEN[0], Const.COLOR_HALLOWEEN[1], Const.COLOR_HALLOWEEN[2]);
        updateDrawableTheme(getResources().getDrawable(R.drawable.custom_seekbar_lightgod), getResources().getDrawable(R.drawable.bg_music_god), getResources().getDrawable(R.drawable.menu_light_god), getResources().getDrawable(R.drawable.state_pre_god), getResources().getDrawable(R.drawable.state_pause_god), getResources().getDrawable(R.drawable.state_next_god), getResources().getDrawable(R.drawable.state_play_god), getResources().getDrawable(R.drawable.control_volume_god), getResources().getDrawable(R.drawable.control_volume_god), getResources().getDrawable(R.drawable.control_volume_god), getResources().getDrawable(R.drawable.control_volume_god));
    }

    private void stateFootball() {
        updateColor(Const.COLOR_FOOTBALL[0], Const.COLOR_FOOTBALL[1], Const.COLOR_FOOTBALL[2]);
        baseAnolog = new AnalogControllerFootball(getContext());
        mVolumeBinding.cslVolumeBg.setBackground(Objects.requireNonNull(getContext()).getResources().getDrawable(R.drawable.bg_football));
        mVolumeBinding.icControlMusic.seekBar.setThumb(Objects.requireNonNull(getContext()).getResources().getDrawable(R.drawable.thumb_music_football));
        updateColor(Const.COLOR_HALLOWEEN[0], Const.COLOR_HALLOWEEN[1], Const.COLOR_HALLOWEEN[2]);
        updateDrawableTheme(getResources().getDrawable(R.drawable.custom_seekbar_football), getResources().getDrawable(R.drawable.bg_music_football), getResources().getDrawable(R.drawable.menu_football), getResources().getDrawable(R.drawable.state_music_pre), getResources().getDrawable(R.drawable.state_music_pause_default), getResources().getDrawable(R.drawable.state_next_default), getResources().getDrawable(R.drawable.state_play_default), getResources().getDrawable(R.drawable.control_volume_football), getResources().getDrawable(R.drawable.control_volume_football), getResources().getDrawable(R.drawable.control_volume_football), getResources().getDrawable(R.drawable.control_volume_football));
        // Football tints the preset labels. Its setSelectButton call passes visibleBg false, so it
        // needs no selected background.
        updateTextColorButton(ContextCompat.getColor(getContext(), R.color.color_text_football));
    }

    private void updateTextColorButton(int color) {
        // Gives all four preset labels the same color.
        mVolumeBinding.icControlVolume.btn50.setTextColor(color);
        mVolumeBinding.icControlVolume.btn100.setTextColor(color);
        mVolumeBinding.icControlVolume.btn150.setTextColor(color);
        mVolumeBinding.icControlVolume.btnMax.setTextColor(color);
    }

    private void stateLightGreen() {
        // Light green sets no thumb and no selected drawable. Its presets are marked by rings
        // alone, because onCLickButtonControlVolume passes visibleBg false for it.
        updateColor(Const.COLOR_LIGHT_GREEN[0], Const.COLOR_LIGHT_GREEN[1], Const.COLOR_LIGHT_GREEN[2]);
        baseAnolog = new AnalogControllerLightGreen(getContext());
        mVolumeBinding.cslVolumeBg.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_bg_light_green));
        updateDrawableTheme(getResources().getDrawable(R.drawable.custom_seekbar_green), getResources().getDrawable(R.drawable.bg_music_light_green), getResources().getDrawable(R.drawable.menu_light_green), getResources().getDrawable(R.drawable.state_music_pre), getResources().getDrawable(R.drawable.state_music_pause_default), getResources().getDrawable(R.drawable.state_next_default), getResources().getDrawable(R.drawable.state_play_default), getResources().getDrawable(R.drawable.control_volume_light_green), getResources().getDrawable(R.drawable.control_volume_light_green), getResources().getDrawable(R.drawable.control_volume_light_green), getResources().getDrawable(R.drawable.control_volume_light_green));
    }

    private void stateLightScreen() {
        // Light screen changes only the visualizer color, the knob and the seek bar track. Every
        // other view keeps its layout drawable.
        updateColor(Const.COLOR_GRADIENT[0], Const.COLOR_GRADIENT[1], Const.COLOR_GRADIENT[2]);
        baseAnolog = new AnalogControllerLightScreen(getContext());
        mVolumeBinding.icControlMusic.seekBar.setProgressDrawable(Objects.requireNonNull(getContext()).getResources().getDrawable(R.drawable.custom_seekbar));
    }

    private void stateGradient() {
        updateColor(Const.COLOR_GRADIENT[2], Const.COLOR_GRADIENT[1], Const.COLOR_GRADIENT[0]);
        baseAnolog = new AnalogControllerGradient(getContext());
        mVolumeBinding.icControlMusic.seekBar.setThumb(Objects.requireNonNull(getContext()).getResources().getDrawable(R.drawable.thumb_music_gradient));
        mVolumeBinding.cslVolumeBg.setBackground(Objects.requireNonNull(getContext()).getResources().getDrawable(R.drawable.bg_gradient));
        updateDrawableTheme(getResources().getDrawable(R.drawable.custom_seekbar_gradient), getResources().getDrawable(R.drawable.bg_music_gradient), getResources().getDrawable(R.drawable.menu_gradient), getResources().getDrawable(R.drawable.state_pre_gradient), getResources().getDrawable(R.drawable.state_pause_gradient), getResources().getDrawable(R.drawable.state_next_gradient), getResources().getDrawable(R.drawable.state_play_gradient), getResources().getDrawable(R.drawable.control_volume_gradient), getResources().getDrawable(R.drawable.control_volume_gradient), getResources().getDrawable(R.drawable.control_volume_gradient), getResources().getDrawable(R.drawable.control_volume_gradient));
        // Each preset label gets its own gradient shader from DensityUtils, built from that
        // button's view.
        mVolumeBinding.icControlVolume.btn50.getPaint().setShader(DensityUtils.getShaderTextButtonGradient(mVolumeBinding.icControlVolume.btn50));
        mVolumeBinding.icControlVolume.btn100.getPaint().setShader(DensityUtils.getShaderTextButtonGradient(mVolumeBinding.icControlVolume.btn100));
        mVolumeBinding.icControlVolume.btn150.getPaint().setShader(DensityUtils.getShaderTextButtonGradient(mVolumeBinding.icControlVolume.btn150));
        mVolumeBinding.icControlVolume.btnMax.getPaint().setShader(DensityUtils.getShaderTextButtonGradient(mVolumeBinding.icControlVolume.btnMax));
        updateButtonSelected(getResources().getDrawable(R.drawable.control_volume_state_gradient_select));
    }

    private void updateButtonSelected(Drawable drawable) {
        // All four selected overlays get the same drawable. setBgSelected later decides which
        // overlay is visible.
        mVolumeBinding.icControlVolume.imgVolume50Selected.setImageDrawable(drawable);
        mVolumeBinding.icControlVolume.imgVolume100Selected.setImageDrawable(drawable);
        mVolumeBinding.icControlVolume.imgVolume150Selected.setImageDrawable(drawable);
        mVolumeBinding.icControlVolume.imgVolumeMaxSelected.setImageDrawable(drawable);
    }

    private void stateDefault() {
        // The default theme sets the preset drawables one by one instead of through
        // updateDrawableTheme. The music panel, transport icons and background keep their layout
        // drawables.
        updateColor(Const.COLOR_DEFAULT[0], Const.COLOR_DEFAULT[1], Const.COLOR_DEFAULT[2]);
        baseAnolog = new AnalogControllerDefault(getContext());
        mVolumeBinding.icControlMusic.seekBar.setProgressDrawable(Objects.requireNonNull(getContext()).getResources().getDrawable(R.drawable.custom_seekbar_default));
        mVolumeBinding.imgVolumeSetting.setImageDrawable(Objects.requireNonNull(getContext()).getResources().getDrawable(R.drawable.menu_default));
        mVolumeBinding.icControlVolume.imgVolume50.setImageDrawable(Objects.requireNonNull(getContext()).getResources().getDrawable(R.drawable.control_volume_default));
        mVolumeBinding.icControlVolume.imgVolume100.setImageDrawable(Objects.requireNonNull(getContext()).getResources().getDrawable(R.drawable.control_volume_default));
        mVolumeBinding.icControlVolume.imgVolumeMax.setImageDrawable(Objects.requireNonNull(getContext()).getResources().getDrawable(R.drawable.control_volume_default));
        mVolumeBinding.icControlVolume.imgVolume150.setImageDrawable(Objects.requireNonNull(getContext()).getResources().getDrawable(R.drawable.control_volume_default));
        updateButtonSelected(getResources().getDrawable(R.drawable.control_volume_state_default_selected));
    }

    private void stateChristmas() {
        updateColor(Const.COLOR_CHRISTMAS[0], Const.COLOR_CHRISTMAS[1], Const.COLOR_CHRISTMAS[2]);
        // The snow settings are posted, so they take effect after layout regardless of when the
        // knob is built.
        setUpButtonChristmas();
        baseAnolog = new AnalogControllerChristmas(getContext());
        mVolumeBinding.cslVolumeBg.setBackground(Objects.requireNonNull(getContext()).getResources().getDrawable(R.drawable.bg_christmas));
        mVolumeBinding.icControlMusic.seekBar.setThumb(Objects.requireNonNull(getContext()).getResources().getDrawable(R.drawable.thumb_music_christmas));
        updateDrawableTheme(getResources().getDrawable(R.drawable.custom_seekbar_christmas), getResources().getDrawable(R.drawable.bg_music_christmas), getResources().getDrawable(R.drawable.menu_christmas), getResources().getDrawable(R.drawable.state_pre_christmas), getResources().getDrawable(R.drawable.state_pause_christmas), getResources().getDrawable(R.drawable.state_next_christmas), getResources().getDrawable(R.drawable.state_play_christmas), getResources().getDrawable(R.drawable.control_volume_christmas), getResources().getDrawable(R.drawable.control_volume_christmas), getResources().getDrawable(R.drawable.control_volume_christmas), getResources().getDrawable(R.drawable.control_volume_christmas));
        updateTextColorButton(ContextCompat.getColor(getContext(), R.color.color_text_christmas));
        // Christmas labels sit at the bottom centre of their buttons; Halloween labels are centred
        // horizontally only.
        updateGravityButton(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        updateButtonSelected(getResources().getDrawable(R.drawable.control_volume_christmas_select));
    }

    private void updateGravityButton(int gravity) {
        mVolumeBinding.icControlVolume.btn50.setGravity(gravity);
        mVolumeBinding.icControlVolume.btn100.setGravity(gravity);
        mVolumeBinding.icControlVolume.btn150.setGravity(gravity);
        mVolumeBinding.icControlVolume.btnMax.setGravity(gravity);
    }

    private void stateHalloween() {
        // Halloween also marks the selection through label color: onCLickButtonControlVolume
        // colors the chosen label with setTextButtonSelected.
        updateColor(Const.COLOR_HALLOWEEN[0], Const.COLOR_HALLOWEEN[1], Const.COLOR_HALLOWEEN[2]);
        baseAnolog = new AnalogControllerHalloween(getContext());
        mVolumeBinding.icControlMusic.seekBar.setThumb(Objects.requireNonNull(getContext()).getResources().getDrawable(R.drawable.thumb_music_halloween));
        mVolumeBinding.cslVolumeBg.setBackground(Objects.requireNonNull(getContext()).getResources().getDrawable(R.drawable.ic_bg_halloween));
        updateDrawableTheme(getResources().getDrawable(R.drawable.custom_seekbar_halloween), getResources().getDrawable(R.drawable.ic_bg_music_halloween), getResources().getDrawable(R.drawable.ic_menu_halloween), getResources().getDrawable(R.drawable.state_haloween_pre), getResources().getDrawable(R.drawable.state_pause_haloween), getResources().getDrawable(R.drawable.state_next_haloween), getResources().getDrawable(R.drawable.state_play_haloween), getResources().getDrawable(R.drawable.control_volume_halloween), getResources().getDrawable(R.drawable.control_volume_halloween), getResources().getDrawable(R.drawable.control_volume_halloween), getResources().getDrawable(R.drawable.control_volume_halloween));
        updateTextColorButton(ContextCompat.getColor(getContext(), R.color.color_text_halloween));
        updateGravityButton(Gravity.CENTER_HORIZONTAL);
        updateButtonSelected(getResources().getDrawable(R.drawable.control_volume_state_halloween_select));
    }

    private void registerBroadcast() {
        // Listens on the fragment's context for SEND_VOLUME, a literal VOLUME_UNLIMIT action and
        // ACTION_START_RECORD. onDestroy unregisters with the same context.
        mListenerVolume = new ListenerVolume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Const.SEND_VOLUME);
        intentFilter.addAction("VOLUME_UNLIMIT");
        intentFilter.addAction(Const.ACTION_START_RECORD);
        Objects.requireNonNull(getContext()).registerReceiver(mListenerVolume, intentFilter);
    }

    public class ListenerVolume extends BroadcastReceiver {
        private ListenerVolume() {
        }

        public void onReceive(Context context, Intent intent) {
            // SEND_VOLUME carries the boost level under the VOLUME_UNLIMIT extra. The level is
            // stored, the knob moves to 150 or max when it matches one of them, and getVolume then
            // syncs the bar and the service. A SEND_VOLUME intent without extras throws from
            // requireNonNull.
            if (Objects.requireNonNull(intent.getAction()).equals(Const.SEND_VOLUME)) {
                levelUnlimit = Objects.requireNonNull(intent.getExtras()).getInt(Const.VOLUME_UNLIMIT);
                moveAnalogToBoostLevel(levelUnlimit);
                getVolume();
            } else if (intent.getAction().equals(Const.ACTION_START_RECORD)) {
                checkRecordAudio();
                updateVisualizer();
            }
        }
    }

    private void controlSeekbarMusic() {
        mVolumeBinding.icControlMusic.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Values up to 5 are pushed back to 5. setProgress calls this listener again with
                // 5, while the current call goes on with its original value.
                if (progress <= 5) {
                    mVolumeBinding.icControlMusic.seekBar.setProgress(5);
                }
                // At or above the limit the bar is held at MAX_SEEK_BAR_LIMIT_MAX. For the rest of
                // this call progress becomes 95, which is also the value sent and written to the
                // system volume.
                if (progress >= Const.MAX_SEEK_BAR_LIMIT_MAX) {
                    mVolumeBinding.icControlMusic.seekBar.setProgress(Const.MAX_SEEK_BAR_LIMIT_MAX);
                    progress = 95;
                }

                // On the Christmas theme, any movement shows the snow overlay and starts it.
                if (typeVolume == Const.TYPE_VOLUME_MARRY_CHRISTMAS) {
                    mVolumeBinding.snowview.setVisibility(View.VISIBLE);
                    mVolumeBinding.snowview.startDraw();
                }

                // currentProcess never drops below 10: a progress of 3 still gives 10 here, while
                // progress itself keeps 3.
                currentProcess = progress;
                if (currentProcess < 10) {
                    currentProcess = 10;
                }

                // isAnalogDriving is true only while onProgressChanning is driving the seek bar. Skipping
                // this block then stops the analog knob from being moved back by its own update.
                if (!isAnalogDriving) {
                    if (typeVolume != Const.TYPE_VOLUME_CONTROL_LIGHT_GOD) {
                        baseAnolog.setProgress((int) ((currentProcess * Const.MAX_VALUE_VOLUME) / 100.0f));
                    } else if (progress <= 0) {
                        currentProcess = -2;
                        baseAnolog.setProgress(currentProcess);
                    } else {
                        baseAnolog.setProgress((progress * Const.MAX_VALUE_VOLUME_GOD) / 100);
                    }
                }

                // The selection follows currentProcess. 47 to 52 selects the 50 preset (only 47 to
                // 49 for light god). The limit selects 100 unless a boost preset cleared
                // enhanceLimit. Below 47 and from 53 to 93, rings and overlays are cleared. From
                // 94 up to just under the limit, the selection stays as it was.
                if (currentProcess >= 47 && currentProcess <= 52) {
                    if (typeVolume != Const.TYPE_VOLUME_CONTROL_LIGHT_GOD) {
                        selectVolume50();
                    } else if (currentProcess <= 49) {
                        selectVolume50();
                    }
                } else if (currentProcess >= Const.MAX_SEEK_BAR_LIMIT_MAX) {
                    if (enhanceLimit) {
                        selectVolume100();
                    }
                } else if (currentProcess < 94) {
                    setCircleProcessDefault();
                    selectVolumeDefault();
                }
                // progressSend starts as the raw progress. At the limit with a boost flag set, it
                // becomes the boost value, which keeps 150 or max active at the top. Every other
                // case turns the boost off through setVolumeNotBoost.
                progressSend = progress;
                if (currentProcess == Const.MAX_SEEK_BAR_LIMIT_MAX && isVolume150) {
                    progressSend = Const.VOLUME_150;
                    isVolume150 = true;
                    isVolumeMax = false;
                } else if (currentProcess == Const.MAX_SEEK_BAR_LIMIT_MAX && isVolumeMax) {
                    progressSend = Const.VOLUME_MAX;
                    isVolume150 = false;
                    isVolumeMax = true;
                } else if (currentProcess == Const.MAX_SEEK_BAR_LIMIT_MAX) {
                    setVolumeNotBoost();
                    progressSend = Const.VOLUME_100;
                    isVolume150 = false;
                    isVolumeMax = false;
                } else {
                    setVolumeNotBoost();
                    isVolume150 = false;
                    isVolumeMax = false;
                }

                // Only a drag by the user or the knob writes the system volume. setProgress calls
                // made by code, such as the ones from onAudioVolumeChanged, leave isChangeSeekbar
                // false, so they do not feed back into the system volume.
                if (isChangeSeekbar) {
                    AudioUtils.setLevelVolume(progress);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                // Touching the bar marks a user drag and blocks system volume updates until the
                // release timer clears numberStop.
                isChangeSeekbar = true;
                numberStop = 1;
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release the final progressSend goes to the service once, and system updates
                // are accepted again after DELAY_500.
                enableControlVolumeSystem();
                sendProcess(progressSend);
            }
        });
    }

    private void setCircleProcessDefault() {
        // Stops drawing all four rings. onCLickButtonControlVolume handles the visibility of the
        // ring views separately.
        mVolumeBinding.icControlVolume.process50.setDraw(false);
        mVolumeBinding.icControlVolume.process100.setDraw(false);
        mVolumeBinding.icControlVolume.process150.setDraw(false);
        mVolumeBinding.icControlVolume.processMax.setDraw(false);
    }

    private void sendProcess(int process) {
        // Forwards a level to VolumeService as SET_VOLUME_PROCESS with the PROCESS_VOLUME extra.
        // The context check matters for the delayed runnables in getVolume and
        // onAudioVolumeChanged, which can run after the fragment has left its activity, when
        // getContext returns null.
        if (getContext() != null) {
            Intent intent = new Intent(getContext(), VolumeService.class);
            intent.setAction(Const.SET_VOLUME_PROCESS);
            intent.putExtra(Const.PROCESS_VOLUME, process);
            Objects.requireNonNull(getContext()).startService(intent);
        }
    }

    private void onChangeListenerVolume() {
        baseAnolog.setOnProgressChangedListener(new BaseAnolog.onProgressChangedListener() {
            // Last percent that caused a vibration, so each percent step vibrates once while the
            // knob is held.
            private int valuesVib = 0;

            public void onProgressChanged(int data) {
                // Runs when the knob is let go. It sends the value chosen while turning and opens
                // the DELAY_500 window during which system updates are ignored.
                sendProcess(progressSend);
                enableControlVolumeSystem();
            }

            public void onProgressChanning(int data) {
                int progress;
                // A knob turn counts as a drag: numberStop and isChangeSeekbar block system
                // updates, and isChangeSeekbar also makes the seek bar listener write the system
                // level.
                numberStop = 1;
                isChangeSeekbar = true;
                if (typeVolume == Const.TYPE_VOLUME_MARRY_CHRISTMAS) {
                    mVolumeBinding.snowview.setVisibility(View.VISIBLE);
                    mVolumeBinding.snowview.startDraw();
                }
                isAnalogDriving = true;
                // Light god uses the MAX_VALUE_VOLUME_GOD scale, where 37 selects 150, 36 selects
                // 100 and the MAX and HAFT light god constants select max and 50. Other themes use
                // MAX_VALUE_VOLUME, where 18 selects 150 and 17 selects 100.
                if (typeVolume == Const.TYPE_VOLUME_CONTROL_LIGHT_GOD) {
                    progress = (data * 100) / Const.MAX_VALUE_VOLUME_GOD;
                    if (data == 37) {
                        selectVolume150();
                    } else if (data == Const.MAX_ANALOG_TYPE_LIGHT_GOD) {
                        selectVolumeMax();
                    } else if (data == 36) {
                        selectVolume100();
                    } else if (data == Const.HAFT_ANALOG_TYPE_LIGHT_GOD) {
                        selectVolume50();
                    } else {
                        // progressSend takes the raw percent only away from the marks; at a mark
                        // the select method sets it to the preset constant.
                        progressSend = progress;
                        selectVolumeDefault();
                    }
                } else {
                    // Float division truncated to int here; the light god branch uses integer
                    // division.
                    progress = (int) ((data * 100.0f) / Const.MAX_VALUE_VOLUME);
                    if (data == 18) {
                        selectVolume150();
                    } else if (data == Const.MAX_ANALOG) {
                        selectVolumeMax();
                    } else if (data == 17) {
                        selectVolume100();
                    } else if (data == Const.HAFT_ANALOG) {
                        selectVolume50();
                    } else {
                        progressSend = progress;
                        selectVolumeDefault();
                    }
                }
                // Vibrator.vibrate takes milliseconds, so the pulse lasts as many ms as the
                // percent: 40 gives 40 ms. A value of zero, or a repeat of the last value, gives
                // no pulse.
                if (progress > 0 && progress != valuesVib) {
                    vib.vibrate(progress);
                    valuesVib = progress;
                }
                // If the value changes, setProgress runs the seek bar listener synchronously. That
                // applies the bounds, the preset marking, progressSend and the system volume write
                // for this position. An unchanged value triggers no callback.
                mVolumeBinding.icControlMusic.seekBar.setProgress(progress);
                isAnalogDriving = false;
            }
        });
    }

    private void enableControlVolumeSystem() {
        // Ends a drag. isChangeSeekbar is cleared at once, numberStop stays 1, and a posted
        // runnable sets numberStop to 0 after DELAY_500.
        isChangeSeekbar = false;
        numberStop = 1;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                numberStop = 0;
            }
        }, Const.DELAY_500);
    }

    private void upAnalogTo150() {
        // Marks the 150 preset: sets the flags, marks the button, fills the bar and puts the knob
        // on the 150 mark, 18 or 37 for light god. These are the same values onProgressChanning
        // maps back to selectVolume150. The boost is applied by the button handler and lvf, not
        // here.
        isVolume150 = true;
        isVolumeMax = false;
        enhanceLimit = false;
        onCLickButtonControlVolume(Const.SET_VOLUME_150, false);
        mVolumeBinding.icControlMusic.seekBar.setProgress(Const.MAX_SEEK_BAR);
        if (typeVolume != Const.TYPE_VOLUME_CONTROL_LIGHT_GOD) {
            baseAnolog.setProgress(18);
        } else {
            baseAnolog.setProgress(37);
        }
    }

    private void upAnalogToMax() {
        // Same steps as upAnalogTo150 for max, using MAX_ANALOG or MAX_ANALOG_TYPE_LIGHT_GOD for
        // the knob. The boost is again left to the callers.
        isVolumeMax = true;
        isVolume150 = false;
        enhanceLimit = false;
        onCLickButtonControlVolume(Const.SET_VOLUME_MAX, false);
        mVolumeBinding.icControlMusic.seekBar.setProgress(Const.MAX_SEEK_BAR);
        if (typeVolume != Const.TYPE_VOLUME_CONTROL_LIGHT_GOD) {
            baseAnolog.setProgress(Const.MAX_ANALOG);
        } else {
            baseAnolog.setProgress(Const.MAX_ANALOG_TYPE_LIGHT_GOD);
        }
    }

    private void onListener() {
        mVolumeBinding.imgVolumeSettingClick.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Intent intent = new Intent();
                // The settings broadcast is sent only when checkTime() returns true.
                if (checkTime()) {
                    intent.setAction(Const.GO_TO_SETTING);
                    Objects.requireNonNull(getContext()).sendBroadcast(intent);
                }
            }
        });
        mVolumeBinding.icControlVolume.imgVolume50.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // The 50 and 100 presets first open the ignore window, then set the bar, the
                // system level and the service, and turn the boost off. Light god uses its own
                // half position on the bar.
                enableControlVolumeSystem();
                onCLickButtonControlVolume(Const.SET_VOLUME_50, false);
                Log.e("==========", "50");
                if (typeVolume == Const.TYPE_VOLUME_CONTROL_LIGHT_GOD) {
                    mVolumeBinding.icControlMusic.seekBar.setProgress(Const.HAFT_PROGRESS_TYPE_LIGHT_GOD);
                } else {
                    mVolumeBinding.icControlMusic.seekBar.setProgress(Const.HAFT_PROGRESS);
                }
                AudioUtils.setLevelVolume(Const.VOLUME_50);
                setVolumeNotBoost();
                sendProcess(Const.VOLUME_50);
            }
        });
        mVolumeBinding.icControlVolume.imgVolume100.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                enableControlVolumeSystem();
                onCLickButtonControlVolume(Const.SET_VOLUME_100, false);
                mVolumeBinding.icControlMusic.seekBar.setProgress(Const.MAX_SEEK_BAR);
                sendProcess(Const.VOLUME_100);
                setVolumeNotBoost();
                AudioUtils.setLevelVolume(Const.VOLUME_100);
            }
        });
        mVolumeBinding.icControlVolume.imgVolume150.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // The 150 and max presets move the knob and the bar first. Then they send the
                // level and apply the boost on top of full system volume.
                enableControlVolumeSystem();
                upAnalogTo150();
                sendProcess(Const.VOLUME_150);
                boostVolume150();
            }
        });
        mVolumeBinding.icControlVolume.imgVolumeMax.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                enableControlVolumeSystem();
                upAnalogToMax();
                sendProcess(Const.VOLUME_MAX);
                boostVolumeMax();
            }
        });
        mVolumeBinding.icControlMusic.imgMusicNext.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Each transport button first offers the permission dialog if needed, then acts
                // only if the permission is already granted, so a tap without permission only
                // shows the dialog.
                checkPermissionMedia();
                if (PermissionUtils.checkPermissionMusic(Objects.requireNonNull(getContext()))) {
                    nextMusic();
                }
            }
        });
        mVolumeBinding.icControlMusic.imgMusicPause.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                checkPermissionMedia();
                if (PermissionUtils.checkPermissionMusic(Objects.requireNonNull(getContext()))) {
                    pauseMusic();
                }
            }
        });
        mVolumeBinding.icControlMusic.imgMusicPre.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                checkPermissionMedia();
                if (PermissionUtils.checkPermissionMusic(Objects.requireNonNull(getContext()))) {
                    preMusic();
                }
            }
        });
        mVolumeBinding.icControlMusic.imgMusicPlay.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                checkPermissionMedia();
                if (PermissionUtils.checkPermissionMusic(Objects.requireNonNull(getContext()))) {
                    playMusic();
                }
            }
        });
    }

    private void lvfView(int level) {
        // adTime holds the date of the last verified reward video, written by onRewardVerify. When
        // there is no record, the video dialog is prepared.
        String time = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE).getString("adTime", null);
        if (time == null) {
            // The dialog is built here but shown only from onRewardVideoCached, once the video is
            // ready. Its button shows the loaded ad once and clears it, or applies the level
            // directly when no ad has loaded.
            MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                    .customView(R.layout.rad, true)
                    .positiveText("观看视频")
                    .icon(getResources().getDrawable(R.mipmap.icon))
                    .title("提示")
                    .canceledOnTouchOutside(false)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            if (mttRewardVideoAd != null) {
                                mttRewardVideoAd.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                                mttRewardVideoAd = null;
                            } else {
                                lvf(level);
                            }
                        }
                    })
                    .build();
            // loadAd receives the level, so both the reward callback and a load error can call lvf
            // with it.
            loadAd("YOUR_REWARD_AD_CODE_ID", level, dialog);

        } else {
            // Uses the same pattern as the stored value, so a reward earned earlier today applies
            // the level without a video. Any other date goes through the dialog again.
            if (time.equals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis())))) {
                lvf(level);
            } else {
                MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                        .customView(R.layout.rad, true)
                        .positiveText("观看视频")
                        .icon(getResources().getDrawable(R.mipmap.icon))
                        .canceledOnTouchOutside(false)
                        .title("提示")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                if (mttRewardVideoAd != null) {
                                    mttRewardVideoAd.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                                    mttRewardVideoAd = null;
                                } else {
                                    lvf(level);
                                }
                            }
                        })
                        .build();
                loadAd("YOUR_REWARD_AD_CODE_ID", level, dialog);
            }


        }
    }

    private void lvf(int level) {
        // Applies one of the levels 50, 100, 150 or 200 with the same steps as the matching preset
        // button; any other value does nothing. The actions and positions are written here as
        // literals instead of Const references.
        if (level == 50) {
            enableControlVolumeSystem();
            onCLickButtonControlVolume("com.fenlatro.volume_bootster.common.set_volume_50", false);
            Log.e("==========", "50");
            // 48 on the light god theme and 50 otherwise, for the half position.
            if (typeVolume == Const.TYPE_VOLUME_CONTROL_LIGHT_GOD) {
                mVolumeBinding.icControlMusic.seekBar.setProgress(48);
            } else {
                mVolumeBinding.icControlMusic.seekBar.setProgress(50);
            }
            AudioUtils.setLevelVolume(50);
            setVolumeNotBoost();
            sendProcess(50);
        } else if (level == 100) {
            enableControlVolumeSystem();
            onCLickButtonControlVolume("com.fenlatro.volume_bootster.common.set_volume_100", false);
            mVolumeBinding.icControlMusic.seekBar.setProgress(100);
            sendProcess(100);
            setVolumeNotBoost();
            AudioUtils.setLevelVolume(100);
        } else if (level == 150) {
            enableControlVolumeSystem();
            upAnalogTo150();
            sendProcess(150);
            boostVolume150();
        } else if (level == 200) {
            enableControlVolumeSystem();
            upAnalogToMax();
            sendProcess(200);
            boostVolumeMax();
        }
    }

    private void moveAnalogToBoostLevel(int level) {
        // Only VOLUME_MAX and VOLUME_150 move the knob; any other level, 0 included, leaves it
        // where it is. No boost is applied here.
        if (level == Const.VOLUME_MAX) {
            upAnalogToMax();
        }
        if (level == Const.VOLUME_150) {
            upAnalogTo150();
        }
    }

    private void nextMusic() {
        // The command goes through AudioUtils.controlMusic. The controller is only checked: it
        // must exist and have a playback state, and checkTimeDelay must pass. preMusic, playMusic
        // and pauseMusic follow the same rule.
        if (checkTimeDelay() && mediaController != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && mediaController.getPlaybackState() != null) {
            AudioUtils.controlMusic(Const.NEXT_MUSIC);
        }
    }

    private void preMusic() {
        if (checkTimeDelay() && mediaController != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && mediaController.getPlaybackState() != null) {
            AudioUtils.controlMusic(Const.PRE_MUSIC);
        }
    }

    private void statePlay() {
        // Play and pause share one spot, and each of these two methods leaves exactly one of them
        // visible. The binding check allows session callbacks to call them before the view exists.
        if (mVolumeBinding != null) {
            mVolumeBinding.icControlMusic.imgMusicPlay.setVisibility(View.VISIBLE);
            mVolumeBinding.icControlMusic.imgMusicPause.setVisibility(View.INVISIBLE);
        }
    }

    private void statePause() {
        if (mVolumeBinding != null) {
            mVolumeBinding.icControlMusic.imgMusicPlay.setVisibility(View.INVISIBLE);
            mVolumeBinding.icControlMusic.imgMusicPause.setVisibility(View.VISIBLE);
        }
    }

    private void playMusic() {
        if (checkTimeDelay() && mediaController != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && mediaController.getPlaybackState() != null) {
            AudioUtils.controlMusic(Const.PLAY_MUSIC);
        }
    }

    private void pauseMusic() {
        if (checkTimeDelay() && mediaController != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && mediaController.getPlaybackState() != null) {
            AudioUtils.controlMusic(Const.PAUSE_MUSIC);
        }
    }

    private void setBgSelected(ImageView v1, ImageView v2, ImageView v3, ImageView v4) {
        // Shows the first overlay and hides the other three; callers pass the selected preset
        // first.
        v1.setVisibility(View.VISIBLE);
        v2.setVisibility(View.INVISIBLE);
        v3.setVisibility(View.INVISIBLE);
        v4.setVisibility(View.INVISIBLE);
    }

    private void setBgNone(ImageView v1, ImageView v2, ImageView v3, ImageView v4) {
        // Hides all four overlays, used for an empty or unknown command in setSelectButton.
        v1.setVisibility(View.INVISIBLE);
        v2.setVisibility(View.INVISIBLE);
        v3.setVisibility(View.INVISIBLE);
        v4.setVisibility(View.INVISIBLE);
    }

    /**
     * With noneSelected false, btn_1 gets the selected Halloween color and the rest the normal one.
     * With true, all four get the normal color.
     */
    private void setTextButtonSelected(Button btn_1, Button btn_2, Button btn_3, Button btn_4, boolean noneSelected) {
        if (!noneSelected) {
            btn_1.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.color_text_halloween_selected));
            btn_2.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_halloween));
            btn_3.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_halloween));
            btn_4.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_halloween));
            return;
        }
        btn_1.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.color_text_halloween));
        btn_2.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_halloween));
        btn_3.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_halloween));
        btn_4.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_halloween));
    }

    private void selectVolume50() {
        // Selecting 50 sets progressSend to the preset, lets the limit select 100 again and sets
        // the boost to 0 for the current session. selectVolume100 does the same for 100.
        progressSend = Const.VOLUME_50;
        enhanceLimit = true;
        setVolumeNotBoost();
        onCLickButtonControlVolume(Const.SET_VOLUME_50, false);
    }

    private void setVolumeNotBoost() {
        // Applies boost 0 to sessionId. It runs on every seek bar step that does not keep a boost,
        // so moving away from a boosted top removes the boost.
        AudioUtils.boostLoudness(0, sessionId);
    }

    private void selectVolume150() {
        // The flags set here are read by the seek bar listener, which keeps progressSend at
        // VOLUME_150 while the bar stays at the limit.
        isVolume150 = true;
        isVolumeMax = false;
        enhanceLimit = false;
        progressSend = Const.VOLUME_150;
        boostVolume150();
        onCLickButtonControlVolume(Const.SET_VOLUME_150, false);
    }

    private void selectVolumeMax() {
        // Same as selectVolume150 for max, with VOLUME_MAX and the max boost.
        isVolumeMax = true;
        isVolume150 = false;
        progressSend = Const.VOLUME_MAX;
        enhanceLimit = false;
        boostVolumeMax();
        onCLickButtonControlVolume(Const.SET_VOLUME_MAX, false);
    }

    private void boostVolumeMax() {
        // The boost is applied to the current session and the system level is set to VOLUME_100,
        // so the boost comes on top of full volume. boostVolume150 does the same with
        // BOOST_LOUDNESS_HAFT.
        AudioUtils.boostLoudness(Const.BOOST_LOUDNESS_MAX, sessionId);
        AudioUtils.setLevelVolume(Const.VOLUME_100);
    }

    private void boostVolume150() {
        AudioUtils.boostLoudness(Const.BOOST_LOUDNESS_HAFT, sessionId);
        AudioUtils.setLevelVolume(Const.VOLUME_100);
    }

    private void selectVolumeDefault() {
        // Clears all rings. Through the empty command it also clears every selected overlay, GIF,
        // Halloween label color and Christmas snow.
        enhanceLimit = true;
        mVolumeBinding.icControlVolume.process50.setDraw(false);
        mVolumeBinding.icControlVolume.process100.setDraw(false);
        mVolumeBinding.icControlVolume.process150.setDraw(false);
        mVolumeBinding.icControlVolume.processMax.setDraw(false);
        onCLickButtonControlVolume("", true);
    }

    private void selectVolume100() {
        progressSend = Const.VOLUME_100;
        enhanceLimit = true;
        setVolumeNotBoost();
        onCLickButtonControlVolume(Const.SET_VOLUME_100, false);
    }

    private void onCLickButtonControlVolume(String command, boolean selectDefault) {
        // Sets the 50 and 100 ring views visible or invisible, then marks the chosen preset in the
        // theme's style. Its only caller with selectDefault true, selectVolumeDefault, passes an
        // empty command, so every mark is cleared.
        int index = 0;
        if (!selectDefault) {
            // Only the 50 and 100 ring views change visibility here; the 150 and max rings keep
            // theirs.
            mVolumeBinding.icControlVolume.process50.setVisibility(View.VISIBLE);
            mVolumeBinding.icControlVolume.process100.setVisibility(View.VISIBLE);
        } else {
            mVolumeBinding.icControlVolume.process50.setVisibility(View.INVISIBLE);
            mVolumeBinding.icControlVolume.process100.setVisibility(View.INVISIBLE);
        }
        // Halloween colors the chosen label. The switch below matches 100, 150 and 50, and every
        // other command, max included, colors btnMax.
        if (typeVolume == Const.TYPE_VOLUME_MARRY_HALLOWEEN) {
            if (!selectDefault) {
                // hash of the set_volume_100, set_volume_150 and set_volume_50 actions
                switch (command.hashCode()) {
                    case -1517959793:
                        index = 0;
                        break;
                    case -1517959638:
                        if (command.equals(Const.SET_VOLUME_150)) {
                            index = 1;
                            break;
                        }
                        index = -1;
                        break;
                    case -603155651:
                        if (command.equals(Const.SET_VOLUME_50)) {
                            index = 2;
                            break;
                        }
                        index = -1;
                        break;
                    default:
                        index = -1;
                        break;
                }
                switch (index) {
                    case 0:
                        Log.e("===========", "0000000000000");
                        setTextButtonSelected(mVolumeBinding.icControlVolume.btn100, mVolumeBinding.icControlVolume.btn50, mVolumeBinding.icControlVolume.btn150, mVolumeBinding.icControlVolume.btnMax, false);
                        break;
                    case 1:
                        Log.e("================", "111111111111111111111");
                        setTextButtonSelected(mVolumeBinding.icControlVolume.btn150, mVolumeBinding.icControlVolume.btn100, mVolumeBinding.icControlVolume.btn50, mVolumeBinding.icControlVolume.btnMax, false);
                        break;
                    case 2:
                        Log.e("================", "222222222222222");
                        setTextButtonSelected(mVolumeBinding.icControlVolume.btn50, mVolumeBinding.icControlVolume.btn100, mVolumeBinding.icControlVolume.btn150, mVolumeBinding.icControlVolume.btnMax, false);
                        break;
                    default:
                        Log.e("==============", "dddddddddddddd");
                        setTextButtonSelected(mVolumeBinding.icControlVolume.btnMax, mVolumeBinding.icControlVolume.btn100, mVolumeBinding.icControlVolume.btn50, mVolumeBinding.icControlVolume.btn150, false);
                        break;
                }
                setSelectButton(command, true, true);
                return;
            }
            setTextButtonSelected(mVolumeBinding.icControlVolume.btnMax, mVolumeBinding.icControlVolume.btn50, mVolumeBinding.icControlVolume.btn150, mVolumeBinding.icControlVolume.btn100, true);
            setSelectButton(command, false, true);
        } else if (typeVolume == Const.TYPE_VOLUME_CONTROL_CLASSIC_BLACK) {
            if (!selectDefault) {
                setSelectButton(command, true, true);
            } else {
                setSelectButton(command, false, true);
            }
        } else if (typeVolume == Const.TYPE_VOLUME_CONTROL_CLASSIC_TURQUOISE) {
            if (!selectDefault) {
                setSelectButton(command, false, true);
            } else {
                setSelectButton(command, false, true);
            }
        } else if (typeVolume == Const.TYPE_VOLUME_CONTROL_DEFAULT) {
            if (!selectDefault) {
                setSelectButton(command, true, true);
            } else {
                setSelectButton(command, false, true);
            }
        } else if (typeVolume == Const.TYPE_VOLUME_CONTROL_LIGHT_GREEN) {
            setSelectButton(command, !selectDefault, false);
        } else if (typeVolume == Const.TYPE_VOLUME_CONTROL_GRADIENT) {
            if (!selectDefault) {
                setSelectButton(command, false, true);
            } else {
                setSelectButton(command, false, true);
            }
        } else if (typeVolume == Const.TYPE_VOLUME_CONTROL_LIGHT_SCREEN || typeVolume == Const.TYPE_VOLUME_CONTROL_FOOTBALl) {
            setSelectButton(command, !selectDefault, false);
        } else if (typeVolume == Const.TYPE_VOLUME_CONTROL_LIGHT_GOD) {
            setSelectButton(command, !selectDefault, false);
            // After each selection, light god also resizes all four rings with ADDED_GOD and
            // TOTAL_GOD.
            mVolumeBinding.icControlVolume.process50.setAdded(Const.ADDED_GOD);
            mVolumeBinding.icControlVolume.process50.setTotal(Const.TOTAL_GOD);
            mVolumeBinding.icControlVolume.process100.setAdded(Const.ADDED_GOD);
            mVolumeBinding.icControlVolume.process100.setTotal(Const.TOTAL_GOD);
            mVolumeBinding.icControlVolume.process150.setAdded(Const.ADDED_GOD);
            mVolumeBinding.icControlVolume.process150.setTotal(Const.TOTAL_GOD);
            mVolumeBinding.icControlVolume.processMax.setAdded(Const.ADDED_GOD);
            mVolumeBinding.icControlVolume.processMax.setTotal(Const.TOTAL_GOD);
        } else if (typeVolume == Const.TYPE_VOLUME_MARRY_CHRISTMAS) {
            // Christmas adds snow on the chosen button, and the empty command stops snow on all
            // four.
            if (!selectDefault) {
                setSelectButton(command, true, true);
                setSelectButtonChristmas(command);
                return;
            }
            setSelectButton(command, false, true);
            setSelectButtonChristmas("");
        }
    }

    private void setUpButtonChristmas() {
        // Gives all four preset snow views the same flake size and count.
        setButtonSnow(mVolumeBinding.icControlVolume.snow50);
        setButtonSnow(mVolumeBinding.icControlVolume.snow100);
        setButtonSnow(mVolumeBinding.icControlVolume.snow150);
        setButtonSnow(mVolumeBinding.icControlVolume.snowMax);
    }

    private void setButtonSnow(final SnowFlakeView snowFlakeView) {
        // Posted, so the settings apply once the view has been laid out.
        snowFlakeView.post(new Runnable() {
            @Override
            public void run() {
                snowFlakeView.setFlakeSizeUpper(Const.SIZE_UPPER_SNOW);
                snowFlakeView.setNumSnowflakes(Const.NUMBER_SNOW_FLAKE);
            }
        });
    }

    /**
     * Starts continuous snow on s1 unless noneSelected is true. The other three always stop and are
     * hidden.
     */
    private void setSnowSelected(SnowFlakeView s1, SnowFlakeView s2, SnowFlakeView s3, SnowFlakeView s4, boolean noneSelected) {
        if (!noneSelected) {
            s1.setAlwaysDraw(true);
            s1.startDraw();
            s1.setVisibility(View.VISIBLE);
        } else {
            s1.setAlwaysDraw(false);
            s1.stopDraw();
            s1.setVisibility(View.INVISIBLE);
        }
        s2.setAlwaysDraw(false);
        s3.setAlwaysDraw(false);
        s4.setAlwaysDraw(false);
        s2.stopDraw();
        s3.stopDraw();
        s4.stopDraw();
        s2.setVisibility(View.INVISIBLE);
        s3.setVisibility(View.INVISIBLE);
        s4.setVisibility(View.INVISIBLE);
    }

    private void setSelectButtonChristmas(String command) {
        // Maps the command to the snow view that keeps snowing. An empty or unknown command stops
        // all four.
        int i = -1;
        switch (command) {
            case Const.SET_VOLUME_100:
                i = 0;
                break;
            case Const.SET_VOLUME_150:
                i = 1;
                break;
            case Const.SET_VOLUME_MAX:
                i = 2;
                break;
            case Const.SET_VOLUME_50:
                i = 3;
                break;
        }
        switch (i) {
            case 0:
                setSnowSelected(mVolumeBinding.icControlVolume.snow100, mVolumeBinding.icControlVolume.snow50, mVolumeBinding.icControlVolume.snowMax, mVolumeBinding.icControlVolume.snow150, false);
                return;
            case 1:
                setSnowSelected(mVolumeBinding.icControlVolume.snow150, mVolumeBinding.icControlVolume.snow50, mVolumeBinding.icControlVolume.snow100, mVolumeBinding.icControlVolume.snowMax, false);
                return;
            case 2:
                setSnowSelected(mVolumeBinding.icControlVolume.snowMax, mVolumeBinding.icControlVolume.snow50, mVolumeBinding.icControlVolume.snow100, mVolumeBinding.icControlVolume.snow150, false);
                return;
            case 3:
                setSnowSelected(mVolumeBinding.icControlVolume.snow50, mVolumeBinding.icControlVolume.snowMax, mVolumeBinding.icControlVolume.snow100, mVolumeBinding.icControlVolume.snow150, false);
                return;
        }
        setSnowSelected(mVolumeBinding.icControlVolume.snow150, mVolumeBinding.icControlVolume.snow50, mVolumeBinding.icControlVolume.snow100, mVolumeBinding.icControlVolume.snowMax, true);
    }

    private void stateGifImageView(GifImageView gImg1, GifImageView gImg2, GifImageView gImg3, GifImageView gImg4, boolean noneSelected) {
        // With the circle visualizer a preset shows a GIF instead of a ring. The first view is
        // shown and the rest hidden, or all four are hidden when noneSelected is true.
        if (!noneSelected) {
            gImg1.setVisibility(View.VISIBLE);
            gImg2.setVisibility(View.INVISIBLE);
            gImg3.setVisibility(View.INVISIBLE);
            gImg4.setVisibility(View.INVISIBLE);
            return;
        }
        gImg1.setVisibility(View.INVISIBLE);
        gImg2.setVisibility(View.INVISIBLE);
        gImg3.setVisibility(View.INVISIBLE);
        gImg4.setVisibility(View.INVISIBLE);
    }

    private void setSelectButton(String command, boolean drawCircle, boolean visibleBg) {
        // Rings are skipped with the circle visualizer, which uses the GIFs below instead.
        if (drawCircle && !typeVisualizer.equals(TypeVisualizer.circle)) {
            setDrawCircleButton(command, typeVolume);
        }
        // The command decides which view is passed first in the calls below. An empty or unknown
        // command reaches default, which hides every GIF and overlay.
        int index = -1;
        switch (command) {
            case Const.SET_VOLUME_100:
                index = 0;
                break;
            case Const.SET_VOLUME_150:
                index = 1;
                break;
            case Const.SET_VOLUME_MAX:
                index = 2;
                break;
            case Const.SET_VOLUME_50:
                index = 3;
                break;
        }
        switch (index) {
            case 0:
                if (typeVisualizer.equals(TypeVisualizer.circle)) {
                    stateGifImageView(mVolumeBinding.icControlVolume.gifImageView100, mVolumeBinding.icControlVolume.gifImageView50, mVolumeBinding.icControlVolume.gifImageView150, mVolumeBinding.icControlVolume.gifImageViewMax, false);
                }
                if (visibleBg) {
                    setBgSelected(mVolumeBinding.icControlVolume.imgVolume100Selected, mVolumeBinding.icControlVolume.imgVolume50Selected, mVolumeBinding.icControlVolume.imgVolume150Selected, mVolumeBinding.icControlVolume.imgVolumeMaxSelected);
                    return;
                }
                return;
            case 1:
                if (typeVisualizer.equals(TypeVisualizer.circle)) {
                    stateGifImageView(mVolumeBinding.icControlVolume.gifImageView150, mVolumeBinding.icControlVolume.gifImageView100, mVolumeBinding.icControlVolume.gifImageView50, mVolumeBinding.icControlVolume.gifImageViewMax, false);
                }
                if (visibleBg) {
                    setBgSelected(mVolumeBinding.icControlVolume.imgVolume150Selected, mVolumeBinding.icControlVolume.imgVolume100Selected, mVolumeBinding.icControlVolume.imgVolume50Selected, mVolumeBinding.icControlVolume.imgVolumeMaxSelected);
                    return;
                }
                return;
            case 2:
                if (typeVisualizer.equals(TypeVisualizer.circle)) {
                    stateGifImageView(mVolumeBinding.icControlVolume.gifImageViewMax, mVolumeBinding.icControlVolume.gifImageView100, mVolumeBinding.icControlVolume.gifImageView50, mVolumeBinding.icControlVolume.gifImageView150, false);
                }
                if (visibleBg) {
                    setBgSelected(mVolumeBinding.icControlVolume.imgVolumeMaxSelected, mVolumeBinding.icControlVolume.imgVolume100Selected, mVolumeBinding.icControlVolume.imgVolume150Selected, mVolumeBinding.icControlVolume.imgVolume50Selected);
                    return;
                }
                return;
            case 3:
                if (typeVisualizer.equals(TypeVisualizer.circle)) {
                    stateGifImageView(mVolumeBinding.icControlVolume.gifImageView50, mVolumeBinding.icControlVolume.gifImageView100, mVolumeBinding.icControlVolume.gifImageView150, mVolumeBinding.icControlVolume.gifImageViewMax, false);
                }
                if (visibleBg) {
                    setBgSelected(mVolumeBinding.icControlVolume.imgVolume50Selected, mVolumeBinding.icControlVolume.imgVolume100Selected, mVolumeBinding.icControlVolume.imgVolume150Selected, mVolumeBinding.icControlVolume.imgVolumeMaxSelected);
                    return;
                }
                return;
            default:
                if (typeVisualizer.equals(TypeVisualizer.circle)) {
                    stateGifImageView(mVolumeBinding.icControlVolume.gifImageViewMax, mVolumeBinding.icControlVolume.gifImageView100, mVolumeBinding.icControlVolume.gifImageView50, mVolumeBinding.icControlVolume.gifImageView150, true);
                }
                if (visibleBg) {
                    setBgNone(mVolumeBinding.icControlVolume.imgVolumeMaxSelected, mVolumeBinding.icControlVolume.imgVolume100Selected, mVolumeBinding.icControlVolume.imgVolume150Selected, mVolumeBinding.icControlVolume.imgVolume50Selected);
                    return;
                }
                return;
        }
    }

    private void setDrawCircleButton(String command, int type) {
        int i = -1;
        // Every ring gets the theme type and is cleared, then one of them is drawn.
        mVolumeBinding.icControlVolume.process50.setType(type);
        mVolumeBinding.icControlVolume.process100.setType(type);
        mVolumeBinding.icControlVolume.process150.setType(type);
        mVolumeBinding.icControlVolume.processMax.setType(type);
        mVolumeBinding.icControlVolume.process50.setDraw(false);
        mVolumeBinding.icControlVolume.process100.setDraw(false);
        mVolumeBinding.icControlVolume.process150.setDraw(false);
        mVolumeBinding.icControlVolume.processMax.setDraw(false);
        // hash of the set_volume_100, set_volume_150 and set_volume_50 actions
        switch (command.hashCode()) {
            case -1517959793:
                i = 0;
                break;
            case -1517959638:
                if (command.equals(Const.SET_VOLUME_150)) {
                    i = 1;
                    break;
                }
                break;
            case -603155651:
                if (command.equals(Const.SET_VOLUME_50)) {
                    i = 2;
                    break;
                }
                break;
        }
        // Index -1 comes from the max command or any unmatched string and draws the max ring.
        switch (i) {
            case 0:
                mVolumeBinding.icControlVolume.process100.setDraw(true);
                return;
            case 1:
                mVolumeBinding.icControlVolume.process150.setDraw(true);
                return;
            case 2:
                mVolumeBinding.icControlVolume.process50.setDraw(true);
                return;
            default:
                mVolumeBinding.icControlVolume.processMax.setDraw(true);
                return;
        }
    }

    /**
     * Tells the service to tear down with the last known media session id, then releases the
     * dialog, receiver, banner ad and media listeners. The receiver must be unregistered with the
     * same context it was registered on.
     */
    @Override
    public void onDestroy() {
        // Set first, so volume callbacks that still arrive are ignored.
        destroy = true;
        Intent i = new Intent(getContext(), VolumeService.class);
        i.putExtra(Const.SESSION_ID, sessionId);
        i.setAction(Const.ACTION_DESTROY);
        getContext().startService(i);
        super.onDestroy();

        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (mListenerVolume != null) {
            Objects.requireNonNull(getContext()).unregisterReceiver(mListenerVolume);
        }
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        // mSessionsListener becomes non-null only in updateMediaSession, after mediaSessionManager
        // was checked, so the manager is present here.
        if (mSessionsListener != null)
            mediaSessionManager.removeOnActiveSessionsChangedListener(mSessionsListener);
        if (mediaController != null && mControllerCallback != null)
            mediaController.unregisterCallback(mControllerCallback);
    }

    @Override
    public void onAudioVolumeChanged(final int volume, final int maxVolume) {
        if (!destroy) {
            // Each change schedules clearing both boost flags after DELAY_1000. After that, a
            // later bar update at the top no longer resends a boost value.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isVolumeMax = false;
                    isVolume150 = false;
                }
            }, Const.DELAY_1000);
            // Ignored while a drag or the post-release window is active, so the app's own volume
            // writes do not move the bar.
            if (numberStop == 0 && !isChangeSeekbar) {
                int progress;
                // Exactly half by integer division counts as the half position, for example 7 of
                // 15. It sends VOLUME_50 and sets the bar to the theme's half position.
                if (volume == maxVolume / 2) {
                    sendProcess(Const.VOLUME_50);
                    if (typeVolume == Const.TYPE_VOLUME_CONTROL_LIGHT_GOD) {
                        mVolumeBinding.icControlMusic.seekBar.setProgress(Const.HAFT_PROGRESS_TYPE_LIGHT_GOD);
                    } else {
                        mVolumeBinding.icControlMusic.seekBar.setProgress(Const.HAFT_PROGRESS);
                    }
                } else if (isVolumeMax || isVolume150) {
                    mVolumeBinding.icControlMusic.seekBar.setProgress(Const.MAX_SEEK_BAR_LIMIT_MAX);
                } else {
                    if (volume == maxVolume) {
                        progress = 100;
                    } else {
                        // Percent of maxVolume, for example volume 6 of 15 gives 40. The top
                        // level is handled above so that it gives exactly 100.
                        progress = (volume * 100) / maxVolume;
                    }
                    sendProcess(progress);
                    mVolumeBinding.icControlMusic.seekBar.setProgress(progress);
                }
            }
        }
    }

    private void setTitleArtist() {
        // A null title or a missing view leaves the current text in place.
        if (track != null && mVolumeBinding != null) {
            mVolumeBinding.icControlMusic.tvNameMusic.setText(track);
        }
    }


    private void loadExpressAd(String codeId) {
        // The container is emptied before the request, so an earlier banner does not remain while
        // the new one loads.
        mExpressContainer.removeAllViews();
        // Requests one ad with an accepted express size of 300 by 100.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setAdCount(1).setExpressViewAcceptedSize(300f, 100f).build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                TToast.show(mContext, "load error : " + code + ", " + message);
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result leaves the container empty.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is used. Listeners are bound before render, so render success
                // can place the view.
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                // startTime lets the render callbacks log how long rendering took.
                startTime = System.currentTimeMillis();
                mTTAd.render();
            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                TToast.show(mContext, "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                TToast.show(mContext, "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
                TToast.show(mContext, msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                TToast.show(mContext, "渲染成功");
                // The rendered view replaces anything already in the container.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);

            }
        });
        //dislike设置
        bindDislike(ad, false);
        // 4: 下载类广告
        if (ad.getInteractionType() != 4) {
            return;
        }
        //下载监听设置
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                TToast.show(mContext, "点击开始下载", Toast.LENGTH_LONG);
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // mHasShowDownloadActive limits the downloading toast to one showing. The reward
                // ad's onIdle resets it.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    TToast.show(mContext, "下载中，点击暂停", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                TToast.show(mContext, "下载暂停，点击继续", Toast.LENGTH_LONG);
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                TToast.show(mContext, "下载失败，点击重新下载", Toast.LENGTH_LONG);
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                TToast.show(mContext, "安装完成，点击图片打开", Toast.LENGTH_LONG);
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                TToast.show(mContext, "点击安装", Toast.LENGTH_LONG);
            }
        });
    }

    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // The custom style needs filter words. Without them no dislike dialog is set.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(mContext, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    TToast.show(mContext, "点击 " + filterWord.getName());
                    //用户选择不喜欢原因后，移除广告展示
                    mExpressContainer.removeAllViews();
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                    TToast.show(mContext, "点击了为什么看到此广告");
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        // The default path needs an Activity; mContext comes from getActivity in onCreatedView.
        ad.setDislikeCallback((Activity) mContext, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                TToast.show(mContext, "点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                mExpressContainer.removeAllViews();
                if (enforce) {
                    TToast.show(mContext, "NativeExpressActivity 模版信息流 sdk强制移除View ");
                }
            }

            @Override
            public void onCancel() {
                TToast.show(mContext, "点击取消 ");
            }

            @Override
            public void onShow() {

            }
        });
    }

    // 奖励广告部分
    /**
     * 加载广告成功后，广告对象
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * 是否激活二次增益再看一个的逻辑。默认关闭
     */
    private final boolean isEnableAdvancedReward = false;

    /**
     * 当前播放的次数
     */
    private int mNowPlayAgainCount = 0;
    /**
     * 加载完成的下一次播放的次数
     */
    private int mNextPlayAgainCount = 0;
    /**
     * 二次获取到的激励奖励信息
     */
    private RewardAdvancedInfo mRewardAdvancedInfo;


    /**
     * 加载广告
     */
    private void loadAd(String codeId, final int le, final MaterialDialog dialog) {
        Log.e(TAG, "加载激励视频广告！");
        //创建TTAdNative对象
        TTAdManagerHolder.init(mContext);
        // Uses a local loader, not the banner field, and initialises the SDK holder first, so it
        // does not depend on the banner setup in onCreatedView having run.
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(getContext());
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "Callback --> onError: " + code + ", " + message);
                TToast.show(getActivity(), message);
                // On a load failure the dialog is closed and the level is applied directly, so the
                // user still gets it without a video.
                dialog.dismiss();
                lvf(le);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "Callback --> onRewardVideoAdLoad");
                TToast.show(getActivity(), "rewardVideoAd loaded 广告类型：" + getAdType(ad.getRewardVideoAdType()));

                // Kept for the dialog's button, which shows the ad once and then clears it.
                mttRewardVideoAd = ad;
                mRewardAdvancedInfo = new RewardAdvancedInfo();

                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.e(TAG, "Callback --> rewardVideoAd show");
                        TToast.show(getActivity(), "rewardVideoAd show");

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.e(TAG, "Callback --> rewardVideoAd bar click");
                        TToast.show(getActivity(), "rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.e(TAG, "Callback --> rewardVideoAd close");
                        TToast.show(getActivity(), "rewardVideoAd close");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e(TAG, "Callback --> rewardVideoAd complete");
                        TToast.show(getActivity(), "rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "Callback --> rewardVideoAd error");
                        TToast.show(getActivity(), "rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                        Log.e(TAG, "Callback --> " + logString);
                        TToast.show(getActivity(), logString);
                        // Today's date is committed synchronously before lvf runs, so lvfView
                        // skips the video for the rest of the day.
                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
                        SharedPreferences.Editor spe = sharedPreferences.edit();
                        // 记录今天已看过激励视频
                        String date = new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis()));
                        spe.putString("adTime", date);
                        spe.commit();
                        lvf(le);
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        RewardBundleModel rewardBundleModel = new RewardBundleModel(extraInfo);
                        Log.e(TAG, "Callback --> rewardVideoAd has onRewardArrived " + "\n奖励是否有效：" + isRewardValid + "\n奖励类型：" + rewardType + "\n奖励名称：" + rewardBundleModel.getRewardName() + "\n奖励数量：" + rewardBundleModel.getRewardAmount() + "\n建议奖励百分比：" + rewardBundleModel.getRewardPropose());

                        // An invalid reward is only logged. The level is granted in
                        // onRewardVerify, not here.
                        if (!isRewardValid) {
                            Log.d(TAG, "发送奖励失败 code：" + rewardBundleModel.getServerErrorCode() + "\n msg："
                                    + rewardBundleModel.getServerErrorMsg());
                            return;
                        }
                        if (rewardType == 0) {//普通奖励
                            Log.e(TAG, "普通奖励发放，name:" + rewardBundleModel.getRewardName() + "\namount:" + rewardBundleModel.getRewardAmount());
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "Callback --> rewardVideoAd has onSkippedVideo");
                        TToast.show(getActivity(), "rewardVideoAd has onSkippedVideo");
                    }
                });

                //再看一个回调
                mttRewardVideoAd.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        // The controller below writes mNextPlayAgainCount when the next video is
                        // requested. Copying it on show gives the logs the count of the video now
                        // playing.
                        mNowPlayAgainCount = mNextPlayAgainCount;
                        Log.e(TAG, "Callback --> 第 " + mNowPlayAgainCount + " 次再看 rewardPlayAgain show");
                        TToast.show(getActivity(), "rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.e(TAG, "Callback --> 第 " + mNowPlayAgainCount + " 次再看 rewardPlayAgain bar click");
                        TToast.show(getActivity(), "rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e(TAG, "Callback --> 第 " + mNowPlayAgainCount + " 次再看 rewardPlayAgain complete");
                        TToast.show(getActivity(), "rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "Callback --> 第 " + mNowPlayAgainCount + " 次再看 rewardPlayAgain error");
                        TToast.show(getActivity(), "rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        String logString = "rewardPlayAgain verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                        Log.e(TAG, "Callback --> 第 " + mNowPlayAgainCount + " 次再看 " + logString);
                        TToast.show(getActivity(), logString);
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        RewardBundleModel rewardBundleModel = new RewardBundleModel(extraInfo);
                        Log.e(TAG, "Callback --> 第 " + mNowPlayAgainCount + " 次再看 rewardPlayAgain has onRewardArrived " + "\n奖励是否有效：" + isRewardValid + "\n奖励类型：" + rewardType +
                                "\n奖励名称：" + rewardBundleModel.getRewardName() + "\n奖励数量：" + rewardBundleModel.getRewardAmount() +
                                "\n建议奖励百分比：" + rewardBundleModel.getRewardPropose());

                        if (rewardType == 0) {//普通奖励
                            Log.d(TAG, "再看一个普通奖励发放，name:" + rewardBundleModel.getRewardName() + "\namount:" + rewardBundleModel.getRewardAmount());
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "Callback --> 第 " + mNowPlayAgainCount + " 次再看 rewardPlayAgain has onSkippedVideo");
                        TToast.show(getActivity(), "rewardVideoAd has onSkippedVideo");
                    }
                });


                // 设置播放激励视频Again控制器
                mttRewardVideoAd.setRewardPlayAgainController(new TTRewardVideoAd.RewardAdPlayAgainController() {
                    @Override
                    public void getPlayAgainCondition(int playAgainCount, TTRewardVideoAd.RewardAdPlayAgainController.Callback callback) {
                        // Allows every play-again and labels its reward with the count passed in.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("play_again_allow", true);//此次播放激励视频后是否根据条件请求加载下一个激励视频。
                        bundle.putString("play_again_reward_name", "金币");
                        bundle.putString("play_again_reward_amount", playAgainCount + "个");

                        // 记录下次播放的次数，原因是一般加载是异步的
                        mNextPlayAgainCount = playAgainCount;
                        callback.onConditionReturn(bundle);
                    }
                });

                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // Resets the toast flag shared with the banner's download listener.
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.e("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            TToast.show(getActivity(), "下载中，点击下载区域暂停", Toast.LENGTH_LONG);
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.e("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        TToast.show(getActivity(), "下载暂停，点击下载区域继续", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.e("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        TToast.show(getActivity(), "下载失败，点击下载区域重新下载", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.e("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                        TToast.show(getActivity(), "下载完成，点击下载区域重新下载", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.e("DML", "onInstalled==,fileName=" + fileName + ",appName=" + appName);
                        TToast.show(getActivity(), "安装完成，点击下载区域打开", Toast.LENGTH_LONG);
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                // The dialog appears only after the video is cached, so its button can show the ad
                // at once.
                dialog.show();
                Log.e(TAG, "Callback --> onRewardVideoCached");
                TToast.show(getActivity(), "Callback --> rewardVideoAd video cached");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // This overload only logs; the dialog is shown from the no-argument one above.
                Log.e(TAG, "Callback --> onRewardVideoCached");
                TToast.show(getActivity(), "Callback --> rewardVideoAd video cached");
            }
        });
    }

    private String getAdType(int type) {
        // Builds the label used in the load toast. Values outside 0 to 3 get the unknown label
        // with the number.
        switch (type) {
            case 0:
                return "普通激励视频，type=" + type;
            case 1:
                return "Playable激励视频，type=" + type;
            case 2:
                return "纯Playable，type=" + type;
            case 3:
                return "直播流，type=" + type;
            default:
                return "未知类型+type=" + type;
        }
    }
}
