/*
 * Tests both content providers against hardware.xml. It walks from their families to the devices
 * and, for the core provider, on to clusters and cores, comparing ids. With debugger owl only
 * orion is kept: orn100 appears once per revision, A and B, and orn200, which has no revisions,
 * appears once with revision null. With wren only vega's vg20 is kept.
 */
package com.ralvelor.s32ds.cle.runtime.hardware.registry.ui.tree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvelor.s32ds.cle.runtime.hardware.registry.DeviceDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.core.DeviceClusterDescriptor;
import com.ralvelor.s32ds.ext.rcp.registry.EntityDescriptor;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * The content providers over the shipped hardware.xml.
 */
class HardwareContentProviderTest {

	/**
	 * Every element must be an EntityDescriptor, or the cast throws ClassCastException.
	 */
	private static List<String> ids(final Object[] elements) {
		return Arrays.stream(elements).map(element -> ((EntityDescriptor) element).getId()).collect(Collectors.toList());
	}

	/**
	 * Keys join id and revision with an underscore, so a device without revisions becomes
	 * orn200_null. Collectors.toMap throws on a duplicate key, so two entries with the same id and
	 * revision would fail the test.
	 */
	private static Map<String, DeviceDescriptor> devicesByIdAndRevision(final HardwareContentProvider provider,
			final String familyId) {
		return provider.getFamilyDescriptors().stream().filter(family -> family.getId().equals(familyId))
				.flatMap(family -> Arrays.stream(provider.getChildren(family)))
				.map(DeviceDescriptor.class::cast)
				.collect(Collectors.toMap(device -> device.getId() + "_" + device.getRevision(), device -> device));
	}

	@Test
	void deviceProviderGivesOneEntryForEachRevisionAndLeavesOutWhatHasNoCoreForTheDebugger() {
		final HardwareDeviceContentProvider owl = new HardwareDeviceContentProvider("owl");
		assertEquals(List.of("orion"), owl.getFamilyIds());
		assertEquals(Set.of("orn100_A", "orn100_B", "orn200_null"), devicesByIdAndRevision(owl, "orion").keySet());

		final HardwareDeviceContentProvider wren = new HardwareDeviceContentProvider("wren");
		assertEquals(List.of("vega"), wren.getFamilyIds());
		assertEquals(List.of("vg20"), ids(wren.getChildren(wren.getFamilyDescriptors().get(0))));
	}

	@Test
	void deviceCoreProviderGivesClustersThenUnclusteredCoresAndTheDebuggersCores() {
		final HardwareDeviceCoreContentProvider owl = new HardwareDeviceCoreContentProvider("owl");
		assertEquals(List.of("orion"), owl.getFamilyIds());
		final Map<String, DeviceDescriptor> devices = devicesByIdAndRevision(owl, "orion");

		// For owl, orn200's children are its cluster wrapper first, which reports the device's own
		// id orn200, then the unclustered core orn200_core3.
		final Object[] clustered = owl.getChildren(devices.get("orn200_null"));
		assertEquals(List.of("orn200", "orn200_core3"), ids(clustered));
		// The wrapper's id is the device's, so the cluster's own id is only reached through
		// getCluster.
		final DeviceClusterDescriptor cluster = (DeviceClusterDescriptor) clustered[0];
		assertEquals("orn200_cluster0", cluster.getCluster().getId());
		assertTrue(owl.hasChildren(cluster));
		assertEquals(List.of("orn200_core0"), ids(owl.getChildren(cluster)));

		// owl keeps only orn100_core0 for revision A, while the unfiltered provider below returns
		// both cores for revision B.
		assertEquals(List.of("orn100_core0"), ids(owl.getChildren(devices.get("orn100_A"))));
		final HardwareDeviceCoreContentProvider all = new HardwareDeviceCoreContentProvider();
		assertEquals(List.of("orn100_core0", "orn100_core1"),
				ids(all.getChildren(devicesByIdAndRevision(all, "orion").get("orn100_B"))));
		// A cluster of a device's revision entry.
		assertTrue(all.hasChildren(all.getChildren(devicesByIdAndRevision(all, "vega").get("vg30_A"))[0]));
	}
}
