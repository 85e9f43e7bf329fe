/*
 * Abstract base for rollout values. Its static block registers itself and RolloutAssignment with a
 * new EncoderConfig in DEFAULT mode when the class loads.
 */
package remoteconfig.rollout;

import encoding.EncoderConfig;

public abstract class RolloutBase {
    public static final int schemaVersion = 0;

    static {
        // 为两个类注册编码器
        EncoderConfig encoderConfig = new EncoderConfig();
        encoderConfig.register(RolloutBase.class, RolloutEncodingMode.DEFAULT);
        encoderConfig.register(RolloutAssignment.class, RolloutEncodingMode.DEFAULT);
    }

}
