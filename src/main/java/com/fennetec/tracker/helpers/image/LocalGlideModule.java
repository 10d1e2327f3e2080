/*
 * Extends Glide's AppGlideModule without overriding anything, so its default settings apply.
 */
package com.fennetec.tracker.helpers.image;

import com.bumptech.glide.module.AppGlideModule;

public class LocalGlideModule extends AppGlideModule {
}
