// Stand-in for the layout-inspector tool's switch (layout.inspector.tool, not served): the
// measuring overlay is a developer tool that is not rebuilt; the switch keeps whether it is on.
package layout.inspector.tool;

public final class InspectorToggle {
    private static volatile boolean enabled;

    private InspectorToggle() {
    }

    public static void enable() {
        enabled = true;
    }

    public static void disable() {
        enabled = false;
    }
}
