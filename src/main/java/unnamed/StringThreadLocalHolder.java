package unnamed;

public final class StringThreadLocalHolder extends eno.a {
   /**
    * Each thread sees its own value, which is null until that thread sets it.
    */
   private final ThreadLocal<String> value = new ThreadLocal<>();
}
