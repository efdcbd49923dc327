/*
 * Hands every Glide configuration call to one instance of the app's AppGlideModule, made in the
 * constructor. Options and component registration reach Glide's builder and registry through that
 * module. Manifest parsing follows the module's own setting.
 */
package com.bumptech.glide;

import android.content.Context;
import androidx.annotation.NonNull;
import com.evdalin.partner.compoment.AppGlideModule;
import java.util.Collections;
import java.util.Set;

/**
 * Written as Glide's annotation processor would write it for the app's @GlideModule (the build
 * runs no annotation processors): Glide looks this class up by name and runs the app module.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final AppGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    // One module instance is kept for the life of this object and used for every call below.
    appGlideModule = new AppGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @NonNull
  @Override
  public Set<Class<?>> getExcludedModuleClasses() {
    // The empty set means no other Glide modules are excluded.
    return Collections.emptySet();
  }
}
