package com.belrovia;

/**
 * 可视化视图接口, VisualizerPresenter 通过 add() ,
 * remove() 和 waveformChange() 这三个方法驱动视图
 */
public interface IVisualizerView {

    /**
     * 振幅相关联的ADD事件
     *
     * @param percent   振幅百分比
     * @param amplitude 振幅
     * @param number    代表控制的矩阵位置
     */
    void add(float percent, float amplitude, int number);

    /**
     * 震荡消散
     */
    void remove();

    /**
     * 波形数据变化
     *
     * @param waveform 波形数据
     */
    void waveformChange(byte[] waveform);
}
