/*
 * Produces a new EventLogger for the container; SdkContext is resolved from the container first,
 * so this component also requires SdkContext to be resolvable.
 */
package app.components;

import app.di.Container;
import app.di.InstanceFactory;
import app.logging.EventLogger;
import app.sdk.SdkContext;

public final class LoggingComponentFactory implements InstanceFactory {
  public static final LoggingComponentFactory INSTANCE = new LoggingComponentFactory();

  @Override
  public final Object create(Container container) {
    SdkContext sdkContext = (SdkContext) container.get(SdkContext.class);
    return new EventLogger();
  }
}
