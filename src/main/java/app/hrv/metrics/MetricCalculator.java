/*
 * Computes one statistic over the values of an IntervalSpec, chosen by an integer code fixed at
 * construction and dispatched in a single switch. Codes 0 to 11 map to amplitude mode, Baevsky
 * index, mean, mode, max−min, NN50, pNN50, RMSSD, SD1, SD1/SD2, SD2 and SDNN, and any other code
 * gives SDSD. The Baevsky and SD1/SD2 results build fresh calculators for their parts and rerun
 * them on the same input. Each result carries a MetricType and a unit string.
 */
package app.hrv.metrics;

import signal.IntervalSpec;
import stats.StatsCalculator;

/**
 * This class extracts the values of different metrics from a series of intervals.
 */
public final class MetricCalculator {
    /**
     * The desired metric.
     */
    public final int metric;
    
    /**
     * Creates a new metric calculator for the given metric.
     *
     * @param metric The given metric.
     */
    public MetricCalculator(final int metric) {
        this.metric = metric;
    }
    
    /**
     * Calculates a metric
     * of an input sample.
     */
    public MetricResult calculate(IntervalSpec input) {
        // The default branch sits mid-switch, but Java still matches the later cases by value, so
        // it only handles codes without their own case.
        switch (metric) {
            // mean
            case 2: StatsCalculator calc1 = new StatsCalculator(0);
                return new MetricResult(MetricType.MEAN, calc1.mean(input.values, input.values.length), "s");
            
            // standard deviation of normal RR intervals
            case 11: StatsCalculator calc3 = new StatsCalculator(1);
                return new MetricResult(MetricType.SDNN, calc3.standardDeviation(input.values), "s");
            
            // root mean square successive differences
            case 7: double[] values = input.values;
                double sum = 0;
                // Example: values 0.8, 0.9, 0.7 give differences −0.1 and 0.2. Their squares sum
                // to 0.05, and √(0.05/2) ≈ 0.158.
                for (int i = 1; i < values.length; i++) {
                    double diff = values[i - 1] - values[i];
                    sum += diff * diff;
                }
                // A single value makes this 0/0, so the result is NaN.
                double rmssd = Math.sqrt(sum / (values.length - 1));
                return new MetricResult(MetricType.RMSSD, rmssd, "s");
            
            // standard deviation of successive differences
            default: double[] sdsdValues = new double[input.values.length - 1];
                // An empty input throws before this loop, because the array length above would be
                // −1.
                for (int i = 0; i < input.values.length - 1; i++) sdsdValues[i] = input.values[i] - input.values[i + 1];
                StatsCalculator calcSdsd = new StatsCalculator(1);
                double sdsd = calcSdsd.standardDeviation(sdsdValues);
                return new MetricResult(MetricType.SDSD, sdsd, "non");
            
            // NN50
            case 5: double[] valuesNN50 = input.values;
                int cnt = 0;
                double limit = 0.05;
                // Only differences strictly above 0.05 count. For 0.8, 0.9, 0.7 both steps (0.1
                // and 0.2) count, giving 2.
                for (int i = 0; i < valuesNN50.length - 1; i++) {
                    double difference = Math.abs(valuesNN50[i] - valuesNN50[i + 1]);
                    if (difference > limit) cnt++;
                }
                return new MetricResult(MetricType.NN50, cnt, "non");
            
            // pNN50
            case 6: double[] pValuesNN50 = input.values;
                int pcnt = 0;
                double pLimit = 0.05;
                for (int i = 0; i < pValuesNN50.length - 1; i++) {
                    double difference = Math.abs(pValuesNN50[i] - pValuesNN50[i + 1]);
                    if (difference > pLimit) pcnt++;
                }
                // The count is divided by the number of adjacent pairs, length − 1, so the example
                // above gives 2 / 2 × 100 = 100%.
                double tmp = (double) pcnt / (pValuesNN50.length - 1) * 100;
                return new MetricResult(MetricType.PNN50, tmp, "%");
            
            // max min difference
            case 4: double max = input.values[0];
                // Reading element 0 means an empty input throws rather than returning 0.
                for (int i = 1; i < input.values.length; i++) max = Math.max(max, input.values[i]);
                double min = input.values[0];
                for (int i = 1; i < input.values.length; i++) min = Math.min(min, input.values[i]);
                double mxDMn = max - min;
                return new MetricResult(MetricType.MXDMN, mxDMn, "non");
            
            // amplitude mode: share of values within 5% of the mode
            case 0: double amoTmp = 0;
                double amoVal = 0;
                // For each value v, the loop counts the values in the inclusive band 0.95v to
                // 1.05v. The v with the largest count becomes the mode, and the strict > keeps the
                // earliest value on ties. Example: 0.8, 0.82, 1.0 give counts 2, 2, 1, so the mode
                // is 0.8.
                for (double v : input.values) {
                    int amoTmpCnt = 0;
                    
                    double upperLimit = v * 1.05;
                    double lowerLimit = v * 0.95;
                    
                    for (double w : input.values) {
                        if (!(w > upperLimit) && !(w < lowerLimit)) {
                            amoTmpCnt++;
                        }
                    }
                    if (amoTmpCnt > amoTmp) {
                        amoTmp = amoTmpCnt;
                        amoVal = v;
                    }
                }
                int cntr = 0;
                for (double z1r : input.values) {
                    double upperLim = amoVal * 1.05;
                    double lowerLim = amoVal * 0.95;
                    if (!(z1r > upperLim || z1r < lowerLim)) cntr++;
                }
                // This is the share of values inside the mode's band, as a fraction rather than a
                // percentage: the example gives 2/3 ≈ 0.667.
                double amo = (double) (cntr) / input.values.length;
                return new MetricResult(MetricType.AMPLITUDEMODE, amo, "non");
            
            // Baevsky stress index
            case 1: double tmp1 = 0;
                double moVal1 = 0;
                
                // This is the same mode search as in cases 0 and 3, repeated here to get Mo.
                for (double v1 : input.values) {
                    int cnt1 = 0;
                    for (double w : input.values) {
                        if (!(w > 1.05 * v1)
                                && !(w < 0.95 * v1)) cnt1++;
                    }
                    if (cnt1 > tmp1) {
                        moVal1 = v1;
                        tmp1 = cnt1;
                    }
                }
                
                // AMo comes from a separate code-0 calculator, which runs the mode search again.
                MetricCalculator moCalc = new MetricCalculator(0);
                MetricResult amoRes = moCalc.calculate(input);
                
                // maximum
                double mxDMxM = input.values[0];
                for (int i = 1; i < input.values.length; i++) {
                    mxDMxM = Math.max(mxDMxM, input.values[i]);
                }
                
                // minimum
                double mxDMnM = input.values[0];
                for (int i = 1; i < input.values.length; i++) {
                    mxDMnM = Math.min(mxDMnM, input.values[i]);
                }
                
                // AMo / (2 * Mo * (max - min))
                double val = amoRes.value / (2 * moVal1 * (mxDMxM - mxDMnM));
                // With the example, 0.667 / (2 × 0.8 × 0.2) ≈ 2.08. When all values are equal, max
                // − min is 0 and the result is infinite.
                return new MetricResult(MetricType.BAEVSKY, val, "non");
            
            // mode
            case 3: double advAmplitude = 0;
                double centralM = 0;
                for (double v : input.values) {
                    int cnt1 = 0;
                    
                    for (double y : input.values) {
                        if (!(y > 1.05 * v) && !(y < 0.95 * v)) {
                            cnt1 += 1;
                        }
                    }
                    if (cnt1 > advAmplitude) {
                        centralM = v;
                        advAmplitude = cnt1;
                    }
                }
                return new MetricResult(MetricType.MODE, centralM, "non");
            
            
            // SD1
            case 8: StatsCalculator calc4 = new StatsCalculator(1);
                // An empty input throws here with a negative array size, as in the default branch.
                double[] sd1Diff = new double[input.values.length - 1];
                for (int i = 0; i < input.values.length - 1; i++) sd1Diff[i] = input.values[i] - input.values[i + 1];
                double sd1sd1 = calc4.standardDeviation(sd1Diff);
                // SD1 here is the deviation of the successive differences divided by √2. For example,
                // 0.1 gives ≈ 0.0707.
                double sd1Val = sd1sd1 * sd1sd1 * 0.5;
                sd1Val = Math.sqrt(sd1Val);
                return new MetricResult(MetricType.SD1, sd1Val, "s");
            
            // SD2
            case 10: double[] sd2rrData = input.values;
                double[] sd2rrDataDiff = new double[sd2rrData.length - 1];
                
                for (int i = 0; i < sd2rrData.length - 1; i++) sd2rrDataDiff[i] = sd2rrData[i] - sd2rrData[i + 1];
                
                StatsCalculator calc5 = new StatsCalculator(1);
                // Unlike SD1, this deviation is taken over the raw values, not over their
                // differences.
                double sd2sd2 = calc5.standardDeviation(input.values);
                
                // This reuses the sd1sd1 variable declared in case 8 and recomputes it as the
                // deviation of the successive differences.
                sd1sd1 = new StatsCalculator(1).standardDeviation(sd2rrDataDiff);
                
                // When 0.5 times the squared deviation of the differences exceeds 2·SD², the root is
                // NaN.
                double sd2Val = 2 * sd2sd2 * sd2sd2 - 0.5 * sd1sd1 * sd1sd1;
                sd2Val = Math.sqrt(sd2Val);
                return new MetricResult(MetricType.SD2, sd2Val, "s");
            
            // SD1 SD2
            case 9:
                MetricCalculator sd2Calc = new MetricCalculator(10);
                double sd1 = new MetricCalculator(8).calculate(input).value;
                // Both parts are recomputed from the input by fresh calculators, and a zero SD2
                // makes the ratio infinite or NaN.
                double sd1sd2 = sd1 / sd2Calc.calculate(input).value;
                return new MetricResult(MetricType.SD1SD2, sd1sd2, "non");
        }
    }
    
}
