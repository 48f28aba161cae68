package com.fenlatro.volume_bootster.model;

/**
 * One theme row: the asset path of its preview image and its display name.
 */
public class Theme {
    private final String path;
    private final String name;

    public Theme(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }
}
