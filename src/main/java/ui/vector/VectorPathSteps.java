/*
 * Static shortcuts that append fixed runs of PathBuilder commands, so long vector path definitions
 * can repeat stair, box and corner shapes in one call. The ...To forms take absolute coordinates
 * and the ...ToRelative forms take offsets from the current point. Each helper mixes the two in
 * its own order, so parameter lists that look alike behave differently. Void helpers only extend
 * the builder given. closed...Nodes helpers close the subpath and return b.getNodes(). create...
 * helpers start a new builder with moveTo and return it.
 */
package ui.vector;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public abstract class VectorPathSteps {
    /**
     * Example from (2,3) with v=4, h=10, v2=-1, h2=5: relative down to (2,7), absolute x to
     * (10,7), relative to (10,6), relative to (15,6).
     */
    public static void strokeStepsOpen(PathBuilder b, float v, float h, float v2, float h2) {
        b.verticalLineToRelative(v);
        b.horizontalLineTo(h);
        b.verticalLineToRelative(v2);
        b.horizontalLineToRelative(h2);
    }
    /**
     * Same steps as strokeStepsOpen except that h is relative, and the subpath is then closed back
     * to its start.
     */
    public static void strokeStepsClosed(PathBuilder b, float v, float h, float v2, float h2) {
        b.verticalLineToRelative(v);
        b.horizontalLineToRelative(h);
        b.verticalLineToRelative(v2);
        b.horizontalLineToRelative(h2);
        b.close();
    }
    /**
     * Relative x, absolute y, relative x, absolute y; closedStepsNodes runs the same steps and
     * then closes.
     */
    public static void strokeStepsAlt(PathBuilder b, float h, float v, float h2, float v2) {
        b.horizontalLineToRelative(h);
        b.verticalLineTo(v);
        b.horizontalLineToRelative(h2);
        b.verticalLineTo(v2);
    }
    public static void strokeCornerLine(PathBuilder b, float h, float v, float dx, float dy) {
        b.horizontalLineTo(h);
        b.verticalLineToRelative(v);
        b.lineToRelative(dx, dy);
    }
    /**
     * After the move: absolute y, then relative x and relative y.
     */
    public static PathBuilder createStepPath(float x, float y, float v, float h, float v2) {
        PathBuilder b = new PathBuilder();
        b.moveTo(x, y);
        b.verticalLineTo(v);
        b.horizontalLineToRelative(h);
        b.verticalLineToRelative(v2);
        return b;
    }
    /**
     * Ends the replace group that is currently open before opening one under key, so it must be
     * called while a group is open; rememberedValue returns the Composer's empty marker when the
     * new group stores nothing.
     */
    public static Object rememberReplaceValue(Composer c, int key) {
        c.endReplaceGroup();
        c.startReplaceGroup(key);
        return c.rememberedValue();
    }
    /**
     * Relative diagonal, absolute x, then close; the returned list holds every node in the
     * builder, including commands appended before this call.
     */
    public static List closedTriangleNodes(PathBuilder b, float dx, float dy, float h) {
        b.lineToRelative(dx, dy);
        b.horizontalLineTo(h);
        b.close();
        return b.getNodes();
    }
    /**
     * lineTo here is absolute, unlike the relative diagonal in closedTriangleNodes.
     */
    public static List closedQuadNodes(PathBuilder b, float v, float h, float dx, float dy) {
        b.verticalLineToRelative(v);
        b.horizontalLineToRelative(h);
        b.lineTo(dx, dy);
        b.close();
        return b.getNodes();
    }
    public static void closeStepBox(PathBuilder b, float h, float v, float h2) {
        b.horizontalLineToRelative(h);
        b.verticalLineToRelative(v);
        b.horizontalLineTo(h2);
        b.close();
    }
    /**
     * Absolute x, relative y, relative x, absolute y.
     */
    public static void strokeSteppedEnd(PathBuilder b, float h, float v, float h2, float v2) {
        b.horizontalLineTo(h);
        b.verticalLineToRelative(v);
        b.horizontalLineToRelative(h2);
        b.verticalLineTo(v2);
    }
    public static PathBuilder createLinePath(float x, float y, float v, float dx, float dy) {
        PathBuilder b = new PathBuilder();
        b.moveTo(x, y);
        b.verticalLineTo(v);
        b.lineTo(dx, dy);
        return b;
    }
    /**
     * Like closedTriangleNodes, but the horizontal step is relative.
     */
    public static List closedAngleNodes(PathBuilder b, float dx, float dy, float h) {
        b.lineToRelative(dx, dy);
        b.horizontalLineToRelative(h);
        b.close();
        return b.getNodes();
    }
    public static List closedStepNodes(PathBuilder b, float h, float v, float h2, float v2) {
        b.horizontalLineToRelative(h);
        b.verticalLineToRelative(v);
        b.horizontalLineToRelative(h2);
        b.verticalLineToRelative(v2);
        b.close();
        return b.getNodes();
    }
    public static void strokeHorizontalSteps(PathBuilder b, float h, float v, float h2) {
        b.horizontalLineToRelative(h);
        b.verticalLineTo(v);
        b.horizontalLineToRelative(h2);
    }
    /**
     * Three relative steps, then an absolute y.
     */
    public static void strokeStepsEnd(PathBuilder b, float h, float v, float h2, float v2) {
        b.horizontalLineToRelative(h);
        b.verticalLineToRelative(v);
        b.horizontalLineToRelative(h2);
        b.verticalLineTo(v2);
    }
    /**
     * Starts with an absolute y and ends with a relative one; strokeVerticalZig does the opposite.
     */
    public static void strokeVerticalSpike(PathBuilder b, float v, float dx, float dy, float v2) {
        b.verticalLineTo(v);
        b.lineToRelative(dx, dy);
        b.verticalLineToRelative(v2);
    }
    public static void strokeVerticalZig(PathBuilder b, float v, float dx, float dy, float v2) {
        b.verticalLineToRelative(v);
        b.lineToRelative(dx, dy);
        b.verticalLineTo(v2);
    }
    public static void strokeLineBox(PathBuilder b, float dx, float dy, float h, float v) {
        b.lineToRelative(dx, dy);
        b.horizontalLineToRelative(h);
        b.verticalLineToRelative(v);
    }
    public static void strokeZigzagSpike(PathBuilder b, float h, float dx, float dy, float h2) {
        b.horizontalLineToRelative(h);
        b.lineToRelative(dx, dy);
        b.horizontalLineTo(h2);
    }
    public static void strokeCornerCurve(PathBuilder b, float v, float h, float dx, float dy) {
        b.verticalLineToRelative(v);
        b.horizontalLineTo(h);
        b.lineToRelative(dx, dy);
    }
    /**
     * Differs from createStepPath only in which steps are absolute: here the first vertical is
     * relative and the horizontal is absolute.
     */
    public static PathBuilder createSteppedPath(float x, float y, float v, float h, float v2) {
        PathBuilder b = new PathBuilder();
        b.moveTo(x, y);
        b.verticalLineToRelative(v);
        b.horizontalLineTo(h);
        b.verticalLineToRelative(v2);
        return b;
    }
    public static List closedZigzagNodes(PathBuilder b, float h, float dx, float dy, float h2) {
        b.horizontalLineToRelative(h);
        b.lineToRelative(dx, dy);
        b.horizontalLineTo(h2);
        b.close();
        return b.getNodes();
    }
    public static void strokeHorizontalBox(PathBuilder b, float h, float v, float h2) {
        b.horizontalLineToRelative(h);
        b.verticalLineToRelative(v);
        b.horizontalLineTo(h2);
    }
    /**
     * Ends the current subpath at absolute x h and closes it, then opens a new subpath at (m2x,
     * m2y) and draws an absolute vertical line.
     */
    public static void strokeBridgeMove(PathBuilder b, float h, float m2x, float m2y, float v) {
        b.horizontalLineTo(h);
        b.close();
        b.moveTo(m2x, m2y);
        b.verticalLineTo(v);
    }
    /**
     * Relative x, absolute y, relative x, absolute y, then close; in closedStepNodes every step is
     * relative.
     */
    public static List closedStepsNodes(PathBuilder b, float h, float v, float h2, float v2) {
        b.horizontalLineToRelative(h);
        b.verticalLineTo(v);
        b.horizontalLineToRelative(h2);
        b.verticalLineTo(v2);
        b.close();
        return b.getNodes();
    }
    public static void strokeVerticalBox(PathBuilder b, float v, float h, float v2) {
        b.verticalLineTo(v);
        b.horizontalLineTo(h);
        b.verticalLineToRelative(v2);
    }
    /**
     * All four steps are absolute.
     */
    public static void strokeHvAlternate(PathBuilder b, float h, float v, float h2, float v2) {
        b.horizontalLineTo(h);
        b.verticalLineTo(v);
        b.horizontalLineTo(h2);
        b.verticalLineTo(v2);
    }
    public static void strokeHorizontalEdge(PathBuilder b, float h, float v, float h2) {
        b.horizontalLineTo(h);
        b.verticalLineToRelative(v);
        b.horizontalLineTo(h2);
    }
    /**
     * Relative x, relative y, absolute x, relative y.
     */
    public static void strokeStairsCorner(PathBuilder b, float h, float v, float h2, float v2) {
        b.horizontalLineToRelative(h);
        b.verticalLineToRelative(v);
        b.horizontalLineTo(h2);
        b.verticalLineToRelative(v2);
    }
    /**
     * Closes first, then begins a new subpath at (m2x, m2y) with a relative vertical and an
     * absolute horizontal.
     */
    public static void strokeClosedLeg(PathBuilder b, float m2x, float m2y, float v, float h) {
        b.close();
        b.moveTo(m2x, m2y);
        b.verticalLineToRelative(v);
        b.horizontalLineTo(h);
    }
}
