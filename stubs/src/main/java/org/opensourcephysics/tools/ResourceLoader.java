// Stand-in for Open Source Physics' ResourceLoader: finds resources, such as a simulation's
// description pages, in the class path or at URLs, under the search paths added.
package org.opensourcephysics.tools;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {

	private static final List<String> searchPaths = new ArrayList<String>();

	public static void addSearchPath(String path) {
		if (!searchPaths.contains(path)) searchPaths.add(path);
	}

	/**
	 * The first of the search paths under which the resource exists, or null.
	 */
	public static URL getResource(String name) {
		for (String path : searchPaths) {
			URL url = ResourceLoader.class.getClassLoader().getResource(path + name);
			try {
				if (url == null) (url = new URL(path + name)).openStream().close();
				return url;
			}
			catch (Exception exc) {}
		}
		return null;
	}

}
