package inject;

/**
 * Stand-in for a Dagger-style provider of play-services-ads (its overlay data) under the name the
 * program uses.
 */
public interface ValueSource {
    Object provideOverlayData();
}
