package com.ralvelor.s32ds.cle.runtime.hardware.registry.core;

import com.ralvelor.s32ds.cle.runtime.hardware.registry.ClusterDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.DeviceCoreDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.DeviceDescriptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Provides the devices of the hardware registry, their revisions, clusters and cores.
 */
public class DeviceDescriptors {
	/**
	 * @return the device of that id, or null when there is none
	 */
	public static DeviceDescriptor getDeviceDescriptor(final String deviceId) {
		return HardwareRegistry.DEVICES.get(deviceId);
	}

	/**
	 * @return the device's revisions, empty when it has none
	 */
	public static Collection<String> getRevisions(final String deviceId) {
		// Unlike getDeviceDescriptor, an unknown device id throws NullPointerException here
		// instead of giving null.
		return Collections.unmodifiableList(HardwareRegistry.DEVICES.get(deviceId).revisions);
	}

	public static List<ClusterDescriptor> getClusterDescriptorsByDeviceId(final String deviceId) {
		// A fresh, modifiable copy of the cluster keys, in file order. An unknown device id throws
		// NullPointerException.
		return new ArrayList<>(HardwareRegistry.DEVICES.get(deviceId).clusters.keySet());
	}

	public static List<DeviceCoreDescriptor> getDeviceCoreDescriptorsByCluster(final String deviceId,
			final ClusterDescriptor cluster) {
		// The cluster must be one of this device's own descriptors. Cluster keeps Object's equals,
		// so any other object finds no entry, and the null list then makes unmodifiableList throw
		// NullPointerException.
		return Collections.unmodifiableList(HardwareRegistry.DEVICES.get(deviceId).clusters.get(cluster));
	}

	/**
	 * @return the device's cores that are in no cluster
	 */
	public static List<DeviceCoreDescriptor> getDeviceCoreDescriptorsByNSCluster(final String deviceId) {
		return Collections.unmodifiableList(HardwareRegistry.DEVICES.get(deviceId).cores);
	}

	/**
	 * @return the device's cores of the core type with that id
	 */
	public static List<DeviceCoreDescriptor> getDeviceCoreDescriptors(final String deviceId, final String coreId) {
		// Cluster cores come first, then unclustered ones, so an index into this list depends on
		// the order in hardware.xml. A core element with no core attribute has an empty coreId.
		return HardwareRegistry.getDeviceCores(deviceId).stream().filter(core -> core.coreId.equals(coreId))
				.collect(Collectors.toList());
	}

	public static String getDeviceLabel(final DeviceDescriptor device) {
		return device.getName();
	}

	public static String getDeviceCoreLabel(final DeviceCoreDescriptor deviceCore) {
		return deviceCore.getName();
	}
}
