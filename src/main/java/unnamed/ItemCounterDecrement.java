package unnamed;

/** Decreases the node's depth after the base handling. */
public final class ItemCounterDecrement extends SolverRow
{
	public ItemCounterDecrement(ObjectPools objectPools)
	{
		super(objectPools);
	}
	
	@Override
	public final void onItemRemoved(ViewNode node)
	{
		super.onItemRemoved(node);
		// Base handling runs while the depth still has its old value.
		node.depth--;
	}
}
