/*
 * Drives the tree control from HardwareTrees inside a real SWT shell, the way a user would. It
 * selects along a path by sending expand and selection events by hand. It types into the filter
 * box and reads the shown items back as a bracketed string. It also switches on advanced mode. The
 * name and description column providers and the comparator are also checked directly. The
 * control's children are taken by position, in the order filter box, tree, description box, so the
 * tests depend on that order.
 */
package com.ralvelor.s32ds.cle.runtime.hardware.registry.ui.tree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvelor.s32ds.cle.runtime.hardware.internal.registry.ui.tree.HardwareDescriptionColumnLabelProvider;
import com.ralvelor.s32ds.cle.runtime.hardware.internal.registry.ui.tree.HardwareNameColumnLabelProvider;
import com.ralvelor.s32ds.cle.runtime.hardware.internal.registry.ui.tree.HardwareViewerComparator;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.CoreDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.DeviceDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.core.DeviceClusterDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.core.DeviceDescriptors;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.core.DeviceRevisionDescriptor;
import com.ralvelor.s32ds.ext.rcp.registry.EntityDescriptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The tree control that HardwareTrees makes, over the shipped hardware.xml, driven as a user would.
 */
class HardwareTreeTest {

	/**
	 * Each test gets a new shell on the default display, and disposeShell frees it afterwards
	 * together with every tree inside it.
	 */
	private final Shell shell = new Shell(Display.getDefault());

	@AfterEach
	void disposeShell() {
		this.shell.dispose();
	}

	private HardwareTree tree(final HardwareContentProvider provider) {
		this.shell.setLayout(new GridLayout());
		// No selection listener is passed; the tests read the tree's getters after selecting
		// instead.
		final HardwareTree tree = HardwareTrees.getHardwareTree(this.shell, provider, null);
		// Until input is set the tree has no items; the families come from the same provider.
		tree.setInput(provider.getFamilyDescriptors());
		return tree;
	}

	/** The filter box, the tree and the description box, in that order. */
	private static <T> T child(final HardwareTree tree, final int index, final Class<T> type) {
		// Treats the tree as a Composite; a wrong index or type fails with ClassCastException.
		return type.cast(((Composite) tree).getChildren()[index]);
	}

	/** Expands the items of the path as a click would, and selects its last item. */
	private static void select(final HardwareTree hardwareTree, final String... path) {
		final Tree tree = child(hardwareTree, 1, Tree.class);
		TreeItem[] items = tree.getItems();
		TreeItem item = null;
		for (final String text : path) {
			// Matches the shown text exactly, and get() throws NoSuchElementException when no item
			// has it, which fails the test.
			item = Arrays.stream(items).filter(candidate -> candidate.getText().equals(text)).findFirst().get();
			final Event expand = new Event();
			expand.item = item;
			// Expand is sent before setExpanded, so any listener that fills children on expand
			// runs before the items are read.
			tree.notifyListeners(SWT.Expand, expand);
			item.setExpanded(true);
			items = item.getItems();
		}
		// In SWT, setSelection sends no Selection event, so one is sent by hand for the tree to
		// update what it reports.
		tree.setSelection(item);
		final Event selection = new Event();
		selection.item = item;
		tree.notifyListeners(SWT.Selection, selection);
	}

	/** The shown items, each expanded one followed by its shown children in brackets. */
	private static String shown(final TreeItem[] items) {
		// For example, an expanded Orion whose only shown child is a collapsed Orion 200 prints as
		// Orion[Orion 200].
		return Arrays.stream(items)
				.map(item -> item.getText() + (item.getExpanded() ? "[" + shown(item.getItems()) + "]" : ""))
				.collect(Collectors.joining(","));
	}

	private static String typeFilter(final HardwareTree tree, final String text) {
		// The items are read right after setText, so the check counts on the filter taking effect
		// within that call.
		child(tree, 0, Text.class).setText(text);
		return shown(child(tree, 1, Tree.class).getItems());
	}

	private static CoreDescriptor coreType(final String id, final String name) {
		// A bare core type with an empty description, enough for labels and for comparing.
		return new CoreDescriptor() {
			public String getId() { return id; }
			public String getName() { return name; }
			public String getDescription() { return ""; }
		};
	}

	@Test
	void selectionGivesThePathsDescriptorsRevisionAndDescription() {
		final HardwareTree cores = tree(new HardwareDeviceCoreContentProvider());
		// The path is matched by label, so Cluster 0 and Core 1 are the shown names of orn200's
		// first cluster and of orn200_core1.
		select(cores, "Orion", "Orion 200", "Cluster 0", "Core 1");
		assertEquals("orion", cores.getFamilyDescriptor().getId());
		assertEquals("orn200", cores.getDeviceDescriptor().getId());
		assertEquals("orn200_core1", cores.getDeviceCoreDescriptor().getId());
		// The third child, the description box, shows the selected core's description.
		assertEquals("Orion 200 application core 1", child(cores, 2, Text.class).getText());

		final HardwareTree devices = tree(new HardwareDeviceContentProvider());
		// A revision entry's label joins the name and the revision, so Orion 100 with B gives
		// Orion 100_B.
		select(devices, "Orion", "Orion 100_B");
		assertEquals("orn100", devices.getDeviceDescriptor().getId());
		assertEquals("B", devices.getDeviceRevision());
	}

	@Test
	void filterBoxKeepsMatchesAndTheirParentsUntilCleared() {
		final HardwareTree tree = tree(new HardwareDeviceCoreContentProvider());
		assertEquals("Orion[Orion 200[Core 3]]", typeFilter(tree, "core 3"));
		// ORN100_b appears in no shown label, yet it finds revision B with its cores, so matching
		// ignores case and looks beyond labels.
		assertEquals("Orion[Orion 100_B[Core 0,Core 1]]", typeFilter(tree, "ORN100_b"));
		// Matching the device orion 2 shows all of its children expanded, clustered or not.
		assertEquals("Orion[Orion 200[Core 3,Core 4,Cluster 0[Core 0,Core 1],Cluster 1[Core 2]]]", typeFilter(tree, "orion 2"));
		// Clearing the box shows the top level again, collapsed.
		assertEquals("Orion,Vega", typeFilter(tree, ""));
	}

	@Test
	void advancedModeAddsColumnsAndAddedFilterComesFirst() {
		final HardwareTree tree = tree(new HardwareDeviceContentProvider());
		tree.setAdvancedMode();
		assertEquals(List.of("Name", "Description"), Arrays.stream(child(tree, 1, Tree.class).getColumns())
				.map(column -> column.getText()).collect(Collectors.toList()));

		// The box's own filter is already in place before the extra filter is added.
		typeFilter(tree, "vega");
		final List<Object> seen = new ArrayList<>();
		tree.addFilter(new ViewerFilter() {
			@Override
			public boolean select(final Viewer viewer, final Object parentElement, final Object element) {
				seen.add(element);
				return true;
			}
		});
		// Drops whatever the filter recorded when it was added, so only the refresh for the next
		// text counts.
		seen.clear();
		typeFilter(tree, "vega 10");
		// Placed before the filter box's own filter, it sees the family that the box hides.
		assertTrue(seen.stream().anyMatch(element -> ((EntityDescriptor) element).getName().equals("Orion")));
	}

	@Test
	void columnTextsAndOrder() {
		final DeviceDescriptor clustered = DeviceDescriptors.getDeviceDescriptor("orn200");
		final HardwareNameColumnLabelProvider names = new HardwareNameColumnLabelProvider();
		assertEquals("Orion 100_A", names.getText(new DeviceRevisionDescriptor(DeviceDescriptors.getDeviceDescriptor("orn100"), "A")));
		assertEquals("Cluster 1", names.getText(new DeviceClusterDescriptor(clustered,
				DeviceDescriptors.getClusterDescriptorsByDeviceId("orn200").get(1))));
		// For a plain core type the name column shows the id, kestrel, not the name.
		assertEquals("kestrel", names.getText(coreType("kestrel", "Kestrel")));
		names.dispose();

		final HardwareDescriptionColumnLabelProvider descriptions = new HardwareDescriptionColumnLabelProvider();
		assertEquals("Orion 200 safety core",
				descriptions.getText(DeviceDescriptors.getDeviceCoreDescriptorsByNSCluster("orn200").get(0)));
		assertEquals("", descriptions.getText(clustered));

		final HardwareViewerComparator comparator = new HardwareViewerComparator();
		// Comparison ignores case: in plain String order Beta would come before alpha, since
		// uppercase B sorts before lowercase a, yet here alpha comes first.
		assertTrue(comparator.compare(null, coreType("a", "alpha"), coreType("b", "Beta")) < 0);
		assertTrue(comparator.compare(null, coreType("b", "Beta"), coreType("a", "ALPHA")) > 0);
	}
}
