/*
 * Constraint element that holds child elements and passes size changes, updates and event dispatch
 * down to them. addChild moves a child out of its previous parent's list before recording this
 * widget as its parent. updateChildren updates direct children, and updateAll repeats the walk
 * through nested composites. dispatchEvent hands the same pools object to the whole subtree.
 */
package unnamed;

import java.util.ArrayList;

public class CompositeWidget extends ConstraintElement {
   /**
    * Children in insertion order. Each loop below reads the size once, so it assumes the list does
    * not change during the walk.
    */
   protected ArrayList<ConstraintElement> children = new ArrayList<>();

   @Override
   public void reset() {
      // The children are cleared before the base reset runs, and they are not themselves reset.
      this.children.clear();
      super.reset();
   }

   public final void addChild(ConstraintElement child) {
      this.children.add(child);
      // The old parent is cast to CompositeWidget, so any parent must be of this type. If the
      // child already belonged to this widget, removeChild drops the first of its two entries,
      // leaving one, and the parent is set back to this below.
      if(child.parent != null) {
         ((CompositeWidget)child.parent).removeChild(child);
      }

      child.parent = this;
   }

   public final void removeChild(ConstraintElement child) {
      this.children.remove(child);
      child.parent = null;
   }

   @Override
   public final void onSizeChanged(int x, int y) {
      super.onSizeChanged(x, y);
      int size = this.children.size();

      // Children receive this element's absolute coordinates, whereas updateChildren passes the
      // position coordinates.
      for(int i = 0; i < size; ++i) {
         ((ConstraintElement)this.children.get(i)).onSizeChanged(this.getAbsoluteX(), this.getAbsoluteY());
      }

   }

   @Override
   public final void updateChildren() {
      super.updateChildren();
      if(this.children != null) {
         int size = this.children.size();

         for(int i = 0; i < size; ++i) {
            ConstraintElement child = (ConstraintElement)this.children.get(i);
            child.onSizeChanged(this.getPositionX(), this.getPositionY());
            // ConstraintContainer children get the position update but are not recursed into from
            // here.
            if(!(child instanceof ConstraintContainer)) {
               child.updateChildren();
            }
         }

      }
   }

   public void updateAll() {
      this.updateChildren();
      if(this.children != null) {
         int size = this.children.size();

         for(int i = 0; i < size; ++i) {
            ConstraintElement child = (ConstraintElement)this.children.get(i);
            // updateChildren has already walked the direct children. This second pass recurses
            // only into composite children, so nested composites get their own updateAll.
            if(child instanceof CompositeWidget) {
               ((CompositeWidget)child).updateAll();
            }
         }

      }
   }

   @Override
   public final void dispatchEvent(ObjectPools pools) {
      super.dispatchEvent(pools);
      int size = this.children.size();

      for(int i = 0; i < size; ++i) {
         ((ConstraintElement)this.children.get(i)).dispatchEvent(pools);
      }

   }

   /**
    * Unlike removeChild, this leaves each former child's parent field unchanged.
    */
   public final void removeAll() {
      this.children.clear();
   }
}
