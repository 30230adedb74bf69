/*
 * Narrows a JFace tree to the elements whose label contains the text typed in a filter field,
 * ignoring case and surrounding spaces. Each call to filter handles one level of the tree. An
 * element is kept when it matches, when a descendant reported by the content provider matches, or
 * when it is a child of a device that matched by itself. A map shared across calls records how
 * each element was kept and is emptied whenever the text changes.
 */
package com.ralvelor.s32ds.cle.runtime.hardware.internal.registry.ui.tree;

import com.ralvelor.s32ds.cle.runtime.hardware.registry.CoreDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.DeviceDescriptor;
import com.ralvelor.s32ds.ext.rcp.registry.EntityDescriptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.widgets.Text;

public class HardwareViewerFilter extends ViewerFilter {

	private Text txtFilter;
	private ITreeContentProvider hwProvider;
	private String filterText;
	
	/**
	 * Holds the elements kept for the current filter text: true when the element matched by
	 * itself, false when it was kept only for a matching descendant or as a child of a matching
	 * device. Only a true entry lets a device's children through.
	 */
	private final Map<Object, Boolean> objects;

	public HardwareViewerFilter(Text control, ITreeContentProvider provider) {
		this.txtFilter = control;
		this.hwProvider = provider;
		this.objects = new HashMap<>();
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		// Every element passes here, because the real work is done in filter, which sees a whole
		// level at once.
		return true;
	}

	@Override
	public Object[] filter(Viewer viewer, Object parent, Object[] elements) {
		String filteringValue = getFilteringValue();
		
		// filterText starts out null, so the first call always clears the map and records the
		// text.
		if (!filteringValue.equals(filterText)) {
			filterText = filteringValue;
			objects.clear();
		}
		
		// An empty value, which also comes from a missing or disposed text field, returns the
		// level unchanged.
		if (filteringValue.isEmpty()) {
			return elements;
		} else {
			final List<Object> listResult = new ArrayList<>();
			for (Object object : elements) {
				if (checkElement(object, filteringValue)) {
					listResult.add(object);
					objects.put(object, true);
				} else if (checkChildren(object, filteringValue)) {
					listResult.add(object);
					objects.put(object, false);
				} else if (parent instanceof DeviceDescriptor) {
					if (Arrays.asList(hwProvider.getChildren(parent)).contains(object)
							&& objects.containsKey(parent) && objects.get(parent)) {
						objects.put(object, false);
						listResult.add(object);
					}
				}
			}
			return listResult.toArray(new Object[listResult.size()]);
		}
	}

	private boolean checkElement(Object object, String filteringValue) {
		String lowerCaseDescriptorViewName = "";

		// Cores are matched on their id and other entities on their name. A device can also match
		// on its id joined to its revision.
		if (object instanceof CoreDescriptor) {
			CoreDescriptor desc = (CoreDescriptor) object;
			lowerCaseDescriptorViewName = desc.getId().toLowerCase();
		} else if (object instanceof EntityDescriptor) {
			EntityDescriptor desc = (EntityDescriptor) object;
			lowerCaseDescriptorViewName = desc.getName().toLowerCase();
		}

		if (!lowerCaseDescriptorViewName.contains(filteringValue)
				&& !checkDeviceDescriptor((EntityDescriptor) object, filteringValue)) {
			return false;
		}

		return true;
	}

	/**
	 * Searches depth first and stops at the first matching descendant. An element without children
	 * gives false.
	 */
	private boolean checkChildren(Object object, String filteringValue) {
		if (hwProvider.hasChildren(object)) {
			Object[] children = hwProvider.getChildren(object);
			for (Object child : children) {
				if (checkElement(child, filteringValue)) {
					return true;
				} else if (checkChildren(child, filteringValue)) {
					return true;
				}
			}

			return false;
		}

		return false;
	}

	private boolean checkDeviceDescriptor(EntityDescriptor element, String filteringValue) {
		if (!(element instanceof DeviceDescriptor)) {
			return false;
		}

		DeviceDescriptor descriptor = (DeviceDescriptor) element;
		String revision = descriptor.getRevision();
		// A device without a revision can match only through its name.
		if (revision == null) {
			return false;
		}

		String fullDeviceName = element.getId() + HardwareNameColumnLabelProvider.DEVICE_REVISION_SEPARATOR + revision;
		return fullDeviceName.toLowerCase().contains(filteringValue);
	}

	private String getFilteringValue() {
		String result = "";

		// When the field is null or disposed, the filter is empty.
		if ((txtFilter != null) && !txtFilter.isDisposed()) {
			result = txtFilter.getText();
		}

		return result.toLowerCase().trim();
	}

}
