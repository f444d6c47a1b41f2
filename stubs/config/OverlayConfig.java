package config;

/**
 * Stand-in for the play-services-ads overlay configuration value its provider returns.
 */
public class OverlayConfig {
}
