/*
 * Keeps up to three one-shot reminder alarms, each of which starts the reminder service. Both
 * public entry points run the same reset. The reset cancels the alarm in every slot and then, if
 * the repository says reminders are on, sets each slot again relative to the current time.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.evmevo.android.wrapper.service.FunReminderService;

public class FunReminderScheduler {

  /**
   * One delay per alarm slot, measured from the moment of scheduling. The array index is also the
   * PendingIntent request code, so a new entry adds a slot that the cancel loop covers as well.
   */
  private static final long[] reminderIntervals = new long[] {
    AlarmManager.INTERVAL_HOUR * 26,
    AlarmManager.INTERVAL_DAY * 3,
    AlarmManager.INTERVAL_DAY * 7,
  };
  
  public static void scheduleReminders(Context context) {
    resetAlarms(context);
  }

  private static void cancelAlarm(Context context, AlarmManager alarmManager, int index) {
    Intent intent = new Intent(context, FunReminderService.class);
    // The intent and request code match setAlarm, which is what lets cancel find the alarm set
    // earlier for the same index.
    PendingIntent pending = PendingIntent.getService(context, index, intent, 0);
    alarmManager.cancel(pending);
  }
  
  private static void setAlarm(Context context, AlarmManager alarmManager, long triggerTime, int index) {
    Intent intent = new Intent(context, FunReminderService.class);
    PendingIntent pending = PendingIntent.getService(context, index, intent, 0);
    // RTC uses wall-clock time and does not wake the device, so the alarm is delivered once the
    // device is next awake.
    alarmManager.set(AlarmManager.RTC, triggerTime, pending);
  }
  
  public static void rescheduleReminders(Context context) {
    resetAlarms(context);
  }
  
  private static void resetAlarms( Context context ) {
    // A null context makes the reset do nothing, so any existing alarms stay in place.
    if ( context != null ) {
      PostRepository repository = PostRepository.getInstance();
      boolean isFunReminderOn = repository.isFunReminderEnabled();

      AlarmManager alarmManager = (AlarmManager) context.getSystemService( Context.ALARM_SERVICE );
      
      int size = 0;
      
      // cancel first
      size = reminderIntervals.length;
      for(int i = 0; i < size; ++i) {
        cancelAlarm(context, alarmManager, i);
      }
      
      if(isFunReminderOn) {
        // For example, enabling at time T sets alarms at T+26 h, T+3 days and T+7 days. A later
        // call moves all three relative to the new time.
        long baseTime = System.currentTimeMillis();
        size = reminderIntervals.length;
        for(int i = 0; i < size; ++i) {
          long triggerTime = baseTime + reminderIntervals[i];
          setAlarm(context, alarmManager, triggerTime, i);
        }
      }
    }
  }
}
