// Stand-in for the pay SDK's acknowledgement client, which sends an AckModel to the pay server
// (retrying up to the given count): the pay server is not reachable here, so there is never an
// answer (null) and no purchase is acknowledged.
package payment;

import com.healthtracker.paysdk.core.model.AckModel;
import com.healthtracker.paysdk.core.model.RspModel;

public final class Acknowledger {
    private Acknowledger() {
    }

    public static RspModel acknowledge(AckModel model, int retries) {
        return null;
    }
}
