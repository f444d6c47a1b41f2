package data;

/**
 * Stand-in for the ML Kit options value its telemetry converter takes, under the name the program
 * uses.
 */
public interface Payload {
}
