package app.media.player;

/**
 * Only names the modes; ordinals follow declaration order, so keep it stable.
 */
public enum PlayMode {
    // 单曲循环
    SINGLE_CYCLE,
    // 列表循环
    LIST_CYCLE,
    // 随机播放
    RANDOM
}
