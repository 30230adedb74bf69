/*
 * Reads families and their devices from the registry maps, in the order of the hardware file. An
 * unknown family id in getDeviceDescriptors ends in a NullPointerException, because the map lookup
 * gives null.
 */
package com.ralvelor.s32ds.cle.runtime.hardware.registry.core;

import com.ralvelor.s32ds.cle.runtime.hardware.registry.DeviceDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.FamilyDescriptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Provides the families of the hardware registry.
 */
public class FamilyDescriptors {
	public static List<FamilyDescriptor> getFamilyDescriptors() {
		// A new list on each call, so callers may sort or trim it without touching the registry.
		return new ArrayList<>(HardwareRegistry.FAMILIES.values());
	}

	public static List<DeviceDescriptor> getDeviceDescriptors(final String familyId) {
		// A read-only view of the family's own list, not a copy.
		return Collections.unmodifiableList(HardwareRegistry.FAMILIES.get(familyId).devices);
	}

	public static String getFamilyLabel(final FamilyDescriptor family) {
		return family.getName();
	}
}
