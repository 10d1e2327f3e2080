/*
 * Incremental simplex-style tableau solver. Callers obtain ViewNode variables from anchors through
 * getVariable or as error variables, then build SolverRow equations with the add helpers. Every
 * row goes through addConstraint, which substitutes already-basic variables with optimizeRow,
 * picks a pivot variable and stores the row with addRow. addRow pushes the new row into the rows
 * that reference its variable and then runs optimize, which keeps pivoting on Strategy candidates.
 * Variables are indexed by sortKey into cache.buffers and rows by startIndex into rows; grow()
 * doubles these together, and reset() hands everything back to the pools.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

/**
     * This class contains the Simplex solver used in the Linear Expression solver.
     */

public final class ConstraintSolver {
    /**
     * This field is static, so when obtainVariable doubles it, every later instance also starts
     * allVariables at the larger size.
     */
    private static int maxVariables = 1000;
    /**
     * Highest sortKey handed out so far. It is incremented before use, so cache.buffers[0] is
     * never filled.
     */
    int variableCount = 0;
    private HashMap<String, ViewNode> namedVariables = null;
    /**
     * Shared length of rows, cache.buffers and visited. grow() doubles it and resets both limits
     * to match.
     */
    private int capacity = 32;
    // variables
    private int variableLimit = capacity;
    // rows
    public SolverRow[] rows = null; // the rows of the equations
    /**
     * Per-sortKey marks that let optimize skip variables already tried in the current pass.
     */
    private boolean[] visited = new boolean[capacity];
    /**
     * Starts at 1 and rises with every new variable, so it stays one above variableCount. The
     * limit checks compare variableSlots + 1 against variableLimit.
     */
    public int variableSlots = 1;
    /**
     * Number of occupied slots at the front of rows. A basic variable's startIndex points into
     * this range.
     */
    public int usedRows = 0;
    private int rowLimit = capacity;
    /**
     * Every variable taken from or created for the pool, so reset() can return all of them to
     * secondaryPool.
     */
    private ViewNode[] allVariables = new ViewNode[ConstraintSolver.maxVariables];
    private int allVariableCount = 0;
    private SolverRow[] scratchRows = new SolverRow[capacity]; // copy of the rows that reference a variable, used while they are updated
    public final ObjectPools cache;
    public Strategy strategy;

    public ConstraintSolver() {
        rows = new SolverRow[capacity];
        releaseRows();
        cache = new ObjectPools();
        // addRow casts strategy back to ItemCounterDecrement, so any replacement strategy must be
        // of that type.
        strategy = new ItemCounterDecrement(cache);
    }

    /**
     * Example: capacity 32 becomes 64, and rows and cache.buffers keep their entries. visited gets
     * a fresh array because optimize clears it before each use.
     */
    private void grow() {
        capacity <<= 1;

        rows = Arrays.copyOf(rows, capacity);
        cache.buffers = Arrays.copyOf(cache.buffers, capacity);

        visited = new boolean[capacity];

        variableLimit = capacity;
        rowLimit = capacity;
    }

    /**
     * Returns every non-null row to primaryPool, including stale rows in slots past usedRows, then
     * nulls the slot.
     */
    private void releaseRows() {
        for (int i = 0; i < rows.length; i++) {
            SolverRow s = rows[i];
            if (s != null) {
                cache.primaryPool.release(s);
            }
            rows[i] = null;
        }
    }

    public final void reset() {
        for (int i = 0; i < cache.buffers.length; i++) {
            ViewNode variable = cache.buffers[i];
            if (variable != null) {
                variable.reset();
            }
        }
        // Only variables obtained through obtainVariable are in allVariables. Anchor variables
        // from getVariable are just reset in the loop above.
        cache.secondaryPool.releaseAll(allVariables, allVariableCount);
        allVariableCount = 0;
        Arrays.fill(cache.buffers, null);
        if (namedVariables != null) {
            namedVariables.clear();
        }

        variableCount = 0;
        strategy.clear();
        // Back to 1, so the next variable again receives sortKey 1.
        variableSlots = 1;
        // Only the rows in use are flagged as out of the tableau before all rows go back to the
        // pool.
        for (int i = 0; i < usedRows; i++) {
            rows[i].inTableau = false;
        }
        releaseRows();
        usedRows = 0;
    }

    // inline access to the anchor's solver variable
    public final ViewNode getVariable(Object anchor) {
        if (anchor == null) {
            return null;
        }
        // Grows first so cache.buffers has room for index variableCount + 1, which may be written
        // below.
        if (variableSlots + 1 >= variableLimit) {
            grow();
        }
        ViewNode variable = null;
        // An anchor of any other type yields null.
        if (anchor instanceof am) {
            am a = (am) anchor;
            variable = a.h;
            // When h is still null, a() is called and h is read again. The next line dereferences
            // it, so it must be set by then.
            if (variable == null) {
                a.a();
                variable = a.h;
            }
            // The variable is registered anew if it has no key, a key above the current count, or
            // an emptied slot. For example, after reset() variableCount is 0, so an old key of 5
            // fails the test and the variable receives key 1.
            if (variable.sortKey == -1 || variable.sortKey > variableCount || cache.buffers[variable.sortKey] == null) {
                // A previously registered variable is reset before it is re-keyed, which clears
                // its stale state.
                if (variable.sortKey != -1) {
                    variable.reset();
                }
                variableCount++;
                variableSlots++;
                variable.sortKey = variableCount;
                variable.mode = ViewNode.ViewMode.MODE_ONE;
                cache.buffers[variableCount] = variable;
            }
        }
        return variable;
    }

    /**
     * A pooled row is cleared of its variable, terms, constant and solved flag, so callers cannot
     * tell it from a new row.
     */
    public final SolverRow createRow() {
        SolverRow row = cache.primaryPool.acquire();
        if (row == null) {
            row = new SolverRow(cache);
        } else {
            row.variable = null;
            row.variables.clear();
            row.constant = 0;
            row.solved = false;
        }

        ViewNode.incrementGeneration();

        return row;
    }

    /**
     * Registers a MODE_THREE variable under the next sortKey. Unlike createConstantVariable, it is
     * not passed to the strategy.
     */
    public final ViewNode createErrorVariable() {
        if (variableSlots + 1 >= variableLimit) {
            grow();
        }
        ViewNode variable = obtainVariable(ViewNode.ViewMode.MODE_THREE);
        variableCount++;
        variableSlots++;
        variable.sortKey = variableCount;
        cache.buffers[variableCount] = variable;

        return variable;
    }

    /**
     * Adds a fresh MODE_FOUR variable to the row with coefficient margin. The strength value is
     * stored in that variable's count.
     */
    public final void addRowVariable(SolverRow row, int margin, int strength) {
        ViewNode variable = createConstantVariable(strength);
        row.variables.setCoefficient(variable, margin);
    }

    /**
     * Registers a MODE_FOUR variable, stores the argument in its count and gives it to
     * strategy.trackVariable.
     */
    public final ViewNode createConstantVariable(int sourceAnchor) {
        if (variableSlots + 1 >= variableLimit) {
            grow();
        }
        ViewNode variable = obtainVariable(ViewNode.ViewMode.MODE_FOUR);
        variableCount++;
        variableSlots++;
        variable.sortKey = variableCount;
        variable.count = sourceAnchor;
        cache.buffers[variableCount] = variable;
        strategy.trackVariable(variable);
        return variable;
    }

    /**
     * Reuses a pooled variable or creates one and sets its mode either way. It then records the
     * variable in allVariables; for example, at 1000 entries the static limit becomes 2000 and the
     * array is copied to that size.
     */
    private ViewNode obtainVariable(int mode) {
        ViewNode variable = cache.secondaryPool.acquire();
        if (variable == null) {
            variable = new ViewNode(mode);
            variable.mode = mode;
        } else {
            variable.reset();
            variable.mode = mode;
        }

        if (allVariableCount >= maxVariables) {
            maxVariables <<= 1;
            allVariables = Arrays.copyOf(allVariables, maxVariables);
        }
        allVariables[allVariableCount++] = variable;
        return variable;
    }

    /**
     * Get this anchor's value as computed
     *
     * @return rounded value of the anchor
     */
    public static int getVariableValue(Object anchor) {
        // The anchor must be an am, or the cast fails.
        ViewNode variable = ((am) anchor).h;
        if (variable != null) {
            // Adding 0.5 before truncation rounds half up for non-negative weights: 12.5 gives 13
            // and 12.4 gives 12. A weight of -2.7 becomes -2.2, which truncates to -2.
            return (int) (variable.weight + 0.5f);
        }
        // An anchor whose h is still null reads as 0.
        return 0;
    }

    // replaces the row's variables that already have a row in the tableau by that row
    public final void optimizeRow(SolverRow row) {
        // With no stored rows there is nothing to substitute.
        if (usedRows > 0) {
            RowVariables viewVariables = row.variables;
            int pointer = viewVariables.head;

            SolverRow[] tableauRows = this.rows;

            for (int count = 0; pointer != -1 && count < viewVariables.size; ) {
                ViewNode node = viewVariables.cache.buffers[viewVariables.indices[pointer]];
                // A startIndex other than -1 means the variable is basic in rows[startIndex], so
                // its term is replaced by that row scaled by coeff. Example: if x's row has
                // constant 3 and the term 1·y, then a term 2x becomes 2y and this row's constant
                // grows by 6.
                if (node.startIndex != -1) {
                    float coeff = viewVariables.coefficients[pointer];
                    viewVariables.removeVariable(node);

                    SolverRow otherRow = tableauRows[node.startIndex];
                    // A solved row adds only its constant.
                    if (!otherRow.solved) {
                        RowVariables otherVariables = otherRow.variables;
                        int nextVarPointer = otherVariables.head;
                        for (int varPointerCount = 0; nextVarPointer != -1 && varPointerCount < otherVariables.size; varPointerCount++) {
                            ViewNode nextVar = viewVariables.cache.buffers[otherVariables.indices[nextVarPointer]];
                            float amount = otherVariables.coefficients[nextVarPointer] * coeff;
                            viewVariables.addCoefficient(nextVar, amount);

                            nextVarPointer = otherVariables.next[nextVarPointer];
                        }
                    }

                    row.constant += otherRow.constant * coeff;
                    // This row no longer references the basic variable, so it is removed from that
                    // variable's children.
                    otherRow.variable.removeChild(row);

                    // The term list has changed, so the walk restarts from head. It ends only
                    // after a full pass finds no basic variable.
                    pointer = viewVariables.head;
                    count = 0;
                } else {
                    pointer = viewVariables.next[pointer];
                    count++;
                }
            }

            // If every term was substituted away, only a constant is left and the row counts as
            // solved.
            if (row.variables.size == 0) {
                row.solved = true;
            }
        }
    }

    public final void addConstraint(SolverRow row) {
        if (row == null) {
            return;
        }
        boolean added = false;

        // Grows up front because this call may add both a row and a slack variable.
        if (usedRows + 1 >= rowLimit || variableSlots + 1 >= variableLimit) {
            grow();
        }

        // Solved rows skip normalisation and pivot choice and go straight to addRow.
        if (!row.solved) {
            optimizeRow(row);

            // A row with no variable, no terms and a zero constant carries nothing, so it is
            // dropped without being stored.
            boolean empty = row.variable == null && row.constant == 0 && row.variables.size == 0;
            if (empty) {
                return;
            }

            // Keeps the constant non-negative by flipping all signs. For example, constant -4 with
            // 2x becomes constant 4 with -2x.
            if (row.constant < 0) {
                row.constant *= -1;
                RowVariables vars = row.variables;
                int pointer = vars.head;
                for (int count = 0; pointer != -1 && count < vars.size; ) {
                    vars.coefficients[pointer] *= -1;
                    pointer = vars.next[pointer];
                    count++;
                }
            }

            RowVariables rowVariables = row.variables;
            int current = rowVariables.head;
            boolean hasConstant = false;

            ViewNode bestNegativeErrorVariable = null;
            ViewNode bestErrorVariable = null;
            float bestNegativeError = 0;
            float bestError = 0;

            boolean foundAllRestricted = false;
            boolean foundConstants = false;

            // Picks the pivot. MODE_ONE variables take priority; other modes count only while no
            // MODE_ONE variable has been found and their coefficient is negative. Within each
            // group a smaller coefficient always wins, and at an equal or larger coefficient a
            // restricted variable displaces an unrestricted one.
            for (int count = 0; current != -1 && count < rowVariables.size; ) {
                float value = rowVariables.coefficients[current];
                // A coefficient within 0.001 of zero is set to 0 in place. For example, -0.0004
                // becomes 0.
                if (value < 0) {
                    if (value > -0.001f) {
                        rowVariables.coefficients[current] = 0;
                        value = 0;
                    }
                } else {
                    if (value < 0.001f) {
                        rowVariables.coefficients[current] = 0;
                        value = 0;
                    }
                }
                ViewNode idx = rowVariables.cache.buffers[rowVariables.indices[current]];
                if (idx.mode == ViewNode.ViewMode.MODE_ONE) {
                    if (bestNegativeErrorVariable == null) {
                        foundAllRestricted = RowVariables.isRestricted(idx);
                    } else if (bestNegativeError > value) {
                        foundAllRestricted = RowVariables.isRestricted(idx);
                    } else if (!foundAllRestricted && RowVariables.isRestricted(idx)) {
                        bestNegativeError = value;
                        bestNegativeErrorVariable = idx;
                        foundAllRestricted = true;
                        current = rowVariables.next[current];
                        count++;
                        continue;
                    } else {
                        current = rowVariables.next[current];
                        count++;
                        continue;
                    }
                    bestNegativeError = value;
                    bestNegativeErrorVariable = idx;
                } else if (bestNegativeErrorVariable == null && value < 0f) {
                    if (bestErrorVariable == null) {
                        foundConstants = RowVariables.isRestricted(idx);
                    } else if (bestError > value) {
                        foundConstants = RowVariables.isRestricted(idx);
                    } else if (!foundConstants && RowVariables.isRestricted(idx)) {
                        bestError = value;
                        bestErrorVariable = idx;
                        foundConstants = true;
                        current = rowVariables.next[current];
                        count++;
                        continue;
                    } else {
                        current = rowVariables.next[current];
                        count++;
                        continue;
                    }
                    bestError = value;
                    bestErrorVariable = idx;
                }

                current = rowVariables.next[current];
                count++;
            }

            ViewNode chosenVariable = bestNegativeErrorVariable;
            if (chosenVariable == null) {
                chosenVariable = bestErrorVariable;
            }

            // With no candidate, the row is given a new slack variable below.
            if (chosenVariable == null) {
                hasConstant = true;
            } else {
                row.pivot(chosenVariable);
            }

            if (row.variables.size == 0) {
                row.solved = true;
            }

            // The new MODE_THREE slack becomes the row's variable and the row is stored at once.
            // optimize is then run with a copy of the row passed as the strategy.
            if (hasConstant) {
                if (variableSlots + 1 >= variableLimit) {
                    grow();
                }

                ViewNode slackVariable = obtainVariable(ViewNode.ViewMode.MODE_THREE);
                variableCount++;
                variableSlots++;
                slackVariable.sortKey = variableCount;

                cache.buffers[variableCount] = slackVariable;
                row.variable = slackVariable;

                addRow(row);

                added = true;

                SolverRow temp = new SolverRow(cache);
                temp.initialize(row);
                optimize(temp);
                // If that pass left the slack non-basic, the slack is eliminated. The row pivots
                // to another of its variables if it still holds the slack, every stored row drops
                // the slack term, and the other rows are rewritten with this row.
                if (slackVariable.startIndex == -1) {
                    if (row.variable == slackVariable) {
                        ViewNode candidate = row.variables.chooseVariable(null, slackVariable);
                        if (candidate != null) {
                            row.pivot(candidate);
                            row.refresh();
                        }
                    }

                    for (int i = 0; i < usedRows; i++) {
                        rows[i].variables.removeVariable(slackVariable);
                    }

                    for (int i = 0; i < usedRows; i++) {
                        SolverRow s = rows[i];
                        if (s == row) {
                            continue;
                        }
                        s.substitute(row);
                    }

                    // The rows that reference the row's variable are then updated from it, through
                    // the same scratchRows copy that addRow uses.
                    if (!row.solved) {
                        row.refresh();
                        SolverRow[] o;
                        int size = row.variable.childCount;
                        if (size > 0) {
                            while (scratchRows.length < size) {
                                scratchRows = new SolverRow[scratchRows.length << 1];
                            }
                            o = scratchRows;
                            for (int i = 0; i < size; i++) {
                                o[i] = row.variable.children[i];
                            }

                            for (int i = 0; i < size; i++) {
                                SolverRow s = o[i];
                                if (s == row) {
                                    continue;
                                }
                                s.variables.updateFromRow(s, row);
                                s.refresh();
                            }
                        }
                    }
                }
            }

            // a row without a usable pivot variable is not added
            if (row.variable == null || (row.variable.mode != ViewNode.ViewMode.MODE_ONE && row.constant < 0)) {
                return;
            }
        }

        // The slack path has already stored the row, so it is not added twice.
        if (!added) {
            addRow(row);
        }
    }

    private void addRow(SolverRow row) {
        // A slot at usedRows may still hold a row from before a reset; that row goes back to the
        // pool before being overwritten.
        if (rows[usedRows] != null) {
            cache.primaryPool.release(rows[usedRows]);
        }
        if (!row.solved) {
            row.refresh();
        }
        rows[usedRows] = row;
        // Links the basic variable to its slot. optimizeRow, optimize and addSingleConstant read
        // this index.
        row.variable.startIndex = usedRows;
        usedRows++;

        SolverRow[] o;
        int size = row.variable.childCount;
        if (size > 0) {
            // scratchRows doubles until the children fit. For example, 32 slots for 40 children
            // become 64.
            while (scratchRows.length < size) {
                scratchRows = new SolverRow[scratchRows.length << 1];
            }
            o = scratchRows;
            for (int i = 0; i < size; i++) {
                o[i] = row.variable.children[i];
            }

            for (int i = 0; i < size; i++) {
                SolverRow s = o[i];
                if (s == row) {
                    continue;
                }
                s.variables.updateFromRow(s, row);
                s.refresh();
            }
        }

        // Every stored row is followed by an optimisation pass with the current strategy.
        optimize((ItemCounterDecrement) strategy);
    }

    // pivots on the candidates chosen by the strategy; returns the number of iterations
    public final int optimize(Strategy strategy) {
        // Clearing indices below variableSlots covers every sortKey handed out.
        for (int i = 0; i < variableSlots; i++) {
            visited[i] = false;
        }
        boolean done = false;
        int count = 0;
        while (!done) {

            count++;

            // Caps the loop at twice variableSlots. With 10 slots, at most 19 passes run before it
            // returns 20.
            if (count >= variableSlots * 2) {
                return count;
            }
            if (strategy.peekNext() != null) {
                visited[strategy.peekNext().sortKey] = true;
            }
            ViewNode pivotCandidate = strategy.nextPivotCandidate(visited);
            if (pivotCandidate != null) {
                // A candidate whose mark is already set ends the loop, so no variable is pivoted
                // twice in one call.
                if (visited[pivotCandidate.sortKey]) {
                    return count;
                }
                visited[pivotCandidate.sortKey] = true;
            }

            if (pivotCandidate != null) {

                float min = Float.MAX_VALUE;
                int pivotRowIndex = -1;

                // Ratio test: among non-MODE_ONE rows with a negative coefficient for the
                // candidate, picks the smallest -constant/coefficient. For example, constants 6
                // and 4 with coefficients -2 and -1 give 3 and 4, so the first row wins.
                for (int t = 0; t < usedRows; t++) {
                    SolverRow current = rows[t];
                    if (current.variable.mode == ViewNode.ViewMode.MODE_ONE) {
                        continue;
                    }

                    if (current.containsVariable(pivotCandidate)) {
                        float a_j = current.variables.getCoefficient(pivotCandidate);
                        if (a_j < 0) {
                            float value = -current.constant / a_j;
                            if (value < min) {
                                min = value;
                                pivotRowIndex = t;
                            }
                        }
                    }
                }

                if (pivotRowIndex >= 0) {
                    SolverRow pivotRow = rows[pivotRowIndex];
                    // The leaving variable loses its slot, and after the pivot the entering
                    // variable takes the same index.
                    pivotRow.variable.startIndex = -1;
                    pivotRow.pivot(pivotCandidate);
                    pivotRow.refresh();

                    pivotRow.variable.startIndex = pivotRowIndex;

                    // Every stored row, the pivot row included, is rewritten with the new pivot
                    // row.
                    for (int i = 0; i < usedRows; i++) {
                        this.rows[i].substitute(pivotRow);
                    }

                    optimizeRow((SolverRow) strategy);
                } else {
                    System.out.println("we couldn't find an equation to pivot upon");
                    // No row passed the ratio test, so the loop stops.
                    done = true;
                }
            } else {
                done = true;
            }
        }
        return count;
    }

    public final void addLowerThan(ViewNode a, ViewNode b, int margin, int SOLVER_TYPE_GREATER_THAN) {
        // The error variable's count is set to 0. Any type other than 6 also adds a MODE_FOUR
        // variable whose coefficient is the negated slack coefficient truncated to int and whose
        // count is that type.
        SolverRow row = createRow();
        ViewNode slack = createErrorVariable();
        slack.count = 0;
        row.initLowerThan(a, b, slack, margin);

        if (SOLVER_TYPE_GREATER_THAN != 6) {
            addRowVariable(row, (int) (row.variables.getCoefficient(slack) * -1), SOLVER_TYPE_GREATER_THAN);
        }
        addConstraint(row);
    }

    public final void addGreaterThan(ViewNode a, ViewNode b, int margin, int SOLVER_TYPE_LESS_THAN) {
        // Same steps as addLowerThan, but the row is built by initGreaterThan.
        SolverRow row = createRow();
        ViewNode slack = createErrorVariable();
        slack.count = 0;

        row.initGreaterThan(a, b, slack, margin);

        if (SOLVER_TYPE_LESS_THAN != 6) {
            addRowVariable(row, (int) (row.variables.getCoefficient(slack) * -1), SOLVER_TYPE_LESS_THAN);
        }
        addConstraint(row);
    }

    public final void addCenterPoint(ViewNode a, ViewNode b, int leftMargin, float bias, ViewNode c, ViewNode variableRight, int rightMargin, int SOLVER_TYPE_GREATER_THAN) {
        SolverRow row = createRow();

        // When b and c are the same node, the row is a + variableRight - 2b, and the margins and
        // bias are ignored.
        if (b == c) {
            row.variables.setCoefficient(a, 1);
            row.variables.setCoefficient(variableRight, 1);
            row.variables.setCoefficient(b, -2);
        } else {
            // At a bias of exactly 0.5, the constant rightMargin - leftMargin is set only when one
            // of the margins is positive.
            if (bias == 0.5f) { // special case where we need equality
                row.variables.setCoefficient(a, 1);
                row.variables.setCoefficient(b, -1);
                row.variables.setCoefficient(c, -1);
                row.variables.setCoefficient(variableRight, 1);
                if (leftMargin > 0 || rightMargin > 0) {
                    row.constant = -leftMargin + rightMargin;
                }
            } else if (bias <= 0) {
                row.variables.setCoefficient(a, -1);
                row.variables.setCoefficient(b, 1);
                row.constant = leftMargin;
            } else if (bias >= 1) { // we are on the right of the centered object
                row.variables.setCoefficient(c, -1);
                row.variables.setCoefficient(variableRight, 1);
                row.constant = rightMargin;
            } else {
                // Example: a bias of 0.25 gives coefficients 0.75, -0.75, -0.25 and 0.25. With
                // margins 8 and 4, the constant is -6 + 1 = -5.
                row.variables.setCoefficient(a, (1 - bias) * 1);
                row.variables.setCoefficient(b, (1 - bias) * -1);
                row.variables.setCoefficient(c, (-1 * bias));
                row.variables.setCoefficient(variableRight, bias);
                if (leftMargin > 0 || rightMargin > 0) {
                    row.constant = (-leftMargin * (1 - bias)) + (rightMargin * bias);
                }
            }
        }

        // Type 6 gets no error term.
        if (SOLVER_TYPE_GREATER_THAN != 6) {
            row.addError(this, SOLVER_TYPE_GREATER_THAN);
        }
        addConstraint(row);
    }

    public final void addRatio(ViewNode a, ViewNode b, ViewNode anchorA, ViewNode c, float ratio) {
        SolverRow row = createRow();
        row.initRatio(a, b, anchorA, c, ratio);
        addConstraint(row);
    }

    public static SolverRow createRowCentering(ConstraintSolver solver, ViewNode a, ViewNode b, ViewNode c, float bias, boolean withError) {
        // The row is returned without being added, so the caller must pass it to addConstraint.
        // With bias 0.3, b and c get coefficients 0.7 and 0.3.
        SolverRow row = solver.createRow();
        if (withError) {
            row.addError(solver, 0);
        }
        row.variables.setCoefficient(a, -1);
        row.variables.setCoefficient(b, 1 - bias);
        row.variables.setCoefficient(c, bias);

        return row;
    }

    public final SolverRow createRowDifference(ViewNode a, ViewNode b, int margin, int SOLVER_TYPE_LESS_THAN) {
        SolverRow row = createRow();
        boolean wasNegative = false;
        // A negative margin is flipped, so -5 yields constant 5 with a - b, while 5 yields
        // constant 5 with -a + b. A zero margin leaves the constant at 0 and uses -a + b.
        if (margin != 0) {
            if (margin < 0) {
                margin = margin * -1;
                wasNegative = true;
            }
            row.constant = margin;
        }
        if (!wasNegative) {
            row.variables.setCoefficient(a, -1);
            row.variables.setCoefficient(b, 1);
        } else {
            row.variables.setCoefficient(a, 1);
            row.variables.setCoefficient(b, -1);
        }

        if (SOLVER_TYPE_LESS_THAN != 6) {
            row.addError(this, SOLVER_TYPE_LESS_THAN);
        }
        addConstraint(row);
        return row;
    }

    public final void addSingleConstant(ViewNode variableA, int value) {
        int index = variableA.startIndex;
        // The variable is already basic in rows[index].
        if (variableA.startIndex != -1) {
            SolverRow row = rows[index];
            // A solved row simply takes the new constant.
            if (row.solved) {
                row.constant = value;
            } else {
                if (row.variables.size == 0) {
                    row.solved = true;
                    row.constant = value;
                } else {
                    // Otherwise a new row pins the value with a non-negative constant. For
                    // example, -3 gives constant 3 with +1·variableA, and 3 gives constant 3 with
                    // -1·variableA.
                    SolverRow newRow = createRow();
                    if (value < 0) {
                        newRow.constant = value * -1;
                        newRow.variables.setCoefficient(variableA, 1);
                    } else {
                        newRow.constant = value;
                        newRow.variables.setCoefficient(variableA, -1);
                    }
                    addConstraint(newRow);
                }
            }
        } else {
            // A non-basic variable gets a solved row of its own, and its weight is set directly to
            // value.
            SolverRow row = createRow();
            row.variable = variableA;
            row.constant = value;
            variableA.weight = value;
            row.solved = true;
            addConstraint(row);
        }
    }

    /**
     * optimize reads candidates through peekNext and nextPivotCandidate, which receives the
     * visited marks. createConstantVariable passes each MODE_FOUR variable to trackVariable, and
     * reset() calls clear.
     */
    interface Strategy {

        ViewNode nextPivotCandidate(boolean[] excluded);

        void initialize(Strategy source);

        void clear();

        ViewNode peekNext();

        void trackVariable(ViewNode variable);
    }

}
