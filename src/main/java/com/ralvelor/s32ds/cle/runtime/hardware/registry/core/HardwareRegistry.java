package com.ralvelor.s32ds.cle.runtime.hardware.registry.core;

import com.ralvelor.s32ds.cle.runtime.hardware.registry.ClusterDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.DeviceCoreDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.DeviceDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.FamilyDescriptor;
import com.ralvelor.s32ds.ext.rcp.registry.EntityDescriptor;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The registry's data, read once from the first hardware.xml of this package on the class path.
 * Each descriptor is made once and handed out again on every call, because the tree providers use
 * them as map keys.
 */
public final class HardwareRegistry {

	/**
	 * Insertion order is file order. A repeated id replaces the earlier entry in these maps, but a
	 * repeated device still stays twice in its family's device list.
	 */
	static final Map<String, Family> FAMILIES = new LinkedHashMap<>();
	static final Map<String, Device> DEVICES = new LinkedHashMap<>();

	static {
		// Without hardware.xml the stream is null, parse throws, and the class fails to
		// initialise; every later use of it then throws NoClassDefFoundError.
		try (InputStream input = HardwareRegistry.class.getResourceAsStream("hardware.xml")) { //$NON-NLS-1$
			final Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(input)
					.getDocumentElement();
			for (final Element familyElement : children(root, "family")) { //$NON-NLS-1$
				final Family family = new Family(familyElement);
				FAMILIES.put(family.getId(), family);
				for (final Element deviceElement : children(familyElement, "device")) { //$NON-NLS-1$
					final Device device = new Device(deviceElement);
					family.devices.add(device);
					DEVICES.put(device.getId(), device);
				}
			}
		} catch (final Exception e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	private HardwareRegistry() {
	}

	/**
	 * Get all cores of a device: those of its clusters first, then those in no cluster.
	 * 
	 * @param deviceId
	 *            device id
	 * @return the device's cores
	 */
	public static List<DeviceCore> getDeviceCores(final String deviceId) {
		// An unknown id throws NullPointerException. The list is new on each call, so callers may
		// filter or change it without touching the registry.
		final Device device = DEVICES.get(deviceId);
		final List<DeviceCore> cores = new ArrayList<>();
		device.clusters.values().forEach(cores::addAll);
		cores.addAll(device.cores);
		return cores;
	}

	/**
	 * Only direct children, in document order; an element with the tag deeper down is not taken.
	 */
	private static List<Element> children(final Element parent, final String tag) {
		final List<Element> elements = new ArrayList<>();
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && tag.equals(node.getNodeName())) {
				elements.add((Element) node);
			}
		}
		return elements;
	}

	private static List<DeviceCore> cores(final Element parent) {
		final List<DeviceCore> cores = new ArrayList<>();
		children(parent, "core").forEach(element -> cores.add(new DeviceCore(element))); //$NON-NLS-1$
		return cores;
	}

	/**
	 * Without equals or hashCode, descriptors compare by identity, which is why each one is made
	 * only once.
	 */
	static class Entity implements EntityDescriptor {
		private final String id;
		private final String name;
		private final String description;

		Entity(final Element element) {
			// A missing attribute gives an empty string, not null.
			this.id = element.getAttribute("id"); //$NON-NLS-1$
			this.name = element.getAttribute("name"); //$NON-NLS-1$
			this.description = element.getAttribute("description"); //$NON-NLS-1$
		}

		@Override
		public String getId() {
			return this.id;
		}

		@Override
		public String getName() {
			return this.name;
		}

		@Override
		public String getDescription() {
			return this.description;
		}
	}

	static final class Family extends Entity implements FamilyDescriptor {
		final List<DeviceDescriptor> devices = new ArrayList<>();

		Family(final Element element) {
			super(element);
		}
	}

	static final class Cluster extends Entity implements ClusterDescriptor {
		Cluster(final Element element) {
			super(element);
		}
	}

	static final class Device extends Entity implements DeviceDescriptor {
		final List<String> revisions = new ArrayList<>();
		final Map<ClusterDescriptor, List<DeviceCore>> clusters = new LinkedHashMap<>();
		final List<DeviceCore> cores;

		Device(final Element element) {
			super(element);
			// Trimmed, so whitespace around the revision text in the file is not part of the
			// revision.
			children(element, "revision").forEach(revision -> this.revisions.add(revision.getTextContent().trim())); //$NON-NLS-1$
			children(element, "cluster").forEach(cluster -> this.clusters.put(new Cluster(cluster), cores(cluster))); //$NON-NLS-1$
			// Only cores directly under the device element; those inside a cluster element belong
			// to that cluster alone.
			this.cores = cores(element);
		}

		/**
		 * A device of the registry stands for all its revisions.
		 */
		@Override
		public String getRevision() {
			return null;
		}
	}

	/**
	 * A core of a device, of one core type, that some debuggers support.
	 */
	public static final class DeviceCore extends Entity implements DeviceCoreDescriptor {
		final String coreId;
		private final List<String> debuggerIds;

		DeviceCore(final Element element) {
			super(element);
			this.coreId = element.getAttribute("core"); //$NON-NLS-1$
			// " owl  wren " gives [owl, wren]. A missing or blank attribute gives a list of one
			// empty string. The list is fixed-size: add and remove throw
			// UnsupportedOperationException.
			this.debuggerIds = Arrays.asList(element.getAttribute("debuggers").trim().split("\\s+")); //$NON-NLS-1$ //$NON-NLS-2$
		}

		/**
		 * @return the ids of the debuggers that support this core
		 */
		public List<String> getDebuggerIds() {
			return this.debuggerIds;
		}
	}
}
