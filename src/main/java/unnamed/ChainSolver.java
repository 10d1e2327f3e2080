/*
 * Turns chains of layout elements into solver constraints, one axis per call. solveChain walks
 * each chain through mutually linked begin and end anchors. On the way it threads the visible
 * elements and the match-constraint elements into per-axis lists stored on the elements
 * themselves. Those lists then drive the weight rows and a placement step chosen by the head
 * element's chain style. All constraints go to the ConstraintSolver passed in, and nothing is
 * returned.
 */
package unnamed;

final class ChainSolver {
    /**
     * Orientation 0 is horizontal and uses anchor slots 0 and 1; any other value is vertical and
     * uses slots 2 and 3. Each of the first count entries of the dependent array is treated as a
     * chain start. The nextInChain and nextMatch slots for this axis are overwritten on every
     * element that is walked.
     */
    static void solveChain(ConstraintContainer container, ConstraintSolver system, int orientation) {
        int dependentCount;
        ConstraintElement[] dependents;
        int anchorOffset;
        if (orientation == 0) {
            dependentCount = container.horizontalDependentCount;
            dependents = container.horizontalDependents;
            anchorOffset = 0;
        } else {
            dependentCount = container.verticalDependentCount;
            dependents = container.verticalDependents;
            anchorOffset = 2;
        }
        for (int i = 0; i < dependentCount; i++) {
            ConstraintElement first = dependents[i];
            // The value depends only on the container, so every chain in one call sees the same
            // wrap setting.
            boolean containerWrap =
                    container.dimensionBehaviour[orientation] == ConstraintElement.DimensionBehaviour.WRAP_CONTENT;
            ConstraintElement head;
            // A different head is searched for only on the horizontal axis of a dirty container;
            // in every other case the chain's first element supplies the style and bias.
            if (orientation == 0 && container.dirty) {
                // Walk to the last element of the chain; its settings drive the chain style and bias
                head = first;
                boolean lastPass = false;
                while (!lastPass) {
                    // A link counts only when it is mutual: this element's end targets an owner
                    // whose begin targets back to this element. A one-way connection stops the
                    // walk at the current element.
                    ConstraintAnchor end = head.anchors[anchorOffset + 1].target;
                    ConstraintElement next;
                    if (end == null || (next = end.owner).anchors[anchorOffset].target == null
                            || next.anchors[anchorOffset].target.owner != head) {
                        next = null;
                    }
                    if (next != null) {
                        head = next;
                        continue;
                    }
                    lastPass = true;
                }
            } else {
                head = first;
            }
            boolean spreadStyle;
            boolean spreadInside;
            boolean packed;
            // Style 0 is spread, 1 is spread inside and 2 is packed. Any other value leaves all
            // three flags false, so only the single-visible centering below can still apply.
            if (orientation == 0) {
                spreadStyle = head.horizontalChainStyle == 0;
                spreadInside = head.horizontalChainStyle == 1;
                packed = head.horizontalChainStyle == 2;
            } else {
                spreadStyle = head.verticalChainStyle == 0;
                spreadInside = head.verticalChainStyle == 1;
                packed = head.verticalChainStyle == 2;
            }
            // By the end of the walk, widget rests on the last element of the chain, visible or
            // not, and every later step relies on that.
            ConstraintElement widget = first;
            ConstraintElement lastMatch = null;
            ConstraintElement lastVisible = null;
            ConstraintElement firstVisible = null;
            ConstraintElement firstMatch = null;
            boolean done = false;
            int matchCount = 0;
            float totalWeight = 0f;
            while (!done) {
                // Link visible elements of the chain
                widget.nextInChain[orientation] = null;
                // Elements with visibility 8 still get their begin constraints in this walk. They
                // are left out of the visible list, the match list and the weight total.
                if (widget.visibility != 8) {
                    if (lastVisible != null) {
                        lastVisible.nextInChain[orientation] = widget;
                    }
                    if (firstVisible == null) {
                        firstVisible = widget;
                    }
                    lastVisible = widget;
                }
                ConstraintAnchor begin = widget.anchors[anchorOffset];
                // For each element after the first, the gap also counts the margin of the anchor
                // it targets. For example, margins of 8 and 4 give a gap of 12.
                int margin = begin.getMargin();
                if (begin.target != null && widget != first) {
                    margin += begin.target.getMargin();
                }
                // firstVisible has already been updated for this element, so in a packed chain the
                // first element and the first visible element get strength 1, and every later one
                // gets 6.
                int strength = packed && widget != first && widget != firstVisible ? 6 : 1;
                // The begin target is read without a null check, so every element in the chain
                // must have one. Each gap gets a strength-6 lowerThan relation plus a difference
                // row of the chosen strength.
                system.addLowerThan(begin.solverVariable, begin.target.solverVariable, margin, 6);
                system.createRowDifference(begin.solverVariable, begin.target.solverVariable, margin, strength);
                // Link visible match-constraint elements and sum their weights
                widget.nextMatch[orientation] = null;
                if (widget.visibility != 8
                        && widget.dimensionBehaviour[orientation]
                        == ConstraintElement.DimensionBehaviour.MATCH_CONSTRAINT) {
                    matchCount++;
                    totalWeight += widget.weight[orientation];
                    if (firstMatch == null) {
                        firstMatch = widget;
                    } else {
                        lastMatch.nextMatch[orientation] = widget;
                    }
                    // Under wrap content, each match element's end and begin variables get a
                    // zero-margin lowerThan relation at strength 6.
                    if (containerWrap) {
                        system.addLowerThan(
                                widget.anchors[anchorOffset + 1].solverVariable,
                                widget.anchors[anchorOffset].solverVariable,
                                0,
                                6);
                    }
                    lastMatch = widget;
                }
                if (containerWrap) {
                    system.addLowerThan(
                            widget.anchors[anchorOffset].solverVariable,
                            container.anchors[anchorOffset].solverVariable,
                            0,
                            6);
                }
                // Same mutual-link test as the head search; when it fails, the loop ends with
                // widget on the last element.
                ConstraintAnchor end = widget.anchors[anchorOffset + 1].target;
                ConstraintElement next;
                if (end == null || (next = end.owner).anchors[anchorOffset].target == null
                        || next.anchors[anchorOffset].target.owner != widget) {
                    next = null;
                }
                if (next != null) {
                    widget = next;
                    continue;
                }
                done = true;
            }
            // The bound uses the last visible element's end, with its margin negated, against the
            // target of the chain's final end, so hidden elements at the tail are bypassed.
            if (lastVisible != null) {
                if (widget.anchors[anchorOffset + 1].target != null) {
                    ConstraintAnchor maxRight = lastVisible.anchors[anchorOffset + 1];
                    system.addGreaterThan(maxRight.solverVariable,
                            widget.anchors[anchorOffset + 1].target.solverVariable,
                            -maxRight.getMargin(),
                            6);
                }
            }
            // Under wrap content, the container's end is related to the last element's end using
            // that end's margin, closing the bounds opened at the begin side.
            if (containerWrap) {
                system.addLowerThan(
                        container.anchors[anchorOffset + 1].solverVariable,
                        widget.anchors[anchorOffset + 1].solverVariable,
                        widget.anchors[anchorOffset + 1].getMargin(),
                        6);
            }
            if (matchCount > 0) {
                // Distribute match-constraint elements by their weights
                ConstraintElement nextMatch;
                // Each match element is compared only with the next one in chain order, so sizes
                // are tied together step by step as long as each pair passes the mode check.
                for (ConstraintElement current = firstMatch; current != null; current = nextMatch) {
                    nextMatch = current.nextMatch[orientation];
                    if (nextMatch != null) {
                        float ratio = current.weight[orientation];
                        float nextRatio = nextMatch.weight[orientation];
                        ViewNode stVar1 = current.anchors[anchorOffset].solverVariable;
                        ViewNode endVar1 = current.anchors[anchorOffset + 1].solverVariable;
                        ViewNode stVar2 = nextMatch.anchors[anchorOffset].solverVariable;
                        ViewNode endVar2 = nextMatch.anchors[anchorOffset + 1].solverVariable;
                        int matchMode1;
                        int matchMode2;
                        if (orientation == 0) {
                            matchMode1 = current.horizontalMatchMode;
                            matchMode2 = nextMatch.horizontalMatchMode;
                        } else {
                            matchMode1 = current.verticalMatchMode;
                            matchMode2 = nextMatch.verticalMatchMode;
                        }
                        // Only match modes 0 and 3 take part; if either element of a pair has
                        // another mode, no row links that pair.
                        if ((matchMode1 == 0 || matchMode1 == 3) && (matchMode2 == 0 || matchMode2 == 3)) {
                            SolverRow row = system.createRow();
                            // The sizes follow ratio / nextRatio. For example, weights 1 and 3
                            // give 1/3, so the first size is a third of the second. Equal weights,
                            // or a zero total, give equal sizes instead and avoid 0/0.
                            if (totalWeight != 0f && ratio != nextRatio) {
                                // The row reads nextValue*(start1-end1) + value*(end2-start2) = 0.
                                // With weights 1 and 3 the total is 4, so value is 0.25 and
                                // nextValue is 0.75, giving 0.75*size1 = 0.25*size2; the shared
                                // total cancels out.
                                float value = ratio / totalWeight;
                                float nextValue = nextRatio / totalWeight;
                                row.constant = 0f;
                                row.variables.add(stVar1, nextValue);
                                row.variables.add(endVar1, -nextValue);
                                row.variables.add(endVar2, value);
                                row.variables.add(stVar2, -value);
                            } else {
                                row.constant = 0f;
                                row.variables.add(stVar1, 1f);
                                row.variables.add(endVar1, -1f);
                                row.variables.add(endVar2, 1f);
                                row.variables.add(stVar2, -1f);
                            }
                            system.addConstraint(row);
                        }
                    }
                }
            }
            // A single visible element is always handled here, whatever the style, so the spread
            // branches below only see chains with two or more visible elements.
            if (firstVisible != null && (firstVisible == lastVisible || packed)) {
                ConstraintAnchor begin = first.anchors[anchorOffset];
                ConstraintAnchor end = widget.anchors[anchorOffset + 1];
                ViewNode beginTarget = first.anchors[anchorOffset].target != null
                        ? first.anchors[anchorOffset].target.solverVariable : null;
                ViewNode endTarget = widget.anchors[anchorOffset + 1].target != null
                        ? widget.anchors[anchorOffset + 1].target.solverVariable : null;
                // With one visible element, that element's own anchors replace the chain ends. The
                // targets stay those of the chain's first begin and last end.
                if (firstVisible == lastVisible) {
                    begin = firstVisible.anchors[anchorOffset];
                    end = firstVisible.anchors[anchorOffset + 1];
                }
                if (beginTarget != null && endTarget != null) {
                    // The bias comes from head, which is the last element when the horizontal
                    // dirty search ran. The begin margin comes from the anchor chosen above, while
                    // the end margin comes from the last visible element.
                    float bias = orientation == 0 ? head.horizontalBias : head.verticalBias;
                    int beginMargin = begin.getMargin();
                    if (lastVisible == null) {
                        lastVisible = widget;
                    }
                    int endMargin = lastVisible.anchors[anchorOffset + 1].getMargin();
                    system.addCenterPoint(begin.solverVariable, beginTarget, beginMargin, bias,
                            endTarget, end.solverVariable, endMargin, 5);
                }
            } else if (spreadStyle && firstVisible != null) {
                // Spread: each visible element is centered at bias 0.5 and strength 4. Its
                // references are the previous visible element's end, or its own begin target for
                // the first, and the next visible element's begin, or the chain's final end target
                // for the last.
                ConstraintElement current = firstVisible;
                ConstraintElement previousVisible = current;
                ConstraintElement next;
                for (; current != null; current = next) {
                    next = current.nextInChain[orientation];
                    if (next != null || current == lastVisible) {
                        ConstraintAnchor beginAnchor = current.anchors[anchorOffset];
                        ViewNode startVariable = beginAnchor.solverVariable;
                        ViewNode beginTarget = beginAnchor.target != null
                                ? beginAnchor.target.solverVariable : null;
                        // From the second visible element on, the left reference is the previous
                        // visible element's end, which skips any hidden elements between them.
                        if (previousVisible != current) {
                            beginTarget = previousVisible.anchors[anchorOffset + 1].solverVariable;
                        }
                        ViewNode endTarget;
                        ViewNode endVariable;
                        // With a next element, the right side pairs next's begin with the anchor
                        // it targets. For the last visible element, the pair is the chain's final
                        // end target and this element's own end.
                        if (next != null) {
                            ConstraintAnchor nextAnchor = next.anchors[anchorOffset];
                            endTarget = nextAnchor.solverVariable;
                            endVariable = nextAnchor.target != null ? nextAnchor.target.solverVariable : null;
                        } else {
                            ConstraintAnchor lastTarget = widget.anchors[anchorOffset + 1].target;
                            endTarget = lastTarget != null ? lastTarget.solverVariable : null;
                            endVariable = current.anchors[anchorOffset + 1].solverVariable;
                        }
                        if (startVariable != null && beginTarget != null && endTarget != null
                                && endVariable != null) {
                            // Only the outer ends pass margins here; the inner margins already
                            // went into the gap rows built during the walk.
                            int beginMargin = current == firstVisible
                                    ? firstVisible.anchors[anchorOffset].getMargin() : 0;
                            int endMargin = current == lastVisible
                                    ? lastVisible.anchors[anchorOffset + 1].getMargin() : 0;
                            previousVisible = current;
                            system.addCenterPoint(startVariable, beginTarget, beginMargin, 0.5f,
                                    endTarget, endVariable, endMargin, 4);
                            continue;
                        }
                    }
                    // Reached when one of the four variables was null; previousVisible still
                    // advances so that the next element measures from this one.
                    previousVisible = current;
                }
            } else if (spreadInside && firstVisible != null) {
                // Spread inside: only the middle visible elements are centered, at bias 0.5 with
                // zero margins and strength 4. The outer visible elements are pinned to the chain
                // ends afterwards.
                ConstraintElement previousVisible = firstVisible;
                ConstraintElement next;
                for (ConstraintElement current = previousVisible; current != null; current = next) {
                    next = current.nextInChain[orientation];
                    if (current != firstVisible && next != null) {
                        // When next is the last visible element it becomes null, which also ends
                        // the loop after this pass. For visible A, B, C, D: B is centered between
                        // A's end and C's begin, C between B's end and its own end target, and D
                        // is not visited.
                        if (next == lastVisible) {
                            next = null;
                        }
                        ViewNode startVariable = current.anchors[anchorOffset].solverVariable;
                        ViewNode startTarget = previousVisible.anchors[anchorOffset + 1].solverVariable;
                        ViewNode endTarget;
                        ViewNode endVariable;
                        if (next != null) {
                            ConstraintAnchor nextAnchor = next.anchors[anchorOffset];
                            endVariable = nextAnchor.solverVariable;
                            endTarget = nextAnchor.target != null ? nextAnchor.target.solverVariable : null;
                        } else {
                            ConstraintAnchor lastTarget = current.anchors[anchorOffset + 1].target;
                            endVariable = lastTarget != null ? lastTarget.solverVariable : null;
                            endTarget = current.anchors[anchorOffset + 1].solverVariable;
                        }
                        if (startVariable != null && startTarget != null && endVariable != null
                                && endTarget != null) {
                            previousVisible = current;
                            system.addCenterPoint(startVariable, startTarget, 0, 0.5f, endVariable, endTarget, 0, 4);
                        } else {
                            previousVisible = current;
                        }
                    } else {
                        previousVisible = current;
                    }
                }
                // begin and end come from the outer visible elements, but parentAnchor and
                // targetAnchor come from the chain's first and last elements, which may be hidden.
                ConstraintAnchor begin = firstVisible.anchors[anchorOffset];
                ConstraintAnchor parentAnchor = first.anchors[anchorOffset].target;
                ConstraintAnchor end = lastVisible.anchors[anchorOffset + 1];
                ConstraintAnchor targetAnchor = widget.anchors[anchorOffset + 1].target;
                if (parentAnchor != null) {
                    if (firstVisible != lastVisible) {
                        // The first visible element's begin is held to the chain's begin target by
                        // a strength-6 difference row that uses its own margin.
                        system.createRowDifference(begin.solverVariable, parentAnchor.solverVariable,
                                begin.getMargin(), 6);
                    } else if (targetAnchor != null) {
                        system.addCenterPoint(begin.solverVariable, parentAnchor.solverVariable,
                                begin.getMargin(), 0.5f, end.solverVariable, targetAnchor.solverVariable,
                                end.getMargin(), 6);
                    }
                }
                // This mirrors the begin side: the last visible element's end is held to the
                // chain's end target, with its margin negated.
                if (targetAnchor != null && firstVisible != lastVisible) {
                    system.createRowDifference(end.solverVariable, targetAnchor.solverVariable,
                            -end.getMargin(), 6);
                }
            }
        }
    }
}
