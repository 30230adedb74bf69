/*
 * Supplies a tree of families, devices and cores available to one debugger id, from the base class
 * map built once in the constructor. A device with registry clusters has as children one node for
 * each cluster holding at least one available core, followed by its available cores that belong to
 * no cluster. A device without clusters lists its cores directly. A cluster node's children are
 * its cores, again limited to those in the map. The device and core lookups are rebuilt from the
 * family map on each call.
 */
package com.ralvelor.s32ds.cle.runtime.hardware.registry.ui.tree;

import com.ralvelor.s32ds.cle.runtime.hardware.registry.ClusterDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.DeviceCoreDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.DeviceDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.FamilyDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.core.DeviceClusterDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.core.DeviceDescriptors;
import com.ralvelor.s32ds.ext.rcp.registry.EntityDescriptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class HardwareDeviceCoreContentProvider extends HardwareContentProvider {
	private final Map<FamilyDescriptor, Map<DeviceDescriptor, List<DeviceCoreDescriptor>>> families;

	public HardwareDeviceCoreContentProvider() {
		this("");
	}

	public HardwareDeviceCoreContentProvider(String debuggerId) {
		families = getFamilyToDeviceMap(debuggerId);
	}

	private Map<DeviceDescriptor, List<DeviceCoreDescriptor>> getDevices() {
		// Merges every family's device map into one map. Collectors.toMap throws
		// IllegalStateException if the same device key appears under two families.
		return families.values().stream().flatMap(devices -> devices.entrySet().stream()).collect(
				Collectors.toMap(entry -> entry.getKey(), entry -> entry.getValue()));
	}

	/**
	 * This is the set of all cores available to the debugger, and it is used to hide registry
	 * cores that this debugger does not list.
	 */
	private Set<DeviceCoreDescriptor> getDeviceCores() {
		return getDevices().values().stream().flatMap(deviceCores -> deviceCores.stream())
				.collect(Collectors.toSet());
	}

	@Override
	public Object[] getChildren(Object arg) {
		if (arg instanceof List) {
			List<?> lstObjects = (List<?>) arg;
			return lstObjects.toArray(new Object[0]);
		}

		if (arg instanceof FamilyDescriptor) {
			return families.get(arg).keySet().toArray(new DeviceDescriptor[0]);
		}

		// Cluster nodes are also DeviceDescriptors, so this test must come before the
		// DeviceDescriptor test, or a cluster would be expanded as a whole device.
		if (arg instanceof DeviceClusterDescriptor) {
			DeviceClusterDescriptor descriptor = (DeviceClusterDescriptor) arg;
			List<DeviceCoreDescriptor> deviceCoreDescriptors = DeviceDescriptors
					.getDeviceCoreDescriptorsByCluster(descriptor.getId(), descriptor.getCluster());
			// The method reference builds the core set once for this stream.
			return deviceCoreDescriptors.stream().filter(getDeviceCores()::contains)
					.toArray(DeviceCoreDescriptor[]::new);
		}

		if (arg instanceof DeviceDescriptor) {
			DeviceDescriptor deviceDescriptor = (DeviceDescriptor) arg;
			List<EntityDescriptor> clusterDescriptors = new ArrayList<>();
			List<ClusterDescriptor> clusterDescriptorList = DeviceDescriptors
					.getClusterDescriptorsByDeviceId(deviceDescriptor.getId());

			if (!clusterDescriptorList.isEmpty()) {
				// A cluster is shown only if at least one of its cores is in the core set, which
				// is built again for each cluster tested. For example, a cluster with cores c0 and
				// c1 where only c1 is available is shown, and expanding it shows only c1.
				clusterDescriptorList.stream()
						.filter(cluster -> DeviceDescriptors
								.getDeviceCoreDescriptorsByCluster(deviceDescriptor.getId(), cluster).stream()
								.filter(getDeviceCores()::contains).findAny().isPresent())
						.forEach(cluster -> clusterDescriptors.add(new DeviceClusterDescriptor(deviceDescriptor, cluster)));

				// Cores outside any cluster that are present for this debugger are appended after
				// the clusters.
				List<? extends EntityDescriptor> nonClusteringDescriptors = DeviceDescriptors
						.getDeviceCoreDescriptorsByNSCluster(deviceDescriptor.getId()).stream()
						.filter(getDeviceCores()::contains).collect(Collectors.toList());

				clusterDescriptors.addAll(nonClusteringDescriptors);
				return clusterDescriptors.toArray();
			} else {
				// A device without clusters gets its core list straight from the map.
				return getDevices().get(deviceDescriptor).toArray(new DeviceCoreDescriptor[0]);
			}
		}

		return new Object[0];
	}

	@Override
	public boolean hasChildren(Object element) {
		if (element instanceof FamilyDescriptor) {
			// Returns true for every family built here, because the base class removed families
			// that have no devices.
			return !families.get(element).isEmpty();
		}

		if (element instanceof DeviceDescriptor) {
			DeviceDescriptor deviceDescriptor;
			// A cluster node is looked up as the device entry it was made from, because the cluster
			// node itself is not a key of getDevices().
			if (element instanceof DeviceClusterDescriptor) {
				deviceDescriptor = ((DeviceClusterDescriptor) element).getDevice();
			} else {
				deviceDescriptor = (DeviceDescriptor) element;
			}
			return !getDevices().get(deviceDescriptor).isEmpty();
		}

		return false;
	}

	@Override
	public Object[] getElements(Object element) {
		return getChildren(element);
	}

	@Override
	public Object getParent(Object element) {
		return null;
	}

	@Override
	public Class<?> getSelectionType() {
		return DeviceCoreDescriptor.class;
	}

	@Override
	public List<String> getFamilyIds() {
		return families.keySet().stream().map(familyDesc -> familyDesc.getId()).collect(Collectors.toList());
	}

	@Override
	public List<String> getDeviceIds() {
		return getDevices().keySet().stream().map(deviceDesc -> deviceDesc.getId()).collect(Collectors.toList());
	}

	@Override
	public List<String> getDeviceCoreIds() {
		return getDeviceCores().stream().map(deviceCoreDesc -> deviceCoreDesc.getId()).collect(Collectors.toList());
	}

	@Override
	public List<FamilyDescriptor> getFamilyDescriptors() {
		return families.keySet().stream().collect(Collectors.toList());
	}
}
