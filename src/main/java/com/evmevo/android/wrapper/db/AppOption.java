/*
 * Plain entity for one APP_OPTION row: a nullable row id plus a string key and a string value,
 * read and written through AppOptionDao, which fills in the id after an insert.
 */
package com.evmevo.android.wrapper.db;

/**
 * Entity mapped to table APP_OPTION.
 */
public class AppOption {

    private Long id;
    private String key;
    private String value;

    public AppOption() {
    }

    public AppOption(Long id, String key, String value) {
        this.id = id;
        this.key = key;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
