package com.ralvelor.s32ds.cle.runtime.hardware.registry.ui;

import com.ralvelor.s32ds.cle.runtime.hardware.internal.registry.ui.HardwareRegistryUiActivator;

/**
 * Provides access to the HardwareRegistryUi utilities
 */
public class HardwareRegistryUi {
	/**
	 * Bundle symbolic name of this UI plugin.
	 */
	public static final String BUNDLE_SYMBOLIC_NAME = "com.ralvelor.s32ds.cle.runtime.hardware.registry.ui";

	/**
	 * Get the hardware images.
	 * 
	 * @return the hardware images
	 */
	public static HardwareImages getHardwareImages() {
		// The activator instance is what implements HardwareImages.
		return HardwareRegistryUiActivator.getDefault();
	}
}
