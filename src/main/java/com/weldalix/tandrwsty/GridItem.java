package com.weldalix.tandrwsty;

/**
 * One tile of the main grid: its name and the drawable id of its icon.
 */
public class GridItem {

    private String name;
    private int image_drawable;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImage_drawable() {
        return image_drawable;
    }

    public void setImage_drawable(int image_drawable) {
        this.image_drawable = image_drawable;
    }
}
