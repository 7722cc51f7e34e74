/*
 * The time picker's answer: the picked hour and minute, on the day the calendar already holds,
 * become the state's date and time.
 */
package app.core;

import android.app.TimePickerDialog;
import android.widget.TimePicker;
import java.util.Calendar;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final Calendar calendar;
    public final DateTimeState state;

    public TimeSetListener(Calendar calendar, DateTimeState state) {
        this.calendar = calendar;
        this.state = state;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        state.setMillis(calendar.getTimeInMillis());
    }
}
