/*
 * Plain holder for one BREADCRUMB row: a key, the session it belongs to, the message text, a time
 * in milliseconds and a sent flag, each read and written through a getter and setter that check
 * nothing.
 */
package com.lordelio.android.library.rlogger.model;

/**
 * Entity mapped to table BREADCRUMB: one logged message of a session, its time in milliseconds
 * and whether it has been sent.
 */
public class Breadcrumb {

    /**
     * Every field is boxed, so each column, sent and timestamp included, can be null; callers that
     * unbox them need a null check first.
     */
    private Long id;
    private String sessionId;
    private String message;
    private Long timestamp;
    private Boolean sent;

    public Breadcrumb() {
    }

    public Breadcrumb(Long id, String sessionId, String message, Long timestamp, Boolean sent) {
        this.id = id;
        this.sessionId = sessionId;
        this.message = message;
        this.timestamp = timestamp;
        this.sent = sent;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Boolean getSent() {
        return sent;
    }

    public void setSent(Boolean sent) {
        this.sent = sent;
    }

}
