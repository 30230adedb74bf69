package com.ralvelor.s32ds.cle.runtime.hardware.registry.ui.tree;

import com.ralvelor.s32ds.cle.runtime.hardware.internal.registry.ui.tree.HardwareTreeImpl;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.widgets.Composite;

/**
 * Factory that keeps the tree implementation class out of the public API.
 */
public class HardwareTrees {
	/**
	 * Creates a hardware tree in the given parent {@link Composite}.
	 * 
	 * @param parent the parent {@link Composite}
	 * @param provider the tree content provider
	 * @param listener the selection changed listener
	 * @return the hardware tree
	 */
	public static HardwareTree getHardwareTree(final Composite parent, final ITreeContentProvider provider,
			final ISelectionChangedListener listener) {
		// A new tree is created in the parent on every call; the caller keeps the returned
		// instance.
		return new HardwareTreeImpl(parent, provider, listener);
	}
}
