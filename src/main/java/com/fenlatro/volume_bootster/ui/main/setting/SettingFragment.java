/*
 * Runs a settings screen: it highlights the tapped menu row, sends navigation requests as
 * broadcasts, stores a recommendation on/off flag in SharedPreferences and shows full-screen video
 * ads. bindingViewData inflates the layout and wires two confirm dialogs. onCreatedView then
 * attaches the shared click handler, sets up the five circle views and, when SpUtil.getAd allows,
 * starts loading an ad. AdLoadListener holds the loaded ad, and every tap handled by onClick
 * except back asks it to show that ad before doing the tap's own work. The nested listener classes
 * receive ad callbacks and, apart from holding the ad, only log or toast.
 */
package com.fenlatro.volume_bootster.ui.main.setting;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.fenlatro.volume_bootster.R;
import com.fenlatro.volume_bootster.SpUtil;
import com.fenlatro.volume_bootster.WebActivity;
import com.fenlatro.volume_bootster.common.Const;
import com.fenlatro.volume_bootster.csjads.TTAdManagerHolder;
import com.fenlatro.volume_bootster.csjads.TToast;
import com.fenlatro.volume_bootster.databinding.FragmentSettingBinding;
import com.fenlatro.volume_bootster.ui.base.BaseFragment;
import com.fenlatro.volume_bootster.ui.customview.CircleProcess;
import com.fenlatro.volume_bootster.ui.main.MainViewModel;
import com.fenlatro.volume_bootster.utils.DensityUtils;
import com.fenlatro.volume_bootster.utils.DialogUtils;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class SettingFragment extends BaseFragment<MainViewModel> implements View.OnClickListener {
    private static SettingFragment INSTANCE;
    /**
     * Static so the static nested ad listeners can log under it.
     */
    private static final String TAG = "=========fad=========";
    /**
     * Set only in onCreatedView when ads are allowed, and it must be set before loadAd, which uses
     * it.
     */
    private TTAdNative mTTAdNative;
    /**
     * Null until loadAd runs. showAd checks for that, so taps made without ad loading simply skip
     * the ad.
     */
    private AdLoadListener mAdLoadListener;

    /**
     * Creates the fragment on the first call. Every later call returns that same object. The
     * public constructor is for the system, which makes the fragment again when it restores the
     * activity.
     */
    public static SettingFragment getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SettingFragment();
        }
        return INSTANCE;
    }

    private FragmentSettingBinding mSettingBinding;

    public SettingFragment() {
    }

    @Override
    public Class<MainViewModel> getViewModel() {
        return MainViewModel.class;
    }

    @Override
    public ViewDataBinding bindingViewData(LayoutInflater inflater, ViewGroup viewGroup) {
        // Kept in a field because onCreatedView and the click handlers read this same binding
        // later. attachToRoot is false, so the returned root is not yet added to viewGroup.
        mSettingBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, viewGroup, false);


        // Confirming stores isAllowed=true in the private "data" preferences. commit() writes
        // synchronously before the toast shows. The neutral button has no listener, so it only
        // dismisses the dialog.
        mSettingBinding.imgSettingFeedback3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("======", "setting_feedBack_click3");
                AlertDialog.Builder build = new AlertDialog.Builder(getActivity());
                build.setMessage("您确认要打开推荐吗？");

                build.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("isAllowed", true);
                        editor.commit();
                        Toast.makeText(getActivity(), "打开成功！", Toast.LENGTH_SHORT).show();
                    }
                });

                build.setNeutralButton("取消", null);
                build.create().show();
            }
        });


        // Same dialog and the same preference write as the icon above, attached to the text label.
        mSettingBinding.textView10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.e("======", "setting_feedBack_click3");
                AlertDialog.Builder build = new AlertDialog.Builder(getActivity());
                build.setMessage("您确认要打开推荐吗？");

                build.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("isAllowed", true);
                        editor.commit();
                        Toast.makeText(getActivity(), "打开成功！", Toast.LENGTH_SHORT).show();
                    }
                });

                build.setNeutralButton("取消", null);
                build.create().show();
            }
        });




        return mSettingBinding;
    }

    @Override
    public void onCreatedView(View view, Bundle savedInstanceState) {
        // Listeners first, then circles, then ads. onListener and initCircleView both need
        // mSettingBinding to be set already.
        onListener();
        //初始化圆圈
        initCircleView();

        //加载广告
        if (SpUtil.getAd(getContext())) {
            // Created before loadAd, which calls loadFullScreenVideoAd on it.
            mTTAdNative = TTAdManagerHolder.get().createAdNative(getContext());
            // Loading starts as soon as the view is created, so an ad can be ready by the first
            // menu tap.
            loadAd("YOUR_AD_CODE_ID");
        }
    }


    private void onListener() {
        mSettingBinding.imgSettingBack.setOnClickListener(this);
        mSettingBinding.settingThemeClick.setOnClickListener(this);
        mSettingBinding.settingFeedBackClick.setOnClickListener(this);
        mSettingBinding.settingFeedBackClick2.setOnClickListener(this);
        mSettingBinding.settingEqualizerClick.setOnClickListener(this);
        mSettingBinding.settingEffectClick.setOnClickListener(this);
        mSettingBinding.settingPrivacyClick.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A new Intent per tap. The back branch sets its action at once; selectedTye may set it
        // later inside a delayed runnable.
        Intent mIntent = new Intent();

        // When checkTime() returns false the tap is dropped before any ad, highlight or
        // navigation.
        if (!checkTime()) {
            return;
        }

        if (view.getId() != R.id.img_setting_back) {
            Log.e("======", "111111111111");
        }

        switch (view.getId()) {
            case R.id.img_setting_back:
                //返回键
                mIntent.setAction(Const.GO_TO_VOLUME_BY_BACK);
                // Back sends its broadcast at once and shows no ad. requireNonNull throws if the
                // fragment has no context at that moment.
                Objects.requireNonNull(getContext()).sendBroadcast(mIntent);
                break;

            case R.id.setting_theme_click:

                // Shown only if SpUtil.getAd allows. showAd then does nothing when loading never
                // started, and toasts when no ad is ready yet.
                if (SpUtil.getAd(getContext())) {
                    showAd();
                }

                // The tapped row's circle goes first and the other four are cleared. Every branch
                // passes the same five views; only which one comes first changes.
                circleSelected(mSettingBinding.imgSettingThemesCircle, mSettingBinding.imgSettingEffectCircle, mSettingBinding.imgSettingEqCircle
                        , mSettingBinding.imgSettingPolicyCircle, mSettingBinding.imgSettingFeedbackCircle);
                // Same rule for the selection markers: the first is shown and the rest hidden.
                // Const.GO_TO_THEME then decides which of selectedTye's three branches runs.
                selectedTye(mSettingBinding.imgSettingThemesSelected, mSettingBinding.imgSettingFeedbackSelected
                        , mSettingBinding.imgSettingEqualizierSelected, mSettingBinding.imgSettingEffectSelected
                        , mSettingBinding.imgSettingPrivacySelected, Const.GO_TO_THEME, mIntent);
                break;

            case R.id.setting_equalizer_click:

                if (SpUtil.getAd(getContext())) {
                    showAd();
                }

                circleSelected(mSettingBinding.imgSettingEqCircle, mSettingBinding.imgSettingEffectCircle, mSettingBinding.imgSettingThemesCircle
                        , mSettingBinding.imgSettingPolicyCircle, mSettingBinding.imgSettingFeedbackCircle);
                selectedTye(mSettingBinding.imgSettingEqualizierSelected, mSettingBinding.imgSettingFeedbackSelected
                        , mSettingBinding.imgSettingPrivacySelected, mSettingBinding.imgSettingEffectSelected
                        , mSettingBinding.imgSettingThemesSelected, Const.GO_TO_EQUALIZER, mIntent);
                break;

            case R.id.setting_effect_click:

                if (SpUtil.getAd(getContext())) {
                    showAd();
                }

                circleSelected(mSettingBinding.imgSettingEffectCircle, mSettingBinding.imgSettingThemesCircle, mSettingBinding.imgSettingEqCircle
                        , mSettingBinding.imgSettingPolicyCircle, mSettingBinding.imgSettingFeedbackCircle);
                selectedTye(mSettingBinding.imgSettingEffectSelected, mSettingBinding.imgSettingFeedbackSelected
                        , mSettingBinding.imgSettingEqualizierSelected, mSettingBinding.imgSettingPrivacySelected
                        , mSettingBinding.imgSettingThemesSelected, Const.GO_TO_EFFECT, mIntent);
                break;

            case R.id.setting_feedBack_click2:

                if (SpUtil.getAd(getContext())) {
                    showAd();
                }

                // Confirming stores isAllowed=false in the same "data" file that the open dialogs
                // set to true, so the last confirmed choice wins.
                AlertDialog.Builder build = new AlertDialog.Builder(getActivity());
                build.setMessage("您确认要关闭推荐吗？");

                build.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // commit() writes synchronously, so the value is saved before the toast
                        // appears.
                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("isAllowed", false);
                        editor.commit();
                        Toast.makeText(getActivity(), "关闭成功,退出APP后需要重新授权！", Toast.LENGTH_SHORT).show();
                    }
                });

                build.setNeutralButton("取消", null);
                build.create().show();


                break;

            case R.id.setting_feedBack_click:

                if (SpUtil.getAd(getContext())) {
                    showAd();
                }

                // Only a toast; no preference is written and nothing is highlighted.
                Toast.makeText(getActivity(), "谢谢你的赞",
                        Toast.LENGTH_SHORT).show();
                break;

            case R.id.setting_feedBack_click3:

                if (SpUtil.getAd(getContext())) {
                    showAd();
                }




                Log.e("======", "setting_feedBack_click3");
                AlertDialog.Builder build2 = new AlertDialog.Builder(getActivity());
                build2.setMessage("您确认要打开推荐吗？");

                build2.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("isAllowed", true);
                        editor.commit();
                        Toast.makeText(getActivity(), "打开成功！", Toast.LENGTH_SHORT).show();
                    }
                });

                build2.setNeutralButton("取消", null);
                build2.create().show();


                break;


            case R.id.setting_privacy_click:

                if (SpUtil.getAd(getContext())) {
                    showAd();
                }

                // The app name from resources goes into the query string. The page is handed to
                // WebActivity as EXTRA_URL, along with EXTRA_TITLE.
                String urlPolicy = "http://policy.example/game/ysxy/yszc.html?appname="+ getActivity().getString(R.string.app_name)+"&company="+"Example Company";
                Bundle bundlePolicy = new Bundle();
                bundlePolicy.putString("EXTRA_URL", urlPolicy);
                bundlePolicy.putString("EXTRA_TITLE", "隐私政策");
                Intent intentPolicy = new Intent();
                intentPolicy.putExtras(bundlePolicy);
                intentPolicy.setClass(getActivity(), WebActivity.class);
                getActivity().startActivity(intentPolicy);
                break;

            default:
                break;
        }
    }

    /**
     * Works like a radio group: setDraw(true) on the first argument and false on the other four.
     * After each call only one of these five circles draws.
     */
    private void circleSelected(CircleProcess circleProcess1, CircleProcess circleProcess2, CircleProcess circleProcess3, CircleProcess circleProcess4, CircleProcess circleProcess5) {
        //圆圈选中
        circleProcess1.setDraw(true);

        circleProcess2.setDraw(false);
        circleProcess3.setDraw(false);
        circleProcess4.setDraw(false);
        circleProcess5.setDraw(false);
    }

    private void initCircle(CircleProcess circleProcess) {
        // All five circles get the same type, the total Const.TOTAL_SETTING and the delay value
        // 50, so they all behave alike.
        circleProcess.setType(Const.TYPE_VOLUME_CONTROL_SETTING);
        //set total time
        circleProcess.setTotal(Const.TOTAL_SETTING);
        circleProcess.setTimeDelay(50);
    }


    private void initCircleView() {
        initCircle(mSettingBinding.imgSettingEqCircle);
        initCircle(mSettingBinding.imgSettingThemesCircle);
        initCircle(mSettingBinding.imgSettingEffectCircle);
        initCircle(mSettingBinding.imgSettingPolicyCircle);
        initCircle(mSettingBinding.imgSettingFeedbackCircle);
    }

    /**
     * Shows view1 and hides view2 to view5, then branches on url. Const.LINK_GOOGLE opens that
     * link, an empty string opens the rate dialog, and any other value becomes the intent's
     * action, broadcast after Const.DELAY_300. Example: setting_theme_click passes
     * Const.GO_TO_THEME, which is broadcast unless it equals LINK_GOOGLE or "".
     */
    private void selectedTye(View view1, View view2, View view3, View view4, View view5, String url, Intent intent) {
        view1.setVisibility(View.VISIBLE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
        view4.setVisibility(View.GONE);
        view5.setVisibility(View.GONE);
        if (url.equals(Const.LINK_GOOGLE)) {
            DensityUtils.goToLink(Objects.requireNonNull(getContext()), Const.LINK_GOOGLE);
        } else if (url.equals("")) {
            showFeedBack();
        } else {
            // new Handler() binds to the calling thread's looper, here the main thread running
            // onClick, so the broadcast runs there after the delay.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    intent.setAction(url);
                    // requireNonNull throws if the fragment has lost its context during the delay.
                    Objects.requireNonNull(getContext()).sendBroadcast(intent);
                }
            }, Const.DELAY_300);
        }
    }

    private void showFeedBack() {
        // Reached from selectedTye only when url is the empty string.
        DialogUtils.showRateApp(getContext(),Const.LINK_SHARE_APP);
    }


    /**
     * Builds an AdSlot for codeId with TTAdLoadType.LOAD and starts loading. Results arrive on
     * AdLoadListener, which is kept in a field so showAd can later reach the loaded ad.
     */
    private void loadAd(String codeId) {
        //构建请求广告的参数
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setAdLoadType(TTAdLoadType.LOAD).build();
        //设置全屏视频广告拉取监听器
        mAdLoadListener = new AdLoadListener(getActivity());
        mTTAdNative.loadFullScreenVideoAd(adSlot, mAdLoadListener);
    }


    /**
     * 全屏视频下载监听器
     */
    private static class DownloadStatusListener implements TTAppDownloadListener {


        /**
         * Download callbacks only log progress under the "DML" tag and change no ad or UI state.
         * onIdle does nothing.
         */
        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            Log.d("DML", "onInstalled==,fileName=" + fileName + ",appName=" + appName);
        }

        @Override
        public void onIdle() {

        }
    }


    /**
     * 全屏视频广告内部自己的生命周期的监听器
     */
    private static class AdLifeListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
        /**
         * Holds the context weakly, so the listener set on the ad does not keep the activity
         * reachable. get() returns null once the activity has been collected.
         */
        private final WeakReference<Context> mContextRef;

        public AdLifeListener(Context context) {
            mContextRef = new WeakReference<Context>(context);
        }

        @Override
        public void onAdShow() {
            // Each lifecycle callback logs and toasts its event name and changes no state.
            Log.d(TAG, "Callback --> FullVideoAd show");
            TToast.show(mContextRef.get(), "FullVideoAd show");
        }

        @Override
        public void onAdVideoBarClick() {
            Log.d(TAG, "Callback --> FullVideoAd bar click");
            TToast.show(mContextRef.get(), "FullVideoAd bar click");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "Callback --> FullVideoAd close");
            TToast.show(mContextRef.get(), "FullVideoAd close");
        }

        @Override
        public void onVideoComplete() {
            Log.d(TAG, "Callback --> FullVideoAd complete");
            TToast.show(mContextRef.get(), "FullVideoAd complete");
        }

        @Override
        public void onSkippedVideo() {
            Log.d(TAG, "Callback --> FullVideoAd skipped");
            TToast.show(mContextRef.get(), "FullVideoAd skipped");
        }

    }


    /**
     * 全屏视频广告请求监听器
     */
    private static class AdLoadListener implements TTAdNative.FullScreenVideoAdListener {
        /**
         * The ad waiting to be shown. The first handleAd call sets it and showAd clears it after
         * showing; null means no ad is ready.
         */
        private TTFullScreenVideoAd mAd;
        /**
         * The activity captured at loadAd time. It is used for toasts, the lifecycle listener and
         * showing the ad.
         */
        private final Activity mActivity;

        public AdLoadListener(Activity activity) {
            this.mActivity = activity;
        }

        @Override
        public void onError(int code, String msg) {
            Log.e(TAG, "Callback --> onError: " + code + ", " + msg);
            // A failure only logs and toasts msg. mAd stays null, so a later showAd toasts that no
            // ad is ready.
            TToast.show(mActivity, msg);
        }

        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            Log.e(TAG, "Callback --> onFullScreenVideoAdLoad");
            // Either this callback or onFullScreenVideoCached can arrive first. handleAd keeps the
            // ad and attaches listeners only on that first delivery.
            handleAd(ad);
        }

        @Override
        public void onFullScreenVideoCached() {
            // Do nothing
        }

        @Override
        public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            Log.e(TAG, "Callback --> onFullScreenVideoCached");
            TToast.show(mActivity, "FullVideoAd video cached");
            // Also toasts when the video is cached, then goes through the same handleAd guard.
            handleAd(ad);
        }

        public void handleAd(TTFullScreenVideoAd ad) {

            if (mAd != null) {
                // 已有待展示的广告时，忽略后到达的回调
                return;
            }
            mAd = ad;
            // Listeners are attached once, when the ad is kept, so the lifecycle and download
            // callbacks are in place before it is shown.
            mAd.setFullScreenVideoAdInteractionListener(new AdLifeListener(mActivity));
            mAd.setDownloadListener(new DownloadStatusListener());
        }

        /**
         * 展示广告
         *
         * @param scenes 广告场景
         * @param customScenes 自定义场景
         */
        public void showAd(TTAdConstant.RitScenes scenes, String customScenes) {
            if (mAd == null) {
                TToast.show(mActivity, "当前广告未加载好，请先点击加载广告");
                return;
            }
            // Shows the ad over mActivity with the given scene values, then clears mAd so the same
            // ad is never shown twice. Nothing here asks for a new ad, so later calls toast until
            // loadAd runs again, which in this class happens only from onCreatedView.
            mAd.showFullScreenVideoAd(mActivity, scenes, customScenes);
            mAd = null;
        }
    }

    private void showAd() {
        // Null when ads were disallowed at onCreatedView. Taps then skip the ad without error even
        // if SpUtil.getAd has since become true.
        if (null == mAdLoadListener) {
            return;
        }
        // Always uses the CUSTOMIZE_SCENES scene with the fixed name "scenes_test".
        mAdLoadListener.showAd(TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
    }
}
