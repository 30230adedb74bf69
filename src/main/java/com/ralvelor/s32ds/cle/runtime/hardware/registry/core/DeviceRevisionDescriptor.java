/*
 * Lets one revision of a device stand wherever a DeviceDescriptor is expected. Id, name and
 * description are read through to the wrapped device on each call, while getRevision gives the
 * string passed in rather than the device's own. For a registry device, that own revision is null.
 */
package com.ralvelor.s32ds.cle.runtime.hardware.registry.core;

import com.ralvelor.s32ds.cle.runtime.hardware.registry.DeviceDescriptor;

/**
 * One revision of a device: id, name and description are the device's.
 */
public class DeviceRevisionDescriptor implements DeviceDescriptor {
	private final DeviceDescriptor device;
	private final String revision;

	public DeviceRevisionDescriptor(final DeviceDescriptor device, final String revision) {
		this.device = device;
		this.revision = revision;
	}

	@Override
	public String getId() {
		return this.device.getId();
	}

	@Override
	public String getName() {
		return this.device.getName();
	}

	@Override
	public String getDescription() {
		return this.device.getDescription();
	}

	@Override
	public String getRevision() {
		return this.revision;
	}
}
