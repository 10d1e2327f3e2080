/*
 * Lays out child elements by building a linear constraint system, solving it, and repeating the
 * solve until sizes settle. updateAll drives the whole process. When nested, it first snapshots
 * this container's outward geometry, then updates nested composite children. It then loops: it
 * adds itself and its children to the shared ConstraintSolver, solves or takes the BasicMeasurer
 * shortcut, and between passes grows, enforces minimums on or clamps its own size. Afterwards it
 * restores the snapshot plus padding and the original dimension behaviours. registerChainStart
 * fills the horizontal and vertical dependent lists, whose counts decide whether ChainSolver runs.
 */
package unnamed;

import java.util.Arrays;

import unnamed.ConstraintAnchor.Strength;
import unnamed.ConstraintElement.DimensionBehaviour;
import unnamed.ConstraintSolver.Strategy;
import unnamed.SnapshotState.SnapshotItem;
import unnamed.ViewNode.ViewMode;

public final class ConstraintContainer extends CompositeWidget {
   /**
    * When nested, padding is the offset position used while solving, and it is added to the final
    * size afterwards.
    */
   int paddingLeft;
   int paddingTop;
   int paddingRight;
   int paddingBottom;
   /**
    * Created lazily on the first nested updateAll; holds the position, size and anchor links that
    * are restored once solving ends.
    */
   private SnapshotState snapshot;
   public boolean dirty = false;
   /**
    * Solver reused across passes; it is reset at the start of each pass and by reset().
    */
   protected ConstraintSolver system = new ConstraintSolver();
   /**
    * Number of used slots in the matching dependent array; entries at or past the count are stale.
    */
   int horizontalDependentCount = 0;
   int verticalDependentCount = 0;
   /**
    * Both arrays start with four slots and double when fewer than two free slots remain.
    */
   ConstraintElement[] verticalDependents = new ConstraintElement[4];
   ConstraintElement[] horizontalDependents = new ConstraintElement[4];
   /**
    * Values 2 and 4 let updateAll try BasicMeasurer.measure before running the full solver.
    */
   public int optimizationLevel = 2;
   /**
    * Set when updateAll pins a wrap-content width back to its starting width; optimizationDisabled
    * is set in the same way for height.
    */
   public boolean widthClamped = false;
   public boolean optimizationDisabled = false;
   int counter = 0;

   public ConstraintContainer() {
   }

   /**
    * Clears the solver and padding, then lets the superclass reset the rest.
    */
   @Override
   public final void reset() {
      this.system.reset();
      this.paddingLeft = 0;
      this.paddingRight = 0;
      this.paddingTop = 0;
      this.paddingBottom = 0;
      super.reset();
   }

   @Override
   public final void updateAll() {
      // The starting position is restored at the end when this container is top-level. The
      // starting size caps wrap-content growth; negative sizes count as 0, which turns the cap
      // off.
      int prevX = this.posX;
      int prevY = this.posY;
      int startWidth = Math.max(0, this.getWidth());
      int startHeight = Math.max(0, this.getHeight());
      this.widthClamped = false;
      this.optimizationDisabled = false;
      if (this.parent != null) {
         // The snapshot records this container's placement inside its parent, so it can be solved
         // at the padding offset and put back afterwards.
         if (this.snapshot == null) {
            this.snapshot = new SnapshotState(this);
         }

         SnapshotState snapshot = this.snapshot;
         snapshot.firstValue = this.getX();
         snapshot.secondValue = this.getY();
         snapshot.thirdValue = this.getWidth();
         snapshot.fourthValue = this.getHeight();
         int itemCount = snapshot.items.size();

         for (int i = 0; i < itemCount; ++i) {
            SnapshotItem item = snapshot.items.get(i);
            // Anchors are fetched again by type on every run; a missing anchor records no target,
            // margin 0 and MEDIUM strength.
            item.item = this.getAnchor(item.item.type);
            if (item.item != null) {
               item.linkedItem = item.item.target;
               item.id = item.item.getMargin();
               item.width = item.item.strength;
               item.height = item.item.connectionType;
            } else {
               item.linkedItem = null;
               item.id = 0;
               item.width = Strength.MEDIUM;
               item.height = 0;
            }
         }

         // Solve in local coordinates offset by the padding, then push the size into the solver
         // cache.
         this.setX(this.paddingLeft);
         this.setY(this.paddingTop);
         this.resolveDimensions();
         this.applyCache(this.system.cache);
      } else {
         // A top-level container solves at the origin; the saved position is put back after the
         // passes.
         this.posX = 0;
         this.posY = 0;
      }

      // Original behaviours (index 0 horizontal, 1 vertical); passes may switch them to FIXED, and
      // they are restored if any size changed.
      int verticalBehaviour = this.dimensionBehaviours[1];
      int horizontalBehaviour = this.dimensionBehaviours[0];
      // Cleared once here, before the passes, not again between passes.
      this.horizontalDependentCount = 0;
      this.verticalDependentCount = 0;
      int childCount = this.children.size();

      // Nested composites lay themselves out first, so their sizes are settled before this
      // container adds them.
      for (int i = 0; i < childCount; ++i) {
         ConstraintElement child = this.children.get(i);
         if (child instanceof CompositeWidget) {
            ((CompositeWidget) child).updateAll();
         }
      }

      int passes = 0;
      boolean needsSolving = true;
      boolean sizeChanged = false;

      while (needsSolving) {
         ++passes;

         try {
            this.system.reset();
            this.addToSystem(this.system);
            int count = this.children.size();
            // When the measurer resolves the layout, needsSolving becomes false and the solver
            // step below is skipped for this pass.
            if ((this.optimizationLevel == 2 || this.optimizationLevel == 4) && BasicMeasurer.measure(this.system, this)) {
               needsSolving = false;
            } else {
               for (int i = 0; i < count; ++i) {
                  ConstraintElement child = this.children.get(i);
                  if (!(child instanceof ConstraintContainer)) {
                     BasicMeasurer.measureChild(this, this.system, child);
                     child.addToSystem(this.system);
                  } else {
                     // A wrap-content nested container is added as FIXED so it enters with the
                     // size its own updateAll already computed; its behaviour is put back right
                     // after.
                     int horizontal = child.dimensionBehaviours[0];
                     int vertical = child.dimensionBehaviours[1];
                     if (horizontal == DimensionBehaviour.WRAP_CONTENT) {
                        child.setHorizontalDimensionBehaviour(DimensionBehaviour.FIXED);
                     }

                     if (vertical == DimensionBehaviour.WRAP_CONTENT) {
                        child.setVerticalDimensionBehaviour(DimensionBehaviour.FIXED);
                     }

                     child.addToSystem(this.system);
                     if (horizontal == DimensionBehaviour.WRAP_CONTENT) {
                        child.setHorizontalDimensionBehaviour(horizontal);
                     }

                     if (vertical == DimensionBehaviour.WRAP_CONTENT) {
                        child.setVerticalDimensionBehaviour(vertical);
                     }
                  }
               }

               // Chains gathered through registerChainStart are solved only when any exist for
               // that orientation (0 horizontal, 1 vertical).
               if (this.horizontalDependentCount > 0) {
                  ChainSolver.solveChain(this, this.system, 0);
               }

               if (this.verticalDependentCount > 0) {
                  ChainSolver.solveChain(this, this.system, 1);
               }

               needsSolving = true;
            }

            if (needsSolving) {
               Strategy strategy = this.system.strategy;
               this.system.optimize((SolverRow) strategy);
               boolean infeasible = false;

               // A row counts as infeasible when its basic variable is not MODE_ONE and its
               // constant is negative.
               for (int row = 0; row < this.system.usedRows; ++row) {
                  if (this.system.rows[row].variable.mode != ViewMode.MODE_ONE && this.system.rows[row].constant < 0.0F) {
                     infeasible = true;
                     break;
                  }
               }

               if (infeasible) {
                  // Pivots on the best candidate until no infeasible row offers one.
                  boolean done = false;
                  while (!done) {
                     int pivotRow = -1;
                     int pivotColumn = -1;
                     float minRatio = Float.MAX_VALUE;
                     int strength = 0;

                     for (int row = 0; row < this.system.usedRows; ++row) {
                        SolverRow current = this.system.rows[row];
                        if (current.variable.mode != ViewMode.MODE_ONE && current.constant < 0.0F) {
                           // Column 0 is skipped, and only positive coefficients can be pivoted
                           // on.
                           for (int column = 1; column < this.system.variableSlots; ++column) {
                              ViewNode candidate = this.system.cache.variables[column];
                              float coefficient = current.variables.getCoefficient(candidate);
                              if (!(coefficient <= 0.0F)) {
                                 for (int level = 0; level < 7; ++level) {
                                    float ratio = candidate.bounds[level] / coefficient;
                                    // A higher strength level wins outright, resetting minRatio;
                                    // within the same level the smallest ratio wins. Example:
                                    // ratio 5 at level 0 is replaced by ratio 9 at level 1, and
                                    // minRatio becomes 9.
                                    if (ratio < minRatio && level == strength || level > strength) {
                                       minRatio = ratio;
                                       strength = level;
                                       pivotColumn = column;
                                       pivotRow = row;
                                    }
                                 }
                              }
                           }
                        }
                     }

                     if (pivotRow != -1) {
                        SolverRow pivot = this.system.rows[pivotRow];
                        // startIndex on the row's variable is set to -1 before the pivot and to
                        // this row index after normalizing; each row then substitutes the pivot
                        // row.
                        pivot.variable.startIndex = -1;
                        pivot.pivot(this.system.cache.variables[pivotColumn]);
                        pivot.normalize();
                        pivot.variable.startIndex = pivotRow;

                        for (int row = 0; row < this.system.usedRows; ++row) {
                           this.system.rows[row].substitute(pivot);
                        }

                        this.system.optimize((SolverRow) strategy);
                        continue;
                     }

                     done = true;
                  }
               }

               // Looks for a row that is still infeasible; the result is not used.
               for (int row = 0; row < this.system.usedRows; ++row) {
                  if (this.system.rows[row].variable.mode != ViewMode.MODE_ONE && this.system.rows[row].constant < 0.0F) {
                     break;
                  }
               }

               this.system.optimizeGoal(strategy);

               // Each basic variable takes its row constant as its solved value in weight.
               for (int row = 0; row < this.system.usedRows; ++row) {
                  SolverRow current = this.system.rows[row];
                  current.variable.weight = current.constant;
               }
            }
         } catch (Exception e) {
            // Solver failures are printed and swallowed; the pass then goes on with whatever
            // values the solver holds.
            e.printStackTrace();
            System.out.println("EXCEPTION : " + e);
         }

         if (!needsSolving) {
            // Measurer path: flags[2] is set at the first match-constraint child that ended below
            // its wrap size.
            this.resetLayout();

            for (int i = 0; i < childCount; ++i) {
               ConstraintElement child = this.children.get(i);
               if (child.dimensionBehaviours[0] == DimensionBehaviour.MATCH_CONSTRAINT && child.getWidth() < child.wrapWidth) {
                  BasicMeasurer.flags[2] = true;
                  break;
               }

               if (child.dimensionBehaviours[1] == DimensionBehaviour.MATCH_CONSTRAINT && child.getHeight() < child.wrapHeight) {
                  BasicMeasurer.flags[2] = true;
                  break;
               }
            }
         } else {
            // Solver path clears flags[2] first, then sets it if any match-constraint child ended
            // smaller than its wrap width or height.
            boolean[] flags = BasicMeasurer.flags;
            flags[2] = false;
            this.resetLayout();
            int count = this.children.size();

            for (int i = 0; i < count; ++i) {
               ConstraintElement child = this.children.get(i);
               child.resetLayout();
               if (child.dimensionBehaviours[0] == DimensionBehaviour.MATCH_CONSTRAINT && child.getWidth() < child.wrapWidth) {
                  flags[2] = true;
               }

               if (child.dimensionBehaviours[1] == DimensionBehaviour.MATCH_CONSTRAINT && child.getHeight() < child.wrapHeight) {
                  flags[2] = true;
               }
            }
         }

         // Growing to fit the children is tried only while fewer than 8 passes have run. Example:
         // children spanning x 10..60 and 40..70 give maxRight 70; with minWidth 80 the needed
         // width is 80, so a wrap-content container 60 wide grows to 80 and solves again.
         if (passes < 8 && BasicMeasurer.flags[2]) {
            int maxRight = 0;
            int maxBottom = 0;

            for (int i = 0; i < childCount; ++i) {
               ConstraintElement child = this.children.get(i);
               maxRight = Math.max(maxRight, child.posX + child.getWidth());
               maxBottom = Math.max(maxBottom, child.posY + child.getHeight());
            }

            int neededWidth = Math.max(this.minWidth, maxRight);
            int neededHeight = Math.max(this.minHeight, maxBottom);
            if (horizontalBehaviour == DimensionBehaviour.WRAP_CONTENT && this.getWidth() < neededWidth) {
               this.setWidth(neededWidth);
               this.dimensionBehaviours[0] = DimensionBehaviour.WRAP_CONTENT;
               needsSolving = true;
               sizeChanged = true;
            } else {
               // Only the horizontal check clears needsSolving; the vertical check below can still
               // ask for another pass.
               needsSolving = false;
            }

            if (verticalBehaviour == DimensionBehaviour.WRAP_CONTENT && this.getHeight() < neededHeight) {
               this.setHeight(neededHeight);
               this.dimensionBehaviours[1] = DimensionBehaviour.WRAP_CONTENT;
               needsSolving = true;
               sizeChanged = true;
            }
         } else {
            needsSolving = false;
         }

         // Minimum sizes are enforced on every pass; raising a size to its minimum fixes that
         // dimension and forces another solve.
         int width = Math.max(this.minWidth, this.getWidth());
         if (width > this.getWidth()) {
            this.setWidth(width);
            this.dimensionBehaviours[0] = DimensionBehaviour.FIXED;
            needsSolving = true;
            sizeChanged = true;
         }

         int height = Math.max(this.minHeight, this.getHeight());
         if (height > this.getHeight()) {
            this.setHeight(height);
            this.dimensionBehaviours[1] = DimensionBehaviour.FIXED;
            needsSolving = true;
            sizeChanged = true;
         }

         // sizeChanged accumulates over passes, so clamping happens only if no earlier step
         // resized. A wrap-content size that grew past a positive starting size is pinned back to
         // it as FIXED and solved once more.
         if (!sizeChanged) {
            if (this.dimensionBehaviours[0] == DimensionBehaviour.WRAP_CONTENT && startWidth > 0 && this.getWidth() > startWidth) {
               this.widthClamped = true;
               this.dimensionBehaviours[0] = DimensionBehaviour.FIXED;
               this.setWidth(startWidth);
               needsSolving = true;
               sizeChanged = true;
            }

            if (this.dimensionBehaviours[1] == DimensionBehaviour.WRAP_CONTENT && startHeight > 0 && this.getHeight() > startHeight) {
               this.optimizationDisabled = true;
               this.dimensionBehaviours[1] = DimensionBehaviour.FIXED;
               this.setHeight(startHeight);
               needsSolving = true;
               sizeChanged = true;
            }
         }
      }

      if (this.parent != null) {
         // Final sizes are taken before the snapshot geometry is restored; padding is then added
         // to them.
         int finalWidth = Math.max(this.minWidth, this.getWidth());
         int finalHeight = Math.max(this.minHeight, this.getHeight());
         SnapshotState snapshot = this.snapshot;
         this.setX(snapshot.firstValue);
         this.setY(snapshot.secondValue);
         this.setWidth(snapshot.thirdValue);
         this.setHeight(snapshot.fourthValue);
         int itemCount = snapshot.items.size();

         for (int i = 0; i < itemCount; ++i) {
            SnapshotItem item = snapshot.items.get(i);
            // Reconnects each saved anchor to its recorded target with the saved margin, strength
            // and connection type.
            this.getAnchor(item.item.type).connect(item.linkedItem, item.id, -1, item.width, item.height, false);
         }

         this.setWidth(finalWidth + this.paddingLeft + this.paddingRight);
         this.setHeight(finalHeight + this.paddingTop + this.paddingBottom);
      } else {
         this.posX = prevX;
         this.posY = prevY;
      }

      // Undo the FIXED switches made during the passes.
      if (sizeChanged) {
         this.dimensionBehaviours[0] = horizontalBehaviour;
         this.dimensionBehaviours[1] = verticalBehaviour;
      }

      this.applyCache(this.system.cache);
      ConstraintElement element = this.parent;

      ConstraintContainer root;
      ConstraintElement next;
      // Walks up to the outermost ConstraintContainer ancestor; only that root calls
      // notifyLayoutChanged here.
      for (root = this; element != null; element = next) {
         next = element.parent;
         if (element instanceof ConstraintContainer) {
            root = (ConstraintContainer) element;
         }
      }

      if (this == root) {
         this.notifyLayoutChanged();
      }

   }

   /**
    * Walks backwards to the chain head. It steps to the previous element only while that element's
    * right (or bottom) anchor targets this element's left (or top) anchor, so the link runs both
    * ways, and it stops at a self-link. Example: with A.right and B.left linked both ways,
    * starting from B steps to A; A has no left target, so A is added. Orientations other than 0
    * and 1 are ignored.
    */
   final void registerChainStart(ConstraintElement element, int orientation) {
      if (orientation == 0) {
         for (; element.left.target != null && element.left.target.owner.right.target != null && element.left.target.owner.right.target == element.left && element.left.target.owner != element; element = element.left.target.owner) {
         }

         this.addHorizontalDependent(element);
      } else if (orientation == 1) {
         for (; element.top.target != null && element.top.target.owner.bottom.target != null && element.top.target.owner.bottom.target == element.top && element.top.target.owner != element; element = element.top.target.owner) {
         }

         this.addVerticalDependent(element);
      }

   }

   /**
    * Adds each element once, checking identity with a linear scan. The array grows when count+1
    * reaches its length: with length 4 and count 3 it doubles to 8 before storing at index 3.
    */
   private void addHorizontalDependent(ConstraintElement element) {
      for (int i = 0; i < this.horizontalDependentCount; ++i) {
         if (this.horizontalDependents[i] == element) {
            return;
         }
      }

      if (this.horizontalDependentCount + 1 >= this.horizontalDependents.length) {
         this.horizontalDependents = Arrays.copyOf(this.horizontalDependents, this.horizontalDependents.length << 1);
      }

      this.horizontalDependents[this.horizontalDependentCount] = element;
      ++this.horizontalDependentCount;
   }

   /**
    * Vertical counterpart of addHorizontalDependent, with the same duplicate check and growth
    * rule.
    */
   private void addVerticalDependent(ConstraintElement element) {
      for (int i = 0; i < this.verticalDependentCount; ++i) {
         if (this.verticalDependents[i] == element) {
            return;
         }
      }

      if (this.verticalDependentCount + 1 >= this.verticalDependents.length) {
         this.verticalDependents = Arrays.copyOf(this.verticalDependents, this.verticalDependents.length << 1);
      }

      this.verticalDependents[this.verticalDependentCount] = element;
      ++this.verticalDependentCount;
   }
}
