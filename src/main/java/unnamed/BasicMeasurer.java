/*
 * Tries to place every child of a ConstraintContainer directly, when each edge can be fixed from
 * the container's edges, the margins, the bias and the child's own size. solve runs five passes
 * over the children. It resets each anchor's resolution state, connects edges that point at the
 * container, and derives the opposite edge of fixed or wrap-content children from a side already
 * at state 1. It then checks that all four edges of every child are at state 1, and only then
 * writes each child's frame. applyAnchors separately pins a match-constraint child to the
 * container margins as solver constants.
 */
package unnamed;

public final class BasicMeasurer {

    static boolean[] flags = new boolean[3];

    /**
     * For each axis where the container does not wrap its content and the child matches
     * constraints, fixes the child's start at its start margin and its end at the container size
     * minus its end margin. It records both as solver constants and sets that axis's resolution to
     * 2. Example: width 400 with left margin 16 and right margin 24 gives left 16 and right 376.
     */
    static void applyAnchors(ConstraintContainer constraintContainer, ConstraintSolver solver, ConstraintElement child) {
        int position;
        int position1;
        int position2;
        if (constraintContainer.dimensionBehaviours[0] != ConstraintElement.DimensionBehaviour.WRAP_CONTENT
                && child.dimensionBehaviours[0] == ConstraintElement.DimensionBehaviour.MATCH_CONSTRAINT) {
            position = child.left.margin;
            position1 = constraintContainer.getWidth() - child.right.margin;
            child.left.solverVariable = solver.getVariable(child.left);
            child.right.solverVariable = solver.getVariable(child.right);
            solver.addSingleConstant(child.left.solverVariable, position);
            solver.addSingleConstant(child.right.solverVariable, position1);
            child.setHorizontalDimension(position, position1);
            child.horizontalResolution = 2;
        }
        if (constraintContainer.dimensionBehaviours[1] != ConstraintElement.DimensionBehaviour.WRAP_CONTENT
                && child.dimensionBehaviours[1] == ConstraintElement.DimensionBehaviour.MATCH_CONSTRAINT) {
            position = child.top.margin;
            position2 = constraintContainer.getHeight() - child.bottom.margin;
            child.top.solverVariable = solver.getVariable(child.top);
            child.bottom.solverVariable = solver.getVariable(child.bottom);
            solver.addSingleConstant(child.top.solverVariable, position);
            solver.addSingleConstant(child.bottom.solverVariable, position2);
            // 8 is the gone visibility
            if (child.baselineDistance > 0 || child.visibility == 8) {
                child.baseline.solverVariable = solver.getVariable(child.baseline);
                // The baseline is pinned at the top margin plus baselineDistance, so a top margin
                // of 10 and a distance of 12 put it at 22.
                int baseline = position + child.baselineDistance;
                solver.addSingleConstant(child.baseline.solverVariable, baseline);
            }
            child.setVerticalDimension(position, position2);
            child.verticalResolution = 2;
        }
    }

    /**
     * Returns true and sets frames only when every child ends with all four side anchors at state
     * 1. Otherwise it returns false and sets no frame. An empty container returns true.
     */
    static boolean solve(ConstraintSolver solver, ConstraintContainer constraintContainer) {
        int childrenCount = constraintContainer.children.size();
        boolean isHorizontalWrapContent;
        boolean isVerticalWrapContent = isHorizontalWrapContent = false;
        if (constraintContainer.dimensionBehaviours[0] == ConstraintElement.DimensionBehaviour.WRAP_CONTENT) {
            isHorizontalWrapContent = true;
        }
        if (constraintContainer.dimensionBehaviours[1] == ConstraintElement.DimensionBehaviour.WRAP_CONTENT) {
            isVerticalWrapContent = true;
        }
        // Pass one: anchors on an axis where the container wraps its content get state 2, which
        // later passes never treat as open. All others get 0.
        for (int i = 0; i < childrenCount; i++) {
            ConstraintElement child = constraintContainer.children.get(i);
            if (isHorizontalWrapContent) {
                child.left.resolved = 2;
                child.right.resolved = 2;
            } else {
                child.left.resolved = 0;
                child.right.resolved = 0;
            }
            if (isVerticalWrapContent) {
                child.top.resolved = 2;
                child.bottom.resolved = 2;
                child.baseline.resolved = 2;
                // The continue skips the reset to 0 below, so the vertical anchors keep state 2.
                continue;
            }
            child.top.resolved = 0;
            child.bottom.resolved = 0;
            child.baseline.resolved = 0;
        }
        // Pass two handles only axes whose two edges are both at state 0. When there is at most
        // one target, an edge aimed at the container is placed at its margin from that container
        // side. When both edges target the container edges, the axis is not wrapped and the size
        // is fixed, the child is placed by its bias.
        for (int i2 = 0; i2 < childrenCount; i2++) {
            ConstraintElement child = constraintContainer.children.get(i2);
            ConstraintAnchor left = child.anchors[0];
            ConstraintAnchor right = child.anchors[1];
            if (left.resolved == 0 && right.resolved == 0) {
                // If the only target is not the matching container edge, or there is no target at
                // all, nothing is placed here.
                if (left.target == null || right.target == null) {
                    if (left.target != null && left.target == constraintContainer.left) {
                        left.setupConnection(solver, left.getMargin(), null);
                    } else if (right.target != null && right.target == constraintContainer.right) {
                        // The right edge is measured from the container's left, so width 400 with
                        // margin 20 gives 380.
                        right.setupConnection(solver, constraintContainer.width - right.getMargin(), null);
                    }
                } else if (!isHorizontalWrapContent && left.target == constraintContainer.left && right.target == constraintContainer.right && child.dimensionBehaviours[0] == ConstraintElement.DimensionBehaviour.FIXED) {
                    float bias = child.horizontalBiasPercent;
                    // Spreads the free space by the bias and adds one half before truncating,
                    // which rounds the result. Example: width 400, child 100, margins 10 and 30,
                    // bias 0.5. The free space is 260; times 0.5 is 130; adding 0.5 and truncating
                    // keeps 130; adding 10 gives left 140 and right 240.
                    int position = (int) (0.5f + ((float) ((constraintContainer.width - child.width)
                            - left.getMargin() - right.getMargin())) * bias) + left.getMargin();
                    left.setupConnection(solver, position, null);
                    right.setupConnection(solver, position + child.width, null);
                }
            }
            ConstraintAnchor top = child.anchors[2];
            ConstraintAnchor bottom2 = child.anchors[3];
            if (top.resolved == 0 && bottom2.resolved == 0) {
                if (top.target == null || bottom2.target == null) {
                    if (top.target != null && top.target == constraintContainer.top) {
                        top.setupConnection(solver, top.getMargin(), null);
                    } else if (bottom2.target != null && bottom2.target == constraintContainer.bottom) {
                        bottom2.setupConnection(solver, constraintContainer.height - bottom2.getMargin(), null);
                    }
                } else if (!isVerticalWrapContent && top.target == constraintContainer.top && bottom2.target == constraintContainer.bottom && child.dimensionBehaviours[1] == ConstraintElement.DimensionBehaviour.FIXED) {
                    float bias = child.verticalBiasPercent;
                    int position = (int) (0.5f + ((float) ((constraintContainer.height - child.height)
                            - top.getMargin() - bottom2.getMargin())) * bias) + top.getMargin();
                    top.setupConnection(solver, position, null);
                    bottom2.setupConnection(solver, position + child.height, null);
                }
            }
        }
        // Pass three applies only to fixed or wrap-content sizes, since it needs a known width or
        // height. When one edge is at state 1 and the other at 0, the open edge goes at the
        // resolved offset plus or minus the size. If the resolved edge has a pivot target, the
        // open edge is instead connected to that edge by the size.
        for (int index = 0; index < childrenCount; index++) {
            ConstraintElement child = constraintContainer.children.get(index);
            boolean lineableHorizontal = child.dimensionBehaviours[0] == ConstraintElement.DimensionBehaviour.FIXED
                    || child.dimensionBehaviours[0] == ConstraintElement.DimensionBehaviour.WRAP_CONTENT;
            boolean lineableVertical = child.dimensionBehaviours[1] == ConstraintElement.DimensionBehaviour.FIXED
                    || child.dimensionBehaviours[1] == ConstraintElement.DimensionBehaviour.WRAP_CONTENT;
            if (lineableHorizontal) {
                ConstraintAnchor left = child.anchors[0];
                ConstraintAnchor right = child.anchors[1];
                if (left.resolved == 1 && right.resolved == 0) {
                    if (left.pivotTarget == null) {
                        right.setupConnection(solver, left.offset + child.getWidth(), null);
                    } else {
                        right.setupConnection(solver, child.getWidth(), left);
                    }
                } else if (left.resolved == 0 && right.resolved == 1) {
                    if (right.pivotTarget == null) {
                        left.setupConnection(solver, right.offset - child.getWidth(), null);
                    } else {
                        left.setupConnection(solver, -child.getWidth(), right);
                    }
                }
            }
            if (lineableVertical) {
                ConstraintAnchor top = child.top;
                ConstraintAnchor bottom = child.bottom;
                if (top.resolved == 1 && bottom.resolved == 0) {
                    if (top.pivotTarget == null) {
                        bottom.setupConnection(solver, top.offset + child.getHeight(), null);
                    } else {
                        bottom.setupConnection(solver, child.getHeight(), top);
                    }
                } else if (top.resolved == 0 && bottom.resolved == 1) {
                    if (bottom.pivotTarget == null) {
                        top.setupConnection(solver, bottom.offset - child.getHeight(), null);
                    } else {
                        top.setupConnection(solver, -child.getHeight(), bottom);
                    }
                }
            }
        }
        // Pass four returns false at the first child with any of its four side anchors not at
        // state 1; the baseline is not checked.
        for (int index2 = 0; index2 < childrenCount; index2++) {
            ConstraintElement child = constraintContainer.children.get(index2);
            if (child.left.resolved != 1) {
                return false;
            }
            if (child.right.resolved != 1) {
                return false;
            }
            if (child.top.resolved != 1) {
                return false;
            }
            if (child.bottom.resolved != 1) {
                return false;
            }
        }
        // Pass five runs only after every child passed the check, so frames are set for all
        // children or for none.
        for (int index3 = 0; index3 < childrenCount; index3++) {
            ConstraintElement child = constraintContainer.children.get(index3);
            int left = child.left.offset;
            int top = child.top.offset;
            int right = child.right.offset;
            int bottom = child.bottom.offset;
            // setFrame takes left, top, right and bottom in that order, each taken from its
            // anchor's offset.
            child.setFrame(left, top, right, bottom);
        }
        return true;
    }
}
