package adconfig;

import java.util.List;

/**
 * The ad server's ad config: whether loads are held to the hourly load control, and the user
 * revenue thresholds that set the user's ad value level (highest first). Defaults until one is
 * loaded: no hourly control, no thresholds.
 */
public class AdConfigData {
    private boolean loadHourlyControl;
    private List<Double> revenueThresholds;

    public boolean isLoadHourlyControl() {
        return loadHourlyControl;
    }

    public List<Double> getRevenueThresholds() {
        return revenueThresholds;
    }
}
