package com.ralvelor.s32ds.cle.runtime.hardware.registry.core;

import com.ralvelor.s32ds.cle.runtime.hardware.registry.CoreDescriptor;

/**
 * Provides the labels of core types.
 */
public class CoreDescriptors {
	/**
	 * The label is the core type's name, not its id.
	 */
	public static String getCoreLabel(final CoreDescriptor core) {
		return core.getName();
	}
}
