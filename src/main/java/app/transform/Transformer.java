package app.transform;

/**
 * Turns a value into the form a transport sends (the role of Google Data Transport's
 * Transformer).
 */
public interface Transformer {
    Object apply(Object value);
}
