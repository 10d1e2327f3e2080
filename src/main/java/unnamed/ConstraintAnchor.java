/*
 * An anchor on one side, the centre or the baseline of a layout element, which can be linked to an
 * anchor on another element with a margin, strength and connection type. connect records the link
 * once isConnectionAllowed accepts the pairing, and getMargin reads the margin back, using the
 * gone margin when the target's element is hidden. setupConnection stores an offset and an
 * optional pivot anchor. applyConstraint then passes them to the ConstraintSolver, either as a
 * constant for this anchor's variable or as a difference against the pivot anchor's variable.
 */
package unnamed;

import java.util.HashSet;

public final class ConstraintAnchor {

    final ConstraintElement owner;
    final AnchorType type;
    ConstraintAnchor target;
    public int margin = 0;
    /**
     * -1 means no gone margin; getMargin only uses values of zero or more.
     */
    int goneMargin = -1;
    int strength = Strength.WEAK;
    private int resolution = Resolution.RESOLVED;
    int connectionType = 0;
    public ViewNode solverVariable;
    /**
     * Set to 1 by setupConnection.
     */
    public int resolved = 0;
    /**
     * Stays -1 until setupConnection supplies an offset.
     */
    public int offset = -1;

    /**
     * Null means applyConstraint adds a plain constant instead of a difference row.
     */
    ConstraintAnchor pivotTarget = null;

    public ConstraintAnchor(ConstraintElement owner, AnchorType type) {
        this.owner = owner;
        this.type = type;
    }

    public enum AnchorType {
        NONE, LEFT, TOP, RIGHT, BOTTOM, BASELINE, CENTER, CENTER_X, CENTER_Y
    }

    final void setupConnection(ConstraintSolver solver, int offset,
                               ConstraintAnchor pivotTarget) {
        // Keeps an already assigned variable and only asks the solver when none is held.
        if (solverVariable == null) {
            solverVariable = solver.getVariable(this);
        }
        resolved = 1;
        this.offset = offset;
        this.pivotTarget = pivotTarget;
    }

    final void applyConstraint(ConstraintSolver solver) {
        // Always fetches the variable from the solver again, unlike setupConnection.
        solverVariable = solver.getVariable(this);
        if (pivotTarget == null) {
            solver.addSingleConstant(solverVariable, offset);
        } else {
            ViewNode pivotVariable = solver.getVariable(pivotTarget);
            solver.createRowDifference(solverVariable, pivotVariable, offset, 6);
        }
    }

    /**
     * Reuses an existing variable by resetting it, and allocates a new one only when none is held.
     */
    public final void resetSolverVariable() {
        if (solverVariable == null) {
            solverVariable = new ViewNode(ViewNode.ViewMode.MODE_ONE);
        } else {
            solverVariable.reset();
        }
    }

    /**
     * Worked cases: a hidden owner gives 0. Margin 8 with goneMargin 4 and a hidden target owner
     * gives 4. With goneMargin -1 it gives 8.
     */
    public final int getMargin() {
        // visibility 8 marks a gone widget
        if (owner.visibility == 8) {
            return 0;
        }
        if (goneMargin >= 0 && target != null && target.owner.visibility == 8) {
            return goneMargin;
        }
        return margin;
    }

    /**
     * Clears the link. Note that strength becomes MEDIUM here, while a new anchor starts at WEAK.
     */
    public final void reset() {
        target = null;
        margin = 0;
        goneMargin = -1;
        strength = Strength.MEDIUM;
        connectionType = 0;
        resolution = Resolution.RESOLVED;
    }

    /**
     * A null target disconnects, sets connectionType to 2 and returns true. forceConnection skips
     * the pairing check. A margin of zero or less is stored as 0 (-5 becomes 0), while goneMargin
     * is kept as given.
     */
    public final boolean connect(ConstraintAnchor target, int margin, int goneMargin,
                                 int strength, int connectionType, boolean forceConnection) {

        if (target == null) {
            this.target = null;
            this.margin = 0;
            this.goneMargin = -1;
            this.strength = Strength.WEAK;
            this.connectionType = 2;
            return true;
        }
        if (!forceConnection && !isConnectionAllowed(target)) {
            return false;
        }
        this.target = target;
        if (margin > 0) {
            this.margin = margin;
        } else {
            this.margin = 0;
        }
        this.goneMargin = goneMargin;
        this.strength = strength;
        this.connectionType = connectionType;
        return true;
    }

    public final boolean isConnected() {
        return target != null;
    }

    /**
     * Same-type pairs are allowed, except BASELINE pairs, which need both owners to have a
     * baseline. CENTER accepts any other type except BASELINE, CENTER_X and CENTER_Y. LEFT and
     * RIGHT accept each other, plus CENTER_X when the target's owner is a Guideline. TOP and
     * BOTTOM follow the same rule with CENTER_Y.
     */
    private boolean isConnectionAllowed(ConstraintAnchor anchor) {
        if (anchor == null) {
            return false;
        }
        AnchorType targetType = anchor.type;
        if (targetType == type) {
            return type != AnchorType.BASELINE
                    || (anchor.owner.hasBaseline() && owner.hasBaseline());
        }
        switch (type) {
            case CENTER:
                return targetType != AnchorType.BASELINE
                        && targetType != AnchorType.CENTER_X
                        && targetType != AnchorType.CENTER_Y;
            case LEFT:
            case RIGHT:
                boolean isFlip = targetType == AnchorType.LEFT
                        || targetType == AnchorType.RIGHT;
                if (anchor.owner instanceof Guideline) {
                    return isFlip || targetType == AnchorType.CENTER_X;
                } else {
                    return isFlip;
                }
            case TOP:
            case BOTTOM:
                boolean isFlipY = targetType == AnchorType.TOP
                        || targetType == AnchorType.BOTTOM;
                if (anchor.owner instanceof Guideline) {
                    return isFlipY || targetType == AnchorType.CENTER_Y;
                } else {
                    return isFlipY;
                }
            case BASELINE:
            case CENTER_X:
            case CENTER_Y:
            case NONE:
                return false;
        }
        // Reached only if a constant lacks a case in the switch above.
        throw new AssertionError(type.name());
    }

    public static final class Strength {
        public static final int WEAK = 1;
        public static final int MEDIUM = 2;
        public static final int STRONG = 3;
        private static final int[] ALL_VALUES = {WEAK, MEDIUM, STRONG};

        protected Strength() {
        }
    }

    public static final class Resolution {
        public static final int RESOLVED = 1;
        public static final int UNRESOLVED = 2;
        private static final int[] ALL_VALUES = {RESOLVED, UNRESOLVED};

        protected Resolution() {
        }
    }

    /**
     * Describes the whole chain of targets. If A:LEFT targets B:RIGHT, which targets A:LEFT, the
     * result is "A:LEFT connected to B:RIGHT connected to A:LEFT connected to <-".
     */
    @Override
    public final String toString() {
        return new StringBuilder()
                .append(owner.debugName).append(":").append(type.toString())
                .append(target != null
                        ? " connected to " + target.describeChain(new HashSet<>())
                        : "")
                .toString();
    }

    /**
     * The set records each anchor already printed. A repeat prints "<-" and stops, so a cycle
     * cannot recurse forever.
     */
    private String describeChain(HashSet<ConstraintAnchor> shownAnchors) {
        if (!shownAnchors.add(this)) {
            return "<-";
        }
        return new StringBuilder()
                .append(owner.debugName).append(":").append(type.toString())
                .append(target != null
                        ? " connected to " + target.describeChain(shownAnchors)
                        : "")
                .toString();
    }
}
