package com.bumptech.glide;

public final class a_2 implements Cloneable {

    public com.bumptech.glide.request.transition.TransitionFactory o;

    /**
     * Shallow copy: the clone shares the same o reference as the original.
     */
    @Override
    public final a_2 clone() {
        try {
            a_2 clone = (a_2) super.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            // Cannot happen, since the class implements Cloneable.
            throw new RuntimeException(e);
        }
    }

}
