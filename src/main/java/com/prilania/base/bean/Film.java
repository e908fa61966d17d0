package com.prilania.base.bean;

import java.io.Serializable;

/**
 * One film of the catalogue assets (flim1.json..flim6.json).
 */
public class Film implements Serializable {
    /**
     * Film is Serializable, so these fields are its serialized shape.
     */
    private String title;
    private String cover;

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }
}
