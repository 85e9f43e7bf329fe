/*
 * Holds one rollout's id, variant, parameter key and value, and template version, with
 * field-by-field equality, a matching hash and a readable string form.
 */
package remoteconfig.rollout;

public final class RolloutAssignment extends RolloutBase {

    public final String rolloutId;
    public final String parameterKey;
    public final String parameterValue;
    public final String variantId;
    /**
     * 版本号
     */
    public final long templateVersion;

    /**
     * The argument order is rolloutId, variantId, parameterKey, parameterValue, templateVersion,
     * which differs from the order the fields are declared in.
     */
    public RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof RolloutBase)) {
            return false;
        } else {
            RolloutBase that = (RolloutBase) o;
            // Two assignments are equal only when all five fields match. The strings are compared
            // with equals, so none of them may be null.
            return this.rolloutId.equals(((RolloutAssignment) that).rolloutId) && this.variantId.equals(
                    ((RolloutAssignment) that).variantId) && this.parameterKey.equals(((RolloutAssignment) that).parameterKey) && this.parameterValue.equals
                    (((RolloutAssignment) that).parameterValue) && this.templateVersion == ((RolloutAssignment) that).templateVersion;
        }
    }

    @Override
    public final int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing, so equal objects, as
        // defined by equals, always get equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= this.rolloutId.hashCode();
        h *= 1000003;
        h ^= this.variantId.hashCode();
        h *= 1000003;
        h ^= this.parameterKey.hashCode();
        h *= 1000003;
        h ^= this.parameterValue.hashCode();
        h *= 1000003;
        long v = this.templateVersion;
        // Folds the 64-bit version into 32 bits by XOR-ing its halves; a version of 5 contributes
        // 5.
        h ^= (int) (v ^ v >>> 32);
        return h;
    }

    @Override
    public final String toString() {
        return "RolloutAssignment{rolloutId=" + this.rolloutId + ", variantId=" + this.variantId + ", " +
                "parameterKey=" + this.parameterKey + ", parameterValue=" + this.parameterValue + "," + " " +
                "" + "templateVersion=" + this.templateVersion + "}";
    }
}
