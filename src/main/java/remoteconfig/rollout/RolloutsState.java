/*
 * Wraps a set of rollout assignments; equality, hash and string form all come from that set.
 */
package remoteconfig.rollout;

import java.util.HashSet;

public final class RolloutsState {

    public final HashSet rolloutAssignments;

    public RolloutsState(HashSet rolloutAssignments) {
        this.rolloutAssignments = rolloutAssignments;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof RolloutsState) {
            RolloutsState that = (RolloutsState) o;
            // Set equality ignores order and uses each element's equals and hashCode, so
            // RolloutAssignment's field comparison decides the result.
            return this.rolloutAssignments.equals(that.rolloutAssignments);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same scheme as RolloutAssignment: 1 times 1000003, XOR-ed with the set's hash.
        int h = 1;
        h *= 1000003;
        h ^= this.rolloutAssignments.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "RolloutsState{rolloutAssignments=" + this.rolloutAssignments + "}";
    }
}
