package unnamed;

import android.content.Context;

/**
 * Words how long ago a time was, such as "5 minutes ago", from the time_ago_* strings.
 */
public class TimeAgoFormatter {

    private Context context;

    public TimeAgoFormatter(Context context) {
        this.context = context;
    }

    /**
     * Counts seconds below a minute, then whole minutes, hours, days, months of 30 days and years
     * of 365 days, rounded down. A time in the future gives a negative count of seconds.
     */
    public String format(long timeMillis) {
        long seconds = (System.currentTimeMillis() - timeMillis) / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        long days = hours / 24;

        String ago;
        if (minutes < 1) {
            ago = context.getString(StringResources.time_ago_seconds, seconds);
        } else if (hours < 1) {
            ago = count(minutes, StringResources.time_ago_minute, StringResources.time_ago_minutes);
        } else if (days < 1) {
            ago = count(hours, StringResources.time_ago_hour, StringResources.time_ago_hours);
        } else if (days < 30) {
            ago = count(days, StringResources.time_ago_day, StringResources.time_ago_days);
        } else if (days < 365) {
            ago = count(days / 30, StringResources.time_ago_month, StringResources.time_ago_months);
        } else {
            ago = count(days / 365, StringResources.time_ago_year, StringResources.time_ago_years);
        }
        return context.getString(StringResources.time_ago_prefix) + ago
                + context.getString(StringResources.time_ago_suffix);
    }

    // The singular string is plain text; the plural one takes the count as %d.
    private String count(long n, int singularId, int pluralId) {
        return n == 1 ? context.getString(singularId) : context.getString(pluralId, n);
    }
}
