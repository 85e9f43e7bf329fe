package remoteconfig.rollout;

/** How rollout values are encoded; DEFAULT writes every field. */
public enum RolloutEncodingMode {
    DEFAULT
}
