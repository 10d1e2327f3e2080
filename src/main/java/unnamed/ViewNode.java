/*
 * Keeps a node with a tag, an int mode (ViewMode lists codes 1 to 5), layout numbers, and a
 * SolverRow array whose fill level is childCount. reset restores the scalar fields for reuse but
 * sets mode to MODE_FIVE and leaves bounds and the array slots as they were.
 */
package unnamed;

public final class ViewNode
{
	private String tag;

	private static int nextLayoutId = 1;
	private static int nextGeneration = 1;
	private static int nextBlockId = 1;
	private static int nextPassId = 1;
	private static int nextTagId = 1;
	public int mode;

	public ViewNode(int mode)
	{
		this.mode = mode;
	}

	public static final class ViewMode
	{
		public static final int MODE_ONE = 1;
		public static final int MODE_TWO = 2;
		public static final int MODE_THREE = 3;
		public static final int MODE_FOUR = 4;
		public static final int MODE_FIVE = 5;
		private static final int[] MODES = new int[]
		{
            MODE_ONE, MODE_TWO, MODE_THREE, MODE_FOUR, MODE_FIVE
		};
		
		protected ViewMode()
		{
		}
	}

	public int sortKey = -1;
	public int startIndex = -1;
	public int count = 0;
	public float weight;
	public float[] bounds = new float[7];
	/**
	 * Holds room for 8; only the first childCount slots count.
	 */
	SolverRow[] children = new SolverRow[8];
    int childCount = 0;

	public int depth = 0;

	/**
	 * The counter is static, so one call advances it for every ViewNode.
	 */
	static void incrementGeneration()
	{
		nextGeneration++;
	}

	final void removeChild(SolverRow c)
	{
		// Matches by reference and removes only the first match. For example, with childCount 4
		// and a match at i=1, slots 2 and 3 move down to 1 and 2, and the count becomes 3.
		for (int i = 0; i < childCount; i++)
		{
            if (children[i] == c)
			{
                // shift the following children one slot to the left
                for (int j = 0; j < childCount - i - 1; j++)
				{
                    children[i + j] = children[i + j + 1];
				}
                childCount--;
                return;
			}
		}
	}

	public final void reset()
	{
		tag = null;
		mode = ViewMode.MODE_FIVE;
		sortKey = -1;
		startIndex = -1;
		count = 0;
		weight = 0;
		childCount = 0;
		depth = 0;
	}

	@Override
	public final String toString()
	{
		// Concatenating with an empty string prints a null tag as null instead of throwing.
		return "" + tag;
	}
}
