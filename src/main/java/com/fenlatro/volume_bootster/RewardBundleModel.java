package com.fenlatro.volume_bootster;

import android.os.Bundle;

/**
 * Reads the extra info of a reward callback: reward name and amount, the proposed share of the
 * reward, and the server's error code and message when the reward was refused.
 */
public class RewardBundleModel {
    private final Bundle mBundle;

    public RewardBundleModel(Bundle bundle) {
        mBundle = bundle;
    }

    public String getRewardName() {
        return mBundle.getString("reward_name");
    }

    public int getRewardAmount() {
        return mBundle.getInt("reward_amount");
    }

    public float getRewardPropose() {
        return mBundle.getFloat("reward_propose");
    }

    public int getServerErrorCode() {
        return mBundle.getInt("server_error_code");
    }

    public String getServerErrorMsg() {
        return mBundle.getString("server_error_msg");
    }
}
