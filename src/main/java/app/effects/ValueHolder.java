/*
 * Pairs an int type tag with an object value in final fields, exposed as a TypedValue.
 */
package app.effects;

import app.model.TypedValue;

public final class ValueHolder implements TypedValue {
    public final int type;
    public final Object value;

    public ValueHolder(int i, Object obj) {
        this.type = i;
        this.value = obj;
    }
}
