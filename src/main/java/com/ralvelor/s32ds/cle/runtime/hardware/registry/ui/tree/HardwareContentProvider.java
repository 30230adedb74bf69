/*
 * Base class for the hardware tree content providers, where each subclass exposes the families,
 * device ids and core ids it shows, plus its selection type. The shared static helpers build a map
 * from family to device to core list for one debugger id. They walk the family registry, split
 * each device into one node per revision, ask the debugger registry for each device's cores, then
 * drop devices with no cores and families left with no devices.
 */
package com.ralvelor.s32ds.cle.runtime.hardware.registry.ui.tree;

import com.ralvelor.s32ds.cle.runtime.hardware.debugger.core.DeviceCoreDebuggerDescriptors;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.DeviceCoreDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.DeviceDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.FamilyDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.core.DeviceDescriptors;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.core.DeviceRevisionDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.core.FamilyDescriptors;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.jface.viewers.ITreeContentProvider;

public abstract class HardwareContentProvider implements ITreeContentProvider {	
	public abstract List<FamilyDescriptor> getFamilyDescriptors();
	public abstract List<String> getFamilyIds();
	public abstract List<String> getDeviceIds();
	public abstract List<String> getDeviceCoreIds();
	public abstract Class<?> getSelectionType();

	protected static Map<FamilyDescriptor, Map<DeviceDescriptor, List<DeviceCoreDescriptor>>> getFamilyToDeviceMap(String debuggerId) {
		final Map<FamilyDescriptor, Map<DeviceDescriptor, List<DeviceCoreDescriptor>>> familyToDeviceMap = FamilyDescriptors
				.getFamilyDescriptors().stream().collect(
						Collectors.toMap(Function.identity(), familyDesc -> getDeviceToCoreMap(familyDesc, debuggerId)));

		// After this cleanup every family key has at least one device and every device has at
		// least one core. Collectors.toMap gives no ordering guarantee, so the order of families
		// is unspecified.
		return cleanupEmptyValues(familyToDeviceMap, v -> !v.isEmpty());
	}

	private static Stream<DeviceDescriptor> getDeviceWithRevision(DeviceDescriptor deviceDesc) {
		Collection<String> revisions = DeviceDescriptors.getRevisions(deviceDesc.getId());

		// A device with no revisions stays as one node. A device with revisions A and B becomes
		// two DeviceRevisionDescriptor nodes, one for each revision, and the original node is not
		// kept.
		if (revisions.isEmpty()) {
			return Stream.of(deviceDesc);
		}

		return revisions.stream().map(revision -> new DeviceRevisionDescriptor(deviceDesc, revision));
	}

	private static List<DeviceDescriptor> getDeviceDescriptors(FamilyDescriptor familyDesc) {
		return FamilyDescriptors.getDeviceDescriptors(familyDesc.getId()).stream()
				.flatMap(deviceDesc -> HardwareContentProvider.getDeviceWithRevision(deviceDesc))
				.collect(Collectors.toList());
	}
	
	private static Map<DeviceDescriptor, List<DeviceCoreDescriptor>> getDeviceToCoreMap(FamilyDescriptor familyDesc, String debuggerId) {
		// Collectors.toMap throws IllegalStateException if two device nodes of a family are equal
		// keys.
		final Map<DeviceDescriptor, List<DeviceCoreDescriptor>> deviceToCoreMap = getDeviceDescriptors(familyDesc).stream()
				.collect(Collectors.toMap(Function.identity(),
						deviceDesc -> DeviceCoreDebuggerDescriptors
								.getDeviceCoreDescriptorsByDebuggerId(deviceDesc.getId(), debuggerId)));

		return cleanupEmptyValues(deviceToCoreMap, v -> !v.isEmpty());
	}

	/**
	 * The predicate selects the entries to keep.
	 */
	private static <K, V> Map<K, V> cleanupEmptyValues(final Map<K, V> map, final Predicate<V> keepPredicate) {
		// Returns a new map and leaves the map passed in unchanged.
		return map.entrySet().stream().filter(e -> keepPredicate.test(e.getValue()))
				.collect(Collectors.toMap(e -> e.getKey(), e -> e.getValue()));
	}
}
