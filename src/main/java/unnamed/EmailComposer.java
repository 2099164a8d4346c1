package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Collects the address, subject, body and type of an e-mail and hands it to a mail app with a
 * send intent.
 */
public class EmailComposer {

    private final Activity activity;
    private final Intent intent = new Intent(Intent.ACTION_SEND);

    private EmailComposer(Activity activity) {
        this.activity = activity;
    }

    public static EmailComposer create(Activity activity) {
        return new EmailComposer(activity);
    }

    public void setTo(String address) {
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {address});
    }

    public void setSubject(String subject) {
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
    }

    public void setBody(String body) {
        intent.putExtra(Intent.EXTRA_TEXT, body);
    }

    public void setType(String type) {
        intent.setType(type);
    }

    public void send() {
        activity.startActivity(intent);
    }
}
