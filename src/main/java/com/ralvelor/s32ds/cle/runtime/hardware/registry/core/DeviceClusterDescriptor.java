package com.ralvelor.s32ds.cle.runtime.hardware.registry.core;

import com.ralvelor.s32ds.cle.runtime.hardware.registry.ClusterDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.DeviceDescriptor;

/**
 * A cluster of a device, as a tree node: id, name, description and revision are the device's.
 */
public class DeviceClusterDescriptor implements DeviceDescriptor {
	/**
	 * Every cluster node of a device has the device's id, so two nodes cannot be told apart by id
	 * alone; use getCluster for that.
	 */
	private final DeviceDescriptor device;
	private final ClusterDescriptor cluster;

	public DeviceClusterDescriptor(final DeviceDescriptor device, final ClusterDescriptor cluster) {
		this.device = device;
		this.cluster = cluster;
	}

	public ClusterDescriptor getCluster() {
		return this.cluster;
	}

	/**
	 * @return the device, or the device's revision entry, that the cluster belongs to
	 */
	public DeviceDescriptor getDevice() {
		return this.device;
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
		// Null for a registry device, which stands for all revisions, or the revision when the
		// device is a revision entry.
		return this.device.getRevision();
	}
}
