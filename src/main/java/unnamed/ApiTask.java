/*
 * Runs one HTTP API call as a task: subclasses supply the URL, the request, the parsing and the
 * response handling, and execute drives them in a fixed order. getRequest builds the request once
 * and caches it in a field, and resolveUrl stores the URL so getUrl can report it afterwards. When
 * the body parses to a response, onStart, handleResponse and onSuccess run in that order. A null
 * request, no connection, an unparsed body or an HttpRequestException instead end in one call to
 * onFailure. Callback intents carry the task's ID and the API callback action.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.github.kevinsawicki.http.HttpRequest;
import com.evmevo.android.wrapper.model.api.ApiResponse;

public abstract class ApiTask extends Task {

    private HttpRequest request;
    private String url;

    protected String getUrl() {
        return this.url;
    }

    @Override
    public final void execute(Context context) {
        boolean failed = false;
        try {
            HttpRequest request = getRequest(context);
            // A null request counts as failure at once, which skips the timeouts and, below, the
            // network check and the body read.
            failed = request == null;
            if (!failed) {
                request.connectTimeout(5000);
                request.readTimeout(30000);
            }
            // Failure is tested first so a null request never reaches body(); with a request but
            // no connection nothing is sent and the task is marked failed.
            if (failed || NetworkUtils.isConnected(context)) {
                if (!failed) {
                    // body() sends the request and reads the whole response as a string; an
                    // HttpRequestException thrown here is caught below and marks the task failed.
                    ApiResponse response = parseResponse(request.body());
                    if (response != null) {
                        onStart(context);
                        handleResponse(response);
                        onSuccess(context);
                    } else {
                        failed = true;
                    }
                }
            } else {
                failed = true;
            }
        } catch (HttpRequest.HttpRequestException e) {
            ExceptionLogger.logException(e);
            failed = true;
        } catch (Exception ex) {
            // Other errors are only reported; no failure callback is sent for them
            ExceptionLogger.logException(ex);
        }
        if (failed) {
            onFailure(context);
        }
    }

    public abstract ApiResponse parseResponse(String str);

    protected abstract HttpRequest createRequest(Context context);

    protected String resolveUrl(Context context) {
        this.url = createUrl(context);
        return this.url;
    }

    protected void configureRequest(HttpRequest request, Context context) {
        RequestHeaderHelper.addSignatureHeaders(request, context);
    }

    protected abstract String createUrl(Context context);

    public abstract void handleResponse(ApiResponse response);

    public void onStart(Context context) {
    }

    public void onFailure(Context context) {
    }

    public void onSuccess(Context context) {
    }

    @Override
    public Intent createIntent() {
        Intent intent = super.createIntent();
        intent.setAction(AppConstants.API_CALLBACK_ACTION);
        return intent;
    }

    /**
     * Creates the request only on the first call, so later calls return the same instance and
     * createRequest runs once per task.
     */
    public HttpRequest getRequest(Context context) {
        if (this.request == null) {
            this.request = createRequest(context);
        }
        return this.request;
    }
}
