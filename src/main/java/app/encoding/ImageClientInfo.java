/*
 * Immutable holder that copies eleven client-description values from a ClientInfoBuilder at
 * construction; later reassignments of the builder's fields do not reach it.
 */
package app.encoding;

public final class ImageClientInfo {
    public final String primaryLabel;
    public final String secondaryLabel;
    public final String thirdLabel;
    public final String fourthLabel;
    public final ClientDetails details;
    public final String fifthLabel;
    public final Boolean firstFlag;
    public final Boolean secondFlag;
    public final Boolean thirdFlag;
    public final Integer firstCount;
    public final Integer secondCount;

    /**
     * Each field is cast, not converted, so a builder field of the wrong type throws
     * ClassCastException here; null passes through, since every field uses a reference type.
     */
    public ImageClientInfo(app.info.ClientInfoBuilder builder) {
        this.primaryLabel = (String) builder.primaryLabel;
        this.secondaryLabel = (String) builder.secondaryLabel;
        this.thirdLabel = (String) builder.thirdLabel;
        this.fourthLabel = (String) builder.fourthLabel;
        this.details = (ClientDetails) builder.details;
        this.fifthLabel = (String) builder.fifthLabel;
        this.firstFlag = (Boolean) builder.firstFlag;
        this.secondFlag = (Boolean) builder.secondFlag;
        this.thirdFlag = (Boolean) builder.thirdFlag;
        this.firstCount = (Integer) builder.firstCount;
        this.secondCount = (Integer) builder.secondCount;
    }
}
