/*
 * Builds the settings screen. onCreateView inflates the layout and fills the four check boxes and
 * the version text from stored values. It then attaches one shared click listener to the four link
 * rows and one shared checked-change listener to the four boxes. Those listener objects sort
 * events by view id and call the public static hooks at the bottom, which forward to the private
 * actions here. Checkbox changes write through to the post repository or the theme helper, and
 * switching the reminder also reschedules its alarms.
 */
package com.evmevo.android.wrapper.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import unnamed.AppConfig;
import unnamed.FeedbackHelper;
import unnamed.FunReminderScheduler;
import unnamed.IdResources;
import unnamed.LayoutIds;
import unnamed.Logger;
import unnamed.PostRepository;
import unnamed.SettingsCheckedListener;
import unnamed.SettingsClickListener;
import unnamed.StringResources;
import unnamed.ThemeHelper;
import unnamed.UrlHelper;

public class SettingsFragment extends BaseFragment {
  
  /**
   * Created once per fragment and shared by all four check boxes, which it tells apart by view id,
   * so a new box needs a matching branch in that listener.
   */
  private CompoundButton.OnCheckedChangeListener checkedListener = new SettingsCheckedListener(this);
  
  /**
   * Shared by the four tappable rows in the same way, dispatching on the clicked view's id.
   */
  private View.OnClickListener clickListener = new SettingsClickListener(this);
  
  public SettingsFragment() {
  }
  
  public static SettingsFragment newInstance() {
    return new SettingsFragment();
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Logger.logFragmentBreadcrumb("onCreateView", this.toString());
    View view = inflater.inflate(LayoutIds.fragment_settings, null);
    
    // Filling the boxes before the listeners are attached keeps setChecked from firing them, so
    // opening the screen neither writes settings back nor recreates the activity.
    loadSettings(view);
    
    bindClickListeners(view);
    
    return view;
  }
  
  private void openFacebook() {
    String path = getString(StringResources.facebook_url);
    UrlHelper.openUrl(getActivity(), path);
  }
  
  private void openTwitter() {
    String path = getString(StringResources.twitter_url);
    UrlHelper.openUrl(getActivity(), path);
  }
  
  /**
   * Both email actions read address, subject and body from string resources and differ only in
   * which three resources they use.
   */
  private void sendFeedbackEmail() {
    String emailAddress = getString(StringResources.email_feedback_suggestion);
    String subject = getString(StringResources.email_feedback_suggestion_title);
    String message = getString(StringResources.email_feedback_suggestion_message);
    
    FeedbackHelper.sendFeedbackEmail(getActivity(), emailAddress, subject, message);
  }
  
  private void sendContentEmail() {
    String emailAddress = getString(StringResources.email_content_suggestion);
    String subject = getString(StringResources.email_content_suggestion_title);
    String message = getString(StringResources.email_content_suggestion_message);
    
    FeedbackHelper.sendFeedbackEmail(getActivity(), emailAddress, subject, message);
  }
  
  /**
   * The cast is unchecked, so every id passed here must belong to a CheckBox in the settings
   * layout.
   */
  private CheckBox findCheckBox(View view, int id) {
    return (CheckBox) view.findViewById(id);
  }

  private void bindClickListeners(View view) {
    view.findViewById(IdResources.settingGoFacebook).setOnClickListener(clickListener);
    view.findViewById(IdResources.settingGoTwitter).setOnClickListener(clickListener);
    view.findViewById(IdResources.settingFeedback).setOnClickListener(clickListener);
    view.findViewById(IdResources.settingSuggestContent).setOnClickListener(clickListener);
    
    findCheckBox(view, IdResources.funReminder).setOnCheckedChangeListener(checkedListener);
    findCheckBox(view, IdResources.volumeButtonControl).setOnCheckedChangeListener(checkedListener);
    findCheckBox(view, IdResources.volumeButtonControlWhenMusic).setOnCheckedChangeListener(checkedListener);
    findCheckBox(view, IdResources.darkThemeControl).setOnCheckedChangeListener(checkedListener);
  }

  private void loadSettings(View view) {
    boolean isFunReminder = PostRepository.getInstance().isFunReminderEnabled();
    boolean isVolumeButton = PostRepository.getInstance().isVolumeButtonEnabled();
    boolean isVolumeButtonMusic = PostRepository.getInstance().isVolumeButtonMusicEnabled();
    boolean isDarkTheme = ThemeHelper.isDarkTheme();
    
    findCheckBox(view, IdResources.funReminder).setChecked(isFunReminder);
    findCheckBox(view, IdResources.volumeButtonControl).setChecked(isVolumeButton);
    findCheckBox(view, IdResources.volumeButtonControlWhenMusic).setChecked(isVolumeButtonMusic);
    findCheckBox(view, IdResources.darkThemeControl).setChecked(isDarkTheme);

    TextView version = (TextView) view.findViewById(IdResources.version);
    // The version row shows the whole debug string of the app configuration.
    String versionString = AppConfig.getInstance().toDebugString();
    version.setText(versionString);
  }

  /**
   * The flag is stored before rescheduling because the scheduler reads it back from the repository
   * to decide whether to set new alarms or only cancel the old ones.
   */
  private void applyReminder(boolean isReminderOn) {
    PostRepository.getInstance().setFunReminderEnabled(isReminderOn);
    FunReminderScheduler.rescheduleReminders(getActivity());
  }

  /**
   * These static hooks let the listener classes in another package reach the private actions, and
   * each one only forwards to one of them.
   */
  public static void onFacebookClick(SettingsFragment fragment) {
    fragment.openFacebook();
  }

  public static void setReminderEnabled(SettingsFragment fragment, boolean isReminderOn) {
    fragment.applyReminder(isReminderOn);
  }

  public static void onTwitterClick(SettingsFragment fragment) {
    fragment.openTwitter();
  }

  public static void onFeedbackClick(SettingsFragment fragment) {
    fragment.sendFeedbackEmail();
  }

  public static void onSuggestClick(SettingsFragment fragment) {
    fragment.sendContentEmail();
  }
}
