// Stand-in for Open Source Physics' ToolForData: the tool that would take a simulation's data.
// No data tool is rebuilt, so the one given is only kept.
package org.opensourcephysics.tools;

public class ToolForData {

	private static ToolForData tool = null;

	public static void setTool(ToolForData dataTool) { tool = dataTool; }

}
