package com.ralvelor.s32ds.cle.runtime.hardware.registry;

import com.ralvelor.s32ds.ext.rcp.registry.EntityDescriptor;

/**
 * A device of a family.
 */
public interface DeviceDescriptor extends EntityDescriptor {
	/**
	 * @return the device's revision, or null when it stands for no one revision
	 */
	String getRevision();
}
