/*
 * Looks up the SdkContext in the container and hands it to a new SdkModule, so SdkContext must be
 * resolvable whenever this factory is invoked.
 */
package app.components;

import app.di.Container;
import app.di.InstanceFactory;
import app.modules.SdkModule;
import app.sdk.SdkContext;

public final class SdkModuleComponentFactory implements InstanceFactory {
  public static final SdkModuleComponentFactory INSTANCE = new SdkModuleComponentFactory();

  @Override
  public final Object create(Container container) {
    SdkContext sdkContext = (SdkContext) container.get(SdkContext.class);
    return new SdkModule(sdkContext);
  }
}
