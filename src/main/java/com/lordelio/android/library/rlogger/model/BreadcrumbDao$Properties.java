package com.lordelio.android.library.rlogger.model;

import unnamed.ColumnProperty;

/**
 * Properties of entity Breadcrumb.
 */
public class BreadcrumbDao$Properties {
    /**
     * Ordinals 0–4 must match the column order in createTable. Only Id passes true, and it maps to
     * _id.
     */
    public final static ColumnProperty Id = new ColumnProperty(0, Long.class, "id", true, "_id");
    public final static ColumnProperty SessionId = new ColumnProperty(1, String.class, "sessionId", false, "SESSION_ID");
    public final static ColumnProperty Message = new ColumnProperty(2, String.class, "message", false, "MESSAGE");
    public final static ColumnProperty Timestamp = new ColumnProperty(3, Long.class, "timestamp", false, "TIMESTAMP");
    public final static ColumnProperty Sent = new ColumnProperty(4, Boolean.class, "sent", false, "SENT");
}
