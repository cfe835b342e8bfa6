package com.weldalix.tandrwsty;

/**
 * One first-aid topic shipped with the app: a title, its text and a drawable id for its picture.
 */
public class HealthTopic {

    private String sosTitle;
    private String sosDes;
    private int sosImage;

    public HealthTopic(String sosTitle, String sosDes, int sosImage) {
        this.sosTitle = sosTitle;
        this.sosDes = sosDes;
        this.sosImage = sosImage;
    }

    public String getSosTitle() {
        return sosTitle;
    }

    public String getSosDes() {
        return sosDes;
    }

    public int getSosImage() {
        return sosImage;
    }
}
