/*
 * Groups two pools and a 32-slot ViewNode array as shared package-visible fields.
 */
package unnamed;

public final class ObjectPools {

  Pools.Pool<SolverRow> primaryPool = new Pools.SimplePool();

  Pools.Pool<ViewNode> secondaryPool = new Pools.SimplePool();

  public ViewNode[] buffers = new ViewNode[32];
}
