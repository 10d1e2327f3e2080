/*
 * Licence kinds paired with integer codes; parse turns a code back into its kind.
 */
package unnamed;

public enum LicenceType {
  TERM(0),
  PRIVACY(1);

  private int typeValue;

  /**
   * Scans the constants in order: parse(1) returns PRIVACY, while an unknown code such as 2 throws
   * IllegalArgumentException.
   */
  public static LicenceType parse(int typeValue) {
    for (int i = 0, size = values().length; i < size; i++) {
      final LicenceType state = values()[i];
      if (state.typeValue == typeValue) {
        return values()[i];
      }
    }
    throw new IllegalArgumentException("Incorrect type value - " + typeValue);
  }

  LicenceType(int typeValue) {
    this.typeValue = typeValue;
  }

  @Override public String toString() {
    return "LicenceType{" + "typeValue=" + typeValue + '}';
  }

  public int getTypeValue() {
    return typeValue;
  }
}
