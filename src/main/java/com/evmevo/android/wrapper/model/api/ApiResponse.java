/*
 * Base for response types that carry a Meta block, reading status and error text from it without
 * throwing when meta or its fields are missing.
 */
package com.evmevo.android.wrapper.model.api;

import unnamed.StringUtils;

public abstract class ApiResponse {

    public static class Meta {
        public String status;
        public String errorCode;
        public String errorMessage;
        public long timestamp;
        public String sid;
        
    }
    
    public Meta meta;
        
    /**
     * Null meta and blank error text both yield an empty string, never null.
     */
    public String getErrorMessage() {
        if (meta == null) {
            return "";
        }
        
        if (StringUtils.isBlank(meta.errorMessage)) {
            return "";
        }
        
        return meta.errorMessage;
    }
    
    public boolean success() {
        if (meta == null || StringUtils.isBlank(meta.status)) {
            return false;
        }
        
        // The match is exact and case-sensitive, so a status of "success" returns false.
        return meta.status.equals("Success");
    }
}
