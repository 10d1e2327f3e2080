/*
 * Declares a date-picker screen extending IndexedScreen: field and date-limit setters, show, hide,
 * reset, clear, date getters and commit.
 */
package unnamed;

import java.util.Calendar;

public interface DatePickerView extends IndexedScreen {

  void setField(int field);

  void setDate(int minDate, int maxDate, int currentMax);

  String getLabel();

  void show();

  void hide();

  void reset();

  void clear();

  Calendar getStartDate();

  Calendar getEndDate();

  Calendar[] getDates();

  void commit();
}
