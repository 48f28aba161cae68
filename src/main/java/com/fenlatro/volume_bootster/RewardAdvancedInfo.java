/*
 * Accumulates reward amounts per instance. Two static settings, shared by all instances, choose
 * how each reward is computed and how much a replay discount takes off.
 */
package com.fenlatro.volume_bootster;

public class RewardAdvancedInfo {
    // 为真时奖励按平台金额乘以比例计算，否则只取比例
    public static boolean isUsePlatformRewardAmount = false;

    // 重玩率，小数值。0.5代表5折
    public static float sPlayAgainPercent = 0.5f;

    // 累计的奖励金额
    public float mRewardAmount = 0f;

    /**
     * Example: with the flag false, a propose value of 2 adds 2, or 1 on a replay. With the flag
     * true, amount 10 and propose 2 add 20, or 10 on a replay.
     */
    public void proxyRewardModel(RewardBundleModel mModel, boolean playAgain) {
        float amount;
        if (isUsePlatformRewardAmount)
            amount = mModel.getRewardAmount() * mModel.getRewardPropose();
        else amount = mModel.getRewardPropose();

        // 重玩时本次奖励打折
        if (playAgain)
            amount *= sPlayAgainPercent;
        mRewardAmount += amount;
    }

    public float getRewardAdvancedAmount() {
        return mRewardAmount;
    }

}
