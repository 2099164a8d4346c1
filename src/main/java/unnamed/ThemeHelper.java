/*
 * Stores and applies the app's theme mode through the post repository, where 1 is light and 2 is
 * dark. It maps the mode to a style resource and sets the action bar logo from the app
 * configuration.
 */
package unnamed;

import android.support.v7.app.ActionBar;

import com.evmevo.android.wrapper.ui.BaseActivity;

public class ThemeHelper {

  // theme modes: 1 is light, 2 is dark
  public static int getThemeMode() {
    PostRepository repository = PostRepository.getInstance();
    // Passes 1, the light mode, to the repository read.
    return repository.getTheme(1);
  }

  public static int getThemeResource(int theme) {
    switch(theme) {
      // The default case shares the light branch, so any stored value other than 2, such as 0 or
      // 3, gives the light style.
      default:
      case 1:
        return StyleResources.AppTheme;
        
      case 2:
        return StyleResources.AppTheme_Dark;
    }
  }
  
  public static void applyTheme(BaseActivity activity) {
    int theme = getThemeMode();
    activity.setTheme(getThemeResource(theme));
  }
  
  public static void setThemeMode(int theme) {
    PostRepository repository = PostRepository.getInstance();
    repository.setTheme(theme);
  }
  
  public static void applyActionBarStyle(BaseActivity activity) {
    final ActionBar bar = activity.getSupportActionBar();
    if (bar != null) {
      bar.setLogo(AppConfig.getInstance().actionLogoResId);
    }
  }

  public static boolean isDarkTheme() {
    return (getThemeMode() == 2);
  }

}
