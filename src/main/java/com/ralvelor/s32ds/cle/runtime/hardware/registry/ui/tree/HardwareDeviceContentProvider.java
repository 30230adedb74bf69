/*
 * Supplies a two-level tree of families and their devices for one debugger id. It builds the base
 * class map once in the constructor and drops the core lists, so devices are leaves. Only devices
 * with at least one core for the debugger appear.
 */
package com.ralvelor.s32ds.cle.runtime.hardware.registry.ui.tree;

import com.ralvelor.s32ds.cle.runtime.hardware.registry.DeviceDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.FamilyDescriptor;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class HardwareDeviceContentProvider extends HardwareContentProvider {
	private final Map<FamilyDescriptor, List<DeviceDescriptor>> families;

	public HardwareDeviceContentProvider() {
		// The empty debugger id is passed to the core lookup as it is.
		this("");
	}

	public HardwareDeviceContentProvider(String debuggerId) {
		// Keeps only the device keys of each family's map, turning it into a list of devices.
		families = getFamilyToDeviceMap(debuggerId).entrySet().stream()
				.collect(Collectors.toMap(entry -> entry.getKey(),
						entry -> entry.getValue().keySet().stream().collect(Collectors.toList())));
	}
	
	/**
	 * Returns a set, so a device listed under two families is counted once.
	 */
	private Set<DeviceDescriptor> getDevices() {
		return families.entrySet().stream()
				.flatMap(entry -> entry.getValue().stream())
				.collect(Collectors.toSet());
	}

	@Override
	public Object[] getChildren(Object arg) {
		// A List given as input, such as the tree root, yields its own items as the top level.
		if (arg instanceof List) {
			List<?> lstObjects = (List<?>) arg;
			return lstObjects.toArray(new Object[0]);
		}
		
		if (arg instanceof FamilyDescriptor) {
			// A family not built by this provider gives null here and a NullPointerException.
			return families.get(arg).toArray(new DeviceDescriptor[0]);
		}
		
		// Devices and all other objects have no children here, so they are shown as leaves.
		return new Object[0];
	}

	@Override
	public boolean hasChildren(Object element) {
		if (element instanceof FamilyDescriptor) {
			// Returns true for every family this provider built, since the base class removed
			// families that have no devices.
			return !families.get(element).isEmpty();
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
		return DeviceDescriptor.class;
	}

	@Override
	public List<String> getFamilyIds() {
		return families.keySet().stream().map(familyDesc -> familyDesc.getId()).collect(Collectors.toList());
	}

	@Override
	public List<String> getDeviceIds() {
		return getDevices().stream().map(deviceDesc -> deviceDesc.getId()).collect(Collectors.toList());
	}

	@Override
	public List<String> getDeviceCoreIds() {
		// Returns an empty list because this tree ends at devices.
		return Collections.emptyList();
	}

	@Override
	public List<FamilyDescriptor> getFamilyDescriptors() {
		return families.keySet().stream().collect(Collectors.toList());
	}
}
