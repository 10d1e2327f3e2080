/*
 * Adds solver rows that keep every listed item's anchor on one chosen side bounded by this rule's
 * own anchor for that side, then links the rule's own anchors. resolve first gives all four own
 * anchors solver variables, and every later row reads them. A flag records whether some item is
 * match-constrained on the checked axis while the parent widget does not wrap content. That flag
 * adds a term to each item row and, when false, ties an own anchor to a parent edge.
 */
package unnamed;

public final class ChainRule extends ItemList {

	public int side = 0;

	@Override
	public final void resolve(ConstraintSolver solver) {
		// Slot order is left 0, top 1, right 2, bottom 3, which is how side picks an anchor below.
		anchors[0] = left;
		anchors[2] = right;
		anchors[1] = top;
		anchors[3] = bottom;
		for (int i = 0; i < anchors.length; i++) {
			anchors[i].solverVariable = solver.getVariable(anchors[i]);
		}
		// Variables are already registered at this point, so a side outside 0..3 leaves the
		// anchors set up but adds no rows.
		if (side < 0 || side >= 4) {
			return;
		}
		ConstraintAnchor target = anchors[side];
		// true when an item is match-constrained along this side and the parent does not wrap its content
		boolean found = false;
		{
			int index = 0;
			while (index < size) {
				// Sides 0 and 1 test horizontal behaviour, and sides 2 and 3 test vertical; the
				// first matching item ends the scan.
				if (((side == 0 || side == 1)
						&& items[index].getHorizontalBehaviour() == ConstraintElement.DimensionBehaviour.MATCH_CONSTRAINT)
						|| ((side == 2 || side == 3)
								&& items[index]
										.getVerticalBehaviour() == ConstraintElement.DimensionBehaviour.MATCH_CONSTRAINT)) {
					found = true;
					break;
				}
				index++;
			}
			// A wrap-content parent on the same axis cancels any match. For example, side 2 with a
			// MATCH_CONSTRAINT item but a WRAP_CONTENT vertical parent leaves found false.
			if (side == 0 || side == 1) {
				if (widget.getHorizontalBehaviour() == ConstraintElement.DimensionBehaviour.WRAP_CONTENT) {
					found = false;
				}
			} else {
				if (widget.getVerticalBehaviour() == ConstraintElement.DimensionBehaviour.WRAP_CONTENT) {
					found = false;
				}
			}
		}

		for (int index = 0; index < size; index++) {
			ViewNode next = solver
					.getVariable(items[index].anchors[side]);
			items[index].anchors[side].solverVariable = next;
			if (side == 0 || side == 2) {
				ViewNode previous = target.solverVariable;
				SolverRow row = solver.createRow();
				// This local left shadows the inherited left field only inside the loop; the
				// closing rows after the loop read the field again.
				ViewNode left = solver
						.createErrorVariable();
				left.count = 0;
				row.createRowLowerThan(previous, next, left, 0);
				if (found) {
					// Passes the value stored for the error variable in row.variables, negated and
					// truncated to int, so a stored 1.0 gives -1.
					solver.addRowVariable(row, (int) (row.variables.get(left) * -1.0F),
							1);
				}
				solver.addConstraint(row);
			} else {
				ViewNode previous = target.solverVariable;
				SolverRow row = solver.createRow();
				ViewNode left = solver
						.createErrorVariable();
				left.count = 0;
				row.createRowGreaterThan(previous, next, left, 0);
				if (found) {
					solver.addRowVariable(row, (int) (row.variables.get(left) * -1.0F),
							1);
				}
				solver.addConstraint(row);
			}
		}

		// With size 0 no item rows exist, but these closing rows are still added: a difference row
		// between two own anchors with constant 6, then a parent-edge row when found is false.
		if (side == 0) {
			solver.createRowDifference(top.solverVariable, left.solverVariable,
					0, 6);
			if (!found) {
				solver.createRowDifference(left.solverVariable,
						widget.top.solverVariable, 0, 0);
			}
		} else if (side == 1) {
			solver.createRowDifference(left.solverVariable, top.solverVariable,
					0, 6);
			if (!found) {
				solver.createRowDifference(left.solverVariable,
						widget.left.solverVariable, 0, 0);
			}
		} else if (side == 2) {
			solver.createRowDifference(bottom.solverVariable,
					right.solverVariable, 0, 6);
			if (!found) {
				solver.createRowDifference(right.solverVariable,
						widget.bottom.solverVariable, 0, 0);
			}
		} else if (side == 3) {
			solver.createRowDifference(right.solverVariable,
					bottom.solverVariable, 0, 6);
			if (!found) {
				solver.createRowDifference(right.solverVariable,
						widget.right.solverVariable, 0, 0);
			}
		}
	}

}
