package app.info;

/**
 * Collects the system information of an ML Kit telemetry log event before ImageClientInfo copies
 * it.
 */
public final class ClientInfoBuilder {
    public Object primaryLabel;
    public Object secondaryLabel;
    public Object thirdLabel;
    public Object fourthLabel;
    public Object details;
    public Object fifthLabel;
    public Object firstFlag;
    public Object secondFlag;
    public Object thirdFlag;
    public Object firstCount;
    public Object secondCount;
}
