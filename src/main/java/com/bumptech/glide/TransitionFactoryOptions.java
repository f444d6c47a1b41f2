package com.bumptech.glide;

public final class TransitionFactoryOptions implements Cloneable {

    public com.bumptech.glide.request.transition.TransitionFactory transitionFactory;

    /**
     * Shallow copy: the clone shares the same transitionFactory reference as the original.
     */
    @Override
    public final TransitionFactoryOptions clone() {
        try {
            return (TransitionFactoryOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen, since the class implements Cloneable.
            throw new RuntimeException(e);
        }
    }

}
