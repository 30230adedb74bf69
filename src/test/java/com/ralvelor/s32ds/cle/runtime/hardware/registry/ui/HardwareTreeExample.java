/*
 * Runs the plug-in's trees by hand, outside a workbench. main starts an Equinox framework and the
 * activator, then fills a two-column shell with a device tree and a core tree in advanced mode,
 * both limited to one debugger id. It then runs the SWT event loop until the shell is disposed.
 * After that it stops the activator and the framework, the reverse of start-up. addTree gives each
 * tree a selection listener that prints the tree's current family, device, revision and core, plus
 * the adapter label of the selected element.
 */
package com.ralvelor.s32ds.cle.runtime.hardware.registry.ui;

import com.ralvelor.s32ds.cle.runtime.hardware.internal.registry.ui.HardwareRegistryUiActivator;
import com.ralvelor.s32ds.cle.runtime.hardware.internal.registry.ui.HardwareRegistryUiAdapterFactory;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.ui.tree.HardwareContentProvider;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.ui.tree.HardwareDeviceContentProvider;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.ui.tree.HardwareDeviceCoreContentProvider;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.ui.tree.HardwareTree;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.ui.tree.HardwareTrees;
import com.ralvelor.s32ds.ext.rcp.registry.EntityDescriptor;

import java.nio.file.Files;
import java.util.Map;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.launch.EquinoxFactory;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.model.IWorkbenchAdapter;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;

/**
 * Does the host's part off the Eclipse IDE: starts the plug-in's activator in an Equinox framework,
 * then opens a window with a device tree and a core tree for the debugger id given as the first
 * argument ("" when none). Each selection prints one line; closing the window stops both.
 */
public class HardwareTreeExample {

	/**
	 * One factory serves both trees' listeners and is used only to look up labels for printing.
	 */
	private static final HardwareRegistryUiAdapterFactory ADAPTERS = new HardwareRegistryUiAdapterFactory();

	public static void main(final String[] args) throws Exception {
		// With no argument the id is empty, which DeviceCoreDebuggerDescriptors treats as no
		// debugger limit.
		final String debuggerId = args.length > 0 ? args[0] : ""; //$NON-NLS-1$
		final Framework framework = new EquinoxFactory().newFramework(Map.of(Constants.FRAMEWORK_STORAGE,
				Files.createTempDirectory("hardware-tree-example").toString())); //$NON-NLS-1$
		framework.start();
		final HardwareRegistryUiActivator activator = new HardwareRegistryUiActivator();
		// Started before any tree exists and stopped only after the display is gone, so its
		// start-to-stop span covers the whole window.
		activator.start(framework.getBundleContext());

		final Display display = new Display();
		final Shell shell = new Shell(display);
		shell.setText("Hardware trees, debugger \"" + debuggerId + "\""); //$NON-NLS-1$ //$NON-NLS-2$
		// Two equal-width columns, filled in the order the trees are added: devices left, cores
		// right.
		shell.setLayout(new GridLayout(2, true));
		addTree(shell, new HardwareDeviceContentProvider(debuggerId), false);
		addTree(shell, new HardwareDeviceCoreContentProvider(debuggerId), true);
		shell.setSize(1000, 500);
		shell.open();
		// Dispatches pending events and sleeps when there are none, until the user closes the
		// shell.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		display.dispose();

		activator.stop(framework.getBundleContext());
		framework.stop();
		framework.waitForStop(10000);
	}

	private static void addTree(final Shell shell, final HardwareContentProvider provider, final boolean advanced) {
		// A one-element array lets the listener lambda, made before getHardwareTree returns, reach
		// the tree once it is assigned.
		final HardwareTree[] tree = new HardwareTree[1];
		tree[0] = HardwareTrees.getHardwareTree(shell, provider, event -> {
			final Object element = ((IStructuredSelection) event.getSelection()).getFirstElement();
			final IWorkbenchAdapter adapter = ADAPTERS.getAdapter(element, IWorkbenchAdapter.class);
			// id() turns any level the tree reports as null into a printed null, instead of
			// throwing.
			System.out.println("family=" + id(tree[0].getFamilyDescriptor()) //$NON-NLS-1$
					+ " device=" + id(tree[0].getDeviceDescriptor()) //$NON-NLS-1$
					+ " revision=" + tree[0].getDeviceRevision() //$NON-NLS-1$
					+ " core=" + id(tree[0].getDeviceCoreDescriptor()) //$NON-NLS-1$
					+ " label=" + (adapter == null ? null : adapter.getLabel(element))); //$NON-NLS-1$
		});
		if (advanced) {
			// Only the core tree is built with advanced set; in the tests, advanced mode adds Name
			// and Description columns.
			tree[0].setAdvancedMode();
		}
		// Input is set last, after the mode, from the same provider that feeds the tree.
		tree[0].setInput(provider.getFamilyDescriptors());
	}

	private static String id(final EntityDescriptor descriptor) {
		return descriptor == null ? null : descriptor.getId();
	}
}
