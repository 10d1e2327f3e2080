package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.fennetec.tracker.helpers.image.LocalGlideModule;

import java.util.Collections;
import java.util.Set;

import unnamed.GlideRequests;

/**
 * Glide's annotation processor writes this class from the app's AppGlideModule; the build runs
 * javac without processors, so it is written here in that shape. Glide finds it by name, applies
 * LocalGlideModule, and every RequestManager it makes is a GlideRequests, as GlideImageLoader
 * expects.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final LocalGlideModule appGlideModule = new LocalGlideModule();

    public GeneratedAppGlideModuleImpl() {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return GlideRequests::new;
    }
}
