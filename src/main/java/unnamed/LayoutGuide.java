/*
 * Models an invisible horizontal or vertical line placed inside a ConstraintContainer. Its
 * position uses one of three exclusive modes: an offset from the start side, an offset from the
 * end side, or a ratio between both sides. applyConstraints turns the active mode into solver rows
 * against the parent's anchors. updateLayout then reads the solved anchor value back to give the
 * guide a zero-thickness frame.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Utility class for invisible guidelines
 */
public final class LayoutGuide extends ConstraintElement {
    /**
     * At most one of percent, begin and end is in use at a time. -1 means unset, and each setter
     * resets the other two.
     */
    protected float percent = -1;
    protected int begin = -1;
    protected int end = -1;

    /**
     * The one anchor the guide exposes: a horizontal guide uses the top/bottom anchor and a
     * vertical one uses the left/right anchor.
     */
    private LayoutAnchor anchor = topBottomAnchor;

    // 0 = horizontal, 1 = vertical
    private int orientation = 0;
    private boolean flipped = false;
    private int margin = 0;
    private Pool pool = new Pool();
    private int defaultMargin = 8;

    public LayoutGuide() {
        // Replaces the inherited anchor list and every slot of anchorArray with the single anchor,
        // so any lookup through them reaches the guide's line.
        anchors.clear();
        anchors.add(anchor);
        final int anchorsLength = anchorArray.length;
        for (int i = 0; i < anchorsLength; i++) {
            anchorArray[i] = anchor;
        }
    }

    /**
     * @see ConstraintElement#getAnchors()
     */
    @Override
    public final ArrayList<LayoutAnchor> getAnchors() {
        return anchors;
    }

    /**
     * @see ConstraintElement#getAnchor(LayoutAnchor.AnchorType)
     */
    @Override
    public final LayoutAnchor getAnchor(LayoutAnchor.AnchorType anchorType) {
        // Only the axis across the line has an anchor: a horizontal guide answers TOP and BOTTOM,
        // a vertical one LEFT and RIGHT. Asking a horizontal guide for LEFT breaks out of the
        // switch and throws AssertionError. The center, baseline and NONE types give null.
        switch (anchorType) {
            case LEFT:
            case RIGHT: {
                if (orientation == 1) {
                    return anchor;
                }
                break;
            }
            case TOP:
            case BOTTOM: {
                if (orientation == 0) {
                    return anchor;
                }
                break;
            }
            case BASELINE:
            case CENTER:
            case CENTER_X:
            case CENTER_Y:
            case NONE: {
                return null;
            }
            default: {
                break;
            }
        }
        throw new AssertionError(anchorType.name());
    }

    /**
     * Set the orientation: horizontal or vertical
     *
     * @param orientation either 0 (horizontal) or 1 (vertical)
     */
    public final void setOrientation(int orientation) {
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;

        // clear and re-add the proper anchor in the list, and set it to all anchors (simplifies code)
        anchors.clear();
        if (this.orientation == 1) {
            anchor = leftRightAnchor;
        } else {
            anchor = topBottomAnchor;
        }
        anchors.add(anchor);
        final int anchorsLength = anchorArray.length;
        for (int i = 0; i < anchorsLength; i++) {
            anchorArray[i] = anchor;
        }
    }

    /**
     * Set the position of the line as a ratio of the distance from the left/top side
     *
     * @param ratio ratio from the side
     */
    public final void setGuidePercent(float ratio) {
        // -1 is the unset sentinel, so only values above it are taken; 0.5, for example, sets
        // percent and clears begin and end.
        if (ratio > -1) {
            this.percent = ratio;
            this.begin = -1;
            this.end = -1;
        }
    }

    /**
     * Set the position of the line from the distance from the left/top side
     *
     * @param begin distance from the side
     */
    public final void setGuideBegin(int begin) {
        // Negative offsets are ignored and leave the current mode in place.
        if (begin >= 0) {
            this.percent = -1;
            this.begin = begin;
            this.end = -1;
        }
    }

    /**
     * Set the position of the line from the distance from the right/bottom side
     *
     * @param end distance from the side
     */
    public final void setGuideEnd(int end) {
        if (end >= 0) {
            this.percent = -1;
            this.begin = -1;
            this.end = end;
        }
    }

    /**
     * @see ConstraintElement#applyConstraints(ConstraintSolver)
     */
    @Override
    public final void applyConstraints(ConstraintSolver system) {
        ConstraintContainer container = (ConstraintContainer) parent;
        if (container == null) {
            return;
        }
        // These default to the parent's horizontal anchors for a vertical guide; the block below
        // swaps in top and bottom for orientation 0.
        LayoutAnchor anchorA = container.getAnchor(LayoutAnchor.AnchorType.LEFT);
        LayoutAnchor anchorB = container.getAnchor(LayoutAnchor.AnchorType.RIGHT);

        boolean useHorizontalRelation;
        // The flag is true when the parent's size along the guide's axis is CONSTRAINED (index 0
        // for width, 1 for height). When true, it adds extra addLowerThan rows between the guide
        // and the parent's edges.
        if (parent != null && parent.dimensionBehaviour[0] == SizeBehaviour.CONSTRAINED) {
            useHorizontalRelation = true;
        } else {
            useHorizontalRelation = false;
        }
        if (orientation == 0) {
            anchorA = container.getAnchor(LayoutAnchor.AnchorType.TOP);
            anchorB = container.getAnchor(LayoutAnchor.AnchorType.BOTTOM);

            if (parent != null && parent.dimensionBehaviour[1] == SizeBehaviour.CONSTRAINED) {
                useHorizontalRelation = true;
            } else {
                useHorizontalRelation = false;
            }
        }
        // begin is tested first, then end, then percent, though the setters leave only one of them
        // set. Here the guide is tied to the parent's start anchor plus begin.
        if (begin != -1) {
            ViewNode variable = system.getVariable(anchor);
            ViewNode parentVariable = system.getVariable(anchorA);
            system.createRowDifference(variable, parentVariable, begin, 6);
            if (useHorizontalRelation) {
                ViewNode end = system.getVariable(anchorB);
                system.addLowerThan(end, variable, 0, 5);
            }
        } else if (end != -1) {
            ViewNode variable = system.getVariable(anchor);
            ViewNode parentVariable = system.getVariable(anchorB);
            // Negating end measures back from the parent's end: with end 20 and a parent end at
            // 300, the guide sits at 280.
            system.createRowDifference(variable, parentVariable, -end, 6);
            if (useHorizontalRelation) {
                system.addLowerThan(variable, system.getVariable(anchorA), 0, 5);
                system.addLowerThan(parentVariable, variable, 0, 5);
            }
        } else if (percent != -1) {
            ViewNode variable = system.getVariable(anchor);
            ViewNode startVariable = system.getVariable(anchorA);
            ViewNode endVariable = system.getVariable(anchorB);
            // createRowCentering receives percent and flipped and places the guide between the
            // start and end anchors.
            system.addConstraint(ConstraintSolver.createRowCentering(system, variable, startVariable, endVariable, percent, flipped));
        }
    }

    /**
     * @see ConstraintElement#updateLayout()
     */
    @Override
    public final void updateLayout() {
        // Without a parent there is no extent to span, so the frame is left unchanged.
        if (parent == null) return;
        // The solved anchor value; for orientation 0 it is used as the y position instead.
        int x = ConstraintSolver.getVariableValue(anchor);
        if (orientation == 1) {
            setX(x);
            setY(0);
            setHeight(parent.getHeight());
            setWidth(0);
        } else {
            setX(0);
            setY(x);
            setWidth(parent.getWidth());
            setHeight(0);
        }
    }
}
