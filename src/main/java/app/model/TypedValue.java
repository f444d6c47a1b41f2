package app.model;

/**
 * A value tagged with an int type, as app.effects.ValueHolder holds one. It declares no members.
 */
public interface TypedValue {
}
