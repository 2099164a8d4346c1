/*
 * Routes a settings check box change by its view id. The reminder box goes through the fragment so
 * the alarms are rescheduled, and the two volume boxes write straight to the repository. The theme
 * box stores a mode and recreates the activity.
 */
package unnamed;

import android.widget.CompoundButton;

import com.evmevo.android.wrapper.ui.fragment.SettingsFragment;

public class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {

  final SettingsFragment fragment;
  
  public SettingsCheckedListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    int id = buttonView.getId();

    if (id == IdResources.funReminder) {
      SettingsFragment.setReminderEnabled(fragment, isChecked);
      
    } else if (id == IdResources.volumeButtonControl) {
      PostRepository.getInstance().setVolumeButtonEnabled(isChecked);
      
    } else if (id == IdResources.volumeButtonControlWhenMusic) {
      PostRepository.getInstance().setVolumeButtonMusicEnabled(isChecked);

    } else if (id == IdResources.darkThemeControl) {
      // 2 is the dark theme, 1 the light one
      if (isChecked) {
        ThemeHelper.setThemeMode(2);
      } else {
        ThemeHelper.setThemeMode(1);
      }
      // Recreating the activity rebuilds it after the new mode has been stored.
      fragment.getBaseActivity().recreateActivity();
    }
  }
}
