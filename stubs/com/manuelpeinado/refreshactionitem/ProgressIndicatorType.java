package com.manuelpeinado.refreshactionitem;

/**
 * Stand-in for RefreshActionItem's progress indicator type (the library is not served by any
 * registry): only the type the app uses, an indeterminate spinner.
 */
public enum ProgressIndicatorType {
    INDETERMINATE
}
