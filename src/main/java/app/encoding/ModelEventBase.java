/*
 * Abstract class with no members; it cannot be instantiated directly.
 */
package app.encoding;

public abstract class ModelEventBase
{
}
