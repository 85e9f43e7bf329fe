package app.hrv.metrics;

/**
 * This class represents the result of a metrics calculation.
 */
public final class MetricResult {
    /**
     * The metric's type.
     */
    public final MetricType metric;
    
    /**
     * The metric's value.
     */
    public final double value;
    
    /**
     * The metric's unit.
     */
    public final String unit;
    
    /**
     * Creates a new result instance from the given metric, value, and value unit.
     *
     * @param metric The result's metric.
     * @param value  The result's value.
     * @param unit   The result value's unit.
     */
    public MetricResult(final MetricType metric, final double value, final String unit) {
        // All fields are final, so a result never changes after construction.
        this.metric = metric;
        this.value = value;
        this.unit = unit;
    }
    
    @Override
    public String toString() {
        // Prints the type name, value and unit, for example "RMSSD: 0.079 s". Unitless metrics
        // print the literal "non".
        return metric.toString() + ": " + value + " " + unit;
    }
    
}
