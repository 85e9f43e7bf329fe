/*
 * Names the metric kinds a MetricResult can carry; MetricCalculator produces thirteen of them.
 */
package app.hrv.metrics;

/**
 * List of supported metric types.
 */
public enum MetricType {
    NON,
    AMPLITUDEMODE,
    AVG_SAMPLE_SIZE,
    BAEVSKY,
    HEART_RATE,
    HFNU,
    LFNU,
    LFHF,
    LF,
    HF,
    MEAN,
    MODE,
    MXDMN,
    NN50,
    PNN50,
    RMSSD,
    SDNN,
    SD1,
    SD2,
    SD1SD2,
    SDSD
}
