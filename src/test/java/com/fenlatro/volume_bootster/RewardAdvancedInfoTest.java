package com.fenlatro.volume_bootster;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardAdvancedInfoTest {

    @After
    public void restoreFlag() {
        RewardAdvancedInfo.isUsePlatformRewardAmount = false;
    }

    @Test
    public void sumsRewardsAsTheCommentSays() {
        Bundle extraInfo = new Bundle();
        extraInfo.putInt("reward_amount", 10);
        extraInfo.putFloat("reward_propose", 2f);
        RewardBundleModel model = new RewardBundleModel(extraInfo);

        RewardAdvancedInfo proposeOnly = new RewardAdvancedInfo();
        proposeOnly.proxyRewardModel(model, false);
        proposeOnly.proxyRewardModel(model, true);
        assertEquals(2f + 1f, proposeOnly.getRewardAdvancedAmount(), 0f);

        RewardAdvancedInfo.isUsePlatformRewardAmount = true;
        RewardAdvancedInfo platform = new RewardAdvancedInfo();
        platform.proxyRewardModel(model, false);
        platform.proxyRewardModel(model, true);
        assertEquals(20f + 10f, platform.getRewardAdvancedAmount(), 0f);
    }
}
